/*
 * Declares what the list screen gives the presenter: getters for the current work type, province,
 * city, page and view type, and receivers for messages, cities, work types and list data.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.ralnevel.jianzhubaba.data.ListData;
import com.ralnevel.jianzhubaba.data.MyCity;
import com.ralnevel.jianzhubaba.data.SecondaryDropDownData;

import java.util.ArrayList;
import java.util.List;

interface PersonalRecruitmentListIView {

    void msg(String code, String msg);

    void myCity(List<MyCity> list);

    String workType();

    String province();

    int viewType();

    String city();

    void listData(ArrayList<ListData> dataBeans);

    void workType(ArrayList<SecondaryDropDownData> list);

    String page();
}
