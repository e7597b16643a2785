/*
 * Screen for writing a post in a circle: text of up to 2000 characters and 100 lines, up to nine
 * picked photos, and a location line. The photo grid reads list, which ends in a "-1" add-button
 * placeholder while fewer than nine photos are held; Urilist mirrors it with Uri entries, and
 * onActivityResult appends picker results to both. Coarse-location permission is requested at
 * start and on tapping the address, and initDingWei then starts the location client, whose
 * listener fills ordinates and the address text. The publish button uploads any photos with
 * FilesUploadingTool, sends the post, broadcasts a refresh and finishes the activity.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.databinding.FragmentPublishBinding;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.utils.FilesUploadingTool;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishFragment extends BaseQxFragment {

    FragmentPublishBinding binding;
    /**
     * Photo paths shown by the grid adapter; while it holds fewer than nine entries the last one
     * is the "-1" placeholder, so size 1 means no photos.
     */
    private List<String> list;
    /**
     * Rebuilt on each tap from list without its trailing placeholder, so the zoom viewer never
     * pages onto the add button.
     */
    private List<String> ZHANSHI;//仅用于图片展示的集合
    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;
    /**
     * Same entries as list, kept as Uri objects for upload; every add or remove on list must be
     * matched here or publishing sends the wrong files.
     */
    private List<Uri> Urilist;
    LoadingDialog loadingDialog;
    /**
     * Cleared and refilled from Urilist on every publish that carries photos.
     */
    private List<FileData> fileDataList;
    private int wordLimitNum = 2000;//最大字数
    /**
     * The option object actually handed to the location client in initDingWei.
     */
    private AMapLocationClientOption option;
    /**
     * "longitude,latitude" from the last successful fix, e.g. "120.15,30.28"; stays null until one
     * arrives and is sent as is.
     */
    String ordinates;
    /**
     * Circle id from the fragment arguments; the fragment must be created with a "quanzi_id"
     * argument, and every publish call carries it.
     */
    String quanzi_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPublishBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        quanzi_id = getArguments().getString("quanzi_id");
        list = new ArrayList<>();
        Urilist = new ArrayList<>();
        ZHANSHI = new ArrayList<>();
        fileDataList = new ArrayList<>();
        loadingDialog = new LoadingDialog();

        // Seed both lists with the placeholder so an empty grid shows only the add cell.
        list.add("-1");
        Urilist.add(Uri.parse("-1"));
        enterpriseLicenseAdapter = new EnterpriseLicenseAdapter(requireActivity(), list);
        // Three columns, so nine photos fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.rv.setLayoutManager(gridLayoutManager);
        binding.rv.setAdapter(enterpriseLicenseAdapter);

        // When the last cell holds "-1" a tap on it opens the picker; when nine real photos are
        // held every cell opens the zoom viewer on the full list.
        enterpriseLicenseAdapter.setOnClick((holder, position, v) -> {
            String path;
            if (position == list.size() - 1) {
                if (list.size() == 9) {
                    // Size 9 with a real last entry means the grid is full and no add cell exists.
                    if (!list.get(8).equals("-1")) {
                        path = list.get(position);
                        ImageZoom.show(requireActivity(), path, list);
                    } else {

                        // Request code 99 is the one onActivityResult checks for picker results.
                        selectPhoto(this, 9, 99);
                    }
                } else {

                    selectPhoto(this, 9, 99);

                }
            } else {
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        path = list.get(position);
                        ImageZoom.show(requireActivity(), path, list);
                    } else {
                        // Any non-last cell while a placeholder exists: show the tapped photo
                        // among the real photos only.
                        path = list.get(position);
                        ZHANSHI.clear();

                        for (int i = 0; i < list.size() - 1; i++) {
                            ZHANSHI.add(list.get(i));
                        }
                        ImageZoom.show(requireActivity(), path, ZHANSHI);
                    }
                } else {
                    path = list.get(position);
                    ZHANSHI.clear();
                    for (int i = 0; i < list.size() - 1; i++) {
                        ZHANSHI.add(list.get(i));
                    }
                    ImageZoom.show(requireActivity(), path, ZHANSHI);
                }

            }

        });

        // Adjusts only Urilist; the placeholder rule is applied first so its indices still match
        // list after a removal.
        enterpriseLicenseAdapter.setRemoveOnClick((holder, position, v) -> {

            //当数据满9行的时候，不够九行再加入+占位
            if (Urilist.size() == 9 && !Urilist.get(8).toString().equals("-1")) {
                Urilist.add(Uri.parse("-1"));
            }

            // Example: nine photos, remove position 3; "-1" is appended (10 entries), then index 3
            // goes, leaving eight photos plus the placeholder.
            Urilist.remove(position);

        });

        // Location is requested as soon as the view exists so the address can be filled before
        // publishing.
        AndPermission.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                        initDingWei();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(requireActivity(), "请开启位置信息相关权限", Toast.LENGTH_LONG).show();
                        // Opens this app's system settings page so the user can grant the
                        // permission by hand.
                        Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }
                })
                .start();

        // Fills in the avatar and nickname of the signed-in user.
        init();
        binding.issue.setOnClickListener(v -> {

            // Text is required; photos alone are not enough to publish.
            if (!TextUtils.isEmpty(binding.et.getText())) {

                // Only the placeholder left, so the post goes out with type "1" and no file parts;
                // no loading dialog is shown on this path.
                if (list.size() == 1) {
                    //发布不带图片
                    Call<AddClrcleInfo> clrcleInfoCall = MyAPP.getHttpNetaddress().myAddClrcleInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, binding.et.getText().toString(), "1", ordinates, quanzi_id);
                    clrcleInfoCall.enqueue(new Callback<AddClrcleInfo>() {
                        @Override
                        public void onResponse(Call<AddClrcleInfo> call, Response<AddClrcleInfo> response) {
                            // requireActivity throws once the fragment is detached, so late
                            // responses are dropped here.
                            if (!isAdded()) {
                                return;
                            }
                            // A null body leaves the screen open with no message.
                            if (response.body() != null) {
                                //刷新列表
                                Intent intent = new Intent("列表刷新");
                                requireActivity().sendBroadcast(intent);
                                MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                                requireActivity().finish();
                            }

                        }

                        @Override
                        public void onFailure(Call<AddClrcleInfo> call, Throwable t) {
                            // Failure is only logged; the user stays on the screen and may press
                            // publish again.
                            LogUtils.e(t.toString());
                        }
                    });
                } else if (list.size() == 2) {
                    //1张图片
                    fileDataList.clear();
                    // The placeholder is at the end of Urilist too, so it is skipped; with size 2
                    // and fewer than nine entries it is always present, leaving one file.
                    if (list.get(list.size() - 1).equals("-1")) {
                        for (int i = 0; i < Urilist.size() - 1; i++) {
                            // File names are numbered from 1, e.g. the first photo becomes
                            // "圈子照片-1".
                            fileDataList.add(new FileData(Urilist.get(i), "圈子照片-" + (i + 1)));
                        }
                    } else {
                        for (int i = 0; i < Urilist.size(); i++) {
                            fileDataList.add(new FileData(Urilist.get(i), "圈子照片-" + (i + 1)));
                        }
                    }
                    // The first callback runs when uploading starts and shows the dialog; the
                    // Accomplish callback gets the multipart parts once all files are prepared.
                    FilesUploadingTool p = new FilesUploadingTool(requireActivity(), fileDataList, s -> {
                        //加载开始时执行的操作
                        loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                    }, new FilesUploadingTool.Accomplish() {
                        // Inside onSuccess the parameter list is the multipart parts and hides the
                        // photo field of the same name.
                        @Override
                        public void onSuccess(List<MultipartBody.Part> list) {
                            //上传成功执行的操作
                            Call<AddClrcleInfo> clrcleInfoCall = MyAPP.getHttpNetaddress().myAddClrcleInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, binding.et.getText().toString(), "2", ordinates, quanzi_id, list);
                            // Type "2" marks a single-photo post.
                            clrcleInfoCall.enqueue(new Callback<AddClrcleInfo>() {
                                @Override
                                public void onResponse(Call<AddClrcleInfo> call, Response<AddClrcleInfo> response) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    // The dialog shown at upload start is dismissed here on both
                                    // outcomes of the post request.
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    if (response.body() != null) {
                                        //刷新列表
                                        Intent intent = new Intent("列表刷新");
                                        requireActivity().sendBroadcast(intent);
                                        MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                                        requireActivity().finish();
                                    }

                                }

                                @Override
                                public void onFailure(Call<AddClrcleInfo> call, Throwable t) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }

                                }
                            });
                        }
                    });
                    // The tool receives the same dialog that the start callback shows.
                    p.setLoadingDialog(loadingDialog);
                } else {
                    //多张图片
                    fileDataList.clear();
                    // Three to nine entries in list; the trailing placeholder is dropped when
                    // present, giving two to nine files.
                    if (list.get(list.size() - 1).equals("-1")) {
                        for (int i = 0; i < Urilist.size() - 1; i++) {
                            fileDataList.add(new FileData(Urilist.get(i), "圈子照片-" + (i + 1)));
                        }
                    } else {
                        for (int i = 0; i < Urilist.size(); i++) {
                            fileDataList.add(new FileData(Urilist.get(i), "圈子照片-" + (i + 1)));
                        }
                    }
                    FilesUploadingTool p = new FilesUploadingTool(requireActivity(), fileDataList, s -> {
                        //加载开始时执行的操作
                        loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                    }, new FilesUploadingTool.Accomplish() {
                        @Override
                        public void onSuccess(List<MultipartBody.Part> list) {
                            //上传成功执行的操作
                            Call<AddClrcleInfo> clrcleInfoCall = MyAPP.getHttpNetaddress().myAddClrcleInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, binding.et.getText().toString(), "3", ordinates, quanzi_id, list);
                            // Type "3" marks a post with several photos.
                            clrcleInfoCall.enqueue(new Callback<AddClrcleInfo>() {
                                @Override
                                public void onResponse(Call<AddClrcleInfo> call, Response<AddClrcleInfo> response) {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    if (response.body() != null) {
                                        //刷新列表
                                        Intent intent = new Intent("列表刷新");
                                        requireActivity().sendBroadcast(intent);
                                        MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                                        requireActivity().finish();
                                    }

                                }

                                @Override
                                public void onFailure(Call<AddClrcleInfo> call, Throwable t) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                    p.setLoadingDialog(loadingDialog);
                }
            } else {
                // Shown when the text box is empty, whatever photos are selected.
                Toast.makeText(requireActivity(), "相关信息不能为空", Toast.LENGTH_SHORT).show();
            }

        });//发布
        // Behaves like the system back action of the host activity.
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());//返回

        //监听输入的输入
        binding.et.addTextChangedListener(new TextWatcher() {
            // State shared across the three watcher callbacks for one edit.
            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so afterTextChanged can test the full text length after the edit.
                enterWords = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Over 100 lines one character is removed and the text reset; setText runs this
                // watcher again with the shorter text.
                if (binding.et.getLineCount() > 100) {
                    String str = s.toString();
                    int cursorStart = binding.et.getSelectionStart();
                    int cursorEnd = binding.et.getSelectionEnd();
                    // With a selected range, the cursor at the start or at the end, the last
                    // character goes; otherwise the one just before the cursor.
                    if (cursorStart != cursorEnd || cursorStart >= str.length() || cursorStart < 1) {
                        str = str.substring(0, s.length() - 1);
                    } else {
                        // Example: text "abc" with the cursor at 2 becomes "ac".
                        str = str.substring(0, cursorStart - 1) + str.substring(cursorStart, str.length());
                    }
                    // The cursor is moved to the end after the reset.
                    binding.et.setText(str);
                    binding.et.setSelection(binding.et.getText().length());
                }

                // The counter shows the current length: 150 characters give 2000 - 1850 = 150,
                // shown as "150/2000字".
                enteredWords = wordLimitNum - s.length();
                binding.tvNumeration.setText((2000 - enteredWords) + "/2000字");

                //编辑框的标记
                selectionStart = binding.et.getSelectionStart();
                selectionEnd = binding.et.getSelectionEnd();

                // Past 2000 characters, the character just before the cursor is removed and the
                // cursor placed where it was.
                if (enterWords.length() > wordLimitNum) {

                    //去掉输入EditView中多余文字
                    s.delete(selectionStart - 1, selectionEnd);
                    // Example: typing at position 2000 makes 2001 characters; the character at
                    // index 2000 is deleted and the cursor returns to 2000.
                    int tempSelection = selectionStart - 1;
                    binding.et.setText(s);

                    //恢复光标位置
                    binding.et.setSelection(tempSelection);

                }

            }
        });

        // Keeps the parent from taking the gesture while a finger is on the text box, so a long
        // text scrolls inside the box; returning false lets the box handle the touch as usual.
        binding.et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        // Asks again and relocates, so a tap on the address refreshes the location after the user
        // grants access.
        binding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(PublishFragment.this)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {

                                initDingWei();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Toast.makeText(requireActivity(), "请开启位置信息相关权限", Toast.LENGTH_LONG).show();
                                Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }
                        })
                        .start();
            }
        });
    }

    private void init() {
        // Left unchanged when no user info is loaded.
        if (MyAPP.userInfo != null) {
            ImageShow.showImgLogo(MyAPP.userInfo.getData().getHead_img(), requireActivity(), binding.chathead);
            binding.name.setText(MyAPP.userInfo.getData().getNickname());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only once permission has been granted and initDingWei has run.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Created lazily in initDingWei with the application context and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A non-zero error code means the fix failed; ordinates and the address keep their
            // previous values.
            if (amapLocation.getErrorCode() != 0) {
                return;
            }
            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
            Date date = new Date(amapLocation.getTime());
            df.format(date);//定位时间

            // Longitude first, then latitude, joined by a comma, which is the form sent with the
            // post.
            ordinates = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
            // Province, city, district and street are joined with no separator for display.
            String orAddress = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet();
            binding.address.setText(orAddress);//定位地址
        }
    };

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Safe to call again from the address button: the client and options are created only once and
     * the listener is set again.
     */
    void initDingWei() {

        //初始化定位
        if (mLocationClient == null) {
            // The application context is used so the client does not hold this screen's activity.
            mLocationClient = new AMapLocationClient(requireActivity().getApplicationContext());
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }

        if (option == null) {
            option = new AMapLocationClientOption();
        }
        // This sign-in purpose is set on option, the object handed to the client below.
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        //给定位客户端对象设置定位参数
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
            //启动定位
            mLocationClient.stopLocation();
            // Stopping first makes each call start a fresh request even if locating is already
            // running.
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only picker results from selectPhoto with code 99 are handled; a null intent leaves both
        // lists unchanged.
        if (requestCode == 99) {
            if (data != null) {
                List<Uri> list1 = Matisse.obtainResult(data);
                LogUtils.e(list1.toString());
                if (list1 != null) {
                    // The placeholder is dropped first so new photos go before it; picking opens
                    // only from the add cell, so the last entry is the placeholder here.
                    list.remove(list.size() - 1);
                    Urilist.remove(Urilist.size() - 1);
                    for (Uri u : list1) {
                        // Extra picks past nine are ignored: with three photos held and eight
                        // picked, six are added and two dropped.
                        if (list.size() < 9) {
                            list.add(u.toString());
                            Urilist.add(u);
                        }

                    }
                    // The add cell comes back only while there is room for more photos.
                    if (list.size() < 9) {
                        list.add("-1");
                        Urilist.add(Uri.parse("-1"));
                    }
                    // The adapter holds the same list object, so a full refresh shows the new
                    // entries.
                    enterpriseLicenseAdapter.notifyDataSetChanged();
                }
            }

        }
    }
}
