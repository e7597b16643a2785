/*
 * Fills a RecyclerView with device listings, as rent-out/sell cards when flag is 0 or as
 * rent-wanted cards for any other flag, followed by one footer row whose text and spinner follow
 * loadState. Outside selection mode a row tap goes to the OnClickListener with the bean and the
 * current flag. After init() turns selection mode on, taps act as a single choice kept in each
 * bean's check field, and each change posts a SelectSbzlIdEvent on EventBus; close() turns the
 * mode off. The list given to the constructor is held by reference, so setNewData and CleanAll
 * clear the caller's list in place.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.HireListBean;
import com.ralnevel.jianzhubaba.bean.event.SelectSbzlIdEvent;
import com.ralnevel.jianzhubaba.listener.OnMyClickListener;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View types reuse the load-state constants: LOADING marks the footer and LOADING_COMPLETE marks a
 * data row.
 */
public class SbZlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    /**
     * Beans shown in order; row position i maps to data.get(i), and the footer sits at
     * data.size().
     */
    private List<HireListBean.DataBean.DeviceInfoBean> data;
    private OnClickListener onClickListener;
    /**
     * 0 selects the rent-out layout and holder; every other value selects the rent-wanted one for
     * all data rows.
     */
    private int flag = 0;
    /**
     * True between init() and close(); it decides whether taps select rows or go to
     * onClickListener, and whether the check icon is shown.
     */
    private boolean isSelect = false;

    public SbZlAdapter(Context context, List<HireListBean.DataBean.DeviceInfoBean> data, OnClickListener onClickListener) {
        this.context = context;
        this.data = data;
        this.onClickListener = onClickListener;
    }

    /**
     * Only stores the value; it is read when holders are created and when a tap is forwarded, so
     * holders that already exist keep the layout they were built with.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    //加载更多
    public final int LOADING = 0;//正加载中
    public final int LOADING_COMPLETE = 1;//加载完成
    public final int LOADING_END = 2;//加载到底
    /**
     * Starts as LOADING_END, so a fresh list shows the no-more footer until a caller sets another
     * state.
     */
    public int loadState = LOADING_END;

    /**
     * Rebinds every row, not just the footer, because the footer's position changes with the data
     * size.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, since getItemCount adds one; with 3 items,
        // position 3 gets LOADING and positions 0 to 2 get LOADING_COMPLETE.
        if (position + 1 == getItemCount()) {
            //最后一项
            return LOADING;
        }
        return LOADING_COMPLETE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载更多
        if (viewType == LOADING) {
            View item = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            return new VHloading(item);
        }
        // Any viewType other than LOADING is a data row, and flag alone picks its layout.
        if (flag == 0) {
            //设备出租
            View item = LayoutInflater.from(context).inflate(R.layout.item_sbcz, parent, false);
            return new CzVH(item);
        } else {
            //设备求租
            View item = LayoutInflater.from(context).inflate(R.layout.item_sbqz, parent, false);
            return new QzVH(item);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CzVH) {
            //设备出租
            HireListBean.DataBean.DeviceInfoBean dataBean = data.get(position);
            //图片
            if (dataBean.getImage() != null && dataBean.getImage().size() > 0) {
                // Uses only the first image URL, with corners rounded by the dp_5 dimension; with
                // no images an empty URL is passed so the recycled view does not keep the previous
                // row's picture.
                ImageShow.showImgCircle(StringUtils.getString(dataBean.getImage().get(0)), context, ((CzVH) holder).ivImg, (int) context.getResources().getDimension(R.dimen.dp_5));
            } else {
                ImageShow.showImgCircle("", context, ((CzVH) holder).ivImg, (int) context.getResources().getDimension(R.dimen.dp_5));
            }
            //名称
            ((CzVH) holder).tvName.setText(StringUtils.getString(dataBean.getDevice_name()));
            //出租or出售
            ((CzVH) holder).tvType.setText(dataBean.getDevice_hire_type() == 1 ? "出租" : "出售");
            ((CzVH) holder).ivPrice.setImageResource(dataBean.getDevice_hire_type() == 1 ? R.mipmap.ico_cz_cz : R.mipmap.ico_cz_cs);
            //价格
            ((CzVH) holder).tvPrice.setText(StringUtils.getString(dataBean.getDevice_price()));
            //头像
            ImageShow.showImgCircle(StringUtils.getString(dataBean.getUser_image()), context, ((CzVH) holder).ivHead);
            //时间+地址
            ((CzVH) holder).tvTime.setText(StringUtils.getString(dataBean.getCreated_at()) + " | " + StringUtils.getString(dataBean.getAddress()));
            //浏览次数
            ((CzVH) holder).tvLlcs.setText("浏览" + dataBean.getView() + "次");

            //点击事件
            ((CzVH) holder).clLayout.setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClickClick(View v) {
                    // In selection mode the tap toggles this row, and the caller's listener is not
                    // called.
                    if (isSelect) {
                        if (!data.get(position).isCheck()) {
                            // Unchecks only the first checked row found, then stops; because
                            // init() clears every check before the mode starts, there is at most
                            // one to find.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).isCheck()) {
                                    data.get(i).setCheck(false);
                                    notifyItemChanged(i);
                                    break;
                                }
                            }
                            // Posts the chosen id before the bean is marked, so subscribers learn
                            // of the new choice at the same moment the old one was cleared.
                            EventBus.getDefault().post(new SelectSbzlIdEvent(dataBean.getId()));
                            data.get(position).setCheck(true);
                            notifyItemChanged(position);
                        } else {
                            data.get(position).setCheck(false);
                            notifyItemChanged(position);
                            // An event built without an id reports that nothing is selected now.
                            EventBus.getDefault().post(new SelectSbzlIdEvent());
                        }
                    } else {
                        // Passes flag along so one handler can tell which kind of listing was
                        // tapped.
                        if (onClickListener != null) {
                            onClickListener.onClick(dataBean, flag);
                        }
                    }
                }
            });

            ((CzVH) holder).ivCheck.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            ((CzVH) holder).ivCheck.setImageResource(dataBean.isCheck() ? R.mipmap.ico_select_yes : R.mipmap.ico_select_no);

        } else if (holder instanceof QzVH) {
            //设备求租
            HireListBean.DataBean.DeviceInfoBean dataBean = data.get(position);
            //名称
            ((QzVH) holder).tvName.setText(StringUtils.getString(dataBean.getDevice_name()));
            //租赁价格
            ((QzVH) holder).tvPrice.setText(StringUtils.getString(dataBean.getRent_price()));
            //工期
            ((QzVH) holder).tvGq.setText(StringUtils.getString(dataBean.getWork_days()));
            //支付方式
            ((QzVH) holder).tvPayType.setText(StringUtils.getString(dataBean.getPay_type()));

            //头像
            ImageShow.showImgCircle(StringUtils.getString(dataBean.getUser_image()), context, ((QzVH) holder).ivHead);
            //时间+地址
            ((QzVH) holder).tvTime.setText(StringUtils.getString(dataBean.getCreated_at()) + " | " + StringUtils.getString(dataBean.getAddress()));
            //浏览次数
            ((QzVH) holder).tvLlcs.setText("浏览" + dataBean.getView() + "次");

            //点击事件
            ((QzVH) holder).clLayout.setOnClickListener(new OnMyClickListener() {
                @Override
                public void onMyClickClick(View v) {

                    // Same single-choice toggling as the rent-out row; both branches share the
                    // beans' check fields and the same event.
                    if (isSelect) {
                        if (!data.get(position).isCheck()) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).isCheck()) {
                                    data.get(i).setCheck(false);
                                    notifyItemChanged(i);
                                    break;
                                }
                            }
                            EventBus.getDefault().post(new SelectSbzlIdEvent(dataBean.getId()));
                            data.get(position).setCheck(true);
                            notifyItemChanged(position);
                        } else {
                            data.get(position).setCheck(false);
                            notifyItemChanged(position);
                            EventBus.getDefault().post(new SelectSbzlIdEvent());
                        }
                    } else {
                        if (onClickListener != null) {
                            onClickListener.onClick(dataBean, flag);
                        }
                    }
                }
            });
            ((QzVH) holder).ivCheck.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            ((QzVH) holder).ivCheck.setImageResource(dataBean.isCheck() ? R.mipmap.ico_select_yes : R.mipmap.ico_select_no);

        } else if (holder instanceof VHloading) {
            // Only the footer reads loadState; data rows ignore it.
            switch (loadState) {
                case LOADING_COMPLETE:
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                // Shows the end-of-list text in the black_54 color with the spinner hidden, while
                // keeping the container visible.
                case LOADING_END:
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.black_54));
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                // Shows the loading text together with the spinner and the container.
                case LOADING:
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still has one row, the footer.
        return data.size() + 1;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * When the current list holds items it is cleared and refilled in place, so the constructor's
     * list changes too; when it is null or empty, a new ArrayList replaces it. Passing null leaves
     * the adapter empty, apart from the footer.
     */
    public void setNewData(List<HireListBean.DataBean.DeviceInfoBean> data) {

        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
        } else {
            this.data = new ArrayList<>();
        }
        if (data == null) {
            this.data.clear();
        } else {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, leaving only the footer row; does nothing when the list is
     * null.
     */
    public void CleanAll() {
        if (data != null) {
            this.data.clear();
            notifyDataSetChanged();
        }

    }


    /**
     * Holds the rent-out card views, including the list image and the hire-type icon that the
     * rent-wanted card lacks.
     */
    class CzVH extends RecyclerView.ViewHolder {


        private ConstraintLayout clLayout;
        private ImageView ivImg;
        private TextView tvName;
        private TextView tvType;
        private ImageView ivPrice;
        private TextView tvPrice;
        private ImageView ivHead;
        private TextView tvTime;
        private TextView tvLlcs;
        private ImageView ivCheck;

        public CzVH(@NonNull View itemView) {
            super(itemView);

            clLayout = (ConstraintLayout) itemView.findViewById(R.id.clLayout);
            ivImg = (ImageView) itemView.findViewById(R.id.ivImg);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            ivPrice = (ImageView) itemView.findViewById(R.id.ivPrice);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
            ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLlcs = (TextView) itemView.findViewById(R.id.tvLlcs);
        }
    }

    /**
     * Holds the rent-wanted card views: rent price, work days and pay type instead of the image
     * and hire-type fields.
     */
    class QzVH extends RecyclerView.ViewHolder {

        private ConstraintLayout clLayout;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvGq;
        private TextView tvPayType;
        private ImageView ivHead;
        private TextView tvTime;
        private TextView tvLlcs;
        private ImageView ivCheck;

        public QzVH(@NonNull View itemView) {
            super(itemView);

            clLayout = (ConstraintLayout) itemView.findViewById(R.id.clLayout);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvGq = (TextView) itemView.findViewById(R.id.tvGq);
            tvPayType = (TextView) itemView.findViewById(R.id.tvPayType);
            ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLlcs = (TextView) itemView.findViewById(R.id.tvLlcs);
            ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
        }
    }

    /**
     * Footer views; the outer ConstraintLayout is hidden when loading is complete, which hides the
     * text and spinner with it.
     */
    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(@NonNull View itemView) {
            super(itemView);
            rvLoading = (ConstraintLayout) itemView.findViewById(R.id.rv_loading);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            pbar = (ProgressBar) itemView.findViewById(R.id.pbar);
        }

    }

    /**
     * Called for taps outside selection mode with the tapped bean and the adapter's flag at the
     * time of the tap.
     */
    public interface OnClickListener {
        void onClick(HireListBean.DataBean.DeviceInfoBean deviceInfo, int flag);
    }

    /**
     * Clears every check before selection mode starts, so the single-choice loop in the click
     * handlers never meets an old selection.
     */
    public void init() {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(false);
            }
        }
        isSelect = true;
        notifyDataSetChanged();
    }


    /**
     * Clears every check and leaves selection mode, hiding the check icons on the full rebind; it
     * posts no event, so subscribers are not told that the selection was dropped.
     */
    public void close() {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(false);
            }
        }
        isSelect = false;
        notifyDataSetChanged();
    }


}
