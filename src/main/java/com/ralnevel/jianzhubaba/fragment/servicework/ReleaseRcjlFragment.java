/*
 * Runs a form that creates or edits a record made of certificate, location, job, contact and
 * remark choices plus up to nine pictures. Each row opens a picker page inside
 * MyBaseFragmentActivity through startActivityForResult. onActivityResult then writes the returned
 * label into that row's view and the returned code into a matching String field. The pictures are
 * kept in two parallel lists: list holds strings for the grid adapter and Urilist holds Uris for
 * uploading, and both end with a "-1" sentinel while fewer than nine pictures are held. When the
 * arguments carry a dataBean, init prefills every row and picture, and a non-empty id switches
 * submission from the create form of myPostAJob to the update form. Tapping issue validates the
 * rows by their displayed text, uploads local pictures through PhotoUploadingTool, joins the
 * addresses with commas and sends the request; submit finishes the host activity with result 1
 * when a body arrives.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.UpAllFbEvent;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.PostAJob;
import com.ralnevel.jianzhubaba.data.RcjlDelBean;
import com.ralnevel.jianzhubaba.data.StringBata;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentServicePostjobBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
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
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment handles clicks for every form row itself in onClick. The request code each row uses
 * to start its picker is the same number onActivityResult switches on, so the two switches must be
 * changed together.
 */
public class ReleaseRcjlFragment extends BaseQxFragment implements View.OnClickListener {

    private FragmentServicePostjobBinding binding;
    /**
     * A single Bundle and a single Intent are reused for every picker launch. Each launch puts
     * only its own keys, so keys set by an earlier launch, such as index, type, name or phone, are
     * still present when a later picker starts.
     */
    private Bundle bundle;
    private Intent intent;
    private TheDrop theDrop;
    private TheDrop.DataBean.CertificateCategoryBean certificateCategoryBean;
    /**
     * Holds the position of the certificate category returned by the category picker, and stays -1
     * until one is returned. It is passed as index to the specialty picker and compared with
     * previousCategoryIndex to detect a changed category.
     */
    private int index = -1;
    private TheDrop.DataBean.CertificateCategoryBean.ChildrenBean childrenBean;
    private TheDrop.DataBean.RegistrationStatusBean registrationStatusBean;
    private TheDrop.DataBean.CertificateUtilityBean certificateUtilityBean;

    /**
     * These String fields hold the codes passed to myPostAJob, while the matching views show the
     * labels the user sees. The issue check reads only the views, so a row can pass validation
     * with whatever code its field already holds.
     */
    private String certificate_type = null;
    private String professional = null;
    private String registration_status = null;
    private String certificate_utility = null;
    private String salary_category = null;
    private String educationBean = null;
    private String mcode = "";
    private String work_type = null;
    private String other_certificate = null;
    private String otherprofessional = null;
    /**
     * These are the province and city codes from the region picker's as and ac extras. The first
     * pair is for the certificate location and the second pair is for the social-security
     * location.
     */
    private String certificate_province = null;
    private String certificate_city = null;
    private String social_security_province = null;
    private String social_security_city = null;
    private TheDrop.DataBean.CertificateCategoryBean othercertificateCategoryBean;
    private TheDrop.DataBean.CertificateCategoryBean.ChildrenBean otherchildrenBean;
    /**
     * Holds the position of the other-certificate category. 0 hides the other-major row and lets
     * submission skip the other-major check; -1 means none has been returned from the picker in
     * this session.
     */
    private int otherIndex = -1;
    private String name;
    private String phone;
    private String sex;
    private String info;
    /**
     * Holds the strings the picture grid shows: remote addresses from an edited record, Uri
     * strings from the picker, and the "-1" sentinel. The list never holds more than nine entries,
     * and the sentinel is absent only when all nine are pictures.
     */
    private List<String> list;
    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;
    private FilesUploadDialog filesUploadDialog;
    private Call<PostAJob> postAJobCall;
    /**
     * Preview list for ImageZoom, rebuilt on each tap from list without its final sentinel entry.
     */
    private List<String> ZHANSHI = new ArrayList<String>();
    /**
     * Snapshots of index and otherIndex, taken when a category picker is opened, so
     * onActivityResult can tell whether the category changed.
     */
    int previousCategoryIndex = -1;
    int previousOtherCategoryIndex = -1;
    /**
     * One FileData per local picture waiting to be uploaded, rebuilt from scratch on every issue
     * tap.
     */
    private List<FileData> fileDataList;
    /**
     * Kept index for index with list. Submission loops over Urilist's size but reads list at the
     * same positions, so the two lists must always stay the same length.
     */
    private List<Uri> Urilist;
    /**
     * Grid positions of local pictures that must be uploaded, in the same order as fileDataList.
     * In edit mode the uploaded addresses are written back at these positions.
     */
    public List<Integer> needUpImageIndex;
    /**
     * Grid positions whose remote address differs from the entry of oldImage at the same position.
     */
    public List<Integer> needReplaceImageIndex;
    /**
     * Attachment addresses of the record being edited, kept as received so submission can compare
     * each grid position with them.
     */
    public List<String> oldImage;
    private LoadingDialog loadingDialog;
    private RcjlDelBean.DataBean.InfoBean infoBean;
    /**
     * A non-empty id means an existing record is being edited. The update form of myPostAJob is
     * then called with this id, and submit reports an edit instead of a publish.
     */
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the returned root is added to the
        // container by the fragment machinery.
        binding = FragmentServicePostjobBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before anything else, because it creates the lists, adapter, dialogs
        // and click handlers that init and onClick rely on.
        initView();
        data();

