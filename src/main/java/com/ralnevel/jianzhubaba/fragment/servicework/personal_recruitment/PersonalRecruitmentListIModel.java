/*
 * Declares the model contract for the personal recruitment list: four single-method callback
 * interfaces that deliver messages, work types, cities and list items, plus calls that request a
 * page of listings and set the view type.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.ralnevel.jianzhubaba.data.ListData;
import com.ralnevel.jianzhubaba.data.MyCity;
import com.ralnevel.jianzhubaba.data.SecondaryDropDownData;

import java.util.ArrayList;
import java.util.List;

interface PersonalRecruitmentListIModel {

    interface AsyncMsg {
        void msg(String code, String msg);
    }

    interface AsyncWorkType {
        void workType(ArrayList<SecondaryDropDownData> list);
    }

    interface AsyncCity {
        void city(List<MyCity> list);
    }

    interface AsyncListData {
        void listData(ArrayList<ListData> dataArrayList);
    }

    /**
     * Filters and page number all arrive as strings, read from the view by the presenter.
     */
    void callBack(String workType, String province, String city, String page);

    void viewType(int type);
}
