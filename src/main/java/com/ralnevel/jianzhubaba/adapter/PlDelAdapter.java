/*
 * Shows a list of comments followed by one footer row that reports paging state. getItemCount adds
 * one to the data size and getItemViewType marks that last position as LOADING, so
 * onCreateViewHolder inflates the footer layout for it and the comment layout for every other
 * position. Comment rows show the author, an optional quoted reply, the like count and checkbox,
 * and forward like, delete and row clicks to the OnClickListener given at construction. The
 * footer's look follows loadState, which setLoadState changes before redrawing the whole list;
 * setNewData and CleanAll replace or empty the comments.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.CommentInfoBean;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlDelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept by reference: setNewData and CleanAll clear it in place, which also empties the list
     * the caller passed in.
     */
    private List<CommentInfoBean.DataBeanXX.DataBeanX> data;

    private OnClickListener onClickListener;

    public PlDelAdapter(Context context, List<CommentInfoBean.DataBeanXX.DataBeanX> data, OnClickListener deaw) {
        this.context = context;
        this.data = data;
        this.onClickListener = deaw;
    }

    private int flag = 0;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // LOADING is 0, the type getItemViewType returns only for the last position.
        if (viewType == LOADING) {
            View v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            return new VHloading(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_pl_sbzl_del2, parent, false);
            return new VH(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VH) {
            // Only positions before the footer reach here, so position is below data.size().
            CommentInfoBean.DataBeanXX.DataBeanX dataBean = data.get(position);
            CommentInfoBean.DataBeanXX.DataBeanX.UserInfoBean userInfoBean = dataBean.getUser_info();
            // Author details are applied only when user_info is present; the delete button is
            // visible only when MyAPP.getUserId_2() equals the author's id.
            if (userInfoBean != null) {
                ImageShow.showImgCircle(StringUtils.getString(userInfoBean.getHead_img()), context, ((VH) holder).ivHead);
                ((VH) holder).tvName.setText(StringUtils.getString(userInfoBean.getNickname()));
                ((VH) holder).tvDel.setVisibility(MyAPP.getUserId_2().equals(userInfoBean.getId()) ? View.VISIBLE : View.GONE);
            }
            CommentInfoBean.DataBeanXX.DataBeanX.UserReplyBean userReplyBean = dataBean.getUser_reply();
            CommentInfoBean.DataBeanXX.DataBeanX.CommentReplyBean commentReplyBean = dataBean.getComment_reply();
            // A reply line needs both the replied-to user and the replied comment; it reads
            // "@nickname：text", e.g. nickname A and text hi give "@A：hi", and tvSf is hidden.
            // Otherwise the reply line and its divider are hidden and tvSf is shown.
            if (userReplyBean != null && commentReplyBean != null) {
                ((VH) holder).viewLine1.setVisibility(View.VISIBLE);
                ((VH) holder).tvContent1.setVisibility(View.VISIBLE);
                ((VH) holder).tvContent1.setText("@" + StringUtils.getString(userReplyBean.getNickname()) + "：" + StringUtils.getString(commentReplyBean.getCommnet_info()));
                ((VH) holder).tvSf.setVisibility(View.GONE);
            } else {
                ((VH) holder).viewLine1.setVisibility(View.GONE);
                ((VH) holder).tvContent1.setVisibility(View.GONE);
                ((VH) holder).tvSf.setVisibility(View.VISIBLE);
            }
            ((VH) holder).tvDzNum.setText("" + dataBean.getLike_count());
            ((VH) holder).tvDzNum.setVisibility(dataBean.getLike_count() == 0 ? View.INVISIBLE : View.VISIBLE);
            ((VH) holder).cbDz.setChecked(dataBean.isIs_like());

            ((VH) holder).tvContent.setText(StringUtils.getString(dataBean.getCommnet_info()));
            ((VH) holder).tvTime.setText(StringUtils.getString(dataBean.getCreated_at()));

            ((VH) holder).llDz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // State is "2" when the comment is already liked and "1" when not, read
                        // from the bean at click time; the item type is fixed at "2" and the
                        // comment id is sent as both item id and comment id. The adapter does not
                        // change the count or checkbox itself, so those views are handed over for
                        // the listener to update.
                        String check = dataBean.isIs_like() ? "2" : "1";
                        onClickListener.dzClick(check, "2", dataBean.getId(), dataBean.getId(), dataBean, ((VH) holder).tvDzNum, ((VH) holder).cbDz);
                    }
                }
            });
            ((VH) holder).tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time alongside the comment id.
                    if (onClickListener != null)
                        onClickListener.delComment(dataBean.getId(), position);
                }
            });
            ((VH) holder).clLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // A tap anywhere on the row hands the whole comment bean to the listener.
                        onClickListener.clickDel(dataBean);
                    }
                }
            });
        } else if (holder instanceof VHloading) {
            // The footer's content depends only on loadState: LOADING shows the loading text and
            // progress bar, LOADING_COMPLETE hides every footer view, and LOADING_END shows the
            // no-more text in black_54 without the progress bar.
            switch (loadState) {
                case LOADING:
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE:
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END:

                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.black_54));
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                // LOADING_END falls through to here, which only breaks.
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; with no comments the list still shows the footer alone.
        return data.size() + 1;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setNewData(List<CommentInfoBean.DataBeanXX.DataBeanX> data) {
        // A non-empty current list is cleared in place; an empty or null one is replaced by a new
        // ArrayList. Example: current [a, b] and new [c] leave the same list object holding [c]; a
        // null argument leaves it empty.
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

    public List<CommentInfoBean.DataBeanXX.DataBeanX> getData() {
        // Returns the live list, not a copy.
        return data;
    }

    public void CleanAll() {
        // Only the comments are cleared; the footer row remains because getItemCount always adds
        // one.
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the views of one comment row, looked up once in the constructor.
     */
    class VH extends RecyclerView.ViewHolder {
        private ConstraintLayout clLayout;
        private View viewLine;
        private View viewLine1;
        private ImageView ivHead;
        private TextView tvName;
        private LinearLayout llDz;
        private TextView tvDzNum;
        private CheckBox cbDz;
        private TextView tvContent1;
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvSf;
        private TextView tvDel;

        public VH(@NonNull View itemView) {
            super(itemView);
            clLayout = itemView.findViewById(R.id.clLayout);
            viewLine = itemView.findViewById(R.id.viewLine);
            viewLine1 = itemView.findViewById(R.id.viewLine1);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
            llDz = itemView.findViewById(R.id.llDz);
            tvDzNum = itemView.findViewById(R.id.tvDzNum);
            cbDz = itemView.findViewById(R.id.cbDz);
            tvContent1 = itemView.findViewById(R.id.tvContent1);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvSf = itemView.findViewById(R.id.tvSf);
            tvDel = itemView.findViewById(R.id.tvDel);
        }
    }

    /**
     * Holds the footer's container, text and progress bar.
     */
    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(View itemView) {
            super(itemView);
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);
        }
    }

    /**
     * Callbacks for the comment rows: like toggling, deleting a comment by id and position, and
     * tapping a row.
     */
    public interface OnClickListener {
        void dzClick(String state, String itemType, String itemId, String commentId, CommentInfoBean.DataBeanXX.DataBeanX data, TextView tvDzNum, CheckBox cbDz);

        void delComment(String commentId, int position);

        void clickDel(CommentInfoBean.DataBeanXX.DataBeanX data);
    }

    /**
     * Footer states; LOADING doubles as the footer's view type, while comment rows use type 1.
     */
    public final int LOADING = 0;  //正在加载
    public final int LOADING_COMPLETE = 1; //加载完成
    public final int LOADING_END = 2;   //加载到底
    /**
     * Starts at LOADING_END, so the footer shows the no-more text until setLoadState is called.
     */
    public int loadState = 2;

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not just the footer.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 comments the count is 4 and position 3 gets type
        // LOADING.
        if ((position + 1) == getItemCount()) {
            return LOADING;
        } else {
            return 1;
        }
    }
}
