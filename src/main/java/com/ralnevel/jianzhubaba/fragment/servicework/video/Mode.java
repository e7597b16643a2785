/*
 * Loads the category list for a type and turns it into tab titles plus one Video per category,
 * each Video holding its children as VideoData. getType stores the type and starts a request, and
 * flush repeats the request with the stored type. Results go to asyncData. Status messages tagged
 * "tab" go to asyncMsg, both from the request callback and from the huidiao logger callbacks.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.data.BuildingClassificationData;
import com.ralnevel.jianzhubaba.http.OkHttpLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class Mode implements VideoHomeIMode, OkHttpLogger.MsgCallBack {
    private AsyncData<Data> asyncData;
    private AsyncMsg asyncMsg;
    private Data data;
    private String type;
    private List<String> stringList;
    private List<Data.Video> videos;
    private List<Data.VideoData> videoData;

    public Mode(AsyncData<Data> asyncData, AsyncMsg asyncMsg) {
        this.asyncData = asyncData;
        this.asyncMsg = asyncMsg;
        this.data = new Data();
        stringList = new ArrayList<>();
        videos = new ArrayList<>();
        videoData = new ArrayList<>();
    }

    @Override
    public void huidiao(String code, JSONObject jsonObject) {
        // Default message, kept if the JSON has no readable "message" field.
        String msg = "数据解析错误";
        // Only codes other than "200" are reported here; a "200" code produces no message from
        // this method.
        if (!code.equals("200")) {
            try {
                msg = jsonObject.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            asyncMsg.msg("tab", code, msg);
        }

    }

    @Override
    public void huidiao(String t) {
        // Passes the given value as the code, together with a network hint.
        asyncMsg.msg("tab", t, "请检查当前网络！");
    }

    @Override
    public void getType(String type) {
        this.type = type;
        data();
    }

    @Override
    public void flush() {
        // Reuses the stored type, so getType must have run first; Presenter does that in its
        // constructor.
        data();
    }

    void data() {
        Call<BuildingClassificationData> call = MyAPP.getHttpNetaddress().myBuildingClassificationData(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                type);
        // Registers this object on the shared OkHttpLogger instance as its message callback before
        // each request.
        OkHttpLogger.getInstance().setMsgCallBack(this);
        call.enqueue(new Callback<BuildingClassificationData>() {
            @Override
            public void onResponse(Call<BuildingClassificationData> call, Response<BuildingClassificationData> response) {

                if (response.body() != null) {
                    asyncMsg.msg("tab", "200", "ok!");
                    // An empty category list still reports "ok!", but it leaves tabs and videos as
                    // they were and delivers no data.
                    if (response.body().getData().size() != 0) {
                        stringList.clear();
                        videos.clear();
                        for (BuildingClassificationData.DataBean bean : response.body().getData()) {
                            stringList.add(bean.getTitle());
                            // A fresh list for each category, so each Video keeps its own
                            // children; reusing one list would give every tab the last category's
                            // items.
                            videoData = new ArrayList<>();
                            for (BuildingClassificationData.DataBean.ChildrenBean bean1 : bean.getChildren()) {
                                // The numeric id is turned into a string, so id 12 becomes "12".
                                videoData.add(new Data.VideoData(bean1.getId() + "", bean1.getImage(), bean1.getTitle()));
                            }
                            videos.add(new Data.Video(bean.getTitle(), videoData));
                        }
                        // The same Data object, tab list and video list are cleared and refilled
                        // on each response before being delivered again.
                        data.setTablist(stringList);
                        data.setVideos(videos);
                        asyncData.data(data);
                    }
                }

            }

            @Override
            public void onFailure(Call<BuildingClassificationData> call, Throwable t) {
                // Transport failures are reported with code "404" and the network hint.
                asyncMsg.msg("tab", "404", "请检查当前网络！");
            }
        });
    }
}
