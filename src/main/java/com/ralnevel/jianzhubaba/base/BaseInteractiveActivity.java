/*
 * Hosts one fragment screen picked at launch. onCreate reads the Intent's "bundle" extra and takes
 * its "fragment" string, and NewFragment matches that string against fragment class names. The
 * matching branch builds the fragment with the same Bundle as its arguments and hands it to
 * addFragment. addFragment tags every fragment with its full class name, so an instance the
 * FragmentManager already holds is shown again instead of a second copy being added. The static
 * activity field exposes the latest instance, and SwipeBackHelper is called from onCreate,
 * onPostCreate and onDestroy in step with the activity lifecycle; a missing bundle finishes the
 * activity at once.
 */
package com.ralnevel.jianzhubaba.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.tianzhangwidget.dialog.InputMethodFragment;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.dialog.NetworkStateDialog;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.AllCirclesFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CirclePostDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleUserFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.EstablishCircleFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.FanListFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.IMFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.MembersOfTheCircleFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.PublishFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.ReplyCommentsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.TopFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.UserCommunityFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.XwDelFragment;
import com.ralnevel.jianzhubaba.fragment.homepage.fragment.OnlineEducationFragment;
import com.ralnevel.jianzhubaba.fragment.homepage.fragment.VideoScreenFragment;
import com.ralnevel.jianzhubaba.fragment.issue.BidWinnerListFragment;
import com.ralnevel.jianzhubaba.fragment.issue.NewSubscriptionFragment;
import com.ralnevel.jianzhubaba.fragment.issue.TheTenderDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.AuthenticationCenterFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.DingYueFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.FeedBackFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.MimePostFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.PrivateMessageFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.QiuZhiFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.ShouCangFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.ZhaoPingFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.approve.CertificationFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.approve.CertificationMaterialFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.approve.EnterpriseFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.setting.UserSettingsFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo.BriefFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo.MeetFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo.NickNameFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo.UserProfileFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.GetCodeFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.PasswordLoginFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.PhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.SetPasswordFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.GuQuanFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.MyCertificatesFragment;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.RedactCertificateDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.InviteFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.PriceRangeFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.QyzpDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.RcjlDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ReleaseQualificationAcquisitionFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ReleaseQualificationSaleFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ReleaseQyzpFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ReleaseRcjlFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ZzcsDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ZzsgDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CcieCategoryFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CciePhoneNumberFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CcieSpecialtyFragemnt;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.CertificateOfUtilityFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ContactFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.EducationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ExplanationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.JobNatureFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.OtherCertificatesFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.RegionFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.RegistrationIsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.RestsSpecialtyFragemnt;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.SalaryExpectationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.SexFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.SocialSecurityLocationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.AnXuFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.DanHangCompile;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.MultipleChoiceCompile;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.BzjlDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ClearingForm;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.FbBzjlFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.FbXmzgment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.FbZgrFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.GzxzFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalRecruitmentListFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ProjectExperience;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.TheProjectTimeFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.XmzgDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ZgrDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Container activity whose visible content comes entirely from the launching Intent: the shared
 * layout supplies the views found in findViews, and the screen itself is the fragment placed into
 * R.id.fragment.
 */
