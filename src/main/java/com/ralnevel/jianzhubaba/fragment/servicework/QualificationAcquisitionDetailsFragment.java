/*
 * Shows the details of one qualification listing, identified by the "id" argument. The details are
 * fetched with Retrofit and fill the text fields and a three-column photo grid. The photo list is
 * shared by the grid adapter and the zoom viewer. The call button opens the dialer with the phone
 * number, which is set only after a successful response.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.PhotosViewAdapter;
import com.ralnevel.jianzhubaba.data.DetailsQualification;
import com.ralnevel.jianzhubaba.databinding.FragmentServiceQualificationacquisitiondetailsBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QualificationAcquisitionDetailsFragment extends Fragment implements View.OnClickListener {
    private Bundle bundle;
    private String id;
    private PhotosViewAdapter photosViewAdapter;
    /**
     * String form of the last HTTP status code; empty until a response arrives.
     */
    private String mcode="";
    private FragmentServiceQualificationacquisitiondetailsBinding binding;
    /**
     * Replaced in onViewCreated before the adapter is built, so the adapter and the zoom viewer
     * hold the same instance.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Stays null until a successful response fills it.
     */
    private String phone;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentServiceQualificationacquisitiondetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        bundle = getArguments();

        // The fragment must be created with an arguments Bundle carrying an "id" string; without a
        // Bundle, this line throws.
        id = bundle.getString("id");
        list=new ArrayList<>();

        photosViewAdapter = new PhotosViewAdapter(list, requireActivity());
        photosViewAdapter.setOnCallBack(new PhotosViewAdapter.OnCallBack() {
            @Override
            public void callBack(int p, String s) {
                // Opens the zoom viewer at the tapped image URL, with the whole photo list
                // available for browsing.
                ImageZoom.show(requireActivity(), s,list );

            }
        });
        binding.rvXiangce.setLayoutManager(new GridLayoutManager(requireActivity(),3));
        binding.rvXiangce.setAdapter(photosViewAdapter);
        binding.call.setOnClickListener(this);
        Call<DetailsQualification> call = MyAPP.getHttpNetaddress().myDetailsQualification(
                MyAPP.X_Authorization,
                MyAPP.X_Authorization_From,
                MyAPP.X_Authorization_Version,
                id);
        call.enqueue(new Callback<DetailsQualification>() {
            @Override
            public void onResponse(Call<DetailsQualification> call, Response<DetailsQualification> response) {
                // The code is compared as the string "200". Any other code, or a null body, leaves
                // the views as laid out.
                mcode = String.valueOf(response.code());
                if (mcode.equals("200")&&response.body()!=null){
                    DetailsQualification.DataBean dataBean = response.body().getData();
                    binding.pay.setText(dataBean.getSell_price());
                    binding.education.setText(dataBean.getSafety_permit());
                    binding.certificateOfUtility.setText("资质类别："+dataBean.getQualification_type());
                    binding.socialSecurityLocation.setText("发布人："+dataBean.getName());
                    phone = dataBean.getPhone();
                    binding.contactNumber.setText("联系电话："+dataBean.getPhone());
                    binding.info.setText(dataBean.getQualification_info());
                    // Attachments are appended to the shared list and the grid is then refreshed
                    // to show them.
                    list.addAll(dataBean.getAttachement());
                    photosViewAdapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onFailure(Call<DetailsQualification> call, Throwable t) {

            }
        });

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void callPhone2(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the call button is routed here.
        switch (v.getId()){
            case R.id.call:
                callPhone2(phone);
                break;
        }

    }
}
