/*
 * Adapter for a RecyclerView that lists certificate entries, with one footer row after them that
 * shows the paging state set through setLoadState. Each entry row shows the entry's fields and
 * either a listed or a taken-down layout, chosen by isUnShelve. Tapping the shelve button on a
 * taken-down row first shrinks the button, then sends myResumetype. On success the button grows
 * back, the entry is marked listed and every row is rebound; on failure cuoWu restores the button
 * and shows "失败". The isLeisure flag on each entry blocks repeat taps while this sequence runs.
 */
package com.ralnevel.jianzhubaba.fragment.mine.jobs;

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

import com.example.myjobs.data.MyCertificatesListData;
import com.example.myjobs.databinding.ItemMyCertificatesBinding;
import com.example.circle.databinding.RecyclerLoadingBinding;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCertificatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These three constants serve as both view types and footer load states. As view types,
     * LOADING means the footer and LOADING_COMPLETE means an entry row.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Defaults to LOADING_END, so the footer reads "没有更多了" until setLoadState changes it.
     */
    private int loadState = LOADING_END;
    private Context context;
    private List<MyCertificatesListData> list;
    public OnClickCallBack onClickCallBack;

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. For example, with 3 entries getItemCount is 4,
        // position 3 is the footer and positions 0 to 2 are entries.
        if (position + 1 == getItemCount()) {
            return LOADING;

        } else {
            return LOADING_COMPLETE;

        }
    }

    public MyCertificatesAdapter(Context context, List<MyCertificatesListData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row. An empty list still yields one row, the footer.
        return list.size()+1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // getItemViewType only returns LOADING or LOADING_COMPLETE, so these two cases cover every
        // holder this adapter creates.
        switch (viewType) {
            case LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            case LOADING_COMPLETE:
                v = LayoutInflater.from(context).inflate(R.layout.item_my_certificates, parent, false);
                return new VH(v);
            default:
                return new VHloading(v);
        }
    }

    class VHloading extends RecyclerView.ViewHolder {
        RecyclerLoadingBinding binding;

        public VHloading(View itemView) {
            super(itemView);
            binding = RecyclerLoadingBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer's text, progress bar and container visibility are set entirely from
        // loadState.
        if (holder instanceof VHloading) {//加载更多
            switch (loadState) {
                case LOADING: // 正在加载
                    (((VHloading) holder).binding.tvTitle).setText("正在加载...");

                    ((VHloading) holder).binding.pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).binding.rvLoading.setVisibility(View.VISIBLE);
                    break;
                // Hides all three footer views so the footer takes up no visible content.
                case LOADING_COMPLETE: // 加载完毕
                    ((VHloading) holder).binding.tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).binding.pbar.setVisibility(View.GONE);
                    ((VHloading) holder).binding.rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END: // 没有更多了
                    ((VHloading) holder).binding.tvTitle.setText("没有更多了");

                    ((VHloading) holder).binding.tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).binding.pbar.setVisibility(View.GONE);
                    ((VHloading) holder).binding.rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof VH) {

            // position is always below list.size() here, because the footer occupies the last
            // index.
            MyCertificatesListData dataBean = list.get(position);


            ((VH) holder).binding.title.setText(dataBean.getTipologia());
            ((VH) holder).binding.numberPeople.setText(dataBean.getSpecialty());
            ImageShow.showImgLogo(dataBean.getUserAvatar(), context, ((VH) holder).binding.img);
            ((VH) holder).binding.name.setText(dataBean.getUserName());
            ((VH) holder).binding.area.setText(dataBean.getJobSearchArea());
            ((VH) holder).binding.money.setText(dataBean.getSalaryExpectation());
            ((VH) holder).binding.viewCount.setText(dataBean.getBrowse());
            ((VH) holder).binding.time.setText(dataBean.getDateIssued());

            // A false isUnShelve means the entry is taken down. That layout shows the status
            // label, the shelve button and the bar, and hides the view count and date.
            if (!dataBean.isUnShelve()) {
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
            ((VH) holder).binding.sangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // isLeisure acts as a busy guard. It is cleared here and set back to true only
                    // when the closing animation ends, on success or in cuoWu, so taps in between
                    // are ignored.
                    if (dataBean.isLeisure()) {
                        dataBean.setLeisure(false);
                        // The width before shrinking is kept so the success and failure paths can
                        // animate back to it.
                        int originWidth = ((VH) holder).binding.sangjia.getWidth();
                        // Animates the width from its current value down to the button's height
                        // over 300 ms. For example, a 240×80 button shrinks to 80×80.
                        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(
                                ((VH) holder).binding.sangjia, "width", ((VH) holder).binding.sangjia.getWidth(),
                                ((VH) holder).binding.sangjia.getHeight()).setDuration(300);
                        mObjectAnimator.start();
                        // Each frame also writes the animated value into the layout params width.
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
                                // The request is sent only after the shrink finishes and the
                                // button is hidden. The entry id goes last, after the auth headers
                                // and two fixed "1" arguments.
                                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization
                                        , MyAPP.X_Authorization_Version,
                                        MyAPP.X_Authorization_From,
                                        "1",
                                        "1",
                                        dataBean.getId());

                                call.enqueue(new Callback<StateData>() {

                                    @Override
                                    public void onResponse(@NonNull Call<StateData> call, @NonNull Response<StateData> response) {
                                        // A non-null body is treated as success. Error statuses
                                        // and transport failures both go to cuoWu.
                                        if (null != response.body()) {
                                            ((VH) holder).binding.sangjia.setText("完成");
                                            ((VH) holder).binding.sangjia.setVisibility(View.VISIBLE);
                                            ((VH) holder).binding.bar.setVisibility(View.GONE);

                                            // getWidth() is read again at this point because the
                                            // button has just been made visible, then it animates
                                            // back to originWidth.
                                            ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(((VH) holder).binding.sangjia, "width", ((VH) holder).binding.sangjia.getWidth(), originWidth).setDuration(300);
                                            mObjectAnimator.start();
                                            mObjectAnimator.addUpdateListener(widthAnimation -> {
                                                int curValue = (int) widthAnimation.getAnimatedValue();
                                                ((VH) holder).binding.sangjia.getLayoutParams().width = curValue;
                                            });

                                            mObjectAnimator.addListener(new Animator.AnimatorListener() {
                                                @Override
                                                public void onAnimationStart(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    // Re-enables taps, marks the entry listed and
                                                    // rebinds every row, so this row switches to the
                                                    // listed layout.
                                                    dataBean.setLeisure(true);
                                                    ((VH) holder).binding.bar.setVisibility(View.VISIBLE);
                                                    dataBean.setUnShelve(true);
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
                                            // On failure the entry stays taken down; only the
                                            // button is restored.
                                            cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar, dataBean, originWidth);

                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<StateData> call, @NonNull Throwable t) {
                                        cuoWu(((VH) holder).binding.sangjia, ((VH) holder).binding.bar, dataBean, originWidth);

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
                }
            });


            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                // The position passed is the one captured when the row was bound.
                if (onClickCallBack != null) {
                    onClickCallBack.CallBack(dataBean, position);
                }
            });
        }

    }


    /**
     * Failure path: shows "失败", grows the button back to originWidth over 300 ms, and at the end
     * re-enables taps and shows the bar. It leaves isUnShelve unchanged and does not notify the
     * adapter, so the row keeps its taken-down layout.
     */
    public void cuoWu(Button sangjia, ContentLoadingProgressBar bar, MyCertificatesListData dataBean, int originWidth) {
        sangjia.setText("失败");
        sangjia.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(sangjia, "width", sangjia.getWidth(), originWidth).setDuration(300);
        mObjectAnimator.start();
        // Mirrors the success path by copying each animated width into the layout params.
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
                // Clearing the busy flag lets the user retry the shelve request.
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

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }


    public interface OnClickCallBack {
        void CallBack(MyCertificatesListData bean, int position);
    }

    public ShangJia shangJia;

    public interface ShangJia {
        void CallBack(MyCertificatesListData bean);
    }

    public void setShangJia(ShangJia shangJia) {
        this.shangJia = shangJia;
    }

    class VH extends RecyclerView.ViewHolder {
        ItemMyCertificatesBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding = ItemMyCertificatesBinding.bind(itemView);
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, including the footer, which then reflects the new
     * state. Pass one of LOADING, LOADING_COMPLETE or LOADING_END; any other value leaves the
     * footer views as they were.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
