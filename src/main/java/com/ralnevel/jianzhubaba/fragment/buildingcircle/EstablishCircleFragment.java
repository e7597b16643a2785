/*
 * Lets the user create a circle by filling in a name, avatar image, description, location and
 * category, then uploads them as one multipart request. On view creation it asks for coarse
 * location permission and, once granted, starts an AMap location client. The location listener
 * fills the longitude/latitude string and the address text. The photo picker result sets the
 * avatar Uri, the category dialog sets the tag, and the finish button checks that all of these
 * plus the name and description are present before sending. The category list is fetched in the
 * background and handed to the dialog when it arrives.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.TagListData;
import com.ralnevel.jianzhubaba.databinding.FragmentEstablishCircleBinding;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.utils.FilePathsUtils;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 创建圈子
 */
public class EstablishCircleFragment extends BaseQxFragment {
    private FragmentEstablishCircleBinding binding;
    private Bundle bundle;
    private Intent intent;
    private keyValueDialog valueDialog;
    private LoadingDialog loadingDialog;
    //地图相关 start
    public AMapLocationClient mLocationClient = null;
    /**
     * Runs on each location update. It writes both the coordinate string that submission later
     * requires and the visible address text.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A non-zero error code means the fix failed, so the previous coordinates and address
            // are kept.
            if (aMapLocation.getErrorCode() != 0) {
                return;
            }
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(aMapLocation.getTime());
            df.format(date);//定位时间
            // Longitude comes first, for example 116.4 and 39.9 give "116.4,39.9". This string is
            // sent as is with the create request.
            ordinates = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();

            // The parts are joined with no separator, giving province, city, district and street
            // as one run of text.
            String address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet();
            binding.address.setText(address);
        }
    };
    public AMapLocationClientOption mLocationOption = null;
    //地图相关 end

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEstablishCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Top padding equal to the status bar height keeps the layout from drawing under the
        // status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        bundle = getArguments();
        // A single intent to the host activity is built once and reused by the map button, which
        // adds the fragment arguments to it on each click.
        intent = new Intent(requireActivity(), MyWhiteBaseFragmentActivity.class);
        valueDialog = new keyValueDialog();
        loadingDialog = new LoadingDialog();

        //  初始化地址
        AndPermission.with(EstablishCircleFragment.this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .onGranted(data -> {
                    // Starts locating only when permission is granted. When it is denied, the
                    // client is never created, ordinates stays null, and the finish check cannot
                    // pass.
                    initDingWei();
                })
                .onDenied(data -> {
                    // On denial the user is sent to this app's system settings page to grant the
                    // permission by hand.
                    Toast.makeText(requireActivity(), "请开启位置信息相关权限", Toast.LENGTH_LONG).show();
                    Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                })
                .start();

        // The dialog reports a key/value pair: the key is shown to the user, while the value
        // becomes the tag sent to the server.
        valueDialog.setOnClickCallBack(new keyValueDialog.OnClickCallBack() {
            @Override
            public void CallBack(String k, String v) {
                binding.quanzifenlei.setText(k);
                tag = v;
                valueDialog.dismiss();
            }
        });

        //  返回
        binding.fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        //  头像
        binding.cvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult only handles request code 10, the same value passed here.
                selectPhoto(EstablishCircleFragment.this, 1, 10);
            }
        });

        //  地图
        binding.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's own arguments bundle is reused. The "fragment" entry names the
                // class the host activity is given to show.
                bundle.putString("fragment", MapFragment.class.getName());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });

        //  圈子分类
        binding.quanzifenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueDialog.show(getChildFragmentManager(), keyValueDialog.class.getName());
            }
        });

        //  完成
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five inputs must be present: name, picked avatar Uri, description,
                // coordinates and tag. If any is missing, only the short toast below is shown.
                if (!TextUtils.isEmpty(binding.name.getText()) && tou_url!=null && !TextUtils.isEmpty(binding.et.getText()) && !TextUtils.isEmpty(ordinates) && !TextUtils.isEmpty(tag)){
                    loadingDialog.show(getChildFragmentManager(),LoadingDialog.class.getName());
                    //图片 文件
                    String picPath = FilePathsUtils.getPath(requireActivity(), tou_url);
                    LogUtils.e(picPath);
                    File file0 = new File(picPath);

                    // 创建 RequestBody对象，用这个对象封装上传的文件类型和文件
                    RequestBody photo_file = RequestBody.create(MediaType.parse("multipart/form-data"), file0);
                    // 创建并返回一个 MultipartBody.Part 对象，因为不只是图片的上传，文件和文本信息的上传是同意放在MultipartBody对象中，所以需要用这种方式区分文件上传和普通数据上传
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("image", file0.getName(), photo_file);
                    // The image goes in a form part named "image". The name, description,
                    // coordinates and tag are passed as separate arguments in that order, together
                    // with the auth header values held in MyAPP.
                    Call<Creation> creationCall = MyAPP.getHttpNetaddress().myCreation(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,binding.name.getText().toString(), photo ,binding.et.getText().toString(),ordinates,tag);
                    creationCall.enqueue(new Callback<Creation>() {
                        @Override
                        public void onResponse(Call<Creation> call, Response<Creation> response) {
                            if (loadingDialog!=null){
                                loadingDialog.dismiss();
                            }
                            // Retrofit leaves the body null for error responses, so a non-null
                            // body is treated as success. The screen then closes, because the
                            // circle awaits review.
                            if (response.body()!=null){
                                MyToast.getInstance().PromptMessage(requireActivity(),"创建成功，等待审核。");
                                requireActivity().finish();
                            }else {
                                try {
                                    // On failure the error body is parsed as JSON and its
                                    // "message" field is shown. If reading or parsing throws, only
                                    // a stack trace is printed.
                                    String string = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(string);
                                    String mes = jsonObject.getString("message");
                                    MyToast.getInstance().errorMessage(requireActivity(),"",mes);
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Creation> call, Throwable t) {
                            if (loadingDialog!=null){
                                loadingDialog.dismiss();
                            }
                        }
                    });

                }else {
                    Toast.makeText(requireActivity(),"相关信息不能为空",Toast.LENGTH_SHORT).show();
                }

            }
        });

        //  输入框
        binding.et.addTextChangedListener(new TextWatcher() {
            // The cursor positions are recorded after each edit, so the over-limit branch can drop
            // the character just before the cursor.
            private int selectionStart;
            private int selectionEnd;
            private CharSequence enterWords;  // 编辑的文字出现变化的内容
            private int enteredWords; // 剩余可输入的字数

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than five lines trims one character: the one before the cursor when the
                // caret sits inside the text, otherwise the last one. setText triggers this
                // watcher again, so the line check runs once more on the shortened text.
                if (binding.et.getLineCount() > 5) {  // 判断是否超过5行
                    String str = s.toString();
                    int cursorStart = binding.et.getSelectionStart();
                    int cursorEnd = binding.et.getSelectionEnd();
                    if (cursorStart == cursorEnd && cursorStart < str.length() && cursorStart >= 1) {    // 若输入的位置位于字符串中间，删除光标前的字符
                        str = str.substring(0, cursorStart - 1) + str.substring(cursorStart);
                    } else {    // 正常情况
                        str = str.substring(0, s.length() - 1);
                    }
                    // 另存输入框数据
                    binding.et.setText(str);
                    // Replacing the text resets the caret, so it is moved to the end.
                    binding.et.setSelection(binding.et.getText().length());
                }
                // For example, 40 characters give 99 - 40 = 59 remaining, and the counter below
                // shows 99 - 59, which is "40/99字".
                enteredWords = wordLimitNum - s.length();

                binding.tvNumeration.setText(99 - enteredWords + "/99字");  // 实时显示已输入的字数
                selectionStart = binding.et.getSelectionStart();
                selectionEnd = binding.et.getSelectionEnd();
                // Past 99 characters, one character before the cursor is deleted. For example, at
                // 100 characters with the cursor at 100, delete(99, 100) leaves 99 and the cursor
                // is put back at 99.
                if (enterWords.length() > wordLimitNum) {   // 超出字数限制
                    s.delete(selectionStart - 1, selectionEnd); // 去掉输入框中超出部分的文字
                    int tempSelection = selectionStart - 1;
                    binding.et.setText(s);
                    binding.et.setSelection(tempSelection);
                }
            }
        });


        // Started here so the category options are usually loaded before the user opens the
        // dialog.
        jiaZaiFenLei();

        binding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  初始化地址
                AndPermission.with(EstablishCircleFragment.this)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .onGranted(data -> {
                            // Each tap creates a fresh location client and replaces the reference
                            // to the previous one.
                            initDingWei();
                        })
                        .onDenied(data -> {
                            Toast.makeText(requireActivity(), "请开启位置信息相关权限", Toast.LENGTH_LONG).show();
                            Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        })
                        .start();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 加载分类列表
     */
    void jiaZaiFenLei() {
        // Fetches the category tree. Only the children of the first top-level entry become the
        // dialog's options.
        Call<TagListData> contentListCall = MyAPP.getHttpNetaddress().myCreateContentList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From);
        contentListCall.enqueue(new Callback<TagListData>() {
            @Override
            public void onResponse(Call<TagListData> call, Response<TagListData> response) {
                if (response.body() != null) {
                    // A null body, for example from an error response, leaves the dialog without
                    // options. Failures are ignored.
                    valueDialog.setChildren(response.body().getData().get(0).getChildren());
                }
            }

            @Override
            public void onFailure(Call<TagListData> call, Throwable t) {

            }
        });
    }


    //  定位
    void initDingWei() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(requireActivity().getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // This separately built option carries the sign-in purpose and is the one actually applied
        // to the client.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            // The stop before start makes the newly set scene option take effect, as the comment
            // above says.
            mLocationClient.startLocation();
        }
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    /**
     * Holds "longitude,latitude" from the last successful fix. It is null until a fix arrives.
     */
    private String ordinates;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 10 and data is treated as a Matisse picker result. Only the
        // first picked Uri becomes the avatar.
        if (requestCode == 10 && data != null) {
            pathList = Matisse.obtainResult(data);
            LogUtils.e(pathList.getClass().getName());
            tou_url = pathList.get(0);

            // The preview load is skipped when the activity is already destroyed, since Glide
            // cannot start a load for a destroyed activity.
            if (!ImageShow.isDestroy(requireActivity())) {
                Glide.with(requireActivity()).load(tou_url).into(binding.img);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if permission was granted at least once, hence the null check
        // before releasing it.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Maximum description length, in characters, used by the watcher. The counter text repeats the
     * value 99 literally.
     */
    private int wordLimitNum = 99;  // 文字输入限制数
    private List<Uri> pathList = new ArrayList<>();
    /**
     * Category value chosen in the dialog. It is null until a choice is made, which blocks
     * submission.
     */
    private String tag;

    /**
     * Content Uri of the picked avatar. It is null until a photo is chosen, and the finish check
     * requires it.
     */
    private Uri tou_url;

}
