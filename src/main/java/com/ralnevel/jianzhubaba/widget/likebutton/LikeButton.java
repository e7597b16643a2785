/*
 * Shows one centred icon that flips between a liked and an unliked drawable on each click. The
 * state is held only in isChecked, which starts false. updateIcon shows that state, and every
 * constructor runs it through init, so the unliked icon appears before the first click. The state
 * cannot be read or set from outside the class.
 */
package com.ralnevel.jianzhubaba.widget.likebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralnevel.jianzhubaba.R;

/**
 * 点赞按钮：点击在点赞/未点赞之间切换图标
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private ImageView icon;
    private boolean isChecked;

    public LikeButton(Context context) {
        super(context);
        init(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
        updateIcon();
    }

    @Override
    public void onClick(View v) {
        // A disabled button ignores the click, so the icon keeps its state. Calling
        // setOnClickListener from outside would replace this listener and stop the toggling.
        if (!isEnabled()) {
            return;
        }
        isChecked = !isChecked;
        updateIcon();
    }

    private void updateIcon() {
        icon.setImageResource(isChecked ? R.drawable.ic_dianzan_yes : R.drawable.ic_dianzan_no);
    }
}
