/*
 * Form screen for publishing or editing a qualification-acquisition post: each row opens a
 * separate editor screen through one host activity, and the value that comes back is stored both
 * in a field and in the row's text. The fields title, name, phone, qualification_type, province,
 * city, salary_category, explain, anxu and type make up the request body; onClick launches editors
 * with request codes 1 to 8, and onActivityResult maps the same codes back to those fields. When
 * arguments carry an id, init prefills everything from a parcelled detail bean and the submit
 * button switches the request to the overload that includes the id. On a non-null response body
 * the screen posts a refresh event, returns RESULT_OK and finishes.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupCategoriesQualificationAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupSalaryCategoryBeanAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.UpAllFbEvent;
import com.ralnevel.jianzhubaba.data.Aptitude;
import com.ralnevel.jianzhubaba.data.CategoriesQualification;
import com.ralnevel.jianzhubaba.data.DetailsQualification;
import com.ralnevel.jianzhubaba.data.DropDownData;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.StringBata;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentServiceReleasequalificationsaleBinding;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.dialog.PopupDialog;
import com.ralnevel.jianzhubaba.dialog.RegionDialog;
import com.ralnevel.jianzhubaba.dialog.SalaryCategoryDialog;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ExplanationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.AnXuFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.DanHangCompile;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.MultipleChoiceCompile;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.jianzhubaba.permission.CameraPermissions;
import com.ralnevel.jianzhubaba.permission.ReadWritePermissions;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布资质收购
 */
public class ReleaseQualificationAcquisitionFragment extends BaseFragmentTitle implements View.OnClickListener {

    /**
     * View binding for the layout; valid only between onCreateView and onDestroyView, where it is
     * set back to null.
     */
    private FragmentServiceReleasequalificationsaleBinding binding;
    /**
     * Shared launch objects built once in initView; every editor launch reuses this same intent
     * and bundle, so keys put by an earlier click stay in the bundle for later launches unless the
     * next click overwrites them.
     */
    private Intent intent;
    private Bundle bundle;

    private PopupDialog popupDialog;
    private PopupWindow window;

    private ReadWritePermissions read_write;
    private CameraPermissions cameraPermissions;
    private LoadingDialog loadingDialog;
    /**
     * Id of the post being edited; when empty, submit creates a new post, otherwise it edits this
     * one.
     */
    private String id;

    private TheDrop theDrop;
    private PopupCategoriesQualificationAdapter popupQylxAdapter;//资质类别
    private List<CategoriesQualification.DataBean.InfoBean> info;

    private PopupSalaryCategoryBeanAdapter popupSalaryCategoryBeanAdapter;
    /**
     * Value code of the chosen price range, sent as the price argument; its display text and value
     * also live in downData.
     */
    private String salary_category;//价格类别

    private RegionDialog regionDialog;//选择地区
    //上传文件
    private FilesUploadDialog filesUploadDialog;
    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;
    private List<FileData> fileDataList;

    //详情
    private DetailsQualification.DataBean dataBean;
    private boolean istian = false;
    /**
     * Current form values: the ones for qualification type, province, city and anxu hold codes
     * sent to the server, while the row views show the readable text.
     */
    private String title, name, phone, qualification_type, province, city, explain, type, anxu;

