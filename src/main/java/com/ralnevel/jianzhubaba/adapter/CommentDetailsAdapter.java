/*
 * Lists the replies to one comment, followed by a single footer row. getItemCount adds one to the
 * data size, and getItemViewType returns 0 for the last position and 1 for all others.
 * onCreateViewHolder uses that type to inflate either the loading footer or a reply row. Reply
 * rows show the avatar, the replier and replied-to nicknames (with "KONG" when a nickname is
 * empty), the text with the same five-line expand toggle as the comment list, and the time.
 * Tapping a row hands the reply to ReplyListener, and loadState sets the footer's text and
 * visibility.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Reply;
import com.ralnevel.jianzhubaba.databinding.ItemCommentDetailsBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class CommentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Reply.DataBeanX.DataBean> data;

    private Context context;

    private RecyclerView recyclerView;

    /**
     * These three values are the ones loadState is compared against when the footer is bound.
     */
    public final int LOADING = 0;//正在加载
    public final int LOADING_COMPLETE = 1;//加载完成

    public final int LOADING_END = 2;//加载结束没有更多了

    //默认为加载结束状态
    private int loadState = 2;


    /**
     * Only stores the state. The footer shows the new value the next time that row is bound.
     */
    public void setLoadState(int loadState) {

        this.loadState = loadState;

    }


    public CommentDetailsAdapter(List<Reply.DataBeanX.DataBean> data, Context context) {

        this.data = data;
        this.context = context;

    }

    /**
     * Must be called before any row is expanded, because expanding scrolls this RecyclerView.
     */
    public void setRecyclerView(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 is the footer and any other type is a reply row, matching getItemViewType.
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            return new VHloading(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_comment_details, parent, false);
            return new VH(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VH) {

            // position is always below data.size() here, because the last position is the footer
            // and never a VH.
            Reply.DataBeanX.DataBean reply = data.get(position);

            ((VH) holder).binding.del.setVisibility(View.GONE);

            // Requires an Activity context because of the cast. The avatar load is skipped once
            // ImageShow.isDestroy reports the activity as gone.
            if (!ImageShow.isDestroy((Activity) context)) {
                Glide.with(context)
                        .load(reply.getUser_info().getHead_img())
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.mipmap.icon_head)
                        .into(((VH) holder).binding.belongHead);
            }

            ((VH) holder).binding.belongName.setText(TextUtils.isEmpty(reply.getUser_info().getNickname()) ? "KONG" : reply.getUser_info().getNickname());

            ((VH) holder).binding.replyName.setText(!TextUtils.isEmpty(reply.getRelease_info().getNickname()) ? reply.getRelease_info().getNickname() : "KONG");

            ((VH) holder).binding.comment.setText(reply.getInfo());

            // 文本排版完成后才能拿到行数，超过 5 行时显示“全文”开关
            ((VH) holder).binding.comment.post(() -> {
                // Keeps the full line count on the bean so expanding can lift the five-line limit
                // to exactly that many lines.
                reply.setMaxLines(((VH) holder).binding.comment.getLineCount());

                if (((VH) holder).binding.comment.getLineCount() > 5) {
                    ((VH) holder).binding.checkZhankai.setVisibility(View.VISIBLE);
                } else {
                    ((VH) holder).binding.checkZhankai.setVisibility(View.GONE);
                }
            });

            ((VH) holder).binding.checkZhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Attached before setChecked restores the saved state below, so a bean saved as
                // expanded rebinds fully expanded with the "收起" label.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    reply.setCheckZK(isChecked);

                    if (isChecked) {
                        ((VH) holder).binding.checkZhankai.setText("收起");
                        ((VH) holder).binding.comment.setMaxLines(reply.getMaxLines());
                        ((VH) holder).binding.comment.postInvalidate();
                        // Scrolls to the position captured at bind time so the expanded row stays
                        // in view.
                        recyclerView.scrollToPosition(position);
                    } else {
                        ((VH) holder).binding.comment.setMaxLines(5);
                        ((VH) holder).binding.comment.postInvalidate();
                        ((VH) holder).binding.checkZhankai.setText("全文");
                    }
                }
            });

            ((VH) holder).binding.checkZhankai.setChecked(reply.isCheckZK());

            ((VH) holder).binding.time.setText(reply.getTime());

            ((VH) holder).binding.cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // replyListener is called without a null check, so setReplyListener must be
                    // called before rows can be tapped.
                    replyListener.onClick(reply);
                }
            });

        } else if (holder instanceof VHloading) {
            // A loadState outside 0 to 2 matches no case, so the footer keeps whatever state it
            // was last bound with.
            switch (loadState) {
                case LOADING://正在加载
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE://加载完成
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END://全部加载完毕
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty reply list still gives a count of 1, which is
        // the footer alone.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 replies the count is 4. Positions 0 to 2 return type 1 (reply rows) and position
        // 3 returns type 0 (the footer).
        if (position + 1 == getItemCount()) {
            //最后一个视图加载“上拉加载”
            return 0;
        } else {
            return 1;
        }

    }


    class VH extends RecyclerView.ViewHolder {

        private ItemCommentDetailsBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);

            binding = ItemCommentDetailsBinding.bind(itemView);
        }
    }

    class VHloading extends RecyclerView.ViewHolder {

        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(@NonNull View itemView) {
            super(itemView);

            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);
        }
    }

    /**
     * bean is the reply in the tapped row.
     */
    public interface ReplyListener {
        void onClick(Reply.DataBeanX.DataBean bean);
    }

    /**
     * 接口数据
     */
    private ReplyListener replyListener;

    /**
     * 回调
     */
    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }
}
