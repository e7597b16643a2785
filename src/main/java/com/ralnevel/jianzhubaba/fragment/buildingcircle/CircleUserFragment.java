/*
 * Shows one user's circle profile: a collapsing header with avatar, nickname, counts and follow
 * controls, above two tabs that each host a CirclePostFragment. In onViewCreated, the screen first
 * decides whether the viewed user is the logged-in user, then builds the tab fragments, reattaches
 * any that were restored, and shows tab 0. It then wires the click handlers and calls jiazai to
 * fetch the profile. The follow state lives in is_follow and is shared by three controls (addJoin,
 * imgXiaoxi, tvGz), which all send requests through the single addfllowCall field. The arguments
 * bundle and one Intent are reused as extras for every screen launched from here.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseActivity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.GuanZhuSuccessEvent;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentUserCircleBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.listener.OnMyClickListener;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.LoginGoUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.liji.imagezoom.util.ImageZoom;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircleUserFragment extends Fragment {
    /**
     * Created in onCreateView and read by every click handler and network callback, so those
     * callbacks touch views only while this binding is current.
     */
    FragmentUserCircleBinding binding;
    /**
     * Holds the fragment arguments, and is also mutated and reused as the extras bundle for each
     * launched screen. Keys accumulate: after opening the fans list and then the circle list,
     * "login_type" is still "1" in the circle list's extras.
     */
    private Bundle bundle;
    /**
     * A single Intent to MyBaseFragmentActivity; each launch replaces its "bundle" extra before
     * starting it.
     */
    private Intent intent;
    private String userID;
    /**
     * The tab order here matches the indexes in fragments and the child tags "0" and "1" used by
     * addFragment and the restore loop.
     */
    private String[] titles = {"动态", "参与帖子"};
    /**
     * The child fragment now visible; addFragment hides it before showing the newly chosen tab.
     */
    private Fragment currentFragment;
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * "2" when the viewed userID equals the logged-in user's id, otherwise "1". It is sent to
     * jiazai and copied into both tab fragments' arguments.
     */
    private String login_type;
    /**
     * The nickname from the last successful jiazai response, passed to the chat screen; it stays
     * null until the profile loads.
     */
    private String name;
    /**
     * Both dialogs are created lazily, reused across clicks, and dismissed and cleared in
     * onDestroy.
     */
    private ConfirmMessageDialog loginDialog, confirmMessageDialog;
    /**
     * Set from the server in jiazai and after successful follow or unfollow responses; tvGz
     * decides between follow and unfollow from it.
     */
    private boolean is_follow = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentUserCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments holding a "userID" string; without arguments, getArguments returns
        // null and the next line throws.
        bundle = getArguments();
        userID = bundle.getString("userID");
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Shrinks the toolbar to the status bar height and pads llToolbar by the same amount, so
        // the toolbar content sits below the status bar.
        CollapsingToolbarLayout.LayoutParams para1 = (CollapsingToolbarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        int i = para1.height + StatusBarTool.getStatusBarHeight(requireActivity());
        para1.height = StatusBarTool.getStatusBarHeight(requireActivity());
        binding.toolbar.setLayoutParams(para1);
        binding.llToolbar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Fades the header with the collapse: progress = |offset| / totalScrollRange. With a range
        // of 400 and an offset of -100, progress is 0.25, so the toolbar is at 0.25 alpha and
        // clHand at 0.75; fully collapsed gives 1 and 0.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            float v = Math.abs(verticalOffset);
            float progress = (float) v / appBarLayout.getTotalScrollRange();
            binding.llToolbar.setAlpha(progress);
            binding.toolbar.setAlpha(progress);
            binding.clHand.setAlpha(1 - progress);
        });

        // Uses the child manager so the tab fragments belong to this fragment and are restored
        // along with it.
        fragmentManager = getChildFragmentManager();
        for (int i1 = 0; i1 < titles.length; i1++) {
            binding.tablaout.addTab(binding.tablaout.newTab().setText(titles[i1]));
        }
        if (MyAPP.userInfo != null) {
            // The logged-in id is turned into a string before comparing. Your own profile hides
            // tvGz, because following yourself is not offered. A logged-out viewer is treated like
            // any other visitor.
            if (userID.equals(MyAPP.userInfo.getData().getId() + "")) {
                login_type = "2";
                binding.tvGz.setVisibility(View.GONE);
            } else {
                login_type = "1";
                binding.tvGz.setVisibility(View.VISIBLE);
            }
        } else {
            login_type = "1";
            binding.tvGz.setVisibility(View.VISIBLE);
        }

        // Must run after login_type is set, because isitFragment copies login_type into both
        // children's arguments.
        isitFragment();
        // After recreation, the child manager already holds fragments tagged "0" and "1". Swapping
        // them into the list keeps a second copy from being added under the same tag.
        for (int i1 = 0; i1 < fragments.size(); i1++) {
            Fragment restored = fragmentManager.findFragmentByTag("" + i1);
            if (restored != null) {
                fragments.set(i1, restored);
            }
        }
        // Always opens on tab 0: a restored tab 1 is hidden, and tab 0 is shown if already added
        // or else added with tag "0".
        currentFragment = fragments.get(0);
        FragmentTransaction initTransaction = fragmentManager.beginTransaction();
        if (fragments.get(1).isAdded()) {
            initTransaction.hide(fragments.get(1));
        }
        if (currentFragment.isAdded()) {
            initTransaction.show(currentFragment);
        } else {
            initTransaction.add(R.id.fragment, currentFragment, "0");
        }
        initTransaction.commit();
        binding.tablaout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab position maps straight to the same index in fragments; reselecting a
                // tab does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        addFragment(0);
                        break;
                    case 1:
                        addFragment(1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        jiazai(userID, login_type);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        // The fans and following lists open the same FanListFragment and differ only in
        // login_type: "1" here, "2" for the following list below.
        binding.llFensi.setOnClickListener(v -> {
            bundle.putString("fragment", FanListFragment.class.getName());
            bundle.putString("fans_id", userID);
            bundle.putString("login_type", "1");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
        binding.llGuanzhu.setOnClickListener(v -> {
            bundle.putString("fragment", FanListFragment.class.getName());
            bundle.putString("fans_id", userID);
            bundle.putString("login_type", "2");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
        binding.llQuanzi.setOnClickListener(v -> {
            bundle.putString("fragment", UserCommunityFragment.class.getName());
            bundle.putString("fans_id", userID);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
        // addJoin is checkable, and the click has already toggled it when this runs. Checked now
        // means it was unfollowed, so a follow request ("1") is sent. Unchecked now means the user
        // was already following, so the check is restored and the chat opens instead of
        // unfollowing.
        binding.addJoin.setOnClickListener(v -> {
            if (PermissionsToDetect.getInstance().isLogin()) {
                if (binding.addJoin.isChecked()) {
                    // Cancels any pending follow call before the shared field is overwritten.
                    if (addfllowCall != null) {
                        addfllowCall.cancel();
                    }
                    addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", userID, "99");
                    addfllowCall.enqueue(new Callback<Addfllow>() {
                        @Override
                        public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                            // A null body means the request was not successful. The button is
                            // reverted to its unfollowed look and the server's error body is
                            // passed to ErrorUtil; an IOException while reading it is only
                            // printed.
                            if (response.body() != null) {
                                binding.addJoin.setText("发消息");
                                binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black));
                                binding.imgXiaoxi.setImageResource(R.drawable.ic_xianghuguanzhu);
                                is_follow = true;
                                // Keeps tvGz in step with addJoin after the follow succeeds.
                                setFllow(true);
                                MyToast.getInstance().PromptMessage(requireActivity(), "关注成功！");
                            } else {
                                binding.addJoin.setChecked(false);
                                binding.addJoin.setText("关注");
                                binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.white));
                                binding.imgXiaoxi.setImageResource(R.drawable.ic_xiaoxi);
                                try {
                                    String string = response.errorBody().string();
                                    ErrorUtil.getError(requireActivity(), string);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Addfllow> call, Throwable t) {
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        }
                    });
                } else {
                    binding.addJoin.setChecked(true);
                    binding.addJoin.setText("发消息");
                    binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black));
                    binding.imgXiaoxi.setImageResource(R.drawable.ic_xianghuguanzhu);
                    // Chat opens only when MyAPP.client exists and reports itself open; otherwise
                    // an error toast is shown and nothing is launched.
                    if (MyAPP.client != null && MyAPP.client.isOpen()) {
                        bundle.putString("fragment", IMFragment.class.getName());
                        bundle.putString("name", name);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        MyToast.getInstance().errorMessage(requireActivity(), "500", "即时通讯服务器挂了，紧急抢修中");
                    }
                }
            } else {
                MyToast.getInstance().hintMessage(requireActivity(), "请先登录");
            }
        });
        binding.imgXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    // When not following, this icon opens the chat and keeps the unfollowed
                    // styling. When following, it asks for confirmation and then sends an unfollow
                    // request ("2").
                    if (!binding.addJoin.isChecked()) {
                        binding.addJoin.setChecked(false);
                        binding.addJoin.setText("关注");
                        binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.white));
                        binding.imgXiaoxi.setImageResource(R.drawable.ic_xiaoxi);
                        if (MyAPP.client != null && MyAPP.client.isOpen()) {
                            bundle.putString("fragment", IMFragment.class.getName());
                            bundle.putString("name", name);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        } else {
                            MyToast.getInstance().errorMessage(requireActivity(), "500", "即时通讯服务器挂了，紧急抢修中");
                        }
                    } else {
                        if (confirmMessageDialog == null) {
                            confirmMessageDialog = new ConfirmMessageDialog();
                        }
                        confirmMessageDialog.setTitle("提示");
                        confirmMessageDialog.setMessage("确定不在关注此人？");
                        confirmMessageDialog.show(fragmentManager, ConfirmMessageDialog.class.getName());
                        confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                            @Override
                            public void succeed(Bundle bundle) {
                                if (addfllowCall != null) {
                                    addfllowCall.cancel();
                                }
                                addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", userID, "99");
                                addfllowCall.enqueue(new Callback<Addfllow>() {
                                    @Override
                                    public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                        // Success switches both controls to the unfollowed state.
                                        // On failure the followed state is kept, and the error
                                        // body is parsed as ErrorBody with Gson to show its
                                        // message; read or parse errors are only printed.
                                        if (response.body() != null) {
                                            binding.addJoin.setChecked(false);
                                            binding.addJoin.setText("关注");
                                            binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.white));
                                            binding.imgXiaoxi.setImageResource(R.drawable.ic_xiaoxi);
                                            is_follow = false;
                                            setFllow(false);
                                        } else {
                                            binding.addJoin.setChecked(true);
                                            binding.addJoin.setText("发消息");
                                            binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black));
                                            binding.imgXiaoxi.setImageResource(R.drawable.ic_xianghuguanzhu);
                                            try {
                                                String string = response.errorBody().string();
                                                Gson gson = new Gson();
                                                Type type = new TypeToken<ErrorBody>() {
                                                }.getType();
                                                ErrorBody fromJson = gson.fromJson(string, type);
                                                if (fromJson != null) {
                                                    MyToast.getInstance().errorMessage(requireActivity(), "", fromJson.getMessage());
                                                }
                                            } catch (IOException | JsonSyntaxException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Addfllow> call, Throwable t) {
                                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                                    }
                                });
                            }
                        });
                    }
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "请先登录");
                }
            }
        });

        // tvGz shows the login dialog when logged out. When following, it confirms and then calls
        // addFllow(false); otherwise it calls addFllow(true) directly.
        binding.tvGz.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClickClick(View v) {
                if (!PermissionsToDetect.getInstance().isLogin()) {
                    CircleUserFragment.this.login();
                    return;
                }

                if (is_follow) {
                    if (confirmMessageDialog == null) {
                        confirmMessageDialog = new ConfirmMessageDialog();
                    }
                    confirmMessageDialog.setTitle("提示");
                    confirmMessageDialog.setMessage("确定不在关注此人？");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            if (addfllowCall != null) {
                                addfllowCall.cancel();
                            }
                            // is_follow is read when the user confirms, not when the dialog was
                            // opened, so a state change in between flips the direction of the
                            // request.
                            addFllow(!is_follow);
                        }
                    });
                    confirmMessageDialog.show(fragmentManager, ConfirmMessageDialog.class.getName());
                } else {
                    addFllow(!is_follow);
                }
            }
        });
    }

    /**
     * circle_id receives the viewed userID. Both callbacks first check isAdded, because the
     * response can arrive after the fragment is detached, and requireActivity would then throw.
     */
    private void jiazai(String circle_id, String login_type) {
        Call<CircleUserinfo> circleUserinfoCall = MyAPP.getHttpNetaddress().myCircleUserinfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, circle_id, login_type);
        circleUserinfoCall.enqueue(new Callback<CircleUserinfo>() {
            @Override
            public void onResponse(Call<CircleUserinfo> call, Response<CircleUserinfo> response) {
                if (!isAdded()) {
                    return;
                }
                // A non-null body fills the header and hides llMsg. A null body leaves llMsg
                // visible and shows the no-data text in tvMsg.
                if (response.body() != null) {
                    binding.llMsg.setVisibility(View.GONE);
                    CircleUserinfo.DataBean dataBean = response.body().getData();
                    ImageShow.showImgCuoWu(dataBean.getHead_img(), requireActivity(), binding.img);
                    binding.img.setOnClickListener(v -> {
                        ImageZoom.show(requireActivity(), dataBean.getHead_img());
                    });

                    // The server's follow flag drives both addJoin's checked state and tvGz's
                    // styling.
                    is_follow = dataBean.isIs_follow();
                    binding.addJoin.setChecked(is_follow);
                    setFllow(is_follow);

                    name = dataBean.getNickname();
                    binding.tit.setText(dataBean.getNickname());
                    binding.tiezi.setText(dataBean.getSex());
                    binding.jianjie.setText(dataBean.getInfo());

                    // addJoin's text, color and the message icon follow its checked state: checked
                    // gets the message label with black text, unchecked gets the follow label with
                    // white text.
                    if (binding.addJoin.isChecked()) {
                        binding.addJoin.setText("发消息");
                        binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black));
                        binding.imgXiaoxi.setImageResource(R.drawable.ic_xianghuguanzhu);
                    } else {
                        binding.addJoin.setText("关注");
                        binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.white));
                        binding.imgXiaoxi.setImageResource(R.drawable.ic_xiaoxi);
                    }
                    // Numbers are concatenated into strings because setText(int) would look the
                    // value up as a string resource id.
                    binding.likeCount.setText("" + dataBean.getLike_count());
                    binding.blikeCount.setText("" + dataBean.getBlike_count());
                    binding.likesCount.setText("" + dataBean.getLikes_count());
                    binding.circleCount.setText("" + dataBean.getCircle_count());
                } else {
                    binding.tvMsg.setText("暂无数据");
                }
            }

            @Override
            public void onFailure(Call<CircleUserinfo> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                binding.tvMsg.setText("暂无数据");
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Shared by all three follow controls; each new request replaces it. The addJoin, imgXiaoxi
     * and tvGz-confirm paths cancel it first, but addFllow does not.
     */
    private Call<Addfllow> addfllowCall;//关注

    /**
     * isGz true sends "1" (follow) and false sends "2" (unfollow). On success it updates tvGz and
     * is_follow and posts GuanZhuSuccessEvent on the default EventBus. Unlike the addJoin paths,
     * it does not restyle addJoin or imgXiaoxi. On failure, the error body goes to ErrorUtil.
     */
    private void addFllow(boolean isGz) {
        addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, isGz ? "1" : "2", userID, "99");
        addfllowCall.enqueue(new Callback<Addfllow>() {
            @Override
            public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                if (response.body() != null) {
                    setFllow(isGz);
                    is_follow = isGz;
                    EventBus.getDefault().post(new GuanZhuSuccessEvent());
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
            public void onFailure(Call<Addfllow> call, Throwable t) {
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Followed shows grey #999999 text on shape_bg_f2f2f2_17; not followed shows white text on
     * shape_bg_ff5e5c_17.
     */
    private void setFllow(boolean isGz) {
        binding.tvGz.setText(isGz ? "已关注" : "关注");
        binding.tvGz.setTextColor(Color.parseColor(isGz ? "#999999" : "#FFFFFF"));
        binding.tvGz.setBackgroundResource(isGz ? R.drawable.shape_bg_f2f2f2_17 : R.drawable.shape_bg_ff5e5c_17);
    }

    /**
     * The dialog from LoginGoUtil is built once and reused, and it is shown through the child
     * fragment manager.
     */
    public void login() {
        if (loginDialog == null) {
            loginDialog = LoginGoUtil.login(requireActivity());
        }
        loginDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
    }

    //动态、参与帖子两个Fragment
    void isitFragment() {
        // Builds a fresh pair on each call. Both get type "2" and circle_id set to userID; genre
        // "1" goes to tab 0 and genre "2" to tab 1.
        fragments = new ArrayList<>();

        CirclePostFragment circlePostFragment = new CirclePostFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "2");
        bundle1.putString("genre", "1");
        bundle1.putString("login_type", login_type);
        bundle1.putString("circle_id", userID);
        circlePostFragment.setArguments(bundle1);
        fragments.add(circlePostFragment);

        CirclePostFragment circlePostFragment2 = new CirclePostFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        bundle2.putString("genre", "2");
        bundle2.putString("login_type", login_type);
        bundle2.putString("circle_id", userID);
        circlePostFragment2.setArguments(bundle2);
        fragments.add(circlePostFragment2);
    }

    /**
     * Hides the current child, then adds the chosen one with its index as the tag on first use, or
     * shows it if already added. The tag is what the restore loop in onViewCreated looks up.
     */
    public void addFragment(int currentIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {
            transaction.hide(currentFragment).add(R.id.fragment, fragments.get(currentIndex), "" + currentIndex);
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        // currentFragment is updated before the asynchronous commit runs, so the next tab switch
        // hides the right fragment.
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isShowToast is a static field on BaseActivity, so this writes app-wide state each time
        // the fragment returns to the foreground.
        BaseActivity.isShowToast = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses both dialogs and drops the references, so each dialog is created again on next
        // use.
        if (confirmMessageDialog != null) {
            confirmMessageDialog.dismiss();
            confirmMessageDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}
