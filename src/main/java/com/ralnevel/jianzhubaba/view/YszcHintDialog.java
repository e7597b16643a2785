/*
 * Shows a consent dialog in which the two bracketed titles inside the message are blue and
 * tappable. Tapping them calls yszc or yhxy. The confirm button calls click and then closes the
 * dialog. The cancel button closes the dialog and then calls qxclick. Back presses do not close
 * it, so one of the two buttons must be used.
 */
package com.ralnevel.jianzhubaba.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;

public class YszcHintDialog extends Dialog {

    private Activity context;
    private TextView tvHint, tvCancel, tvQueDing;
    private ClickListener clickListener;

    private void findViews() {
        tvHint = findViewById(R.id.tvHint);
        tvCancel = findViewById(R.id.tvCancel);
        tvQueDing = findViewById(R.id.tvQueDing);
    }

    /**
     * The context must be an Activity for the cast to succeed. A null listener is allowed, since
     * every callback checks for it.
     */
    public YszcHintDialog(Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yszc_hint);
        Window window = getWindow();
        window.setWindowAnimations(R.style.myDialogAnim1);
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = PlayerUtils.getScreenWidth(context) * 3 / 2;
        if (screenWidth == 0) {
            wl.width = (int) context.getResources().getDimension(R.dimen.dp_300);
        }
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        findViews();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text1 = "欢迎使用建筑巴巴APP!建筑巴巴高度重视用户的隐私保护和个人信息保护。在您使用建筑巴巴APP前请认真阅读建筑巴巴";
        String text2 = "《隐私政策》";
        String text3 = "和";
        String text4 = "《用户协议》";
        String text5 = "的全部条款。您同意并接受全部条款后可开始使用我们的服务。";
        // Span offsets come from the lengths of the joined pieces. With a text1 length of L, the
        // 6-character first title covers [L, L+6). The 1-character joiner follows, so the second
        // 6-character title covers [L+7, L+13).
        builder.append(text1+text2+text3+text4+text5);
        int end1 = (text1 + text2).length();
        int start2 = (text1 + text2 + text3).length();
        int end2 = (text1 + text2 + text3 + text4).length();
        MyClickableSpan clickableSpan1 = new MyClickableSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.yszc();
                }
            }
        });
        MyClickableSpan clickableSpan2 = new MyClickableSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.yhxy();
                }
            }
        });
        // Exclusive-exclusive bounds mean text typed at either edge would not join the link.
        builder.setSpan(clickableSpan1, text1.length(), end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.setText(builder);
        builder.setSpan(clickableSpan2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.setText(builder);
        // Colours the same ranges as the clickable spans, so the links show in blue.
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#3F91FD"));
        builder.setSpan(span1, text1.length(), end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable spans.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvHint.setText(builder);
        span1 = new ForegroundColorSpan(Color.parseColor("#3F91FD"));
        builder.setSpan(span1, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvHint.setText(builder);
        tvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.click();
                }
                // dismiss() runs after the listener, whether or not a listener is set.
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the order is reversed: the dialog closes first, and then the listener is
                // notified.
                dismiss();
                if(clickListener != null)
                    clickListener.qxclick();
            }
        });

        // Back presses and outside touches are ignored, so the dialog closes only through the
        // confirm or cancel button.
        setCancelable(false);
    }


    /**
     * click and qxclick report confirm and cancel, while yszc and yhxy report taps on the first
     * and second linked title.
     */
    public interface ClickListener {
        void click();
        void qxclick();
        void yszc();

        void yhxy();


    }
}
