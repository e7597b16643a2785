/*
 * Loads subscription area and category options from the server into two three-column grids, then
 * on confirm sends the checked entries as a new subscription. The lists `area` and `category` are
 * the ones handed to the adapters, so the confirm handler reads each bean's status from the same
 * objects the grids were built from. `jiazai` fills them after the adapters exist, and the confirm
 * request finishes the host activity with RESULT_OK once the server returns a body.
 */
package com.ralnevel.jianzhubaba.fragment.issue;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentNewSubscriptionBinding;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSubscriptionFragment extends Fragment {


    private List<TheDrop.DataBean.CityBean> cityBeanList;
    private List<TheDrop.DataBean.CategoryBean> certificate_category;
    private DingYueDiQuAdapter adapter02;
    private DingYueLeiXinAdapter adapter03;
    /**
     * Both lists start empty so the adapters built in onViewCreated have a list before the request
     * returns; `jiazai` later appends into these same instances instead of replacing them.
     */
    private List<DingYueTypeData.DataBean.AreaBean> area = new ArrayList<>();
    private List<DingYueTypeData.DataBean.CategoryBean> category = new ArrayList<>();
    private FragmentNewSubscriptionBinding binding;
    public NewSubscriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is not attached here (false); the fragment manager adds the returned root to
        // the container itself.
        binding = FragmentNewSubscriptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 适配刘海屏
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        // The back arrow defers to the activity's own back handling rather than popping this
        // fragment directly.
        binding.fanhui.setOnClickListener(view1 -> requireActivity().onBackPressed());

        adapter02 = new DingYueDiQuAdapter(requireActivity(),area);
        binding.diqu.setLayoutManager(new GridLayoutManager(requireActivity(),3));
        binding.diqu.setAdapter(adapter02);

        adapter03 = new DingYueLeiXinAdapter(requireActivity(),category);
        binding.leixing.setLayoutManager(new GridLayoutManager(requireActivity(),3));
        binding.leixing.setAdapter(adapter03);

        // Must run after both adapters are assigned, because its success callback calls
        // notifyDataSetChanged on adapter02 and adapter03.
        jiazai();


        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-joined list of the values of checked areas; e.g. checked values 3
                // and 7 give "3,7," before trimming.
                String lat_diqu  = "";
                for (DingYueTypeData.DataBean.AreaBean areaBean : area){
                    if (areaBean.getStatus()){
                        lat_diqu = lat_diqu+areaBean.getValue()+",";
                    }
                }
                // Drops the trailing comma, so "3,7," becomes "3,7"; with nothing checked the
                // string stays empty and is sent as is.
                if (!TextUtils.isEmpty(lat_diqu)){
                    lat_diqu = lat_diqu.substring(0,lat_diqu.length()-1);
                    LogUtils.e(lat_diqu);
                }
                String lat_leixin  = "";
                for (DingYueTypeData.DataBean.CategoryBean category : category){
                    if (category.getStatus()){
                        lat_leixin = lat_leixin+category.getValue()+",";
                    }
                }
                if (!TextUtils.isEmpty(lat_leixin)){
                    lat_leixin = lat_leixin.substring(0,lat_leixin.length()-1);
                    LogUtils.e(lat_leixin);
                }
                // 调用接口，发布订阅
                Call<DingYueAddedData> call = MyAPP.getHttpNetaddress().myDingYueAdded(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,lat_leixin,lat_diqu);
                // The request runs asynchronously and Retrofit on Android delivers both callbacks
                // on the main thread, after the user may have left the screen.
                call.enqueue(new Callback<DingYueAddedData>() {
                    @Override
                    public void onResponse(Call<DingYueAddedData> call, Response<DingYueAddedData> response) {
                        // requireActivity throws once the fragment is detached, so the callback
                        // bails out before touching the activity.
                        if (!isAdded()) {
                            return;
                        }
                        // A non-null body is treated as success: toast, report RESULT_OK to
                        // whoever started the activity, and close it.
                        if (response.body() != null){
                            MyToast.getInstance().PromptMessage(requireActivity(),"订阅成功");
                            requireActivity().setResult(Activity.RESULT_OK,null);
                            requireActivity().finish();
                        } else if (response.errorBody() != null){
                            try {
                                // The raw error text can only be read once; it is passed whole to
                                // ErrorUtil, which shows it against the activity.
                                String string = response.errorBody().string();
                                ErrorUtil.getError(requireActivity(), string);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DingYueAddedData> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        // Transport failures such as no connection or timeout get the generic
                        // network message instead of the server's text.
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                    }
                });
            }
        });

    }

    /**
     * Fetches the selectable areas and categories; on success it hides the message panel and shows
     * them in the grids, otherwise the panel stays visible with an error text.
     */
    private void jiazai(){
        Call<DingYueTypeData> call = MyAPP.getHttpNetaddress().myDingYueType(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From);
        call.enqueue(new Callback<DingYueTypeData>() {
            @Override
            public void onResponse(Call<DingYueTypeData> call, Response<DingYueTypeData> response) {
                if (response.body() != null){
                    binding.llMsg.setVisibility(View.GONE);
                    // Appends rather than sets, keeping the list identity the adapters hold; each
                    // list is refreshed right after its own append.
                    area.addAll(response.body().getData().getArea());
                    adapter02.notifyDataSetChanged();
                    category.addAll(response.body().getData().getCategory());
                    adapter03.notifyDataSetChanged();
                } else if (response.errorBody() != null){
                    try {
                        // On an error status the body is expected to be JSON matching ErrorBody,
                        // whose message replaces the panel text.
                        String string  = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorBody errorBody = gson.fromJson(string, new TypeToken<ErrorBody>() {}.getType());
                        if (errorBody != null) {
                            binding.tvMsg.setText(errorBody.getMessage());
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DingYueTypeData> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Only calls super.
        super.onDestroyView();
    }
}
