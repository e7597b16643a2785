/*
 * A RecyclerView adapter that shows a list of comment entries followed by one trailing footer row
 * whose look follows a load state. Each comment row shows the commenter's avatar, name, time and
 * text, plus a preview of the circle post it was left on. Tapping the preview opens the post
 * details, and tapping the circle name opens the circle details; both open a fragment inside
 * MyBaseFragmentActivity through one shared Intent and Bundle. After layout, text is split so that
 * the first line stays in one TextView and the remaining lines move to a second one. For comment
 * text, an expand/collapse toggle appears when that remainder needs more than two lines. Callers
 * change the footer through setLoadState, which refreshes the whole list.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.databinding.ItemMimeCommentsBinding;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CirclePostDetailsFragment;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class MimeCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants serve twice: LOADING and LOADING_COMPLETE are also the view types of the
     * footer and the comment row, while loadState uses all three to style the footer.
     */
    public final int LOADING = 0; //正在加载。。。。。。
    public final int LOADING_COMPLETE = 1;//加载完毕
    public final int LOADING_END = 2;//没有更多数据

    private Context context;
    /**
     * The list is kept by reference, so items the caller adds show up after the next
     * notifyDataSetChanged, for example through setLoadState.
     */
    private List<MimeCommentsData.DataBeanX.DataBean> list;
    /**
     * One Bundle and one Intent serve every click; each click overwrites the "fragment" and "id"
     * keys before starting the activity.
     */
    private final Bundle bundle;
    private final Intent intent;

    /**
     * Starts as LOADING_END, so the footer shows "没有更多了" until setLoadState is called.
     */
    private int loadState = LOADING_END;

    public MimeCommentsAdapter(Context context, List<MimeCommentsData.DataBeanX.DataBean> list) {
        this.context=context;
        this.list=list;
        bundle=new Bundle();
        intent=new Intent(context, MyBaseFragmentActivity.class);
    }

    public void setLoadState(int loadState){
        this.loadState=loadState;
        // Rebinds every row, not only the footer.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View inflate;
        // viewType comes from getItemViewType, which returns only LOADING or LOADING_COMPLETE.
        switch (viewType) {
            case LOADING:
                inflate = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                viewHolder = new VHloading(inflate);
                break;
            case LOADING_COMPLETE:
                inflate = LayoutInflater.from(context).inflate(R.layout.item_mime_comments, parent, false);
                viewHolder = new VH(inflate);

                break;
            default:
                viewHolder=new VHloading(null);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHloading) {
            // loadState picks the footer's text and which of its views are shown.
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
        } else if (holder instanceof MimeCommentsAdapter.VH) {
            // Position is below list.size() here, because the last position always belongs to the
            // footer.
            MimeCommentsData.DataBeanX.DataBean dataBean = list.get(position);
            MimeCommentsData.DataBeanX.DataBean.UserinfoBean userinfoBean = dataBean.getUserinfo();
            MimeCommentsData.DataBeanX.DataBean.CircleInfoBean circleInfoBean = dataBean.getCircle_info();

            ImageShow.showImgKongque(userinfoBean.getHead_img(),context,((VH) holder).binding.userImg);
            ((VH) holder).binding.userName.setText(userinfoBean.getNickname());

            ((VH) holder).binding.time.setText(dataBean.getCreated_at());

            ((VH) holder).binding.tvContent1.setText(dataBean.getContent());
            ((VH) holder).binding.tvContent1.post(()->{
                // The saved total line count is used later as tvContent2's max lines when the
                // toggle is checked.
                dataBean.setMaxLines(((VH) holder).binding.tvContent1.getLineCount());
                if (((VH) holder).binding.tvContent1.getLineCount() > 1) {
                    ((VH) holder).binding.tvContent2.setVisibility(View.VISIBLE);
                    ((VH) holder).binding.tvContent2.setText(getTextNeiRon(((VH) holder).binding.tvContent1));
                    dataBean.setMaxLines2(((VH) holder).binding.tvContent2.getLineCount());
                    if (((VH) holder).binding.tvContent2.getLineCount() > 2){
                        ((VH) holder).binding.checkZhankai.setVisibility(View.VISIBLE);
                    }else {
                        ((VH) holder).binding.checkZhankai.setVisibility(View.GONE);
                    }
                } else {
                    ((VH) holder).binding.tvContent2.setVisibility(View.GONE);
                    ((VH) holder).binding.checkZhankai.setVisibility(View.GONE);
                }
            });
            ((VH) holder).binding.checkZhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The checked state is stored on the item so it survives view recycling.
                    dataBean.setCheckZK(isChecked);
                    if (isChecked){
                        ((VH) holder).binding.checkZhankai.setText("收起");
                        ((VH) holder).binding.tvContent2.setMaxLines(dataBean.getMaxLines());
                        ((VH) holder).binding.tvContent2.postInvalidate();
                    }else {
                        ((VH) holder).binding.tvContent2.setMaxLines(2);
                        ((VH) holder).binding.checkZhankai.setText("全文");
                        ((VH) holder).binding.tvContent2.postInvalidate();
                    }
                }
            });
            ((VH) holder).binding.checkZhankai.setChecked(dataBean.isCheckZK());

            // When circle_info is null, the preview content and the preview's click listener are
            // not set in this binding.
            if (circleInfoBean != null) {
                // news_type chooses the preview image: 1 uses a fixed drawable, 2 one image URL, 3
                // a comma-separated list of which only the first is shown. For example,
                // "a.jpg,b.jpg" shows a.jpg.
                switch (circleInfoBean.getNews_type()) {
                    case 1:
                        ((VH) holder).binding.imgYi.setImageResource(R.drawable.ic_webzi);
                        break;
                    case 2:
                        ImageShow.showImgCuoWu2(circleInfoBean.getImage(),context,((VH) holder).binding.imgYi);
                        break;
                    case 3:
                        String[] split = circleInfoBean.getImage().split(",");
                        ImageShow.showImgCuoWu2(split[0],context,((VH) holder).binding.imgYi);
                        break;
                }
                ((VH) holder).binding.poleText1.setText(circleInfoBean.getContent());
                ((VH) holder).binding.circleType.setText(circleInfoBean.getName());
                ((VH) holder).binding.comments.setText(circleInfoBean.getComments()+"");

                ((VH) holder).binding.gen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("fragment", CirclePostDetailsFragment.class.getName());
                        // The post detail screen receives the circle info id as a string.
                        bundle.putString("id",circleInfoBean.getId()+"");
                        intent.putExtra("bundle",bundle);
                        context.startActivity(intent);
                    }
                });
            }

            ((VH) holder).binding.poleText1.post(()->{
                // The same first-line split is applied to the post preview, without a toggle.
                if (((VH) holder).binding.poleText1.getLineCount() > 1) {
                    ((VH) holder).binding.poleText2.setVisibility(View.VISIBLE);
                    ((VH) holder).binding.poleText2.setText(getTextNeiRon(((VH) holder).binding.poleText1));
                } else {
                    ((VH) holder).binding.poleText2.setVisibility(View.GONE);
                }
            });

            ((VH) holder).binding.circleType.setOnClickListener(v -> {
                // This check is needed because this listener is set even when circleInfoBean is
                // null.
                if (circleInfoBean == null) {
                    return;
                }
                bundle.putString("fragment", CircleDetailsFragment.class.getName());
                // The circle detail screen is keyed by circle_type, not by the post id.
                bundle.putString("id",circleInfoBean.getCircle_type()+"");
                intent.putExtra("bundle",bundle);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 5 comments the count is 6, and position 5 is
        // LOADING.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return LOADING_COMPLETE;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows it.
        return list.size()+1;
    }

    private class VH extends RecyclerView.ViewHolder {
        public ItemMimeCommentsBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding=ItemMimeCommentsBinding.bind(itemView);
        }
    }

    /**
     * Holder for the footer row, found through three view ids in recycler_loading.
     */
    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(View itemview) {
            super(itemview);
            rvLoading = itemview.findViewById(R.id.rv_loading);
            tvTitle = itemview.findViewById(R.id.tv_title);
            pbar = itemview.findViewById(R.id.pbar);
        }

    }

    /**
     * Returns the text from the start of the second line to the end of the last line by joining
     * each line's character range. It needs a non-null Layout, so it is only called from post
     * callbacks after layout. Example: line ends at 10, 22 and 30 give substring(10,22) +
     * substring(22,30), which is the text from 10 to 30.
     */
    private String getTextNeiRon(TextView edit) {
        Layout layout = edit.getLayout();
        String text = edit.getText().toString();
        int start = 0;
        int end = 0;
        start = layout.getLineEnd(0);//第一行字数结束的位置，也是第二行字数开始的位置
        StringBuilder line = new StringBuilder();
        // With only one line the loop does not run and an empty string is returned.
        for (int i = 1; i < edit.getLineCount(); i++) {//循环遍历第二行到最后一行
            end = layout.getLineEnd(i);//获取每行字体结束的位置
            line.append(text.substring(start, end));
            start = end;//赋值
        }
        return line.toString();
    }
}
