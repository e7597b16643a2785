/*
 * Renders a list of postings plus one trailing footer row whose text reflects a loading state. The
 * item count is the data size plus one, and the last position always gets the footer view type, so
 * the footer shows even when the list is empty. Each posting row is filled from its ListData, and
 * the type field picks which title, count, name and icon appear. Taps on a row's header card go to
 * the registered callback. The footer's look comes from loadState, which starts at LOADING_END.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.ListData;
import com.ralnevel.jianzhubaba.databinding.ItemJobsZ2Binding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; the caller changes this list and then notifies the adapter.
     */
    private List<ListData> data;
    /**
     * Selects the layout variant applied in onBindViewHolder: 0, 1 and 2 each fill the row
     * differently.
     */
    private int type;
    private OnClickCallBack onClickCallBack;

    /**
     * 加载完成
     */
    public final int LOADING_COMPLETE = 1;
    /**
     * 加载结束
     */
    public final int LOADING_END = 2;
    /**
     * 正在加载
     */
    public final int LOADING = 0;

    /**
     * 当前加载状态，默认为加载结束
     */
    private int loadState = 2;

    public int getType() {
        return type;
    }

    /**
     * Applies to rows bound after the call; rows already on screen change only once the adapter is
     * notified.
     */
    public void setType(int type) {
        this.type = type;
    }

    public ListAdapter(Context context, List<ListData> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * For 5 postings getItemCount is 6, so position 5 gets LOADING (the footer type) and positions
     * 0 to 4 get LOADING_COMPLETE. The same constants serve as view types here and as load states
     * for the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FooterView
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return LOADING_COMPLETE;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer type inflates the loading layout; every other type inflates the posting row.
        if (viewType == LOADING) {
            View v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            return new VHloading(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_jobs_z2, parent, false);
            return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Safe index: a ViewHolder is never created for the last position, so position is
            // below data.size().
            final ListData dataBean = data.get(position);
            ImageShow.showDefaultAvatar2(dataBean.getUserImg(), context, ((ViewHolder) holder).binding.img);
            // When is_grounding is false, the overlay views are shown and the view count and time
            // are hidden; when true, the reverse. Both branches set every one of these views
            // because holders are recycled and would otherwise keep the previous row's visibility.
            if (!dataBean.isIs_grounding()) {
                ((ViewHolder) holder).binding.zhuantai.setText("(已下架)");
                ((ViewHolder) holder).binding.rl.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).binding.sangjia.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).binding.zhuantai.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).binding.viewCount.setVisibility(View.GONE);
                ((ViewHolder) holder).binding.time.setVisibility(View.GONE);
                ((ViewHolder) holder).binding.bar.setVisibility(View.VISIBLE);

            } else {
                ((ViewHolder) holder).binding.zhuantai.setText("(已下架)");
                ((ViewHolder) holder).binding.rl.setVisibility(View.GONE);
                ((ViewHolder) holder).binding.sangjia.setVisibility(View.GONE);
                ((ViewHolder) holder).binding.zhuantai.setVisibility(View.GONE);
                ((ViewHolder) holder).binding.viewCount.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).binding.time.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).binding.bar.setVisibility(View.GONE);

            }
            // Case 0 hides the head count and shows the user name. Case 1 shows the team size and
            // the main name followed by "·负责人". Case 2 prefixes the title with "招聘：", shows the
            // recruit count, and uses the pin icon.
            switch (type) {
                case 0:
                    ((ViewHolder) holder).binding.title.setText(dataBean.getTypeOfWork());
                    ((ViewHolder) holder).binding.numberPeople.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).binding.name.setText(dataBean.getUserName());
                    ((ViewHolder) holder).binding.userImg.setImageResource(R.mipmap.icon_tuijian);
                    break;
                case 1:
                    ((ViewHolder) holder).binding.title.setText(dataBean.getTypeOfWork());
                    ((ViewHolder) holder).binding.numberPeople.setText("班组人数：" + dataBean.getNumberOfPeople());
                    ((ViewHolder) holder).binding.numberPeople.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).binding.name.setText(dataBean.getMain() + "·负责人");
                    ((ViewHolder) holder).binding.userImg.setImageResource(R.mipmap.icon_tuijian);
                    break;
                case 2:
                    ((ViewHolder) holder).binding.title.setText("招聘：" + dataBean.getTypeOfWork());
                    ((ViewHolder) holder).binding.numberPeople.setText("招聘人数：" + dataBean.getNumberOfPeople());
                    ((ViewHolder) holder).binding.numberPeople.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).binding.name.setText(dataBean.getName() + "·招聘");
                    ((ViewHolder) holder).binding.userImg.setImageResource(R.mipmap.pin);
                    break;
            }
            ((ViewHolder) holder).binding.area.setText(dataBean.getOperationalField());
            ((ViewHolder) holder).binding.viewCount.setText("浏览" + dataBean.getView() + "次");
            ((ViewHolder) holder).binding.time.setText(dataBean.getAddTime());
            ((ViewHolder) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallBack != null) onClickCallBack.CallBack(dataBean, position);
                }
            });
        } else if (holder instanceof VHloading) {
            // The footer is redrawn only when it is bound, so a change to loadState shows after
            // the adapter is notified.
            switch (loadState) {
                case LOADING://加载中
                    (( VHloading ) holder).tvTitle.setText("正在加载...");
                    (( VHloading ) holder).pbar.setVisibility(View.VISIBLE);
                    (( VHloading ) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                // This state hides all of the footer's content while the row itself keeps its slot
                // at the end.
                case LOADING_COMPLETE:
                    //加载完成
                    (( VHloading ) holder).tvTitle.setVisibility(View.GONE);
                    (( VHloading ) holder).pbar.setVisibility(View.GONE);
                    (( VHloading ) holder).rvLoading.setVisibility(View.GONE);
                    break;
                // The title is made visible again here because the LOADING_COMPLETE branch may
                // have hidden it on this holder.
                case LOADING_END://您已加载完全部
                    (( VHloading ) holder).tvTitle.setText("没有更多了");
                    (( VHloading ) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.black_54));
                    (( VHloading ) holder).tvTitle.setVisibility(View.VISIBLE);
                    (( VHloading ) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row that getItemViewType assigns to the last position.
        return data.size() + 1;
    }

    /**
     * Holds the footer's three views, looked up by id once when the holder is created.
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
     * Wraps the posting row's view binding, created from the inflated item_jobs_z2 view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemJobsZ2Binding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemJobsZ2Binding.bind(itemView);
        }
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    //定义回调
    public interface OnClickCallBack {
        void CallBack(ListData mBean, int position);
    }
}
