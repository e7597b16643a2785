/*
 * Feeds a RecyclerView with certificate rows, followed by one extra footer row that shows the
 * loading state. getItemCount adds the footer and getItemViewType marks the last position as the
 * footer. onCreateViewHolder then inflates the matching layout, and onBindViewHolder fills either
 * the footer from loadState or a data row from the list. A row's sangjia button runs a shrink
 * animation and reports its item through ShangJia when the animation ends, while cuoWu runs the
 * reverse animation. The item's leisure flag is cleared on click and set again by cuoWu, which
 * blocks a second animation in between.
 */
package com.example.myjobs.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.myjobs.R;
import com.example.myjobs.data.MyCertificatesListData;
import com.example.myjobs.databinding.ItemMyCertificatesBinding;
import com.example.circle.databinding.RecyclerLoadingBinding;

import java.util.List;

public class MyCertificatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is kept by reference, so after the caller changes it, a notify call or setLoadState
     * is needed before rows are rebound.
     */
    private List<MyCertificatesListData> list;

    public OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public void setShangJia(ShangJia shangJia) {
        this.shangJia = shangJia;
    }

    public ShangJia shangJia;

    /**
     * These values serve as view types in getItemViewType and as footer states in loadState.
     * LOADING_END is used only as a footer state.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts at 2, LOADING_END, so before any setLoadState call the footer shows the no-more text
     * without the progress bar.
     */
    private int loadState = 2;

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // notifyDataSetChanged rebinds every row, not only the footer, so the new state is shown
        // at once.
        this.notifyDataSetChanged();
    }

    public MyCertificatesAdapter(Context context, List<MyCertificatesListData> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * With 3 items, getItemCount is 4, so position 3 gets LOADING and positions 0 to 2 get
     * LOADING_COMPLETE. With an empty list, the only row, position 0, is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一项为加载布局
        if (position + 1 == getItemCount()) {
            return LOADING;
        }
        return LOADING_COMPLETE;
    }

    @Override
    public int getItemCount() {
        // 添加加载底部布局
        return list.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(view);
            case LOADING_COMPLETE:
                view = LayoutInflater.from(context).inflate(R.layout.item_my_certificates, parent, false);
                return new VH(view);
            // getItemViewType returns only LOADING or LOADING_COMPLETE, so this adapter never
            // reaches the default branch.
            default:
                break;
        }
        return new VHloading(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class decides which branch runs, and loadState then decides only how the
        // footer looks.
        if (holder instanceof VHloading) {
            VHloading vhLoading = (VHloading) holder;
            switch (loadState) {
                case LOADING: // 正在加载
                    vhLoading.binding.tvTitle.setText("正在加载...");
                    vhLoading.binding.tvTitle.setVisibility(View.VISIBLE);
                    vhLoading.binding.pbar.setVisibility(View.VISIBLE);
                    vhLoading.binding.rvLoading.setVisibility(View.VISIBLE);
                    break;

                case LOADING_COMPLETE: // 加载完成
                    // Hiding rvLoading, the footer's root, hides the whole footer, though it still
                    // counts in getItemCount.
                    vhLoading.binding.tvTitle.setVisibility(View.GONE);
                    vhLoading.binding.pbar.setVisibility(View.GONE);
                    vhLoading.binding.rvLoading.setVisibility(View.GONE);
                    break;

                case LOADING_END: // 结束加载
                    vhLoading.binding.tvTitle.setText("没有更多了");
                    vhLoading.binding.tvTitle.setVisibility(View.VISIBLE);
                    vhLoading.binding.pbar.setVisibility(View.GONE);
                    vhLoading.binding.rvLoading.setVisibility(View.VISIBLE);
                    break;
                default:
            }
        } else if (holder instanceof VH) {
            // The footer is always the last row, so every VH position is below list.size() and can
            // index the list directly.
            MyCertificatesListData dataBean = list.get(position);

            ((VH) holder).binding.title.setText(dataBean.getTipologia());
            ((VH) holder).binding.numberPeople.setText(dataBean.getSpecialty());
            Glide.with(context).load(dataBean.getUserAvatar())
                    .error(R.mipmap.logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(((VH) holder).binding.img);
            ((VH) holder).binding.name.setText(dataBean.getUserName());
            ((VH) holder).binding.area.setText(dataBean.getJobSearchArea());
            ((VH) holder).binding.money.setText(dataBean.getSalaryExpectation());
            ((VH) holder).binding.viewCount.setText(dataBean.getBrowse());
            ((VH) holder).binding.time.setText(dataBean.getDateIssued());

            // When isUnShelve is false, the sangjia button, status text and bar are shown and view
            // count and time are hidden. When it is true, each of these is reversed.
            if (!dataBean.isUnShelve()) {
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                ((VH) holder).binding.zhuantai.setVisibility(View.VISIBLE);
                ((VH) holder).binding.viewCount.setVisibility(View.GONE);
                ((VH) holder).binding.time.setVisibility(View.GONE);
                ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
            }else{
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.sangjia.setVisibility(View.GONE);
                ((VH) holder).binding.zhuantai.setVisibility(View.GONE);
                ((VH) holder).binding.viewCount.setVisibility(View.VISIBLE);
                ((VH) holder).binding.time.setVisibility(View.VISIBLE);
                ((VH) holder).binding.bar.setVisibility(View.GONE);
            }

            ((VH) holder).binding.sangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing leisure before the animation makes later clicks on this item do
                    // nothing until cuoWu sets it back to true.
                    if(dataBean.isLeisure()){
                        dataBean.setLeisure(false);
                        //获取实际View宽度
                        int cWidth = ((VH) holder).binding.sangjia.getWidth();
                        int cHeight = ((VH) holder).binding.sangjia.getHeight();
                        // Animates the button's width from its current width to its height over
                        // 300 ms. For example, a 240 by 96 button narrows from 240 to 96 pixels.
                        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width", cWidth, cHeight).setDuration(300);
                        mObjectAnimator.start();
                        // Each frame also writes the value into the layout params, so layout uses
                        // the animated width.
                        mObjectAnimator.addUpdateListener(animation -> {
                            int curValue = (Integer) animation.getAnimatedValue();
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
                                if (shangJia != null) {
                                    shangJia.CallBack(dataBean);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                }
            });

            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                // Passes the position captured when this row was bound.
                if (onClickCallBack != null) {
                    onClickCallBack.CallBack(dataBean, position);
                }
            });
        }
    }

    /**
     * Reverses the sangjia shrink. It shows the button and hides bar, then animates the width from
     * its current value to the given width over 300 ms. When the animation ends, it sets leisure
     * back to true and shows bar again.
     */
    public void cuoWu(Button sangjia, ContentLoadingProgressBar bar, MyCertificatesListData dataBean,int width) {
        sangjia.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(sangjia, "width", sangjia.getWidth(), width).setDuration(300);
        mObjectAnimator.start();
        mObjectAnimator.addUpdateListener(animation -> {
            int curValue = (Integer) animation.getAnimatedValue();
            sangjia.getLayoutParams().width = curValue;
        });
        mObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting leisure to true lets the sangjia click handler run again for this item.
                dataBean.setLeisure(true);
                bar.setVisibility(View.VISIBLE);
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
     * Binds a certificate row's views once at creation, so onBindViewHolder reads them from
     * binding without further lookups.
     */
    class VH extends RecyclerView.ViewHolder {
        ItemMyCertificatesBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemMyCertificatesBinding.bind(itemView);
        }
    }

    /**
     * Wraps the footer row. RecyclerLoadingBinding.bind throws if the layout lacks its progress
     * bar or title.
     */
    class VHloading extends RecyclerView.ViewHolder {
        RecyclerLoadingBinding binding;

        public VHloading(@NonNull View itemView) {
            super(itemView);
            binding = RecyclerLoadingBinding.bind(itemView);
        }
    }

    /**
     * Receives the item and its bind-time position when a row's cvHead is clicked. It is skipped
     * while unset.
     */
    public interface OnClickCallBack {
        void CallBack(MyCertificatesListData bean, int position);
    }

    /**
     * Receives the item once its sangjia shrink animation has ended. It is skipped while unset.
     */
    public interface ShangJia {
        void CallBack(MyCertificatesListData bean);
    }
}
