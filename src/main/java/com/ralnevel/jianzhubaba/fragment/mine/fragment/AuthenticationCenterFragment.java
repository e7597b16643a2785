/*
 * Shows the account's personal and enterprise certification status and lets the user start either
 * certification flow. The profile comes first from the fragment arguments, then is fetched again
 * through Retrofit in initUserInfo, which updates the status labels and icons, the global
 * MyAPP.userInfo and MyAPP.authentication_type. Tapping a row opens MyBaseFragmentActivity hosting
 * CertificationFragment or EnterpriseFragment with request code 1. When that screen returns
 * RESULT_OK, onActivityResult calls initUserInfo again so the status reflects the new submission.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentAuthenticationCenterBinding;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.approve.CertificationFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.approve.EnterpriseFragment;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationCenterFragment extends Fragment {

    //DataBinding
    private FragmentAuthenticationCenterBinding binding;

    //认证消息
    private UserInfo.DataBean userinfodata;

    /**
     * Holds the fragment's own arguments object, so the click handlers write their extras into it
     * and send it on as the "bundle" extra.
     */
    private Bundle bundle;

    /**
     * One Intent is reused for every launch, and each putExtra call replaces its "bundle" entry.
     */
    private Intent intent;

    public AuthenticationCenterFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentAuthenticationCenterBinding.inflate(inflater,container,false);
        // The binding stays assigned after the view is destroyed, because onDestroyView only calls
        // super.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        binding.fanhui.setOnClickListener(v->requireActivity().onBackPressed());
        bundle=getArguments();
        // The arguments must carry a serializable "userinfodata" entry, because the click handlers
        // read it. This value is only used until the first successful fetch replaces it.
        userinfodata=(UserInfo.DataBean) bundle.getSerializable("userinfodata");
        // Built once here, so every later launch targets the same host activity.
        intent =new Intent(requireActivity(),MyBaseFragmentActivity.class);
        initUserInfo();
        binding.clGenren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an action record no certification has been started, so the personal flow
                // always opens. With a record, an empty company name marks the account as
                // personal. Here the record is read from userinfodata, but the company name is
                // read from MyAPP.userInfo. After a fetch, both come from the same response.
                if (userinfodata.getAction()!=null) {
                    if (TextUtils.isEmpty(MyAPP.userInfo.getData().getAction().getCompany_name())) {
                        //是个人
                        bundle.putString("fragment", CertificationFragment.class.getName());
                        bundle.putString("type","1");
                        // Passes the global profile rather than the field, so the certification
                        // screen gets the latest fetched data.
                        bundle.putSerializable("userinfodata", MyAPP.userInfo.getData());
                        intent.putExtra("bundle",bundle);
                        // Request code 1 is the only code onActivityResult reacts to.
                        startActivityForResult(intent,1);
                    } else {
                        //是企业
                        MyToast.getInstance().hintMessage(requireActivity(),"当前账号为企业用户，或正在办理企业用户！");
                    }
                }else{
                    bundle.putString("fragment", CertificationFragment.class.getName());
                    bundle.putString("type","1");
                    bundle.putSerializable("userinfodata", MyAPP.userInfo.getData());
                    intent.putExtra("bundle",bundle);
                    startActivityForResult(intent,1);
                }
            }
        });
        binding.clQiye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reverse of the personal row: the enterprise flow opens only when there is no
                // action record or the company name is non-empty.
                if (userinfodata.getAction()!=null) {
                    if (TextUtils.isEmpty(MyAPP.userInfo.getData().getAction().getCompany_name())) {

                        //是个人
                        MyToast.getInstance().hintMessage(requireActivity(),
                                "当前账号为个人用户，或正在办理个人用户！");
                    } else {
                        //是企业
                        bundle.putString("fragment", EnterpriseFragment.class.getName());
                        bundle.putString("type","1");
                        bundle.putSerializable("userinfodata", MyAPP.userInfo.getData());
                        intent.putExtra("bundle",bundle);
                        startActivityForResult(intent,1);
                    }
                }else{
                    bundle.putString("fragment", EnterpriseFragment.class.getName());
                    bundle.putString("type","1");
                    bundle.putSerializable("userinfodata", MyAPP.userInfo.getData());
                    intent.putExtra("bundle",bundle);
                    startActivityForResult(intent,1);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed certification screen leaves the shown status unchanged; only
        // request code 1 with RESULT_OK refreshes it.
        if (requestCode==1&&resultCode==Activity.RESULT_OK){
            initUserInfo();
        }
    }

    /**
     * Fetches the profile asynchronously with the global auth headers, then updates the personal
     * or the enterprise row, never both, depending on whether the company name is empty.
     */
    void initUserInfo(){
        Call<UserInfo> call22 = MyAPP.getHttpNetaddress().myUserInfo(MyAPP.X_Authorization,MyAPP.X_Authorization_From);
        call22.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                // A null body means a non-success HTTP response, which is handled in the else
                // branch from the error body.
                if (response.body()!=null){
                    userinfodata=response.body().getData();
                    MyAPP.userInfo=response.body();
                    // Both the field and the global profile are replaced before this check. The
                    // rows are updated only while an authorization token is set and an action
                    // record exists.
                    if (MyAPP.X_Authorization!=null){
                        if (MyAPP.userInfo.getData().getAction()!=null){
                            if (TextUtils.isEmpty(MyAPP.userInfo.getData().getAction().getCompany_name())) {
                                //是个人 0：审核中, 1:审核成功, 2:审核失败
                                switch (MyAPP.userInfo.getData().getAction().getStatus()){
                                    case 0://待认证
                                        binding.gerenType.setText("待审核");
                                        binding.imgGeren.setImageResource(R.mipmap.ic_renzhneg_fail);
                                        break;
                                    case 1://已认证
                                        binding.gerenType.setText("已认证");
                                        MyAPP.authentication_type="1";
                                        binding.imgGeren.setImageResource(R.mipmap.ic_renzhneg_chenggong);
                                        break;
                                    case 2://认证失败
                                        binding.gerenType.setText("认证失败");
                                        binding.imgGeren.setImageResource(R.mipmap.ic_renzhneg_fail);
                                        break;
                                }
                            } else {
                                //是企业
                                switch (MyAPP.userInfo.getData().getAction().getStatus()){
                                    case 0://待认证
                                        binding.qiyeType.setText("待审核");
                                        binding.imgQiye.setImageResource(R.mipmap.ic_renzhneg_fail);
                                        break;
                                    case 1://已认证
                                        binding.qiyeType.setText("已认证");
                                        // The enterprise success case marks the global type as
                                        // "2", while the personal case marks it as "1".
                                        MyAPP.authentication_type="2";
                                        binding.imgQiye.setImageResource(R.mipmap.ic_renzhneg_chenggong);
                                        break;
                                    case 2://认证失败
                                        binding.qiyeType.setText("认证失败");
                                        binding.imgQiye.setImageResource(R.mipmap.ic_renzhneg_fail);
                                        break;
                                }
                            }
                        }
                    }
                }else if (isAdded()) {
                    try {
                        // The error body can only be read once, so it is turned into a string and
                        // handed to ErrorUtil for display.
                        String str = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(),str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                // A network failure after the user has left the screen is dropped silently,
                // because there is no activity to show a toast on.
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }
}
