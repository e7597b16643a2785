/*
 * Loads the personal recruitment list and its filter data, and reports results through the four
 * callback interfaces given to the constructor. Construction starts an asynchronous request for
 * the work-type dropdown and parses a bundled city list at once, so the city callback fires before
 * the constructor returns. viewType must be set before callBack, because it picks the request's
 * first string argument. Each successful response is mapped into ListData rows in one shared list,
 * which is then handed to the list callback, while status goes to the message callback under the
 * codes "200" and "201".
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.data.DropDownData;
import com.ralnevel.jianzhubaba.data.ListData;
import com.ralnevel.jianzhubaba.data.MyCity;
import com.ralnevel.jianzhubaba.data.Recruitment;
import com.ralnevel.jianzhubaba.data.SecondaryDropDownData;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.utils.JsonUtils;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PersonalRecruModel implements PersonalRecruitmentListIModel {
    private String mcode = "200";
    private PersonalRecruitmentListIModel.AsyncMsg asyncMsg;
    private PersonalRecruitmentListIModel.AsyncWorkType asyncWorkType;
    private PersonalRecruitmentListIModel.AsyncCity asyncCity;
    private PersonalRecruitmentListIModel.AsyncListData asyncListData;

    /**
     * Two-level work-type dropdown filled by initTheDrop: a leading "全部" (all) entry, then one
     * entry per job category with its children.
     */
    private ArrayList<SecondaryDropDownData> arrayList;
    /**
     * Shared row list, cleared and refilled on each successful response; the same instance is
     * passed to asyncListData every time, so a holder of it sees it change on the next response.
     */
    private ArrayList<ListData> listData;
    /**
     * Holds the most recent list request; each callBack call replaces it with a new one.
     */
    public Call<Recruitment> recruitmentCall;
    private List<Recruitment.DataBeanX.DataBean> data;
    /**
     * Selects which request callBack sends; as an int field it is 0 until viewType is called, so
     * case 0 runs by default.
     */
    private int viewType;

    public PersonalRecruModel(PersonalRecruitmentListIModel.AsyncMsg asyncMsg,
                              PersonalRecruitmentListIModel.AsyncWorkType asyncWorkType,
                              PersonalRecruitmentListIModel.AsyncCity asyncCity,
                              PersonalRecruitmentListIModel.AsyncListData asyncListData) {
        this.asyncMsg = asyncMsg;
        this.asyncWorkType = asyncWorkType;
        this.asyncCity = asyncCity;
        this.asyncListData = asyncListData;
        // Runs during construction, so all four callbacks must be ready to receive calls before
        // the constructor finishes.
        init();

    }

    private void init() {
        arrayList = new ArrayList<>();
        listData = new ArrayList<>();

        // Only enqueues the request; its result reaches asyncWorkType later, after construction.
        initTheDrop();

        // Reads the file named city.json through JsonUtils using the application context, so MyAPP
        // must already be set up.
        String json = JsonUtils.getJson(MyAPP.getMyAPP().getApplicationContext(), "city.json");


        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<MyCity> type, which erasure
        // would otherwise lose, so Gson can build MyCity elements.
        Type listType = new TypeToken<List<MyCity>>() {
        }.getType();
        ArrayList<MyCity> myCity = null;
        // Gson creates an ArrayList for a List target, which matches the declared variable; a null
        // json string gives null, and that is passed on to asyncCity.
        myCity = gson.fromJson(json, listType);
        asyncCity.city(myCity);

    }

    @Override
    public void viewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void callBack(String workType, String areaCode, String region_code, String page) {
        // Tab index maps to the request's first string argument: 0 sends "3", 1 sends "2", 2 sends
        // "1". Any other value sends no request and fires no callback.
        switch (viewType) {
            case 0:
                // Arguments go in this order: auth header values from MyAPP, the fixed type
                // string, then the filters and page exactly as the caller passed them.
                recruitmentCall = MyAPP.getHttpNetaddress().myRecruitment(MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                        "3", workType, areaCode, region_code,page);
                recruitmentCall.enqueue(new Callback<Recruitment>() {
                    @Override
                    public void onResponse(Call<Recruitment> call, Response<Recruitment> response) {
                        // Retrofit gives a null body for a non-2xx response, so this branch covers
                        // server errors as well as an empty reply.
                        if (response.body() != null) {
                            listData.clear();
                            // The page of posts sits two levels deep: the response's data object
                            // holds the list under its own data field.
                            data = response.body().getData().getData();
                            for (int i = 0; i < data.size(); i++) {
                                Recruitment.DataBeanX.DataBean dataBean = data.get(i);
                                Recruitment.DataBeanX.DataBean.UserBean user = dataBean.getUser();
                                // Display name falls back to the username when the nickname is
                                // null or empty; for example nickname "" and username "abc" shows
                                // "abc". Appending "" turns ids and counts into strings, and a
                                // null reference would become the text "null".
                                ListData ld = new ListData(user.getHead_img(),
                                        TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname(),
                                        dataBean.getId() + "",
                                        dataBean.getUser_id() + "",
                                        dataBean.getTitle(),
                                        null,
                                        dataBean.getWork_type(),
                                        dataBean.getNum(),
                                        dataBean.getAddress(),
                                        dataBean.getTime(),
                                        dataBean.getView() + "",
                                        dataBean.getMain() + "",
                                        dataBean.getName() + "");
                                listData.add(ld);
                            }
                            LogUtils.e("---------1--------");
                            // Two messages go out in this order on each success: "200" with the
                            // refresh text, then "201" with the data text, before the rows are
                            // delivered.
                            asyncMsg.msg("200", "刷新成功！");
                            asyncMsg.msg("201", "数据请求成功！");
                            asyncListData.listData(listData);
                        } else {
                            LogUtils.e("--------2---------");
                            asyncMsg.msg("200", "请求失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<Recruitment> call, Throwable t) {
                        // Network errors and conversion failures end with the same "200" failure
                        // message as a null body.
                        asyncMsg.msg("200", "请求失败");
                    }
                });


                break;
            case 1:

                recruitmentCall = MyAPP.getHttpNetaddress().myRecruitment(MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                        "2", workType, areaCode, region_code,page);
                recruitmentCall.enqueue(new Callback<Recruitment>() {
                    @Override
                    public void onResponse(Call<Recruitment> call, Response<Recruitment> response) {
                        // Returns before clearing, so rows from the previous response stay in
                        // listData.
                        if (response.body() == null) {
                            asyncMsg.msg("200", "请求失败");
                            return;
                        }
                        listData.clear();
                        data = response.body().getData().getData();
                        for (int i = 0; i < data.size(); i++) {
                            Recruitment.DataBeanX.DataBean dataBean = data.get(i);
                            Recruitment.DataBeanX.DataBean.UserBean user = dataBean.getUser();
                            ListData ld = new ListData(user.getHead_img(),
                                    TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname(),
                                    dataBean.getId() + "",
                                    dataBean.getUser_id() + "",
                                    dataBean.getTitle(),
                                    null,
                                    dataBean.getWork_type(),
                                    dataBean.getNum(),
                                    dataBean.getAddress(),
                                    dataBean.getTime(),
                                    dataBean.getView() + "",
                                    StringUtils.getString(dataBean.getMain()),
                                    dataBean.getName()
                                    );
                            listData.add(ld);
                        }
                        LogUtils.e("-----------------");
                        asyncMsg.msg("200", "刷新成功！");
                        asyncMsg.msg("201", "数据请求成功！");
                        asyncListData.listData(listData);
                    }

                    @Override
                    public void onFailure(Call<Recruitment> call, Throwable t) {
                        asyncMsg.msg("200", "请求失败");
                    }
                });


                break;
            case 2:
                // Same flow as case 1, but with type "1" and the main field converted by appending
                // "".
                recruitmentCall = MyAPP.getHttpNetaddress().myRecruitment(MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                        "1", workType, areaCode, region_code,page);
                recruitmentCall.enqueue(new Callback<Recruitment>() {
                    @Override
                    public void onResponse(Call<Recruitment> call, Response<Recruitment> response) {
                        if (response.body() == null) {
                            asyncMsg.msg("200", "请求失败");
                            return;
                        }
                        listData.clear();
                        data = response.body().getData().getData();
                        for (int i = 0; i < data.size(); i++) {
                            Recruitment.DataBeanX.DataBean dataBean = data.get(i);
                            Recruitment.DataBeanX.DataBean.UserBean user = dataBean.getUser();
                            ListData ld = new ListData(user.getHead_img(),
                                    TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname(),
                                    dataBean.getId() + "",
                                    dataBean.getUser_id() + "",
                                    dataBean.getTitle(),
                                    null,
                                    dataBean.getWork_type(),
                                    dataBean.getNum(),
                                    dataBean.getAddress(),
                                    dataBean.getTime(),
                                    dataBean.getView() + "",
                                    dataBean.getMain() + "",
                                    dataBean.getName()
                            );
                            listData.add(ld);
                        }
                        LogUtils.e("-----------------");

                        asyncMsg.msg("200", "刷新成功！");
                        asyncMsg.msg("201", "数据请求成功！");
                        asyncListData.listData(listData);
                    }

                    @Override
                    public void onFailure(Call<Recruitment> call, Throwable t) {
                        asyncMsg.msg("200", "请求失败");
                    }
                });


                break;
            default:

                // An unknown viewType does nothing, so the caller gets neither rows nor a message.
                break;
        }


    }

    /**
     * Fetches the dropdown definitions, stores the whole response on MyAPP, and turns its job
     * categories into parent entries with child items for asyncWorkType.
     */
    private void initTheDrop() {
        Call<TheDrop> theDropCall = MyAPP.getHttpNetaddress()
                .myTheDrop(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        theDropCall.enqueue(new Callback<TheDrop>() {
            @Override
            public void onResponse(Call<TheDrop> call, Response<TheDrop> response) {
                // With a null body nothing is stored or built, and asyncWorkType is never called.
                if (response.body() == null) return;
                // Stored app-wide before any mapping, so other code can read the raw dropdown data
                // even if building the list below fails.
                MyAPP.getMyAPP().setTheDrop(response.body());
                List<DropDownData> data = new ArrayList<>();
                // The "全部" (all) entry has a null value and an empty child list, and is added
                // before the null check, so it stays in arrayList even when there are no
                // categories.
                arrayList.add(new SecondaryDropDownData("全部", null, data));
                if (response.body().getData().getJob_catergory() != null) {
                    for (int i = 0; i < response.body().getData().getJob_catergory().size(); i++) {
                        TheDrop.DataBean.JobCatergoryBean jobCatergoryBean = response.body().getData().getJob_catergory().get(i);
                        List<TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX> children = jobCatergoryBean.getChildren();
                        List<DropDownData> dataList = new ArrayList<>();
                        // Each category's children list is read without a null check.
                        for (int j = 0; j < children.size(); j++) {
                            TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX childrenX = children.get(j);
                            // Every child item starts unselected.
                            DropDownData dropDownData = new DropDownData(childrenX.getKey(), childrenX.getValue(), false);
                            dataList.add(dropDownData);
                        }

                        SecondaryDropDownData secondaryDropDownData = new SecondaryDropDownData(jobCatergoryBean.getKey(), jobCatergoryBean.getValue(), dataList);
                        arrayList.add(secondaryDropDownData);
                    }
                    // Called once, after all categories are added, with the arrayList field itself
                    // and not a copy.
                    asyncWorkType.workType(arrayList);
                }
            }

            @Override
            public void onFailure(Call<TheDrop> call, Throwable t) {

            }
        });
    }


}