public class BaseInteractiveActivity extends AppCompatActivity {
    /**
     * Set to this in every onCreate, and nothing in this class clears it, so it points to
     * whichever instance was created last, even after that instance has finished.
     */
    public static BaseInteractiveActivity activity;
    public static boolean isShowToast = true;
    private LinearLayout llMsg;
    private ImageView imgMsg;
    private TextView tvMsg;
    private FrameLayout flLayout;
    private TextView wenziTou;
    private TextView wenziWei;
    /**
     * Last fragment built by NewFragment; addFragment may show an already registered instance of
     * the same class instead, so this is not always the fragment on screen.
     */
    private Fragment fragment;
    /**
     * Cached in onCreate before NewFragment runs, because addFragment reads it without a null
     * check and would throw if it were still unset.
     */
    private FragmentManager fragmentManager;
    /**
     * The Intent's "bundle" extra. It selects the screen through its "fragment" key and is also
     * passed unchanged as arguments to that fragment, so the fragment sees the "fragment" key next
     * to its own data.
     */
    private Bundle bundle;
    private LinearLayout llEt;
    private Button btSend;
    private TextView tvContent;
    private ImageView ivFile;
    /**
     * Holds the input dialog from the most recent tap on llEt; each tap replaces it with a new
     * instance.
     */
    private InputMethodFragment pictureFragment;
    private SmartRefreshLayout refreshLayout;
    /**
     * Replaced on every showuploading call; this class never dismisses the dialog it refers to.
     */
    private NetworkStateDialog networkStateDialog;
    /**
     * Read once in onCreate when the status bar theme is applied. Changing it later through
     * setHeiSe only stores the value, so a subclass wanting light status bar text must set it to
     * false before super.onCreate reaches that call.
     */
    public boolean isHeiSe=true;//状态栏字体颜色,默认为黑色
    /**
     * Binds views from R.layout.base_interactive. It must run after setContentView, because
     * findViewById searches the inflated content and returns null before then. It must also run
     * before the llEt click listener is attached.
     */
    private void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        wenziTou = (TextView) findViewById(R.id.wenzi_tou);
        llMsg = (LinearLayout) findViewById(R.id.llMsg);
        imgMsg = (ImageView) findViewById(R.id.img_msg);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        flLayout = (FrameLayout) findViewById(R.id.flLayout);
        wenziWei = (TextView) findViewById(R.id.wenzi_wei);
        llEt = (LinearLayout) findViewById(R.id.ll_et);
        tvContent = (TextView) findViewById(R.id.tvContent);
        ivFile = (ImageView) findViewById(R.id.ivFile);
        btSend = (Button) findViewById(R.id.btSend);
    }
    public boolean isHeiSe() {
        return isHeiSe;
    }
    /**
     * Only stores the flag and does not reapply the status bar theme; see the field for when it
     * takes effect.
     */
    public void setHeiSe(boolean heiSe) {
        isHeiSe = heiSe;
    }

    /**
     * The steps run in a fixed order: layout, then views, then the swipe helper and status bar,
     * then fragmentManager, and only then the fragment choice, because each step uses what the one
     * before set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_interactive);
        // Published before any fragment is created below, so those fragments can already find this
        // instance through the static field while they set themselves up.
        activity=this;
        findViews();
        // Paired with the SwipeBackHelper calls in onPostCreate and onDestroy further down, which
        // keeps the helper in step with this activity's lifecycle.
        SwipeBackHelper.onCreate(this);
        //状态栏
        StatusBarTool.setTranslucentStatus(this);
        // Uses isHeiSe as it stands at this moment; the default true asks for dark status bar
        // text, as the field's own comment says.
        StatusBarTool.setStatusBarDarkTheme(this, isHeiSe);
        // Must be assigned before NewFragment, since every branch ends in addFragment, which uses
        // this manager.
        fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        //获取包里面的值
        bundle=intent.getBundleExtra("bundle");
        // Bundle.getString returns null when "fragment" is missing, and that value goes through
        // StringUtils.getString before matching. In the else branch finish() only asks the
        // activity to close and does not return, so execution goes on and the llEt listener is
        // still attached.
        if (bundle !=null){
            String string = bundle.getString("fragment");
            //解决显示fragment
            NewFragment(StringUtils.getString(string));
        }else {
            //当bundle为空时结束页面
            finish();
        }
        // Each tap builds a fresh InputMethodFragment and shows it as a dialog tagged with its
        // class name, so no earlier instance is reused.
        llEt.setOnClickListener(v -> {
            pictureFragment = new InputMethodFragment();
            pictureFragment.show(getSupportFragmentManager(), InputMethodFragment.class.getName());

        });
    }
    private void IMBroadcast() {

    }
    /**
     * Maps a class-name string to a new fragment through an if/else chain, where the first equal
     * name wins and later branches are not tested. Every branch does the same three steps:
     * construct, attach the shared bundle as arguments, and pass to addFragment. The string must
     * be the full name returned by getName(), so
     * "com.ralnevel.jianzhubaba.fragment.mine.fragment.FeedBackFragment" matches but the simple
     * name "FeedBackFragment" matches nothing. To add a screen, add one more branch and its
     * import.
     */
    private void NewFragment(String str) {
        // equals is called on the class-name constant, not on str, so a null str fails each
        // comparison instead of throwing a NullPointerException.
        if (LoginToGuideFragment.class.getName().equals(str)){
            fragment = new LoginToGuideFragment();
            // The fragment receives the same Bundle object this activity received. setArguments
            // runs before addFragment commits, so the arguments are in place before the fragment
            // is attached.
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (PhoneNumberFragment.class.getName().equals(str)){
            fragment = new PhoneNumberFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (GetCodeFragment.class.getName().equals(str)){
            fragment = new GetCodeFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (PhoneNumberFragment.class.getName().equals(str)){
            fragment = new PhoneNumberFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (PasswordLoginFragment.class.getName().equals(str)){
            fragment = new PasswordLoginFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (SetPasswordFragment.class.getName().equals(str)){
            fragment = new SetPasswordFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ReleaseRcjlFragment.class.getName().equals(str)){
            fragment = new ReleaseRcjlFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (CcieCategoryFragment.class.getName().equals(str)){
            fragment = new CcieCategoryFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (CcieSpecialtyFragemnt.class.getName().equals(str)){
            fragment = new CcieSpecialtyFragemnt();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (RegistrationIsFragment.class.getName().equals(str)){
            fragment = new RegistrationIsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (CertificateOfUtilityFragment.class.getName().equals(str)){
            fragment = new CertificateOfUtilityFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (RegionFragment.class.getName().equals(str)){
            fragment = new RegionFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (JobNatureFragment.class.getName().equals(str)){
            fragment = new JobNatureFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ContactFragment.class.getName().equals(str)){
            fragment = new ContactFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (SexFragment.class.getName().equals(str)){
            fragment = new SexFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (SalaryExpectationFragment.class.getName().equals(str)){
            fragment = new SalaryExpectationFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (EducationFragment.class.getName().equals(str)){
            fragment = new EducationFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (OtherCertificatesFragment.class.getName().equals(str)){
            fragment = new OtherCertificatesFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (CciePhoneNumberFragment.class.getName().equals(str)){
            fragment = new CciePhoneNumberFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ExplanationFragment.class.getName().equals(str)){
            fragment = new ExplanationFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (RestsSpecialtyFragemnt.class.getName().equals(str)){
            fragment = new RestsSpecialtyFragemnt();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (SocialSecurityLocationFragment.class.getName().equals(str)){
            fragment = new SocialSecurityLocationFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (RcjlDelFragment.class.getName().equals(str)){
            fragment = new RcjlDelFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ReleaseQyzpFragment.class.getName().equals(str)){
            fragment = new ReleaseQyzpFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (FbZgrFragment.class.getName().equals(str)){
            fragment = new FbZgrFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (BzjlDetailsFragment.class.getName().equals(str)){
            fragment = new BzjlDetailsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (QyzpDelFragment.class.getName().equals(str)){
            fragment = new QyzpDelFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (GzxzFragment.class.getName().equals(str)){
            fragment = new GzxzFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (TheProjectTimeFragment.class.getName().equals(str)){
            fragment = new TheProjectTimeFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ProjectExperience.class.getName().equals(str)){
            fragment = new ProjectExperience();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (FbBzjlFragment.class.getName().equals(str)){
            fragment = new FbBzjlFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (FbXmzgment.class.getName().equals(str)){
            fragment = new FbXmzgment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ClearingForm.class.getName().equals(str)){
            fragment = new ClearingForm();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ZgrDetailsFragment.class.getName().equals(str)){
            fragment = new ZgrDetailsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (XmzgDetailsFragment.class.getName().equals(str)){
            fragment = new XmzgDetailsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ReleaseQualificationSaleFragment.class.getName().equals(str)){
            fragment = new ReleaseQualificationSaleFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (DanHangCompile.class.getName().equals(str)){
            fragment = new DanHangCompile();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (MultipleChoiceCompile.class.getName().equals(str)){
            fragment = new MultipleChoiceCompile();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (AnXuFragment.class.getName().equals(str)){
            fragment = new AnXuFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (RegionCompileFragment.class.getName().equals(str)){
            fragment = new RegionCompileFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ReleaseQualificationAcquisitionFragment.class.getName().equals(str)){
            fragment = new ReleaseQualificationAcquisitionFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (ZzcsDelFragment.class.getName().equals(str)){
            fragment = new ZzcsDelFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (PriceRangeFragment.class.getName().equals(str)){
            fragment = new PriceRangeFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (AllCirclesFragment.class.getName().equals(str)){
            fragment = new AllCirclesFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (CircleDetailsFragment.class.getName().equals(str)){
            fragment = new CircleDetailsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (CircleUserFragment.class .getName().equals(str)){
            fragment = new CircleUserFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (IMFragment.class.getName().equals(str)){
            fragment = new IMFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (IMFragment.class.getName().equals(str)){
            fragment = new IMFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (EstablishCircleFragment.class.getName().equals(str)){
            fragment = new EstablishCircleFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if (TopFragment.class.getName().equals(str)){
            fragment = new TopFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (PublishFragment.class.getName().equals(str)) {
            fragment = new PublishFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (MembersOfTheCircleFragment.class.getName().equals(str)) {
            fragment = new MembersOfTheCircleFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (CirclePostDetailsFragment.class.getName().equals(str)) {
            fragment = new CirclePostDetailsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (ReplyCommentsFragment.class.getName().equals(str)) {
            fragment = new ReplyCommentsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (FanListFragment.class.getName().equals(str)) {
            fragment = new FanListFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (UserCommunityFragment.class.getName().equals(str)) {
            fragment = new UserCommunityFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (PrivateMessageFragment.class.getName().equals(str)) {
            fragment = new PrivateMessageFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (ZhaoPingFragment.class.getName().equals(str)) {
            fragment = new ZhaoPingFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (UserProfileFragment.class.getName().equals(str)) {
            fragment = new UserProfileFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (NickNameFragment.class.getName().equals(str)) {
            fragment = new NickNameFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (MeetFragment.class.getName().equals(str)) {
            fragment = new MeetFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (CertificationMaterialFragment.class.getName().equals(str)) {
            fragment = new CertificationMaterialFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (BriefFragment.class.getName().equals(str)) {
            fragment = new BriefFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (MimePostFragment.class.getName().equals(str)) {
            fragment = new MimePostFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (QiuZhiFragment.class.getName().equals(str)) {
            fragment = new QiuZhiFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (DingYueFragment.class.getName().equals(str)) {
            fragment = new DingYueFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (AuthenticationCenterFragment.class.getName().equals(str)) {
            fragment = new AuthenticationCenterFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (CertificationFragment.class.getName().equals(str)) {
            fragment = new CertificationFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (EnterpriseFragment.class.getName().equals(str)) {
            fragment = new EnterpriseFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (ShouCangFragment.class.getName().equals(str)) {
            fragment = new ShouCangFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (FeedBackFragment.class.getName().equals(str)) {
            fragment = new FeedBackFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (UserSettingsFragment.class.getName().equals(str)) {
            fragment = new UserSettingsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (JobHuntingFragment.class.getName().equals(str)) {
            fragment = new JobHuntingFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (InviteFragment.class.getName().equals(str)) {
            fragment = new InviteFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (PersonalRecruitmentListFragment.class.getName().equals(str)) {
            fragment = new PersonalRecruitmentListFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (QualificationCertificateFragment.class.getName().equals(str)) {
            fragment = new QualificationCertificateFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (VideoHomeFragment.class.getName().equals(str)) {
            fragment = new VideoHomeFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (ZzsgDelFragment.class.getName().equals(str)) {
            fragment = new ZzsgDelFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (TheTenderDetailsFragment.class.getName().equals(str)) {
            fragment = new TheTenderDetailsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (BidWinnerListFragment.class.getName().equals(str)) {
            fragment = new BidWinnerListFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (NewSubscriptionFragment.class.getName().equals(str)) {
            fragment = new NewSubscriptionFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (XwDelFragment.class.getName().equals(str)) {
            fragment = new XwDelFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (CommentDetailsFragment.class.getName().equals(str)) {
            fragment = new CommentDetailsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (OnlineEducationFragment.class.getName().equals(str)) {
            fragment = new OnlineEducationFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (VideoScreenFragment.class.getName().equals(str)) {
            fragment = new VideoScreenFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (MyCertificatesFragment.class.getName().equals(str)) {
            fragment = new MyCertificatesFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (RedactCertificateDetailsFragment.class.getName().equals(str)) {
            fragment = new RedactCertificateDetailsFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (GuQuanFragment.class.getName().equals(str)) {
            fragment = new GuQuanFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    /**
     * Public, so callers besides NewFragment can also place a fragment into R.id.fragment. The tag
     * is always the fragment's full class name, so the manager tracks at most one fragment per
     * class through this method. For example, if a GetCodeFragment was already added under its
     * class name, the existing one is found and put back; otherwise f is added new.
     */
    public void addFragment(Fragment f) {
        // A match happens when the manager already holds a fragment of this class, such as one
        // restored after the activity is recreated with saved state. Reusing it keeps two copies
        // of the same screen out of the container.
        if (fragmentManager.findFragmentByTag(f.getClass().getName()) != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(f.getClass().getName());
            // replace removes any other fragments in R.id.fragment and shows the existing instance
            // under the same tag. f is not attached in this branch, so arguments set on f do not
            // reach the screen and the existing instance keeps its own. commit is asynchronous, so
            // the change lands after the current main-thread work finishes.
            fragmentManager.beginTransaction().replace(R.id.fragment, fragment, fragment.getClass().getName()).commit();
        } else {
            // isAdded stops the same instance from being committed twice, which FragmentManager
            // refuses with an IllegalStateException.
            if (!f.isAdded()) {
                // add, unlike replace in the branch above, leaves any other fragments already in
                // the container in place.
                fragmentManager.beginTransaction().add(R.id.fragment, f, f.getClass().getName()).commit();
            }
        }
    }

    /**
     * Shows NetworkStateDialog in its uploading state. A new dialog is made on each call and
     * nothing here dismisses an earlier one, so two calls in a row show two dialogs under the same
     * tag.
     */
    public void showuploading() {
        networkStateDialog = new NetworkStateDialog();
        // The state is set on the instance before show, so it is already in place when the dialog
        // is committed.
        networkStateDialog.setSTATE(NetworkStateDialog.State_uploading);
        networkStateDialog.show(getSupportFragmentManager(),  NetworkStateDialog.class.getName());
    }

    /**
     * onPostCreate runs after onCreate and onStart have finished; this is the second of the three
     * SwipeBackHelper calls.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after super.onPostCreate, so the activity's own post-create work is done before the
        // helper's.
        SwipeBackHelper.onPostCreate(this);
    }

    /**
     * super.onDestroy runs first, then the helper is told this activity is gone, which closes the
     * pairing begun in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }
}
