package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义样式的文字：与设置的正则匹配的文字用指定颜色显示（如提示语中的数字）
 */
public class DiyStyleTextView extends AppCompatTextView {
    private Pattern colorPattern;
    private int diyColor;

    public DiyStyleTextView(Context context) {
        super(context);
    }

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置需要变色的文字规则和颜色，立即作用于当前文字
     */
    public void setDiyTextColor(String regex, int color) {
        this.colorPattern = Pattern.compile(regex);
        this.diyColor = color;
        setText(getText() == null ? null : getText().toString());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (colorPattern != null && text != null) {
            SpannableString span = new SpannableString(text);
            Matcher matcher = colorPattern.matcher(text);
            while (matcher.find()) {
                span.setSpan(new ForegroundColorSpan(diyColor), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            super.setText(span, BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }
}
