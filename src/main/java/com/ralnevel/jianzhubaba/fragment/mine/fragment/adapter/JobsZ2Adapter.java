/*
 * Shows the user's recruitment posts followed by one footer row, whose text follows a load state
 * set from outside. Each post row fills a view binding from a MimeJobsZ2 DataBean. When the post
 * is not grounded, the row shows an off-shelf panel with a 上架 button. Pressing that button shrinks
 * it, sends myResumetype through MyAPP's HTTP service for the post's id, then widens it again
 * showing 完成 or 失败. On success the bean is marked grounded and every row is rebound; a head click
 * goes to the registered OnClickCallBack.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemJobsZ2Binding;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsZ2;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//招
public class JobsZ2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three values serve twice: as footer load states for setLoadState, and LOADING and
     * LOADING_COMPLETE also as view types, 0 for the footer and 1 for a post row. Being final with
     * constant initializers, they can be switch labels.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;

    /**
     * Held by reference, not copied, so the caller's list must be non-null, and changes to it
     * appear only after a notify call.
     */
    private List<MimeJobsZ2.DataBeanX.DataBean> list;

    //设置默认状态
    private int loadState = 2;

    private Context context;

    public JobsZ2Adapter(Context context, List<MimeJobsZ2.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores one of LOADING, LOADING_COMPLETE or LOADING_END and rebinds every row, so the footer
     * redraws in the new state. Any other value matches no switch case and leaves the footer views
     * as they were.
     */
    public void setLoadState(int loadState) {
        this.loadState =  loadState;
        notifyDataSetChanged();
    }
    //根据position来设置类型
    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With three posts getItemCount is 4, so position 3 gives
        // count 4 and returns LOADING, while positions 0 to 2 return LOADING_COMPLETE.
        int count = position + 1;
        if (count == getItemCount()) {
            return LOADING;
        }
        return LOADING_COMPLETE;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still yields one row.
        return list.size()+1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Footer rows inflate recycler_loading and are wrapped in VHloading; post rows inflate
        // item_jobs_z2 and are wrapped in VH.
        switch (viewType) {
            case LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            case LOADING_COMPLETE:
                v = LayoutInflater.from(context).inflate(R.layout.item_jobs_z2, parent, false);
                return new VH(v);
        }
        return new VHloading(v);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //底部加载
        if (holder instanceof VHloading) {
            // The footer follows loadState: LOADING shows the loading text with the bar,
            // LOADING_COMPLETE hides all three views, and LOADING_END shows 没有更多了 with the bar
            // hidden.
            switch (loadState) {
                case LOADING: //正在加载中
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE: //以加载完毕
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END: //加载结束
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        }else if(holder instanceof VH){
            // Position maps straight into list because the footer is always the last position.
            MimeJobsZ2.DataBeanX.DataBean datum = list.get(position);
            ((VH) holder).binding.title.setText("招聘："+datum.getWork_type());
            ((VH) holder).binding.numberPeople.setText("招聘人数："+datum.getNum());
            // Each bean needs a non-null user, since its head image is read without a check.
            ImageShow.showDefaultAvatar2(datum.getUser().getHead_img(),context,((VH) holder).binding.img);
            ((VH) holder).binding.name.setText(datum.getName()+"·招聘");
            ((VH) holder).binding.area.setText(datum.getAddress());
            ((VH) holder).binding.viewCount.setText("浏览"+datum.getView()+"次");
            ((VH) holder).binding.time.setText(datum.getTime());

            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                // Forwards the bean and its position with both string parameters null; with no
                // callback set the click does nothing.
                if (onClickCallBack != null){
                    onClickCallBack.CallBack(datum,position,null,null);
                }
            });
            // An ungrounded post shows the off-shelf label, the rl panel, the 上架 button and the
            // bar, and hides view count and time; a grounded one shows the reverse. Both branches
            // set every one of these views, so a recycled row never keeps the other state.
            if (!datum.isIs_grounding()){
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.rl.setVisibility(View.VISIBLE);
                ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);

                ((VH) holder).binding.zhuantai.setVisibility(View.VISIBLE);
                ((VH) holder).binding.viewCount.setVisibility(View.GONE);
                ((VH) holder).binding.time.setVisibility(View.GONE);
                ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
            }else {
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.rl.setVisibility(View.GONE);
                ((VH) holder).binding.sangjia.setVisibility(View.GONE);

                ((VH) holder).binding.zhuantai.setVisibility(View.GONE);
                ((VH) holder).binding.viewCount.setVisibility(View.VISIBLE);
                ((VH) holder).binding.time.setVisibility(View.VISIBLE);
                ((VH) holder).binding.bar.setVisibility(View.GONE);
            }
            ((VH) holder).binding.sangjia.setText("上架");
            ((VH) holder).binding.sangjia.setOnClickListener(v -> {
                // w keeps the button's full width so the success and failure paths can animate
                // back to it. This first animation narrows the button from its width to its height
                // over 300 ms, and the update listener also writes each value into the layout
                // params width.
                int w = ((VH) holder).binding.sangjia.getWidth();
                ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width", ((VH) holder).binding.sangjia.getWidth(),((VH) holder).binding.sangjia.getHeight()).setDuration(300);
                mObjectAnimator.start();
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
                        // With the button hidden, the request goes out for this bean's id; enqueue
                        // runs it asynchronously and the callbacks below handle the outcome.
                        Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,"4", "1",  datum.getId() + "");
                        call.enqueue(new Callback<StateData>() {
                            @Override
                            public void onResponse(Call<StateData> call, Response<StateData> response) {
                                // Any non-null body counts as success, whatever its contents: the
                                // button returns showing 完成, the bar is hidden, and the button
                                // widens back to w.
                                if (null != response.body()) {

                                    ((VH) holder).binding.sangjia.setText("完成");
                                    ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                                    ((VH) holder).binding.bar.setVisibility(View.GONE);
                                    ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width", ((VH) holder).binding.sangjia.getWidth(),w).setDuration(300);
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
                                            // Marking the bean grounded and then rebinding
                                            // switches the row to the grounded layout, which hides
                                            // the button, the panel and the bar.
                                            datum.setIs_grounding(true);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    });

                                }else {
                                    // A null body takes the same path as a network failure.
                                    cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar,w);
                                }
                            }

                            @Override
                            public void onFailure(Call<StateData> call, Throwable t) {
                                cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar,w);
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

    /**
     * Shared failure path: shows 失败 and hides the bar while the button widens from its current
     * width back to w, then shows the bar and rebinds. The bean is unchanged, so the rebind
     * restores the off-shelf layout and resets the button text to 上架.
     */
    public void cuoWu(Button sangjia,ContentLoadingProgressBar bar, int w){
        sangjia.setText("失败");
        sangjia.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(sangjia, "width", sangjia.getWidth(),w).setDuration(300);
        mObjectAnimator.start();
        mObjectAnimator.addUpdateListener(animation -> {
            int curValue = (int) animation.getAnimatedValue();
            sangjia.getLayoutParams().width = curValue;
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
     * Footer holder; its three views are looked up once by id and reused on every bind.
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
     * Post row holder wrapping the generated view binding for item_jobs_z2.
     */
    class VH extends RecyclerView.ViewHolder {
        ItemJobsZ2Binding binding;

        public VH(View itemView) {
            super(itemView);
            binding= ItemJobsZ2Binding.bind(itemView);
        }
    }

    /**
     * Null until setOnClickCallBack is called; the head click checks for null before use.
     */
    public OnClickCallBack onClickCallBack;


    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Receives head clicks on a post row; the only call in this adapter passes null for s and
     * date.
     */
    public interface OnClickCallBack {
        void CallBack(MimeJobsZ2.DataBeanX.DataBean datum, int position, String s, String date);
    }
}
