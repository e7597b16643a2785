/*
 * Lists news articles in a RecyclerView, choosing one of several row layouts per article and
 * appending one footer row that shows paging status. getItemViewType reads each entry's news_type
 * and, for the remaining types, counts the comma-separated URLs in its image string;
 * onCreateViewHolder maps that number to a layout and holder class, and onBindViewHolder fills the
 * holder from the same entry. Image taps open ImageZoom with the tapped URL and the entry's full
 * URL list, and row taps go to the CallbackListener. loadState, changed through setLoadState,
 * decides how the footer looks, and the list given to the constructor is kept by reference, so the
 * caller's later additions show once the adapter redraws.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.annotation.SuppressLint;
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
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.databinding.ItemNewsImageText1Binding;
import com.ralnevel.jianzhubaba.databinding.ItemNewsImageText2Binding;
import com.ralnevel.jianzhubaba.databinding.ItemNewsImageText3Binding;
import com.ralnevel.jianzhubaba.databinding.ItemNewsImageText4Binding;
import com.ralnevel.jianzhubaba.databinding.ItemNewsTextBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 新闻播报（动/态）适配器
 */
public class JournalismAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Channel.DataBeanX.DataBean> data;
    private CallbackListener callbackListener;
    /**
     * LOADING also serves as the footer's view type; the three constants together are the values
     * loadState may hold to choose the footer's appearance.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    private int loadState;

    public JournalismAdapter(Context context, List<Channel.DataBeanX.DataBean> data) {
        // A new adapter starts at LOADING_END, so the footer reads "没有更多了" until setLoadState says
        // otherwise.
        loadState = LOADING_END;
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the only position is 0, the footer, so the else branch returns
        // LOADING without reading data.
        if (data.size() != 0) {
            // 文章只有标题/正常文章（一张图）/正常文章（多张图
            Channel.DataBeanX.DataBean dataBean = null;
            // dataBean stays null at the footer position; the check just below returns LOADING
            // there before dataBean would be read.
            if (position + 1 == getItemCount()) {
            } else {
                dataBean = data.get(position);
            }
            if (position + 1 == getItemCount()) {
                return LOADING;
            } else {
                // news_type 1 maps to view type 1 (item_news_text, title only) and news_type 3 to
                // view type 5 (item_news_image_text_4); every other news_type is decided by how
                // many image URLs the entry has.
                if (dataBean.getNews_type() == 1) {
                    return 1;
                } else if (dataBean.getNews_type() == 3){
                    return 5;
                } else {
                    // Example: "a.jpg" splits into one URL and gives view type 2, the single-image
                    // layout; "a.jpg,b.jpg,c.jpg" splits into three and gives view type 3, the
                    // multi-image layout. String.split drops trailing empty pieces, so "a.jpg,"
                    // still counts as one URL.
                    String[] url = dataBean.getImage().split(",");
                    if (url.length == 1) {
                        return 2;
                    } else {
                        return 3;
                    }
                }
            }
        } else {
            return LOADING;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // Each case inflates the layout whose number matches a value from getItemViewType and
        // wraps it in the holder whose binding was generated for that layout, so onBindViewHolder
        // can tell the layouts apart by holder class.
        switch (viewType) {
            case LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.item_news_text, parent, false);
                return new ViewHolder(v);
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.item_news_image_text_1, parent, false);
                return new ViewHolderA(v);
            case 3:
                v = LayoutInflater.from(context).inflate(R.layout.item_news_image_text_2, parent, false);
                return new ViewHolderB(v);
            case 4:
                v = LayoutInflater.from(context).inflate(R.layout.item_news_image_text_3, parent, false);
                return new ViewHolderC(v);
            case 5:
                v = LayoutInflater.from(context).inflate(R.layout.item_news_image_text_4, parent, false);
                return new ViewHolderD(v);
            default:
                return new ViewHolder(v);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // dataBean is left null only at the footer position (position == data.size()); the
        // VHloading branch never reads it, while every other branch reads it without a check,
        // relying on getItemViewType to give the footer position its own holder.
        Channel.DataBeanX.DataBean dataBean = null;
        if (data.size() != 0) {
            if (position != data.size()) {
                dataBean = data.get(position);
            }
        }
        if (holder instanceof VHloading) {
            // The footer's look depends only on loadState, not on position: LOADING shows spinner
            // and "正在加载...", LOADING_COMPLETE hides the footer's text, spinner and container,
            // LOADING_END shows only the text.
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
                // The spinner is hidden but the container stays visible, so the "没有更多了" text still
                // takes up the footer row.
                case LOADING_END:
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);

                    break;
                default:
                    break;
            }
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).binding.title.setText(dataBean.getTitle());
            ((ViewHolder) holder).binding.info.setText(dataBean.getInfo());
            ((ViewHolder) holder).binding.synopsis.setText(dataBean.getColumn_type());
            ((ViewHolder) holder).binding.hits.setText(dataBean.getView() + "");
            ((ViewHolder) holder).binding.comments.setText(dataBean.getCommentscounts() + "");
            ((ViewHolder) holder).binding.times.setText(dataBean.getTimes() + "");

            // A fresh local copy is needed because dataBean is reassigned above, and Java lets
            // lambdas and anonymous classes capture only effectively final locals.
            Channel.DataBeanX.DataBean finalDataBean = dataBean;
            ((ViewHolder) holder).binding.cvHead.setOnClickListener(v -> {
                // Needs a listener set through setCallbackListener before any row is tapped;
                // position is the adapter position as it was when this row was bound.
                callbackListener.callBack(finalDataBean, position);
            });
        } else if (holder instanceof ViewHolderA) {
            ((ViewHolderA) holder).binding.title.setText(dataBean.getTitle());
            ((ViewHolderA) holder).binding.synopsis.setText(dataBean.getColumn_type());
            ((ViewHolderA) holder).binding.hits.setText(dataBean.getView() + "");
            ((ViewHolderA) holder).binding.comments.setText(dataBean.getCommentscounts() + "");
            ((ViewHolderA) holder).binding.times.setText(dataBean.getTimes() + "");


            // Only the first URL is drawn as the cover, but the whole list goes to ImageZoom, so
            // the enlarged view starts on the cover and is handed every URL of the entry.
            String[] url = dataBean.getImage().split(",");
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.addAll(Arrays.asList(url));
            ImageShow.showImgLogo2(stringArrayList.get(0), context, ((ViewHolderA) holder).binding.imgCover);

            ((ViewHolderA) holder).binding.imgCover.setOnClickListener(v -> {
                //图片放大
                ImageZoom.show(context, stringArrayList.get(0), stringArrayList);
            });
            Channel.DataBeanX.DataBean finalDataBean1 = dataBean;
            ((ViewHolderA) holder).binding.cvHead.setOnClickListener(v -> {
                callbackListener.callBack(finalDataBean1, position);
            });

        } else if (holder instanceof ViewHolderB) {
            ((ViewHolderB) holder).binding.title.setText(dataBean.getTitle());
            ((ViewHolderB) holder).binding.synopsis.setText(dataBean.getColumn_type());
            ((ViewHolderB) holder).binding.comments.setText(dataBean.getCommentscounts() + "");
            ((ViewHolderB) holder).binding.times.setText(dataBean.getTimes() + "");

            // This layout is chosen only when the image string splits into more than one piece;
            // the branches below cover 2, 3 and more than 3 URLs, plus a single-URL case.
            String[] url = dataBean.getImage().split(",");
            ArrayList<String> stringArrayList = new ArrayList<>();

            // Copied into a local that is never reassigned so the anonymous listener can capture
            // it.
            Channel.DataBeanX.DataBean finalDataBean = dataBean;
            ((ViewHolderB) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callbackListener.callBack(finalDataBean, position);
                }
            });
            stringArrayList.addAll(Arrays.asList(url));

            // Every branch sets the visibility of all three image slots and of tv3, because a
            // recycled holder keeps whatever visibility the previous article's branch left.
            // INVISIBLE keeps an unused slot's layout space, while GONE on tv3 removes the count
            // label.
            if (stringArrayList.size()  == 1) {
                ((ViewHolderB) holder).binding.img1.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).binding.img2.setVisibility(View.INVISIBLE);
                ((ViewHolderB) holder).binding.img3.setVisibility(View.INVISIBLE);
                ((ViewHolderB) holder).binding.tv3.setVisibility(View.GONE);
                ((ViewHolderB) holder).binding.times.setText(dataBean.getTimes()+"");
                // One URL: only img1 is loaded, and tapping it opens the zoom view at URL 0.
                ImageShow.showImgLogo2(stringArrayList.get(0), context, ((ViewHolderB) holder).binding.img1);

                ((ViewHolderB) holder).binding.img1.setOnClickListener(v -> {
                    //图片放大
                    ImageZoom.show(context, stringArrayList.get(0), stringArrayList);
                });
            } else if (stringArrayList.size() == 2) {
                ((ViewHolderB) holder).binding.img1.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).binding.img2.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).binding.img3.setVisibility(View.INVISIBLE);
                ((ViewHolderB) holder).binding.tv3.setVisibility(View.GONE);
                ((ViewHolderB) holder).binding.times.setText(dataBean.getTimes()+"");

                // Two URLs fill img1 and img2; each thumbnail's listener passes its own URL as the
                // starting image together with the full list.
                ImageShow.showImgLogo2(stringArrayList.get(0), context, ((ViewHolderB) holder).binding.img1);
                ImageShow.showImgLogo2(stringArrayList.get(1), context, ((ViewHolderB) holder).binding.img2);

                ((ViewHolderB) holder).binding.img1.setOnClickListener(v -> {
                    //图片放大
                    ImageZoom.show(context, stringArrayList.get(0), stringArrayList);
                });
                ((ViewHolderB) holder).binding.img2.setOnClickListener(v -> {
                    //图片放大
                    ImageZoom.show(context, stringArrayList.get(1), stringArrayList);
                });

            } else if (stringArrayList.size() == 3) {
                ((ViewHolderB) holder).binding.img1.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).binding.img2.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).binding.img3.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).binding.tv3.setVisibility(View.GONE);
                ((ViewHolderB) holder).binding.times.setText(dataBean.getTimes()+"");

                // Three URLs fill all three slots one to one, and tv3 stays hidden because every
                // image is already on screen.
                ImageShow.showImgLogo2(stringArrayList.get(0), context, ((ViewHolderB) holder).binding.img1);
                ImageShow.showImgLogo2(stringArrayList.get(1), context, ((ViewHolderB) holder).binding.img2);
                ImageShow.showImgLogo2(stringArrayList.get(2), context, ((ViewHolderB) holder).binding.img3);

                ((ViewHolderB) holder).binding.img1.setOnClickListener(v -> {
                    //图片放大
                    ImageZoom.show(context, stringArrayList.get(0), stringArrayList);
                });
                ((ViewHolderB) holder).binding.img2.setOnClickListener(v -> {
                    //图片放大
                    ImageZoom.show(context, stringArrayList.get(1), stringArrayList);
                });
                ((ViewHolderB) holder).binding.img3.setOnClickListener(v -> {
                    //图片放大
                    ImageZoom.show(context, stringArrayList.get(2), stringArrayList);
                });

            } else if (stringArrayList.size() > 3) {
                ((ViewHolderB) holder).binding.img1.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).binding.img2.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).binding.img3.setVisibility(View.VISIBLE);
                ((ViewHolderB) holder).binding.times.setText(dataBean.getTimes()+"");

                // More than three URLs: only the first three get thumbnails and tv3 shows the
                // total, e.g. five URLs give three images and "共5张图". Tapping a thumbnail still
                // hands ImageZoom all five URLs, so images past the third can be reached from the
                // enlarged view.
                ImageShow.showImgLogo2(stringArrayList.get(0), context, ((ViewHolderB) holder).binding.img1);
                ImageShow.showImgLogo2(stringArrayList.get(1), context, ((ViewHolderB) holder).binding.img2);
                ImageShow.showImgLogo2(stringArrayList.get(2), context, ((ViewHolderB) holder).binding.img3);

                ((ViewHolderB) holder).binding.tv3.setText("共" + stringArrayList.size() + "张图");
                ((ViewHolderB) holder).binding.tv3.setVisibility(View.VISIBLE);

                ((ViewHolderB) holder).binding.img1.setOnClickListener(v -> {
                    //图片放大
                    ImageZoom.show(context, stringArrayList.get(0), stringArrayList);
                });
                ((ViewHolderB) holder).binding.img2.setOnClickListener(v -> {
                    //图片放大
                    ImageZoom.show(context, stringArrayList.get(1), stringArrayList);
                });
                ((ViewHolderB) holder).binding.img3.setOnClickListener(v -> {
                    //图片放大
                    ImageZoom.show(context, stringArrayList.get(2), stringArrayList);
                });

            }
        } else if (holder instanceof ViewHolderC) {
            ((ViewHolderC) holder).binding.title.setText(dataBean.getTitle());
            ((ViewHolderC) holder).binding.newsType.setText(dataBean.getAdd_user().getNickname());
            ((ViewHolderC) holder).binding.info.setText(dataBean.getInfo());
            ((ViewHolderC) holder).binding.comments.setText(dataBean.getCommentscounts() + "");
            ((ViewHolderC) holder).binding.thumbUpFor.setText(dataBean.getCounts() + "");
            ((ViewHolderC) holder).binding.times.setText(dataBean.getTimes() + "");

            // For this layout newsType shows the adding user's nickname and thumbUpFor shows
            // getCounts; the image string is split the same way as for the other image rows.
            String[] url = dataBean.getImage().split(",");
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.addAll(Arrays.asList(url));
            // Only the first URL is loaded into the single image view; the tap handler below opens
            // the zoom view at that URL with the full list.
            ImageShow.showImgLogo2(stringArrayList.get(0), context, ((ViewHolderC) holder).binding.image);

            ((ViewHolderC) holder).binding.image.setOnClickListener(v -> {
                //图片放大
                ImageZoom.show(context, stringArrayList.get(0), stringArrayList);
            });
            // Same effectively final copy as the other branches, here captured by an anonymous
            // class.
            Channel.DataBeanX.DataBean finalDataBean = dataBean;
            ((ViewHolderC) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callbackListener.callBack(finalDataBean, position);
                }
            });

        }  else if (holder instanceof ViewHolderD) {
            ((ViewHolderD) holder).binding.title.setText(dataBean.getTitle());
            ((ViewHolderD) holder).binding.synopsis.setText(dataBean.getColumn_type());
            ((ViewHolderD) holder).binding.comments.setText(dataBean.getCommentscounts() + "");
            ((ViewHolderD) holder).binding.times.setText(dataBean.getTimes() + "");
            ((ViewHolderD) holder).binding.hits.setText(dataBean.getCounts() + "");

            // Only the first URL of the image string is loaded into this layout's single image
            // view; here hits is filled from getCounts rather than getView.
            String[] url = dataBean.getImage().split(",");
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.addAll(Arrays.asList(url));
            ImageShow.showImgLogo2(stringArrayList.get(0), context, ((ViewHolderD) holder).binding.image);

            // Copied into a never-reassigned local so the anonymous listener can capture it.
            Channel.DataBeanX.DataBean finalDataBean = dataBean;
            ((ViewHolderD) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callbackListener.callBack(finalDataBean, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Entries plus one footer; getItemViewType and onBindViewHolder both treat the position
        // equal to data.size() as that footer.
        int count = data.size() + 1;
        return count;
    }

    //    上拉加载更多
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // notifyDataSetChanged rebinds every row, so new entries in the shared list and the new
        // footer state appear in the same pass.
        notifyDataSetChanged();
    }

    public void setCallbackListener(JournalismAdapter.CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public interface CallbackListener {
        /**
         * s is the adapter position captured when the tapped row was bound.
         */
        void callBack(Channel.DataBeanX.DataBean data, int s);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemNewsTextBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each holder class keeps the view binding generated for its own layout; this one
            // serves view type 1, the title-only row.
            binding = ItemNewsTextBinding.bind(itemView);
        }
    }

    class ViewHolderA extends RecyclerView.ViewHolder {
        ItemNewsImageText1Binding binding;

        public ViewHolderA(@NonNull View itemView) {
            super(itemView);
            binding = ItemNewsImageText1Binding.bind(itemView);
        }
    }

    class ViewHolderB extends RecyclerView.ViewHolder {
        ItemNewsImageText2Binding binding;

        public ViewHolderB(@NonNull View itemView) {
            super(itemView);
            // Serves view type 3; its binding exposes the img1, img2, img3 slots and the tv3 count
            // label used by the multi-image branch.
            binding = ItemNewsImageText2Binding.bind(itemView);
        }
    }

    class ViewHolderC extends RecyclerView.ViewHolder {
        ItemNewsImageText3Binding binding;

        public ViewHolderC(@NonNull View itemView) {
            super(itemView);
            binding = ItemNewsImageText3Binding.bind(itemView);
        }
    }

    class ViewHolderD extends RecyclerView.ViewHolder {
        ItemNewsImageText4Binding binding;

        public ViewHolderD(@NonNull View itemView) {
            super(itemView);
            binding = ItemNewsImageText4Binding.bind(itemView);
        }
    }

    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(@NonNull View itemView) {
            super(itemView);
            // Looks up the footer's container, text and spinner by id in recycler_loading once, so
            // each bind only toggles text and visibility.
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);

        }
    }
}
