/*
 * Binds the replies under a comment, plus one trailing footer row that shows the paging state set
 * through setLoadState. Each reply row shows the sender avatar and name, the recipient name, text
 * that collapses past five lines with a toggle, and the time. It also shows a delete button when
 * the reply's is_del flag is set. Delete asks for confirmation through a shared
 * ConfirmMessageDialog, requires login, calls myDelComments and, when a response body comes back,
 * calls IsDelCallBack. Row taps go to ReplyListener, and avatar taps open CircleUserFragment in
 * the host activity. The dialog needs the FragmentManager from setFragmentManager, and row taps
 * expect setReplyListener to have been called.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ComnentsReplyInfo;
import com.ralnevel.jianzhubaba.databinding.ItemCommentDetailsBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircleCommentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; it is null-checked before use.
     */
    private IsDelCallBack delCallBack;
    private Context context;
    /**
     * Replies shown above the footer; the item count is always one more than its size.
     */
    private List<ComnentsReplyInfo.DataBeanXX.ReplyBean.DataBeanX> data;
    /**
     * One intent serves every avatar tap; its "bundle" extra is replaced on each tap.
     */
    private final Intent intent;
    /**
     * A single dialog instance is reused for every delete; each tap sets its title, message and
     * callback again.
     */
    private final ConfirmMessageDialog confirmMessageDialog;
    private FragmentManager fragmentManager;
    private ReplyListener replyListener;


    public CircleCommentDetailsAdapter(List<ComnentsReplyInfo.DataBeanXX.ReplyBean.DataBeanX> data, Context context) {

        this.data = data;
        this.context = context;
        intent = new Intent(context, MyBaseFragmentActivity.class);
        confirmMessageDialog = new ConfirmMessageDialog();
    }


    /**
     * 底部上拉刷新
     */
    public final int LOADING = 0;//正在加载
    public final int LOADING_COMPLETE = 1;//加载完成
    public final int LOADING_END = 2;//加载到底
    /**
     * Starts at 2 (LOADING_END), so the footer reads "没有更多了" until setLoadState changes it.
     */
    private int loadState = 2;// 当前上拉状态

    //pull-up to load
    public void setLoadState(int loadState) {
        // The whole list is rebound, which redraws the footer with the new state.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;

        // viewType 0 is the LOADING value returned for the footer position by getItemViewType.
        if (viewType == LOADING) {
            v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            return new VHloading(v);
        }
        v = LayoutInflater.from(context).inflate(R.layout.item_comment_details, parent, false);
        return new VH(v);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            ComnentsReplyInfo.DataBeanXX.ReplyBean.DataBeanX reply = data.get(position);
            // Avatar loading is skipped when ImageShow.isDestroy reports the activity; the cast
            // expects the adapter's context to be an Activity.
            if (!ImageShow.isDestroy((Activity) context)) {
                Glide.with(context).load(reply.getFrom_user_info().getHead_img()).apply(RequestOptions.circleCropTransform())
                        .error(R.mipmap.icon_head).into(((VH) holder).binding.belongHead);
            }
            ((VH) holder).binding.belongName.setText(reply.getFrom_user_info().getNickname());
            ((VH) holder).binding.replyName.setText(reply.getTo_user_info().getNickname());
            // Only replies flagged is_del get a visible delete button.
            if (reply.isIs_del()) {
                ((VH) holder).binding.del.setVisibility(View.VISIBLE);
            } else {
                ((VH) holder).binding.del.setVisibility(View.GONE);
            }
            ((VH) holder).binding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmMessageDialog.setTitle("温馨提示");
                    confirmMessageDialog.setMessage("是否删除？");
                    confirmMessageDialog.show(fragmentManager, ConfirmMessageDialog.class.getName());
                    // The callback is attached right after show, before the user can confirm; only
                    // succeed is handled.
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            // Login is checked when the user confirms. Without login, a toast is
                            // shown and no request is sent.
                            if (PermissionsToDetect.getInstance().isLogin()) {
                                Call<StateData> clrcleLikeCall = MyAPP.getHttpNetaddress().myDelComments(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, reply.getId() + "");
                                clrcleLikeCall.enqueue(new Callback<StateData>() {
                                    @Override
                                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                                        // Only a response with a body triggers the callback, so
                                        // the owner can reload the list.
                                        if (response.body() != null) {
                                            if (delCallBack != null) {
                                                delCallBack.huiDiao();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<StateData> call, Throwable t) {

                                    }
                                });
                            } else {
                                MyToast.getInstance().hintMessage(context, "请先登录");
                            }
                        }
                    });

                }
            });

            ((VH) holder).binding.comment.setText(reply.getContent());
            ((VH) holder).binding.comment.post(() -> {
                // Posted so the line count is measured after layout. The full count is stored on
                // the reply so that expanding can restore that many lines.
                reply.setMaxLines(((VH) holder).binding.comment.getLineCount());
                // The toggle appears only above five lines; for example, 7 lines show it and 5
                // lines hide it.
                if (((VH) holder).binding.comment.getLineCount() > 5) {
                    ((VH) holder).binding.checkZhankai.setVisibility(View.VISIBLE);
                } else {
                    ((VH) holder).binding.checkZhankai.setVisibility(View.GONE);
                }
            });
            ((VH) holder).binding.checkZhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // This listener is attached before setChecked below, so restoring the saved state
                // on rebind runs through it and applies the matching line limit.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The expanded state is kept on the reply itself, so a recycled row shows it
                    // the same way when bound again.
                    reply.setCheckZK(isChecked);
                    // Checked expands to the stored line count and labels the toggle "收起";
                    // unchecked limits the text to 5 lines and labels it "全文".
                    if (isChecked) {
                        ((VH) holder).binding.checkZhankai.setText("收起");
                        ((VH) holder).binding.comment.setMaxLines(reply.getMaxLines());
                        ((VH) holder).binding.comment.postInvalidate();
                    } else {
                        ((VH) holder).binding.comment.setMaxLines(5);
                        ((VH) holder).binding.comment.postInvalidate();
                        ((VH) holder).binding.checkZhankai.setText("全文");
                    }
                }
            });

            ((VH) holder).binding.checkZhankai.setChecked(reply.isCheckZK());
            ((VH) holder).binding.time.setText(reply.getTimes());
            ((VH) holder).binding.cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not null-checked, so it expects setReplyListener to have been called.
                    replyListener.onClick(reply);
                }
            });
            ((VH) holder).binding.belongHead.setOnClickListener(v -> {
                // A fresh bundle is built per tap with type "1", the fragment class name and the
                // sender's id as userID.
                Bundle b1 = new Bundle();
                b1.putString("type", "1");
                b1.putString("fragment", CircleUserFragment.class.getName());
                b1.putString("userID", "" + reply.getFrom_user_info().getId());
                intent.putExtra("bundle", b1);
                context.startActivity(intent);
            });


        } else if (holder instanceof VHloading) {
            // Only the footer holder reaches here; each of the three states sets the text and
            // whether the progress bar shows.
            switch (loadState) {
                case LOADING: // 正在加载
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE: // 加载完成
                    ((VHloading) holder).tvTitle.setText("加载完成");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    break;
                case LOADING_END: // 加载到底
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {

        // The extra slot is the footer; with no replies only the footer is shown.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 0); for example, with 3 replies the count is 4 and
        // position 3 is the footer.
        if (position + 1 == getItemCount()) {
            return 0;
        }
        return 1;
    }

    class VH extends RecyclerView.ViewHolder {
        private ItemCommentDetailsBinding binding;


        public VH(@NonNull View itemView) {
            super(itemView);
            // Binds the inflated item_comment_details view, giving the row typed access to its
            // views.
            binding = ItemCommentDetailsBinding.bind(itemView);


        }

    }

    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(View itemView) {
            super(itemView);
            // Views of the recycler_loading footer layout, looked up by id.
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);

        }
    }

    public void setReplyListener(ReplyListener replyListener) {
        // Receives the reply of a tapped row.
        this.replyListener = replyListener;
    }

    public interface ReplyListener {

        void onClick(ComnentsReplyInfo.DataBeanXX.ReplyBean.DataBeanX reply);
    }

    public void setDelCallBack(IsDelCallBack delCallBack) {
        // Called after a delete request returns a body.
        this.delCallBack = delCallBack;
    }

    public interface IsDelCallBack {

        /**
         * Called with no arguments once a delete request returns a body.
         */
        void huiDiao();
    }

}
