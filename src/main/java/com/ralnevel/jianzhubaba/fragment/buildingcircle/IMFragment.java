/*
 * Runs a one-to-one chat screen on a WebSocket client shared through MyAPP. On view creation it
 * asks for the conversation history with a "list" message. Typing and sending, picking photos and
 * pulling to refresh each build an IMData.Mess, serialise it with Gson and send it on a background
 * thread. Server replies do not come back through the socket here: they arrive as "IM" broadcasts
 * whose JSON carries code, mode and message. The receiver parses each one, changes the shared list
 * that backs the RecyclerView adapter, and then refreshes the view. Photos take a separate route:
 * they are compressed and uploaded with Retrofit, and the returned URL is sent as a type "3"
 * message.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseActivity;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.broadcasts.MyBroadcastReceiver;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentImBinding;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.socket.JWebSocketClient;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.socket.MyIMSocket;
import com.ralnevel.jianzhubaba.utils.AndroidBug5497Workaround;
import com.ralnevel.jianzhubaba.utils.FileCompressionTool;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.mimilibrary.myphotoselector.utils.SoftKeyBoardListener;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.mengpeng.mphelper.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be created with an arguments Bundle holding "userID", the peer whose messages are shown,
 * and "name", which is shown as the title; both are read in onViewCreated.
 */
public class IMFragment extends BaseQxFragment {

    private FragmentImBinding binding;
    private Gson gson = new Gson();
    private LinearLayoutManager linearLayoutManager;
    private IMAdapter imAdapter;
    private IMData imData;
    /**
     * Holds the most recently started sender thread; each send replaces it, and nothing waits for
     * or stops the earlier ones.
     */
    private Thread thread;
    /**
     * Ordered oldest first. History pages are inserted at index 0 and new messages are appended at
     * the end. The adapter, the keyboard listener and the refresh handler all read this same
     * object.
     */
    private List<IMData.Mess> list;
    private JWebSocketClient client;
    private String userID;
    /**
     * Stays true until the first pull-to-refresh and is never set back. It decides whether a
     * "list" reply scrolls to the bottom (first load) or to position 10 (an older page added at
     * the top).
     */
    private boolean isZuixian = true;
    /**
     * Written by the "auth" branch of the receiver and read by the thread that branch starts.
     */
    private IMData.Mess im;
    private IMSendData.DataBean data;
    private String name;

