/*
 * Shows a full-size white overlay page for loading, error or empty-data states over other content,
 * built by inflating one error layout into this LinearLayout in init. Callers pass one of the
 * state constants to setErrorType, which swaps the title text, tip image and reload button and
 * records the state in mErrorState. dismiss and setVisibility(GONE) both reset that state to
 * HIDE_LAYOUT. The reload button reacts only while clickEnable is true; a click first switches the
 * view to NETWORK_LOADING, then hands the click to the listener from setOnLayoutClickListener.
 */
package com.ralnevel.jianzhubaba.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.utils.SystemUtil;

/**
 * Description 空布局帮助类的封装
 */
public class EmptyLayout extends LinearLayout {
    /**
     * Endless one-second spin about the image centre, built in init and started or cleared on
     * mIvLoading.
     */
    private RotateAnimation mRotateProgAnim;
    //加载中的旋转图片
    public ImageView mIvLoading;
    //随加载图片一起显示或隐藏的图片
    public ImageView mIvLog;

    /**
     * Tip image; each visible non-loading state sets its background and shows it, and
     * NETWORK_LOADING hides it.
     */
    public ImageView mIvTip;
    //上下文对象
    private final Context mContext;
    /**
     * Shared title line, overwritten by every handled state except HIDE_LAYOUT and by both
     * setErrorMessage overloads.
     */
    private TextView mTvTitle;
    /**
     * Used by NODATA as is and by NODATA_ENABLE_CLICK inside a format string. It is read only when
     * setErrorType runs, so changing it later does not update a page already on screen.
     */
    private String mNoDataMessage;
    //点击事件的监听
    private View.OnClickListener mListener;
    //错误页面类型
    private int mErrorState;
    //重新加载的按钮
    private Button mBtnReload;

    //隐藏EmptyLayout
    public static final int HIDE_LAYOUT = 0;
    //网络延迟，链接出错
    public static final int NETWORK_ERROR = 1;
    //数据加载中
    public static final int NETWORK_LOADING = 2;
    //当前数据为空
    public static final int NODATA = 3;
    //当前数据为空，可点击刷新
    public static final int NODATA_ENABLE_CLICK = 4;
    //当前没有信息
    public static final int NOMSG = 5;
    //当前没有信息，可点击刷新
    public static final int NOMSG_ENABLE_CLICK = 6;
    private RelativeLayout mLayout;

    /**
     * Both constructors store the context before calling init, because init inflates the layout
     * and reads resources through mContext.
     */
    public EmptyLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Gate for the reload button. It is true only in NETWORK_ERROR, NODATA_ENABLE_CLICK and
     * NOMSG_ENABLE_CLICK, and it starts false, so taps before any setErrorType call are ignored.
     */
    private boolean clickEnable = false;

