/*
 * Shows a paged, pull-to-refresh list of circle posts in a RecyclerView, and opens a user page or
 * a post detail page on tap. The arguments bundle picks the source: type "1" loads one circle list
 * by id and is_hot, and type "2" loads a per-user list whose endpoint is chosen by genre. A reload
 * from swipe refresh, a "列表刷新" broadcast or a DelTzEvent always runs in the same order: clear
 * conts, notify the adapter, reset page to 1, then call jiazai, jiaZaiUserPosts or
 * jiaZaiUserOneList. Scrolling to the end fetches page + 1 until last_page is reached, and each
 * response is flattened into CircleTabData.cont rows that are appended to conts.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.DelTzEvent;
import com.ralnevel.jianzhubaba.broadcasts.MyBroadcastReceiver;
import com.ralnevel.jianzhubaba.data.CircleXinErList;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentCirclePostBinding;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 圈子分页
 */
public class CirclePostFragment extends Fragment {

    /**
     * Set in onCreateView and read by the network callbacks to stop the refresh spinner and update
     * the empty-message views.
     */
    private FragmentCirclePostBinding binding;

    private String type;    //1为圈子列表，2为我的列表
    /**
     * id and is_hot feed the circle list request. circle_id and login_type feed both user list
     * requests, and in type "2" circle_id is also compared with post authors when a user is
     * tapped.
     */
    private String id,circle_id;
    private String is_hot,genre,login_type;
    /**
     * This is the fragment's own arguments object. The click handlers write navigation keys into
     * it and send it on, so after a tap it holds both the startup keys and the last navigation
     * keys.
     */
    private Bundle bundle;
    /**
     * One Intent is reused for every navigation; each tap overwrites its "bundle" extra before
     * startActivity.
     */
    private Intent intent;

    /**
     * page is the page last loaded or being loaded, and last_page is the page count reported by
     * the server. Every successful response overwrites both.
     */
    private int page,last_page;
    /**
     * Scratch fields rebuilt for each post while a response is parsed; only their value at the
     * moment a cont is built matters.
     */
    private List<CircleTabData.User> userList;
    private ArrayList<String> picture,picture2;
    /**
     * Registered on the activity in onViewCreated, then unregistered and set to null in onDestroy.
     */
    private MyBroadcastReceiver broadcastReceiver;
    private CircleContAdapter circleContAdapter;

    /**
     * Backing list for the adapter. It is assigned only in onViewCreated and is afterwards cleared
     * and appended in place.
     */
    private List<CircleTabData.cont> conts;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentCirclePostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this check lets onViewCreated
        // run again for a recreated view without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onViewCreated(view, savedInstanceState);

        intent=new Intent(requireActivity(), MyBaseFragmentActivity.class);

        // getArguments() must be non-null and must contain "type". type and genre are compared
        // with equals, so a missing value ends in a NullPointerException.
        bundle = getArguments();
        type = bundle.getString("type");
        conts = new ArrayList<>();

        // The first load is started before the adapter is created below. This works because
        // enqueue delivers its callback later on the main thread, after this method has returned.
        // A type or genre other than "1" or "2" loads nothing.
        if (type.equals("1")) {
            id = bundle.getString("id");
            is_hot = bundle.getString("is_hot");
            jiazai(id, is_hot);
        } else if (type.equals("2")) {
            genre = bundle.getString("genre");
            login_type = bundle.getString("login_type");
            circle_id = bundle.getString("circle_id");
            if (genre.equals("1")) {
                jiaZaiUserPosts(login_type, circle_id);
            } else if (genre.equals("2")) {
                jiaZaiUserOneList(login_type, circle_id);
            }
        }

        // Any broadcast with action "列表刷新" triggers a full reload from page 1, using the same type
        // and genre dispatch as the first load.
        broadcastReceiver = new MyBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Clearing and notifying first empties the screen, so the reload does not append
                // page 1 after the old rows.
                conts.clear();
                circleContAdapter.notifyDataSetChanged();
                page = 1;

