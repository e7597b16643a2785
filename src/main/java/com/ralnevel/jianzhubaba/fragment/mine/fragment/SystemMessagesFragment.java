/*
 * Shows the signed-in user's system messages in a list with pull-to-refresh and
 * scroll-to-load-more. Each request first installs a callback on the shared OkHttpLogger
 * singleton, which reports the server's status code (and JSON body when there is one) into mcode,
 * and then enqueues the Retrofit call. The Retrofit onResponse handlers do not inspect the HTTP
 * response themselves; they branch on mcode as last written by that logger callback. Page size
 * lives in num, which refresh and the first load reset to 10 and load-more grows.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.stetho.common.LogUtil;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SystemMessagesAdapter;
import com.ralnevel.jianzhubaba.data.MessageList;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentMineSystemMessagesBinding;
import com.ralnevel.jianzhubaba.http.OkHttpLogger;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;
import com.ralnevel.mimilibrary.utils.SnackbarUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemMessagesFragment extends Fragment {

    /**
     * Inflated in onCreateView; every view access below goes through it.
     */
    FragmentMineSystemMessagesBinding binding;

    /**
     * Last status code reported by the logger callback. It starts empty, so any equals("200")
     * check made before a callback has run is false.
     */
    String mcode = "";

    /**
     * Item count handed to the adapter; reset to 10 on a successful first load or refresh and
     * raised by 10 per successful load-more.
     */
    int num = 10;
    SystemMessagesAdapter systemMessagesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMineSystemMessagesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and listeners must exist before data() so its success path has an adapter to
        // notify.
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initView() {
        // The loading view stays visible until a response or failure arrives; if there is no auth
        // token, data() sends nothing and it is never hidden.
        binding.loading.setVisibility(View.VISIBLE);
        binding.pageError.setVisibility(View.GONE);

        // The adapter receives the value num holds at this moment, which is 10.
        systemMessagesAdapter = new SystemMessagesAdapter(requireActivity(), num);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(systemMessagesAdapter);

        binding.srl.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);

        binding.srl.setOnRefreshListener(() -> {
            // Without an auth token the refresh sends no request, so the refresh spinner is not
            // stopped by this listener.
            if (!TextUtils.isEmpty(MyAPP.X_Authorization)) {
                Call<UserInfo> data = MyAPP.
                        getHttpNetaddress().
                        myUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From);

                // Registered before enqueue, replacing whatever callback the previous request
                // installed on the singleton.
                OkHttpLogger.getInstance().setMsgCallBack(new OkHttpLogger.MsgCallBack() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void huidiao(String code, JSONObject json) {
                        requireActivity().runOnUiThread(() -> {
                            // Both logger paths stop the spinner, so it clears whether the code is
                            // 200 or not; onFailure does not touch it.
                            binding.srl.setRefreshing(false);
                            mcode = code;
                            if (mcode.equals("200")) {
                            }
                        });
                    }

                    @Override
                    public void huidiao(String code) {
                        requireActivity().runOnUiThread(() -> {
                            binding.srl.setRefreshing(false);
                            mcode = code;
                            SnackbarUtils.Short(binding.gen, code + "服务器开小差去了").gravityFrameLayout(Gravity.TOP).show();
                        });
                    }
                });

                data.enqueue(new Callback<UserInfo>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                        // Relies on mcode already set by the logger callback; a non-200 code
                        // leaves num and the list unchanged.
                        if (mcode.equals("200")) {
                            num = 10;
                            systemMessagesAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {

                    }
                });
            }
        });

        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onLoadMore() {
                // Load state 0 is set before the token check, so with no token the adapter is left
                // in state 0.
                systemMessagesAdapter.setLoadState(0);
                if (!TextUtils.isEmpty(MyAPP.X_Authorization)) {
                    Call<UserInfo> data = MyAPP.
                            getHttpNetaddress().
                            myUserInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_From);
                    OkHttpLogger.getInstance().setMsgCallBack(new OkHttpLogger.MsgCallBack() {
                        @Override
                        public void huidiao(String code, JSONObject json) {
                            requireActivity().runOnUiThread(() -> {
                                mcode = code;
                                // Only a non-200 code resets the load state here; the 200 case is
                                // settled in onResponse below.
                                if (!mcode.equals("200")) {
                                    systemMessagesAdapter.setLoadState(1);
                                }
                            });
                        }

                        @Override
                        public void huidiao(String code) {
                            requireActivity().runOnUiThread(() -> {
                                mcode = code;
                                SnackbarUtils.Short(binding.gen, code + "服务器开小差去了").gravityFrameLayout(Gravity.TOP).show();
                                // Unlike the other handlers, a failed code during load-more swaps
                                // the whole page to the error view.
                                binding.loading.setVisibility(View.GONE);
                                binding.pageError.setVisibility(View.VISIBLE);
                            });

                        }
                    });

                    data.enqueue(new Callback<UserInfo>() {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                            if (mcode.equals("200")) {
                                // Growth stops once num passes 50: starting at 10, five loads take
                                // it to 60, and the next load at 60 sets state 2 instead.
                                if (num <= 50) {
                                    num = num + 10;
                                    systemMessagesAdapter.setLoadState(1);
                                } else {
                                    systemMessagesAdapter.setLoadState(2);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserInfo> call, Throwable t) {
                            // A transport failure keeps num unchanged and returns the adapter to
                            // state 1 so another scroll can retry.
                            SnackbarUtils.Short(binding.gen, "请检查你的网络！").gravityFrameLayout(Gravity.TOP).show();
                            systemMessagesAdapter.setLoadState(1);
                        }
                    });
                }
            }
        });
    }

    protected void data() {
        if (!TextUtils.isEmpty(MyAPP.X_Authorization)) {
            Call<MessageList> data = MyAPP.
                    getHttpNetaddress()
                    .myMessageList(MyAPP.X_Authorization, MyAPP.X_Authorization_From);

            // Guards against the fragment being detached, since this callback runs on a background
            // thread and may arrive after the view is gone.
            OkHttpLogger.getInstance().setMsgCallBack(new OkHttpLogger.MsgCallBack() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void huidiao(String code, JSONObject json) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        // getView() is null after onDestroyView, when binding must not be used.
                        if (getView() == null) {
                            return;
                        }
                        mcode = code;
                        if (!mcode.equals("200")) {
                            String msg = "数据解析错误";
                            try {
                                // The server's own message replaces the default text; if the key
                                // is missing, the JSONException is logged and the default is
                                // shown.
                                msg = json.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SnackbarUtils.Short(binding.gen, msg).gravityFrameLayout(Gravity.TOP).show();
                        }
                    });
                }

                @Override
                public void huidiao(String code) {
                    requireActivity().runOnUiThread(() -> {
                        mcode = code;
                        SnackbarUtils.Short(binding.gen, code+"服务器开小差去了").gravityFrameLayout(Gravity.TOP).show();
                    });
                }
            });

            data.enqueue(new Callback<MessageList>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onResponse(Call<MessageList> call, Response<MessageList> response) {
                    // Success needs both a 200 code from the logger and non-null data; anything
                    // else falls through to the empty-message page.
                    if (mcode.equals("200") && response.body().getData() != null) {
                        binding.loading.setVisibility(View.GONE);
                        num = 10;
                        LogUtil.e("----------"+num);
                        systemMessagesAdapter.notifyDataSetChanged();
                    }else {
                        binding.loading.setVisibility(View.GONE);
                        binding.pageError.setVisibility(View.VISIBLE);
                        // The same page-error view is used here to show that there are no
                        // messages.
                        binding.errorMsg.setText("当前暂无消息");
                    }
                }

                @Override
                public void onFailure(Call<MessageList> call, Throwable t) {
                    // On a network failure only the loading view is hidden; the error page stays
                    // hidden, so the list area is left blank.
                    binding.loading.setVisibility(View.GONE);
                    SnackbarUtils.Short(binding.gen,"请检查你的网络！").gravityFrameLayout(Gravity.TOP).show();

                }
            });
        }
    }
}