    public IMFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImBinding.inflate(inflater, container, false);
        AndroidBug5497Workaround.assistActivity(requireActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Top padding equal to the status bar height keeps the title row below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        userID = getArguments().getString("userID");
        name = getArguments().getString("name");
        binding.title.setText(name);
        list = new ArrayList<>();
        // The fragment never opens or closes this client; it only checks isOpen before each send.
        client = MyAPP.client;
        BaseActivity.isShowToast = false;
        imData = new IMData();
        imData.setMessList(list);
        // The receiver is static, so it is created and registered only when none exists.
        // onDestroyView unregisters it and sets it to null, so the next view registers a fresh one
        // bound to that fragment instance.
        if (broadcastReceiver2 == null) {
            broadcastReceiver2 = new MyBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    try {
                        // The "message" extra must be a JSON string with string fields message,
                        // code and mode. Text that is not JSON, or that lacks one of those fields,
                        // throws and is swallowed by the outer catch, so that broadcast is
                        // dropped.
                        String message = intent.getStringExtra("message");
                        JSONObject jsonObject = new JSONObject(message);
                        String mes = jsonObject.getString("message");
                        String code = jsonObject.getString("code");
                        String mode = jsonObject.getString("mode");
                        // Code "200" is dispatched on mode, code "422" shows the server text as a
                        // toast, and any other code is ignored.
                        switch (code) {
                            case "200":
                                switch (mode) {
                                    // Once the socket reports authentication, the history is
                                    // requested again with a "list" message. Unlike the first
                                    // request in onViewCreated, its id argument is "0" rather than
                                    // empty.
                                    case "auth":
                                        im = new IMData.Mess("0", "1", MyAPP.getMyAPP().userInfo.getData().getHead_img(), MyAPP.X_Authorization, userID, binding.et.getText().toString(), "今天00:00", "e", false);
                                        im.setMode("list");
                                        // Android does not allow network calls on the main thread,
                                        // so every socket send in this class runs on a new thread.
                                        thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (client.isOpen()) {
                                                    LogUtils.e(gson.toJson(im));
                                                    client.send(gson.toJson(im));
                                                }
                                            }
                                        });
                                        thread.start();
                                        break;
                                    case "send":
                                        try {
                                            IMSendData imSendData = new Gson().fromJson(message, new TypeToken<IMSendData>() {
                                            }.getType());
                                            IMSendData.DataBean data = imSendData.getData();
                                            // Only messages whose peer user id equals this
                                            // screen's userID join the conversation; messages from
                                            // anyone else are shown as a toast at the top of the
                                            // screen.
                                            if (data.getPeerUserID().equals(userID)) {
                                                IMData.Mess im = new IMData.Mess("" + data.getId(), "" + data.getType(), data.getUserImg(), MyAPP.X_Authorization, "" + data.getPeerUserID(), data.getText(), data.getTime(), "" + data.getTimestamp(), data.isShowtime());
                                                list.add(im);
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        imAdapter.notifyDataSetChanged();
                                                        linearLayoutManager.scrollToPositionWithOffset(imAdapter.getItemCount() - 1, 0);
                                                    }
                                                });
                                                // The object that was just added to list is reused
                                                // for the "read" acknowledgement, so its mode
                                                // changes in the list entry as well.
                                                im.setMode("read");
                                                if (client.isOpen()) {
                                                    LogUtils.e(gson.toJson(im));
                                                    client.send(gson.toJson(im));
                                                }
                                            } else {
                                                // The custom toast layout is stretched to the full
                                                // display width before it is inflated into the
                                                // toast.
                                                int width = ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                                                LayoutInflater inflate = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                LinearLayout.LayoutParams params = new
                                                        LinearLayout.LayoutParams(
                                                        width, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                View view = inflate.inflate(R.layout.dialog_im_msg, null);
                                                LinearLayout msg = view.findViewById(R.id.msg);
                                                msg.setLayoutParams(params);
                                                ImageView userImg = view.findViewById(R.id.userImg);
                                                if (data != null) {
                                                    ImageShow.showImgCuoWu(data.getUserImg(), MyAPP.getMyAPP().getApplicationContext(), userImg);
                                                    TextView name = view.findViewById(R.id.name);
                                                    name.setText(data.getPeerUserName());
                                                    TextView text = view.findViewById(R.id.text);
                                                    // Type "4" messages show a fixed picture-message
                                                    // label instead of their text.
                                                    if (data.getType().equals("4")) {
                                                        text.setText("图片消息");
                                                    } else {
                                                        text.setText(data.getText());
                                                    }
                                                    Toast toast = new Toast(requireActivity());
                                                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                                                    toast.setDuration(Toast.LENGTH_SHORT);
                                                    toast.setView(view);
                                                    toast.show();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    // A history page. Each item is inserted at index 0 in turn, so
                                    // the page ends up reversed at the head of the list: page [a,
                                    // b, c] added to list [x] gives [c, b, a, x].
                                    case "list":
                                        try {
                                            IMListData imListData = new Gson().fromJson(message, new TypeToken<IMListData>() {
                                            }.getType());
                                            List<IMListData.DataBean> data = imListData.getData();
                                            // An empty page means there is no older history, and
                                            // the header text is changed to say so.
                                            if (data.size() != 0) {
                                                data.forEach(dataBean -> {
                                                    IMData.Mess im = new IMData.Mess("" + dataBean.getId(), "" + dataBean.getType(), dataBean.getUserImg(), MyAPP.X_Authorization, "" + dataBean.getPeerUserID(), dataBean.getText(), dataBean.getTime(), "" + dataBean.getTimestamp(), dataBean.isShowtime());
                                                    list.add(0, im);
                                                });
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        imAdapter.notifyDataSetChanged();
                                                        // After a refresh the view jumps to index 10. That
                                                        // lands on the previously first message only when
                                                        // the page held ten items, for example ten items
                                                        // added before an old head that was at 0 move it to
                                                        // 10.
                                                        if (isZuixian) {
                                                            linearLayoutManager.scrollToPositionWithOffset(imAdapter.getItemCount() - 1, 0);
                                                        } else {
                                                            linearLayoutManager.scrollToPositionWithOffset(10, 0);
                                                        }

                                                    }
                                                });
                                            } else {
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        binding.wenzi.setText("没有更多了");
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;


                                }
                                break;
                            // The inner switch does nothing for any mode; every 422 reply ends in
                            // a toast of the server's message text.
                            case "422":
                                switch (mode) {
                                    case "auth":
                                        break;
                                    case "send":
                                        break;
                                    case "list":

                                        break;

                                }
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(requireActivity(), mes, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction("IM");
            requireActivity().registerReceiver(broadcastReceiver2, intentFilter2, Context.RECEIVER_NOT_EXPORTED);
        }
        // This first history request uses an empty id. If the socket is not open yet, nothing is
        // sent here, and the "auth" branch above sends a similar request when that broadcast
        // arrives.
        IMData.Mess im = new IMData.Mess("", "1", MyAPP.getMyAPP().userInfo.getData().getHead_img(), MyAPP.X_Authorization, userID, binding.et.getText().toString(), "今天00:00", "e", false);
        im.setMode("list");
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (client.isOpen()) {
                    client.send(gson.toJson(im));
                }
            }
        });
        thread.start();
        // The adapter and the layout manager both work on the shared list, which is the object the
        // receiver mutates.
        imAdapter = new IMAdapter(requireActivity(), list);
        linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(imAdapter);

        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                // When the keyboard opens, the view scrolls to the end of the list so the newest
                // message stays visible.
                linearLayoutManager.scrollToPositionWithOffset(list.size(), 0);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored. If the socket is closed, a warning is shown and the
                // typed text stays in the field. Otherwise the message is added to the local list
                // before it is sent, and then the input is cleared.
                if (!TextUtils.isEmpty(binding.et.getText())) {
                    IMData.Mess im = new IMData.Mess("0", "1", MyAPP.getMyAPP().userInfo.getData().getHead_img(), MyAPP.X_Authorization, userID, binding.et.getText().toString(), "今天00:00", "e", false);
                    im.setMode("send");
                    if (!client.isOpen()) {
                        ToastUtils.onWarnShowToast("连接已断开，发送失败");
                        return;
                    }
                    list.add(im);

                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (client.isOpen()) {
                                LogUtils.e(gson.toJson(im));
                                client.send(gson.toJson(im));
                            }
                        }
                    });
                    thread.start();
                    imAdapter.notifyDataSetChanged();
                    closeKeybord(requireActivity());
                    binding.et.setText(null);
                    linearLayoutManager.scrollToPositionWithOffset(imAdapter.getItemCount() - 1, 0);
                }

            }
        });
        binding.file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 99 passed here is the request code that onActivityResult checks before it
                // handles picked photos.
                selectPhoto(IMFragment.this, 9, 99);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling to refresh turns off bottom scrolling for every later "list" reply.
                isZuixian = false;
                if (list.size() != 0) {
                    // The id of the oldest loaded message, at the head of the list, is the cursor
                    // for the next older page. With an empty list no request is sent.
                    String id = list.get(0).getId();
                    IMData.Mess im = new IMData.Mess(id, "1", MyAPP.getMyAPP().userInfo.getData().getHead_img(), MyAPP.X_Authorization, userID, binding.et.getText().toString(), "今天00:00", "e", false);
                    im.setMode("list");
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (client.isOpen()) {
                                client.send(gson.toJson(im));
                            }
                        }
                    });
                    thread.start();
                    // The spinner is stopped as soon as the request thread starts, without waiting
                    // for the reply broadcast.
                    refreshLayout.finishRefresh(true);
                }
            }
        });
        binding.handFanhui.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the receiver was never registered with this activity, unregisterReceiver throws
        // IllegalArgumentException; it is caught so that the static field is still cleared.
        if (broadcastReceiver2 != null) {
            try {
                requireActivity().unregisterReceiver(broadcastReceiver2);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        broadcastReceiver2 = null;
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view in the window
     * has focus.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager 设置RecyclerView对应的manager
     * @param mRv     当前的RecyclerView
     * @param n       要跳转的位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRv, int n) {
        // Three cases. If n is above the visible range, scrollToPosition brings it into view. If n
        // is visible, the view scrolls by its child's top so that it reaches the top, for example
        // first = 5 and n = 8 use child 3. If n is below the visible range, scrollToPosition is
        // used again.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            mRv.scrollToPosition(n);
        }
    }

    private MyIMSocket myIMSocket;
    private static MyBroadcastReceiver broadcastReceiver2;


    /**
     * Uploads one image file as the multipart part "image[]". On success, the first entry of the
     * response data becomes the text of a type "3" chat message.
     */
    private void fileByte(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image[]", file.getName(), requestFile);
        Call<IMGUData> communityHtmlOneCall = MyAPP.getHttpNetaddress().myIMFile(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, body);
        communityHtmlOneCall.enqueue(new Callback<IMGUData>() {
            @Override
            public void onResponse(Call<IMGUData> call, Response<IMGUData> response) {
                // Retrofit gives a null body for non-2xx responses. In that case the error body is
                // parsed as ErrorBody JSON and its message is shown as a warning.
                if (response.body() != null) {
                    LogUtils.e("---------------");
                    IMData.Mess im = new IMData.Mess("0", "3", MyAPP.getMyAPP().userInfo.getData().getHead_img(), MyAPP.X_Authorization, userID, response.body().getData().get(0), "今天00:00", "e", false);
                    im.setMode("send");
                    if (!client.isOpen()) {
                        ToastUtils.onWarnShowToast("连接已断开，发送失败");
                        return;
                    }

                    // Unlike a text message, an uploaded image is added to the list only after
                    // client.send returns, and it is added on the UI thread.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (client.isOpen()) {
                                client.send(gson.toJson(im));
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        list.add(im);
                                        imAdapter.notifyDataSetChanged();
                                        linearLayoutManager.scrollToPositionWithOffset(imAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                                    }
                                });
                            }
                        }
                    });
                    thread.start();

                } else {
                    String s = null;
                    try {
                        s = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());

                        ToastUtils.onWarnShowToast(errorBody.getMessage());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<IMGUData> call, Throwable t) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 99 that carry data are handled. The picked Uris go to
        // FileCompressionTool, and the callback uploads whatever file it is given.
        if (requestCode == 99 && data != null) {
            List<Uri> pathList = Matisse.obtainResult(data);

            new FileCompressionTool(requireActivity(), pathList, (file) -> {
                fileByte(file);
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