                if (type.equals("1")) {
                    jiazai(id, is_hot);
                } else if (type.equals("2")) {
                    if (genre.equals("1")) {
                        jiaZaiUserPosts(login_type, circle_id);
                    } else if (genre.equals("2")) {
                        jiaZaiUserOneList(login_type, circle_id);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("列表刷新");
        // The receiver is registered on the activity, not the fragment, so onDestroy must
        // unregister it through getActivity().
        requireActivity().registerReceiver(broadcastReceiver, intentFilter);


        // The adapter is given conts itself. Every loader changes that list and then calls
        // notifyDataSetChanged; none hands the adapter new data.
        circleContAdapter = new CircleContAdapter(requireActivity(), conts);
        binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCircleCont.setAdapter(circleContAdapter);
        // A user tap does nothing unless someone is logged in. When someone is, it opens
        // CircleUserFragment for the post's author, as long as the author is not the one excluded
        // by the checks below.
        circleContAdapter.setOnClick(c -> {
            if (MyAPP.userInfo!=null){
                if (type.equals("1")) {
                    // The int id is turned into a String by concatenation so it can be compared
                    // with getUser_id(). For id 42 the check is "42" against the author id, and a
                    // match means the viewer tapped their own post, so nothing opens.
                    if (!c.getUser_id().equals("" + MyAPP.userInfo.getData().getId())) {
                        bundle.putString("fragment", CircleUserFragment.class.getName());
                        bundle.putString("userID", c.getUser_id());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                } else if (type.equals("2")) {
                    // In type "2" the author is compared with circle_id instead of the logged-in
                    // user's id.
                    if (!circle_id.equals(c.getUser_id())) {
                        bundle.putString("fragment", CircleUserFragment.class.getName());
                        bundle.putString("userID", c.getUser_id());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }
            }

        });
        // A post tap sends CirclePostDetailsFragment's class name and the post id under "fragment"
        // and "id", with no login check. Writing "id" replaces the startup value in the bundle,
        // but the id field already holds its own copy, so this fragment's loads are unchanged.
        circleContAdapter.setOnClickListener(c -> {
            bundle.putString("fragment", CirclePostDetailsFragment.class.getName());
            bundle.putString("id", c.getId());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
        circleContAdapter.setType(1);

        // This is set after the first request has been enqueued. The loaders then overwrite it
        // with the server's current_page on success.
        page = 1;

        // The spinner started by the swipe is stopped in the loader's callback, on both response
        // and failure.
        binding.srl.setOnRefreshListener(() -> {
            conts.clear();
            circleContAdapter.notifyDataSetChanged();
            page = 1;
            if (type.equals("1")) {
                jiazai(id, is_hot);
            } else if (type.equals("2")) {
                if (genre.equals("1")) {
                    jiaZaiUserPosts(login_type, circle_id);
                } else if (genre.equals("2")) {
                    jiaZaiUserOneList(login_type, circle_id);
                }

            }
        });
        // Load-more runs when the list is scrolled to its end. With page 2 and last_page 3 it asks
        // for page 3; once page reaches last_page it only resets the load state.
        binding.rvCircleCont.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (page < last_page) {
                    // The adapter's load state is 0 while a request is in flight. It goes back to
                    // 2 in each callback that runs while the fragment is attached, and also when
                    // no pages remain.
                    circleContAdapter.setLoadState(0);
                    // page is advanced before the request so the call sends the new number. Each
                    // error or failure callback steps it back by one, so the next scroll retries
                    // the same page: a failed request for page 3 leaves page at 2.
                    page += 1;
                    if (type.equals("1")) {
                        Call<CircleXinErList> circleXinErListCall = MyAPP.getHttpNetaddress().myCircleXinErList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From
                                , id, is_hot, page + "");
                        circleXinErListCall.enqueue(new Callback<CircleXinErList>() {
                            @Override
                            public void onResponse(Call<CircleXinErList> call, Response<CircleXinErList> response) {
                                // Callbacks can arrive after the fragment is detached. Returning
                                // early avoids requireActivity() and getResources(), which would
                                // throw then.
                                if (!isAdded()) {
                                    return;
                                }
                                circleContAdapter.setLoadState(2);
                                if (response.body() != null) {
                                    // Server values replace the local counters, so page follows
                                    // current_page even if it differs from the number that was
                                    // requested.
                                    page = response.body().getData().getCurrent_page();
                                    last_page = response.body().getData().getLast_page();
                                    List<CircleXinErList.DataBeanX.DataBean> data = response.body().getData().getData();
                                    // Each post is flattened into one cont row and appended after
                                    // the rows already shown.
                                    for (CircleXinErList.DataBeanX.DataBean d : data) {
                                        // New lists are made for each post, so no two rows are
                                        // given the same list objects.
                                        userList = new ArrayList<>();
                                        picture = new ArrayList<>();
                                        // Each liker image string becomes a User whose first
                                        // argument is empty and whose second argument is the image
                                        // string.
                                        for (String a : d.getLike_user_image()) {
                                            userList.add(new CircleTabData.User("", a));
                                        }

                                        // image is a comma-separated string, so "a.jpg,b.jpg"
                                        // gives two entries. A null image leaves the list empty.
                                        if (d.getImage() != null) {
                                            String b = d.getImage();
                                            String[] strs = b.split(",");
                                            picture.addAll(Arrays.asList(strs));
                                        }
                                        // Numbers become strings by concatenation. The view count
                                        // is wrapped as "浏览" + view + "次", so 12 views gives
                                        // "浏览12次". The comment preview is nickname + ":" +
                                        // comments, or "" when there is no user_circle_content.
                                        conts.add(new CircleTabData.cont(d.getAdd_userinfo().getHead_img(), d.getAdd_userinfo().getNickname(), d.getCreat_user_id() + "",
                                                d.getTimes(), d.isIs_follow(), d.getId() + "", d.getNews_type() + "", "浏览" + d.getView() + "次",
                                                d.isIs_like(), d.getLike_count() + "", userList, d.getComment_count() + ""
                                                , d.getUser_circle_content() != null ? d.getUser_circle_content().getNickname() + ":" + d.getUser_circle_content().getComments() : ""
                                                , d.getDistrict(), d.getContent(), picture, d.getCircle_name(), d.getCircle_id()));

                                    }
                                    circleContAdapter.notifyDataSetChanged();
                                } else {
                                    // Retrofit leaves body() null for a non-2xx response. The page
                                    // number is rolled back, and the error body text is handed to
                                    // ErrorUtil.
                                    page = page - 1;
                                    try {
                                        String string = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), string);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    circleContAdapter.setLoadState(2);
                                }
                            }

                            @Override
                            public void onFailure(Call<CircleXinErList> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                circleContAdapter.setLoadState(2);
                                page = page - 1;
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else if (type.equals("2")) {
                        // Type "2" load-more uses the same endpoints as jiaZaiUserPosts and
                        // jiaZaiUserOneList, chosen by genre, with the incremented page.
                        if (genre.equals("1")) {
                            Call<CircleXinErList> circleXinErListCall = MyAPP.getHttpNetaddress().myUserAddList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From
                                    , login_type, circle_id, page + "");
                            circleXinErListCall.enqueue(new Callback<CircleXinErList>() {
                                @Override
                                public void onResponse(Call<CircleXinErList> call, Response<CircleXinErList> response) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    circleContAdapter.setLoadState(2);
                                    if (response.body() != null) {
                                        page = response.body().getData().getCurrent_page();
                                        last_page = response.body().getData().getLast_page();
                                        List<CircleXinErList.DataBeanX.DataBean> data = response.body().getData().getData();
                                        for (CircleXinErList.DataBeanX.DataBean d : data) {
                                            userList = new ArrayList<CircleTabData.User>();
                                            picture = new ArrayList<>();
                                            for (String a : d.getLike_user_image()) {
                                                userList.add(new CircleTabData.User("", a));
                                            }
                                            if (d.getImage() != null) {
                                                String b = d.getImage();
                                                String[] strs = b.split(",");
                                                picture.addAll(Arrays.asList(strs));
                                            }
                                            conts.add(new CircleTabData.cont(d.getAdd_userinfo().getHead_img(), d.getAdd_userinfo().getNickname(), d.getCreat_user_id() + "",
                                                    d.getTimes(), d.isIs_follow(), d.getId() + "", d.getNews_type() + "", "浏览" + d.getView() + "次",
                                                    d.isIs_like(), d.getLike_count() + "", userList, d.getComment_count() + ""
                                                    , d.getUser_circle_content() != null ? d.getUser_circle_content().getNickname() + ":" + d.getUser_circle_content().getComments() : ""
                                                    , d.getDistrict(), d.getContent(), picture, d.getCircle_name(), d.getCircle_id()));
                                        }
                                        circleContAdapter.notifyDataSetChanged();
                                    } else {
                                        page = page - 1;
                                        try {
                                            String string = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), string);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<CircleXinErList> call, Throwable t) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    circleContAdapter.setLoadState(2);
                                    page = page - 1;
                                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                }
                            });
                        } else if (genre.equals("2")) {
                            Call<CircleXinErList> circleXinErListCall = MyAPP.getHttpNetaddress().myUserOneList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From
                                    , login_type, circle_id, page + "");
                            circleXinErListCall.enqueue(new Callback<CircleXinErList>() {
                                @Override
                                public void onResponse(Call<CircleXinErList> call, Response<CircleXinErList> response) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    circleContAdapter.setLoadState(2);
                                    if (response.body() != null) {
                                        page = response.body().getData().getCurrent_page();
                                        last_page = response.body().getData().getLast_page();
                                        List<CircleXinErList.DataBeanX.DataBean> data = response.body().getData().getData();
                                        for (CircleXinErList.DataBeanX.DataBean d : data) {
                                            userList = new ArrayList<>();
                                            picture = new ArrayList<>();
                                            for (String a : d.getLike_user_image()) {
                                                userList.add(new CircleTabData.User("", a));
                                            }

                                            if (d.getImage() != null) {
                                                String b = d.getImage();
                                                String[] strs = b.split(",");
                                                picture.addAll(Arrays.asList(strs));
                                            }
                                            conts.add(new CircleTabData.cont(d.getAdd_userinfo().getHead_img(), d.getAdd_userinfo().getNickname(), d.getCreat_user_id() + "",
                                                    d.getTimes(), d.isIs_follow(), d.getId() + "", d.getNews_type() + "", "浏览" + d.getView() + "次",
                                                    d.isIs_like(), d.getLike_count() + "", userList, d.getComment_count() + ""
                                                    , d.getUser_circle_content() != null ? d.getUser_circle_content().getNickname() + ":" + d.getUser_circle_content().getComments() : ""
                                                    , d.getDistrict(), d.getContent(), picture, d.getCircle_name(), d.getCircle_id()));
                                        }
                                        circleContAdapter.notifyDataSetChanged();
                                    } else {
                                        page = page - 1;
                                        try {
                                            String string = response.errorBody().string();
                                            ErrorUtil.getError(requireActivity(), string);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<CircleXinErList> call, Throwable t) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    circleContAdapter.setLoadState(2);
                                    page = page - 1;
                                    MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                }
                            });
                        }

                    }
                }else {
                    // No more pages remain: page is left as is and only the load state is reset.
                    circleContAdapter.setLoadState(2);
                }
            }
        });

    }


