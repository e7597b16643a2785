/*
 * Shows a filterable list of labor resumes with swipe-to-refresh and a two-level occupation
 * picker. onViewCreated calls initView, which loads the cached dropdown data and wires the refresh
 * gesture. It then calls data, which requests page "1" and registers the click listeners. Each
 * request goes through init: it registers a status callback on the shared OkHttpLogger, which
 * writes the code into mcode and handles non-200 replies. It then enqueues the Retrofit call,
 * whose onResponse reads mcode to decide whether to stop the spinners. Choosing a category or
 * sub-category in the popup stores its id in work_type and reloads from page "1".
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.animation.ObjectAnimator;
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
import com.ralnevel.jianzhubaba.databinding.FragemntServiceLaborresumeBinding;
import com.ralnevel.jianzhubaba.http.OkHttpLogger;
import com.ralnevel.mimilibrary.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaborResumeFragment extends Fragment implements View.OnClickListener {

    /**
     * Dropdown data held by the application object; the occupation categories shown in the popup
     * come from it.
     */
    private TheDrop theDrop;
    /**
     * The occupation popup currently open; a sub-category click dismisses it through this field.
     */
    private PopupWindow window;

    //职业分类列表
    private List<TheDrop.DataBean.JobCatergoryBean> job_catergory;
    private FragemntServiceLaborresumeBinding binding;
    //分页加载
    private String page;
    /**
     * work_type and city start null and are passed unchanged into every request; the occupation
     * popup overwrites work_type with the chosen id. mcode holds the last status code reported by
     * the logger callback.
     */
    private String work_type=null, city=null, mcode;

    protected int layoutId() {
        return R.layout.fragemnt_service_laborresume;
    }

    /**
     * Runs after initView. The first load uses the filters as they are (both null here) and page
     * "1".
     */
    protected void data() {
        page="1";

        init(work_type,city,page);
        binding.issue.setOnClickListener(this);
        binding.clOccupation.setOnClickListener(this);
        binding.clRegion.setOnClickListener(this);
    }

    /**
     * Requires MyAPP to already hold TheDrop with its data loaded, or the category read below
     * fails. Pulling to refresh always reloads page "1" with the current filters rather than the
     * page field.
     */
    protected void initView() {
        //数据
        theDrop = MyAPP.getMyAPP().getTheDrop();

        job_catergory = theDrop.getData().getJob_catergory();

        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        binding.srl.setOnRefreshListener(() -> LaborResumeFragment.this.init(work_type, city, "1"));
    }

    @Override
    public void onClick(View v) {

        // Only the occupation and region rows are handled here.
        switch (v.getId()) {
            case R.id.cl_occupation:

                isShowTypeOfWork(binding.occupation, job_catergory);

                break;
            case R.id.cl_region:
                isShowcity(binding.region, MyAPP.getMyAPP().getList());
                break;


        }
    }

    /**
     * The argument order must match myRecruit's parameters; the fourth argument is always "1".
     * Status handling is split between the logger callback, which sets mcode, and the Retrofit
     * callback, which reads it.
     */
    void init(String work_type, String city, String page) {
        Call<Recruit> recruitCall = MyAPP.getHttpNetaddress().myRecruit(
                MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                "1",
                work_type,
                city,
                page

        );
        // The callback is registered on the logger's single shared instance on every call to init,
        // just before the request is enqueued.
        OkHttpLogger.getInstance().setMsgCallBack(new OkHttpLogger.MsgCallBack() {


            @Override
            public void huidiao(String code, JSONObject jsonObject) {

                requireActivity().runOnUiThread(() -> {
                    mcode = code;
                    if (!mcode.equals("200")) {
                        binding.srl.setRefreshing(false);
                        binding.loading.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void huidiao(String code) {

                requireActivity().runOnUiThread(() -> {
                    binding.srl.setRefreshing(false);
                    mcode = code;
                    SnackbarUtils.Short(binding.gen, code+"服务器开小差去了").gravityFrameLayout(Gravity.TOP).show();


                });
            }
        });
        recruitCall.enqueue(new Callback<Recruit>() {
            @Override
            public void onResponse(Call<Recruit> call, Response<Recruit> response) {
                // binding is nulled in onDestroyView, so a reply that arrives after the view is
                // gone is dropped here.
                if (binding == null) {
                    return;
                }
                // Only the success case is handled here; other codes were already handled by the
                // logger callback.
                if (mcode.equals("200")) {

                    binding.srl.setRefreshing(false);
                    binding.loading.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<Recruit> call, Throwable t) {
                if (binding == null) {
                    return;
                }
                // Network failure path: it stops both the spinner and the loading view, then shows
                // a network-error snackbar at the top.
                binding.srl.setRefreshing(false);
                binding.loading.setVisibility(View.GONE);

                SnackbarUtils.Short(binding.gen, "请检查你的网络！").gravityFrameLayout(Gravity.TOP).show();

            }
        });


    }


    private void isShowcity(TextView v, List<MyCity> children) {
        // Turns the region arrow from 0 to 180 degrees over 250 ms and inflates the same two-list
        // popup layout that the occupation picker uses.
        ObjectAnimator akphaobject = ObjectAnimator.ofFloat(binding.imgArea, "rotation", 0.0f, 180.0f);
        akphaobject.setDuration(250);
        akphaobject.start();

        View inflate;
        inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_city, null, false);
        RecyclerView rv1 = inflate.findViewById(R.id.rv_province);
        RecyclerView rv2 = inflate.findViewById(R.id.rv_city);

    }

    /**
     * The left list shows top-level categories and the right list shows the children of the
     * category last tapped.
     */
    private void isShowTypeOfWork(TextView v, List<TheDrop.DataBean.JobCatergoryBean> job_catergory) {
        ObjectAnimator akphaobject = ObjectAnimator.ofFloat(binding.imgOccupation, "rotation", 0.0f, 180.0f);
        akphaobject.setDuration(250);
        akphaobject.start();


        View inflate;
        inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_city, null, false);
        RecyclerView rv1 = inflate.findViewById(R.id.rv_province);
        RecyclerView rv2 = inflate.findViewById(R.id.rv_city);
        LinearLayout ll = inflate.findViewById(R.id.ll);

        TypeOfWorkAdapter provincialAdapter = new TypeOfWorkAdapter(job_catergory);
        rv1.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv1.setAdapter(provincialAdapter);
        // One list instance backs the child adapter and is changed in place, so
        // notifyDataSetChanged sees each new set of children.
        List<TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX> counties = new ArrayList<>();

        ChildrenAdapter cityAdapter = new ChildrenAdapter(counties);
        rv2.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv2.setAdapter(cityAdapter);

        // A category tap swaps in its children and filters by the category id at once, reloading
        // page "1". The label then shows the category name.
        provincialAdapter.setOnClickCallBack((holder, position, s, id) -> {
            counties.clear();
            counties.addAll(job_catergory.get(position).getChildren());

            work_type = ""+id;
            init(work_type, city, "1");
            cityAdapter.notifyDataSetChanged();
            v.setText(s);
        });

        // Appends the sub-category name to the label's current text; for example, "A" then child
        // "B" gives "AB". It narrows the filter to the child id, reloads page "1", and closes the
        // popup.
        cityAdapter.setOnClickCallBack((holder, position, s, id) -> {

            String shengfen = v.getText().toString();
            v.setText(shengfen + s);
            //职业id
            work_type = ""+id;
            init(work_type, city, "1");
            window.dismiss();
        });

        window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Both the list area and the window are sized to three quarters of the screen height; for
        // example, a height of 2000 px gives 1500.
        int height = requireActivity().getWindowManager().getDefaultDisplay().getHeight();

        int width = requireActivity().getWindowManager().getDefaultDisplay().getWidth();
        FrameLayout.LayoutParams ll2 = new FrameLayout.LayoutParams(width, height * 3 / 4);
        ll.setLayoutParams(ll2);
        window.setHeight(height * 3 / 4);
        window.setBackgroundDrawable(requireActivity().getResources().getDrawable(R.color.lucency)); // 设置 POP 的背景
        window.setOutsideTouchable(true); // 设置点击屏以外关闭窗口
        window.setTouchable(true);
        window.setFocusable(true);

        // The popup drops 1 px below the label and the page is dimmed to 0.7 alpha. On dismiss,
        // the alpha is restored and the occupation arrow turns back to 0 degrees.
        window.showAsDropDown(v, 0, 1);
        binding.gen.setAlpha(0.7f);
        window.setOnDismissListener(() -> {
            binding.gen.setAlpha(1f);
            ObjectAnimator akphaobject1 = ObjectAnimator.ofFloat(binding.imgOccupation, "rotation", 180.0f, 0.0f);
            akphaobject1.setDuration(250);
            akphaobject1.start();
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragemntServiceLaborresumeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first so the refresh listener and category list are set before data
        // fires the first request.
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what lets the Retrofit callbacks above detect a destroyed view.
        binding = null;
    }


}
