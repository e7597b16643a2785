/*
 * Adds permission helpers to the titled base fragment. selectPhoto requests storage and camera
 * permissions through AndPermission; when they are granted it opens the Matisse image picker,
 * whose result returns to the given fragment under reqCode. When they are denied it shows a toast
 * and opens this app's system settings page. check2Qx and checkDw copy the shared permission
 * objects from MyAPP into the public fields when those are null. They then report whether the
 * permissions are held and request them when not.
 */
package com.ralnevel.jianzhubaba.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.permission.CameraPermissions;
import com.ralnevel.jianzhubaba.permission.LocationPermissions;
import com.ralnevel.jianzhubaba.permission.ReadWritePermissions;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

public class BaseQxFragment extends BaseFragmentTitle {
    //读写
    public ReadWritePermissions read_write;
    //相机权限
    public CameraPermissions cameraPermissions;
    //定位权限
    public LocationPermissions locationPermissions;

    /**
     * 相册
     */
    public void selectPhoto(Fragment context, int num, int reqCode) {
        // Read up front because the capture strategy's file provider authority is this package
        // name plus the fileprovider suffix.
        String pkName = getActivity().getPackageName();
        //请求权限
        AndPermission.with(context).
                permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,//写
                        Manifest.permission.READ_EXTERNAL_STORAGE,//读
                        Manifest.permission.CAMERA//拍照
                ).
                onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Starting from the passed fragment sends the picker's result to that
                        // fragment's onActivityResult with reqCode.
                        Matisse.from(context)
                                .choose(MimeType.ofImage(), false)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//指定网格大小。 Matisse 直接使用此值而不是使用列数。 通过此值和屏幕密度计算所需大小
                                .setOnSelectedListener((uriList, pathList) -> {
                                    // The selection and original-toggle listeners only log; the
                                    // chosen images come back through the activity result.
                                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                                })
                                .showSingleMediaType(true)//仅显示一种MIME类型
                                .capture(true)//允许拍照
                                .originalEnable(true)//当设置为true时，“ Original”选项将允许用户选择原始图像
                                .maxOriginalSize(10)//原始图像的最大大小。
                                .autoHideToolbarOnSingleTap(true)
                                .setOnCheckedListener(isChecked -> {
                                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                })
                                .captureStrategy(new CaptureStrategy(true, pkName + ".fileprovider", "test"))
                                .countable(true)//此字段定义了对话框中项目的样式以及数字。 如果为true，则在对话框中所选项目的顶部右角会显示一个计数。否则，选中的项目将显示一个复选标记
                                .maxSelectable(num)//最多可以选择多少项。
                                .thumbnailScale(0.8f)
                                .theme(R.style.Zhihu)
                                .imageEngine(new GlideEngine())
                                .forResult(reqCode);
                    }
                }).
                onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Opens the details page for this package so the user can grant the
                        // permissions by hand; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                        Toast.makeText(requireActivity(), "请开启读写和相机权限", Toast.LENGTH_LONG).show();
                        //开启应用设置页面的方法
                        Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).start();
    }

    //读写 相机的权限

    public boolean check2Qx() {
        // If either field is null, both are copied from MyAPP, replacing any value already set in
        // the other.
        if (read_write == null || cameraPermissions == null) {
            read_write = MyAPP.read_write;
            cameraPermissions = MyAPP.cameraPermissions;
            // Requests both permission sets even when only one is missing, and returns false so
            // the caller waits for the grant. It returns true only when both are held.
            if (!read_write.isISsucceed(requireActivity()) || !cameraPermissions.isISsucceed(requireActivity())) {
                read_write.ApplyFor(requireActivity());
                cameraPermissions.ApplyFor(requireActivity());
                return false;
            } else {
                return true;
            }
        } else {
            if (!read_write.isISsucceed(requireActivity()) || !cameraPermissions.isISsucceed(requireActivity())) {
                read_write.ApplyFor(requireActivity());
                cameraPermissions.ApplyFor(requireActivity());
                return false;
            } else {
                return true;
            }
        }
    }

    public boolean checkDw() {
        // The same lazy copy from MyAPP as in check2Qx, but for location only; it returns true
        // when the permission is held and requests it otherwise.
        if (locationPermissions == null) {
            locationPermissions = MyAPP.locationPermissions;
            if (locationPermissions.isISsucceed(requireActivity())) {
                return true;
            } else {
                locationPermissions.ApplyFor(requireActivity());
                return false;
            }
        } else {
            if (locationPermissions.isISsucceed(requireActivity())) {
                return true;
            } else {
                locationPermissions.ApplyFor(requireActivity());
                return false;
            }
        }
    }
}
