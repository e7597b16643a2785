/*
 * Shows a paged list of worker, team or project recruitment entries, chosen by the "currentIndex"
 * argument, with filters for work type and region. Each trigger sets page and index and then calls
 * P.jiaZai(): first load, pull-to-refresh, scrolling to the end, a filter pick or a successful
 * publish result. The fragment supplies the filters and page number through workType(),
 * province(), city() and page(), and receives rows through listData() and status through msg().
 * The city tree is fetched separately and kept in children for the region dialog. One shared
 * bundle and intent carry every launch, so keys put for one screen remain in later launches.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.data.ListData;
import com.ralnevel.jianzhubaba.data.MyCity;
import com.ralnevel.jianzhubaba.data.SecondaryDropDownData;
import com.ralnevel.jianzhubaba.databinding.FragmentPersonalRecruitmentListBinding;
import com.ralnevel.jianzhubaba.dialog.AreaDialog;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.dialog.CityDialog;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @说明: 个人招工或班组列表
 */
public class PersonalRecruitmentListFragment extends BaseFragmentTitle implements PersonalRecruitmentListIView, View.OnClickListener {

    private PersonalRecruitmentListPresenter P;
    private FragmentPersonalRecruitmentListBinding binding;
    /**
     * Holds the fragment's own arguments, which are reused and added to for every outgoing launch
     * rather than copied.
     */
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPersonalRecruitmentListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Expected to be 0, 1 or 2; it selects the title, page title, adapter type, detail screen and
     * publish screen, and any other value leaves the title unset.
     */
    private int currentIndex;

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Pads the top by the status bar height so the content starts below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(view1 -> requireActivity().onBackPressed());

        bundle = getArguments();
        // The arguments must be non-null or this throws; a missing "currentIndex" key reads as 0,
        // the worker list.
        currentIndex = bundle.getInt("currentIndex");
        switch (currentIndex) {
            case 0:
                binding.title.setText("找工人");
                pageTitle = PageTitleBean.ZgrListFra;
                break;
            case 1:
                binding.title.setText("找班组");
                pageTitle = PageTitleBean.ZbzListFra;
                break;
            case 2:
                binding.title.setText("项目招工");
                pageTitle = PageTitleBean.XmzgListFra;
                break;
        }
        // These lists must exist before the callbacks that fill them can run, because
        // workType(list) adds into list rather than replacing it.
        list = new ArrayList<>();
        children = new ArrayList<>();
        // A single intent aimed at the host activity; each launch overwrites its "bundle" extra
        // with the shared bundle.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        P = new PersonalRecruitmentListPresenter(this);

        binding.cl1.setOnClickListener(this);
        binding.cl3.setOnClickListener(this);
        binding.issue.setOnClickListener(this);

        listData = new ArrayList<>();
        listAdapter = new ListAdapter(requireActivity(), listData);
        listAdapter.setType(currentIndex);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(listAdapter);

        // Starts the city tree request with no parameter, so the region dialog has data by the
        // time it is opened.
        initCity(null);
        // A row tap puts the detail screen class, its title and the row id into the shared bundle,
        // then opens the host activity.
        listAdapter.setOnClickCallBack((dataBean, position) -> {
            switch (currentIndex) {
                case 0:
                    bundle.putString("fragment", ZgrDetailsFragment.class.getName());
                    bundle.putString("title", "工人简历");
                    bundle.putString("id", dataBean.getId());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    break;
                case 1:
                    bundle.putString("fragment", BzjlDetailsFragment.class.getName());
                    bundle.putString("title", "班组简历");
                    bundle.putString("id", dataBean.getId());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    break;
                case 2:
                    bundle.putString("fragment", XmzgDetailsFragment.class.getName());
                    bundle.putString("title", "招工信息");
                    bundle.putString("id", dataBean.getId());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    break;
            }

        });

        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Refreshing goes back to page 1 with index 0, so the rows that come back replace the list
        // instead of being appended.
        binding.srl.setOnRefreshListener(() -> {
            page = 1;
            index = 0;
            P.jiaZai();
        });

