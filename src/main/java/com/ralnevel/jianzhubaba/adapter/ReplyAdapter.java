/*
 * Binds a comment's replies into a RecyclerView, showing at most three rows taken from the data
 * list, while the total reply count is supplied separately in the constructor. Each bind fills in
 * the time, avatar, author name, optional reply-to name and text. After layout it measures the
 * text to decide whether a toggle for expanding past five lines is shown. The expanded flag and
 * the measured line count are written back into each reply bean, so the state follows the data
 * rather than the recycled view. Row clicks go to the ReplyListener set after construction; with
 * none set, clicks do nothing.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.databinding.ItemReplyBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.widget.likebutton.LikeButton;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.VH> {
    private List<Comment.DataBeanXX.DataBeanX.ReplyBean.DataBean> data;
    private Context context;
    private ReplyListener replyListener;
    /**
     * Total reply count, which may exceed the list size; it drives both the row count and the
     * "view all" label.
     */
    private int siez;

    /**
     * The context is later cast to Activity during binding, so it must be an Activity. The data
     * list must hold at least min(siez, 3) items, because rows are indexed up to that count.
     */
    public ReplyAdapter(Context context, int siez, List<Comment.DataBeanXX.DataBeanX.ReplyBean.DataBean> data) {
        this.siez = siez;
        this.data = data;
        this.context = context;
    }

    /**
     * 当RecyclerView需要一个新的ViewHolder时，该类调用此方法来获取它。
     * 此方法将创建一个ViewHolder并相应地初始化view的视图，但不会填充视图的内容 它将
     * 由{@link #onBindViewHolder(ViewHolder, int)}完成。
     */


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (data.size() != 0) {

            //取出回复数据
            Comment.DataBeanXX.DataBeanX.ReplyBean.DataBean reply= data.get(position);
            // Only the third row carries the "view all" link; with siez 10, row index 2 reads
            // "查看全部10条回复 >".
            if(siez>3){
                if(position==2){
                    holder.binding.more.setVisibility(View.VISIBLE);
                    holder.binding.more.setText("查看全部"+siez+"条回复 >");
                }
            }else {
                holder.binding.more.setVisibility(View.GONE);
            }

            holder.binding.time.setText(reply.getTime());
            // The avatar is requested through Glide only when ImageShow.isDestroy returns true for
            // this Activity; otherwise the image view keeps whatever it already showed.
            if (ImageShow.isDestroy((Activity) context)) {
                Glide.with(context).load(reply.getUser_info().getHead_img())
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.mipmap.icon_head)
                        .into(holder.binding.belongHead);
            }
            // An empty nickname falls back to the literal "KONG".
            holder.binding.belongName.setText(TextUtils.isEmpty(reply.getUser_info().getNickname())?"KONG":reply.getUser_info().getNickname());
            if(reply.getRelease_info()!=null){
                // When the replier's user id equals the release id, the reply-to label and name
                // are hidden; otherwise both are shown.
                if(reply.getUser_info().getUser_id()==reply.getRelease_info().getRelease_id()){
                    holder.binding.tv3.setVisibility(View.GONE);
                    holder.binding.replyName.setVisibility(View.GONE);
                }else {
                    holder.binding.tv3.setVisibility(View.VISIBLE);
                    holder.binding.replyName.setVisibility(View.VISIBLE);

                }
                holder.binding.replyName.setText(!TextUtils.isEmpty(reply.getRelease_info().getNickname())?reply.getRelease_info().getNickname():"KONG");
            }
            LogUtils.e(reply.getInfo());
            holder.binding.comment.setText(reply.getInfo());

            // Posting defers the count until the TextView has been laid out, since getLineCount is
            // not meaningful before layout. The full count is stored so expanding can restore it;
            // for example, an 8-line reply shows the toggle, and expanding allows all 8 lines.
            holder.binding.comment.post(() -> {
                //根据评论内容行数决定是否显示展开按钮
                reply.setMaxLines(holder.binding.comment.getLineCount());
                if (holder.binding.comment.getLineCount() > 5) {
                    holder.binding.checkZhankai.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.checkZhankai.setVisibility(View.GONE);
                }
            });
            holder.binding.checkZhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    reply.setCheckZK(isChecked);
                    // Checked means expanded to the stored line count; unchecked clamps the text
                    // back to five lines and relabels the toggle "全文".
                    if (isChecked) {
                        //选中
                        holder.binding.checkZhankai.setText("收起");
                        holder.binding.comment.setMaxLines(reply.getMaxLines());
                        holder.binding.comment.postInvalidate();
                    } else {
                        //未选中
                        holder.binding.comment.setMaxLines(5);
                        holder.binding.comment.postInvalidate();
                        holder.binding.checkZhankai.setText("全文");
                    }
                }
            });
            // The listener is attached before the saved flag is restored. If the flag differs from
            // the recycled button's state, the listener applies this reply's max lines and label.
            holder.binding.checkZhankai.setChecked(reply.isCheckZK());

            holder.binding.cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyListener!=null){
                        replyListener.onClick(reply);
                    }
                }
            });

        }
    }

    /**
     * Caps rows at three regardless of list size: siez 2 gives two rows, and siez 7 gives three.
     */
    @Override
    public int getItemCount() {
        if(siez>3){
            return 3;
        }
        return siez;
    }

    /**
     * Holds the item_reply view binding, created once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        private ItemReplyBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding = ItemReplyBinding.bind(itemView);
        }
    }

    private OnLiked onLiked;
    private OnUnLiked onUnLiked;

    public void setOnLiked(OnLiked onLiked) {
        this.onLiked = onLiked;
    }

    public void setOnUnLiked(OnUnLiked onUnLiked) {
        this.onUnLiked = onUnLiked;
    }

    public interface OnLiked {
        void liked(LikeButton likeButton, Comment.DataBeanXX.DataBeanX.ReplyBean.DataBean reply);
    }

    public interface OnUnLiked {
        void unLiked(LikeButton likeButton, Comment.DataBeanXX.DataBeanX.ReplyBean.DataBean reply);
    }

    /**
     * The listener receives the reply bean whenever that row's cl container is clicked.
     */
    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public interface ReplyListener {
        void onClick(Comment.DataBeanXX.DataBeanX.ReplyBean.DataBean reply);

    }
}
