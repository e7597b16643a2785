/*
 * Shows a page of recruitment listings with pull-to-refresh and two filter buttons, one for
 * occupation and one for region. When the view is created it reads the cached dropdown data from
 * the application object, wires the refresh and click listeners, and requests page one with no
 * filters. Each request first registers a logger callback that stores the HTTP status code in
 * mcode; the Retrofit response handler then checks that code to stop the spinner and hide the
 * loading view. The occupation popup lists parent categories and their children, and picking
 * either one stores its code in work_type and reloads page one.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * 这是项目合作招人
 */
public class TheProjectToHireFragment extends Fragment implements View.OnClickListener {

    private FragemntServiceTheprojectteamBinding binding;
    private List<TheDrop.DataBean.JobCatergoryBean> job_catergory;
    /**
     * Status code string set by the logger callback; onResponse compares it to "200", so it relies
     * on that callback having run before the Retrofit response arrives.
     */
    private String mcode;
    private TheDrop theDrop;
    /**
     * Occupation popup, assigned in isShowTypeOfWork before the child click callback that
     * dismisses it can run.
     */
    private PopupWindow window;
    /**
     * Current filters; null means no filter, and pull-to-refresh and every popup selection reuse
     * them.
     */
    private String work_type=null;
    private String city=null;
    /**
     * Only the first load uses this; refresh and popup selections pass "1" directly.
     */
    private String page = "1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here because the fragment manager attaches the returned
        // root.
        binding=FragemntServiceTheprojectteamBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs first so that theDrop and job_catergory are filled before data() wires the
        // click listeners that read them.
        initView();
        data();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initView() {
        // getData() is called on this result, so the dropdown data must already be cached in the
        // application object before this view is built.
        theDrop= MyAPP.getMyAPP().getTheDrop();
        job_catergory = theDrop.getData().getJob_catergory();

        //设置下拉进度的背景颜色，默认白色
        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        //下拉刷新
        binding.srl.setOnRefreshListener(() -> init(work_type,city,"1"));
    }

    protected void data() {
        // First load has no occupation or region filter.
        init(null,null,page);
        binding.issue.setOnClickListener(this);
        binding.clOccupation.setOnClickListener(this);
        binding.clRegion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cl_occupation://职业
                isShowTypeOfWork(binding.occupation,job_catergory);
                break;
            case R.id.cl_region://地区
                isShowcity(binding.region, MyAPP.getMyAPP().getList());
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same name; the callback is set before enqueue so
     * that it is in place when the logger reports this call.
     */
    void init(String work_type,String city,String page){
        Call<Recruit> recruitCall = MyAPP.getHttpNetaddress().myRecruit(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                "1", work_type, city, page);
        // Replaces the logger's single callback, so only the most recent init receives status
        // messages.
        OkHttpLogger.getInstance().setMsgCallBack(new OkHttpLogger.MsgCallBack() {
            @Override
            public void huidiao(String s, JSONObject jsonObject) {
                Activity activity = getActivity();
                // Skips the UI work when the fragment is no longer attached to an activity.
                if (activity == null) return;
                // The logger may report off the main thread, so view changes are posted to the UI
                // thread.
                activity.runOnUiThread(() -> {
                    mcode=s;
                    // Non-200 codes stop the spinner here because onResponse only handles "200".
                    if (!mcode.equals("200")) {
                        binding.srl.setRefreshing(false);
                        binding.loading.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void huidiao(String s) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    binding.srl.setRefreshing(false);
                    mcode=s;
                    SnackbarUtils.Short(binding.gen,s+"服务器开小差去了")
                            .gravityFrameLayout(Gravity.TOP)
                            .show();
                });
            }
        });
        recruitCall.enqueue(new Callback<Recruit>() {
            @Override
            public void onResponse(Call<Recruit> call, Response<Recruit> response) {
                // Only a 200 recorded by the logger hides the spinner and loading view here.
                if (mcode.equals("200")) {
                    binding.srl.setRefreshing(false);
                    binding.loading.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<Recruit> call, Throwable t) {
                // Reached when the request fails before any response, such as when there is no
                // network connection.
                binding.srl.setRefreshing(false);
                binding.loading.setVisibility(View.GONE);
                SnackbarUtils.Short(binding.gen,"请检查你的网络！")
                        .gravityFrameLayout(Gravity.TOP)
                        .show();
            }
        });
    }

    /**
     * 城市
     */
    private void isShowcity(TextView textView, List<MyCity> children) {
        // Turns the region arrow from 0 to 180 degrees over 250 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imgArea, "rotation", 0f, 180f);
        animator.setDuration(250);
        animator.start();
        // Inflated with no parent because the view is used as the content of a popup.
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_city, null, false);

        RecyclerView rv_province = inflate.findViewById(R.id.rv_province);//省
        RecyclerView rv_city = inflate.findViewById(R.id.rv_city);//市
    }

    /**
     * 职业
     */
    private void isShowTypeOfWork(TextView textView, List<TheDrop.DataBean.JobCatergoryBean> job_catergory) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imgOccupation, "rotation", 0f, 180f);
        animator.setDuration(250);
        animator.start();
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_city, null, false);

