/*
 * Shows a list of job-team entries followed by one extra footer row whose look follows the current
 * load state. Each entry row shows the entry's fields, and for an entry whose is_grounding flag is
 * false it also shows a delisted label and a relist button. Tapping that button shrinks it over
 * 300 ms, then sends a Retrofit request with the entry's id. A non-null response body grows the
 * button back, marks the entry as listed and refreshes the list; a null body or a network failure
 * goes through cuoWu, which restores the button and refreshes without changing the entry. Taps on
 * the head area are passed to the registered OnClickCallBack.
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
import com.ralnevel.jianzhubaba.databinding.ItemJobsQ3Binding;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ3;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobsQ3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Optional listener for head-area taps; when it is null, taps do nothing.
     */
    public OnClickCallBack onClickCallBack;
    private Context context;
    /**
     * Backing data for the entry rows only; the footer row has no item in this list.
     */
    private List<MimeJobsQ3.DataBeanX.DataBean> list;

    public JobsQ3Adapter(Context context, List<MimeJobsQ3.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * These constants are used both as load states in loadState and as view types: LOADING marks
     * the footer row and LOADING_COMPLETE marks an entry row.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    private int loadState = 2;// 1表示刷新完成 2表示全部加载完毕 加载从0开始

    /**
     * Refreshes every row so the footer is bound again with the new state.
     */
    public void setLoadState(int LoadState) {
        this.loadState = LoadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 entries the count is 4, so position 3 gives
        // 3 + 1 == 4 and returns the footer type, while positions 0 to 2 are entries. With an
        // empty list only the footer exists.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return LOADING_COMPLETE;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row.
        return list.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new JobsQ3Adapter.VHloading(v);
            case LOADING_COMPLETE:
                v = LayoutInflater.from(context).inflate(R.layout.item_jobs_q3, parent, false);
                return new VH(v);
            default:
                return new JobsQ3Adapter.VHloading(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder's widgets are set from loadState, not from any list item.
        if (holder instanceof JobsQ3Adapter.VHloading) {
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
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof JobsQ3Adapter.VH) {
            // Entry rows take positions 0 to size-1, so the position indexes the list directly.
            MimeJobsQ3.DataBeanX.DataBean dataBean = list.get(position);
            ((VH) holder).binding.title.setText(dataBean.getWork_type());
            ((VH) holder).binding.numberPeople.setText("班组人数：" + dataBean.getNum());
            ImageShow.showDefaultAvatar2(dataBean.getUser().getHead_img(), context, ((VH) holder).binding.img);
            ((VH) holder).binding.name.setText(dataBean.getMain() + "·负责人");
            ((VH) holder).binding.area.setText(dataBean.getAddress());
            ((VH) holder).binding.viewCount.setText("浏览" + dataBean.getView() + "次");
            ((VH) holder).binding.time.setText(dataBean.getTime());
            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                if (onClickCallBack != null) {
                    onClickCallBack.CallBack(dataBean, position, null, null);
                }
            });
            // A false flag shows the delisted layout: status label, relist button and progress
            // bar, with the view count and time hidden. A true flag shows the opposite set.
            if (!dataBean.isIs_grounding()) {
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.rl.setVisibility(View.VISIBLE);
                ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                ((VH) holder).binding.zhuantai.setVisibility(View.VISIBLE);
                ((VH) holder).binding.viewCount.setVisibility(View.GONE);
                ((VH) holder).binding.time.setVisibility(View.GONE);
                ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
            } else {
                ((VH) holder).binding.rl.setVisibility(View.GONE);
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.sangjia.setVisibility(View.GONE);
                ((VH) holder).binding.zhuantai.setVisibility(View.GONE);
                ((VH) holder).binding.viewCount.setVisibility(View.VISIBLE);
                ((VH) holder).binding.time.setVisibility(View.VISIBLE);
                ((VH) holder).binding.bar.setVisibility(View.GONE);
            }

            ((VH) holder).binding.sangjia.setText("上架");
            ((VH) holder).binding.sangjia.setOnClickListener(view -> {
                // Keeps the button's width from before the shrink so both the success path and
                // cuoWu can animate it back. For example, a button 200 wide and 48 high shrinks
                // from 200 to 48 and later grows from its current width back to 200.
                int a = ((VH) holder).binding.sangjia.getWidth();
                ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width", ((VH) holder).binding.sangjia.getWidth(), ((VH) holder).binding.sangjia.getHeight())
                        .setDuration(300);
                mObjectAnimator.start();
                // Each frame also writes the animated value into the layout params width, so the
                // button's layout follows the animation.
                mObjectAnimator.addUpdateListener(animation -> {
                    int curValue = (int) animation.getAnimatedValue();
                    ((VH) holder).binding.sangjia.getLayoutParams().width = curValue;
                });
                mObjectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        ((VH) holder).binding.sangjia.setText("");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ((VH) holder).binding.sangjia.setVisibility(View.GONE);

                        // The request is sent only after the shrink ends. The button is hidden
                        // while the request runs, and the progress bar set visible by the delisted
                        // layout is still shown. The two fixed string arguments are passed
                        // unchanged, followed by the entry id as text.
                        Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "4", "1", dataBean.getId() + "");

                        call.enqueue(new Callback<StateData>() {
                            @Override
                            public void onResponse(Call<StateData> call, Response<StateData> response) {

                                // A non-null body counts as success here; the body's contents are
                                // not read.
                                if (response.body() != null) {
                                    ((VH) holder).binding.sangjia.setText("完成");
                                    ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                                    ((VH) holder).binding.bar.setVisibility(View.GONE);
                                    // Grows the button from its shrunk width back to the saved
                                    // width a.
                                    ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width", ((VH) holder).binding.sangjia.getWidth(), a)
                                            .setDuration(300);
                                    mObjectAnimator.start();
                                    mObjectAnimator.addUpdateListener(animation -> {
                                        int curValue = (int) animation.getAnimatedValue();
                                        ((VH) holder).binding.sangjia.getLayoutParams().width = curValue;
                                    });
                                    mObjectAnimator.addListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
                                            // Marks the entry as listed before refreshing, so the
                                            // rebind shows the listed layout with the button and
                                            // bar hidden.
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
                                    // A null body is handled the same way as a network failure.
                                    cuoWu(((VH) holder).binding.sangjia,  ((VH) holder).binding.bar,a);
                                }

                            }

                            @Override
                            public void onFailure(Call<StateData> call, Throwable t) {
                                cuoWu(((VH) holder).binding.sangjia,  ((VH) holder).binding.bar,a);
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
            });


        }
    }

    public void cuoWu(Button sangjia, ContentLoadingProgressBar bar, int a) {
        sangjia.setText("失败");
        sangjia.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(sangjia, "width", sangjia.getWidth(), a)
                .setDuration(300);
        mObjectAnimator.start();
        mObjectAnimator.addUpdateListener(animation -> {
            int curValue = (int) animation.getAnimatedValue();
            sangjia.getLayoutParams().width = curValue;
        });
        // The bar is shown again and the list is redrawn only after the width animation has
        // finished.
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
     * Entry row holder; it binds the item_jobs_q3 views once, so onBindViewHolder reads them
     * through the binding.
     */
    class VH extends RecyclerView.ViewHolder {
        ItemJobsQ3Binding binding;
        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemJobsQ3Binding.bind(itemView);

        }
    }



    /**
     * Looks up the footer's container, title and progress bar once, so onBindViewHolder can switch
     * their visibility for each load state.
     */
    class VHloading extends RecyclerView.ViewHolder {//底部刷新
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
     * Called on a head-area tap with the entry and its bound position; the adapter always passes
     * null for the last two arguments.
     */
    public interface OnClickCallBack {
        void CallBack(MimeJobsQ3.DataBeanX.DataBean grouping, int position, String gon, String hong);
    }

    /**
     * Replaces any listener set before; passing null turns off head-tap handling.
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }


}
