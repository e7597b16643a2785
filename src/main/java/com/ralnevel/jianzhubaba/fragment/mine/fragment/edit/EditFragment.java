/*
 * Edit screen fragment that inflates its layout and reads a cropped image result: onActivityResult
 * asks PhotoSelector for the crop URI and logs it. The button branch in the click handler and the
 * init hooks take no action.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.edit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.stetho.common.LogUtil;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseFragment;
import com.ralnevel.mimilibrary.myphotoselector.PhotoSelector;

@Deprecated
public class EditFragment extends BaseFragment {
    AppCompatButton butPutIn;

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_edit;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void data(View view, Bundle savedInstanceState) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttPutIn:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 400 is handled; any other code returns after the super call.
        switch (requestCode) {
            case 400:
                // A null Intent skips the URI lookup, so nothing is logged.
                if (data != null) {
                    // PhotoSelector extracts the URI of the cropped image from the returned
                    // Intent.
                    Uri outputUri = PhotoSelector.getCropImageUri(data);//获取uri
                    LogUtil.e(outputUri.toString());
                    outputUri.toString();
                }
                break;
        }
    }
}
