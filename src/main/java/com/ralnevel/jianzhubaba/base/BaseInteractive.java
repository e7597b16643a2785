/*
 * Hosts one screen chosen at launch. onCreate reads the Bundle extra "bundle" from the launching
 * Intent and takes its "fragment" string. NewFragment compares that string with the fully
 * qualified class names of the known fragments, creates the match with that same bundle as its
 * arguments, and places it in the R.id.fragment container through addFragment. The activity also
 * registers a receiver for the "IM" action that turns successful "send" results into a custom
 * toast at the top of the screen, gated by the static isShowToast flag. A tap on llEt opens an
 * InputMethodFragment dialog, and showuploading shows a NetworkStateDialog in its uploading state.
 * SwipeBackHelper is driven through onCreate, onPostCreate and onDestroy, and onDestroy
 * unregisters the receiver that onCreate registered.
 */
package com.ralnevel.jianzhubaba.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.tianzhangwidget.dialog.InputMethodFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.broadcasts.MyBroadcastReceiver;
import com.ralnevel.jianzhubaba.databinding.BaseInteractiveBinding;
import com.ralnevel.jianzhubaba.dialog.NetworkStateDialog;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.AllCirclesFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.ChannelDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CirclePostDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleUserFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.EstablishCircleFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.FanListFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.IMFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.IMSendData;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.MembersOfTheCircleFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.PublishFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.ReplyCommentsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.TopFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.UserCommunityFragment;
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
import com.ralnevel.jianzhubaba.fragment.mine.jobs.RedactCertificateDetails;
import com.ralnevel.jianzhubaba.fragment.servicework.AcquisitionDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.CommentDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.DetailsQualificationSaleFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.EmploymentFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.InviteFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.JobDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.PostJobFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.PostRecruitmentFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.PriceRangeFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ReleaseQualificationAcquisitionFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ReleaseQualificationSaleFragment;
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
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ClearingForm;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.JobDetails;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalRecruitmentListFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ProjectExperience;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ReleaseOfLaborFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ReleaseRecruitment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ReleaseTheShift;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ResumeDetails;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.TeamDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.TheProjectTime;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.TypeOfWorkToChoose;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificate;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.jude.swipbackhelper.SwipeBackHelper;

import org.json.JSONObject;

/**
 * 普通UI界面的基类
 */
public class BaseInteractive extends AppCompatActivity {
//true黑色，false白色
    public boolean isHeiSe = true;


    /**
     * Returns the flag that onCreate passes once to StatusBarTool.setStatusBarDarkTheme; it
     * defaults to true.
     */
    public boolean isHeiSe() {
        return isHeiSe;
    }

    /**
     * Only affects the status bar if set before onCreate reaches its StatusBarTool call, for
     * example from a subclass field initializer or before calling super.onCreate. onCreate is the
     * only place in this class that hands the flag to StatusBarTool, so a later call changes the
     * field without restyling the bar.
     */
    public void setHeiSe(boolean heiSe) {
        isHeiSe = heiSe;
    }

    /**
     * View binding for the base layout, created in onCreate; llMsg, tvMsg and llEt are all taken
     * from it.
     */
    private BaseInteractiveBinding binding;
    /**
     * Static reference overwritten by every onCreate, so it points at the most recently created
     * instance; the receiver reads it for system services and as the Toast context.
     */
    public static BaseInteractive activity;
    /**
     * Static switch shared by all instances: while it is false, every "IM" broadcast is ignored
     * before any parsing, so no toast appears.
     */
    public static boolean isShowToast = true;
    /**
     * Public handle to binding.llMsg, assigned in onCreate and null before then.
     */
    public LinearLayout linearLayout;
    private TextView textView;
    /**
     * Cached in onCreate; addFragment dereferences it, so addFragment must not run before that
     * assignment.
     */
    private FragmentManager fragmentManager;
    /**
     * Bundle taken from the launching Intent; it is both the source of the "fragment" name and the
     * arguments object handed to whichever fragment is created.
     */
    private Bundle bundle;
    /**
     * Last fragment instance created by NewFragment; stays null when no name matches.
     */
    private Fragment fragment;
    /**
     * Holds the dialog from the most recent showuploading call; each call replaces it.
     */
    private NetworkStateDialog networkStateDialog;
    /**
     * Holds the dialog from the latest llEt tap; each tap creates a fresh instance.
     */
    private InputMethodFragment pictureFragment;
    /**
     * Receiver for the "IM" action; non-null from registration in IMBroadcast until onDestroy.
     * IMBroadcast checks it to avoid registering twice, and onDestroy checks it before
     * unregistering.
     */
    private MyBroadcastReceiver broadcastReceiver2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the receiver is registered below, because onReceive reads activity for its
        // system services and its Toast context.
        activity = this;
        // SwipeBackHelper calls are paired across onCreate, onPostCreate and onDestroy; keep all
        // three if these lifecycle overrides change.
        SwipeBackHelper.onCreate(this);
        StatusBarTool.setTranslucentStatus(this);
        // isHeiSe is read only here, at this point in onCreate.
        StatusBarTool.setStatusBarDarkTheme(this, isHeiSe);

