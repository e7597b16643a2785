/*
 * Shows one building circle, picked by the "id" argument: a collapsing header with the circle's
 * details, a strip of member avatars, a join/leave button, and two tabbed post lists.
 * onViewCreated wires the views and child fragments, then calls quanzi to fetch the circle info,
 * and jiazai copies that result into the header. The two CirclePostFragment children share one
 * container and are switched by hiding one and showing or adding the other, so currentFragment
 * must always be the visible child. The join button goes through onClick, which sends an add or
 * delete request and updates the button's label and colour from the reply.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.AddDelCircle;
import com.ralnevel.jianzhubaba.data.CircleInfo;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentCircleDetailsBinding;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircleDetailsFragment extends BaseFragmentTitle implements View.OnClickListener {
    private FragmentCircleDetailsBinding binding;
    private FragmentManager fragmentManager;
    /**
     * The child that is visible in R.id.fragment; addFragment hides it before showing the next
     * one, so it must always match what is on screen.
     */
    private Fragment currentFragment;
    private String[] titles = {"最热", "最新"};
    private String id;
    private CircleDetailsIconAdapter circleDetailsIconAdapter;
    /**
     * Shared by reference with circleDetailsIconAdapter, so quanzi fills this list and then
     * notifies the adapter rather than handing it a new list.
     */
    private List<CircleDetailsData.IconData> icons;
    private CircleInfo.DataBean data;
    private CircleDetailsData circleDetailsData;
    /**
     * Index 0 is the hot list (is_hot "1") and index 1 the newest list (is_hot "2"); each index
     * matches a tab position and the fragment tag "" + index.
     */
    private ArrayList<Fragment> fragments;
    /**
     * The fragment's own arguments bundle. The click handlers reuse it, so every launched page
     * also gets the circle "id" along with the "fragment" class name.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * Stays null until quanzi has a successful reply, so publishing before the info loads passes a
     * null circle id.
     */
    private String quanzi_id;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCircleDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = getArguments();
        id = bundle.getString("id");
        // The toolbar is shrunk to exactly the status bar height. The content row llToolbar is
        // padded down by the same amount so it sits below the status bar.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        int h = layoutParams.height + StatusBarTool.getStatusBarHeight(requireActivity());
        layoutParams.height = StatusBarTool.getStatusBarHeight(requireActivity());
        binding.toolbar.setLayoutParams(layoutParams);

        binding.llToolbar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        icons = new ArrayList<>();

        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        circleDetailsIconAdapter = new CircleDetailsIconAdapter(requireActivity(), icons);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(circleDetailsIconAdapter);

        // Tapping the avatar strip and tapping the member count both open MyBaseFragmentActivity;
        // the target page's class name goes under "fragment" in the reused bundle.
        circleDetailsIconAdapter.setOnClick(() -> {
            bundle.putString("fragment", TopFragment.class.getName());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
        binding.renshu.setOnClickListener(view1 -> {
            bundle.putString("fragment", MembersOfTheCircleFragment.class.getName());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });

        // Alpha is the fraction of the app bar scroll range already collapsed. With a range of 300
        // and an offset of -150 it is 0.5, so the toolbar fades in as the header clHand fades out.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            float alpha = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange());
            binding.llToolbar.setAlpha(alpha);
            binding.toolbar.setAlpha(alpha);
            binding.clHand.setAlpha(1 - alpha);
        });

        binding.fanhui.setOnClickListener(this);
        binding.addJoin.setOnClickListener(this);

        fragmentManager = getChildFragmentManager();

        // Fragments are built before the restore loop below, which may swap them for instances the
        // child manager kept across recreation.
        isitFragment();
        for (int i = 0; i < titles.length; i++) {
            binding.tablaout.addTab(binding.tablaout.newTab().setText(titles[i]));
        }
        // After recreation the child manager already holds fragments tagged "0" and "1". Reusing
        // them stops a second copy being added into the same container.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag("" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        // The newest list (tab 1) opens first. Any restored hot list is hidden in the same
        // transaction, so only one child is visible.
        currentFragment = fragments.get(1);
        FragmentTransaction initTransaction = fragmentManager.beginTransaction();
        if (fragments.get(0).isAdded()) {
            initTransaction.hide(fragments.get(0));
        }
        if (currentFragment.isAdded()) {
            initTransaction.show(currentFragment);
        } else {
            initTransaction.add(R.id.fragment, currentFragment, "1");
        }
        initTransaction.commit();
        // Selecting tab 1 before the listener is registered means this initial selection does not
        // run addFragment a second time.
        binding.tablaout.getTabAt(1).select();
        binding.tablaout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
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

        binding.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Loads the circle info asynchronously; the header, avatars and join state stay unset
        // until the reply arrives.
        quanzi(id);

        binding.issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing is allowed only when the join button is checked, that is, when the
                // user has joined this circle.
                if (binding.addJoin.isChecked()) {
                    bundle.putString("fragment", PublishFragment.class.getName());
                    bundle.putString("quanzi_id", quanzi_id);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "请先加入圈子");
                }
            }
        });
        pageTitle = PageTitleBean.QzxqFra;
    }

    /**
     * Builds fresh post lists for this circle. Both use type "1" and the same id, and differ only
     * in is_hot, "1" for the hot tab and "2" for the newest tab.
     */
    void isitFragment() {
        fragments = new ArrayList<>();

        CirclePostFragment circlePostFragment = new CirclePostFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("type", "1");
        bundle0.putString("id", id);
        bundle0.putString("is_hot", "1");
        circlePostFragment.setArguments(bundle0);
        fragments.add(circlePostFragment);

        CirclePostFragment circlePostFragment2 = new CirclePostFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "1");
        bundle2.putString("id", id);
        bundle2.putString("is_hot", "2");
        circlePostFragment2.setArguments(bundle2);
        fragments.add(circlePostFragment2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                requireActivity().onBackPressed();
                break;
            // Requires a login. A checked button sends action "1", which the success toast reports
            // as joining; an unchecked button sends "2", reported as leaving.
            case R.id.add_join:
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (binding.addJoin.isChecked()) {
                        Call<AddDelCircle> addDelCircleCall = MyAPP.getHttpNetaddress().myAddDelCircle(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", id);
                        addDelCircleCall.enqueue(new Callback<AddDelCircle>() {
                            @Override
                            public void onResponse(Call<AddDelCircle> call, Response<AddDelCircle> response) {
                                // The reply can arrive after the view is destroyed; returning
                                // early keeps it from touching binding or requireActivity on a
                                // detached fragment.
                                if (!isAdded() || getView() == null) {
                                    return;
                                }
                                // Any non-null body counts as success. Otherwise the error JSON
                                // goes to ErrorUtil and the button is reset to not joined, undoing
                                // the user's toggle.
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "加入成功！");
                                    binding.addJoin.setChecked(true);
                                    binding.addJoin.setText("已加入");
                                    binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black_26));
                                } else {
                                    try {
                                        String json = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), json);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    binding.addJoin.setChecked(false);
                                    binding.addJoin.setText("+加入圈子");
                                    binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black));
                                }
                            }

                            @Override
                            public void onFailure(Call<AddDelCircle> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                // A network failure only shows a toast, so the button keeps the
                                // state the user toggled it to.
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    } else {
                        Call<AddDelCircle> addDelCircleCall = MyAPP.getHttpNetaddress().myAddDelCircle(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", id);
                        addDelCircleCall.enqueue(new Callback<AddDelCircle>() {
                            @Override
                            public void onResponse(Call<AddDelCircle> call, Response<AddDelCircle> response) {
                                if (!isAdded() || getView() == null) {
                                    return;
                                }
                                if (response.body() != null) {
                                    MyToast.getInstance().PromptMessage(requireActivity(), "退出成功！");
                                    binding.addJoin.setChecked(false);
                                    binding.addJoin.setText("+加入圈子");
                                    binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black));
                                } else {
                                    try {
                                        String json = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), json);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // A failed leave request puts the button back to joined, with
                                    // the joined label and black_26 colour.
                                    binding.addJoin.setChecked(true);
                                    binding.addJoin.setText("已加入");
                                    binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black_26));
                                }
                            }

                            @Override
                            public void onFailure(Call<AddDelCircle> call, Throwable t) {
                                if (!isAdded()) {
                                    return;
                                }
                                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            }
                        });
                    }

                } else {
                    // Without a login the button is forced back to unchecked so it never looks
                    // joined.
                    binding.addJoin.setChecked(false);
                    MyToast.getInstance().hintMessage(requireActivity(), "请先登录");
                }
                break;
        }
    }

    /**
     * 使用fragment
     *
     * @param currentIndex 需要显示的指针、
     */
    public void addFragment(int currentIndex) {
        // Hides whatever is visible, then adds the target under tag "" + currentIndex the first
        // time or shows it later. That tag is what the restore loop in onViewCreated searches for.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {
            fragmentTransaction.hide(currentFragment)
                    .add(R.id.fragment, fragments.get(currentIndex), "" + currentIndex);
        } else {
            fragmentTransaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        // Updated before commit so the next switch hides this fragment.
        currentFragment = fragments.get(currentIndex);
        fragmentTransaction.commit();
    }

    /**
     * Fills the header from an already loaded CircleDetailsData. The same image is used for both
     * the blurred background bg and the logo img.
     */
    void jiazai(CircleDetailsData data) {
        ImageShow.showImgLogo2(data.getImg(), requireActivity(), binding.bg);
        ImageShow.showImgLogo2(data.getImg(), requireActivity(), binding.img);
        binding.tit.setText(data.getTitle());
        binding.quanzhu.setText("圈主：" + data.getCreat_user_name());
        binding.tiezi.setText(data.getPosts());
        binding.jianjie.setText(data.getIntro());
        // The server's join flag sets the checked state, and that state then picks the label and
        // colour, "已加入" in black_26 or "+加入圈子" in black.
        binding.addJoin.setChecked(data.isJoin());
        if (binding.addJoin.isChecked()) {
            binding.addJoin.setText("已加入");
            binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black_26));
        } else {
            binding.addJoin.setText("+加入圈子");
            binding.addJoin.setTextColor(requireActivity().getResources().getColor(R.color.black));
        }
        binding.renshu.setText(data.getPopulation());
    }

    /**
     * Requests the circle info with the app's auth headers. On success it builds circleDetailsData
     * and quanzi_id, then renders through jiazai.
     */
    void quanzi(String id) {
        Call<CircleInfo> circleInfoCall = MyAPP.getHttpNetaddress().myCircleInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id);
        circleInfoCall.enqueue(new Callback<CircleInfo>() {
            @Override
            public void onResponse(Call<CircleInfo> call, Response<CircleInfo> response) {
                if (!isAdded() || getView() == null) {
                    return;
                }
                if (response.body() != null) {
                    binding.llMsg.setVisibility(View.GONE);
                    data = response.body().getData();
                    CircleInfo.DataBean dataBean = response.body().getData();
                    List<String> user_img = dataBean.getUser_image();
                    // Each member image URL becomes one avatar entry with an empty first field.
                    // The adapter is notified once after the loop.
                    for (String a : user_img) {
                        icons.add(new CircleDetailsData.IconData("", a));
                    }
                    circleDetailsIconAdapter.notifyDataSetChanged();
                    // The counts and intro are passed through as returned; the shared icons list
                    // goes in too, so the model and the adapter refer to the same list.
                    circleDetailsData = new CircleDetailsData(data.getId() + "", data.getImage(), data.getName(), data.getClicre_list_count(), data.getInfo(), data.getUser_count_count(), data.isIs_add(), icons, data.getCreat_user_name());
                    quanzi_id = data.getId() + "";
                    jiazai(circleDetailsData);
                } else {
                    // On an error reply the message view shows "暂无数据" in place of the circle
                    // details.
                    try {
                        String json = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(json, new TypeToken<ErrorBody>() {
                        }.getType());
                        binding.tvMsg.setText("暂无数据");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircleInfo> call, Throwable t) {
                // Unlike the join callbacks, this failure path also checks getView, because it
                // writes to binding.tvMsg.
                if (!isAdded() || getView() == null) {
                    return;
                }
                binding.tvMsg.setText("暂无数据");
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }
}
