/*
 * Backs a RecyclerView of the user's job postings, with one extra footer row that shows the paging
 * state, and lets an unlisted posting be relisted in place. Each ordinary row binds fields of a
 * MimeJobsZ1 DataBean, while the footer's look comes from loadState, which callers change through
 * setLoadState. Tapping a row's card passes the bean and its position to the registered
 * OnClickCallBack. Tapping the 上架 button shrinks it, sends a request through MyAPP's HTTP service,
 * then grows it back showing 完成 or 失败. On success the bean is marked listed and the list rebinds;
 * on failure cuoWu does the same restore with the bean unchanged.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemJobsZ1Binding;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsZ1;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobsZ1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MimeJobsZ1.DataBeanX.DataBean> list;
    /**
     * These constants serve both as footer load states and, for LOADING and LOADING_COMPLETE, as
     * the view types returned by getItemViewType.
     */
    public final int LOADING = 0;//加载中
    public final int LOADING_COMPLETE = 1;//加载完成
    public final int LOADING_END = 2;//加载到底了
    /**
     * Starts at LOADING_END, so the footer reads 没有更多了 until setLoadState is called.
     */
    private int loadState = 2;// 上拉加载的状态

    public JobsZ1Adapter(Context context, List<MimeJobsZ1.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * notifyDataSetChanged rebinds every row, not only the footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * The last position is always the footer. With 3 beans getItemCount is 4, so position 3
     * returns LOADING and positions 0–2 return LOADING_COMPLETE. An empty list yields only the
     * footer, at position 0.
     */
    @Override
    public int getItemViewType(int position) {
        //判断最后一项时  预加载
        if (position + 1 == getItemCount()) {
            //加载图标
            // 最后一项开始 上拉加载
            return LOADING;
        } else {
            //一般显示布局
            return LOADING_COMPLETE;
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so list indexes equal adapter positions for every row
        // before it.
        return list.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // viewType is the value from getItemViewType, so LOADING here selects the footer layout
        // rather than meaning a loading state.
        switch (viewType) {
            case LOADING:
                //加载图标
                view = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(view);
            case LOADING_COMPLETE:
                //一般显示布局
                view = LayoutInflater.from(context).inflate(R.layout.item_jobs_z1, parent, false);
                return new VH(view);
            default:
                return new VHloading(view);

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHloading) {
            // LOADING shows the text, spinner and container. LOADING_COMPLETE hides all three.
            // LOADING_END shows the text and container but hides the spinner.
            switch (loadState) {
                case LOADING:
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE://加载完成
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END:    //没有更多..
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;

            }

        } else if (holder instanceof VH) {
            // position is always below list.size() here, because only the last position gets a
            // VHloading.
            MimeJobsZ1.DataBeanX.DataBean dataBean = list.get(position);
            ((VH) holder).binding.title.setText(dataBean.getRecruitments_job());
            ((VH) holder).binding.name.setText(dataBean.getCompany_name());
            ((VH) holder).binding.area.setText(dataBean.getAddress());
            ((VH) holder).binding.money.setText(dataBean.getSalary_category());
            ((VH) holder).binding.viewCount.setText("浏览" + dataBean.getView() + "次");
            ((VH) holder).binding.time.setText(dataBean.getTime());

            //详情
            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                // The position is the one captured at bind time; tag and data are always null from
                // this caller.
                if (onClickCallBack != null) {
                    onClickCallBack.CallBack(dataBean, position, null, null);
                }
            });
            // Unlisted beans show the 上架 button, the status label and bar, and hide the view count
            // and time; listed beans get the reverse. Both branches set every one of these views
            // because holders are reused across beans.
            if (!dataBean.isIs_grounding()) {
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                ((VH) holder).binding.zhuantai.setVisibility(View.VISIBLE);
                ((VH) holder).binding.viewCount.setVisibility(View.GONE);
                ((VH) holder).binding.time.setVisibility(View.GONE);
                ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
            } else {
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.sangjia.setVisibility(View.GONE);
                ((VH) holder).binding.zhuantai.setVisibility(View.GONE);
                ((VH) holder).binding.viewCount.setVisibility(View.VISIBLE);
                ((VH) holder).binding.time.setVisibility(View.VISIBLE);
                ((VH) holder).binding.bar.setVisibility(View.GONE);
            }

            ((VH) holder).binding.sangjia.setText("上架");
            //缩放按钮
            ((VH) holder).binding.sangjia.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View view) {


                    //缩放动画开始
                    int originalWidth = ((VH) holder).binding.sangjia.getWidth();

                    // originalWidth is read first so both restore paths can grow the button back
                    // to it. The button's width animates to its own height, e.g. 240 px wide by 48
                    // px high goes 240→48 over 300 ms, leaving a square.
                    ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width",
                            ((VH) holder).binding.sangjia.getWidth(), ((VH) holder).binding.sangjia.getHeight()).setDuration(300);
                    mObjectAnimator.start();
                    // ObjectAnimator drives the "width" property through Button.setWidth; this
                    // listener also copies each value into the layout params width so the measured
                    // width keeps in step.
                    mObjectAnimator.addUpdateListener(animation -> {
                        int curValue = (int) animation.getAnimatedValue();
                        ((VH) holder).binding.sangjia.getLayoutParams().width = curValue;
                    });

                    // The text is cleared at start so it does not crowd the shrinking button. Only
                    // at the end is the button hidden and the request sent, so it cannot be tapped
                    // again until a callback shows it.
                    mObjectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            ((VH) holder).binding.sangjia.setText("");
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            //缩放动画执行完毕
                            ((VH) holder).binding.sangjia.setVisibility(View.GONE);

                            //请求接口
                            Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization,
                                    MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                                    "2", "1", dataBean.getId() + "");

                            // Retrofit on Android delivers onResponse and onFailure on the main
                            // thread, which is why these callbacks touch views directly.
                            call.enqueue(new Callback<StateData>() {
                                @Override
                                public void onResponse(Call<StateData> call, Response<StateData>
                                        response) {
                                    //请求成功
                                    StateData body = response.body();
                                    // A response without a body, as Retrofit gives for a
                                    // non-success status, is handled like a network failure and
                                    // sent to cuoWu.
                                    if (body != null) {
                                        //修改UI
                                        ((VH) holder).binding.sangjia.setText("完成");
                                        ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                                        ((VH) holder).binding.bar.setVisibility(View.GONE);
                                        // Shows 完成, hides bar and grows the button from its
                                        // collapsed width back to originalWidth, e.g. 48→240 px.
                                        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width",
                                                ((VH) holder).binding.sangjia.getWidth(), originalWidth).setDuration(300);
                                        mObjectAnimator.start();
                                        mObjectAnimator.addUpdateListener(animation -> {
                                            int curValue = (int) animation.getAnimatedValue();
                                            ((VH) holder).binding.sangjia.getLayoutParams().width = curValue;
                                        });

                                        mObjectAnimator.addListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animator) {
                                            }

                                            // Marks the bean listed and rebinds. The rebind sees
                                            // is_grounding true, so it hides the button, label and
                                            // bar and shows the view count and time.
                                            @Override
                                            public void onAnimationEnd(Animator animator) {
                                                //缩放动画执行完毕
                                                ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
                                                //数据修改
                                                dataBean.setIs_grounding(true);
                                                //刷新页面
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animator) {

                                            }
                                        });
                                    } else {
                                        cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar, dataBean,
                                                originalWidth);
                                    }
                                }

                                @Override
                                public void onFailure(Call<StateData> call, Throwable t) {
                                    cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar, dataBean, originalWidth);
                                }
                            });

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                }
            });


        }
    }

    /**
     * Shared restore for a missing body or a failed call: shows 失败, hides bar, and grows the
     * button back to originalWidth over 300 ms, then rebinds. The bean's listing flag is left as
     * it was, so the rebind resets the button to 上架 and the row can be tried again.
     */
    public void cuoWu(Button sangjia, ContentLoadingProgressBar bar, MimeJobsZ1.DataBeanX.DataBean dataBean, int originalWidth) {
        //请求失败
        sangjia.setText("失败");
        sangjia.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(sangjia, "width",
                sangjia.getWidth(), originalWidth).setDuration(300);
        mObjectAnimator.start();
        // Same as the shrink step: the layout params width follows each animated value.
        mObjectAnimator.addUpdateListener(animation -> {
            int curValue = (int) animation.getAnimatedValue();
            sangjia.getLayoutParams().width = curValue;
        });

        mObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //缩放动画执行完毕
                bar.setVisibility(View.VISIBLE);
                //刷新页面
                notifyDataSetChanged();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Holder for posting rows. The binding is created once from the inflated view, so each bind
     * reuses it instead of looking views up again.
     */
    class VH extends RecyclerView.ViewHolder {

        ItemJobsZ1Binding binding;

        public VH(@NonNull View view) {
            super(view);
            binding = ItemJobsZ1Binding.bind(view);

        }
    }

    /**
     * Holder for the footer; its three views are looked up by id from the recycler_loading layout.
     */
    class VHloading extends RecyclerView.ViewHolder {

        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;


        public VHloading(@NonNull View view) {
            super(view);
            rvLoading = view.findViewById(R.id.rv_loading);
            tvTitle = view.findViewById(R.id.tv_title);
            pbar = view.findViewById(R.id.pbar);

        }
    }

    /**
     * Public, and it may stay null; the card listener checks for null before calling it.
     */
    public OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Receives the tapped bean and its bind-time position. This adapter always passes null for the
     * two strings.
     */
    public interface OnClickCallBack {
        void CallBack(MimeJobsZ1.DataBeanX.DataBean dataBean, int position, String tag, String data);
    }
}
