/*
 * Two-level region picker: a first-level list of provinces and a second-level list of cities, both
 * fetched asynchronously through the app's HTTP service with the "type" argument. When the
 * first-level list arrives, the cities of its first entry are loaded. Clicking a province clears
 * the city list and any chosen city, then loads that province's cities. Saving puts the chosen
 * names and ids into the argument bundle and returns it to the host activity as an OK result; a
 * result with a province but no city is accepted only for the province at position 0.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.adapter.PopupCertificateUtilityBeanAdapter;
import com.ralnevel.jianzhubaba.adapter.ProvinceAdapter;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentMeetBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetFragment extends Fragment {
    private String type;
    /**
     * Backing list for the province adapter; the first-level response fills it in place, and it is
     * never cleared.
     */
    private List<City.DataBean> children = new ArrayList<>();
    /**
     * Backing list for the city adapter; each province click clears it and each second-level
     * response appends to it.
     */
    List<City.DataBean> childrenBeanXES = new ArrayList<>();

    private TheDrop.DataBean.CertificateUtilityBean bean;
    private ProvinceAdapter provinceAdapter;
    private ProvinceAdapter cityAdapter;
    private String provinceId;
    /**
     * Position of the last clicked province; it stays 0 before any click and decides whether
     * saving without a city is allowed.
     */
    private int psin;

    private PopupCertificateUtilityBeanAdapter popupCertificateUtilityBeanAdapter;
    private Intent intent;


    private FragmentMeetBinding binding;
    private Bundle bundle;
    private String provinCecity;
    private String city;
    private String cityId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= FragmentMeetBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        bundle=getArguments();
        type=bundle.getString("type");

        binding.getRoot().setPadding(0,StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        //一级列表
        provinceAdapter = new ProvinceAdapter(requireActivity(), children);
        binding.rvProvince.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvProvince.setAdapter(provinceAdapter);
        //二级列表
        cityAdapter = new ProvinceAdapter(requireActivity(), childrenBeanXES);
        binding.rvCity.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCity.setAdapter(cityAdapter);

        // Resetting city and cityId keeps a city picked under the previous province from being
        // saved with the new one. anInt is sent as the parent id of the city request and kept as
        // provinceId.
        provinceAdapter.setOnClickCallBack((holder, position, s,anInt) -> {
            childrenBeanXES.clear();
            cityAdapter.notifyDataSetChanged();
            city=null;
            cityId=null;
            initCity(anInt+"");
            provinCecity=s;
            provinceId=anInt+"";
            psin=position;
        });
        cityAdapter.setOnClickCallBack((holder, position, s, anInt) -> {
            city=s;
            cityId=anInt+"";
        });

        // Passes "1" and no id, where initCity passes "2" and a province id; the result fills the
        // first-level list.
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,type,"1", null);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                // A missing or empty body leaves both lists empty, and no city request is made.
                if (response.body() == null || response.body().getData().isEmpty()) {
                    return;
                }
                children.addAll(response.body().getData());
                provinceAdapter.notifyDataSetChanged();
                initCity(response.body().getData().get(0).getId()+"");
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {

            }
        });

        //保存
        binding.preserve.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With both province and city chosen, the names go under "provinCecity" and "city"
                // and the ids under "as" and "ac", then the activity finishes with RESULT_OK.
                if(provinCecity!=null&&city!=null){
                    bundle.putString("provinCecity",provinCecity);
                    bundle.putString("city",city);
                    bundle.putString("as",provinceId);
                    bundle.putString("ac",cityId);
                    intent.putExtras(bundle);
                    requireActivity().setResult(-1,intent);
                    requireActivity().finish();

                }else {
                    // Without a city, only the province at position 0 may be saved alone, with an
                    // empty city name and id. For example, clicking the province at position 2 and
                    // saving gives the 必须选择地区 toast, and saving before any click gives 不能为空
                    // because psin is still 0.
                    if(psin==0){
                        if(provinCecity!=null){
                            bundle.putString("provinCecity",provinCecity);
                            bundle.putString("city","");
                            bundle.putString("as",provinceId);
                            bundle.putString("ac","");
                            intent.putExtras(bundle);
                            requireActivity().setResult(-1,intent);
                            requireActivity().finish();
                        }else {
                            MyToast.getInstance().hintMessage(requireActivity()


                                    , "不能为空");
                        }
                    }else {
                        MyToast.getInstance().hintMessage(requireActivity()


                                , "必须选择地区");
                    }


                }
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fetches the second level for the given parent id and appends it to the city list. It never
     * clears the list itself; the province click clears it before calling.
     */
    private void initCity(String id) {//城市的数据处理
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type,"2" , id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                if (response.body() == null) {
                    return;
                }
                childrenBeanXES.addAll(response.body().getData());
                cityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {

            }
        });
    }

}
