/*
 * Collects the details of a work team (leader, trade, headcount, region, phone, project experience
 * and up to nine photos) and submits them with `myTeamGroupData`. Each field row opens a child
 * screen hosted by `MyBaseFragmentActivity` under request codes 1–6, and `onActivityResult` copies
 * the returned values into fields and labels. Photos come from the Matisse picker under request 99
 * and are kept in two lists of the same layout, display strings and upload Uris, each ending with
 * a "-1" add-tile placeholder while fewer than nine photos are held. On submit, the form posts
 * directly when there are no photos; otherwise `PhotoUploadingTool` uploads them first and the
 * post is completed through `ReleaseCallback`.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.ProjectData;
import com.ralnevel.jianzhubaba.data.TeamGroupData;
import com.ralnevel.jianzhubaba.databinding.FragmentReleaseTheShiftBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ContactFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//发布班组
public class ReleaseTheShift extends BaseQxFragment implements View.OnClickListener {
    /**
     * The fragment's own arguments, also reused by `onClick` to pass keys to the child screens;
     * keys written for one row stay in it for later launches unless overwritten.
     */
    private Bundle bundle;
    private FragmentReleaseTheShiftBinding binding;
    /**
     * A single Intent to the host activity, reused for every child screen; each launch replaces
     * its "bundle" extra.
     */
    private Intent intent;
    /**
     * Set to "2" in `onViewCreated` and sent as the first form value; it is also part of the
     * submit non-empty check.
     */
    private String type;
    /**
     * String entries for the photo grid; "-1" marks the add-photo tile and stays last while the
     * list holds fewer than nine entries.
     */
    private List<String> list;

    ///发布班组时使用
    private List<Uri> Urilist;
    /**
     * Only assigned here, so the `info` non-empty test on submit always passes and this text is
     * what gets sent.
     */
    private String info="空";
    private FilesUploadDialog filesUploadDialog;
    /**
     * Rebuilt on each submit from `Urilist`, naming the photos "工作相册-1", "工作相册-2" and so on in
     * grid order.
     */
    private List<FileData> fileDataList;
    private String principalName;   //班组负责人
    private String numberPeople;   //班组人数
    /**
     * Holds the region key returned as "as", not the display name; the city key "ac" goes into the
     * next field.
     */
    private String certificate_province;   //所在省
    private String certificate_city;   //所在市
    private String phone;   //联系电话
    /**
     * Project experiences added or edited through request 6; their JSON form is kept in `exp`.
     */
    private List<ProjectData> projectDataList;
    private ProjectExperienceAdapter projectExperienceAdapter;
    /**
     * Gson JSON of `projectDataList`, rebuilt after every request-6 result; it stays null until
     * one experience exists and is sent as it is.
     */
    private String exp;
    /**
     * The work-type value from request 2; the paired key is only shown on screen.
     */
    private String value;
    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;
    private int currentIndex;
    private String tab;
    private String bannerURL;
    private String mcode = "";
    /**
     * Reused buffer holding the grid entries without the trailing placeholder, so the image viewer
     * never pages onto the add tile.
     */
    private List<String> ZHANSHI=new ArrayList<>();
    //加载框
    LoadingDialog loadingDialog;

    /**
     * Keeps the view binding so the later methods can reach the views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReleaseTheShiftBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments; a null bundle would throw on the next line.
        bundle = getArguments();
        currentIndex = bundle.getInt("currentIndex");
        tab = bundle.getString("tab");
        // The "tab" argument becomes the screen title.
        binding.title.setText(tab);
        type = "2";
        // Every row click fills in which fragment class the host activity should show through the
        // bundle placed on this intent.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        //处理沉浸式布局的，因为碎片可以看到有一部分空白
        binding.getRoot().setPadding(
                0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // Created once; the upload progress callback shows it and `ReleaseCallback` dismisses it.
        loadingDialog = new LoadingDialog();

        binding.llPrincipal.setOnClickListener(this);
        binding.llTypeWork.setOnClickListener(this);
        binding.llNumberPeople.setOnClickListener(this);
        binding.llArea.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llExperience.setOnClickListener(this);
        binding.issue.setOnClickListener(this);
        list = new ArrayList<>();
        Urilist = new ArrayList<>();

        fileDataList = new ArrayList<>();
        filesUploadDialog = new FilesUploadDialog();
        projectDataList = new ArrayList<>();
        // Seeding the placeholder makes the grid start with just the add tile, so position 0
        // equals size-1 and a first tap opens the picker.
        list.add("-1");

        // `Urilist` is seeded in step so the index arithmetic on submit stays aligned with `list`.
        Urilist.add(Uri.parse("-1"));

        enterpriseLicenseAdapter = new EnterpriseLicenseAdapter(requireActivity(), list);
        // Three columns, so the nine-photo limit fills three rows.
        binding.rv.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rv.setAdapter(enterpriseLicenseAdapter);

        // Taps split by whether the tapped cell is last and whether the grid is full. Example:
        // with ["a","b","-1"], tapping position 2 opens the picker, and tapping position 0
        // previews "a" with ZHANSHI = ["a","b"].
        enterpriseLicenseAdapter.setOnClick((holder, position, v) -> {

                // The last cell is either the add tile or, with nine photos, the ninth photo.
                if(position == (list.size()-1)) {
                    //点击的是列表最后一项
                    if(list.size()==9) {
                        if (!list.get(8).equals("-1")) {
                            //照片已满9张，点击最后一张时执行。
                            String path = list.get(position);
                            // All nine entries are photos, so the whole list can be previewed.
                            ImageZoom.show(requireActivity(), path, list);
                        } else {
                            //照片数为8张，点击上传图片按钮时执行。
                            ///申请权限
                            AndPermission.with(requireActivity())
                                    .permission(Permission.WRITE_EXTERNAL_STORAGE,
                                            Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA)
                                    .onGranted(new Action() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            // Opens the image-only picker with camera capture
                                            // through the app's file provider; results arrive
                                            // under request 99. Up to nine can be chosen
                                            // regardless of what is already held, and
                                            // `onActivityResult` drops anything past the ninth
                                            // grid slot.
                                            Matisse.from(requireActivity())
                                                    .choose(MimeType.ofImage(), false)
                                                    .gridExpectedSize(getResources()
                                                            .getDimensionPixelSize(R.dimen.grid_expected_size))
                                                    .setOnSelectedListener(new OnSelectedListener() {
                                                        @Override
                                                        public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                                            // Selection is only logged here; the picked Uris are
                                                            // read from the activity result.
                                                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                                                        }
                                                    })
                                                    .showSingleMediaType(true)
                                                    .capture(true)
                                                    .originalEnable(true)
                                                    .maxOriginalSize(10)
                                                    .autoHideToolbarOnSingleTap(true)
                                                    .setOnCheckedListener(new OnCheckedListener() {
                                                        @Override
                                                        public void onCheck(boolean isChecked) {
                                                            Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                                        }
                                                    })
                                                    .captureStrategy(new CaptureStrategy(true, "com.ralnevel.jianzhubaba.fileprovider", "test"))
                                                    .countable(true)
                                                    .maxSelectable(9)
                                                    .thumbnailScale(0.8f)
                                                    .theme(R.style.Zhihu)
                                                    .imageEngine(new GlideEngine())
                                                    .forResult(99);
                                        }
                                    })
                                    .onDenied(new Action() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            // Without the permissions, the app's system settings
                                            // page is opened so the user can grant them; the
                                            // new-task flag starts it as a separate task.
                                            Toast.makeText(requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();

                                            Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                                            Intent intentPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            intentPermission.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intentPermission);
                                        }
                                    }).start();


                        }
                    }else{
                        //点击的是上载照片按钮
                        //申请权限
                        AndPermission.with(requireActivity())
                                .permission(Permission.WRITE_EXTERNAL_STORAGE,
                                        Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {

                                        // Same picker configuration as the eight-photo case, used
                                        // whenever the grid holds fewer than eight photos.
                                        Matisse.from(requireActivity())
                                                .choose(MimeType.ofImage(), false)
                                                .gridExpectedSize(getResources()
                                                        .getDimensionPixelSize(R.dimen.grid_expected_size))
                                                .setOnSelectedListener(new OnSelectedListener() {
                                                    @Override
                                                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                                                    }
                                                })
                                                .showSingleMediaType(true)
                                                .capture(true)
                                                .originalEnable(true)
                                                .maxOriginalSize(10)
                                                .autoHideToolbarOnSingleTap(true)
                                                .setOnCheckedListener(new OnCheckedListener() {
                                                    @Override
                                                    public void onCheck(boolean isChecked) {
                                                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                                    }
                                                })
                                                .captureStrategy(new CaptureStrategy(true, "com.ralnevel.jianzhubaba.fileprovider", "test"))
                                                .countable(true)
                                                .maxSelectable(9)
                                                .thumbnailScale(0.8f)
                                                .theme(R.style.Zhihu)
                                                .imageEngine(new GlideEngine())
                                                .forResult(99);

                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {

                                        // Same denial handling as above: a toast, then the app's
                                        // settings page.
                                        Toast.makeText(requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
                                        Uri packageURI = Uri.parse("package:" + requireActivity().getPackageName());
                                        Intent intentPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        intentPermission.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intentPermission);
                                    }
                                }).start();
                    }
                }else {
                   // A non-last cell is always a real photo, so this branch only previews.
                   if(list.size()==9){
                        if(!list.get(8).equals("-1")){
                            //照片已满9张，点击的不是最后一项时执行。

                            String path = list.get(position);

                            // With nine real photos there is no placeholder to strip, so the full
                            // list is passed.
                            ImageZoom.show(requireActivity(), path, list);
                        }else {
                            //照片为8张，点击的不是上传图片按钮时执行。

                            String path = list.get(position);
                            // Eight photos plus the placeholder: copying the first size-1 entries
                            // leaves only the eight photos.
                            ZHANSHI.clear();
                            for(int i=0;i<list.size()-1;i++) {
                                ZHANSHI.add(list.get(i));
                            }
                            ImageZoom.show(requireActivity(), path, ZHANSHI);
                        }
                    }else {
                        //照片少于8张

                       String path = list.get(position);
                       // Fewer than eight photos, so the last entry is always the placeholder and
                       // is left out of the preview list.
                       ZHANSHI.clear();
                       for(int i=0;i<list.size()-1;i++) {
                           ZHANSHI.add(list.get(i));
                       }
                       ImageZoom.show(requireActivity(), path, ZHANSHI);
                   }
                }

        });
        // Only `Urilist` is changed here. When it holds nine real Uris, a placeholder is appended
        // before removal so the add tile returns. Example: nine photos, remove index 3, size goes
        // 9 → 10 → 9, ending in "-1". The position must match the tapped grid cell.
        enterpriseLicenseAdapter.setRemoveOnClick((holder, position, v) -> {

                if(Urilist.size()==9){
                    if(!Urilist.get(8).toString().equals("-1")){
                        Urilist.add(Uri.parse("-1"));
                    }

                }

                Urilist.remove(position);
        });

        // The experience list is editable; tapping an entry reopens `ProjectExperience` with its
        // index and data.
        projectExperienceAdapter = new ProjectExperienceAdapter(requireActivity(),projectDataList);
        binding.rvExperience.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvExperience.setAdapter(projectExperienceAdapter);
        projectExperienceAdapter.setIsedit(true);
        projectExperienceAdapter.setHuidiao(new ProjectExperienceAdapter.Huidiao() {
            @Override
            public void callback(ProjectData projectData, int id) {
                // A fresh bundle, so the shared arguments bundle is left alone; the shared
                // intent's "bundle" extra is still replaced.
                Bundle bundle=new Bundle();
                bundle.putString("fragment",ProjectExperience.class.getName());
                // This index comes back as "id" and selects which entry the result replaces.
                bundle.putInt("id",id);
                bundle.putSerializable("ProjectData",projectData);
                bundle.putString("title","项目经验");
                intent.putExtra("bundle",bundle);
                // The fragment's own `startActivityForResult` is named explicitly from inside the
                // anonymous class so the result arrives in this fragment's `onActivityResult`
                // under code 6.
                ReleaseTheShift.this.startActivityForResult(intent,6);
            }
        });

    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each row launches a child screen whose result is matched in `onActivityResult` by the
     * request code given here; the issue button validates the form and submits it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The current leader name is passed as "name" so the input screen can show it.
            case R.id.ll_principal:
                //班组负责人输入
                bundle.putString("fragment", ContactFragment.class.getName());
                bundle.putString("Hint", "请输入班组负责人");
                bundle.putString("name", principalName);
                bundle.putString("title", "班组负责人");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_type_work:
                //工种选择
                bundle.putString("fragment", TypeOfWorkToChoose.class.getName());
                bundle.putString("title", "工种选择");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 2);
                break;
            // The same input screen is used for headcount (type "1", request 3) and for the phone
            // number (type "2", request 5); both return their text under "name".
            case R.id.ll_number_people:
                //班组人数选择
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("Hint", "请输入班组人数");
                bundle.putString("type", "1");
                bundle.putString("phone", numberPeople);
                bundle.putString("title", "班组人数");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3);
                break;
            // Returns display names and region keys, handled under request 4.
            case R.id.ll_area:
                //所在地区选择
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "所在地区");
                bundle.putString("type", "1");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_phone:
                //班组电话输入
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("Hint", "请输入联系电话");
                bundle.putString("type", "2");
                bundle.putString("phone", phone);
                bundle.putString("title", "联系电话");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 5);
                break;
            // Opens `ProjectExperience` for a new entry; when the result has no "isedit" flag it
            // is appended to the list.
            case R.id.ll_experience:
                bundle.putString("fragment", ProjectExperience.class.getName());
                bundle.putString("title", "项目经验");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 6);
                break;
            case R.id.issue:
                // City and `exp` are not part of this check, so a form with no project experience
                // can still be submitted.
                if (!TextUtils.isEmpty(type)
                        && !TextUtils.isEmpty(principalName)
                        && !TextUtils.isEmpty(value)
                        && !TextUtils.isEmpty(numberPeople)
                        && !TextUtils.isEmpty(certificate_province)
                        && !TextUtils.isEmpty(phone)
                        && !TextUtils.isEmpty(info))
                 {

                    // Cleared first so repeated taps don't duplicate files.
                    fileDataList.clear();

                    //跳过末尾的上传按钮占位项
                     if(list.get(list.size()-1).equals("-1")){
                         for(int i=0;i<Urilist.size()-1;i++) {
                             //将所选的图片添加到列表中
                             fileDataList.add(new FileData(Urilist.get(i),"工作相册-"+(i+1)));
                         }
                     }else {
                         for(int i=0;i<Urilist.size();i++) {
                             //将所选的图片添加到列表中
                             fileDataList.add(new FileData(Urilist.get(i),"工作相册-"+(i+1)));
                         }
                     }

                     // Without photos the form is posted at once with null for the picture
                     // argument, and no loading dialog is shown.
                     if(fileDataList.size()==0){
                         Call<TeamGroupData> call = MyAPP.getHttpNetaddress().
                                 myTeamGroupData(
                                         MyAPP.X_Authorization,
                                         MyAPP.X_Authorization_Version,
                                         MyAPP.X_Authorization_From,
                                         type,
                                         principalName,
                                         value ,
                                         numberPeople,
                                         certificate_province + "",
                                         certificate_city + "",
                                         null,
                                         phone,
                                         info,
                                         exp,
                                         null

                                 );

                         call.enqueue(new Callback<TeamGroupData>() {
                                          @Override
                                          public void onResponse(Call<TeamGroupData> call, Response<TeamGroupData> response) {
                                              // Any non-null body counts as success: a toast,
                                              // result code 1, then the host activity is finished.
                                              if (response.body() != null) {
                                                  MyToast.getInstance().PromptMessage(requireActivity(), "发布成功");
                                                  requireActivity().setResult(1, null);
                                                  requireActivity().finish();

                                              } else if (response.errorBody() != null) {

                                                  try {
                                                      // The error body is read once as a string and parsed
                                                      // into `ErrorBody` for its code and message; read or
                                                      // parse failures are only printed.
                                                      String s = response.errorBody().string();
                                                      Gson gson = new Gson();
                                                      ErrorBody errorBody = gson.fromJson(s, new TypeToken<ErrorBody>() {
                                                      }.getType());
                                                      if (errorBody != null) {
                                                          MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                                      }

                                                  } catch (IOException | JsonParseException e) {
                                                      e.printStackTrace();
                                                  }
                                              }
                                          }

                                          @Override
                                          public void onFailure(Call<TeamGroupData> call, Throwable t) {

                                          }
                                      }

                         );
                         // Leaves the switch so the upload path below is not also run.
                         break;
                     }
                    // Hands the photo list to the uploader. Its first callback shows the loading
                    // dialog, and the value passed to its second callback is forwarded as the
                    // final picture argument of the post.
                    PhotoUploadingTool photoUploadingTool = new PhotoUploadingTool(requireActivity(),
                            fileDataList,
                            progress -> loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName()),
                            picture -> {

                            Call<TeamGroupData> call = MyAPP.getHttpNetaddress().
                                    myTeamGroupData(
                                            MyAPP.X_Authorization,
                                            MyAPP.X_Authorization_Version,
                                            MyAPP.X_Authorization_From,
                                            type,
                                            principalName,
                                            value ,
                                            numberPeople,
                                            certificate_province + "",
                                            certificate_city + "",
                                            null,
                                            phone,
                                            info,
                                            exp,
                                            picture

                                    );

                            // Inside a lambda `this` is the fragment itself, which
                            // `ReleaseCallback` needs to reach the dialog and activity.
                            call.enqueue(new ReleaseCallback(this));
                    });

                    // Gives the uploader the same dialog that `ReleaseCallback` later dismisses.
                    photoUploadingTool.setLoadingDialog(loadingDialog);
                }else {
                     // Shown when any required field is still empty.
                     MyToast.getInstance().hintMessage(requireActivity(), "相关信息，不能为空");

                 }
                break;
        }
    }

    /**
     * Each case checks only that `data` is non-null; a screen closed without data leaves the
     * fields unchanged. Request 99 is not in the switch and is handled after it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The input screens return their text under "name".
                    principalName = bundle.getString("name");
                    binding.principal.setText(principalName);
                }
                break;
            case 2:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The key is displayed and the value is stored for submission.
                    String key = bundle.getString("key");
                    value = bundle.getString("value");
                    binding.typeWork.setText(key);
                }
                break;
            case 3:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    numberPeople = bundle.getString("name");
                    binding.numberPeople.setText(numberPeople);
                }
                break;
            case 4:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // A "provinCecity" value must be present, since it is compared directly below.
                    String provinCecity = bundle.getString("provinCecity");
                    String city = bundle.getString("city");
                    String province_key = bundle.getString("as");
                    String city_key = bundle.getString("ac");


                    // Both branches store the same keys and differ only in the label: "全国" is
                    // shown on its own, anything else as province-city.
                    if (provinCecity.equals("全国")) {
                        binding.area.setText(provinCecity);
                        certificate_province = province_key;
                        certificate_city = city_key;
                    } else {

                        binding.area.setText(provinCecity+ "-" + city);
                        certificate_province = province_key;
                        certificate_city = city_key;
                    }
                }
                break;
            case 5:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    phone = bundle.getString("name");
                    binding.phone.setText(phone);
                }
                break;
            case 6:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    ProjectData projectData= (ProjectData) bundle.getSerializable("ProjectData");
                    // A true "isedit" replaces the entry at "id", otherwise the result is
                    // appended; either way `exp` is rebuilt from the whole list. Example: with two
                    // entries, an edit with id 1 replaces the second.
                    boolean isedit = bundle.getBoolean("isedit");
                    if(isedit){
                        projectDataList.set(bundle.getInt("id"),projectData);
                        projectExperienceAdapter.notifyDataSetChanged();
                        Gson gson = new Gson();
                        exp = gson.toJson(projectDataList);
                    }else {
                        projectDataList.add(projectData);
                        projectExperienceAdapter.notifyDataSetChanged();
                        Gson gson = new Gson();
                        exp = gson.toJson(projectDataList);
                    }
                }
                break;
        }

        // Picker results drop the placeholder, add photos until nine entries are held, then
        // restore the placeholder only if there is room. Example: ["a","-1"] plus three picks
        // gives ["a",p1,p2,p3,"-1"]; seven photos plus five picks keeps two and ends with no
        // placeholder.
        if (requestCode == 99 && data != null) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            LogUtils.e(mSelected.toString());
            if (mSelected != null) {

                // The placeholder is always last here, so removing the tail of both lists takes it
                // out before new entries are appended.
                list.remove(list.size() - 1);
                Urilist.remove(Urilist.size()-1);
                for (Uri u : mSelected) {
                    if (list.size() < 9) {
                        list.add(u.toString());

                        Urilist.add(u);
                    }
                }
                if (list.size() < 9) {
                    list.add("-1");
                    Urilist.add(Uri.parse("-1"));
                }

                // Redraws the grid from the updated `list`.
                enterpriseLicenseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Completes the upload path: the loading dialog is closed first, then the response is handled
     * like the direct post, except that success sets result code -1.
     */
    static class ReleaseCallback implements Callback<TeamGroupData> {
        final ReleaseTheShift owner;

        ReleaseCallback(ReleaseTheShift owner) {
            this.owner = owner;
        }

        @Override
        public void onResponse(Call<TeamGroupData> call, Response<TeamGroupData> response) {
            // The dialog is dismissed only while it is showing.
            if (this.owner.loadingDialog.getDialog().isShowing()) {
                this.owner.loadingDialog.dismiss();
            }

            if (response.body() != null) {
                MyToast.getInstance().PromptMessage(this.owner.requireActivity(), "发布成功！");
                // -1 is the value of `Activity.RESULT_OK`.
                this.owner.requireActivity().setResult(-1, (Intent) null);
                this.owner.requireActivity().finish();
            } else if (response.errorBody() != null) {
                try {
                    String json = response.errorBody().string();
                    Gson gson = new Gson();
                    // The `TypeToken` subclass supplies the `ErrorBody` type to Gson.
                    ErrorBody errorBody = gson.fromJson(json, new ErrorBodyType(this).getType());
                    if (errorBody != null) {
                        MyToast.getInstance().errorMessage(this.owner.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * On failure only the dialog is closed; no message is shown.
         */
        @Override
        public void onFailure(Call<TeamGroupData> call, Throwable t) {
            if (this.owner.loadingDialog.getDialog().isShowing()) {
                this.owner.loadingDialog.dismiss();
            }

        }
    }

    /**
     * Fixes the generic type as `ErrorBody` so Gson can read its type for parsing the error JSON.
     */
    static class ErrorBodyType extends TypeToken<ErrorBody> {
        final ReleaseCallback outer;

        ErrorBodyType(ReleaseCallback outer) {
            this.outer = outer;
        }
    }
}
