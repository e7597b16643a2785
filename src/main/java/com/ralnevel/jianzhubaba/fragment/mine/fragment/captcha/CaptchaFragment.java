/*
 * Captcha screen fragment that serves as the view for the captcha presenter: it inflates its
 * layout, hands out a shared lazily created instance, stores the code pushed back through
 * code(String), and can check phone number format. mPhone returns null and msg ignores its
 * argument.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.captcha;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class CaptchaFragment extends BaseFragment implements CaptchaIView {
    private static CaptchaFragment singlecase = null;
    private CaptchaPresenter captchaPresenter;
    private boolean isPhone = false;
    private boolean iscode = false;
    private String CODE = "";

    /**
     * Lazily creates the single instance under the class lock; repeated calls return the same
     * fragment object.
     */
    public synchronized static CaptchaFragment getInstance() {
        if (singlecase == null) {
            singlecase = new CaptchaFragment();
        }
        return singlecase;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_coptcha;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void data(View view, Bundle savedInstanceState) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                break;
        }
    }

    /***
     * 判断是否为手机号***/
    private boolean isMobile(String phone) {
        // Matches exactly eleven digits starting with 1, so 13812345678 passes and the ten-digit
        // 1381234567 fails.
        String regex = "^(1[0-9])\\d{9}$";
        boolean b = false;
        // Null or empty input skips compiling the pattern and returns false.
        if (!TextUtils.isEmpty(phone)) {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(phone);
            b = m.matches();
        }
        return b;
    }

    @Override
    public String mPhone() {
        return null;
    }

    @Override
    public void code(String code) {
        // Overwrites any earlier code with the one delivered by the model callback.
        CODE = code;
    }

    @Override
    public void msg(String msg) {
    }
}
