/*
 * Shows a bottom-anchored dialog with a five-column grid of share targets. onCreate builds the
 * ShareBean list in display order and binds it through a CommonRvAdapter. Each tap is routed by
 * the entry's type string: social targets go to ShareUtils.share, the copy-link entry puts
 * ShareString.shareUrl on the clipboard, and edit, delete, block or report types go to the
 * ClickListener. Every tap dismisses the dialog. flag is read only inside onCreate, so it must be
 * set before the dialog is first shown.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.base.CommonRvAdapter;
import com.ralnevel.jianzhubaba.adapter.base.CommonViewHolder;
import com.ralnevel.jianzhubaba.bean.ShareBean;
import com.ralnevel.jianzhubaba.bean.ShareString;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Holds the constructor argument cast to Activity, so passing a non-Activity Context throws
     * ClassCastException at construction.
     */
    private Activity context;
    private RecyclerView rcyList;
    private TextView tvCancel;
    /**
     * 0 by default. A value of 1 appends the edit and delete entries. Any other value shows the
     * same six entries as 0.
     */
    private int flag;

    /**
     * The clipboard service and clip are created lazily on the first copy tap and reused
     * afterwards, so the copied text is the value shareUrl had at that first tap.
     */
    private ClipboardManager cm;
    private ClipData mClipData;

    private ClickListener clickListener;

    /**
     * Entries in grid order. onCreate appends to this list and does not clear it first.
     */
    private List<ShareBean> shareBeans = new ArrayList<>();

    private ShareBean shareBean = null;

    /**
     * Must run after setContentView, because the views only exist once the layout is inflated.
     */
    private void findViews() {
        rcyList = findViewById(R.id.rcyList);
        tvCancel = findViewById(R.id.tvCancel);
    }

    /**
     * With this constructor flag stays 0 and clickListener stays null, so only the six share
     * entries appear and the listener branch does nothing.
     */
    public ShareDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.clickListener = clickListener;
    }

    public ShareDialog(@NonNull Context context, int flag, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.flag = flag;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_share);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Spans the full screen width, sizes the height to the content and pins the window to the
        // bottom edge, giving a bottom sheet.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        findViews();
        addBean(R.mipmap.ico_weixin, "微信", ShareString.share_wx);
        addBean(R.mipmap.ico_pyq, "朋友圈", ShareString.share_pyq);
        addBean(R.mipmap.ico_qq, "QQ", ShareString.share_qq);
        addBean(R.mipmap.ico_qqkj, "QQ空间", ShareString.share_qqkj);
        addBean(R.mipmap.ico_xlwb, "新浪微博", ShareString.share_xlwb);
        addBean(R.mipmap.ico_fzlj, "复制链接", ShareString.share_fzlj);
        // Only flag == 1 adds entries; for example flag 2 falls through and shows just the six
        // share targets.
        if (flag != 0) {
            if (flag == 1) {
                addBean(R.mipmap.ico_bianji, "编辑", ShareString.share_bj);
                addBean(R.mipmap.ico_delete_share, "删除", ShareString.share_sc);
            }
        }
        CommonRvAdapter<ShareBean> mAdapter = new CommonRvAdapter<ShareBean>(R.layout.item_share_dialog) {
            @Override
            protected void convert(CommonViewHolder helper, final ShareBean item, int position) {
                helper.setText(R.id.tvName, item.getName());
                ImageView ivImg = (ImageView) helper.getView(R.id.ivImg);
                ivImg.setImageResource(item.getIcon());
                helper.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = item.getType();
                        // The five social types all take the same call; ShareUtils receives the
                        // type and decides the target from it.
                        if (ShareString.share_wx.equals(type) || ShareString.share_pyq.equals(type) ||
                                ShareString.share_qq.equals(type) || ShareString.share_qqkj.equals(type) || ShareString.share_xlwb.equals(type)) {
                            ShareUtils.share(context, item.getType());
                        } else if (ShareString.share_fzlj.equals(type)) {
                            if (cm == null) {
                                cm = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
                            }
                            if (mClipData == null) {
                                mClipData = ClipData.newPlainText("Label", ShareString.shareUrl);
                            }
                            cm.setPrimaryClip(mClipData);
                            MyToast.getInstance().hintMessage(context, "复制成功!");
                        }
                        //编辑，删除，举报，拉黑
                        else if (ShareString.share_bj.equals(type) || ShareString.share_sc.equals(type) || ShareString.share_lh.equals(type) || ShareString.share_jb.equals(type)) {
                            if (clickListener != null) clickListener.click(type);
                        }
                        // Runs after every branch, including a type matching none of them.
                        dismiss();
                    }
                });
            }
        };
        // Five columns: with flag 1 the eight entries lay out as a row of 5 and a row of 3.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 5);
        rcyList.setLayoutManager(mLayoutManager);
        rcyList.setAdapter(mAdapter);
        mAdapter.setNewData(shareBeans);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Wraps the icon, label and type in a ShareBean and appends it. The shareBean field only holds
     * the bean for that moment and is reset to null.
     */
    private void addBean(int icon, String name, String type) {
        shareBean = new ShareBean(icon, name, type);
        shareBeans.add(shareBean);
        shareBean = null;
    }

    /**
     * Receives the raw type string (ShareString.share_bj, share_sc and so on) of the tapped action
     * entry.
     */
    public interface ClickListener {
        void click(String type);
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Affects the grid only if called before onCreate runs; a later call changes nothing on
     * screen.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }
}
