/*
 * Binds top-level comments into item_comment rows through view binding. Each row shows a
 * circle-cropped avatar, the nickname, a marker when the author's id equals uid, the text with a
 * fold/expand toggle past five lines, the time, the like state and count, and a nested reply list.
 * Taps are forwarded rather than handled. The like area goes to IsLikeCallBack with the item, its
 * current like flag and the row binding. The row body and any reply go to CallBack with the
 * comment. Line count and expand state are stored on the data beans, so they survive view
 * recycling.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.util.List;

import retrofit2.Call;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Comment.DataBeanXX.DataBeanX> dataBeanXList;

    private Context context;
    private Bundle bundle;
    private CallBack callBack;
    private IsLikeCallBack likeCallBack;
    private ReplyAdapter replyAdapter;

    /**
     * Author id that turns on the marker in a row. It stays 0 until setUid is called, so setUid
     * should run before rows are bound.
     */
    private int uid;

    private Call<GiveLike> giveLikeCall;

    public CommentAdapter(Context context, List<Comment.DataBeanXX.DataBeanX> dataBeanXList) {

        this.context = context;
        this.dataBeanXList = dataBeanXList;
        bundle = new Bundle();
    }


    public void setUid(int uid) {
        this.uid = uid;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);

        // Every row is a VH; the adapter reports only one view type.
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VH) {

            Comment.DataBeanXX.DataBeanX dataBeanX = dataBeanXList.get(position);

            ((VH) holder).binding.del.setVisibility(View.GONE);

            // context is cast to Activity, so the adapter must be built with an Activity context.
            // The image load is skipped when ImageShow.isDestroy reports that activity as gone.
            if (!ImageShow.isDestroy((Activity) context)) {
                Glide.with(context)
                        .load(dataBeanX.getUser_info().getHead_img())
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.mipmap.icon_head)
                        .into(((VH) holder).binding.belongHead);
            }

            ((VH) holder).binding.belongName.setText(dataBeanX.getUser_info().getNickname().equals("") ? "kong" + position : dataBeanX.getUser_info().getNickname());

            // Both branches set the marker's visibility, so a recycled row does not keep the
            // previous author's marker.
            if (dataBeanX.getUser_info().getUser_id() == uid) {
                ((VH) holder).binding.salutation.setVisibility(View.VISIBLE);
            } else {
                ((VH) holder).binding.salutation.setVisibility(View.GONE);
            }

            ((VH) holder).binding.comment.setText(dataBeanX.getInfo());


            // 文本排版完成后才能拿到行数，超过 5 行时显示“全文”开关
            ((VH) holder).binding.comment.post(() -> {
                // The full line count is stored on the bean before the line limit is applied. The
                // expand branch below passes it to setMaxLines to show every line again.
                dataBeanX.setMaxLines(((VH) holder).binding.comment.getLineCount());
                if (((VH) holder).binding.comment.getLineCount() > 5) {
                    ((VH) holder).binding.checkZhankai.setVisibility(View.VISIBLE);
                } else {
                    ((VH) holder).binding.checkZhankai.setVisibility(View.GONE);
                }
            });

            ((VH) holder).binding.checkZhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // This listener is attached before setChecked restores the saved state further
                // down. A bean saved as expanded therefore rebinds with its full line count and
                // the "收起" label, not just a checked box.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Saving the checked state on the bean lets a rebind restore it through the
                    // setChecked call below.
                    dataBeanX.setCheckZK(isChecked);

                    if (isChecked) {
                        ((VH) holder).binding.checkZhankai.setText("收起");
                        ((VH) holder).binding.comment.setMaxLines(dataBeanX.getMaxLines());
                        ((VH) holder).binding.comment.postInvalidate();
                    } else {
                        ((VH) holder).binding.comment.setMaxLines(5);
                        ((VH) holder).binding.comment.postInvalidate();
                        ((VH) holder).binding.checkZhankai.setText("全文");
                    }
                }
            });

            ((VH) holder).binding.checkZhankai.setChecked(dataBeanX.isCheckZK());

            ((VH) holder).binding.time.setText(dataBeanX.getTime());

            ((VH) holder).binding.like.setChecked(dataBeanX.isUserlikes());

            ((VH) holder).binding.likeShu.setText("" + dataBeanX.getCounts());

            ((VH) holder).binding.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter changes neither the like check nor the count itself. The
                    // callback gets the row binding so it can update both, and the pre-click like
                    // flag so it can tell whether to like or unlike.
                    if (likeCallBack != null) {
                        LogUtils.e("--------------");
                        likeCallBack.huiDiao(dataBeanX, dataBeanX.isUserlikes(), ((VH) holder).binding);
                    }
                }
            });


            // The nested list appears only when the reply count is non-zero. A new ReplyAdapter is
            // built on each such bind, and the replyAdapter field ends up referring to the one for
            // the most recently bound row.
            if (dataBeanX.getReply().getCounts() != 0) {
                ((VH) holder).binding.reply.setVisibility(View.VISIBLE);
                ((VH) holder).binding.replyXian.setVisibility(View.VISIBLE);
                replyAdapter = new ReplyAdapter(context, dataBeanX.getReply().getCounts(), dataBeanX.getReply().getData());
                replyAdapter.setReplyListener(new ReplyAdapter.ReplyListener() {
                    @Override
                    public void onClick(Comment.DataBeanXX.DataBeanX.ReplyBean.DataBean reply) {
                        // A tap on any reply reports the parent comment, not the tapped reply.
                        callBack.huiDiao(dataBeanX);
                    }
                });
                ((VH) holder).binding.reply.setLayoutManager(new LinearLayoutManager(context));
                ((VH) holder).binding.reply.setAdapter(replyAdapter);
            } else {
                ((VH) holder).binding.replyXian.setVisibility(View.GONE);
                ((VH) holder).binding.reply.setVisibility(View.GONE);
            }

            ((VH) holder).binding.gen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the reply listener above, this path tolerates a missing CallBack.
                    if (callBack != null) {
                        callBack.huiDiao(dataBeanX);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return dataBeanXList.size();
    }


    class VH extends RecyclerView.ViewHolder {

        public ItemCommentBinding binding;


        public VH(@NonNull View itemView) {
            super(itemView);

            binding = ItemCommentBinding.bind(itemView);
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
     * 这是点击回调
     */
    public interface CallBack {
        void huiDiao(Comment.DataBeanXX.DataBeanX reply);
    }

    /**
     * 点击回调
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * 这是点赞回调
     */
    public interface IsLikeCallBack {
        void huiDiao(Comment.DataBeanXX.DataBeanX dataBeanX, boolean isUserlikes, ItemCommentBinding itemCommentBinding);
    }

    /**
     * 点赞回调
     */
    public void setLikeCallBack(IsLikeCallBack likeCallBack) {
        this.likeCallBack = likeCallBack;
    }


    /**
     * 将dp转化为 px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;

        // Rounds half away from zero symmetrically. At density 2.0, 3.3dp gives 6.6 + 0.5 = 7.1,
        // so 7. -3.3dp gives -(6.6 + 0.5), truncated to -7.
        return dpValue < 0 ? -(int) (-dpValue * scale + 0.5f) : (int) (dpValue * scale + 0.5f);
    }
}