        binding = BaseInteractiveBinding.inflate(getLayoutInflater());
        // The content view is set before NewFragment commits any transaction, so the R.id.fragment
        // container that addFragment targets is part of the window when the transaction executes.
        setContentView(binding.getRoot());
        linearLayout = binding.llMsg;
        textView = binding.tvMsg;

        fragmentManager = getSupportFragmentManager();
        // Precondition: the Intent must carry a Bundle extra named "bundle". If it is missing,
        // getBundleExtra returns null and the getString call on the next line throws
        // NullPointerException, aborting onCreate.
        bundle = getIntent().getBundleExtra("bundle");
        // Expected to be a fully qualified name as produced by Class.getName(), for example
        // "com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.PasswordLoginFragment". A
        // missing key yields null, which no branch matches.
        String fragment = bundle.getString("fragment");
        // Selects and attaches the screen. An unknown or null name leaves the container empty, but
        // the activity still starts.
        NewFragment(fragment);
        // Registers the IM receiver for this instance; onDestroy undoes it.
        IMBroadcast();

        // Each tap builds a new InputMethodFragment and shows it with InputMethodFragment's class
        // name as the tag, keeping only the newest instance in pictureFragment.
        binding.llEt.setOnClickListener(v -> {
            pictureFragment = new InputMethodFragment();
            pictureFragment.show(getSupportFragmentManager(), InputMethodFragment.class.getName());
        });

    }
    //IM消息提醒
    private void IMBroadcast() {
        // Skips registration when a receiver already exists, so calling this method again on the
        // same instance cannot register a second one.
        if (broadcastReceiver2 == null) {
            broadcastReceiver2 = new MyBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Checked on every broadcast, so changing isShowToast takes effect at once for
                    // all live instances without re-registering.
                    if (isShowToast) {
                        try {
                            // The extra holds a JSON string. It is parsed twice: once with
                            // JSONObject to route on code and mode, and once with Gson into
                            // IMSendData for display.
                            String message = intent.getStringExtra("message");
                            JSONObject jsonObject = new JSONObject(message);
                            // The value is discarded, but getString throws JSONException if the
                            // key "message" is absent, so such a payload produces no toast; the
                            // outer catch absorbs the exception.
                            jsonObject.getString("message");
                            // code and mode are read with getString, which coerces numbers to
                            // strings, so a numeric JSON 200 becomes "200" and is accepted just
                            // like the string "200".
                            String code = jsonObject.getString("code");
                            String mode = jsonObject.getString("mode");
                            // Only code "200" combined with mode "send" leads to a toast. Example:
                            // code "200" with mode "send" proceeds, while code "500", or code
                            // "200" with any other mode, falls through and nothing is shown.
                            switch (code) {
                                case "200":
                                    switch (mode) {
                                        case "send":
                                            try {
                                                //发送成功
                                                Gson gson = new Gson();
                                                // Gson maps the entire payload onto IMSendData; any
                                                // parse or mapping exception is caught by the inner
                                                // catch and only printed.
                                                IMSendData data = gson.fromJson(message, new TypeToken<IMSendData>() {
                                                }.getType());

                                                // May be null when the payload carries no data part.
                                                // The null check below then skips the whole view
                                                // setup and the toast.
                                                IMSendData.DataBean sendData = data.getData();

                                                // Width of the default display in pixels, used to
                                                // make the toast content as wide as the screen.
                                                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                                                int width = wm.getDefaultDisplay().getWidth();

                                                LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                // Full display width with wrap-content height; set
                                                // on the inner msg view so the toast content
                                                // stretches across the screen whatever width its XML
                                                // declares.
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                // Inflated with a null parent because a Toast view
                                                // has no container until the toast is shown.
                                                View layout = inflate.inflate(R.layout.dialog_im_msg, null);

                                                LinearLayout msg = layout.findViewById(R.id.msg);
                                                msg.setLayoutParams(layoutParams);

                                                ImageView userImg = layout.findViewById(R.id.userImg);
                                                if (sendData != null) {
                                                    // Loads through the application context rather than
                                                    // this activity, shows ic_tuqiancuowu if the load
                                                    // fails, and clips the avatar to a circle with
                                                    // CircleCrop.
                                                    Glide.with(MyAPP.getMyAPP().getApplicationContext()).load(sendData.getUserImg())
                                                            .error(R.drawable.ic_tuqiancuowu).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                                            .into(userImg);
                                                    TextView name = (TextView) layout.findViewById(R.id.name);
                                                    // Name and text come straight from the payload; a
                                                    // null value is shown as empty text.
                                                    name.setText(sendData.getPeerUserName());
                                                    TextView text = layout.findViewById(R.id.text);
                                                    String type = sendData.getType();
                                                    // Type "4" replaces the text with a fixed label, and
                                                    // any other type shows getText(). A null type throws
                                                    // here, the inner catch takes it, and no toast is
                                                    // shown.
                                                    if (type.equals("4")) {//图片
                                                        text.setText("图片消息");
                                                    } else {
                                                        text.setText(sendData.getText());
                                                    }


                                                    // Uses the static activity as context, which is the
                                                    // most recently created instance and not necessarily
                                                    // the owner of this receiver.
                                                    Toast toast = new Toast(activity);
                                                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                                                    // 0 is the value of Toast.LENGTH_SHORT.
                                                    toast.setDuration(0);
                                                    // A custom view replaces the default text toast.
                                                    // With gravity TOP | CENTER_HORIZONTAL and zero
                                                    // offsets, the toast sits at the top centre of the
                                                    // screen.
                                                    toast.setView(layout);
                                                    toast.show();
                                                }
                                            } catch (Exception e) {
                                                // Failures in the display path are printed and the
                                                // broadcast is otherwise dropped.
                                                e.printStackTrace();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };

            // Matches only the exact action string "IM", so senders must use that action.
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction("IM");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, and ContextCompat
            // applies that restriction across platform versions.
            ContextCompat.registerReceiver(this, broadcastReceiver2, filter2, ContextCompat.RECEIVER_NOT_EXPORTED);

        }
    }

    /**
     * Linear dispatch on the class name. Each branch compares a Class.getName() with the given
     * string, creates that fragment through its no-argument constructor, gives it the activity
     * bundle as arguments and passes it to addFragment. Only the first matching branch runs. If
     * none matches, nothing is added and this.fragment keeps its previous value.
     */
    private void NewFragment(String fragment) {
        //跳转登陆
        if (LoginToGuideFragment.class.getName().equals(fragment)) {
            // setArguments is called before addFragment, because a Fragment rejects new arguments
            // once it is added and its manager's state has been saved.
            this.fragment = new LoginToGuideFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
            //手机号码输入界面
        } else if (PhoneNumberFragment.class.getName().equals(fragment)) {
            this.fragment = new PhoneNumberFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
            //手机号码输入界面--找回密码
        } else if (GetCodeFragment.class.getName().equals(fragment)) {
            this.fragment = new GetCodeFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
            //手机号码输入界面--找回密码
        } else if (PhoneNumberFragment.class.getName().equals(fragment)) {
            this.fragment = new PhoneNumberFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
            //手机号码登录
        } else if (PasswordLoginFragment.class.getName().equals(fragment)) {
            this.fragment = new PasswordLoginFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
            //设置密码
        } else if (SetPasswordFragment.class.getName().equals(fragment)) {
            this.fragment = new SetPasswordFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (PostJobFragment.class.getName().equals(fragment)) {
            // To host another screen, add a branch of this same shape plus its import; the
            // launcher then puts the new class's getName() under "fragment".
            this.fragment = new PostJobFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (CcieCategoryFragment.class.getName().equals(fragment)) {
            // The comparison is exact and case-sensitive, so a simple name such as
            // "CcieCategoryFragment" without its package matches nothing.
            this.fragment = new CcieCategoryFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (CcieSpecialtyFragemnt.class.getName().equals(fragment)) {
            this.fragment = new CcieSpecialtyFragemnt();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }else if (RegistrationIsFragment.class.getName().equals(fragment)) {
            this.fragment = new RegistrationIsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (CertificateOfUtilityFragment.class.getName().equals(fragment)) {
            this.fragment = new CertificateOfUtilityFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (RegionFragment.class.getName().equals(fragment)) {
            this.fragment = new RegionFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (JobNatureFragment.class.getName().equals(fragment)) {
            this.fragment = new JobNatureFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (ContactFragment.class.getName().equals(fragment)) {
            this.fragment = new ContactFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (SexFragment.class.getName().equals(fragment)) {
            this.fragment = new SexFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (SalaryExpectationFragment.class.getName().equals(fragment)) {
            this.fragment = new SalaryExpectationFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (EducationFragment.class.getName().equals(fragment)) {
            this.fragment = new EducationFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (OtherCertificatesFragment.class.getName().equals(fragment)) {
            this.fragment = new OtherCertificatesFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (CciePhoneNumberFragment.class.getName().equals(fragment)) {
            this.fragment = new CciePhoneNumberFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (ExplanationFragment.class.getName().equals(fragment)) {
            this.fragment = new ExplanationFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (RestsSpecialtyFragemnt.class.getName().equals(fragment)) {
            this.fragment = new RestsSpecialtyFragemnt();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (SocialSecurityLocationFragment.class.getName().equals(fragment)) {
            this.fragment = new SocialSecurityLocationFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (JobDetailsFragment.class.getName().equals(fragment)) {
            // Branch order gives no priority between different names; only the exact string
            // decides which single branch runs.
            this.fragment = new JobDetailsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (PostRecruitmentFragment.class.getName().equals(fragment)) {
            this.fragment = new PostRecruitmentFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (ReleaseOfLaborFragment.class.getName().equals(fragment)) {
            this.fragment = new ReleaseOfLaborFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (TeamDetailsFragment.class.getName().equals(fragment)) {
            this.fragment = new TeamDetailsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }else if (EmploymentFragment.class.getName().equals(fragment)) {
            this.fragment = new EmploymentFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }else if (TypeOfWorkToChoose.class.getName().equals(fragment)) {
            this.fragment = new TypeOfWorkToChoose();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }else if (TheProjectTime.class.getName().equals(fragment)) {
            this.fragment = new TheProjectTime();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (ProjectExperience.class.getName().equals(fragment)) {
            this.fragment = new ProjectExperience();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (ReleaseTheShift.class.getName().equals(fragment)) {
            this.fragment = new ReleaseTheShift();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (ReleaseRecruitment.class.getName().equals(fragment)) {
            this.fragment = new ReleaseRecruitment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (ClearingForm.class.getName().equals(fragment)) {
            this.fragment = new ClearingForm();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (ResumeDetails.class.getName().equals(fragment)) {
            this.fragment = new ResumeDetails();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (JobDetails.class.getName().equals(fragment)) {
            this.fragment = new JobDetails();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (ReleaseQualificationSaleFragment.class.getName().equals(fragment)) {
            this.fragment = new ReleaseQualificationSaleFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (DanHangCompile.class.getName().equals(fragment)) {
            this.fragment = new DanHangCompile();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (MultipleChoiceCompile.class.getName().equals(fragment)) {
            this.fragment = new MultipleChoiceCompile();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (AnXuFragment.class.getName().equals(fragment)) {
            this.fragment = new AnXuFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (RegionCompileFragment.class.getName().equals(fragment)) {
            this.fragment = new RegionCompileFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (ReleaseQualificationAcquisitionFragment.class.getName().equals(fragment)) {
            this.fragment = new ReleaseQualificationAcquisitionFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (DetailsQualificationSaleFragment.class.getName().equals(fragment)) {
            this.fragment = new DetailsQualificationSaleFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (PriceRangeFragment.class.getName().equals(fragment)) {
            this.fragment = new PriceRangeFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (AllCirclesFragment.class.getName().equals(fragment)) {
            // Every hosted fragment receives the same Bundle instance that the activity read from
            // the Intent, including the "fragment" key itself.
            this.fragment = new AllCirclesFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (CircleDetailsFragment.class.getName().equals(fragment)) {
            this.fragment = new CircleDetailsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (CircleUserFragment.class.getName().equals(fragment)) {
            this.fragment = new CircleUserFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (IMFragment.class.getName().equals(fragment)) {
            this.fragment = new IMFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (IMFragment.class.getName().equals(fragment)) {
            this.fragment = new IMFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (EstablishCircleFragment.class.getName().equals(fragment)) {
            this.fragment = new EstablishCircleFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (TopFragment.class.getName().equals(fragment)) {
            this.fragment = new TopFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (PublishFragment.class.getName().equals(fragment)) {
            this.fragment = new PublishFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (MembersOfTheCircleFragment.class.getName().equals(fragment)) {
            this.fragment = new MembersOfTheCircleFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (CirclePostDetailsFragment.class.getName().equals(fragment)) {
            this.fragment = new CirclePostDetailsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (ReplyCommentsFragment.class.getName().equals(fragment)) {
            this.fragment = new ReplyCommentsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (FanListFragment.class.getName().equals(fragment)) {
            this.fragment = new FanListFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (UserCommunityFragment.class.getName().equals(fragment)) {
            this.fragment = new UserCommunityFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        } else if (PrivateMessageFragment.class.getName().equals(fragment)) {
            // this.fragment is assigned before addFragment, so it refers to the new instance even
            // when addFragment ends up reattaching an earlier fragment with the same tag.
            this.fragment = new PrivateMessageFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (ZhaoPingFragment.class.getName().equals(fragment)) {
            this.fragment = new ZhaoPingFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (UserProfileFragment.class.getName().equals(fragment)) {
            this.fragment = new UserProfileFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (NickNameFragment.class.getName().equals(fragment)) {
            this.fragment = new NickNameFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (MeetFragment.class.getName().equals(fragment)) {
            this.fragment = new MeetFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (CertificationMaterialFragment.class.getName().equals(fragment)) {
            this.fragment = new CertificationMaterialFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (BriefFragment.class.getName().equals(fragment)) {
            this.fragment = new BriefFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (MimePostFragment.class.getName().equals(fragment)) {
            this.fragment = new MimePostFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (QiuZhiFragment.class.getName().equals(fragment)) {
            this.fragment = new QiuZhiFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (DingYueFragment.class.getName().equals(fragment)) {
            this.fragment = new DingYueFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (AuthenticationCenterFragment.class.getName().equals(fragment)) {
            this.fragment = new AuthenticationCenterFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        } else if (CertificationFragment.class.getName().equals(fragment)) {
            this.fragment = new CertificationFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        }
        else if (EnterpriseFragment.class.getName().equals(fragment)) {
            // Any class constructed here needs a public no-argument constructor, which the
            // FragmentManager also uses when it recreates the fragment.
            this.fragment = new EnterpriseFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);
        }
        else if (ShouCangFragment.class.getName().equals(fragment)) {
            this.fragment = new ShouCangFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (FeedBackFragment.class.getName().equals(fragment)) {
            this.fragment = new FeedBackFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (UserSettingsFragment.class.getName().equals(fragment)) {
            this.fragment = new UserSettingsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (JobHuntingFragment.class.getName().equals(fragment)) {
            this.fragment = new JobHuntingFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (InviteFragment.class.getName().equals(fragment)) {
            this.fragment = new InviteFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (PersonalRecruitmentListFragment.class.getName().equals(fragment)) {
            this.fragment = new PersonalRecruitmentListFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (QualificationCertificate.class.getName().equals(fragment)) {
            this.fragment = new QualificationCertificate();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (VideoHomeFragment.class.getName().equals(fragment)) {
            this.fragment = new VideoHomeFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (AcquisitionDetailsFragment.class.getName().equals(fragment)) {
            this.fragment = new AcquisitionDetailsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }else if (TheTenderDetailsFragment.class.getName().equals(fragment)) {
            // The bundle may carry further keys besides "fragment". This activity reads only
            // "fragment", so everything else the launcher added reaches the fragment untouched.
            this.fragment = new TheTenderDetailsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (BidWinnerListFragment.class.getName().equals(fragment)) {
            this.fragment = new BidWinnerListFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (NewSubscriptionFragment.class.getName().equals(fragment)) {
            this.fragment = new NewSubscriptionFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (ChannelDetailsFragment.class.getName().equals(fragment)) {
            this.fragment = new ChannelDetailsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (CommentDetailsFragment.class.getName().equals(fragment)) {
            this.fragment = new CommentDetailsFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (OnlineEducationFragment.class.getName().equals(fragment)) {
            this.fragment = new OnlineEducationFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (VideoScreenFragment.class.getName().equals(fragment)) {
            this.fragment = new VideoScreenFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (MyCertificatesFragment.class.getName().equals(fragment)) {
            this.fragment = new MyCertificatesFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (RedactCertificateDetails.class.getName().equals(fragment)) {
            this.fragment = new RedactCertificateDetails();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }
        else if (GuQuanFragment.class.getName().equals(fragment)) {
            // Last branch. A name that matches none of the branches above leaves R.id.fragment
            // empty and raises no error.
            this.fragment = new GuQuanFragment();
            this.fragment.setArguments(bundle);
            addFragment(this.fragment);

        }

    }


    /**
     * Tags each fragment with its class name so that a later lookup finds an existing instance of
     * the same class. If one exists, for example one the FragmentManager restored after the
     * activity was recreated, the passed instance is discarded and the existing one is put back
     * through replace. Otherwise the new instance is added unless it is already added. commit runs
     * asynchronously and throws IllegalStateException if issued after the activity's state has
     * been saved.
     */
    public void addFragment(Fragment fragment) {
        // Example: once an earlier LoginToGuideFragment transaction has executed, a second call
        // with a new LoginToGuideFragment finds the earlier tag and reuses that instance, so
        // arguments set on the new object are not applied.
        if (fragmentManager.findFragmentByTag(fragment.getClass().getName()) != null) {
            Fragment fragment1DexNumber = fragmentManager.findFragmentByTag(fragment.getClass().getName());
            fragmentManager.beginTransaction().replace(R.id.fragment, fragment1DexNumber, fragment1DexNumber.getClass().getName())
                    .commit();
        } else {
            // An instance that is already added is not added a second time.
            if (!fragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.fragment, fragment, fragment.getClass().getName())
                        .commit();
            }
        }

    }

    /**
     * Creates a new NetworkStateDialog on each call, sets its state to State_uploading before
     * showing it, and shows it with its class name as the tag.
     */
    public void showuploading() {
        networkStateDialog = new NetworkStateDialog();
        networkStateDialog.setSTATE(NetworkStateDialog.State_uploading);
        networkStateDialog.show(getSupportFragmentManager(), NetworkStateDialog.class.getName());
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the framework's onPostCreate and completes the SwipeBackHelper setup begun in
        // onCreate.
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if a receiver was registered, then clears the field. Unregistering a
        // receiver that is no longer registered throws IllegalArgumentException, so a repeated
        // call must not reach unregisterReceiver again.
        if (broadcastReceiver2 != null) {
            unregisterReceiver(broadcastReceiver2);
            broadcastReceiver2 = null;
        }
        // SwipeBackHelper teardown, mirroring its onCreate call.
        SwipeBackHelper.onDestroy(this);
    }
}