        // Reaching the end of the list asks for the next page with index 1, so its rows are
        // appended. For example, after page 1 has shown, scrolling down requests page 2 and adds
        // it below.
        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                page++;
                index = 1;
                P.jiaZai();
            }
        });
        // The first load uses page 1, index 0 and no filters.
        P.jiaZai();
    }

    private SeconDaryDropDownDialog seconDaryDropDownDialog;
    private CityDialog cityDialog;

    /**
     * Lets callers tell which of the three lists this instance shows.
     */
    @Override
    public int viewType() {
        return currentIndex;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private int[] location;
    private ArrayList list;

    @Override
    public void workType(ArrayList<SecondaryDropDownData> list) {
        // Refills the existing list object instead of reassigning it, so the reference later given
        // to the work type dialog stays the same.
        if (this.list != null) this.list.clear();
        this.list.addAll(list);
    }

    private void initCity(String par) {
        // Sends the two fixed "1" arguments and par; on failure nothing happens and children keeps
        // its previous contents.
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "1", par);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                // error responses carry no body
                if (response.body() != null) {
                    PersonalRecruitmentListFragment.this.children = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void msg(String code, String msg) {
        // Only code "200" stops the refresh spinner and hides the loading and error views. Code
        // "201" is only logged, and any other code is ignored, so the spinner keeps turning.
        switch (code) {
            case "200":
                binding.srl.setRefreshing(false);
                binding.loading.setVisibility(View.GONE);
                binding.pageError.setVisibility(View.GONE);
                break;
            case "201":
                LogUtils.e(msg);
                break;
        }
    }

    @Override
    public void myCity(List<MyCity> list) {

    }

    private ListAdapter listAdapter;
    private ArrayList<ListData> listData;
    /**
     * A null filter means no filter is sent; province and city hold ids as strings.
     */
    private String workType = null;
    private String province = null;
    private String city = null;
    /**
     * page is 1-based; index 0 means replace the rows and 1 means append them.
     */
    private int page = 1;
    private int index = 0;

    @Override
    public String workType() {
        return workType;
    }

    @Override
    public String province() {
        return province;
    }

    @Override
    public String city() {
        return city;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void listData(ArrayList<ListData> dataBeans) {
        // Both branches rebind the whole adapter. An empty result with index 0 clears the list,
        // while an empty result with index 1 leaves it unchanged.
        switch (index) {
            case 0:
                listData.clear();
                listData.addAll(dataBeans);
                listAdapter.notifyDataSetChanged();
                break;
            case 1:
                listData.addAll(dataBeans);
                listAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public String page() {
        // Sent as a decimal string, for example 2 becomes "2".
        return page + "";
    }

    private Intent intent;
    private List<City.DataBean> children = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.issue:
                // Publishing needs a logged-in user who has also passed verification. A verified
                // failure shows a toast, and no login offers a dialog that opens the login screen.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (PermissionsToDetect.getInstance().isYanZheng()) {
                        // Request codes 1, 2 and 3 match the three list types and are checked
                        // again in onActivityResult.
                        switch (currentIndex) {
                            case 0:
                                bundle.putString("fragment", FbZgrFragment.class.getName());
                                bundle.putString("tab", "工人简历");
                                bundle.putInt("currentIndex", currentIndex);
                                intent.putExtra("bundle", bundle);
                                startActivityForResult(intent, 1);
                                break;
                            case 1:
                                bundle.putString("fragment", FbBzjlFragment.class.getName());
                                bundle.putString("tab", "班组简历");
                                bundle.putInt("currentIndex", currentIndex);
                                intent.putExtra("bundle", bundle);
                                startActivityForResult(intent, 2);
                                break;
                            case 2:
                                bundle.putString("fragment", FbXmzgment.class.getName());
                                bundle.putString("tab", "招工简历");
                                // Blanks any "id" left in the shared bundle by an earlier row tap,
                                // so the publish screen does not receive a stale entry id.
                                bundle.putString("id", "");
                                bundle.putInt("currentIndex", currentIndex);
                                intent.putExtra("bundle", bundle);
                                startActivityForResult(intent, 3);
                                break;
                        }
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), requireActivity().getResources().getString(R.string.noyanzheng));
                    }
                } else {
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle result) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
            case R.id.cl_1:
                // Places the dropdown just under the list's top edge. For example, with the list
                // top at 300 px on screen and a 72 px status bar, Y becomes 228.
                location = new int[2];
                binding.rv.getLocationOnScreen(location);
                seconDaryDropDownDialog = new SeconDaryDropDownDialog();
                seconDaryDropDownDialog.setCl(binding.view);
                seconDaryDropDownDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                seconDaryDropDownDialog.setArrayList(list);
                seconDaryDropDownDialog.setView(binding.imgCertificateType);
                seconDaryDropDownDialog.setTextView(binding.certificateType);
                seconDaryDropDownDialog.show(getChildFragmentManager(), SeconDaryDropDownDialog.class.getName());
                // Filters by the chosen name, not type_id, and reloads from page 1 with the rows
                // replaced.
                seconDaryDropDownDialog.setOnClickCallBack((type_id, name) -> {
                    workType = name;
                    page = 1;
                    index = 0;
                    P.jiaZai();
                });
                break;
            case R.id.cl_3:
                location = new int[2];
                binding.rv.getLocationOnScreen(location);
                // Receives children as it stands now, which is empty if the city request has not
                // yet returned or has failed.
                cityDialog = new CityDialog();
                cityDialog.setCl(binding.view);
                cityDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                cityDialog.setChildren(children);
                cityDialog.setView(binding.imgArea);
                cityDialog.setTextView(binding.area);
                cityDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                // The numeric ids are turned into strings, for example 5 becomes "5". Once set,
                // they return to null only after a successful publish.
                cityDialog.setOnClickCallBack((provinceName, cityName, provinceId, cityId) -> {
                    province = provinceId + "";
                    city = cityId + "";
                    page = 1;
                    index = 0;
                    P.jiaZai();
                });
                break;

        }

    }

    /**
     * Reads the platform's "status_bar_height" dimension in pixels; an identifier of 0 (not found)
     * makes getDimensionPixelSize throw Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private AreaDialog areaDialog;


    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from one of the three publish requests resets things: it clears every
        // filter, restores the filter labels, reloads page 1 as a replacement and scrolls to the
        // top.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 2 || requestCode == 3)) {
            page = 1;
            index = 0;
            workType = null;
            province = null;
            city = null;
            binding.certificateType.setText("工种");
            binding.area.setText("地区");
            P.jiaZai();
            binding.rv.scrollToPosition(0);
        }
    }
}
