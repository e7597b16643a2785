/*
 * Lists Certificate.DataBeanX.DataBean listings followed by one footer row whose text follows the
 * state given to setLoadState. Each listing row shows its details and reports taps through
 * OnClickCallBack with the id as a string and the bound position. Listings that are off shelf also
 * show a re-list button. That button calls myResumetype through MyAPP's HTTP service. On a
 * non-null response body the bean is marked on shelf and the whole list is redrawn; otherwise the
 * button shows a failure text and is enabled again.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Certificate;
import com.ralnevel.jianzhubaba.databinding.ItemQualificationToSellBinding;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 资质出售列表（服务页的资质出售、我的发布里的资质出售），底部带上拉加载状态
 */
public class QualificationToSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values serve both as the load states passed to setLoadState and, for 0 and 1, as view
     * types: 0 marks the footer and 1 marks a listing row.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    private List<Certificate.DataBeanX.DataBean> data;
    private Context context;
    /**
     * Starts at LOADING_END, so a new adapter shows the "no more" footer until the caller sets
     * another state.
     */
    private int loadState;

    public QualificationToSellAdapter(Context context, List<Certificate.DataBeanX.DataBean> data) {
        loadState = LOADING_END;
        this.context = context;
        this.data = data;
    }

    /**
     * 设置上拉加载状态 @param loadState 0.正在加载 1.加载完成 2.加载到底
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Full refresh so that the footer rebinds with the new state.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With a list of size 3, getItemCount is 4, so position 3 is the footer and positions 0 to
        // 2 are listings.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return LOADING_COMPLETE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            View v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            return new VHloading(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_qualification_to_sell, parent, false);
            return new VH(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            ItemQualificationToSellBinding binding = ((VH) holder).binding;
            Certificate.DataBeanX.DataBean dataBean = data.get(position);
            binding.tipologia.setText(dataBean.getTitle());
            binding.hits.setText("浏览" + dataBean.getView() + "次");
            binding.name.setText(dataBean.getQualification_type());
            binding.region.setText(dataBean.getAddress());
            binding.payment.setText(dataBean.getSalary());
            binding.time.setText(dataBean.getTime());

            binding.cvHead.setOnClickListener(v -> {
                if (onClickCallBack != null) {
                    // The id becomes a String by concatenation. The position is the one given to
                    // this bind call.
                    onClickCallBack.CallBack("" + dataBean.getId(), position);
                }
            });

            // Reset on every bind because a recycled row may still show the spinner, a blank label
            // or the failure text from an earlier re-list attempt on another bean.
            binding.bar.setVisibility(View.GONE);
            binding.sangjia.setEnabled(true);
            binding.sangjia.setText("上架");
            if (!dataBean.isIs_grounding()) {
                //已下架：显示状态和上架按钮
                binding.zhuantai.setText("(已下架)");
                binding.zhuantai.setVisibility(View.VISIBLE);
                binding.sangjia.setVisibility(View.VISIBLE);
                binding.hits.setVisibility(View.GONE);
            } else {
                binding.zhuantai.setVisibility(View.GONE);
                binding.sangjia.setVisibility(View.GONE);
                binding.hits.setVisibility(View.VISIBLE);
            }

            binding.sangjia.setOnClickListener(v -> {
                // The button is disabled and blank while the spinner shows, so repeated taps send
                // no further requests until this call ends.
                binding.sangjia.setEnabled(false);
                binding.sangjia.setText("");
                binding.bar.setVisibility(View.VISIBLE);
                //重新上架：db_type 3 资质，change_type 1 上架
                Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(
                        MyAPP.X_Authorization,
                        MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From,
                        "3",
                        "1",
                        "" + dataBean.getId()
                );
                // enqueue runs the request in the background. On Android, Retrofit delivers
                // onResponse and onFailure on the main thread, which lets these callbacks change
                // views directly.
                call.enqueue(new Callback<StateData>() {
                    @Override
                    public void onResponse(Call<StateData> call, Response<StateData> response) {
                        // Any non-null body counts as success; the content of StateData is not
                        // checked here.
                        if (response.body() != null) {
                            // The bean itself is changed, so the rebind that follows hides the
                            // button and the status text and shows the view count.
                            dataBean.setIs_grounding(true);
                            notifyDataSetChanged();
                        } else {
                            cuoWu(binding);
                        }
                    }

                    @Override
                    public void onFailure(Call<StateData> call, Throwable t) {
                        cuoWu(binding);
                    }
                });
            });
        } else if (holder instanceof VHloading) {
            // LOADING shows the text and the spinner, LOADING_COMPLETE hides all footer content,
            // and LOADING_END shows the "no more" text without a spinner. Any other value leaves
            // the recycled footer as it was.
            switch (loadState) {
                case LOADING:
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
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
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the list, to make room for the footer. data must not be null here.
        return data.size() + 1;
    }

    /**
     * 上架失败：恢复按钮
     */
    private void cuoWu(ItemQualificationToSellBinding binding) {
        // The bean's on-shelf flag is left unchanged, so the button stays visible and can be
        // tapped again.
        binding.bar.setVisibility(View.GONE);
        binding.sangjia.setText("失败");
        binding.sangjia.setEnabled(true);
    }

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

    class VH extends RecyclerView.ViewHolder {
        ItemQualificationToSellBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding = ItemQualificationToSellBinding.bind(itemView);
        }
    }

    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void CallBack(String id, int position);
    }
}
