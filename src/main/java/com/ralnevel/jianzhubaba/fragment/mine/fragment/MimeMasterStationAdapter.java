/*
 * Binds the individual posts of one year group as rows of a nested list. Each row shows day,
 * month, type name, content, up to three image thumbnails, and like and comment counts.
 * onBindViewHolder splits the content into a first-line view and a second view that holds the
 * remaining lines once layout has run. It also picks which image views to show from news_type and
 * the number of comma-separated image URLs. Tapping a row's gen view starts MyBaseFragmentActivity
 * with a bundle naming CirclePostDetailsFragment and the post id.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.databinding.ItemMimeMasterStationBinding;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CirclePostDetailsFragment;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class MimeMasterStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The adapter creates one Bundle and one Intent and shares them across all rows. Each click
     * overwrites the "fragment" and "id" keys before starting the activity, so only the tapped
     * row's id is sent.
     */
    private final Bundle bundle;
    private final Intent intent;
    private Context context;
    private List<MimeMasterStationData.DataBeanXX.DataBeanX.DataBean> list;

    /**
     * The list is kept by reference, and getItemCount reads its size directly, so it must not be
     * null.
     */
    public MimeMasterStationAdapter(Context context, List<MimeMasterStationData.DataBeanXX.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
        bundle = new Bundle();
        intent = new Intent(context, MyBaseFragmentActivity.class);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder always takes the post-row branch
        // and onBindViewHolder always reaches the VH path.
        return 1;
    }


    //底部视图
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * The footer state starts at LOADING_END, and no method in this class assigns it again.
     */
    private int loadState = LOADING_END;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.item_mime_master_station, parent, false);
                return new VH(v);


            default:
                return new VHloading(v);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHloading) {
            switch (loadState) {
                case LOADING:
                    // 正在加载中
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE:
                    // 加载完成
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    // 加载到底
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else if (holder instanceof VH) {
            // The position indexes the list directly because this adapter adds no footer row to
            // its count.
            MimeMasterStationData.DataBeanXX.DataBeanX.DataBean dataBean = list.get(position);
            ((VH) holder).binding.day.setText(dataBean.getDay());
            ((VH) holder).binding.mouth.setText(dataBean.getMouth());
            ((VH) holder).binding.circleType.setText(dataBean.getName());
            ((VH) holder).binding.tvContent1.setText(dataBean.getContent());
            ((VH) holder).binding.tvContent1.post(() -> {
                // The measured line count is stored on the bean, so the data object carries how
                // many lines its content wrapped to in this row.
                dataBean.setMaxLines(((VH) holder).binding.tvContent1.getLineCount());
                // For example, content that wraps to three lines shows tvContent2 holding the text
                // of lines two and three from getTextNeiRon. A single line hides tvContent2.
                if (((VH) holder).binding.tvContent1.getLineCount() > 1) {
                    ((VH) holder).binding.tvContent2.setVisibility(View.VISIBLE);
                    ((VH) holder).binding.tvContent2.setText(getTextNeiRon(((VH) holder).binding.tvContent1));
                } else {
                    ((VH) holder).binding.tvContent2.setVisibility(View.GONE);
                }
            });

            int news_type = dataBean.getNews_type();
            // Type 1 hides the image area. Type 2 treats getImage as one URL. Type 3 splits it on
            // commas. Any other value changes no visibility, so a recycled row keeps its previous
            // state.
            switch (news_type) {
                case 1:
                    //没有图片视频
                    ((VH) holder).binding.info.setVisibility(View.GONE);
                    break;
                case 2:
                    ((VH) holder).binding.info.setVisibility(View.VISIBLE);
                    ((VH) holder).binding.imgYi.setVisibility(View.VISIBLE);
                    ((VH) holder).binding.imgEr.setVisibility(View.INVISIBLE);
                    ((VH) holder).binding.imgSan.setVisibility(View.INVISIBLE);
                    ((VH) holder).binding.tv3.setVisibility(View.GONE);
                    ImageShow.showImgCuoWu2(dataBean.getImage(), context, ((VH) holder).binding.imgYi);
                    break;
                case 3:
                    ((VH) holder).binding.info.setVisibility(View.VISIBLE);
                    //图片视频
                    String[] url = dataBean.getImage().split(",");

                    // Unused thumbnails are set INVISIBLE rather than GONE, so they keep their
                    // layout space while only the first slot shows an image.
                    if (url.length == 1) {
                        ((VH) holder).binding.imgYi.setVisibility(View.VISIBLE);
                        ((VH) holder).binding.imgEr.setVisibility(View.INVISIBLE);
                        ((VH) holder).binding.imgSan.setVisibility(View.INVISIBLE);
                        ((VH) holder).binding.tv3.setVisibility(View.GONE);
                        ImageShow.showImgCuoWu2(url[0], context, ((VH) holder).binding.imgYi);
                    } else if (url.length == 2) {
                        ((VH) holder).binding.imgYi.setVisibility(View.VISIBLE);
                        ((VH) holder).binding.imgEr.setVisibility(View.VISIBLE);
                        ((VH) holder).binding.imgSan.setVisibility(View.INVISIBLE);
                        ((VH) holder).binding.tv3.setVisibility(View.GONE);
                        ImageShow.showImgCuoWu2(url[0], context, ((VH) holder).binding.imgYi);
                        ImageShow.showImgCuoWu2(url[1], context, ((VH) holder).binding.imgEr);
                    } else if (url.length == 3) {
                        ((VH) holder).binding.imgYi.setVisibility(View.VISIBLE);
                        ((VH) holder).binding.imgEr.setVisibility(View.VISIBLE);
                        ((VH) holder).binding.imgSan.setVisibility(View.VISIBLE);
                        ((VH) holder).binding.tv3.setVisibility(View.GONE);
                        ImageShow.showImgCuoWu2(url[0], context, ((VH) holder).binding.imgYi);
                        ImageShow.showImgCuoWu2(url[1], context, ((VH) holder).binding.imgEr);
                        ImageShow.showImgCuoWu2(url[2], context, ((VH) holder).binding.imgSan);
                    } else {
                        // With more than three URLs, only the first three are shown, and tv3 shows
                        // the total. For example, five URLs give "共5张图".
                        if (url.length > 3) {
                            ((VH) holder).binding.imgYi.setVisibility(View.VISIBLE);
                            ((VH) holder).binding.imgEr.setVisibility(View.VISIBLE);
                            ((VH) holder).binding.imgSan.setVisibility(View.VISIBLE);

                            ImageShow.showImgCuoWu2(url[0], context, ((VH) holder).binding.imgYi);
                            ImageShow.showImgCuoWu2(url[1], context, ((VH) holder).binding.imgEr);
                            ImageShow.showImgCuoWu2(url[2], context, ((VH) holder).binding.imgSan);

                            ((VH) holder).binding.tv3.setText("共" + url.length + "张图");
                            ((VH) holder).binding.tv3.setVisibility(View.VISIBLE);
                        }

                    }

                    break;
            }
            ((VH) holder).binding.likes.setText(dataBean.getLikes() + "");
            ((VH) holder).binding.comments.setText(dataBean.getComments() + "");

            ((VH) holder).binding.gen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target fragment's class name goes into the shared bundle, and the
                    // receiving activity reads it to know what to display.
                    bundle.putString("fragment", CirclePostDetailsFragment.class.getName());
                    // The numeric id is converted to a String.
                    bundle.putString("id", dataBean.getId() + "");
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is exactly the list size, with no extra footer position.
        return list.size();
    }


    /**
     * Collects everything after the first visual line of a laid-out TextView by walking
     * Layout.getLineEnd. For example, if lines end at offsets 10, 22 and 30, it appends
     * text[10..22) and text[22..30), returning text[10..30). The layout must exist, which is why
     * the caller runs it inside post.
     */
    private String getTextNeiRon(TextView edit) {

        Layout layout = edit.getLayout();
        String text = edit.getText().toString();
        int start = layout.getLineEnd(0);

        StringBuilder line = new StringBuilder();
        for (int i = 1; i < edit.getLineCount(); i++) {
            int end = layout.getLineEnd(i);

            line.append(text.substring(start, end));
            start = end;
        }
        return line.toString();
    }


    /**
     * Holds the generated view binding for item_mime_master_station, so binding code reaches child
     * views through typed fields.
     */
    private class VH extends RecyclerView.ViewHolder {
        public ItemMimeMasterStationBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemMimeMasterStationBinding.bind(itemView);
        }
    }

    /**
     * A footer holder that looks up the container, title and progress bar of recycler_loading by
     * id once, at creation.
     */
    class VHloading extends RecyclerView.ViewHolder {

        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(@NonNull View itemView) {
            super(itemView);
            rvLoading = (ConstraintLayout) itemView.findViewById(R.id.rv_loading);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            pbar = (ProgressBar) itemView.findViewById(R.id.pbar);

        }
    }


}