        RecyclerView rv_province = inflate.findViewById(R.id.rv_province);//父类
        RecyclerView rv_city = inflate.findViewById(R.id.rv_city);//子类

        LinearLayout ll = inflate.findViewById(R.id.ll);
        TypeOfWorkAdapter provinceAdapter = new TypeOfWorkAdapter(job_catergory);
        rv_province.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_province.setAdapter(provinceAdapter);

        //子类
        List<TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX> cityBeanList = new ArrayList<>();
        // Child list starts empty; a parent click fills cityBeanList in place, and
        // notifyDataSetChanged shows the new items.
        ChildrenAdapter cityAdapter = new ChildrenAdapter(cityBeanList);
        rv_city.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv_city.setAdapter(cityAdapter);


        // Parent click: swaps in that category's children, filters by its code, reloads page one
        // and shows its name on the label.
        provinceAdapter.setOnClickCallBack((holder, position, name,mcode) -> {
            //父类点击
            cityBeanList.clear();
            cityBeanList.addAll(job_catergory.get(position).getChildren());
            // The lambda's mcode shadows the field; concatenating with an empty string turns it
            // into the text sent as work_type.
            work_type = mcode + "";
            init(work_type,city,"1");
            cityAdapter.notifyDataSetChanged();
            textView.setText(name);
        });

        cityAdapter.setOnClickCallBack((holder, position, s,mcode) -> {
            //子类点击
            String shengfen = textView.getText().toString();
            textView.setText(shengfen + s);
            work_type = mcode + "";
            init(work_type,city,"1");
            // Dismissing the popup triggers the dismiss listener, which restores the alpha and the
            // arrow.
            window.dismiss();
        });

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
        // focusable.
        window = new PopupWindow(inflate, -1, -2, true);

        // The popup and its inner layout take three quarters of the screen height, so 1920 px
        // gives 1440 px.
        int height = requireActivity().getWindowManager().getDefaultDisplay().getHeight();
        int width = requireActivity().getWindowManager().getDefaultDisplay().getWidth();
        ll.setLayoutParams(new FrameLayout.LayoutParams(width, height*3/4));

        // 设置弹出窗体的高
        window.setHeight(height*3/4);

        // 设置背景颜色透明
        window.setBackgroundDrawable(requireActivity().getResources().getDrawable(R.color.lucency));

        // 点击非窗口区域是否消失
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setFocusable(true);
        // 显示弹窗

        window.showAsDropDown(textView, 0, 1);

        // Dims the page while the popup is open; the dismiss listener sets it back to 1.
        binding.gen.setAlpha(0.7f);
        window.setOnDismissListener(() -> {
            binding.gen.setAlpha(1f);


            // Turns the occupation arrow back from 180 to 0 degrees.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.imgOccupation, "rotation", 180f, 0f);
            animator1.setDuration(250);
            animator1.start();

        });
    }
}
