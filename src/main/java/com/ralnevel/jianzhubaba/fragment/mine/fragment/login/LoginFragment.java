/*
 * Login screen fragment that acts as the view for the login presenter: it inflates its layout,
 * sends both the forgot-password and register buttons to the shared captcha fragment, and holds
 * phone and password format checks. informMsg and informDismiss take no action, and username and
 * password return null.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseFragment;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.captcha.CaptchaFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class LoginFragment extends BaseFragment implements LoginIView {
    private LoginPresenter loginPresenter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_login;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void data(View view, Bundle savedInstanceState) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_the_password:
            case R.id.register_an_account:
                // Both ids fall through to this branch, so either button opens the same
                // CaptchaFragment singleton through addRollBackFragment.
                CaptchaFragment coptchaFragment = CaptchaFragment.getInstance();
                MyBaseFragmentActivity.addRollBackFragment(coptchaFragment);
                break;
        }
    }

    /***
     * 判断是否为手机号***/
    private boolean isMobile(String phone) {
        // Eleven digits beginning with 1; null or empty input skips matching and yields false.
        String regex = "^(1[0-9])\\d{9}$";
        boolean b = false;
        if (!TextUtils.isEmpty(phone)) {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(phone);
            b = m.matches();
        }
        return b;
    }

    /***
     * 判断密码是否合格
     * @param password
     * @return
     */
    private boolean isPassword(String password) {
        // Lookaheads demand at least one digit and one ASCII letter within 8 to 20 characters:
        // abc12345 passes, 12345678 fails for lacking a letter, and any 21-character string fails
        // on length.
        String regex = "^(?=.*[0-9])(?=.*[a-zA-Z])(.{8,20})$";
        boolean b = false;
        if (!TextUtils.isEmpty(password)) {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(password);
            b = m.matches();
        }
        return b;
    }

    @Override
    public void informMsg(String msg) {

    }

    @Override
    public void informDismiss(boolean alias) {

    }

    @Override
    public String username() {
        return null;
    }

    @Override
    public String password() {
        return null;
    }
}
