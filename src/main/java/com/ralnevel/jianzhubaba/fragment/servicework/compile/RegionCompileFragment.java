/*
 * Two-level region picker: a province list loaded when the view is created, and a city list loaded
 * for whichever province is tapped. Both lists are field instances shared with their adapters, so
 * the Retrofit callbacks fill them in place and notify. Province and city taps store names, ids
 * and the province position in fields. Confirm reads those fields to decide whether to return a
 * result with code 5 or show a toast. The result extras are written into the fragment's own
 * arguments Bundle, so the returned Intent also carries the incoming "title" and "type".
 */
package com.ralnevel.jianzhubaba.fragment.servicework.compile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.adapter.PopupCertificateUtilityBeanAdapter;
import com.ralnevel.jianzhubaba.adapter.ProvinceAdapter;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.LayoutFragmentRegionBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionCompileFragment extends Fragment {
    private LayoutFragmentRegionBinding binding;

    private Intent intent;
    private Bundle bundle;
    private String type;
    /**
     * Province rows, filled by the initial request in onViewCreated.
     */
    private List<City.DataBean> children = new ArrayList<>();


    private ProvinceAdapter provinceAdapter;
    private ProvinceAdapter cityAdapter;
    /**
     * City rows for the currently tapped province; cleared on every province tap.
     */
    List<City.DataBean> childrenBeanXES = new ArrayList<>();

    private String provinCecity;
    private String city;
    /**
     * Position of the last tapped province; defaults to 0 before any tap, and confirm treats
     * position 0 as allowing a province-only result.
     */
    private int psin;
    private String as;

    private PopupCertificateUtilityBeanAdapter popupCertificateUtilityBeanAdapter;
    private TheDrop.DataBean.CertificateUtilityBean bean;
    private String ac;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutFragmentRegionBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        // Reuses the arguments Bundle rather than a new one, so "title" and "type" must be present
        // and are copied into the result too.
        bundle = getArguments();
        binding.title.setText(bundle.getString("title"));
        type = bundle.getString("type");
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        provinceAdapter = new ProvinceAdapter(requireActivity(), children);
        binding.rvProvince.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvProvince.setAdapter(provinceAdapter);

        cityAdapter = new ProvinceAdapter(requireActivity(), childrenBeanXES);
        binding.rvCity.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCity.setAdapter(cityAdapter);

        provinceAdapter.setOnClickCallBack((holder, position, s, id) -> {
            // Clearing the city choice ensures a city picked under a previous province is never
            // returned with the new one.
            city = null;
            ac = null;
            // For this one label no city request is made, so the city list simply stays empty.
            if (s.equals("全国")) {
                childrenBeanXES.clear();
                cityAdapter.notifyDataSetChanged();
                provinCecity = s;
                as = id + "";
                psin = position;
            } else {
                childrenBeanXES.clear();
                cityAdapter.notifyDataSetChanged();
                // Starts the city fetch for this province's id. The cleared list is refilled
                // asynchronously when the response arrives.
                initCity(id + "");
                provinCecity = s;
                as = id + "";
                psin = position;
            }
        });

        cityAdapter.setOnClickCallBack((holder, position, s, id) -> {
            city = s;
            // Ids are turned into strings with id + "" because the result carries them as String
            // extras.
            ac = id + "";
        });

        // Top-level request uses the passed "type" and level "1" with no parent id; initCity uses
        // "0", "2" and the province id instead.
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type, "1", null);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                // Only a null body is rejected here. The response status is not checked, so a
                // non-null body from an unsuccessful call is still read.
                if (response.body() == null) {
                    return;
                }
                children.addAll(response.body().getData());
                provinceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {

            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full selection: province and city both set, returned with both ids.
                if (provinCecity != null && city != null) {
                    bundle.putString("provinCecity", provinCecity);
                    bundle.putString("city", city);
                    bundle.putString("as", as);
                    bundle.putString("ac", ac);
                    intent.putExtras(bundle);
                    requireActivity().setResult(5, intent);
                    requireActivity().finish();
                } else {
                    // Without a city, only position 0 is accepted. For example, tapping the
                    // province at position 3 and confirming leaves city null and psin 3, so the
                    // "select region" toast is shown. Tapping position 0 returns the province with
                    // empty city and ac strings.
                    if (psin == 0) {
                        // Position 0 is also the default before any tap; then provinCecity is
                        // still null and the empty-value toast is shown instead.
                        if (provinCecity != null) {
                            bundle.putString("provinCecity", provinCecity);
                            bundle.putString("city", "");
                            bundle.putString("as", as);
                            bundle.putString("ac", "");
                            intent.putExtras(bundle);
                            requireActivity().setResult(5, intent);
                            requireActivity().finish();
                        } else {
                            Toast.makeText(requireActivity(), "不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(requireActivity(), "必须选择地区", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initCity(String id) {
        // Loads the second level for the given province id and appends the rows to
        // childrenBeanXES, which the province tap has just cleared.
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "0", "2", id);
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
