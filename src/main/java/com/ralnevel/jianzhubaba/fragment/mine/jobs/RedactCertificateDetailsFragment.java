/*
 * Edits an existing job posting. The posting arrives as a serialized argument, and its fields are
 * copied into the form's text views. Each row opens MyBaseFragmentActivity, which hosts a picker
 * or text-entry fragment, under its own request code from 1 to 15. onActivityResult matches the
 * code, shows the chosen label, and stores the value to send in a field of this class. The issue
 * button checks that the required text views are non-empty and then posts those fields through
 * Retrofit. One Bundle and one Intent are shared by all launches, and the two specialty rows open
 * only after a category has been picked in this screen.
 */
package com.ralnevel.jianzhubaba.fragment.mine.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.data.JobSearchDetails;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.PostAJob;
import com.ralnevel.jianzhubaba.data.StringBata;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentServicePostjobBinding;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CcieCategoryFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CcieSpecialtyFragemnt;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CertificateOfUtilityFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ContactFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.EducationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ExplanationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.JobNatureFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.OtherCertificatesFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.RegistrationIsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.RestsSpecialtyFragemnt;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.SalaryExpectationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.SexFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 编辑招聘详情
 * */
public class RedactCertificateDetailsFragment extends Fragment implements View.OnClickListener {


    /**
     * 条目索引
     * */
    private int index = -1;
    /**
     * 招聘信息
     * */
    private JobSearchDetails.DataBean.InfoBean infoBean;
    /**
     * View binding for the form layout. It is set in onCreateView and then used by the setup,
     * click and result handlers to read and write the row texts.
     */
    private FragmentServicePostjobBinding binding;
    /**
     * Arguments for the hosted fragment, created once and reused for every launch. The fragment
     * and title keys are overwritten each time, but other keys such as index, type, Hint, name,
     * phone or info stay from earlier launches.
     */
    private Bundle bundle;
    /**
     * Single launch intent aimed at MyBaseFragmentActivity. Each launch puts the shared bundle
     * into it under the key bundle before starting it for a result.
     */
    private Intent intent;
    /**
     * Category picked in this screen under request code 1. The specialty row stays locked until it
     * is non-null.
     */
    private TheDrop.DataBean.CertificateCategoryBean certificateCategoryBean;
    private TheDrop.DataBean.CertificateCategoryBean.ChildrenBean childrenBean;
    private TheDrop.DataBean.RegistrationStatusBean registrationStatusBean;
    private TheDrop.DataBean.CertificateUtilityBean certificateUtilityBean;
    /**
     * Values passed to the submit request. Each one is filled by the matching branch of
     * onActivityResult and stays null until that picker or editor returns data.
     */
    private String certificate_type = null;
    private String professional = null;
    private String registration_status = null;
    private String certificate_utility = null;
    private String name;
    private String phone;
    private String sex;
    private String salary_category = null;
    private String educationBean = null;
    private String info;
    private String mcode = "";
    private String work_type = null;
    private String other_certificate = null;
    private String otherprofessional = null;
    private String certificate_province = null;
    private String certificate_city = null;
    private String social_security_province = null;
    private String social_security_city = null;
    /**
     * Index of the other certificate category returned under request code 13. It is -1 until one
     * is picked, and 0 hides the other major row and drops the major from the submit checks.
     */
    private int otherIndex = -1;

