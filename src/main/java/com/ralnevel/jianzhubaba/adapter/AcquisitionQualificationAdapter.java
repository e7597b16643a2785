/*
 * Shows certificate listings with one extra footer row that reports the paging state. Rows whose
 * item is not grounded show a 上架 button. Tapping it shrinks the button into a square and hides it,
 * then sends a status request. On success the button shows 完成, grows back to its saved width, and
 * the item is marked grounded. On a failure or an empty body, cuoWu shows 失败 and restores the
 * width. Both paths end in notifyDataSetChanged, so the row is rebound from its item's flag. Taps
 * on a row's head are passed to the registered OnClickCallBack with the item id and position.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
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
import com.ralnevel.jianzhubaba.data.Certificate;
import com.ralnevel.jianzhubaba.databinding.ItemAcquisitionqualificationBinding;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.fragment.servicework.QualificationAcquisitionDetailsFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcquisitionQualificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three values are used both as footer states for loadState and as view types: LOADING
     * marks the footer and LOADING_COMPLETE marks a normal row.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    private Bundle bundle;
    private List<Certificate.DataBeanX.DataBean> data;
    private Context context;
    /**
     * Holds the state the footer row displays. It changes only through setLoadState.
     */
    private int loadState;
    private QualificationAcquisitionDetailsFragment qualificationAcquisitionDetailsFragment;

    public AcquisitionQualificationAdapter(Context context, List<Certificate.DataBeanX.DataBean> data) {
        // The footer starts in the 没有更多了 state until the owner calls setLoadState.
        loadState = LOADING_END;
        this.context = context;
        this.data = data;
        bundle = new Bundle();
        qualificationAcquisitionDetailsFragment = new QualificationAcquisitionDetailsFragment();

    }

    /**
     * Rebinds every row, not just the footer, so any width or text left over from button
     * animations is reset from the data.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 items, getItemCount is 4, positions 0 to
        // 2 are rows and position 3 is the footer.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return LOADING_COMPLETE;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer rows use the shared recycler_loading layout; every other position uses the
        // certificate item layout.
        if (viewType == LOADING) {
            View v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            VHloading vh = new VHloading(v);
            return vh;
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_acquisitionqualification, parent, false);
            VH vh = new VH(v);
            return vh;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Because the footer position fails this check, data.get is never called with the extra
        // index.
        if (holder instanceof VH) {
            Certificate.DataBeanX.DataBean dataBean = data.get(position);
            ((VH) holder).binding.tipologia.setText(dataBean.getTitle());
            ((VH) holder).binding.hits.setText("浏览" + dataBean.getView() + "次");
            ((VH) holder).binding.name.setText(dataBean.getQualification_type());
            ((VH) holder).binding.region.setText(dataBean.getAddress());
            ((VH) holder).binding.payment.setText(dataBean.getSalary());
            ((VH) holder).binding.time.setText(dataBean.getTime());


            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                // The id is passed as a string, and the position is the one captured at bind time.
                if (onClickCallBack != null) {
                    onClickCallBack.CallBack("" + dataBean.getId(), position);
                }
            });
            // An item that is not grounded shows the (已下架) label, the 上架 button and the bar, and
            // hides the view count. A grounded item shows the reverse.
            if (dataBean.isIs_grounding() == false) {
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                ((VH) holder).binding.zhuantai.setVisibility(View.VISIBLE);
                ((VH) holder).binding.hits.setVisibility(View.GONE);
                ((VH) holder).binding.bar.setVisibility(View.VISIBLE);

            } else {
                ((VH) holder).binding.zhuantai.setText("(已下架)");
                ((VH) holder).binding.sangjia.setVisibility(View.GONE);
                ((VH) holder).binding.zhuantai.setVisibility(View.GONE);
                ((VH) holder).binding.hits.setVisibility(View.VISIBLE);
                ((VH) holder).binding.bar.setVisibility(View.GONE);
            }

            ((VH) holder).binding.sangjia.setText("上架");
            ((VH) holder).binding.sangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The width before the animation is saved so both result paths can grow the
                    // button back to it.
                    int originalWidth = ((VH) holder).binding.sangjia.getWidth();
                    // Animates the width from its current value to the button's height. For
                    // example, a 240-pixel-wide, 96-pixel-high button shrinks to a 96-pixel
                    // square.
                    ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia,
                            "width", new int[]{((VH) holder).binding.sangjia.getWidth(),
                                    ((VH) holder).binding.sangjia.getHeight()}).setDuration(300);
                    mObjectAnimator.start();
                    // Each animated value is also copied into the layout params, so the next
                    // layout pass keeps the animated width.
                    mObjectAnimator.addUpdateListener(animation -> {
                        int curValue = (Integer) animation.getAnimatedValue();
                        ((VH) holder).binding.sangjia.getLayoutParams().width = curValue;
                    });

                    // When the shrink starts, the label is cleared so the text does not squeeze
                    // while the button narrows.
                    mObjectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                            ((VH) holder).binding.sangjia.setText("");

                        }

                        // Only after the shrink finishes is the button hidden and the request
                        // sent, so the request starts once per completed animation.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ((VH) holder).binding.sangjia.setVisibility(View.GONE);

                            // Sends the fixed arguments "3" and "1" with this item's id as a
                            // string, authorized with X_Authorization.
                            Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(
                                    MyAPP.X_Authorization,
                                    MyAPP.X_Authorization_Version,
                                    MyAPP.X_Authorization_From,
                                    "3",
                                    "1",
                                    "" + dataBean.getId()
                            );

                            call.enqueue(new Callback<StateData>() {
                                @Override
                                public void onResponse(Call<StateData> call, Response<StateData> response) {
                                    // Any response with a body counts as success here; the body's
                                    // contents are not checked.
                                    if (response.body() != null) {
                                        ((VH) holder).binding.sangjia.setText("完成");
                                        ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                                        ((VH) holder).binding.bar.setVisibility(View.GONE);

                                        // Grows the button back from its square width to the width
                                        // saved before the shrink.
                                        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia,
                                                "width", new int[]{((VH) holder).binding.sangjia.getWidth(), originalWidth}).setDuration(300);
                                        mObjectAnimator.start();
                                        mObjectAnimator.addUpdateListener(animation -> {
                                            int curValue = (Integer) animation.getAnimatedValue();
                                            ((VH) holder).binding.sangjia.getLayoutParams().width = curValue;
                                        });
                                        mObjectAnimator.addListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
                                                // Setting the flag before the rebind moves the row
                                                // into its grounded state, which hides the button
                                                // and shows the view count.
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
                                        // An empty body, such as one for an HTTP error status, is
                                        // handled the same way as a network failure.
                                        cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar, originalWidth);
                                    }

                                }

                                @Override
                                public void onFailure(Call<StateData> call, Throwable t) {
                                    cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar, originalWidth);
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


        } else if (holder instanceof VHloading) {
            // The footer's look follows loadState. An unknown value changes nothing, so the views
            // keep whatever state they had before.
            switch (loadState) {
                case LOADING:
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                // Hides every footer view, so the extra row is still present but shows nothing.
                case LOADING_COMPLETE:
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                // Shows the end text without a progress indicator.
                case LOADING_END:
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Adds one position for the footer, so an empty list still shows one footer row. The list
        // must not be null.
        return data.size() + 1;
    }


    /**
     * Holds the footer's container, text and progress views, found by id in recycler_loading.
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
     * Holds the view binding for one certificate row, created once when the holder is made.
     */
    class VH extends RecyclerView.ViewHolder {
        ItemAcquisitionqualificationBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding = ItemAcquisitionqualificationBinding.bind(itemView);
        }
    }

    /**
     * Failure path shared by a failed call and an empty body. It shows 失败 and animates the width
     * back to originalWidth. When the animation ends, it shows the bar and rebinds the list.
     */
    public void cuoWu(Button sangjia, ContentLoadingProgressBar bar, int originalWidth) {
        sangjia.setText("失败");
        sangjia.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);

        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(sangjia,
                "width", new int[]{sangjia.getWidth(), originalWidth}).setDuration(300);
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
                bar.setVisibility(View.VISIBLE);
                // The item's grounded flag is still false, so the rebind restores the 上架 button
                // and the user can try again.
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
     * Optional listener for head taps; when it is null, those taps do nothing.
     */
    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;


    }


    /**
     * Receives the tapped item's id as a string and its adapter position.
     */
    public interface OnClickCallBack {
        void CallBack(String id, int position);

    }


}
