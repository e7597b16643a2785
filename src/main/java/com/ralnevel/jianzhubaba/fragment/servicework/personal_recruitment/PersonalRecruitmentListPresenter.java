/*
 * Wires the list screen to a PersonalRecruModel: the model gets the view's four receivers as
 * callbacks and its view type once, and jiaZai requests listings using the view's current filters
 * and page.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

class PersonalRecruitmentListPresenter {
    private PersonalRecruitmentListIView personalRecruitmentListIView;
    private PersonalRecruitmentListIModel personalRecruitmentListIModel;

    public PersonalRecruitmentListPresenter(PersonalRecruitmentListIView personalRecruitmentListIView) {
        this.personalRecruitmentListIView = personalRecruitmentListIView;
        // Method references go straight to this view, so model results bypass the presenter.
        this.personalRecruitmentListIModel = new PersonalRecruModel(personalRecruitmentListIView::msg, personalRecruitmentListIView::workType, personalRecruitmentListIView::myCity, personalRecruitmentListIView::listData);
        // View type is read only here, so later changes need a new presenter.
        personalRecruitmentListIModel.viewType(personalRecruitmentListIView.viewType());
    }

    /**
     * Filters and page are re-read on every call.
     */
    void jiaZai() {
        personalRecruitmentListIModel.callBack(personalRecruitmentListIView.workType(), personalRecruitmentListIView.province(), personalRecruitmentListIView.city(), personalRecruitmentListIView.page());
    }
}