    /**
     * Dropdown data taken from the application object when the view is created.
     */
    private TheDrop theDrop;
    /**
     * Other certificate category from request code 13. The other major row only opens while it is
     * non-null.
     */
    private TheDrop.DataBean.CertificateCategoryBean othercertificateCategoryBean;
    private TheDrop.DataBean.CertificateCategoryBean.ChildrenBean otherchildrenBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the form without attaching it to the container, since the returned root is
        // attached by the fragment framework.
        binding = FragmentServicePostjobBinding.inflate(inflater,container,false);
        return   binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both launch objects are created once per view, and every row click below reuses them.
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // The posting must be passed as a Serializable under the key DataBean, because the prefill
        // lines below dereference it directly.
        infoBean = (JobSearchDetails.DataBean.InfoBean) getArguments().getSerializable("DataBean");
        // Pads the top by the status bar height so the form starts below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        theDrop = MyAPP.getMyAPP().getTheDrop();
        // All rows and the issue button share onClick, which tells them apart by view id.
        binding.llCategory.setOnClickListener(this);
        binding.llSpecialty.setOnClickListener(this);
        binding.llRegistrationIs.setOnClickListener(this);
        binding.llCertificateOfUtility.setOnClickListener(this);
        binding.llCertificateLocation.setOnClickListener(this);
        binding.llSecurityLocation.setOnClickListener(this);
        binding.llJobCategory.setOnClickListener(this);
        binding.llContact.setOnClickListener(this);
        binding.llPhoneNumber.setOnClickListener(this);
        binding.llSex.setOnClickListener(this);
        binding.llSalaryExpectation.setOnClickListener(this);
        binding.llEducation.setOnClickListener(this);
        binding.llOtherCertificates.setOnClickListener(this);
        binding.llOtherMajor.setOnClickListener(this);
        binding.llExplain.setOnClickListener(this);
        binding.issue.setOnClickListener(this);
        // Prefills only the displayed texts from the posting. The value fields such as
        // certificate_type are assigned only in onActivityResult.
        binding.category.setText(infoBean.getCertificate_type());
        binding.specialty.setText(infoBean.getProfessional());
        binding.registrationIs.setText(infoBean.getRegistration_status());
        binding.utility.setText(infoBean.getCertificate_utility());
        binding.certificateLocation.setText(infoBean.getCertificate_address());
        binding.securityLocation.setText(infoBean.getSocial_address());
        binding.jobCategory.setText(infoBean.getWork_type());
        binding.contact.setText(infoBean.getName());
        binding.phoneNumber.setText(infoBean.getPhone());
        binding.sex.setText(infoBean.getSex());
        binding.salaryExpectation.setText(infoBean.getSalary_category());
        binding.education.setText(infoBean.getEducation());
        binding.explain.setText(infoBean.getInfo());    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Category indexes saved just before a category picker opens. They are compared with the
     * returned index to decide whether the dependent major text is cleared.
     */
    int lastCategoryIndex = -1;
    int lastOtherCategoryIndex = -1;

