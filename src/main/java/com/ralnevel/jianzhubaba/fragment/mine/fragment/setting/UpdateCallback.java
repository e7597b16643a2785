/*
 * Handles a Retrofit reply to a version check on behalf of an AboutUsFragment. Status 0 shows an
 * up-to-date toast; any other status builds an AppUpdate from the reply and hands it to
 * UpdateManager. A null body and a failed call both do nothing.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.setting;

import android.text.Html;
import android.widget.Toast;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Update;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateCallback implements Callback<Update> {
    /**
     * Used only for requireActivity(), which throws if the fragment is no longer attached when the
     * reply arrives.
     */
    final AboutUsFragment fragment;

    UpdateCallback(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Update> call, Response<Update> response) {
        if (response.body()!=null){
            if (response.body().getData().getStatus() == 0){
                Toast.makeText(fragment.requireActivity(), "当前已是最新版本。", Toast.LENGTH_SHORT).show();
            }else {
                // The download url, version string and update text come from the reply; the dialog
                // layout, titles and save path are fixed.
                AppUpdate build = new AppUpdate.Builder()
                        .newVersionUrl(response.body().getData().getUrl())//完整路径
                        .newVersionCode(StringUtils.getString(response.body().getData().getVersion()))//版本号
                        .updateResourceId(R.layout.dialog_update)//弹窗对话框
                        .updateTitle(R.string.update_title)
                        .updateContentTitle(R.string.update_content_lb)
                        .updateInfo(Html.fromHtml(response.body().getData().getUpdate_content()).toString())
                        .fileSize("")
                        .savePath("/JianZhuBaBa")//存储位置
                        .isSilentMode(true)
                        .forceUpdate(response.body().getData().getStatus() != 1 ? 1 : 0)
                        .md5("")
                        .build();
                new UpdateManager().startUpdate(fragment.requireActivity(), build);
            }
        }
    }

    @Override
    public void onFailure(Call<Update> call, Throwable t) {

    }
}
