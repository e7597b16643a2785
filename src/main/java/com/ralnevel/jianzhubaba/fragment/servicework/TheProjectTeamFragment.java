/*
 * Shows a pull-to-refresh screen that requests recruit data filtered by work type and city, with a
 * two-level popup for picking the work type. After the view is inflated, onViewCreated sets up
 * refresh and loads the first page with no filters, then wires the filter headers. Each request
 * goes through init, which registers a status-code callback with the shared OkHttpLogger before
 * enqueuing the Retrofit call. That callback stores the code in mcode, and onResponse reads it to
 * decide whether to stop the spinners. Choosing an item in the popup updates work_type and then
 * calls init again.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.ChildrenAdapter;
import com.ralnevel.jianzhubaba.adapter.TypeOfWorkAdapter;
import com.ralnevel.jianzhubaba.data.MyCity;
import com.ralnevel.jianzhubaba.data.Recruit;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragemntServiceTheprojectteamBinding;
import com.ralnevel.jianzhubaba.http.OkHttpLogger;
import com.ralnevel.mimilibrary.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TheProjectTeamFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read by every later method, so none of them may run before the view
     * exists.
     */
    private FragemntServiceTheprojectteamBinding binding;
    private TheDrop theDrop;
    private PopupWindow window;
    /**
     * Taken from the app-wide TheDrop data in initView, and used as the first-level list of the
     * work-type popup.
     */
    private List<TheDrop.DataBean.JobCatergoryBean> job_catergory;

    /**
     * The current filters, where null means unfiltered. Refresh and each popup pick pass them to
     * init, so a chosen filter stays in effect on refresh.
     */
    private String work_type = null;
    private String city = null;
    /**
     * Read only by the first load in data().
     */
    private String page = "1";
    /**
     * The latest status code reported through the OkHttpLogger callback. onResponse compares it
     * with "200".
     */
    private String mcode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragemntServiceTheprojectteamBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initView() {
        // If getTheDrop or getData returns null, the next line throws.
        theDrop = MyAPP.getMyAPP().getTheDrop();
        job_catergory = theDrop.getData().getJob_catergory();
        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // A refresh always asks for page "1" again, keeping the current filters.
        binding.srl.setOnRefreshListener(() -> {
            init(work_type, city, "1");
        });
    }

    protected void data() {
        init(null, null, page);
        binding.issue.setOnClickListener(this);
        binding.clOccupation.setOnClickListener(this);
        binding.clRegion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_occupation://职业
                isShowTypeOfWork(binding.occupation, job_catergory);
                break;
            case R.id.cl_region://地域
                isShowcity(binding.region, MyAPP.getMyAPP().getList());
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names. Callers pass the field values
     * themselves.
     */
    void init(String work_type, String city, String page) {
        Call<Recruit> recruitCall = MyAPP.getHttpNetaddress().myRecruit(
                MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                "1",
                work_type,
                city,
                page);
        // getInstance returns one shared logger, and each init call replaces its callback, so
        // codes reach the handler of the most recent request.
        OkHttpLogger.getInstance().setMsgCallBack(new OkHttpLogger.MsgCallBack() {
            @Override
            public void huidiao(String code, JSONObject json) {
                Activity activity = getActivity();
                // getActivity is null once the fragment is detached. Returning early skips the
                // view updates.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    mcode = code;
                    // Only non-200 codes end the spinners here. For example, "500" stops the
                    // refresh and hides loading, while "200" leaves that to onResponse.
                    if (!mcode.equals("200")) {
                        binding.srl.setRefreshing(false);
                        binding.loading.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void huidiao(String code) {
                Activity activity = getActivity();
                if (activity == null) return;
                // This variant also shows the code with a message at the top of the page.
                activity.runOnUiThread(() -> {
                    binding.srl.setRefreshing(false);
                    mcode = code;
                    SnackbarUtils.Short(binding.gen, code + "服务器开小差去了").gravityFrameLayout(Gravity.TOP).show();
                });
            }
        });
        recruitCall.enqueue(new Callback<Recruit>() {
            @Override
            public void onResponse(Call<Recruit> call, Response<Recruit> response) {
                // Depends on mcode having been set by the logger callback before this runs.
                if (mcode.equals("200")) {
                    binding.srl.setRefreshing(false);
                    binding.loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Recruit> call, Throwable t) {
                // On a transport failure, both spinners stop and the user is asked to check the
                // network.
                binding.srl.setRefreshing(false);
                binding.loading.setVisibility(View.GONE);
                SnackbarUtils.Short(binding.gen, "请检查你的网络！").gravityFrameLayout(Gravity.TOP).show();
            }
        });
    }

    private void isShowcity(TextView textView, List<MyCity> children) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imgArea,
                "rotation", 0.0f, 180.0f);
        animator.setDuration(250);
        animator.start();

        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_city, null, false);
        RecyclerView rv_province = contentView.findViewById(R.id.rv_province);
        RecyclerView rv_city = contentView.findViewById(R.id.rv_city);

    }

    /**
     * Rotates the occupation arrow, then opens a dropdown with two lists: categories from
     * job_catergory, and the children of the picked category. Picking a category fills the second
     * list, sets work_type to its id and reloads page 1. Picking a child appends its name to the
     * header, reloads with the child's id and closes the popup. Closing restores the page alpha
     * and rotates the arrow back.
     */
    private void isShowTypeOfWork(TextView textView, List<TheDrop.DataBean.JobCatergoryBean> job_catergory) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imgOccupation,
                "rotation", 0.0f, 180.0f);
        animator.setDuration(250);
        animator.start();
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_city, null, false);
        //初始化popup的视图
        //一级列表
        RecyclerView rv_province = contentView.findViewById(R.id.rv_province);
        //二级列表
        RecyclerView rv_city = contentView.findViewById(R.id.rv_city);
        //两级列表的线性布局
        LinearLayout ll = contentView.findViewById(R.id.ll);
        //给provinceRv设置适配器
        TypeOfWorkAdapter provinceAdapter = new TypeOfWorkAdapter(job_catergory);
        rv_province.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_province.setAdapter(provinceAdapter);

        // cityAdapter receives this same list object, which is then cleared and refilled in place
        // rather than replaced.
        List<TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX> children = new ArrayList<>();
        ChildrenAdapter cityAdapter = new ChildrenAdapter(children);
        rv_city.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_city.setAdapter(cityAdapter);
        //选中一级item时，刷新二级列表
        provinceAdapter.setOnClickCallBack((holder, position, s, id) -> {
                //刷新二级的adapter
            children.clear();
            // position indexes job_catergory, the same list shown by provinceAdapter.
            children.addAll(job_catergory.get(position).getChildren());
            // The numeric id becomes the filter string, so id 12 gives "12".
            work_type = id + "";
            init(work_type, city, "1");
            cityAdapter.notifyDataSetChanged();
            textView.setText(s);
        });
        cityAdapter.setOnClickCallBack((holder, position, s, id) -> {
            String shengfen = textView.getText().toString();
            // For example, header "A" plus child "B" gives "AB".
            textView.setText(shengfen + s);
            work_type = id + "";
            init(work_type, city, "1");
            // Dismissing fires the listener below, which undoes the dimming and the arrow
            // rotation.
            window.dismiss();
        });
        // The true flag makes the popup focusable, so a tap outside closes it.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int h = requireActivity().getWindowManager().getDefaultDisplay().getHeight();
        int w = requireActivity().getWindowManager().getDefaultDisplay().getWidth();
        //弹窗内容高度为屏幕高度的3/4
        ll.setLayoutParams(new FrameLayout.LayoutParams(w, h * 3 / 4));
        // The list area and the popup both use three quarters of the display height, for example
        // 1440 px on a 1920 px tall screen.
        window.setHeight((h * 3 / 4));
        window.setBackgroundDrawable(requireActivity().getResources().getDrawable(R.color.lucency));

        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setFocusable(true);
        // Drops down from the header, 1 px below it.
        window.showAsDropDown(textView, 0, 1);
        // Dims the page behind the popup until it is dismissed.
        binding.gen.setAlpha(0.7f);
        window.setOnDismissListener(() -> {
            binding.gen.setAlpha(1.0f);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.imgOccupation,
                    "rotation", 180.0f, 0.0f);
            animator1.setDuration(250);
            animator1.start();
        });
    }
}
