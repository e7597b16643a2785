/*
 * Feeds a list of video comments to a RecyclerView, with one extra footer row after the last
 * comment that shows the loading state. getItemCount adds one to the list size, and
 * getItemViewType marks that last position as LOADING, so onCreateViewHolder inflates the footer
 * layout there and a comment layout at every other position. Comment rows fold text longer than
 * five lines behind a toggle, and the measured line count and toggle state are written back into
 * each Data so a recycled row shows the same state again. setLoadState switches the footer between
 * loading, hidden and no-more and rebinds all rows.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemCommentVideoBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

class CommentVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommentVideoData.Data> list;
    private Context context;
    /**
     * Footer states held in loadState; LOADING (0) is also the view type of the footer row.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts as LOADING_END, so the footer shows its end text until setLoadState is called.
     */
    private int loadState = LOADING_END;

    public CommentVideoAdapter(Context context, List<CommentVideoData.Data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of 3 gives a count of 4, so position 3 is the footer; an empty list
        // gives a count of 1 and only the footer.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            // Comment rows use view type 1; only the check against LOADING matters in
            // onCreateViewHolder.
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            View v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            return new VHloading(v);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_comment_video, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            // position is always below list.size() here, because the footer takes the last
            // position.
            CommentVideoData.Data data = list.get(position);
            ImageShow.showImgLogo(data.getUser_img(), context, ((VH) holder).binding.belongHead);
            ((VH) holder).binding.belongName.setText(data.getUesr_name());
            ((VH) holder).binding.pin.setRating(data.getPlayStar());
            ((VH) holder).binding.pin.setIsIndicator(true);
            ((VH) holder).binding.comment.setText(data.getComment());
            ((VH) holder).binding.comment.post(() -> {
                //将最大显示行数一并保存到数据集中
                data.setMaxLines(((VH) holder).binding.comment.getLineCount());
                // Runs in post, after layout, so the line count reflects the wrapped text; more
                // than 5 lines shows the expand toggle.
                if (((VH) holder).binding.comment.getLineCount() > 5) {
                    ((VH) holder).binding.checkZhankai.setVisibility(View.VISIBLE);
                } else {
                    ((VH) holder).binding.checkZhankai.setVisibility(View.GONE);
                }
            });
            ((VH) holder).binding.checkZhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // This listener replaces the one from the row's previous binding before setChecked
                // below, so restoring the saved state updates this Data and applies the matching
                // maxLines and toggle text.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //当前值加入到数据集中
                    data.setCheckZK(isChecked);
                    // Checked expands to the line count saved in Data; unchecked folds back to 5
                    // lines.
                    if (isChecked) {
                        ((VH) holder).binding.checkZhankai.setText("收起");
                        //设置当前展开的行数
                        ((VH) holder).binding.comment.setMaxLines(data.getMaxLines());
                        ((VH) holder).binding.comment.postInvalidate();
                    } else {
                        ((VH) holder).binding.comment.setMaxLines(5);
                        ((VH) holder).binding.comment.postInvalidate();
                        ((VH) holder).binding.checkZhankai.setText("全文");
                    }
                }
            });
            ((VH) holder).binding.checkZhankai.setChecked(data.isCheckZK());
            ((VH) holder).binding.time.setText(data.getTime());
        } else if (holder instanceof VHloading) {
            // A value other than the three states leaves the footer as it was last bound.
            switch (loadState) {
                case LOADING:
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                // The whole footer is hidden, title included.
                case LOADING_COMPLETE:
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                // Only the end text is shown, with no progress bar.
                case LOADING_END:
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row.
        return list.size() + 1;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not only the footer, so comment rows are bound again too.
        notifyDataSetChanged();
    }

    /**
     * Comment row; views are reached through the generated binding of its layout.
     */
    class VH extends RecyclerView.ViewHolder {
        private ItemCommentVideoBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding = ItemCommentVideoBinding.bind(itemView);
        }
    }

    /**
     * Footer row; its three views are shown or hidden according to loadState.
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
}