    /**
     * 初始化View，加载错误布局并添加到当前布局中
     */
    private void init() {
        // Inflated without a parent so it can be added as the single child at the end of init. The
        // layout params set next make this view fill its parent.
        View view = View.inflate(mContext, R.layout.lib_view_error_layout , null);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIvTip = view.findViewById(R.id.iv_error_tip);
        mIvLoading = view.findViewById(R.id.iv_error_loading);
        mIvLog = view.findViewById(R.id.iv_error_log);
        mTvTitle = view.findViewById(R.id.tv_error_title);

        mBtnReload = view.findViewById(R.id.btn_error_reload);
        mLayout = (RelativeLayout) view.findViewById(R.id.pageerrLayout);
        mNoDataMessage = mContext.getResources().getString(R.string.error_view_no_data);

        setBackgroundColor(Color.WHITE);

        mBtnReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to NETWORK_LOADING first sets clickEnable to false and hides the
                // button, so further taps are dropped until the caller sets another state.
                if (clickEnable) {
                    setErrorType(NETWORK_LOADING);
                    if (mListener != null) {
                        mListener.onClick(v);
                    }
                }
            }
        });

        //加入旋转动画
        mRotateProgAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateProgAnim.setInterpolator(new LinearInterpolator());
        mRotateProgAnim.setRepeatCount(Integer.MAX_VALUE);
        mRotateProgAnim.setDuration(1000);
        mRotateProgAnim.setFillAfter(true);
        // The spin starts at construction. Every setErrorType call clears it again, either through
        // setProgVisibility or through the GONE path of setVisibility.
        mIvLoading.startAnimation(mRotateProgAnim);

        addView(view);
    }

    /**
     * 设置文字内容
     *
     * @param strMsg
     */
    public void setNoDataMessage(String strMsg) {
        mNoDataMessage = strMsg;
    }

    /**
     * Takes a string resource id and resolves it at once through the context's resources.
     */
    public void setNoDataMessage(int strMsg) {
        mNoDataMessage = mContext.getResources().getString(strMsg);
    }


    /**
     * 消息隐藏
     */
    public void dismiss() {
        // The setVisibility override below also resets mErrorState, so this assignment and that
        // one agree.
        mErrorState = HIDE_LAYOUT;
        setVisibility(GONE);
    }

    /**
     * 获取当前状态
     *
     * @return
     */
    public int getErrorState() {
        return mErrorState;
    }


    /**
     * 加载错误
     *
     * @return
     */
    public boolean isLoadError() {
        return mErrorState == NETWORK_ERROR;
    }

    /**
     * 是否正在加载
     *
     * @return
     */
    public boolean isLoading() {
        return mErrorState == NETWORK_LOADING;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 设置显示错误信息
     *
     * @param msg
     */
    public void setErrorMessage(String msg) {
        // Changes only the title. The state, images and button stay as the last setErrorType left
        // them, and the next setErrorType call overwrites this text.
        mTvTitle.setText(msg);
    }

    /**
     * 设置错误信息
     *
     * @param errorCode
     * @param errorMsg
     */
    public void setErrorMessage(int errorCode, String errorMsg) {
        //设置相对应的错误状态
        setErrorType(errorCode);
        //设置相对应的错误信息
        mTvTitle.setText(errorMsg);
    }

    /**
     * Sets the tip's image source, while the states in setErrorType set its background. Any
     * exception from the call is ignored.
     */
    public void setErrorImag(int imgResource) {
        try {
            mIvTip.setImageResource(imgResource);
        } catch (Exception e) {

        }
    }


    /**
     * @param errorCode 设置错误的状态信息，包含动画的处理，文本显示
     */
    public void setErrorType(int errorCode) {
        //设置显示
        this.setVisibility(View.VISIBLE);
        // setVisibility(VISIBLE) above runs for every code. HIDE_LAYOUT then hides the view again,
        // and a code matching no case leaves the view visible with its state and content
        // unchanged.
        switch (errorCode) {
            //隐藏不可见
            case HIDE_LAYOUT:
                // Goes through the setVisibility override, which stops the spin and sets
                // mErrorState to HIDE_LAYOUT.
                this.setVisibility(View.GONE);
                break;
            //网络链接出错
            case NETWORK_ERROR:
                mErrorState = NETWORK_ERROR;
                // Picks between the two title strings by SystemUtil.checkNet's result on the
                // application context; both branches use the same image.
                if (SystemUtil.checkNet(mContext.getApplicationContext())) {
                    mTvTitle.setText(R.string.error_view_load_failure_click_to_refresh);
                    mIvTip.setBackgroundResource(R.mipmap.bg_loading_failed);
                } else {
                    mTvTitle.setText(R.string.error_view_network_error_click_to_refresh);
                    mIvTip.setBackgroundResource(R.mipmap.bg_loading_failed);
                }
                mIvTip.setVisibility(View.VISIBLE);
                mBtnReload.setVisibility(VISIBLE);
                setProgVisibility(false);
                clickEnable = true;
                break;
            //执行加载进度
            case NETWORK_LOADING:
                // Hides the tip and the button so only the loading title shows, and clears
                // clickEnable so reload taps are ignored.
                mErrorState = NETWORK_LOADING;
                setProgVisibility(true);
                mIvTip.setVisibility(View.GONE);
                mBtnReload.setVisibility(GONE);
                mTvTitle.setText(R.string.error_view_loading);
                clickEnable = false;
                break;
            //当前网络数据为空
            case NODATA:
                mErrorState = NODATA;
                mTvTitle.setText(mNoDataMessage);
                mIvTip.setBackgroundResource(R.mipmap.bg_loading_failed);
                mIvTip.setVisibility(View.VISIBLE);
                mBtnReload.setVisibility(GONE);
                setProgVisibility(false);
                clickEnable = false;
                break;
            //当前网络数据为空，点击重新获取数据
            case NODATA_ENABLE_CLICK:
                mErrorState = NODATA_ENABLE_CLICK;
                // Formats mNoDataMessage into the click-to-refresh string, so a custom message
                // from setNoDataMessage appears inside the refresh prompt.
                mTvTitle.setText(mContext.getResources().getString(R.string.error_view_click_to_refresh, mNoDataMessage));
                mIvTip.setBackgroundResource(R.mipmap.bg_loading_failed);
                mIvTip.setVisibility(View.VISIBLE);
                mBtnReload.setVisibility(View.VISIBLE);
                setProgVisibility(false);
                clickEnable = true;
                break;
            //无信息
            case NOMSG:
                mErrorState = NOMSG;
                mTvTitle.setText(R.string.error_view_no_msg);
                mIvTip.setBackgroundResource(R.mipmap.bg_loading_failed);
                mIvTip.setVisibility(VISIBLE);
                mBtnReload.setVisibility(GONE);
                setProgVisibility(false);
                clickEnable = false;
                break;
            //无信息，点击刷新数据
            case NOMSG_ENABLE_CLICK:
                mErrorState = NOMSG_ENABLE_CLICK;
                mTvTitle.setText(R.string.error_view_no_msg_click_to_refresh);
                mIvTip.setBackgroundResource(R.mipmap.bg_loading_failed);
                mIvTip.setVisibility(View.VISIBLE);
                mBtnReload.setVisibility(VISIBLE);
                setProgVisibility(false);
                clickEnable = true;
                break;
        }
    }

    private void setProgVisibility(boolean isVisibility) {
        // 加载图片始终保持隐藏，不受传入参数影响
        boolean show = false;
        int visibility = show ? View.VISIBLE : View.GONE;
        mIvLoading.setVisibility(visibility);
        mIvLog.setVisibility(visibility);
        if (show) {
            mIvLoading.startAnimation(mRotateProgAnim);
        } else {
            mIvLoading.clearAnimation();
        }
    }

    /**
     * 设置点击重新加载时的回调
     * @param listener 点击重新加载按钮后回调
     */

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        // Called only from the reload button's handler, after the view has switched to loading and
        // only when clickEnable was true.
        mListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Every hiding path, including dismiss and HIDE_LAYOUT, passes through here, so the spin
        // stops and the state resets in one place. INVISIBLE keeps both the animation and the
        // state.
        if (visibility == View.GONE) {
            mIvLoading.clearAnimation();
            mErrorState = HIDE_LAYOUT;
        }
        super.setVisibility(visibility);
    }

}
