/*
 * Shows the conversation list. It reloads from the server each time the page resumes, and whenever
 * an "IM" broadcast reports a sent message. jiazai refills the same list the adapter was given, so
 * that list instance must be kept. Tapping a row opens the chat screen only while MyAPP.client is
 * open; otherwise an error toast is shown.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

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
import com.ralnevel.jianzhubaba.broadcasts.MyBroadcastReceiver;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.PrivateMessageData;
import com.ralnevel.jianzhubaba.databinding.FragmentMembersOfTheCircleBinding;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.IMFragment;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 私信：会话列表
 */
public class PrivateMessageFragment extends Fragment {

    private FragmentMembersOfTheCircleBinding binding;
    /**
     * Created once per view and shared with the adapter; it is never reassigned, only cleared and
     * refilled.
     */
    private List<PrivateMessageData.DataBean> data;
    private PrivateMessageAdapter privateMessageAdapter;
    private Intent intent;
    private MyBroadcastReceiver broadcastReceiver;

    public PrivateMessageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMembersOfTheCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //给根布局设置padding
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.title.setText("私信");
        // One Intent serves every tap; putExtra replaces the previous "bundle" extra, so no values
        // carry over from one chat to the next.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        data = new ArrayList<>();
        privateMessageAdapter = new PrivateMessageAdapter(requireActivity(), data);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(privateMessageAdapter);
        //进入聊天
        privateMessageAdapter.setHuiDiao(dataBean -> {
            if (MyAPP.client != null && MyAPP.client.isOpen()) {
                Bundle bundle = new Bundle();
                // The class name under "fragment" names IMFragment as the screen to open, and the
                // peer's id and nickname travel beside it.
                bundle.putString("fragment", IMFragment.class.getName());
                bundle.putString("userID", dataBean.getUser_id());
                bundle.putString("name", dataBean.getNickname());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            } else {
                MyToast.getInstance().errorMessage(requireActivity(), "500", "即时通讯服务器挂了，紧急抢修中");
            }
        });
        //收到新消息时刷新会话列表
        broadcastReceiver = new MyBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Reads the "message" extra as JSON; malformed text throws JSONException,
                    // which is caught below, and then no refresh happens.
                    JSONObject jsonObject = new JSONObject(intent.getStringExtra("message"));
                    // optString does not throw on a missing key, so a message without code or mode
                    // just fails the match.
                    if ("200".equals(jsonObject.optString("code")) && "send".equals(jsonObject.optString("mode"))) {
                        jiazai();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("IM");
        // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps; this registration is paired
        // with unregisterReceiver in onDestroyView.
        requireActivity().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        //从聊天页返回后未读数会变化，每次可见时刷新
        jiazai();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard and the reset stop a second unregister, which would throw
        // IllegalArgumentException.
        if (broadcastReceiver != null) {
            requireActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        binding = null;
    }

    /**
     * Fetches the whole conversation list in one call and replaces the rows shown; with no paging,
     * each call reloads everything.
     */
    private void jiazai() {
        Call<PrivateMessageData> call = MyAPP.getHttpNetaddress().myIMPlist(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        call.enqueue(new Callback<PrivateMessageData>() {
            @Override
            public void onResponse(Call<PrivateMessageData> call, Response<PrivateMessageData> response) {
                // Drops replies that arrive after the view is destroyed or the fragment is
                // detached, because binding and the fragment's resources would no longer be
                // usable.
                if (binding == null || !isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    // Clearing and then adding keeps the list the adapter holds; a null list from
                    // the server leaves the page empty instead of failing.
                    data.clear();
                    List<PrivateMessageData.DataBean> list = response.body().getData();
                    if (list != null) {
                        data.addAll(list);
                    }
                    privateMessageAdapter.notifyDataSetChanged();
                    if (data.size() == 0) {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无私信");
                    } else {
                        binding.llMsg.setVisibility(View.GONE);
                    }
                } else {
                    // Parses the error body into ErrorBody and shows its message in the
                    // placeholder; any read or parse failure is only logged, and the view stays as
                    // it was.
                    try {
                        String s = response.errorBody().string();
                        ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText(obj.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PrivateMessageData> call, Throwable t) {
                if (binding == null || !isAdded()) {
                    return;
                }
                // The rows already loaded are kept, and the placeholder is made visible with the
                // network message.
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }
}
