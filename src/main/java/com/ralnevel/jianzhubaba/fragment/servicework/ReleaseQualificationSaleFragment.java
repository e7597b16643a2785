/*
 * Shows and submits a form that publishes a new qualification-sale listing or edits an existing
 * one, and the arguments bundle decides which of the two modes applies. Each form row opens an
 * editor screen in MyBaseFragmentActivity through startActivityForResult, and onActivityResult
 * copies the returned value into a String field and a label. Images sit in two parallel lists, one
 * of strings for the grid adapter and one of Uris for upload, with a trailing "-1" slot used to
 * add more, up to nine entries. On issue, local images are uploaded through PhotoUploadingTool
 * first; then myAptitude is built and submit sends it, and on success the host activity is
 * finished.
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
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.EnterpriseLicenseAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupCategoriesQualificationAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupSalaryCategoryBeanAdapter;
import com.ralnevel.jianzhubaba.base.BaseQxFragment;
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
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.CategoriesQualificationDialog;
import com.ralnevel.jianzhubaba.dialog.FilesUploadDialog;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;
import com.ralnevel.jianzhubaba.dialog.PopupDialog;
import com.ralnevel.jianzhubaba.dialog.RegionDialog;
import com.ralnevel.jianzhubaba.dialog.SalaryCategoryDialog;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ExplanationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.AnXuFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.DanHangCompile;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.MultipleChoiceCompile;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PhotoUploadingTool;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 资质出售信息发布
 */
public class ReleaseQualificationSaleFragment extends BaseQxFragment implements View.OnClickListener {

    /**
     * View binding for the form layout; it is created in onCreateView and set to null in
     * onDestroyView, so it must not be used once the view is gone.
     */
    private FragmentServiceReleasequalificationsaleBinding binding;
    /**
     * The fragment's own arguments bundle. onClick writes editor keys into this same object before
     * each launch, so keys such as "content" or "Hint" left from one row stay in it for later
     * launches.
     */
    private Bundle bundle;
    /**
     * type is read once from the arguments and sent with every request; a non-empty id switches
     * the screen into edit mode.
     */
    private String type, id;
    /**
     * One reused Intent aimed at MyBaseFragmentActivity; each row click replaces its "bundle"
     * extra before launching.
     */
    private Intent intent;
    private EnterpriseLicenseAdapter enterpriseLicenseAdapter;
    /**
     * Image strings shown by the grid, either local Uri strings or "http" URLs, with "-1" marking
     * the add slot. When it holds fewer than nine real images, the last entry is "-1"; at nine
     * images there is no add slot.
     */
    private List<String> list;
    /**
     * Uri twin of list, kept index for index with it, so entry i of each always describes the same
     * image; the issue handler walks this list's size but reads list by the same index.
     */
    private List<Uri> Urilist;
    private boolean istian;
    /**
     * Scratch list for the zoom viewer, refilled on each tap with every entry of list except the
     * last one.
     */
    private List<String> ZHANSHI = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Files waiting to upload on the current submit, rebuilt from scratch each time issue is
     * pressed.
     */
    private List<FileData> fileDataList;
    /**
     * Current form values, sent as they stand to myAptitude; qualification_type and anxu hold
     * codes, while the labels shown on screen live only in the binding.
     */
    private String title, qualification_type, name, phone, explain, anxu;
    private String city, province, sell_price, salary_category;
    private FilesUploadDialog filesUploadDialog;
    /**
     * Positions in list of local images that must be uploaded, added in the same order as
     * fileDataList, so the n-th upload result belongs to the n-th index here.
     */
    public List<Integer> needUpImageIndex;
    private Call<Aptitude> aptitudeCall;
    private DetailsQualification.DataBean dataBean;
    /**
     * Attachment URLs the listing had when edit mode opened; a remote entry is compared with the
     * value at the same index to see if it moved.
     */
    public List<String> oldImage;
    /**
     * Positions holding a remote URL that differs from oldImage at that index; their current list
     * value is written back when the image string is rebuilt.
     */
    public List<Integer> needReplaceImageIndex;
    private CategoriesQualificationDialog categoriesQualificationDialog;
    private String certificate_city;
    private String certificate_province;
    private List<CategoriesQualification.DataBean.InfoBean> info;
    private PopupDialog popupDialog;
    private PopupCategoriesQualificationAdapter popupQylxAdapter;
    private PopupSalaryCategoryBeanAdapter popupSalaryCategoryBeanAdapter;
    private RegionDialog regionDialog;
    private RecyclerView rv_popup;
    private SalaryCategoryDialog salaryCategoryDialog;
    private TheDrop theDrop;
    private PopupWindow window;
    private String mcode = "";

