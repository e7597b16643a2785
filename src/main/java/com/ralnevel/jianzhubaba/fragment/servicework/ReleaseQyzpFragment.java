/*
 * Drives a form for publishing a new recruitment post or editing an existing one, with a grid of
 * up to nine attached images. Each form row launches MyBaseFragmentActivity for a result, with a
 * bundle naming the sub-screen class to show, and onActivityResult copies the returned values into
 * both the views and the fields later sent to the server. Images live in two parallel lists,
 * display strings and Uris, whose last slot holds a "-1" add-button placeholder whenever fewer
 * than nine images are present. On submit the form is validated, local images are handed to
 * PhotoUploadingTool, returned image strings are merged with the remote ones into a
 * comma-separated string, and submit() enqueues either the create call or, when an id argument
 * exists, the edit call. initView() must run before init(), because init() edits the lists and
 * adapter that initView() creates.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupCertificateUtilityBeanAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupChildrenBeanAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupQylxAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupRegistrationStatusBeanAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupSalaryCategoryBeanAdapter;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.UpAllFbEvent;
import com.ralnevel.jianzhubaba.data.Details;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.Recruitments;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentServicePostrecruitmentBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CcieCategoryFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CcieSpecialtyFragemnt;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ContactFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ExplanationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.RegistrationIsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.SalaryExpectationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;
import com.mengpeng.mphelper.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the single click listener for every form row and the publish button registered in
 * data(), telling them apart by view id in onClick.
 */