    /**
     * Every row launch takes the same steps: set the fragment class name and title in the shared
     * bundle, put the bundle in the shared intent, and start it with that row's request code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_category:
                // Remembers the current index so case 1 of onActivityResult can tell whether the
                // category changed. For example, index 2 before and 5 returned clears the
                // specialty, while 2 returned keeps it.
                lastCategoryIndex = index;
                bundle.putString("fragment", CcieCategoryFragment.class.getName());
                bundle.putString("title", "证书类别");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_specialty:
                // Specialties depend on the chosen category, so this row opens only after request
                // code 1 returned a category. The picker receives that category's index.
                if (null != certificateCategoryBean) {
                    bundle.putString("fragment", CcieSpecialtyFragemnt.class.getName());
                    bundle.putString("title", "证书专业");
                    bundle.putInt("index", index);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 2);
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "必须选择证书类别,才能设置专业");
                }
                break;
            case R.id.ll_registration_is:
                bundle.putString("fragment", RegistrationIsFragment.class.getName());
                bundle.putString("title", "注册情况");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_certificate_of_utility:
                bundle.putString("fragment", CertificateOfUtilityFragment.class.getName());
                bundle.putString("title", "证书用途");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 4);
                break;
            // Both location rows open the same region fragment. They differ only by the type
            // string, 1 here and 2 below, and by request code 5 or 6.
            case R.id.ll_certificate_location:
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "证书所在地");
                bundle.putString("type", "1");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 5);
                break;
            case R.id.ll_security_location:
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "社保所在地");
                bundle.putString("type", "2");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 6);
                break;
            case R.id.ll_job_category:
                bundle.putString("fragment", JobNatureFragment.class.getName());
                bundle.putString("title", "工作性质");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 7);
                break;
            // Passes the current name to the entry fragment. The name stays null until a name has
            // come back under request code 8.
            case R.id.ll_contact:
                bundle.putString("fragment", ContactFragment.class.getName());
                bundle.putString("Hint", "联系人昵称");
                bundle.putString("name", name);
                bundle.putString("title", "联系人");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 8);
                break;
            // The phone editor gets the current phone and type 1. Its result comes back under
            // request code 9 in the extra called name.
            case R.id.ll_phone_number:
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("phone", phone);
                bundle.putString("type", "1");
                bundle.putString("Hint", "联系人手机号");
                bundle.putString("title", "手机号码");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 9);
                break;
            case R.id.ll_sex:
                bundle.putString("fragment", SexFragment.class.getName());
                bundle.putString("title", "性别");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 10);
                break;
            case R.id.ll_salary_expectation:
                bundle.putString("fragment", SalaryExpectationFragment.class.getName());
                bundle.putString("title", "薪资范畴");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 11);
                break;
            case R.id.ll_education:
                bundle.putString("fragment", EducationFragment.class.getName());
                bundle.putString("title", "学历");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 12);
                break;
            case R.id.ll_other_certificates:
                // Same bookkeeping as the main category: the saved index is compared in case 13 to
                // decide whether the other major text is cleared.
                lastOtherCategoryIndex = otherIndex;
                bundle.putString("fragment", OtherCertificatesFragment.class.getName());
                bundle.putString("title", "其他证书类别");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 13);
                break;
            case R.id.ll_other_major:
                // The other major row opens only after code 13 returned a category. The picker
                // receives otherIndex.
                if (null != othercertificateCategoryBean) {
                    bundle.putString("fragment", RestsSpecialtyFragemnt.class.getName());
                    bundle.putString("title", "其他证书专业");
                    bundle.putInt("index", otherIndex);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 14);
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "必须选择证书类别,才能设置专业");
                }


                break;
            case R.id.ll_explain:
                bundle.putString("fragment", ExplanationFragment.class.getName());
                bundle.putString("info", info);
                bundle.putString("Hint", "备注说明");
                bundle.putString("title", "备注");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 15);
                break;
            // Checks the displayed texts in form order and stops at the first empty one with a
            // toast naming it, so nothing is sent until all of them pass.
            case R.id.issue:

                if (TextUtils.isEmpty(binding.category.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书类别不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.specialty.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书专业不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.registrationIs.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "注册情况不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.utility.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书用途不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.certificateLocation.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书所在地不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.securityLocation.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "社保所在地不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.jobCategory.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "工作性质不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.contact.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.phoneNumber.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "联系人手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.sex.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "性别不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.salaryExpectation.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "薪资范畴不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.education.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "学历不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.explain.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "备注说明不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.otherCertificates.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "其他证书不能为空");
                    return;
                }
                // The other major is required unless the other category index is 0. With the
                // starting value -1 it is required as well.
                if (otherIndex != 0 && TextUtils.isEmpty(binding.otherMajor.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "其他证书专业不能为空");
                    return;
                }
                // Sends the stored value fields, not the displayed texts, together with the app's
                // authorization values. Four of the arguments are passed as null.
                Call<PostAJob> postAJobCall = MyAPP.getHttpNetaddress().myPostAJob(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                        name, sex, phone, salary_category, educationBean, certificate_type, professional, registration_status, certificate_utility, certificate_province, certificate_city,
                        social_security_province, social_security_city, work_type, null, other_certificate, otherprofessional, null, info, null);
                // enqueue runs the call asynchronously and delivers the callbacks later, when the
                // fragment may already have been detached.
                postAJobCall.enqueue(new Callback<PostAJob>() {
                    @Override
                    public void onResponse(Call<PostAJob> call, Response<PostAJob> response) {
                        // isAdded guards the requireActivity calls below, which throw once the
                        // fragment is no longer attached to an activity.
                        if (!isAdded()) {
                            return;
                        }
                        // A non-null body counts as success. The code shows a toast, sets result
                        // code 1 with no data for whoever started the host activity, and then
                        // finishes that activity.
                        if (null != response.body()) {
                            MyToast.getInstance().PromptMessage(requireActivity(),"发布成功");
                            requireActivity().setResult(1,null);
                            requireActivity().finish();

                        } else {
                            // Otherwise the error body text is handed to ErrorUtil with the
                            // activity. Reading it with string() can throw IOException, which is
                            // only printed.
                            if (null != response.errorBody()) {
                                try {
                                    String error = response.errorBody().string();
                                    ErrorUtil.getError(requireActivity(), error);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PostAJob> call, Throwable t) {
                        // Uses the same detachment guard, then shows the network message from
                        // string resources for any transport failure.
                        if (!isAdded()) {
                            return;
                        }
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                    }
                });

                break;
        }
    }

    /**
     * Each request code maps to one row. resultCode is not checked, so any return that carries
     * data updates the row, and a null data intent leaves the row unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    // getInt yields 0 if the picker put no index, which is the same as choosing
                    // the first entry.
                    index = extras.getInt("index");
                    certificateCategoryBean = (TheDrop.DataBean.CertificateCategoryBean) extras.getSerializable("bean");
                    binding.category.setText(certificateCategoryBean.getKey());
                    certificate_type = certificateCategoryBean.getValue();
                    // Clears the specialty text only when the category index differs from the one
                    // saved when the row was tapped.
                    if (lastCategoryIndex != index){
                        binding.specialty.setText(null);
                    }
                }
                break;
            case 2:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    childrenBean = (TheDrop.DataBean.CertificateCategoryBean.ChildrenBean) extras.getSerializable("bean");
                    binding.specialty.setText(childrenBean.getKey());
                    professional = childrenBean.getValue();
                }
                break;
            // Unlike most codes, codes 3 and 4 show the bean's value and send its key, converted
            // to a String by concatenation.
            case 3:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    registrationStatusBean = (TheDrop.DataBean.RegistrationStatusBean) extras.getSerializable("bean");
                    binding.registrationIs.setText(registrationStatusBean.getValue());
                    registration_status = registrationStatusBean.getKey()+"";
                }
                break;
            case 4:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    certificateUtilityBean = (TheDrop.DataBean.CertificateUtilityBean) extras.getSerializable("bean");
                    binding.utility.setText(certificateUtilityBean.getValue());
                    certificate_utility = certificateUtilityBean.getKey()+"";
                }
                break;
            // The region fragment returns display names under provinCecity and city, and the
            // values to send under as and ac.
            case 5:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    String provinCecity = extras.getString("provinCecity");
                    String city = extras.getString("city");
                    String as = extras.getString("as");
                    String ac = extras.getString("ac");
                    // For 全国 only that word is shown, with no city. Otherwise the label is
                    // province-city, so names A and B show A-B. Both branches store the same
                    // province and city values.
                    if (provinCecity.equals("全国")) {
                        binding.certificateLocation.setText(provinCecity);
                        certificate_province = as;
                        certificate_city = ac;
                    } else {
                        binding.certificateLocation.setText(provinCecity + "-"+ city);
                        certificate_province = as;
                        certificate_city = ac;
                    }

                }
                break;
            case 6:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    String provinCecity = extras.getString("provinCecity");
                    String city = extras.getString("city");
                    String as = extras.getString("as");
                    String ac = extras.getString("ac");
                    // Appends the dash and the city only when a city came back, so a province with
                    // an empty city shows just the province name.
                    binding.securityLocation.setText(provinCecity + (TextUtils.isEmpty(city) ? "" : ("-" + city)));

                    social_security_province = as;
                    social_security_city = ac;

                }
                break;
            // Work type and sex use StringBata: the key is shown and the value is sent.
            case 7:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    StringBata stringBata = (StringBata) extras.getSerializable("bean");
                    binding.jobCategory.setText(stringBata.getKey());
                    work_type = stringBata.getValue();
                }
                break;
            // Codes 8, 9 and 15 all read the text from the extra called name, whichever field it
            // fills.
            case 8:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    String getname = extras.getString("name");
                    binding.contact.setText(getname);
                    name = getname;
                }
                break;
            case 9:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    String getname = extras.getString("name");
                    binding.phoneNumber.setText(getname);
                    phone = getname;
                }
                break;
            case 10:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    StringBata stringBata = (StringBata) extras.getSerializable("bean");
                    binding.sex.setText(stringBata.getKey());
                    sex = stringBata.getValue();
                }
                break;
            // Salary and education follow the same rule, with the key shown and the value sent.
            case 11:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    TheDrop.DataBean.SalaryCategoryBean salaryCategoryBean = (TheDrop.DataBean.SalaryCategoryBean) extras.getSerializable("bean");
                    binding.salaryExpectation.setText(salaryCategoryBean.getKey());
                    salary_category = salaryCategoryBean.getValue();
                }
                break;
            case 12:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    TheDrop.DataBean.EducationBean education = (TheDrop.DataBean.EducationBean) extras.getSerializable("bean");
                    binding.education.setText(education.getKey());
                    educationBean = education.getValue();
                }
                break;
            // Mirrors code 1 for the other certificate and also toggles the visibility of the
            // other major row.
            case 13:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    otherIndex = extras.getInt("index");
                    othercertificateCategoryBean = (TheDrop.DataBean.CertificateCategoryBean) extras.getSerializable("bean");
                    binding.otherCertificates.setText(othercertificateCategoryBean.getKey());
                    other_certificate = othercertificateCategoryBean.getValue();
                    // Index 0 hides the other major row, matching the submit check that skips the
                    // major for index 0.
                    if (otherIndex == 0) {
                        binding.llOtherMajor.setVisibility(View.GONE);
                    } else {
                        binding.llOtherMajor.setVisibility(View.VISIBLE);
                    }
                    // Clears the other major text when the returned index differs from the one
                    // saved when the row was tapped.
                    if (lastOtherCategoryIndex != otherIndex){
                        binding.otherMajor.setText(null);
                    }
                }
                break;
            // Other specialty, handled the same way as code 2.
            case 14:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    otherchildrenBean = (TheDrop.DataBean.CertificateCategoryBean.ChildrenBean) extras.getSerializable("bean");
                    binding.otherMajor.setText(otherchildrenBean.getKey());
                    otherprofessional = otherchildrenBean.getValue();
                }
                break;
            // Remarks come back under code 15. They are stored in info, which is passed to the
            // editor again on the next tap of the remarks row.
            case 15:
                if (null != data) {
                    Bundle extras = data.getExtras();
                    String getname = extras.getString("name");
                    binding.explain.setText(getname);
                    info = getname;
                }
                break;
        }
    }


}
