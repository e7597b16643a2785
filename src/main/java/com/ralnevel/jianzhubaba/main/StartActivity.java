/*
 * Start screen that either forwards to MainActivity or first asks the user to accept terms,
 * depending on a stored boolean flag. If the flag is set, goHome waits about one second on a
 * worker thread, then opens MainActivity and closes this screen. Otherwise a YszcHintDialog is
 * shown: accepting stores the flag and calls goHome, cancelling closes the screen, and its two
 * link callbacks show WebViewDialogs. Those dialogs are built lazily from one Treaty request and
 * kept in fields for reuse until onDestroy dismisses them.
 */
package com.ralnevel.jianzhubaba.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnevel.jianzhubaba.AppStatusManager;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Treaty;
import com.ralnevel.jianzhubaba.databinding.ActivityStartBinding;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.jianzhubaba.view.WebViewDialog;
import com.ralnevel.jianzhubaba.view.YszcHintDialog;
import com.ralnevel.mimilibrary.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartActivity extends AppCompatActivity {

    private ActivityStartBinding binding;
    private YszcHintDialog yszcHintDialog;
    /**
     * Both stay null until a treaty request succeeds; yszcDialog gets the first returned URL and
     * yhxyDialog the second.
     */
    private WebViewDialog yszcDialog,yhxyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentStatus(this);
        binding=ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The default of false means a fresh install, with nothing stored, always gets the hint
        // dialog.
        boolean isTy=SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.isTyYs,false);
        if(isTy){
            goHome();
        }else{
            yszcHintDialog= new YszcHintDialog(this, new YszcHintDialog.ClickListener() {
                @Override
                public void click() {
                    // Saving before goHome means later launches skip the dialog and go straight to
                    // goHome.
                    SharedPreferencesUtil.saveBoolean(SharedPreferencesUtil.isTyYs,true);
                    goHome();
                 }

                @Override
                public void qxclick() {
                    StartActivity.this.finish();
                }

                @Override
                public void yszc() {
                    // Reuse the cached dialog if there is one; otherwise treaty(0) fetches the
                    // URLs, builds the dialogs and shows this one.
                    if(yszcDialog!=null){
                        yszcDialog.show();
                    }else{
                        treaty(0);
                    }
                }

                @Override
                public void yhxy() {
                    if(yhxyDialog !=null){
                        yhxyDialog.show();
                    }else{
                        treaty(1);
                    }
                 }
            });
            yszcHintDialog.show();
        }

    }

    /**
     * Sets app status to 1 and passes this activity's extras to MainActivity under the "bundle"
     * key; finish() takes this screen off the back stack.
     */
    private void goHome() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                AppStatusManager.getInstance().setAppStatus(1);
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                intent.putExtra("bundle",getIntent().getExtras());
                startActivity(intent);
                finish();

            }
        }.start();
    }

    /**
     * Both dialogs come from the same request, so type only chooses which one to show: 0 for
     * yszcDialog, any other value for yhxyDialog. For example, with a one-entry list and type 1,
     * only yszcDialog is built and nothing is shown, so the next yhxy tap requests again.
     */
    private void treaty(int type) {
        Call<Treaty> treatyCall = MyAPP.getHttpNetaddress().myTreaty(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From);
        treatyCall.enqueue(new Callback<Treaty>() {
            @Override
            public void onResponse(Call<Treaty> call, Response<Treaty> response) {
                if (response.body() != null) {
                    List<Treaty.DataBean> data = response.body().getData();
                    // On a null or empty list nothing is created or shown, and the next tap
                    // retries.
                    if(data!=null&&data.size()>0){
                        yszcDialog=new WebViewDialog(StartActivity.this,data.get(0).getUrl());
                        if(data.size()>1){
                            yhxyDialog=new WebViewDialog(StartActivity.this,data.get(1).getUrl());
                        }
                        if(type==0){
                            yszcDialog.show();
                        }else if(yhxyDialog!=null){
                            yhxyDialog.show();
                        }
                    }
                } else {
                    // Retrofit leaves body null on non-success responses, so the error body text
                    // is handed to ErrorUtil instead.
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(StartActivity.this, s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Treaty> call, Throwable t) {
                // Transport failures, such as no connection, show the network toast and leave the
                // dialogs null.
                MyToast.getInstance().hintMessage(StartActivity.this, getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //直接按退出键,阻止
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PageTitleBean.startAct);  //统计页面
    }

    @Override
    protected void onPause() {

        super.onPause();
        MobclickAgent.onPageEnd(PageTitleBean.startAct);  //统计页面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing open dialogs before the activity goes away keeps their windows from outliving
        // it.
        if(yszcHintDialog!=null){
            yszcHintDialog.dismiss();
            yszcHintDialog=null;
        }
        if(yhxyDialog!=null){
            yhxyDialog.dismiss();
            yhxyDialog=null;
        }
        if(yszcDialog!=null){
            yszcDialog.dismiss();
            yszcDialog=null;
        }

    }
}