    /**
     * Inflates the view binding and returns its root; the other setup waits for onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentServiceReleasequalificationsaleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Runs initView once the view exists, since initView uses binding and requireActivity.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Reads the arguments, wires every click handler and seeds both image lists with one "-1" add
     * slot. Calls init to fill the form only when an id is present.
     */
    protected void initView() {
        bundle = getArguments();
        type = bundle.getString("type");
        id = bundle.getString("id");
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        binding.tabTitle.setText("资质出售信息");
        // Top padding equal to the status bar height keeps the header below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        loadingDialog = new LoadingDialog();
        list = new ArrayList<>();
        fileDataList = new ArrayList<>();
        Urilist = new ArrayList<>();
        list.add("-1");
        Urilist.add(Uri.parse("-1"));
        enterpriseLicenseAdapter = new EnterpriseLicenseAdapter(requireActivity(), list);
        binding.rv.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rv.setAdapter(enterpriseLicenseAdapter);
        // Taps on the last cell either add photos or zoom; taps on other cells zoom. Example: list
        // ["a","b","-1"] (size 3) and a tap at position 2 asks for permissions, while a tap at
        // position 0 shows "a" with ZHANSHI ["a","b"].
        enterpriseLicenseAdapter.setOnClick((holder, position, v) -> {
            if (position == list.size() - 1) {
                // With nine entries, a last entry that is not "-1" means the grid is full of real
                // images, so the last cell is a picture and is zoomed with the whole list.
                if (list.size() == 9) {
                    if (!list.get(8).equals("-1")) {
                        String s = list.get(position);
                        ImageZoom.show(requireActivity(), s, list);
                    } else {
                        // Nine entries ending in "-1" still leave room, so this asks for storage
                        // and camera access and, if granted, opens the picker with request code
                        // 99.
                        AndPermission.with(requireActivity()).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").onGranted(new LastSlotGrantedAction(this)).onDenied(new LastSlotDeniedAction(this)).start();
                    }
                } else {
                    AndPermission.with(requireActivity()).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").onGranted(new PhotoGrantedAction(this)).onDenied(new PhotoDeniedAction(this)).start();
                }
            } else if (list.size() == 9) {
                if (!list.get(8).equals("-1")) {
                    String s = list.get(position);
                    ImageZoom.show(requireActivity(), s, list);
                } else {
                    String s = list.get(position);
                    ZHANSHI.clear();
                    // Copies every entry except the last one, which here is the "-1" add slot, so
                    // the zoom viewer never gets the placeholder.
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
        });
        // Only Urilist is changed here; list is the object handed to the adapter at construction.
        // If Urilist was full with nine real Uris, a "-1" slot is added back first, then the entry
        // at the tapped position is removed, so the two lists keep the same shape.
        enterpriseLicenseAdapter.setRemoveOnClick((holder, position, v) -> {
            if (Urilist.size() == 9) {
                if (!Urilist.get(8).toString().equals("-1")) {
                    Urilist.add(Uri.parse("-1"));
                }
            }
            Urilist.remove(position);
        });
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
        // Edit mode: an id in the arguments means an existing listing whose fields are preloaded.
        if (!StringUtils.isEmptyString(id)) {
            init();
        }
        // pageTitle is a field inherited from BaseQxFragment and is set to this screen's page
        // constant.
        pageTitle = PageTitleBean.FbZzcsFra;
    }

    /**
     * Fills the form from the "dataBean" parcelable and turns the button into a save button. Each
     * value goes through StringUtils.getString before use, and if the parcelable is missing, only
     * the button text changes.
     */
    private void init() {
        binding.issue.setText("保存");
        dataBean = bundle.getParcelable("dataBean");
        if (dataBean != null) {
            title = StringUtils.getString(dataBean.getTitle());
            binding.title.setText(title);
            qualification_type = StringUtils.getString(dataBean.getQualification_type_value());
            binding.type.setText(StringUtils.getString(dataBean.getQualification_type()));
            // The safety-permit label is turned into the code the request expects: "1" when it
            // equals "有安许", "0" for any other value, including an empty one.
            anxu = StringUtils.getString(dataBean.getSafety_permit()).equals("有安许") ? "1" : "0";
            binding.annHui.setText(StringUtils.getString(dataBean.getSafety_permit()));
            // Rebuilds the price choice from the saved label and value, so an untouched price
            // still passes the downData null check on submit.
            downData = new DropDownData(StringUtils.getString(dataBean.getSell_price()), StringUtils.getString(dataBean.getSell_price_value()));
            salary_category = StringUtils.getString(dataBean.getSell_price_value());
            binding.price.setText(StringUtils.getString(dataBean.getSell_price()));
            binding.area.setText(StringUtils.getString(dataBean.getAddress()));
            province = StringUtils.getString(dataBean.getProvince());
            city = StringUtils.getString(dataBean.getCity());

            name = StringUtils.getString(dataBean.getName());
            binding.name.setText(name);
            phone = StringUtils.getString(dataBean.getPhone());
            binding.phone.setText(phone);
            explain = StringUtils.getString(dataBean.getQualification_info());
            binding.explain.setText(explain);
            oldImage = dataBean.getAttachement();
            // Swaps the lone "-1" slot for the saved attachments, keeps at most nine, and adds the
            // slot back only if there is room. Example: 12 attachments leave nine images and no
            // slot; 3 attachments give four entries ending in "-1".
            if (oldImage != null) {
                list.remove(list.size() - 1);
                Urilist.remove(Urilist.size() - 1);
                for (String s : dataBean.getAttachement()) {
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
     * Price choice; edit mode and the price editor (request 3) both set it, and a null value
     * blocks submit.
     */
    private DropDownData downData;

    /**
     * Takes the result of each editor started in onClick, matched by request code (1 title, 2
     * type, 3 price, 4 safety permit, 5 area, 6 contact, 7 phone, 8 notes), and the photo picker
     * result under 99. A null data Intent, as on a cancelled editor, leaves the field unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    title = bundle.getString("content");
                    binding.title.setText(title);
                }
                break;
            case 2:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The type editor returns a key/value bean: the key is shown, and the value
                    // becomes the code sent to the server.
                    CategoriesQualification.DataBean.InfoBean bean = (CategoriesQualification.DataBean.InfoBean) bundle.getSerializable("bean");
                    binding.type.setText(bean.getKey());
                    qualification_type = bean.getValue();
                }
                break;
            case 3:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    downData = (DropDownData) bundle.getSerializable("bean");
                    binding.price.setText(downData.getKey());
                    salary_category = downData.getValue();
                }
                break;


            case 4:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    StringBata bean = (StringBata) bundle.getSerializable("bean");
                    binding.annHui.setText(bean.getKey());
                    anxu = bean.getValue();
                }
                break;
            case 5:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The region editor returns display names ("provinCecity", "city") and codes
                    // ("as", "ac"). The label is the province alone when it is "全国", otherwise
                    // "province-city"; both branches store the same two codes.
                    String p = bundle.getString("provinCecity");
                    String c = bundle.getString("city");

                    String as = bundle.getString("as");
                    String ac = bundle.getString("ac");

                    if (p.equals("全国")) {
                        binding.area.setText(p);
                        province = as;
                        city = ac;

                    } else {
                        binding.area.setText(p + "-" + c);
                        province = as;
                        city = ac;
                    }
                }
                break;
            case 6:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    name = bundle.getString("content");
                    binding.name.setText(name);
                }
                break;
            case 7:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The phone and notes editors return their text under "name", not "content".
                    phone = bundle.getString("name");
                    binding.phone.setText(phone);
                }
                break;
            case 8:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    explain = bundle.getString("name");
                    binding.explain.setText(explain);
                }
                break;
        }
        // Photo picker result: the trailing "-1" slot is dropped, picked Uris are appended until
        // nine entries, and the slot comes back if there is room. Example: list ["a","-1"] with
        // ten picks gives "a" plus eight picks and no slot; the other two picks are ignored.
        if (requestCode == 99) {
            if (data != null) {
                List<Uri> pathList = Matisse.obtainResult(data);
                LogUtils.e(pathList.toString());
                if (pathList != null) {
                    list.remove(list.size() - 1);
                    Urilist.remove(Urilist.size() - 1);
                    for (Uri s : pathList) {
                        if (list.size() < 9) {
                            list.add(s.toString());
                            Urilist.add(s);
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
    public void onClick(View v) {
        // Each form row writes its editor's fragment class and labels into the shared bundle and
        // launches it with the request code that onActivityResult expects.
        switch (v.getId()) {
            case R.id.ll_title:
                bundle.putString("fragment", DanHangCompile.class.getName());
                bundle.putString("content", title);
                bundle.putString("Hint", "请输入标题");
                bundle.putString("title", "标题");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_type:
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
                bundle.putString("fragment", AnXuFragment.class.getName());
                bundle.putString("title", "安许");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_area:
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "资质地区");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 5);
                break;
            case R.id.ll_name:
                bundle.putString("fragment", DanHangCompile.class.getName());
                bundle.putString("content", name);
                bundle.putString("Hint", "请输入联系人");
                bundle.putString("title", "联系人");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 6);
                break;
            case R.id.ll_phone:
                bundle.putString("fragment", CciePhoneNumberFragment.class.getName());
                bundle.putString("phone", phone);
                bundle.putString("Hint", "请输入手机号码");
                bundle.putString("title", "手机号码");
                // Writes "type" = "2" into the arguments bundle for the phone editor; the type
                // field was already copied in initView, so the value sent on submit does not
                // change.
                bundle.putString("type", "2");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 7);
                break;
            case R.id.ll_explain:
                bundle.putString("fragment", ExplanationFragment.class.getName());
                bundle.putString("info", explain);
                bundle.putString("Hint", "请资质情况说明");
                bundle.putString("title", "备注");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 8);
                break;
            // Submit: sorts images into local uploads and changed remote URLs, checks that the
            // required fields are filled, and then builds the request for a new listing or for an
            // edit.
            case R.id.issue:
                // Resets the per-submit lists, so pressing issue again after a failed attempt does
                // not upload files twice or repeat indexes.
                if (fileDataList == null) fileDataList = new ArrayList<>();
                fileDataList.clear();
                if (needUpImageIndex != null) needUpImageIndex.clear();
                if (needReplaceImageIndex != null) needReplaceImageIndex.clear();
                // Sorts each real image: a value that does not start with "http" is a local file,
                // queued for upload under the label "工作相册-" plus its 1-based position. A URL that
                // differs from oldImage at the same index is recorded for replacement. A URL past
                // the end of oldImage throws IndexOutOfBoundsException, which is caught and
                // ignored, so that image counts as unchanged.
                for (int i = 0; i < Urilist.size(); i++) {
                    if (!list.get(i).equals("-1")) {
                        if (!list.get(i).startsWith("http")) {
                            if (needUpImageIndex == null) needUpImageIndex = new ArrayList<>();
                            needUpImageIndex.add(i);
                            fileDataList.add(new FileData(Urilist.get(i), "工作相册-" + (i + 1)));
                        } else {
                            try {
                                if (!oldImage.get(i).equals(list.get(i))) {
                                    if (needReplaceImageIndex == null)
                                        needReplaceImageIndex = new ArrayList<>();
                                    needReplaceImageIndex.add(i);
                                    continue;
                                }
                            } catch (IndexOutOfBoundsException e) {
                            }
                        }
                    }
                }
                // Each required value is checked in turn (type, title, name, phone,
                // qualification_type, province, downData, explain, then type again and anxu), and
                // the first empty one shows the same "cannot be empty" toast. city and
                // salary_category are not checked.
                if (!TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(title)) {
                        if (!TextUtils.isEmpty(name)) {
                            if (!TextUtils.isEmpty(phone)) {
                                if (!TextUtils.isEmpty(qualification_type)) {
                                    if (!TextUtils.isEmpty(province)) {
                                        if (downData != null) {
                                            if (!TextUtils.isEmpty(explain)) {
                                                if (!TextUtils.isEmpty(type)) {
                                                    if (!TextUtils.isEmpty(anxu)) {
                                                        // New listing: with the "-1" slot present, a size
                                                        // above one means at least one image, so the images
                                                        // are uploaded first. The first callback shows the
                                                        // loading dialog; the second receives the uploaded
                                                        // result string and builds a myAptitude call without
                                                        // an id.
                                                        if (StringUtils.isEmptyString(id)) {
                                                            if (list.size() > 1) {
                                                                PhotoUploadingTool phtoUploadTool = new PhotoUploadingTool(requireActivity(), fileDataList,
                                                                        s -> {
                                                                            loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                                                                        }, s -> {
                                                                    aptitudeCall = MyAPP.getHttpNetaddress().myAptitude(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                                                            MyAPP.X_Authorization_From,
                                                                            title, name, phone, qualification_type, province, city, salary_category, explain, s, type, anxu);
                                                                    submit();
                                                                });
                                                                phtoUploadTool.setLoadingDialog(loadingDialog);
                                                            } else {
                                                                aptitudeCall = MyAPP.getHttpNetaddress().myAptitude(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                                                        MyAPP.X_Authorization_From,
                                                                        title, name, phone, qualification_type, province, city, salary_category, explain, null, type, anxu);
                                                                submit();
                                                            }
                                                        } else {
                                                            // Some images are new local files, so they are
                                                            // uploaded before the comma-joined attachment string
                                                            // is rebuilt.
                                                            if (needUpImageIndex != null && needUpImageIndex.size() > 0) {

                                                                PhotoUploadingTool phtoUploadTool = new PhotoUploadingTool(requireActivity(), fileDataList,
                                                                        s -> {
                                                                            loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getName());
                                                                        }, s -> {
                                                                    LogUtils.e("old -- >" + s);
                                                                    if (loadingDialog != null) loadingDialog.dismiss();
                                                                    String[] images = s.split(",");
                                                                    List<String> newImages = new ArrayList<>();
                                                                    for (String item : list) {
                                                                        if (!item.equals("-1")) {
                                                                            newImages.add(item);
                                                                        }
                                                                    }
                                                                    if (newImages == null) newImages = new ArrayList<>();
                                                                    for (int i1 = 0; i1 < needUpImageIndex.size(); i1++) {
                                                                        if (needUpImageIndex.get(i1) >= newImages.size()) {
                                                                            newImages.add(needUpImageIndex.get(i1), images[i1]);
                                                                        } else {
                                                                            newImages.set(needUpImageIndex.get(i1), images[i1]);
                                                                        }
                                                                    }

                                                                    // 处理需要替换图片的索引
                                                                    if (needReplaceImageIndex != null) {
                                                                        for (int i1 = 0; i1 < needReplaceImageIndex.size(); i1++) {
                                                                            newImages.set(needReplaceImageIndex.get(i1), list.get(needReplaceImageIndex.get(i1)));
                                                                        }
                                                                    }
                                                                    // Joins the images with commas and cuts the trailing
                                                                    // comma; an empty list gives "".
                                                                    String t = "";
                                                                    for (int i1 = 0; i1 < newImages.size(); i1++) {

                                                                        t = t + newImages.get(i1) + ",";
                                                                    }
                                                                    if (t.length() > 0) t = t.substring(0, t.length() - 1);
                                                                    LogUtils.e("new -- >" + t);
                                                                    aptitudeCall = MyAPP.getHttpNetaddress().myAptitude(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                                                            MyAPP.X_Authorization_From,
                                                                            id, title, name, phone, qualification_type,
                                                                            province, city, salary_category, explain, t, type, anxu);
                                                                    submit();
                                                                });
                                                                phtoUploadTool.setLoadingDialog(loadingDialog);
                                                            } else {
                                                                String t = "";
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    if (!list.get(i).equals("-1")) {
                                                                        t = t + list.get(i) + ",";
                                                                    }
                                                                }
                                                                if (t.length() > 0) t = t.substring(0, t.length() - 1);
                                                                LogUtils.e("new -- >" + t);
                                                                aptitudeCall = MyAPP.getHttpNetaddress().myAptitude(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                                                                        MyAPP.X_Authorization_From,
                                                                        id, title, name, phone, qualification_type,
                                                                        province, city, salary_category, explain, t, type, anxu);
                                                                submit();
                                                            }
                                                        }
                                                    } else {
                                                        MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                                                    }
                                                } else {
                                                    MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                                                }
                                            } else {
                                                MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                                            }
                                        } else {
                                            MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                                        }
                                    } else {
                                        MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                                    }
                                } else {
                                    MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                                }
                            } else {
                                MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                            }
                        } else {
                            MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                        }
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                    }
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "相关性息不能为空");
                }
                break;
        }
    }

    /**
     * Sends the prepared aptitudeCall asynchronously, so it must be called only after aptitudeCall
     * is assigned. Any non-null response body counts as success: a publish or edit toast is shown,
     * UpAllFbEvent is posted on the default EventBus, RESULT_OK is set and the activity is
     * finished.
     */
    private void submit() {
        aptitudeCall.enqueue(new Callback<Aptitude>() {
            @Override
            public void onResponse(Call<Aptitude> call, Response<Aptitude> response) {
                if (response.body() != null) {
                    if (StringUtils.isEmptyString(id)) {
                        MyToast.getInstance().PromptMessage(requireActivity(), "发布成功！");
                    } else {
                        MyToast.getInstance().PromptMessage(requireActivity(), "编辑成功！");
                    }
                    EventBus.getDefault().post(new UpAllFbEvent());
                    requireActivity().setResult(android.app.Activity.RESULT_OK, null);
                    requireActivity().finish();
                }
            }

            // A failed call does nothing here, so the form stays open with its values kept.
            @Override
            public void onFailure(Call<Aptitude> call, Throwable t) {

            }
        });

    }

    /**
     * Drops the binding so the fragment does not keep the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * 提示开启权限并跳转到应用详情设置页
     */
    static class LastSlotDeniedAction implements Action {
        /**
         * The fragment whose activity shows the toast and whose startActivity opens the settings
         * screen.
         */
        final ReleaseQualificationSaleFragment fragment;

        LastSlotDeniedAction(ReleaseQualificationSaleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            Toast.makeText(fragment.requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
            // Builds a "package:" Uri for this app, so the settings screen opens on its own
            // details page, where the permissions can be turned on.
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
    static class LastSlotGrantedAction implements Action {
        /**
         * The fragment that runs the picker; the same selectPhoto arguments are used as in
         * PhotoGrantedAction.
         */
        final ReleaseQualificationSaleFragment fragment;

        LastSlotGrantedAction(ReleaseQualificationSaleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            // Opens the picker with 9 and 99; request code 99 is the one onActivityResult reads
            // with Matisse.obtainResult.
            fragment.selectPhoto(fragment, 9, 99);
        }
    }

    /**
     * 提示开启权限并跳转到应用详情设置页
     */
    static class PhotoDeniedAction implements Action {
        /**
         * Behaves the same as LastSlotDeniedAction; it is used for taps on a last cell when the
         * grid holds fewer than nine entries.
         */
        final ReleaseQualificationSaleFragment fragment;

        PhotoDeniedAction(ReleaseQualificationSaleFragment fragment) {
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
    static class PhotoGrantedAction implements Action {
        /**
         * The fragment that gets the picker result, through its onActivityResult under request
         * code 99.
         */
        final ReleaseQualificationSaleFragment fragment;

        PhotoGrantedAction(ReleaseQualificationSaleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction(List<String> permissions) {
            // Same picker call as LastSlotGrantedAction; the picked images are limited by the
            // nine-entry cap in onActivityResult.
            fragment.selectPhoto(fragment, 9, 99);
        }
    }
}
