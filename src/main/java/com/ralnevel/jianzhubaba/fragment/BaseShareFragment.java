/*
 * Base fragment that shows a share dialog whose content comes from the server's auth-share
 * endpoint through Retrofit. share() records the share parameters on its first call and then
 * either shows the dialog from a cached bean or calls initShareDialog(). initShareDialog() fetches
 * the bean asynchronously, caches it, passes it to ShareString.init and shows the dialog.
 * onDestroy() dismisses the dialog the fragment holds.
 */
package com.ralnevel.jianzhubaba.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.AuthShareBean;
import com.ralnevel.jianzhubaba.bean.ShareString;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.dialog.ShareDialog;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseShareFragment extends BaseFragmentTitle{

    private String shareType;
    private String shareDeviceType;
    private String shareId;
    private AuthShareBean.DataBean shareBean;
    private ShareDialog shareDialog;
    private boolean isInitShare;

    public void share(int shareFlag,String id,String deviceShareType){
        // Parameters are taken from the first call only; isInitShare is set to true here and
        // nowhere else, so later calls reuse the first type and id.
        if(!isInitShare){
            // For example, shareFlag 2 with id "15" gives shareType "2", shareId "15" and device
            // type "0"; only flag 3 passes deviceShareType through.
            if(shareFlag==0){
                shareId="0";
            }else {
                shareId=id;
            }
            switch(shareFlag){
                case 1:
                    shareType="1";
                    shareDeviceType="0";
                    break;
                case 2:
                    shareType="2";
                    shareDeviceType="0";
                    break;
                case 3:
                    shareType="3";
                    shareDeviceType=deviceShareType;
                    break;
            }
            isInitShare=true;
        }

        // A bean cached by an earlier response skips the network request.
        if(shareBean!=null){
            ShareString.init(shareBean);
            // The dialog is created lazily and reused on later shares.
            if (shareDialog==null){
                shareDialog = new ShareDialog(requireActivity());
            }
            shareDialog.show();
        }else {
            initShareDialog();
        }
    }
    private void initShareDialog(){
        Call<AuthShareBean> callall = MyAPP.getHttpNetaddress().authShare(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,shareType,shareId,shareDeviceType);
        callall.enqueue(new Callback<AuthShareBean>() {
            @Override
            public void onResponse( Call<AuthShareBean> call, Response<AuthShareBean> response) {
                // The callback can arrive after the fragment is detached, and requireActivity()
                // would then throw.
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null){
                    shareBean = response.body().getData();
                    // ShareString is refreshed only when data is present, while the dialog is
                    // shown either way.
                    if (shareBean != null){
                        ShareString.init(shareBean);
                    }
                    if (shareDialog==null){
                        shareDialog = new ShareDialog(requireActivity());
                    }
                    shareDialog.show();
                }else {

                    try {
                        // Reading the error body can throw IOException, which is caught and logged
                        // below.
                        String error = response.errorBody().string();
                        Type type_resaultBody = new TypeToken<ErrorBody>(){}.getType();
                        ErrorBody errorBody = new Gson().fromJson(error,type_resaultBody);

                    }catch (IOException e){
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure( Call<AuthShareBean> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(),getResources().getString(R.string.network));
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog outliving its activity, and clearing the field lets
        // share() build a new one.
        if (shareDialog !=null){
            shareDialog.dismiss();
            shareDialog=null;
        }
    }
}