    /**
     * Selected price range; submit uses a null here as the sign that no price was picked.
     */
    private DropDownData downData;
    private SalaryCategoryDialog salaryCategoryDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment framework adds the
        // returned root view itself.
        binding = FragmentServiceReleasequalificationsaleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Arguments are optional: with no arguments, or an empty id, the screen stays in create
        // mode with blank rows.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            if (!StringUtils.isEmptyString(id)) {
                init();
            }
        }
        // Page identifier from the base title class, set after the view and any edit data are
        // prepared.
        pageTitle = PageTitleBean.FbZzsgFra;
    }

    private List<String> list;

    private void init() {
        // Only reached when arguments are non-null and hold an id; if no bean is parcelled,
        // nothing is prefilled but submit still takes the edit path because id is set.
        dataBean = getArguments().getParcelable("dataBean");
        if (dataBean != null) {
            // Edit mode relabels the publish button as save; the click handler is unchanged.
            binding.issue.setText("保存");
            title = StringUtils.getString(dataBean.getTitle());
            binding.title.setText(title);
            qualification_type = StringUtils.getString(dataBean.getQualification_type_value());
            binding.type.setText(StringUtils.getString(dataBean.getQualification_type()));

            // The server gives the safety-permit state as display text, so it is turned back into
            // the code the submit call expects: text equal to the "has permit" label gives "1",
            // anything else gives "0".
            anxu = StringUtils.getString(dataBean.getSafety_permit()).equals("有安许") ? "1" : "0";
            binding.annHui.setText(StringUtils.getString(dataBean.getSafety_permit()));

            // Rebuilt from the key and value of the stored price, so the price check in submit
            // passes without reopening the price editor.
            downData = new DropDownData(StringUtils.getString(dataBean.getSell_price()), StringUtils.getString(dataBean.getSell_price_value()));
            salary_category = StringUtils.getString(dataBean.getSell_price_value());
            binding.price.setText(StringUtils.getString(dataBean.getSell_price()));

            binding.area.setText(StringUtils.getString(dataBean.getAddress()));
            // The address text is only shown, while the separate province and city codes are what
            // get sent back on save.
            province = StringUtils.getString(dataBean.getProvince());
            city = StringUtils.getString(dataBean.getCity());

            name = StringUtils.getString(dataBean.getName());
            binding.name.setText(name);
            phone = StringUtils.getString(dataBean.getPhone());
            binding.phone.setText(phone);
            explain = StringUtils.getString(dataBean.getQualification_info());
            binding.explain.setText(explain);
        }
    }

    private List<String> ZHANSHI = new ArrayList<>();

    protected void initView() {
        // Created here rather than per click, so they exist before any row can be tapped.
        bundle = new Bundle();
        // Every row launches this same host activity; the bundle's "fragment" entry names which
        // editor class it should show.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        binding.tabTitle.setText("资质收购信息");
        // Top padding equal to the status bar height keeps the custom title bar from sitting under
        // the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        // Camera and storage permissions are requested from the shared application instances as
        // soon as the form opens.
        cameraPermissions = MyAPP.cameraPermissions;//相机权限
        cameraPermissions.ApplyFor(requireActivity());
        read_write = MyAPP.read_write;//读写权限
        read_write.ApplyFor(requireActivity());
        loadingDialog = new LoadingDialog();
        // The image area and its list are hidden, so this form sends no files and passes null for
        // that argument when submitting.
        binding.llTupian.setVisibility(View.GONE);
        binding.rv.setVisibility(View.GONE);
        binding.beizhu.setText("备注说明:");
        // Fixed post type sent with every submit from this screen; no row changes it.
        type = "2";
        // Each row forwards to onClick, which switches on the view id to decide which editor to
        // launch.
        binding.llTitle.setOnClickListener(this);
        binding.llType.setOnClickListener(this);
        binding.llPrice.setOnClickListener(this);
        binding.llAnnHui.setOnClickListener(this);
        binding.llArea.setOnClickListener(this);
        binding.llArea.setOnClickListener(this);
        binding.llName.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llExplain.setOnClickListener(this);
        binding.issue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case puts the editor class, its title and any current value into the shared bundle,
        // then starts the host with a request code that onActivityResult matches: 1 title, 2 type,
        // 3 price, 4 permit, 5 area, 6 contact, 7 phone, 8 remark.
        switch (v.getId()) {
            case R.id.ll_title:
                //标题
                bundle.putString("fragment", DanHangCompile.class.getName());
                bundle.putString("content", title);
                bundle.putString("Hint", "请输入标题");
                bundle.putString("title", "标题");
                intent.putExtra("bundle", bundle);
                // The current title goes in as "content" so the editor opens prefilled; the result
                // comes back under the same key.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_type:
                //资质类型
                bundle.putString("fragment", MultipleChoiceCompile.class.getName());
                bundle.putString("title", "资质类别");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_price:
                bundle.putString("fragment", PriceRangeFragment.class.getName());
                bundle.putString("title", "价格区间");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_annHui:
                //安许
                bundle.putString("fragment", AnXuFragment.class.getName());
                bundle.putString("title", "安许");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_area:
                //资质地区
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "资质地区");
                // Region editor mode "1"; this key stays in the shared bundle and is overwritten
                // only by the phone row, which sets "2".
                bundle.putString("type", "1");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 5);
                break;
            case R.id.ll_name:
                //联系人
                bundle.putString("fragment", DanHangCompile.class.getName());
                bundle.putString("content", name);
                bundle.putString("Hint", "请输入联系人");
                bundle.putString("title", "联系人");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 6);
                break;
            case R.id.ll_phone:
                //手机号
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("phone", phone);
                bundle.putString("Hint", "请输入手机号码");
                bundle.putString("title", "手机号码");
                bundle.putString("type", "2");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 7);
                break;
            case R.id.ll_explain:
                //备注说明
                bundle.putString("fragment", ExplanationFragment.class.getName());
                bundle.putString("info", explain);
                bundle.putString("Hint", "请输入备注说明");
                bundle.putString("title", "备注说明");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 8);
                break;
            case R.id.issue:
                // Every required field must be non-empty before anything is sent: the price counts
                // as chosen when downData is set, and city is not checked because a nationwide
                // area may leave it without a value.
                if (TextUtils.isEmpty(type) || TextUtils.isEmpty(title) || TextUtils.isEmpty(name)
                        || TextUtils.isEmpty(phone) || TextUtils.isEmpty(qualification_type) || TextUtils.isEmpty(province) || downData == null || TextUtils.isEmpty(explain)
                        || TextUtils.isEmpty(type) || TextUtils.isEmpty(anxu)) {
                    MyToast.getInstance().hintMessage(requireActivity(), "相关信息，不能为空");
                    return;
                }
                Call<Aptitude> aptitudeCall;
                // Two overloads of the same call: without an id the server creates a post, with
                // the id it updates that post; all other arguments are the same, including null
                // for files.
                if (StringUtils.isEmptyString(id)) {
                    aptitudeCall = MyAPP.getHttpNetaddress().myAptitude(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, title, name,
                            phone, qualification_type, province, city, salary_category, explain, null,
                            type, anxu);
                } else {
                    aptitudeCall = MyAPP.getHttpNetaddress().myAptitude(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, title, name,
                            phone, qualification_type, province, city, salary_category, explain, null,
                            type, anxu);
                }
                // Asynchronous call; the callbacks run after the request finishes, so the form
                // stays interactive meanwhile.
                aptitudeCall.enqueue(new Callback<Aptitude>() {
                    @Override
                    public void onResponse(Call<Aptitude> call, Response<Aptitude> response) {
                        // Any non-null body counts as success here, and the toast text depends on
                        // whether an id was present.
                        if (response.body() != null) {
                            if (StringUtils.isEmptyString(id)) {
                                MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                            } else {
                                MyToast.getInstance().PromptMessage(requireActivity(), "编辑成功！");
                            }
                            // Event posted so other screens subscribed to it can reload their
                            // published lists before this one closes.
                            EventBus.getDefault().post(new UpAllFbEvent());
                            // RESULT_OK tells the screen that opened this one that the post was
                            // saved.
                            requireActivity().setResult(android.app.Activity.RESULT_OK, null);
                            requireActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<Aptitude> call, Throwable t) {
                        // Failure only closes the loading dialog if it is currently showing; the
                        // form keeps its values so the user can submit again.
                        if (loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        // Each case reads a result only when data is non-null, so a back press without a result
        // leaves the field and row as they were.
        switch (requestCode) {
            case 1:
                //标题
                if (data != null) {
                    bundle = data.getExtras();
                    title = bundle.getString("content");
                    binding.title.setText(title);
                }
                break;
            case 2:
                //资质类型
                if (data != null) {
                    bundle = data.getExtras();
                    // The type editor returns a serialized bean: its key is the text shown in the
                    // row and its value is the code sent as qualification_type.
                    CategoriesQualification.DataBean.InfoBean bean = (CategoriesQualification.DataBean.InfoBean) bundle.getSerializable("bean");
                    binding.type.setText(bean.getKey());
                    qualification_type = bean.getValue();
                }
                break;
            case 3:
                //价格区间
                if (data != null) {
                    bundle = data.getExtras();
                    // Replaces the whole price selection, keeping the shown text and the
                    // salary_category code in step.
                    downData = (DropDownData) bundle.getSerializable("bean");
                    binding.price.setText(downData.getKey());
                    salary_category = downData.getValue();
                }
                break;
            case 4:
                //安许
                if (data != null) {
                    bundle = data.getExtras();
                    StringBata bean = (StringBata) bundle.getSerializable("bean");
                    binding.annHui.setText(bean.getKey());
                    anxu = bean.getValue();
                }
                break;
            case 5:
                //地区
                if (data != null) {
                    bundle = data.getExtras();
                    // The area editor returns province and city names for display, plus "as" and
                    // "ac", which are stored as the province and city codes sent to the server.
                    String provinCecity = bundle.getString("provinCecity");
                    String city = bundle.getString("city");
                    String as = bundle.getString("as");
                    String ac = bundle.getString("ac");
                    // The nationwide choice shows only its label; any other choice shows both
                    // names, e.g. province "A" and city "B" appear as "A-B". Both branches store
                    // the codes the same way.
                    if (provinCecity.equals("全国")) {
                        binding.area.setText(provinCecity);
                        province = as;
                        this.city = ac;
                    } else {
                        binding.area.setText(provinCecity + "-" + city);
                        province = as;
                        this.city = ac;
                    }
                }
                break;
            case 6:
                //联系人
                if (data != null) {
                    bundle = data.getExtras();
                    name = bundle.getString("content");
                    binding.name.setText(name);
                }
                break;
            case 7:
                //手机号
                if (data != null) {
                    bundle = data.getExtras();
                    // The phone and remark editors return their text under "name", not "content".
                    phone = bundle.getString("name");
                    binding.phone.setText(phone);
                }
                break;
            case 8:
                //备注说明
                if (data != null) {
                    bundle = data.getExtras();
                    explain = bundle.getString("name");
                    binding.explain.setText(explain);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy
        // while it is on the back stack.
        binding = null;
    }
}