        pageTitle= PageTitleBean.FbRcjlFra;

    }


    protected void initView() {
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);

        // Top padding equal to the status bar height keeps the form content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());


        theDrop = MyAPP.getMyAPP().getTheDrop();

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
        filesUploadDialog = new FilesUploadDialog();
        loadingDialog = new LoadingDialog();
        list = new ArrayList<>();
        Urilist = new ArrayList<>();
        fileDataList = new ArrayList<>();
        // "-1" marks the trailing "add picture" slot of the grid
        list.add("-1");
        Urilist.add(Uri.parse("-1"));
        // The adapter receives this same list object, so any change to list followed by
        // notifyDataSetChanged is what the grid displays.
        enterpriseLicenseAdapter = new EnterpriseLicenseAdapter(requireActivity(), list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.rv.setLayoutManager(gridLayoutManager);
        binding.rv.setAdapter(enterpriseLicenseAdapter);
        // Handles a tap on a grid cell. The last cell is either the ninth picture, when the grid
        // is full, or the sentinel. Tapping the sentinel asks for storage and camera permissions
        // and then opens the picker; tapping a picture opens the zoom view.
        enterpriseLicenseAdapter.setOnClick((holder, position, v) -> {
            if (position == list.size() - 1) {
                // Size nine with a picture at index 8 means the grid is full and has no sentinel,
                // so the whole list can be handed to the preview unchanged.
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(requireActivity(), s, list);
                    } else {
                        // Size nine with the sentinel at index 8 means eight pictures. This state
                        // uses the last-slot action classes, while smaller grids use the other
                        // pair below.
                        AndPermission.with(requireActivity())
                                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                .onGranted(new LastSlotSelectPhotoAction(this))
                                .onDenied(new LastSlotOpenSettingsAction(this))
                                .start();
                    }
                } else {
                    AndPermission.with(requireActivity())
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                            .onGranted(new SelectPhotoAction(this))
                            .onDenied(new OpenSettingsAction(this))
                            .start();
                }
            } else {
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(requireActivity(), s, list);
                    } else {
                        // The sentinel is the final entry, so copying every entry but the last
                        // gives only the pictures. For example, with list [p1, p2, p3, -1] the
                        // loop copies indices 0 to 2 into ZHANSHI.
                        String s = list.get(position);
                        ZHANSHI.clear();
                        for (int i = 0; i < list.size() - 1; i++) {
                            ZHANSHI.add(list.get(i));
                        }
                        ImageZoom.show(requireActivity(), s, ZHANSHI);
                    }
                } else {
                    String s = list.get(position);
                    ZHANSHI.clear();
                    for (int i = 0; i < list.size() - 1; i++) {
                        ZHANSHI.add(list.get(i));
                    }
                    ImageZoom.show(requireActivity(), s, ZHANSHI);
                }
            }
        });
        // When Urilist holds nine real Uris, a sentinel is appended first. Removing the tapped
        // position then leaves eight Uris followed by "-1", matching a grid that is no longer
        // full: nine entries become ten, then nine with a trailing sentinel.
        enterpriseLicenseAdapter.setRemoveOnClick((holder, position, v) -> {
            if (Urilist.size() == 9) {
                if (!Urilist.get(8).toString().equals("-1")) {
                    Urilist.add(Uri.parse("-1"));
                }
            }
            Urilist.remove(position);
        });

        // Arguments are optional. Without them the form starts empty for a new record; with them
        // init prefills the form from dataBean, and id marks it as an edit.
        Bundle bundle = getArguments();
        if (bundle != null) {
            infoBean = bundle.getParcelable("dataBean");
            id = bundle.getString("id");
            init();
        }
    }

    /**
     * Prefills the rows and fields from infoBean. Each coded item is rebuilt as a bean from its
     * label getter and value getter, with the label shown and the value stored, so a row the user
     * leaves untouched is submitted with the record's existing code.
     */
    private void init() {
        if (infoBean != null) {
            // In edit mode the action button is relabelled to save.
            binding.issue.setText("保存");

            // A coded item whose label is empty is skipped, so its field stays null and its row
            // stays blank. The issue check then blocks submission until that row is picked.
            if (!StringUtils.isEmptyString(infoBean.getCertificate_type())) {
                certificateCategoryBean = new TheDrop.DataBean.CertificateCategoryBean(StringUtils.getString(infoBean.getCertificate_type()), StringUtils.getString(infoBean.getCertificate_type_value()));
                binding.category.setText(certificateCategoryBean.getKey());
                certificate_type = certificateCategoryBean.getValue();
            }


            if (!StringUtils.isEmptyString(infoBean.getProfessional())) {
                childrenBean = new TheDrop.DataBean.CertificateCategoryBean.ChildrenBean(StringUtils.getString(infoBean.getProfessional()), StringUtils.getString(infoBean.getProfessional_value()));
                binding.specialty.setText(childrenBean.getKey());
                professional = childrenBean.getValue();
            }

            if (!StringUtils.isEmptyString(infoBean.getRegistration_status())) {
                registrationStatusBean = new TheDrop.DataBean.RegistrationStatusBean(StringUtils.getString(infoBean.getRegistration_status()), StringUtils.getString(infoBean.getRegistration_status_value()));
                binding.registrationIs.setText(registrationStatusBean.getKey());
                registration_status = registrationStatusBean.getValue() + "";
            }


            if (!StringUtils.isEmptyString(infoBean.getCertificate_utility())) {
                certificateUtilityBean = new TheDrop.DataBean.CertificateUtilityBean(StringUtils.getString(infoBean.getCertificate_utility()), StringUtils.getString(infoBean.getCertificate_utility_value()));
                binding.utility.setText(certificateUtilityBean.getKey());
                certificate_utility = certificateUtilityBean.getValue() + "";
            }

            // Location, job, contact, salary and education values are copied without an emptiness
            // check, with StringUtils.getString applied to each getter result.
            binding.certificateLocation.setText(StringUtils.getString(infoBean.getCertificate_address()));
            certificate_province = StringUtils.getString(infoBean.getCertificate_province());
            certificate_city = StringUtils.getString(infoBean.getCertificate_city());

            binding.securityLocation.setText(StringUtils.getString(infoBean.getSocial_address()));
            social_security_province = StringUtils.getString(infoBean.getSocial_security_province());
            social_security_city = StringUtils.getString(infoBean.getSocial_security_city());
            binding.jobCategory.setText(StringUtils.getString(infoBean.getWork_type()));
            work_type = StringUtils.getString(infoBean.getWork_type_value());
            name = StringUtils.getString(infoBean.getName());
            binding.contact.setText(name);
            phone = StringUtils.getString(infoBean.getPhone());
            binding.phoneNumber.setText(phone);
            binding.sex.setText(StringUtils.getString(infoBean.getSex()));
            sex = StringUtils.getString(infoBean.getSex_value());
            binding.salaryExpectation.setText(StringUtils.getString(infoBean.getSalary_category()));
            salary_category = StringUtils.getString(infoBean.getSalary_category_value());
            binding.education.setText(StringUtils.getString(infoBean.getEducation()));
            educationBean = StringUtils.getString(infoBean.getEducation_value());

            // The other-major row is shown only when the record has an other certificate.
            if (!StringUtils.isEmptyString(infoBean.getOther_certificate())) {
                othercertificateCategoryBean = new TheDrop.DataBean.CertificateCategoryBean(StringUtils.getString(infoBean.getOther_certificate()), StringUtils.getString(infoBean.getOther_certificate_value()));

                binding.otherCertificates.setText(othercertificateCategoryBean.getKey());
                other_certificate = othercertificateCategoryBean.getValue();
                binding.llOtherMajor.setVisibility(View.VISIBLE);
            } else {
                binding.llOtherMajor.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(infoBean.getOther_professional())) {
                otherchildrenBean = new TheDrop.DataBean.CertificateCategoryBean.ChildrenBean((StringUtils.getString(infoBean.getOther_professional())), StringUtils.getString(infoBean.getOther_professional_value()));
                binding.otherMajor.setText(otherchildrenBean.getKey());
                otherprofessional = otherchildrenBean.getValue();
            }

            info = StringUtils.getString(infoBean.getInfo());
            binding.explain.setText(info);

            // The stored attachments replace the single starting sentinel. The sentinel is
            // removed, up to nine addresses are added to both lists, and a sentinel is re-added
            // only if fewer than nine fit. For example, 3 addresses give [a1, a2, a3, -1], while
            // 12 addresses keep the first 9 and add no sentinel.
            oldImage = infoBean.getAttachement();
            if (oldImage!=null) {
                list.remove(list.size() - 1);
                Urilist.remove(Urilist.size() - 1);
                for (String string : infoBean.getAttachement()) {
                    if (list.size() < 9) {
                        list.add(string);
                        Urilist.add(Uri.parse(string));
                    }
                }
                if (list.size() < 9) {
                    list.add("-1");
                    Urilist.add(Uri.parse("-1"));
                }
                enterpriseLicenseAdapter.notifyDataSetChanged();
            }

        }
    }


    protected void data() {
    }

    @Override
    public void onClick(View v) {
        // Each row puts its fragment class name and title into the shared bundle and starts
        // MyBaseFragmentActivity with a request code from 1 to 15. The picker's answer comes back
        // in onActivityResult under the same code.
        switch (v.getId()) {
            case R.id.ll_category:
                // The current category is recorded before picking, so that a different choice can
                // clear the specialty when the result arrives.
                previousCategoryIndex = index;
                bundle.putString("fragment", CcieCategoryFragment.class.getName());
                bundle.putString("title", "证书类别");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_specialty:
                // The specialty picker opens only after a category exists. It receives index so it
                // can list the specialties of that category.
                if (certificateCategoryBean != null) {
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
            case R.id.ll_certificate_location:
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "证书所在地");
                // type tells the two uses of RegionCompileFragment apart: 1 is the certificate
                // location (request code 5) and 2 is the social-security location (request code
                // 6).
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
            case R.id.ll_contact:
                bundle.putString("fragment", ContactFragment.class.getName());
                bundle.putString("Hint", "联系人昵称");
                // The current value is passed so the edit page can start from it; the page's
                // answer returns under the name key.
                bundle.putString("name", name);
                bundle.putString("title", "联系人");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 8);
                break;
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
                previousOtherCategoryIndex = otherIndex;
                bundle.putString("fragment", OtherCertificatesFragment.class.getName());
                bundle.putString("title", "其他证书类别");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 13);
                break;
            case R.id.ll_other_major:
                // Like the specialty row, the other-major picker needs a chosen other certificate
                // and receives otherIndex to list its majors.
                if (othercertificateCategoryBean != null) {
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
            case R.id.issue:
                // Rows are checked in screen order by their displayed text, and only the first
                // empty one is reported. The other-major check is skipped when otherIndex is 0,
                // which is the choice that hides that row.
                if (TextUtils.isEmpty(binding.category.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书类别不能为空");
                } else if (TextUtils.isEmpty(binding.specialty.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书专业不能为空");
                } else if (TextUtils.isEmpty(binding.registrationIs.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "注册情况不能为空");
                } else if (TextUtils.isEmpty(binding.utility.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书用途不能为空");
                } else if (TextUtils.isEmpty(binding.certificateLocation.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书所在地不能为空");
                } else if (TextUtils.isEmpty(binding.securityLocation.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "社保所在地不能为空");
                } else if (TextUtils.isEmpty(binding.jobCategory.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "工作性质不能为空");
                } else if (TextUtils.isEmpty(binding.contact.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "联系人不能为空");
                } else if (TextUtils.isEmpty(binding.phoneNumber.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "联系人手机号不能为空");
                } else if (TextUtils.isEmpty(binding.sex.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "性别不能为空");
                } else if (TextUtils.isEmpty(binding.salaryExpectation.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "薪资范畴不能为空");
                } else if (TextUtils.isEmpty(binding.education.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "学历不能为空");
                } else if (TextUtils.isEmpty(binding.explain.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "备注说明不能为空");
                } else if (TextUtils.isEmpty(binding.otherCertificates.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "其他证书不能为空");
                } else if (otherIndex != 0 && TextUtils.isEmpty(binding.otherMajor.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "其他证书专业不能为空");
                } else {
                    // The upload plan is rebuilt from scratch, so tapping issue a second time does
                    // not carry over entries from an earlier tap.
                    if (fileDataList == null) {
                        fileDataList = new ArrayList<>();
                    }
                    fileDataList.clear();
                    if (needUpImageIndex != null)
                        needUpImageIndex.clear();
                    if (needReplaceImageIndex != null)
                        needReplaceImageIndex.clear();
                    // Each non-sentinel entry is either local, meaning it does not start with
                    // http, or remote. A local entry is queued for upload and labelled 工作相册- plus
                    // its 1-based position. A remote entry is recorded as replaced when it differs
                    // from oldImage at the same position; a position past the end of oldImage
                    // throws and is ignored by the catch.
                    for (int i = 0; i < Urilist.size(); i++) {
                        if (!list.get(i).equals("-1")) {
                            if (!list.get(i).startsWith("http")) {
                                if (needUpImageIndex == null)
                                    needUpImageIndex = new ArrayList<>();
                                needUpImageIndex.add(i);
                                fileDataList.add(new FileData(Urilist.get(i), "工作相册-" + (i + 1)));
                            }else{
                                try {
                                    if (!oldImage.get(i).equals(list.get(i))){
                                        if (needReplaceImageIndex==null)
                                            needReplaceImageIndex=new ArrayList<>();
                                        needReplaceImageIndex.add(i);
                                        continue;
                                    }
                                }catch (IndexOutOfBoundsException index){

                                }
                            }
                        }
                    }

                    // New record: if list holds more than the single sentinel, the pictures are
                    // uploaded first and the uploader's result string is sent as the attachment.
                    // Otherwise the attachment argument is null.
                    if (StringUtils.isEmptyString(id)) {
                        if (list.size() > 1) {
                            // The first callback shows the loading dialog. The second callback
                            // receives the upload result s, builds the create call with s as the
                            // last argument and submits it, so the request is sent only after the
                            // uploader answers.
                            new PhotoUploadingTool(requireActivity(), fileDataList, s -> {
                                loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                            }, s -> {
                                LogUtils.e(s);
                                postAJobCall = MyAPP.getHttpNetaddress()
                                        .myPostAJob(MyAPP.X_Authorization,
                                                MyAPP.X_Authorization_Version,
                                                MyAPP.X_Authorization_From, name, sex
                                                , phone, salary_category, educationBean,
                                                certificate_type,
                                                professional, registration_status,
                                                certificate_utility, certificate_province,
                                                certificate_city, social_security_province,
                                                social_security_city, work_type, null,
                                                other_certificate, otherprofessional, null,
                                                info, s);
                                submit();
                            }).setLoadingDialog(loadingDialog);
                        } else {
                            postAJobCall = MyAPP.getHttpNetaddress()
                                    .myPostAJob(MyAPP.X_Authorization,
                                            MyAPP.X_Authorization_Version,
                                            MyAPP.X_Authorization_From, name, sex
                                            , phone, salary_category, educationBean,
                                            certificate_type,
                                            professional, registration_status,
                                            certificate_utility, certificate_province,
                                            certificate_city, social_security_province,
                                            social_security_city, work_type, null,
                                            other_certificate, otherprofessional, null,
                                            info, null);
                            submit();
                        }
                    } else {
                        // Edited record with local pictures: the local pictures are uploaded
                        // first, and their addresses are then merged into the existing order
                        // before the update call is sent.
                        if (needUpImageIndex!=null && needUpImageIndex.size()>0) {
                            new PhotoUploadingTool(requireActivity(), fileDataList, s -> {
                                loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                            }, s -> {
                                LogUtils.e("old -- >" + s);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // Merge example: with list [R1, L, R2, -1] and needUpImageIndex
                                // [1], strings starts as [R1, L, R2]. An upload result of U sets
                                // position 1, and the join gives "R1,U,R2".
                                String[] split = s.split(",");
                                List<String> strings = new ArrayList<>();
                                for (String item : list) {
                                    if (!item.equals("-1")) {
                                        strings.add(item);
                                    }
                                }
                                if (strings==null)
                                    strings=new ArrayList<>();
                                // Each split[i] is paired by position with
                                // needUpImageIndex.get(i), so the merge assumes s lists addresses
                                // in fileDataList order. A position at or beyond the end of
                                // strings is inserted instead of set.
                                for (int i = 0; i < needUpImageIndex.size(); i++) {
                                    if (needUpImageIndex.get(i)>=strings.size())
                                        strings.add(needUpImageIndex.get(i), split[i]);
                                    else
                                        strings.set(needUpImageIndex.get(i), split[i]);
                                }

                                if (needReplaceImageIndex!=null){
                                    for (int i = 0; i < needReplaceImageIndex.size(); i++) {
                                        strings.set(needReplaceImageIndex.get(i),list.get(needReplaceImageIndex.get(i)));
                                    }
                                }
                                // Entries are joined with a trailing comma that is then trimmed;
                                // an empty strings list gives an empty string.
                                String newString="";
                                for (int i = 0; i < strings.size(); i++) {
                                    newString+=strings.get(i)+",";
                                }
                                if (newString.length()>0)
                                newString = newString.substring(0, newString.length() - 1);
                                LogUtils.e("new -- >" + newString);
                                postAJobCall = MyAPP.getHttpNetaddress()
                                        .myPostAJob(MyAPP.X_Authorization,
                                                MyAPP.X_Authorization_Version,
                                                MyAPP.X_Authorization_From, id, name, sex
                                                , phone, salary_category, educationBean,
                                                certificate_type,
                                                professional, registration_status,
                                                certificate_utility, certificate_province,
                                                certificate_city, social_security_province,
                                                social_security_city, work_type, null,
                                                other_certificate, otherprofessional, null,
                                                info, newString);
                                submit();
                            }).setLoadingDialog(loadingDialog);
                        }else{
                            // Edited record without local pictures: every non-sentinel entry is
                            // joined as it is. For example, [R1, R2, -1] gives "R1,R2".
                            String newString="";
                            for (int i = 0; i < list.size(); i++) {
                                if (!list.get(i).equals("-1"))
                                newString+=list.get(i)+",";
                            }
                            if (newString.length()>0)
                                newString = newString.substring(0, newString.length() - 1);
                            LogUtils.e("new -- >" + newString);
                            postAJobCall = MyAPP.getHttpNetaddress()
                                    .myPostAJob(MyAPP.X_Authorization,
                                            MyAPP.X_Authorization_Version,
                                            MyAPP.X_Authorization_From, id, name, sex
                                            , phone, salary_category, educationBean,
                                            certificate_type,
                                            professional, registration_status,
                                            certificate_utility, certificate_province,
                                            certificate_city, social_security_province,
                                            social_security_city, work_type, null,
                                            other_certificate, otherprofessional, null,
                                            info, newString);
                            submit();
                        }
                    }

                }

                break;
        }
    }

    /**
     * Sends postAJobCall asynchronously, so the issue branch must have assigned it just before
     * calling. The callbacks run once the request completes.
     */
    private void submit() {
        postAJobCall.enqueue(new Callback<PostAJob>() {

            @Override
            public void onResponse(Call<PostAJob> call, Response<PostAJob> response) {
                // Any non-null body counts as success. The message shown depends on id,
                // UpAllFbEvent is posted to EventBus subscribers, result code 1 is set on the host
                // activity, and that activity is finished.
                if (response.body() != null) {
                    if (StringUtils.isEmptyString(id)) {
                        MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                    } else {
                        MyToast.getInstance().PromptMessage(requireActivity(), "编辑成功！");
                    }
                    EventBus.getDefault().post(new UpAllFbEvent());
                    requireActivity().setResult(1,null);
                    requireActivity().finish();
                } else if (response.errorBody() != null) {
                    try {
                        String string = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostAJob> call, Throwable t) {
                // Transport failures such as no connection show the network message resource.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case ignores a null data Intent, which leaves that row unchanged when the picker
        // returns nothing.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The returned index is stored so the specialty picker can list this
                    // category's specialties.
                    index = bundle.getInt("index");
                    certificateCategoryBean = (TheDrop.DataBean.CertificateCategoryBean) bundle.getSerializable("bean");
                    binding.category.setText(certificateCategoryBean.getKey());
                    certificate_type = certificateCategoryBean.getValue();
                    // A category that differs from the one recorded at click time clears only the
                    // specialty text. professional keeps its value, but the empty text makes the
                    // issue check refuse submission until a specialty is picked again.
                    if (previousCategoryIndex != index) {
                        binding.specialty.setText(null);
                    }
                }
                break;
            case 2:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    childrenBean = (TheDrop.DataBean.CertificateCategoryBean.ChildrenBean) bundle.getSerializable("bean");
                    binding.specialty.setText(childrenBean.getKey());
                    professional = childrenBean.getValue();

                }
                break;
            case 3:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    registrationStatusBean = (TheDrop.DataBean.RegistrationStatusBean) bundle.getSerializable("bean");
                    // For the registration and utility items, the picker's bean supplies the shown
                    // text through getValue and the submitted code through getKey.
                    binding.registrationIs.setText(registrationStatusBean.getValue());
                    registration_status = registrationStatusBean.getKey() + "";
                }
                break;
            case 4:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    certificateUtilityBean = (TheDrop.DataBean.CertificateUtilityBean) bundle.getSerializable("bean");
                    binding.utility.setText(certificateUtilityBean.getValue());
                    certificate_utility = certificateUtilityBean.getKey() + "";
                }
                break;
            case 5:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String provinCecity = bundle.getString("provinCecity");
                    String city = bundle.getString("city");
                    String as = bundle.getString("as");
                    String ac = bundle.getString("ac");
                    // The 全国 choice shows the province text alone, and any other choice shows
                    // province-city. Both branches store as and ac as the province and city codes.
                    if (provinCecity.equals("全国")) {
                        binding.certificateLocation.setText(provinCecity);
                        certificate_province = as;
                        certificate_city = ac;
                    } else {
                        binding.certificateLocation.setText(provinCecity + "-" + city);
                        certificate_province = as;
                        certificate_city = ac;
                    }
                }
                break;
            case 6:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String provinCecity = bundle.getString("provinCecity");
                    String city = bundle.getString("city");
                    String as = bundle.getString("as");
                    String ac = bundle.getString("ac");
                    // A dash and the city are appended only when city is non-empty.
                    binding.securityLocation.setText(provinCecity + (!TextUtils.isEmpty(city) ? "-" + city : ""));
                    social_security_province = as;
                    social_security_city = ac;
                }
                break;
            case 7:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    StringBata bean = (StringBata) bundle.getSerializable("bean");
                    binding.jobCategory.setText(bean.getKey());
                    work_type = bean.getValue();
                }
                break;
            case 8:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    name = bundle.getString("name");
                    binding.contact.setText(name);
                }
                break;
            case 9:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The phone and remark pages also return their text under the name key, the
                    // same key the contact page uses.
                    phone = bundle.getString("name");
                    binding.phoneNumber.setText(phone);
                }
                break;
            case 10:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    StringBata bean = (StringBata) bundle.getSerializable("bean");
                    binding.sex.setText(bean.getKey());
                    sex = bean.getValue();
                }
                break;
            case 11:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    TheDrop.DataBean.SalaryCategoryBean bean = (TheDrop.DataBean.SalaryCategoryBean) bundle.getSerializable("bean");
                    binding.salaryExpectation.setText(bean.getKey());
                    salary_category = bean.getValue();
                }
                break;
            case 12:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    TheDrop.DataBean.EducationBean bean = (TheDrop.DataBean.EducationBean) bundle.getSerializable("bean");
                    binding.education.setText(bean.getKey());
                    educationBean = bean.getValue();
                }
                break;
            case 13:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    otherIndex = bundle.getInt("index");
                    othercertificateCategoryBean = (TheDrop.DataBean.CertificateCategoryBean) bundle.getSerializable("bean");
                    binding.otherCertificates.setText(othercertificateCategoryBean.getKey());
                    other_certificate = othercertificateCategoryBean.getValue();
                    // Index 0 hides the other-major row and any other index shows it. As in case
                    // 1, a changed category clears the old major text.
                    if (otherIndex == 0) {
                        binding.llOtherMajor.setVisibility(View.GONE);
                    } else {
                        binding.llOtherMajor.setVisibility(View.VISIBLE);
                    }
                    if (previousOtherCategoryIndex != otherIndex) {
                        binding.otherMajor.setText(null);
                    }
                }
                break;

            case 14:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    otherchildrenBean = (TheDrop.DataBean.CertificateCategoryBean.ChildrenBean) bundle.getSerializable("bean");
                    binding.otherMajor.setText(otherchildrenBean.getKey());


                    otherprofessional = otherchildrenBean.getValue();
                }

                break;
            case 15:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    info = bundle.getString("name");
                    binding.explain.setText(info);
                }
                break;


        }

        // result of the picture picker
        if (requestCode == 99) {
            if (data != null) {
                // Example: with 7 pictures plus the sentinel (size 8) and 3 picked, the sentinel
                // is removed (7), two Uris are added to reach 9, the third is dropped, and no
                // sentinel is added back.
                List<Uri> mSelected = Matisse.obtainResult(data);
                LogUtils.e(mSelected.toString());
                if (mSelected != null) {
                    list.remove(list.size() - 1);
                    Urilist.remove(Urilist.size() - 1);
                    for (Uri uri : mSelected) {
                        if (list.size() < 9) {
                            list.add(uri.toString());
                            Urilist.add(uri);
                        }
                    }
                    if (list.size() < 9) {
                        list.add("-1");
                        Urilist.add(Uri.parse("-1"));
                    }

                    enterpriseLicenseAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the view tree, so clearing it after the view is destroyed stops the
        // fragment from keeping dead views. No code may use binding after this point.
        binding = null;
    }

    /**
     * 提示开启权限并跳转到应用详情设置页
     */
    static class LastSlotOpenSettingsAction implements Action {
        /**
         * Holds the fragment so the permission callback can reach its activity and start the
         * settings page.
         */
        final ReleaseRcjlFragment fragment;

        LastSlotOpenSettingsAction(ReleaseRcjlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(fragment.requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
            // A package: Uri carrying this app's package name makes
            // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details page.
            Uri packageURI = Uri.parse("package:" + fragment.requireActivity().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            // NEW_TASK lets the settings page start as a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }

    /**
     * Runs when permissions are granted from the eight-picture state, where the sentinel sits at
     * index 8 of a nine-entry list.
     */
    static class LastSlotSelectPhotoAction implements Action {
        final ReleaseRcjlFragment fragment;

        LastSlotSelectPhotoAction(ReleaseRcjlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            // Calls selectPhoto with 9 and request code 99; onActivityResult handles code 99 by
            // appending the picked Uris up to the nine-entry cap.
            fragment.selectPhoto(fragment, 9, 99);
        }
    }

    /**
     * 提示开启权限并跳转到应用详情设置页
     */
    static class OpenSettingsAction implements Action {
        /**
         * Used on permission denial when the grid has fewer than nine entries, the counterpart of
         * LastSlotOpenSettingsAction.
         */
        final ReleaseRcjlFragment fragment;

        OpenSettingsAction(ReleaseRcjlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(fragment.requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
            Uri packageURI = Uri.parse("package:" + fragment.requireActivity().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }

    /*
     * 权限已授予，选择图片
     *
     * */
    static class SelectPhotoAction implements Action {
        /**
         * Used when the grid has fewer than nine entries and the sentinel is tapped with
         * permissions granted.
         */
        final ReleaseRcjlFragment fragment;

        SelectPhotoAction(ReleaseRcjlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            // Passes the same 9 and request code 99 as the last-slot action, so both paths deliver
            // their result to the same branch of onActivityResult.
            fragment.selectPhoto(fragment, 9, 99);
        }
    }
}
