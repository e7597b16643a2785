/*
 * Collects the fields of a recruitment posting and submits them through a Retrofit call. Each row
 * opens a separate editor screen, hosted by MyBaseFragmentActivity and started for a result with
 * its own request code from 1 to 8. onActivityResult matches that code, stores the returned value
 * in a field and shows it in the row. The issue button sends the stored strings only when every
 * required one is non-empty. On a non-null response body it sets RESULT_OK and finishes the host
 * activity.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.TeamGroupData;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentReleaseRecruitmentBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ContactFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ExplanationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.jianzhubaba.permission.CameraPermissions;
import com.ralnevel.jianzhubaba.permission.ReadWritePermissions;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleaseRecruitment extends Fragment implements View.OnClickListener {
    private Bundle bundle;
    private FragmentReleaseRecruitmentBinding binding;
    private Intent intent;
    private int currentIndex;
    private LoadingDialog loadingDialog;
    /**
     * Values filled in by onActivityResult. They stay null until their editor returns, except
     * type. value and settlement hold the codes that are sent, while the rows show the matching
     * labels.
     */
    private String type, title, value, numberPeople, settlement,
            name, phone, claim;
    /**
     * Region codes from the region picker's "as" and "ac" extras; they are sent instead of the
     * displayed names.
     */
    private String certificate_province,certificate_city;
    private String tab;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReleaseRecruitmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments Bundle must be non-null here. The same Bundle object is later mutated and
        // passed to every editor, so keys from earlier clicks travel along. For example, after the
        // count row sets "type" to "1", the region row also receives it, along with "currentIndex"
        // and "tab".
        bundle = getArguments();
        currentIndex = bundle.getInt("currentIndex");
        tab = bundle.getString("tab");
        binding.tab.setText(tab);
        // One Intent is reused for all editors; each click replaces its "bundle" extra before
        // starting the activity.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());

        // Fixed to "1", so the first two emptiness checks in the submit branch always pass, and
        // "1" is the first form value sent.
        type = "1";

        binding.llTitle.setOnClickListener(this);
        binding.llTypeWork.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llNumberPeople.setOnClickListener(this);
        binding.llPlace.setOnClickListener(this);
        binding.llClearingForm.setOnClickListener(this);
        binding.llName.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llClaim.setOnClickListener(this);
        binding.issue.setOnClickListener(this);

        // Created once and shown for each submission; both callbacks dismiss it.
        loadingDialog = new LoadingDialog();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private List<String> ZHANSHI = new ArrayList<>();
    private String mcode = "";

    private List<FileData> fileDataList;
    private List<String> list;

    private FilesUploadDialog filesUploadDialog;
    private List<Uri> Urilist;
    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;

    private String info;
    private String bannerURL;
    private ReadWritePermissions read_write;
    private CameraPermissions cameraPermissions;

    @Override
    public void onClick(View v) {
        // The request code passed to startActivityForResult is the only thing that links a result
        // back to its field in onActivityResult.
        switch (v.getId()) {
            case R.id.ll_title:
                // ContactFragment serves both the title row (code 1) and the contact row (code 6).
                // The current value goes under "name" so the editor can prefill it.
                bundle.putString("fragment", ContactFragment.class.getName());
                bundle.putString("Hint", "请输入标题");
                bundle.putString("name", title);
                bundle.putString("title", "标题");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_type_work:
                // The work-type picker returns a display "key" and a "value" code. Only the code
                // is submitted.
                bundle.putString("fragment", TypeOfWorkToChoose.class.getName());
                bundle.putString("title", "工种选择");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_number_people:
                // CciePhoneNumberFragment serves both the head count (code 3) and the phone number
                // (code 7). The current value goes under "phone" in both cases.
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("Hint", "请输入招聘人数");
                bundle.putString("type", "1");
                bundle.putString("phone", numberPeople);
                bundle.putString("title", "招聘人数");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_place:
                // The region picker returns display names plus the codes kept in
                // certificate_province and certificate_city.
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("type", "1");
                bundle.putString("title", "求职区域");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_clearing_form:
                // ClearingForm returns a serializable SettlementBean under "bean" rather than
                // plain strings.
                bundle.putString("fragment", ClearingForm.class.getName());
                bundle.putString("title", "结算方式");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 5);
                break;
            case R.id.ll_name:
                bundle.putString("fragment", ContactFragment.class.getName());
                bundle.putString("Hint", "请输入联系人");
                bundle.putString("name", name);
                bundle.putString("title", "联系人");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 6);
                break;
            case R.id.ll_phone:
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("Hint", "请输入手机号码");
                bundle.putString("phone", phone);
                bundle.putString("type", "1");
                bundle.putString("title", "手机号码");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 7);
                break;
            case R.id.ll_claim:
                // This editor is prefilled from "info", but onActivityResult reads its result back
                // under "name".
                bundle.putString("fragment", ExplanationFragment.class.getName());
                bundle.putString("Hint", "请输入用工要求");
                bundle.putString("info", claim);
                bundle.putString("title", "用工要求");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 8);
                break;
            case R.id.issue:
                // certificate_city is not among the checked fields. Appending "" to it in the call
                // turns a null into the text "null", because Java string concatenation renders
                // null that way.
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)
                        && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(numberPeople) && !TextUtils.isEmpty(settlement)
                        && !TextUtils.isEmpty(certificate_province) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)
                        && !TextUtils.isEmpty(claim)) {
                    loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                    // The values are passed positionally, so their order must follow the parameter
                    // order of myTeamGroupData2.
                    Call<TeamGroupData> teamGroupDataCall = MyAPP.getHttpNetaddress().myTeamGroupData2(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From, type, title, value, numberPeople, settlement, certificate_province + "", certificate_city+"", name, phone, claim);
                    teamGroupDataCall.enqueue(new Callback<TeamGroupData>() {
                        @Override
                        public void onResponse(Call<TeamGroupData> call, Response<TeamGroupData> response) {
                            // The dialog is dismissed only while it is showing, so a repeated
                            // dismiss is not attempted.
                            if (loadingDialog.getDialog().isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // Any non-null body counts as success. RESULT_OK tells the screen that
                            // launched the host activity that a posting was made, and finish()
                            // closes this form.
                            if (response.body() != null) {
                                MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                                requireActivity().setResult(Activity.RESULT_OK, null);
                                requireActivity().finish();
                            } else if (response.errorBody() != null) {
                                try {
                                    String s = response.errorBody().string();
                                    ErrorBody body = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                    }.getType());
                                    if (body != null) {
                                        MyToast.getInstance().errorMessage(requireActivity(), body.getCode(), body.getMessage());
                                    }
                                } catch (IOException | JsonParseException e) {
                                    // If reading or parsing the error fails, the problem is only
                                    // logged and no message reaches the user.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TeamGroupData> call, Throwable t) {
                            if (loadingDialog.getDialog().isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                } else {
                    // Shown whenever any checked field is empty; no request is sent.
                    MyToast.getInstance().hintMessage(requireActivity(), "相关信息，不能为空");
                }

                break;
        }
    }

    /**
     * The settlement choice returned most recently; its key is displayed and its value is
     * submitted.
     */
    private TheDrop.DataBean.SettlementBean bean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not checked. Only whether data is null decides whether a field is updated.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // This local Bundle shadows the field, so the fragment's arguments are not
                    // touched here.
                    Bundle bundle = data.getExtras();
                    title = bundle.getString("name");
                    binding.title.setText(title);
                }
                break;
            case 2:
                if (data != null) {
                    Bundle bundle = data.getExtras();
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
                    // The picker returns the province name under "provinCecity", the city name
                    // under "city", and their codes under "as" and "ac".
                    String provinCecity = bundle.getString("provinCecity");
                    String city = bundle.getString("city");
                    String as = bundle.getString("as");
                    String ac = bundle.getString("ac");
                    // "全国" is shown alone. Otherwise province and city are joined with a dash, so
                    // "P" and "C" display as "P-C". Both branches store the same codes.
                    if (provinCecity.equals("全国")) {
                        binding.place.setText(provinCecity);
                        this.certificate_province= as;
                        this.certificate_city= ac;
                    } else {
                        binding.place.setText(provinCecity + "-" + city);
                        this.certificate_province= as;
                        this.certificate_city= ac;
                    }
                }
                break;
            case 5:
                if (data != null) {
                    // The label shown comes from getKey() and the code submitted comes from
                    // getValue().
                    bean = (TheDrop.DataBean.SettlementBean) data.getExtras().getSerializable("bean");
                    binding.clearingForm.setText(bean.getKey());
                    settlement = bean.getValue();
                }
                break;
            case 6:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    name = bundle.getString("name");
                    binding.name.setText(name);
                }
                break;
            case 7:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The number editor returns its text under "name", even though the request put
                    // the current value under "phone".
                    phone = bundle.getString("name");
                    binding.phone.setText(phone);
                }
                break;
            case 8:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The requirements text is stored as claim and is one of the fields checked
                    // before submission.
                    claim = bundle.getString("name");
                    binding.claim.setText(claim);
                }
                break;
        }

    }
}
