/*
 * A CountDownTimer that locks a TextView while it runs, showing the seconds left, and unlocks it
 * with a retry label in onFinish. The view is changed only from the timer callbacks, so it stays
 * clickable until the first tick.
 */
package com.ralnevel.mimilibrary.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: 倒计时期间 TextView 显示剩余秒数且不可点击, 结束后恢复为 "重新获取"
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;

    /**
     * @param textView          显示倒计时的控件
     * @param millisInFuture    倒计时总时长 (毫秒)
     * @param countDownInterval 间隔 (毫秒)
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Rounds up: 59001 ms left shows 60s, and 59000 ms shows 59s.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