    /**
     * Loads a type "1" circle list and appends its posts to conts. It always asks for page "1"
     * whatever the page field holds, so later pages come only from load-more.
     */
    private void jiazai(String id, String is_hot) {

        Call<CircleXinErList> circleXinErListCall = MyAPP.getHttpNetaddress().myCircleXinErList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From
                , id, is_hot, "1");

        circleXinErListCall.enqueue(new Callback<CircleXinErList>() {
            @Override
            public void onResponse(Call<CircleXinErList> call, Response<CircleXinErList> response) {
                // The spinner stops before the body is checked, so it ends on success, empty and
                // error responses alike.
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    List<CircleXinErList.DataBeanX.DataBean> data = response.body().getData().getData();
                    // llMsg is hidden only when this page has posts. With zero posts it keeps its
                    // visibility, and tvMsg shows "暂无数据".
                    if (data.size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        for (CircleXinErList.DataBeanX.DataBean d : data) {
                            userList = new ArrayList<>();
                            picture = new ArrayList<>();
                            for (String a : d.getLike_user_image()) {
                                userList.add(new CircleTabData.User("", a));
                            }

                            if (d.getImage()!=null){
                                String b = d.getImage();
                                String[] strs = b.split(",");
                                picture.addAll(Arrays.asList(strs));
                            }

                            conts.add(new CircleTabData.cont(d.getAdd_userinfo().getHead_img(), d.getAdd_userinfo().getNickname(), d.getCreat_user_id() + "",
                                    d.getTimes(), d.isIs_follow(), d.getId() + "", d.getNews_type() + "", "浏览" + d.getView() + "次",
                                    d.isIs_like(), d.getLike_count() + "", userList, d.getComment_count() + ""
                                    , d.getUser_circle_content() != null ? d.getUser_circle_content().getNickname() + ":" + d.getUser_circle_content().getComments() : ""
                                    , d.getDistrict(), d.getContent(), picture, d.getCircle_name(), d.getCircle_id()));
                        }
                        circleContAdapter.notifyDataSetChanged();
                    } else {
                        binding.tvMsg.setText("暂无数据");
                    }
                }else {
                    try {
                        String string = response.errorBody().string();
                        // The error text is parsed with Gson into ErrorBody, and "暂无数据" is shown
                        // for any error response.
                        ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText("暂无数据");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircleXinErList> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // On a network failure the spinner stops, the empty text is shown and a network
                // toast appears.
                binding.srl.setRefreshing(false);
                binding.tvMsg.setText("暂无数据");
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });

    }

    /**
     * Loads the type "2", genre "1" list through myUserAddList. It sends the current page field
     * instead of a fixed "1", which is why the reload paths set page to 1 before calling it.
     * Success and empty handling match jiazai, but an error body goes to ErrorUtil and tvMsg is
     * left unchanged.
     */
    void jiaZaiUserPosts(String login_type, String circle_id) {
        Call<CircleXinErList> circleXinErListCall = MyAPP.getHttpNetaddress().myUserAddList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From
                , login_type, circle_id, page + "");
        circleXinErListCall.enqueue(new Callback<CircleXinErList>() {
            @Override
            public void onResponse(Call<CircleXinErList> call, Response<CircleXinErList> response) {
                if (!isAdded()) {
                    return;
                }
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    List<CircleXinErList.DataBeanX.DataBean> data = response.body().getData().getData();
                    if (data.size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        for (CircleXinErList.DataBeanX.DataBean d : data) {
                            userList = new ArrayList<>();
                            picture = new ArrayList<>();
                            for (String a : d.getLike_user_image()) {
                                userList.add(new CircleTabData.User("", a));
                            }
                            if (d.getImage()!=null){
                                String b = d.getImage();
                                String[] strs = b.split(",");
                                picture.addAll(Arrays.asList(strs));
                            }
                            conts.add(new CircleTabData.cont(d.getAdd_userinfo().getHead_img(), d.getAdd_userinfo().getNickname(), d.getCreat_user_id() + "",
                                    d.getTimes(), d.isIs_follow(), d.getId() + "", d.getNews_type() + "", "浏览" + d.getView() + "次",
                                    d.isIs_like(), d.getLike_count() + "", userList, d.getComment_count() + ""
                                    , d.getUser_circle_content() != null ? d.getUser_circle_content().getNickname() + ":" + d.getUser_circle_content().getComments() : ""
                                    , d.getDistrict(), d.getContent(), picture, d.getCircle_name(), d.getCircle_id()));
                        }
                        circleContAdapter.notifyDataSetChanged();
                    } else {
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        String string = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircleXinErList> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                binding.srl.setRefreshing(false);
                // A failure here only stops the spinner and shows a toast; the empty text is not
                // set.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Works like jiaZaiUserPosts but serves genre "2", calling myUserOneList with the same
     * login_type, circle_id and current page.
     */
    void jiaZaiUserOneList(String login_type, String circle_id) {
        Call<CircleXinErList> circleXinErListCall = MyAPP.getHttpNetaddress().myUserOneList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From
                , login_type, circle_id, page + "");
        circleXinErListCall.enqueue(new Callback<CircleXinErList>() {
            @Override
            public void onResponse(Call<CircleXinErList> call, Response<CircleXinErList> response) {
                if (!isAdded()) {
                    return;
                }
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    List<CircleXinErList.DataBeanX.DataBean> data = response.body().getData().getData();
                    if (data.size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        for (CircleXinErList.DataBeanX.DataBean d : data) {
                            userList = new ArrayList<>();
                            picture = new ArrayList<>();
                            for (String a : d.getLike_user_image()) {
                                userList.add(new CircleTabData.User("", a));
                            }
                            if (d.getImage() != null) {
                                String b = d.getImage();
                                String[] strs = b.split(",");
                                picture.addAll(Arrays.asList(strs));
                            }
                            conts.add(new CircleTabData.cont(d.getAdd_userinfo().getHead_img(), d.getAdd_userinfo().getNickname(), d.getCreat_user_id() + "",
                                    d.getTimes(), d.isIs_follow(), d.getId() + "", d.getNews_type() + "", "浏览" + d.getView() + "次",
                                    d.isIs_like(), d.getLike_count() + "", userList, d.getComment_count() + ""
                                    , d.getUser_circle_content() != null ? d.getUser_circle_content().getNickname() + ":" + d.getUser_circle_content().getComments() : ""
                                    , d.getDistrict(), d.getContent(), picture, d.getCircle_name(), d.getCircle_id()));
                        }
                        circleContAdapter.notifyDataSetChanged();
                    } else {
                        binding.tvMsg.setText("暂无数据");
                    }
                } else {
                    try {
                        String string = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircleXinErList> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                binding.srl.setRefreshing(false);
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * EventBus delivers this on the main thread, so the list and adapter can be changed directly.
     * A DelTzEvent reloads from page 1 with the same dispatch as the other refresh paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DelTzEvent(DelTzEvent event) {
        conts.clear();
        circleContAdapter.notifyDataSetChanged();
        page = 1;
        if (type.equals("1")) {
            jiazai(id, is_hot);
        } else if (type.equals("2")) {
            if (genre.equals("1")) {
                jiaZaiUserPosts(login_type, circle_id);
            } else if (genre.equals("2")) {
                jiaZaiUserOneList(login_type, circle_id);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the EventBus registration made in onViewCreated, and the guard keeps
        // unregister from running for a fragment that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // broadcastReceiver is set to null after unregistering, so a repeated call skips it.
        // Android rejects unregistering a receiver that is not registered with
        // IllegalArgumentException.
        if (broadcastReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }
}
