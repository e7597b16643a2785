/*
 * Lists the user's job postings with a trailing paging footer, and lets a posting that is off sale
 * be put back on sale from its row. onBindViewHolder shows or hides the re-list button, status
 * label and counters according to is_grounding. A tap on the button shrinks it to a square and
 * sends a myResumetype request through MyAPP's Retrofit service. On success the button widens back
 * with a done label and the posting is marked listed; otherwise cuoWu widens it back with a
 * failure label. Both endings finish with notifyDataSetChanged, which rebinds rows to their
 * current state.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemJobsQ2Binding;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ2;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobsQ2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Footer state; it starts at LOADING_END, so the no-more text shows until setLoadState is
     * called.
     */
    private int loadState = LOADING_END;

    private Context context;
    private List<MimeJobsQ2.DataBeanX.DataBean> list;

    public JobsQ2Adapter(Context context, List<MimeJobsQ2.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Rebinds all rows so the footer, always last, reflects the new state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 postings getItemCount is 5. Position 4 returns LOADING for the footer, and
        // positions 0 to 3 return 1, which inflates item_jobs_q2.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // 返回数据Item数+1的长度，+1为了让最后一个Item显示 上拉加载
        return list.size() + 1;

    }


    /**
     * Inflates the footer layout for type 0 and the posting layout for type 1; VH wraps the latter
     * in its view binding.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            case LOADING_COMPLETE:
                v = LayoutInflater.from(context).inflate(R.layout.item_jobs_q2,
                        parent, false);
                return new VH(v);
            case LOADING_END:
            default:
                v = null;
                return new VHloading(v);

        }
    }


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


    class VH extends RecyclerView.ViewHolder {
        ItemJobsQ2Binding binding;

        public VH(View itemView) {
            super(itemView);
            binding = ItemJobsQ2Binding.bind(itemView);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer and posting rows are told apart by holder class.
        if (holder instanceof VHloading) {
            switch (loadState) {
                case LOADING: // 正在加载
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;

                case LOADING_COMPLETE: // 加载完成
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;

                case LOADING_END: // 数据加载结束
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof VH) {
            // Postings fill positions 0 to list.size()-1, and getUser() must be non-null for the
            // avatar and name.
            final MimeJobsQ2.DataBeanX.DataBean dataBean = list.get(position);
            ((VH) holder).binding.title.setText(dataBean.getWork_type());
            ImageShow.showImgKongque(dataBean.getUser().getHead_img(), context, ((VH) holder).binding.img);
            ((VH) holder).binding.name.setText(dataBean.getUser().getNickname());
            ((VH) holder).binding.area.setText(dataBean.getAddress());
            ((VH) holder).binding.viewCount.setText("浏览" + dataBean.getView() + "次");
            ((VH) holder).binding.time.setText(dataBean.getTime());
//            点击查看用户详情
            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                // Hands the posting and its bind-time position to the caller's listener; the two
                // Strings are always null here.
                if (onClickCallBack != null) {
                    onClickCallBack.CallBack(dataBean, position, null, null);
                }

            });

            // When is_grounding is false the posting is off sale: the status label, rl, the
            // re-list button and bar show, while the view count and time hide. True reverses every
            // one of these, so a recycled row ends in one consistent layout either way.
            if (!dataBean.isIs_grounding()) {
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.rl.setVisibility(View.VISIBLE);

                ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                ((VH) holder).binding.zhuantai.setVisibility(View.VISIBLE);
                ((VH) holder).binding.viewCount.setVisibility(View.GONE);
                ((VH) holder).binding.time.setVisibility(View.GONE);
                ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
            } else {
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.rl.setVisibility(View.GONE);
                ((VH) holder).binding.sangjia.setVisibility(View.GONE);
                ((VH) holder).binding.zhuantai.setVisibility(View.GONE);
                ((VH) holder).binding.viewCount.setVisibility(View.VISIBLE);
                ((VH) holder).binding.time.setVisibility(View.VISIBLE);
                ((VH) holder).binding.bar.setVisibility(View.GONE);
            }

            ((VH) holder).binding.sangjia.setText("上架");
            ((VH) holder).binding.sangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's starting width is kept in a, so each ending can animate back to
                    // it.
                    int a = ((VH) holder).binding.sangjia.getWidth();

                    // Animates the width from the current width down to the height, turning the
                    // button into a square over 300 ms; the update listener also writes each value
                    // into the layout params.
                    ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width", ((VH) holder).binding.sangjia.getWidth(), ((VH) holder).binding.sangjia.getHeight()).setDuration(300);
                    mObjectAnimator.start();
                    mObjectAnimator.addUpdateListener(animation -> {
                        int curValue = (Integer) animation.getAnimatedValue();
                        ((VH) holder).binding.sangjia.getLayoutParams().width = curValue;
                    });
                    // The label is cleared as the shrink starts, and the request is sent only once
                    // the shrink ends.
                    mObjectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            ((VH) holder).binding.sangjia.setText("");
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ((VH) holder).binding.sangjia.setVisibility(View.GONE);
                            // Sends the change for this posting's id along with the auth header
                            // values held on MyAPP; "4" and "1" are passed as given. enqueue runs
                            // the call asynchronously, and on Android Retrofit delivers the result
                            // on the main thread, so the views can be touched directly.
                            Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,"4", "1",dataBean.getId() + "");
                            call.enqueue(new Callback<StateData>() {
                                @Override
                                public void onResponse(Call<StateData> call, Response<StateData> response) {
                                    // Any non-null body counts as success; its content is not
                                    // checked. A null body, as Retrofit gives for error status
                                    // codes, goes to cuoWu.
                                    if (response.body() != null) {

                                        ((VH) holder).binding.sangjia.setText("完成");
                                        ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                                        ((VH) holder).binding.bar.setVisibility(View.GONE);
                                        // Widens the button from its current width back to a while
                                        // the done label shows.
                                        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width",((VH) holder).binding.sangjia.getWidth(), a).setDuration(300);
                                        mObjectAnimator.start();
                                        mObjectAnimator.addUpdateListener(updatedAnimation -> {
                                            int curValue = (Integer) updatedAnimation.getAnimatedValue();
                                            ((VH) holder).binding.sangjia.getLayoutParams().width = curValue;
                                        });
                                        mObjectAnimator.addListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {

                                                ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
                                                // Marking the posting listed before
                                                // notifyDataSetChanged makes the rebind take the
                                                // is_grounding true branch, which hides the button
                                                // and shows the counters.
                                                dataBean.setIs_grounding(true);
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animation) {

                                            }
                                        });

                                    } else {
                                        // A null body restores the button with the failure label.
                                        cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar, a);
                                    }
                                }

                                @Override
                                public void onFailure(Call<StateData> call, Throwable t) {
                                    // A network or conversion failure takes the same path as a
                                    // null body.
                                    cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar, a);
                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the failure label, hides bar and widens button from its current width back to a over
     * 300 ms. At the end bar is shown again and all rows are rebound. Since is_grounding stays
     * false, the rebind shows the re-list button again and resets its label to the re-list text.
     */
    public void cuoWu(Button button, ContentLoadingProgressBar bar, int a) {
        button.setText("失败");
        button.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(button, "width", button.getWidth(), a).setDuration(300);
        mObjectAnimator.start();
        mObjectAnimator.addUpdateListener(animation -> {
            int curValue = (Integer) animation.getAnimatedValue();
            button.getLayoutParams().width = curValue;
        });
        mObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                bar.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Caller-supplied listener for avatar taps; null means taps do nothing.
     */
    public OnClickCallBack onClickCallBack;


    /**
     * Called with the tapped posting and its position.
     */
    public interface OnClickCallBack {

        void CallBack(MimeJobsQ2.DataBeanX.DataBean list, int position, String S1, String S2);
    }


    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.onClickCallBack = callBack;
    }
}
