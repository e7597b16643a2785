package com.ralnevel.jianzhubaba.widget.likebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.ralnevel.jianzhubaba.R;

/**
 * 点赞按钮：点击在点赞/未点赞之间切换图标，并回调OnLikeListener
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private ImageView icon;
    private boolean isChecked;
    private int likeDrawableRes = R.drawable.ic_dianzan_yes;
    private int unlikeDrawableRes = R.drawable.ic_dianzan_no;
    private OnLikeListener likeListener;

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

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setLikeDrawableRes(@DrawableRes int resId) {
        likeDrawableRes = resId;
        updateIcon();
    }

    public void setUnlikeDrawableRes(@DrawableRes int resId) {
        unlikeDrawableRes = resId;
        updateIcon();
    }

    /**
     * 设置点赞状态（不回调监听）
     */
    public void setLiked(Boolean status) {
        isChecked = status != null && status;
        updateIcon();
    }

    public boolean isLiked() {
        return isChecked;
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        isChecked = !isChecked;
        updateIcon();
        if (likeListener != null) {
            if (isChecked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    private void updateIcon() {
        icon.setImageResource(isChecked ? likeDrawableRes : unlikeDrawableRes);
    }
}
