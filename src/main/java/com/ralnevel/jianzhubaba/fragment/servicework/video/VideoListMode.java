/*
 * Fetches an evaluations list for the current id from the HTTP service, reshapes it into a
 * DataList of year groups holding videos and their user images, and passes the result to the data
 * callback. getType stores the id and fetches, and flush fetches again with the last stored id.
 * Before each request the object registers itself as the OkHttpLogger message callback, so the
 * huidiao methods can forward error codes and network messages as "tab" messages.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.data.EvaluatesList;
import com.ralnevel.jianzhubaba.http.OkHttpLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoListMode implements VideoHomeIMode, OkHttpLogger.MsgCallBack {

    private AsyncData<DataList> asyncData;
    private AsyncMsg asyncMsg;

    /**
     * Reused across fetches: cleared on each response with a body and handed to dataList, so the
     * same list instance is passed on every refresh.
     */
    private List<DataList.Data> list;

    private List<EvaluatesList.DataBean> data;

    private List<DataList.Video> videos;

    private List<DataList.User> userList;

    private DataList dataList;

    /**
     * Set by getType; flush reuses whatever value was stored last.
     */
    private String id;

    public VideoListMode(AsyncData<DataList> asyncData, AsyncMsg asyncMsg) {
        this.asyncData = asyncData;
        this.asyncMsg = asyncMsg;

        dataList=new DataList();

        list = new ArrayList<>();
    }

    @Override
    public void huidiao(String code, JSONObject jo) {
        String message = "数据解析错误";
        // Only non-200 codes send a message; if the JSON has no "message" string, the default
        // parse-error text is sent instead.
        if (!code.equals("200")) {
            try {
                message = jo.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            asyncMsg.msg("tab", code, message);
        }
    }

    @Override
    public void huidiao(String str) {
        asyncMsg.msg("tab", str, "请检查当前网络！");
    }

    @Override
    public void getType(String type) {
        id=type;
        data();
    }

    @Override
    public void flush() {
        data();
    }

    void data(){
        Call<EvaluatesList> call=MyAPP.getHttpNetaddress().myEvaluatesList(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,id);

        // Registered before enqueuing so this instance's huidiao methods receive the logger's
        // messages for this request.
        OkHttpLogger.getInstance().setMsgCallBack(this);

        call.enqueue(new Callback<EvaluatesList>() {
            @Override
            public void onResponse(Call<EvaluatesList> call, Response<EvaluatesList> response) {
                // A response with no body is skipped here, so the previous data stays in place.
                if (response.body()!=null){
                    list.clear();

                    asyncMsg.msg("tab","200","ok!");

                    data=response.body().getData();

                    for (EvaluatesList.DataBean db:data){
                        // A new videos list for each year and a new userList for each item give
                        // every Data and Video its own list instead of one shared list.
                        videos=new ArrayList<>();

                        for (EvaluatesList.DataBean.ListsBean lb:db.getLists()){
                            userList=new ArrayList<>();
                            for (String s :lb.getUser_image()){
                                userList.add(new DataList.User("I",s));
                            }

                            videos.add(new DataList.Video(""+lb.getId(),lb.getImage(),lb.getTitle(),lb.getTag(),lb.getT_name(),lb.getUser_num(),userList));
                        }

                        list.add(new DataList.Data(db.getYear(),videos));
                    }

                    dataList.setData(list);

                    asyncData.data(dataList);

                }
            }

            @Override
            public void onFailure(Call<EvaluatesList> call, Throwable t) {
                // String.valueOf turns a null exception message into "null", so the code argument
                // is never null.
                asyncMsg.msg("tab", String.valueOf(t.getMessage()), "请检查当前网络！");
            }
        });

    }
}