public class ReleaseQyzpFragment extends BaseQxFragment implements View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    private FragmentServicePostrecruitmentBinding binding;

    private LoadingDialog loadingDialog;

    private FilesUploadDialog filesUploadDialog;

    /**
     * Built in onClick, or in an upload callback, with the create or edit arguments and then
     * enqueued by submit(), so it must be assigned before submit() runs.
     */
    private Call<Recruitments> recruitmentsCall;

    /**
     * Reused for every sub-screen launch; each launch stores the shared bundle under the "bundle"
     * extra again before starting.
     */
    private Intent intent;

    /**
     * One bundle shared by all launches, so keys put for one screen (for example "index" or
     * "type") stay in it for later launches unless overwritten.
     */
    private Bundle bundle;

    /**
     * These hold the server-side values of the picked options and stay null until a choice is
     * made, which is what the null checks in the publish validation rely on.
     */
    private String certificate_type = null, professional = null, registration_status = null,
            certificate_utility = null, salary_category = null;

    /**
     * Current text values sent with the post; the province must be non-empty before publishing,
     * while the city is sent as is.
     */
    private String title, certificate_province, certificate_city, companyName, phone, info;

    private RecyclerView rv_popup;

    private TheDrop.DataBean.CertificateCategoryBean certificateCategoryBean;

    private TheDrop.DataBean.CertificateCategoryBean.ChildrenBean childrenBean;

    private TheDrop.DataBean.RegistrationStatusBean registrationStatusBean;

    private PopupWindow window;

    private PopupQylxAdapter popupQylxAdapter;

    /**
     * Strings shown by the image grid, in order; when it has fewer than nine images its last entry
     * is the "-1" placeholder for the add tile, and when it holds nine images there is no
     * placeholder.
     */
    private List<String> list;

    /**
     * Runs parallel to list: index i in both refers to the same slot, and publishing reads the Uri
     * for an upload from the same index where list has a non-http string.
     */
    private List<Uri> Urilist;

    private PopupRegistrationStatusBeanAdapter popupRegistrationStatusBeanAdapter;

    private PopupCertificateUtilityBeanAdapter popupCertificateUtilityBeanAdapter;

    private PopupSalaryCategoryBeanAdapter popupSalaryCategoryBeanAdapter;

    private PopupChildrenBeanAdapter popupChildrenBeanAdapter;

    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;

    private boolean istian;

    private String cityS;

    private String provinceS;

    /**
     * Post being edited, read from the "dataBean" argument; when non-null, init() fills the form
     * and the button text becomes "保存".
     */
    private Details.DataBean.InfoBean infoBean;

    /**
     * Empty or null means a new post is created; otherwise it is passed as the first field of the
     * edit call and selects the "编辑成功！" message.
     */
    private String id;

    private List<TheDrop.DataBean.CertificateCategoryBean> certificate_category;

    private TheDrop theDrop;


    private int Input_type = 0;

    private String mcode;

    /**
     * Preview list handed to ImageZoom, rebuilt on each tap from list without its last entry so
     * the "-1" placeholder is never previewed.
     */
    private List<String> ZHANSHI = new ArrayList<>();

    /**
     * index is the category position returned by the category screen, -1 until one comes back; it
     * is passed to the specialty screen.
     */
    private int certificate_position, index = -1;
    /**
     * Snapshot of index taken when the category screen opens, so the result handler can tell
     * whether the category changed.
     */
    int a = -1;
    int oa = -1;


    /**
     * Files queued for upload on publish, one per local image, in the same order as
     * needUpImageIndex.
     */
    private List<FileData> fileDataList;

    /**
     * Grid indexes of local (non-http) images found during publish; the i-th entry pairs with the
     * i-th comma-separated upload result in the edit path.
     */
    public List<Integer> needUpImageIndex;

    /**
     * Grid indexes whose http string differs from the attachment at the same index in oldImage.
     */
    public List<Integer> needReplaceImageIndex;
    /**
     * Attachment strings of the post being edited, used as the per-index baseline when publish
     * checks http images for replacement.
     */
    public List<String> oldImage;


    /**
     * Layout resource of this screen; onCreateView inflates the same layout through its generated
     * view binding instead.
     */
    protected int layoutId() {
        return R.layout.fragment_service_postrecruitment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServicePostrecruitmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView() creates the image lists and adapter that init() edits, and
        // data() wires the row listeners.
        initView();
        data();
        pageTitle = PageTitleBean.FbQyzpFra;

        // Without arguments the form starts empty and publishing creates a new post.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            infoBean = arguments.getParcelable("dataBean");
            id = arguments.getString("id");
            init();
        }
    }

    /**
     * Fills every form field from infoBean for edit mode and does nothing when it is null. Each
     * option is rebuilt as a key/value bean so the view shows the key while the field keeps the
     * value the server expects, matching what the pickers later set.
     */
    private void init() {
        if (infoBean != null) {
            binding.issue.setText("保存");
            title = StringUtils.getString(infoBean.getRecruitments_job());
            binding.title.setText(title);

            // An empty category leaves certificate_type null, so publishing stops at the category
            // check until one is picked.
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

            binding.area.setText(StringUtils.getString(infoBean.getAddress()));
            certificate_province = StringUtils.getString(infoBean.getProvince());
            certificate_city = StringUtils.getString(infoBean.getCity());

            companyName = StringUtils.getString(infoBean.getCompany_name());
            binding.companyName.setText(companyName);
            phone = StringUtils.getString(infoBean.getPhone());
            binding.phoneNumber.setText(phone);

            salary_category = StringUtils.getString(infoBean.getSalary_category_value());
            binding.salaryExpectation.setText(StringUtils.getString(infoBean.getSalary_category()));
            info = StringUtils.getString(infoBean.getInfo());
            binding.explain.setText(info);

            // Kept as the baseline for later http-image comparisons; null means the post had no
            // attachments and the grid is left as it is.
            oldImage = infoBean.getAttachement();


            if (oldImage != null) {
                // Drops the placeholder, appends attachments while fewer than nine are present and
                // re-adds the placeholder only if there is room; four attachments give five
                // entries ending in "-1", while ten attachments keep the first nine and leave no
                // placeholder.
                list.remove(list.size() - 1);
                // The Uri list is changed in the same steps so both lists stay index-aligned.
                Urilist.remove(Urilist.size() - 1);
                for (String s : infoBean.getAttachement()) {
                    if (list.size() < 9) {
                        list.add(s);
                        Urilist.add(Uri.parse(s));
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

    /**
     * Creates the shared launch intent and bundle, the dialogs and the image grid, and installs
     * the tap and remove handlers for grid tiles.
     */
    protected void initView() {
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());


        theDrop = MyAPP.getMyAPP().getTheDrop();
        certificate_position = -1;
        istian = false;
        theDrop = MyAPP.getMyAPP().getTheDrop();
        certificate_category = theDrop.getData().getCertificate_category();



        filesUploadDialog = new FilesUploadDialog();

        loadingDialog = new LoadingDialog();

        list = new ArrayList<>();
        Urilist = new ArrayList<>();
        fileDataList = new ArrayList<>();

        // The grid starts with only the placeholder, so a fresh form shows a single add tile.
        list.add("-1");
        Urilist.add(Uri.parse("-1"));
        enterpriseLicenseAdapter = new EnterpriseLicenseAdapter(requireActivity(), list);
        // Three columns, so the nine-slot limit fills three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.rv.setLayoutManager(gridLayoutManager);
        binding.rv.setAdapter(enterpriseLicenseAdapter);
        // Tapping the last tile opens the picker when it is the "-1" add tile and previews images
        // otherwise; tapping any other tile previews images. With three images the list has four
        // entries, so position 3 requests permissions and position 1 shows a preview of the first
        // three entries.
        enterpriseLicenseAdapter.setOnClick((holder, position, v) -> {
            if (position == list.size() - 1) {
                // Nine entries can mean nine images or eight images plus the placeholder, so the
                // ninth entry decides which.
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(requireActivity(), s, list);
                    } else {
                        // Storage and camera permissions are requested before picking; a grant
                        // opens the album with request code 99 and a denial sends the user to the
                        // app's settings page.
                        AndPermission.with(requireActivity())
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .onGranted(new LastSlotSelectPhotoAction(this))
                                .onDenied(new LastSlotOpenSettingsAction(this))
                                .start();
                    }
                } else {
                    AndPermission.with(requireActivity())
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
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
                        String s = list.get(position);
                        ZHANSHI.clear();
                        // Copies all but the last entry, which here is the placeholder, so the
                        // preview gets images only.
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

        // Adjusts Urilist for a removed tile: when all nine slots hold images, a placeholder Uri
        // is appended first, so removing one leaves eight images plus the add slot; otherwise the
        // placeholder already present is kept.
        enterpriseLicenseAdapter.setRemoveOnClick((holder, position, v) -> {
            if (Urilist.size() == 9 && !Urilist.get(8).toString().equals("-1")) {
                Urilist.add(Uri.parse("-1"));
            }
            Urilist.remove(position);
        });

    }

    /**
     * Registers this fragment as the listener for each editable row and the publish button.
     */
    protected void data() {
        binding.llTitle.setOnClickListener(this);
        binding.llCategory.setOnClickListener(this);
        binding.llSpecialty.setOnClickListener(this);
        binding.llRegistrationIs.setOnClickListener(this);
        binding.llArea.setOnClickListener(this);
        binding.llCompanyName.setOnClickListener(this);
        binding.llPhoneNumber.setOnClickListener(this);
        binding.llSalaryExpectation.setOnClickListener(this);
        binding.llExplain.setOnClickListener(this);
        binding.issue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Request codes 1 to 9 started here match the cases in onActivityResult; each case names
        // the sub-screen class under "fragment" and sets its title.
        switch (v.getId()) {
            case R.id.ll_title://标题
                bundle.putString("fragment", ContactFragment.class.getName());
                bundle.putString("Hint", "请输入标题");
                // The current value is handed over under "name" so the screen can show it for
                // editing.
                bundle.putString("name", title);
                bundle.putString("title", "标题");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_category://证书类别
                // Remembers the category index before the user picks again; the result handler
                // compares against it to decide whether the specialty must be cleared.
                a = index;
                bundle.putString("fragment", CcieCategoryFragment.class.getName());
                bundle.putString("title", "证书类别");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_specialty://证书专业
                // The specialty list depends on the chosen category, so the screen opens only
                // after a category is set, either by a pick or by edit-mode data.
                if (certificateCategoryBean != null) {
                    bundle.putString("fragment", CcieSpecialtyFragemnt.class.getName());
                    bundle.putString("title", "证书专业");
                    // Carries the last returned category index, still -1 if no category result has
                    // come back yet.
                    bundle.putInt("index", index);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 3);
                } else {
                    ToastUtils.onDefaultShowToast("必须选择证书类别,才能设置专业");
                }
                break;
            case R.id.ll_registration_is://注册情况
                bundle.putString("fragment", RegistrationIsFragment.class.getName());
                bundle.putString("title", "注册情况");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_area://用证地区
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "用证地区");
                // The same "type" key is also written by the phone row, so whichever row ran last
                // sets its value in the shared bundle.
                bundle.putString("type", "1");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 5);
                break;
            case R.id.ll_company_name://企业名称
                bundle.putString("fragment", ContactFragment.class.getName());
                bundle.putString("name", companyName);
                bundle.putString("Hint", "请输入企业名称");
                bundle.putString("title", "企业名称");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 6);
                break;
            case R.id.ll_phone_number://手机号码
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("phone", phone);
                bundle.putString("type", "1");
                bundle.putString("Hint", "请输入手机号码");
                bundle.putString("title", "手机号码");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 7);
                break;
            case R.id.ll_salary_expectation://薪资范畴
                bundle.putString("fragment", SalaryExpectationFragment.class.getName());
                bundle.putString("title", "薪资范畴");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 8);
                break;
            case R.id.ll_explain://备注说明
                bundle.putString("fragment", ExplanationFragment.class.getName());
                bundle.putString("info", info);
                bundle.putString("Hint", "请输入备注说明");
                bundle.putString("title", "备注");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 9);
                break;
            // Validates in a fixed order and stops at the first failure with a message: title,
            // category, specialty, registration, company name, phone, province. Salary and remark
            // are optional.
            case R.id.issue://发布
                if (TextUtils.isEmpty(binding.title.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "标题不能为空");
                    return;
                }

                if (certificate_type == null) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书类别不能为空");
                    return;
                }

                if (professional == null) {
                    MyToast.getInstance().hintMessage(requireActivity(), "证书专业不能为空");
                    return;
                }

                if (registration_status == null) {
                    MyToast.getInstance().hintMessage(requireActivity(), "注册情况不能为空");
                    return;
                }

                if (TextUtils.isEmpty(binding.companyName.getText())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "企业名称不能为空");
                    return;
                }
                // The phone is read from the text view rather than the phone field and must pass
                // isPassword, that is, eleven digits starting with 1.
                if (TextUtils.isEmpty(binding.phoneNumber.getText()) || !isPassword(binding.phoneNumber.getText().toString())) {
                    MyToast.getInstance().hintMessage(requireActivity(), "联系电话不能为空或格式不正确");
                    return;
                }

                if (TextUtils.isEmpty(certificate_province)) {
                    MyToast.getInstance().hintMessage(requireActivity(), "省份不能为空");
                    return;
                }
                // Resets the per-publish bookkeeping so pressing publish again after a failed
                // request starts from empty lists instead of adding to stale ones.
                if (fileDataList == null) {
                    fileDataList = new ArrayList<>();
                }
                fileDataList.clear();
                if (needUpImageIndex != null){
                    needUpImageIndex.clear();
                }
                if (needReplaceImageIndex != null){
                    needReplaceImageIndex.clear();
                }

                // Classifies each slot: the placeholder is skipped, non-http strings are queued
                // for upload with a label numbered from 1, and http strings differing from the
                // attachment at the same index are marked for replacement. Strings outside
                // oldImage's range raise IndexOutOfBoundsException, which is caught so the slot is
                // simply left unmarked.
                for (int i = 0; i < Urilist.size(); i++) {
                    if (list.get(i).equals("-1")) {
                        continue;
                    }
                    if (!list.get(i).startsWith("http")) {
                        if (needUpImageIndex == null) {
                            needUpImageIndex = new ArrayList<>();
                        }
                        needUpImageIndex.add(i);
                        fileDataList.add(new FileData(Urilist.get(i), "工作相册-" + (i + 1)));
                        continue;
                    }
                    try {
                        if (!oldImage.get(i).equals(list.get(i))){
                            if (needReplaceImageIndex == null){
                                needReplaceImageIndex= new ArrayList<>();
                            }
                            needReplaceImageIndex.add(i);
                            continue;
                        }
                    }catch (IndexOutOfBoundsException exception){}
                }
                if (StringUtils.isEmptyString(id)) {
                    // More than one entry means at least one image besides the placeholder, or
                    // nine images with none; a single entry is just the add tile, so the post is
                    // sent with an empty image string.
                    if (list.size() > 1) {
                        // The first callback shows the loading dialog; the second receives the
                        // image string and only then builds the create call and submits, so
                        // nothing is sent before the upload callback runs.
                        PhotoUploadingTool p = new PhotoUploadingTool(requireActivity(), fileDataList,
                                success -> {
                                    loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                                }, images -> {
                            recruitmentsCall = MyAPP.getHttpNetaddress()
                                    .myRecruitments(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                            MyAPP.X_Authorization_From,
                                            title,
                                            certificate_type,
                                            professional,
                                            registration_status,
                                            certificate_province,
                                            certificate_city,
                                            companyName,
                                            phone,
                                            salary_category,
                                            info,
                                            images);
                            submit();
                        });
                        p.setLoadingDialog(loadingDialog);
                    } else {
                        recruitmentsCall = MyAPP.getHttpNetaddress()
                                .myRecruitments(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                        MyAPP.X_Authorization_From,
                                        title,
                                        certificate_type,
                                        professional,
                                        registration_status,
                                        certificate_province,
                                        certificate_city,
                                        companyName,
                                        phone,
                                        salary_category,
                                        info,
                                        "");
                        submit();
                    }
                } else {
                    // Edit mode uploads only when new local images exist; otherwise the current
                    // strings are joined and sent directly.
                    if (needUpImageIndex != null && needUpImageIndex.size() > 0) {
                        if (needUpImageIndex != null && needUpImageIndex.size() > 0) {
                            PhotoUploadingTool p = new PhotoUploadingTool(requireActivity(), fileDataList,
                                    success -> {
                                        loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                                    }, images -> {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // Rebuilds the full image list from the grid without the
                                // placeholder, then writes the i-th upload result over the slot at
                                // the i-th queued index, or inserts it when that index is past the
                                // end. Example: remote A at 0, local B at 1, result C gives the
                                // list A, C.
                                String[] split = images.split(",");
                                List<String> imageList = new ArrayList<>();
                                for (String s : list) {
                                    if (!s.equals("-1")) {
                                        imageList.add(s);
                                    }
                                }
                                if (imageList == null) {
                                    imageList = new ArrayList<>();
                                }

                                for (int i = 0; i < needUpImageIndex.size(); i++) {
                                    if (needUpImageIndex.get(i) >= imageList.size()) {
                                        imageList.add(needUpImageIndex.get(i), split[i]);
                                    } else {
                                        imageList.set(needUpImageIndex.get(i), split[i]);
                                    }
                                }
                                // Replacement indexes are filled from the grid entry at the same
                                // index, so the changed http strings are kept in the final list.
                                if (needReplaceImageIndex != null){
                                    for (int i = 0; i < needReplaceImageIndex.size(); i++) {
                                        imageList.set(needReplaceImageIndex.get(i), list.get(needReplaceImageIndex.get(i)));
                                    }
                                }
                                // Joins with commas and trims the trailing comma; an empty list
                                // leaves an empty string.
                                String image2 = "";
                                for (int i = 0; i < imageList.size(); i++) {
                                    image2 += imageList.get(i) + ",";
                                }
                                if (image2.length() > 0) {
                                    image2 = image2.substring(0, image2.length() - 1);
                                }

                                recruitmentsCall = MyAPP.getHttpNetaddress()
                                        .myRecruitments(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                                MyAPP.X_Authorization_From,
                                                id,
                                                title,
                                                certificate_type,
                                                professional,
                                                registration_status,
                                                certificate_province,
                                                certificate_city,
                                                companyName,
                                                phone,
                                                salary_category,
                                                info,
                                                image2);
                                submit();
                            });
                            p.setLoadingDialog(loadingDialog);
                        }
                    } else {
                        // No uploads needed, so every non-placeholder string, all of which are
                        // already http, is joined in grid order; with entries A, B and the
                        // placeholder the result is "A,B".
                        String image = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals("-1")) {
                                continue;
                            }
                            image += list.get(i) + ",";
                        }
                        if (image.length() > 0) {
                            image = image.substring(0, image.length() - 1);
                        }
                        recruitmentsCall = MyAPP.getHttpNetaddress()
                                .myRecruitments(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                        MyAPP.X_Authorization_From,
                                        id,
                                        title,
                                        certificate_type,
                                        professional,
                                        registration_status,
                                        certificate_province,
                                        certificate_city,
                                        companyName,
                                        phone,
                                        salary_category,
                                        info,
                                        image);
                        submit();
                    }
                }
                break;
        }
    }

    //获取焦点并弹出软键盘
    public void showSoftInputFromWindow(EditText editText) {
        // Making the view focusable in touch mode first lets requestFocus succeed while the device
        // is in touch mode, so the keyboard has a focused target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 发布接口
     */
    private void submit() {
        // Runs asynchronously; any response with a non-null body counts as success and the message
        // depends on whether an id exists. A null body or a failure leaves the screen open with no
        // message.
        recruitmentsCall.enqueue(new Callback<Recruitments>() {
            @Override
            public void onResponse(Call<Recruitments> call, Response<Recruitments> response) {
                if (response.body() != null) {
                    if (StringUtils.isEmptyString(id)) {
                        MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                    } else {
                        MyToast.getInstance().PromptMessage(requireActivity(), "编辑成功！");
                    }
                    // Posts an UpAllFbEvent to subscribers, then returns result code 1 to the host
                    // activity and closes it.
                    EventBus.getDefault().post(new UpAllFbEvent());
                    requireActivity().setResult(1, null);
                    requireActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<Recruitments> call, Throwable t) {
            }
        });
    }

    /**
     * Despite its name, checks for a mobile number: a 1 followed by exactly ten digits. A
     * ten-digit string or one with a space fails, and null or empty input returns false without
     * compiling the pattern.
     */
    private boolean isPassword(String s) {
        boolean b = false;

        String input = "^1[0-9]{10}$";
        if (!TextUtils.isEmpty(s)) {
            Pattern p = Pattern.compile(input);
            Matcher m = p.matcher(s);
            b = m.matches();
        }
        return b;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case copies the returned value into both the field used for publishing and the
        // view; a null data intent, as after cancelling a sub-screen, leaves the form unchanged.
        switch (requestCode) {
            case 1://标题
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    title = bundle.getString("name");
                    binding.title.setText(title);
                }
                break;
            case 2://证书类别
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    index = bundle.getInt("index");
                    certificateCategoryBean = (TheDrop.DataBean.CertificateCategoryBean) bundle.getSerializable("bean");
                    binding.category.setText(certificateCategoryBean.getKey());
                    certificate_type = certificateCategoryBean.getValue();
                    // Clears the specialty only when the new category index differs from the one
                    // saved on opening; picking the same category again keeps it, because
                    // specialties belong to a category.
                    if (a != index) {
                        binding.specialty.setText(null);
                        professional = null;
                        childrenBean = null;
                    }
                }
                break;
            case 3://证书专业
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    childrenBean = (TheDrop.DataBean.CertificateCategoryBean.ChildrenBean) bundle.getSerializable("bean");
                    binding.specialty.setText(childrenBean.getKey());
                    professional = childrenBean.getValue();
                }
                break;
            case 4://注册情况
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    registrationStatusBean = (TheDrop.DataBean.RegistrationStatusBean) bundle.getSerializable("bean");
                    // On this path the bean's value is shown and its key is stored for publishing,
                    // with + "" turning it into a string.
                    binding.registrationIs.setText(registrationStatusBean.getValue());
                    registration_status = registrationStatusBean.getKey() + "";
                }
                break;
            case 5://用证地区
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    String provincecity = bundle.getString("provinCecity");
                    String city = bundle.getString("city");
                    String as = bundle.getString("as");
                    String ac = bundle.getString("ac");
                    // The nationwide choice is shown on its own; any other region is shown as
                    // "province-city". Both branches store the province and city values the same
                    // way.
                    if (provincecity.equals("全国")) {
                        binding.area.setText(provincecity);
                        certificate_province = as;
                        certificate_city = ac;
                    } else {
                        binding.area.setText(provincecity + "-" + city);
                        certificate_province = as;
                        certificate_city = ac;
                    }
                }
                break;
            case 6://企业名称
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    companyName = bundle.getString("name");
                    binding.companyName.setText(companyName);
                }
                break;
            case 7://手机号码
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    // The phone screen returns its result under "name", not "phone", the key used
                    // when launching it.
                    phone = bundle.getString("name");
                    binding.phoneNumber.setText(phone);
                }
                break;
            case 8://薪资范畴
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    TheDrop.DataBean.SalaryCategoryBean salaryCategoryBean = (TheDrop.DataBean.SalaryCategoryBean) bundle.getSerializable("bean");
                    binding.salaryExpectation.setText(salaryCategoryBean.getKey());
                    salary_category = salaryCategoryBean.getValue();
                }
                break;
            case 9://备注说明
                if (data != null) {
                    final Bundle bundle = data.getExtras();
                    info = bundle.getString("name");
                    binding.explain.setText(info);
                }
                break;
        }

        // Album result for request code 99 from the photo actions; handled outside the switch.
        if (requestCode == 99) {//相册
            if (data != null) {
                List<Uri> pathList = Matisse.obtainResult(data);
                LogUtils.e(pathList.toString());
                if (pathList != null) {

                    // Same slot rule as init(): drop the placeholder, append while fewer than nine
                    // are present, then re-add the placeholder if there is room. With two images
                    // and eight picked, seven are added, the ninth slot is filled and the eighth
                    // pick is dropped.
                    list.remove(list.size() - 1);
                    // Urilist is changed in step so publishing can read the Uri of a local image
                    // from the same index.
                    Urilist.remove(Urilist.size() - 1);
                    for (Uri u : pathList) {
                        if (list.size() < 9) {
                            list.add(u.toString());
                            Urilist.add(u);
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
        // Releases the binding so the destroyed view hierarchy is not retained; binding must not
        // be used after this.
        binding = null;
    }

    /**
     * 提示开启权限并跳转到应用详情设置页
     */
    static class LastSlotOpenSettingsAction implements Action {
        /**
         * Static class holding the fragment explicitly instead of an inner-class reference; used
         * only as a permission callback while the fragment is attached, since requireActivity()
         * needs an attached fragment.
         */
        final ReleaseQyzpFragment fragment;

        LastSlotOpenSettingsAction(ReleaseQyzpFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(fragment.requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
            // A "package:" Uri with this app's package name makes the settings intent open this
            // app's details page, where the denied permissions can be granted.
            Uri packageURI = Uri.parse("package:" + fragment.requireActivity().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }

    /**
     * Runs when the permissions are granted from the ninth, add-tile slot of a grid with eight
     * images; opens the album with the same arguments as SelectPhotoAction.
     */
    static class LastSlotSelectPhotoAction implements Action {
        final ReleaseQyzpFragment fragment;

        LastSlotSelectPhotoAction(ReleaseQyzpFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            // Request code 99 routes the picked images to the album branch of onActivityResult.
            fragment.selectPhoto(fragment, 9, 99);
        }
    }

    /**
     * 提示开启权限并跳转到应用详情设置页
     */
    static class OpenSettingsAction implements Action {
        /**
         * Holds the fragment to reach its activity and start the settings page after a permission
         * denial.
         */
        final ReleaseQyzpFragment fragment;

        OpenSettingsAction(ReleaseQyzpFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(fragment.requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
            Uri packageURI = Uri.parse("package:" + fragment.requireActivity().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            // FLAG_ACTIVITY_NEW_TASK starts the settings page as a separate task from this app's
            // activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }

    /*
     * 权限已授予，选择图片
     *
     * */
    static class SelectPhotoAction implements Action {
        final ReleaseQyzpFragment fragment;

        SelectPhotoAction(ReleaseQyzpFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            // Same call as the last-slot variant, used when the add tile sits before the ninth
            // slot.
            fragment.selectPhoto(fragment, 9, 99);
        }
    }
}
