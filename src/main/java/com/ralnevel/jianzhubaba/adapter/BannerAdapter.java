/*
 * Fills each banner slide with an image and an n/size counter, and opens the slide's link in
 * H5Activity when the image is tapped. The flag chosen at construction decides which ImageShow
 * helper loads the images. One Intent and one Bundle are created in the constructor and reused for
 * every tap.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.bean.BannerBeanMy;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

/*
轮播图适配器
 */


public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerBeanMy, BannerAdapter.ViewHolder> {

    private Context context;
    private Bundle bundle;
    /**
     * Shared by all slides: each tap overwrites the bundle's url and title before starting the
     * activity.
     */
    private final Intent intent1;
    /**
     * 0 selects showImgCircle with the dp_6 dimension; any other value uses plain showImg.
     */
    public int flag = 0;

    public BannerAdapter(List<BannerBeanMy> datas, Context context,int flag) {
        super(datas);
        this.context = context;
        this.flag = flag;
        intent1 = new Intent(context, H5Activity.class);
        bundle = new Bundle();
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The holder is built from the banner_image_title_num layout, whose views the ViewHolder
        // finds by id.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_image_title_num, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, BannerBeanMy data, int position, int size) {
        // The counter is 1-based: position 0 of 3 slides shows 1/3.
        holder.numIndicator.setText((position + 1) + "/" + size);

        //给图片赋值
        if(flag == 0){
            // getDimension returns pixels, and the cast drops the fraction, so 6.75 pixels becomes
            // 6.
            ImageShow.showImgCircle(data.getContent(), context, holder.imageView,
                    (int) context.getResources().getDimension(R.dimen.dp_6));

        }else {
            ImageShow.showImg(data.getContent(), context, holder.imageView);
        }


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides without a link ignore taps.
                if (!TextUtils.isEmpty(data.getLink_url())) {
                    // The url and title keys are placed in a Bundle stored under the extra
                    // "bundle", not as direct extras.
                    bundle.putString("url", data.getLink_url());
                    bundle.putString("title",data.getTitle());
                    intent1.putExtra("bundle", bundle);
                    context.startActivity(intent1);
                }
            }
        });

    }
    /**
     * Converts dp to pixels rounded to the nearest integer: 3 dp at density 1.5 is 4.5, plus 0.5
     * makes 5.0, which casts to 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * title is looked up but never set in onBindView; only the image and counter are filled.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title, numIndicator;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.bannerTitle);
            numIndicator = itemView.findViewById(R.id.numIndicator);
        }
    }
}
