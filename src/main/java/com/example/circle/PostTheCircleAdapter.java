/*
 * Feeds a RecyclerView with circle posts: each post gets one of three card layouts based on its
 * image field, and a single footer row at the end reports the load-more state. getItemViewType
 * classifies each post and writes the result back onto it with setType, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the card, loading avatars and pictures
 * through Glide. One Intent and one Bundle, built in the constructor, are shared by every card's
 * navigation clicks. The fragment key comes from fragmentName or tieZiName, so those setters must
 * be called before a card is tapped. Like taps go to an optional IsDianZan callback, and
 * setLoadState redraws the footer.
 */
package com.example.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.circle.databinding.ItemCircleImageTextBinding;
import com.example.circle.databinding.ItemCircleSimpleGraphBinding;
import com.example.circle.databinding.ItemCircleTextBinding;
import com.example.circle.databinding.RecyclerLoadingBinding;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose item count is always one more than the post list, because the last position is the
 * footer. It keeps a reference to the caller's list rather than a copy, so the caller mutates the
 * list and then notifies this adapter.
 */
public class PostTheCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built once with the target activity class given to the constructor and reused by every
     * navigation click. Each click re-attaches the shared bundle before starting the activity.
     */
    private final Intent intent;
    /**
     * Shared by all cards. Each navigation click overwrites its "fragment" and "id" keys, so it
     * only ever holds the values from the most recent tap.
     */
    private final Bundle bundle;
    /**
     * Posts to display, one per position. The extra position list.size() is reserved for the
     * footer.
     */
    private List<CircleListData.DataBean.DataBeanX> list;
    private Context context;
    /**
     * Holds one of LOADING, LOADING_COMPLETE or LOADING_END and picks the footer text in
     * onBindViewHolder. Any other value leaves the footer views as they were.
     */
    private int loadState;
    /**
     * These are final ints set from constants, which lets them appear as case labels in the footer
     * switch.
     */
    public final int LOADING= 0;
    public final int LOADING_COMPLETE= 1;
    public final int LOADING_END= 2;
    /**
     * Value put under "fragment" when the circle header area is tapped. It stays null until
     * setFragmentName is called.
     */
    private String fragmentName;
    /**
     * Value put under "fragment" when the post body is tapped. It stays null until setTieZiName is
     * called.
     */
    private String tieZiName;
    /**
     * Optional like handler. When it is null, taps on the like icon do nothing.
     */
    private IsDianZan isDianZan;


    /**
     * The cls argument becomes the destination of both navigation clicks. The two clicks differ
     * only in the "fragment" and "id" extras.
     */
    public PostTheCircleAdapter( Context context,Class<?> cls,List<CircleListData.DataBean.DataBeanX> list) {
        // The footer starts in the "no more" state until setLoadState says otherwise.
        loadState=LOADING_END;
        this.context = context;
        this.list = list;
        bundle= new Bundle();
        intent = new Intent(context,cls);
    }

    /**
     * The +1 adds the footer row. For example, three posts give four rows, with the footer at
     * position 3; an empty list still gives one row, which is the footer.
     */
    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    /**
     * Classifies the post and also stores the class on the post itself through setType. The post
     * is therefore changed every time RecyclerView asks for a view type.
     */
    @Override
    public int getItemViewType(int position) {
        // Excludes the empty list and the footer position, so list.get is never called past the
        // end. Both of those cases fall through to return 0.
        if (list.size()!=0&&position!=list.size()){
            CircleListData.DataBean.DataBeanX cont=list.get(position);
            // A null or empty image makes the post text-only ("1"). Any comma makes it multi-image
            // ("3"); otherwise it is single-image ("2"). For example, "a.jpg,b.jpg" becomes "3"
            // and "a.jpg" becomes "2". Note that "a.jpg," also becomes "3", even though split
            // later yields only one URL.
            if (TextUtils.isEmpty(cont.getImage())){
                cont.setType("1");
            }else {
                if (cont.getImage().contains(",")){
                    cont.setType("3");
                }else {
                    cont.setType("2");
                }
            }

            // Because the type was set to "1", "2" or "3" just above, one of the branches below
            // always returns for a real post. Types 1 to 3 match the cases in onCreateViewHolder.
            if (position+1==getItemCount()){
                ///底部上拉加载更多。
                return 0;
            }else if (cont.getType().equals("1")){
                ///圈子只有文字
                return 1;
            }else if (cont.getType().equals("2")){
                ///圈子文字加一张图片
                return 2;
            }else if (cont.getType().equals("3")){
                ///圈子文字加多张图片
                return 3;
            }
        }
        // Reached for the footer position and for an empty list, both of which map to the loading
        // layout.
        return 0;
    }

    /**
     * Maps view type 0 to the footer layout and 1, 2, 3 to the text-only, single-image and
     * multi-image cards. Each holder binds its views once, here, through view binding.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v=null;
        switch (viewType){
            case 0:
                v= LayoutInflater.from(context).inflate(R.layout.recycler_loading,parent,false);
                return new VHloading(v);
            case 1:
                ///圈子只有文字
                v=LayoutInflater.from(context).inflate(R.layout.item_circle_text,parent,false);
                return new CircleContA(v);

            case 2:
                ///圈子文字加一张图片
                v=LayoutInflater.from(context).inflate(R.layout.item_circle_simple_graph,parent,false);
                return new CircleContB(v);

            case 3:
                ///圈子文字加多张图片
                v=LayoutInflater.from(context).inflate(R.layout.item_circle_image_text,parent,false);
                return new CircleContC(v);
        }

        return new CircleContA(v);
    }

    /**
     * Binds by checking the holder's class rather than the view type, so the holder created in
     * onCreateViewHolder decides which branch runs. Every branch reinstalls all listeners and
     * visibilities, because recycled holders still carry values from their previous post.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stays null for the footer position. Only the VHloading branch runs there, and it never
        // reads the post.
        CircleListData.DataBean.DataBeanX dataBean=null;
        if (list.size()!=0&&position!=list.size()){
            dataBean=list.get(position);
        }
        // The click listeners below capture this final copy, so a tap acts on the post that was
        // bound here.
        final CircleListData.DataBean.DataBeanX finalDataBean=dataBean;

        // Footer: the text and progress bar reflect loadState. The spinner is visible only while
        // LOADING.
        if (holder instanceof VHloading){
            switch (loadState){
                case LOADING://正在加载
                    ((VHloading) holder).binding.tvTitle.setText("正在加载...");
                    ((VHloading) holder).binding.pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).binding.rvLoading.setVisibility(View.VISIBLE);
                    break;

                case LOADING_COMPLETE://加载完成
                    ((VHloading) holder).binding.tvTitle.setText("加载完成");
                    ((VHloading) holder).binding.tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).binding.pbar.setVisibility(View.GONE);
                    ((VHloading) holder).binding.rvLoading.setVisibility(View.VISIBLE);
                    break;

                case LOADING_END://加载到底（加载更多结束）
                    ((VHloading) holder).binding.tvTitle.setText("没有更多了");
                    ((VHloading) holder).binding.tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).binding.pbar.setVisibility(View.GONE);
                    ((VHloading) holder).binding.rvLoading.setVisibility(View.VISIBLE);
                    break;
            }

        }else if (holder instanceof CircleContA){
            //子类holder强转
            Glide.with(context).load(dataBean.getCicle_image()).
                    error(R.mipmap.logo).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(((CircleContA) holder).binding.userImg);
            ((CircleContA) holder).binding.circleName.setText(dataBean.getCircle_name());
            ((CircleContA) holder).binding.circleHost.setText(dataBean.getCircle_add_user_info().getNickname());
            ((CircleContA) holder).binding.people.setText(dataBean.getCicle_user_count());

            // The three small avatar slots show up to three entries of head_img. When the list is
            // empty, the whole cl group is hidden.
            if (dataBean.getHead_img().size()!=0){
                ((CircleContA) holder).binding.cl.setVisibility(View.VISIBLE);
                int size= dataBean.getHead_img().size();
                // Only counts of one, two and three have a case. Each case loads the first n
                // entries and sets the visibility of each of the three slots explicitly, so a
                // recycled card does not keep extra avatars.
                switch (size){
                    case 1:
                        Glide.with(context).load(dataBean.getHead_img().get(0)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContA) holder).binding.img1);
                        ((CircleContA) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img2.setVisibility(View.GONE);
                        ((CircleContA) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    case 2:
                        Glide.with(context).load(dataBean.getHead_img().get(0)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContA) holder).binding.img1);
                        Glide.with(context).load(dataBean.getHead_img().get(1)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContA) holder).binding.img2);
                        ((CircleContA) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    case 3:
                        Glide.with(context).load(dataBean.getHead_img().get(0)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContA) holder).binding.img1);
                        Glide.with(context).load(dataBean.getHead_img().get(1)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContA) holder).binding.img2);
                        Glide.with(context).load(dataBean.getHead_img().get(2)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContA) holder).binding.img3);
                        ((CircleContA) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img3.setVisibility(View.VISIBLE);
                        break;

                }
            }else {
                ((CircleContA) holder).binding.cl.setVisibility(View.GONE);
            }
            ((CircleContA) holder).binding.title.setText(dataBean.getContent());
            // getString turns a null nickname into "", so length() is safe here.
            String name=getString(dataBean.getAdd_userinfo().getNickname());
            // Names longer than eight characters keep their first seven characters, followed by
            // "...发布". For example, "abcdefghij" becomes "abcdefg...发布". Names of eight characters
            // or fewer get three spaces and then "发布", so "abc" becomes "abc   发布".
            if (name.length()>8){
                name=name.substring(0,7)+"...发布";
            }else {
                name=name+"   "+"发布";
            }
            ((CircleContA) holder).binding.issuer.setText(name);
            ((CircleContA) holder).binding.time.setText(dataBean.getTimes());

            ((CircleContA) holder).binding.location.setText(dataBean.getDistrict());

            // The like icon shows the post's current isIs_like state. It is set on every bind, so
            // recycled cards do not keep another post's icon.
            if (dataBean.isIs_like()){
                ((CircleContA) holder).binding.dianzhan.setImageDrawable(context.getDrawable(R.drawable.ic_dianzan_yes));
            }else {
                ((CircleContA) holder).binding.dianzhan.setImageDrawable(context.getDrawable(R.drawable.ic_dianzan_no));
            }

            ((CircleContA) holder).binding.dianzhanShu.setText(dataBean.getLike_count());
            ((CircleContA) holder).binding.kanShu.setText(dataBean.getView());
            ((CircleContA) holder).binding.pinlunShu.setText(dataBean.getComment_count());
            ((CircleContA) holder).binding.clUser.setOnClickListener(new View.OnClickListener() {
                // Circle navigation: sends the circle id with fragmentName. The same intent object
                // is started each time, with the shared bundle re-attached.
                @Override
                public void onClick(View v) {
                    //跳转圈子
                    bundle.putString("fragment",getFragmentName());
                    bundle.putString("id",finalDataBean.getCircle_id());
                    // The bundle is re-put on each click, so the extra carries the keys just
                    // written, not those from an earlier tap.
                    intent.putExtra("bundle",bundle);
                    context.startActivity(intent);
                }
            });

            ((CircleContA) holder).binding.dianzhan.setOnClickListener(new View.OnClickListener() {
                // Like handling is left to the callback. It receives the post, its current like
                // flag, the icon and count views so it can update them in place, and the count as
                // an int.
                @Override
                public void onClick(View v) {
                    //点赞
                    if (isDianZan!=null){
                        // getLike_count must hold a decimal integer string, because
                        // Integer.parseInt throws NumberFormatException otherwise, and it throws
                        // before the callback runs.
                        isDianZan.isZan(finalDataBean,finalDataBean.isIs_like(),((CircleContA) holder).binding.dianzhan,((CircleContA) holder).binding.dianzhanShu,Integer.parseInt(finalDataBean.getLike_count()));
                    }
                }
            });

            ((CircleContA) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                // Post navigation: sends the post's own id, not the circle id, with tieZiName. It
                // starts the same activity class as the circle click.
                @Override
                public void onClick(View v) {
                    //跳转帖子
                    bundle.putString("fragment",getTieZiName());
                    bundle.putString("id",finalDataBean.getId());
                    intent.putExtra("bundle",bundle);
                    context.startActivity(intent);
                }
            });

        }else if (holder instanceof CircleContB){
            //子类holder强转
            Glide.with(context).load(dataBean.getCicle_image()).
                    error(R.mipmap.logo).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(((CircleContB) holder).binding.userImg);
            ((CircleContB) holder).binding.circleName.setText(dataBean.getCircle_name());
            ((CircleContB) holder).binding.circleHost.setText(dataBean.getCircle_add_user_info().getNickname());
            ((CircleContB) holder).binding.people.setText(dataBean.getCicle_user_count());

            // Same avatar handling as the text-only card: one to three head_img entries fill img1
            // to img3, and an empty list hides the group.
            if (dataBean.getHead_img().size()!=0){
                ((CircleContB) holder).binding.cl.setVisibility(View.VISIBLE);
                int size= dataBean.getHead_img().size();
                switch (size){
                    case 1:
                        Glide.with(context).load(dataBean.getHead_img().get(0)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContB) holder).binding.img1);
                        ((CircleContB) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img2.setVisibility(View.GONE);
                        ((CircleContB) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    case 2:
                        Glide.with(context).load(dataBean.getHead_img().get(0)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContB) holder).binding.img1);
                        Glide.with(context).load(dataBean.getHead_img().get(1)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContB) holder).binding.img2);
                        ((CircleContB) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    case 3:
                        Glide.with(context).load(dataBean.getHead_img().get(0)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContB) holder).binding.img1);
                        Glide.with(context).load(dataBean.getHead_img().get(1)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContB) holder).binding.img2);
                        Glide.with(context).load(dataBean.getHead_img().get(2)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContB) holder).binding.img3);
                        ((CircleContB) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img3.setVisibility(View.VISIBLE);
                        break;
                }
            }else {
                ((CircleContB) holder).binding.cl.setVisibility(View.GONE);
            }
            ((CircleContB) holder).binding.title.setText(dataBean.getContent());
            // Same name truncation as the text-only card: more than eight characters keeps seven
            // characters plus "...发布"; otherwise three spaces and "发布" are appended.
            String name=getString(dataBean.getAdd_userinfo().getNickname());
            if (name.length()>8){
                name=name.substring(0,7)+"...发布";
            }else {
                name=name+"   "+"发布";
            }
            ((CircleContB) holder).binding.issuer.setText(name);
            ((CircleContB) holder).binding.time.setText(dataBean.getTimes());

            ((CircleContB) holder).binding.location.setText(dataBean.getDistrict());

            // The icon is reset from isIs_like on every bind, so a recycled card does not keep
            // another post's like state.
            if (dataBean.isIs_like()){
                ((CircleContB) holder).binding.dianzhan.setImageDrawable(context.getDrawable(R.drawable.ic_dianzan_yes));
            }else {
                ((CircleContB) holder).binding.dianzhan.setImageDrawable(context.getDrawable(R.drawable.ic_dianzan_no));
            }

            ((CircleContB) holder).binding.dianzhanShu.setText(dataBean.getLike_count());
            ((CircleContB) holder).binding.kanShu.setText(dataBean.getView());
            ((CircleContB) holder).binding.pinlunShu.setText(dataBean.getComment_count());
            // The single-image card loads the whole image field as one URL. It gets here only when
            // the field had no comma.
            Glide.with(context).load(dataBean.getImage()).
                    error(R.mipmap.logo).
                    into(((CircleContB) holder).binding.imgYi);

            ((CircleContB) holder).binding.imgYi.setOnClickListener(new View.OnClickListener() {
                // Opens the full-size viewer for the single image only, with no list to swipe
                // through.
                @Override
                public void onClick(View v) {
                    ///点击图片查看大图
                    ImageZoom.show(context,finalDataBean.getImage());
                }
            });


            ((CircleContB) holder).binding.clUser.setOnClickListener(new View.OnClickListener() {
                // Circle navigation, the same as the text-only card: circle id plus fragmentName,
                // through the shared intent and bundle.
                @Override
                public void onClick(View v) {
                    //跳转圈子
                    bundle.putString("fragment",getFragmentName());
                    bundle.putString("id",finalDataBean.getCircle_id());
                    intent.putExtra("bundle",bundle);
                    context.startActivity(intent);
                }
            });


            ((CircleContB) holder).binding.dianzhan.setOnClickListener(new View.OnClickListener() {
                // Same like contract as the text-only card. A non-numeric like count makes
                // parseInt throw before the callback is reached.
                @Override
                public void onClick(View v) {
                    //点赞
                    if (isDianZan!=null){
                        isDianZan.isZan(finalDataBean,finalDataBean.isIs_like(),((CircleContB) holder).binding.dianzhan,((CircleContB) holder).binding.dianzhanShu,Integer.parseInt(finalDataBean.getLike_count()));
                    }
                }
            });

            ((CircleContB) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                // Post navigation, the same as the text-only card: the post's own id plus
                // tieZiName.
                @Override
                public void onClick(View v) {
                    //跳转帖子
                    bundle.putString("fragment",getTieZiName());
                    bundle.putString("id",finalDataBean.getId());
                    intent.putExtra("bundle",bundle);
                    context.startActivity(intent);
                }
            });

        }else if (holder instanceof CircleContC){
            //子类holder强转
            Glide.with(context).load(dataBean.getCicle_image()).
                    error(R.mipmap.logo).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(((CircleContC) holder).binding.userImg);
            ((CircleContC) holder).binding.circleName.setText(dataBean.getCircle_name());
            ((CircleContC) holder).binding.circleHost.setText(dataBean.getCircle_add_user_info().getNickname());
            ((CircleContC) holder).binding.people.setText(dataBean.getCicle_user_count());

            // Same avatar handling as the other cards, with up to three head_img entries.
            if (dataBean.getHead_img().size()!=0){
                ((CircleContC) holder).binding.cl.setVisibility(View.VISIBLE);
                int size= dataBean.getHead_img().size();
                switch (size){
                    case 1:
                        Glide.with(context).load(dataBean.getHead_img().get(0)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContC) holder).binding.img1);
                        ((CircleContC) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img2.setVisibility(View.GONE);
                        ((CircleContC) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    case 2:
                        Glide.with(context).load(dataBean.getHead_img().get(0)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContC) holder).binding.img1);
                        Glide.with(context).load(dataBean.getHead_img().get(1)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContC) holder).binding.img2);
                        ((CircleContC) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    case 3:
                        Glide.with(context).load(dataBean.getHead_img().get(0)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContC) holder).binding.img1);
                        Glide.with(context).load(dataBean.getHead_img().get(1)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContC) holder).binding.img2);
                        Glide.with(context).load(dataBean.getHead_img().get(2)).
                                error(R.mipmap.logo).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(((CircleContC) holder).binding.img3);
                        ((CircleContC) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img3.setVisibility(View.VISIBLE);
                        break;
                }
            }else {
                ((CircleContC) holder).binding.cl.setVisibility(View.GONE);
            }
            ((CircleContC) holder).binding.title.setText(dataBean.getContent());
            // Same name truncation as the other cards: over eight characters becomes seven
            // characters plus "...发布".
            String name=getString(dataBean.getAdd_userinfo().getNickname());
            if (name.length()>8){
                name=name.substring(0,7)+"...发布";
            }else {
                name=name+"   "+"发布";
            }
            ((CircleContC) holder).binding.issuer.setText(name);
            ((CircleContC) holder).binding.time.setText(dataBean.getTimes());

            ((CircleContC) holder).binding.location.setText(dataBean.getDistrict());

            // Like icon from the post's current flag, reapplied on each bind.
            if (dataBean.isIs_like()){
                ((CircleContC) holder).binding.dianzhan.setImageDrawable(context.getDrawable(R.drawable.ic_dianzan_yes));
            }else {
                ((CircleContC) holder).binding.dianzhan.setImageDrawable(context.getDrawable(R.drawable.ic_dianzan_no));
            }

            ((CircleContC) holder).binding.dianzhanShu.setText(dataBean.getLike_count());
            ((CircleContC) holder).binding.kanShu.setText(dataBean.getView());
            ((CircleContC) holder).binding.pinlunShu.setText(dataBean.getComment_count());

            // The multi-image grid is filled only when the image field is non-null. If it is null,
            // the grid keeps whatever the recycled holder last showed.
            if (dataBean.getImage()!=null){
                // String.split drops trailing empty strings, so "a.jpg,b.jpg," gives two URLs and
                // "a.jpg," gives one, even though both were classed as multi-image.
                String url[]=dataBean.getImage().split(",");
                // All URLs, including those past the third, are copied so that every preview can
                // page through the full set.
                ArrayList<String> imageList = new ArrayList<>();
                for (int i = 0; i < url.length; i++) {
                    imageList.add(url[i]);
                }
                // One URL: the other two slots are INVISIBLE rather than GONE, so they keep their
                // space and the first image stays the same size as in a full row. The "共N张图"
                // counter is hidden.
                if (url.length==1){
                    ((CircleContC) holder).binding.imgYi.setVisibility(View.VISIBLE);
                    ((CircleContC) holder).binding.imgEr.setVisibility(View.INVISIBLE);
                    ((CircleContC) holder).binding.imgSan.setVisibility(View.INVISIBLE);
                    ((CircleContC) holder).binding.tv3.setVisibility(View.GONE);

                    // The shown images have no CircleCrop, unlike the avatars, so they keep their
                    // own shape.
                    Glide.with(context).load(url[0]).
                            error(R.mipmap.logo).
                            into(((CircleContC) holder).binding.imgYi);


                    ((CircleContC) holder).binding.imgYi.setOnClickListener(view -> {
                        //点击预览
                        ImageZoom.show(context, url[0],imageList);
                    });

                }else if (url.length==2){
                    ((CircleContC) holder).binding.imgYi.setVisibility(View.VISIBLE);
                    ((CircleContC) holder).binding.imgEr.setVisibility(View.VISIBLE);
                    ((CircleContC) holder).binding.imgSan.setVisibility(View.INVISIBLE);
                    ((CircleContC) holder).binding.tv3.setVisibility(View.GONE);

                    // Two URLs: the first two slots are loaded, and each tap opens the viewer at
                    // that URL within the full list.
                    Glide.with(context).load(url[0]).
                            error(R.mipmap.logo).
                            into(((CircleContC) holder).binding.imgYi);

                    ((CircleContC) holder).binding.imgYi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击预览
                            ImageZoom.show(context, url[0],imageList);
                        }
                    });

                    // Second slot. Its listener passes url[1], so the viewer opens on the image
                    // that was tapped.
                    Glide.with(context).load(url[1]).
                            error(R.mipmap.logo).
                            into(((CircleContC) holder).binding.imgEr);

                    ((CircleContC) holder).binding.imgEr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击预览
                            ImageZoom.show(context, url[1],imageList);
                        }
                    });

                }else if (url.length==3){
                    ((CircleContC) holder).binding.imgYi.setVisibility(View.VISIBLE);
                    ((CircleContC) holder).binding.imgEr.setVisibility(View.VISIBLE);
                    ((CircleContC) holder).binding.imgSan.setVisibility(View.VISIBLE);
                    ((CircleContC) holder).binding.tv3.setVisibility(View.GONE);
                    // Three URLs: all slots are filled and the counter stays hidden, because every
                    // image is already visible.
                    Glide.with(context).load(url[0]).
                            error(R.mipmap.logo).
                            into(((CircleContC) holder).binding.imgYi);

                    Glide.with(context).load(url[1]).
                            error(R.mipmap.logo).
                            into(((CircleContC) holder).binding.imgEr);

                    Glide.with(context).load(url[2]).
                            error(R.mipmap.logo).
                            into(((CircleContC) holder).binding.imgSan);

                    ((CircleContC) holder).binding.imgYi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击预览
                            ImageZoom.show(context, url[0],imageList);
                        }
                    });

                    ((CircleContC) holder).binding.imgEr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击预览
                            ImageZoom.show(context, url[1],imageList);
                        }
                    });

                    ((CircleContC) holder).binding.imgSan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击预览
                            ImageZoom.show(context, url[2],imageList);
                        }
                    });

                }else if (url.length>3){
                    ((CircleContC) holder).binding.imgYi.setVisibility(View.VISIBLE);
                    ((CircleContC) holder).binding.imgEr.setVisibility(View.VISIBLE);
                    ((CircleContC) holder).binding.imgSan.setVisibility(View.VISIBLE);

                    // More than three URLs: only the first three are drawn, and the tv3 label
                    // below shows the total. For example, five URLs show three images and "共5张图",
                    // and the viewer can still reach all five through imageList.
                    Glide.with(context).load(url[0]).
                            error(R.mipmap.logo).
                            into(((CircleContC) holder).binding.imgYi);

                    Glide.with(context).load(url[1]).
                            error(R.mipmap.logo).
                            into(((CircleContC) holder).binding.imgEr);

                    Glide.with(context).load(url[2]).
                            error(R.mipmap.logo).
                            into(((CircleContC) holder).binding.imgSan);

                    ((CircleContC) holder).binding.tv3.setText("共"+url.length+"张图");
                    ((CircleContC) holder).binding.tv3.setVisibility(View.VISIBLE);

                    ((CircleContC) holder).binding.imgYi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击预览
                            ImageZoom.show(context, url[0],imageList);
                        }
                    });

                    ((CircleContC) holder).binding.imgEr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击预览
                            ImageZoom.show(context, url[1],imageList);
                        }
                    });

                    ((CircleContC) holder).binding.imgSan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击预览
                            ImageZoom.show(context, url[2],imageList);
                        }
                    });

                }
            }

            ((CircleContC) holder).binding.clUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转圈子
                    bundle.putString("fragment",getFragmentName());
                    bundle.putString("id",finalDataBean.getCircle_id());
                    intent.putExtra("bundle",bundle);
                    context.startActivity(intent);
                }
            });

            ((CircleContC) holder).binding.dianzhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞
                    if (isDianZan!=null){
                        isDianZan.isZan(finalDataBean,finalDataBean.isIs_like(),((CircleContC) holder).binding.dianzhan,((CircleContC) holder).binding.dianzhanShu,Integer.parseInt(finalDataBean.getLike_count()));
                    }
                }
            });

            ((CircleContC) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转帖子
                    bundle.putString("fragment",getTieZiName());
                    bundle.putString("id",finalDataBean.getId());
                    intent.putExtra("bundle",bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    //纯文字子类holder
    private class CircleContA extends RecyclerView.ViewHolder{
        /**
         * View binding for the text-only card, created once per holder and reused on every rebind.
         */
        public ItemCircleTextBinding binding;
        /**
         * Binds to the view inflated from item_circle_text in onCreateViewHolder, so the binding's
         * fields match that layout.
         */
        public CircleContA(@NonNull View itemView) {
            super(itemView);
            binding= ItemCircleTextBinding.bind(itemView);
        }
    }
    //图文子类holder
    private class CircleContB extends RecyclerView.ViewHolder{
        /**
         * View binding for the single-image card, created from the item_circle_simple_graph view.
         */
        public ItemCircleSimpleGraphBinding binding;
        public CircleContB(@NonNull View itemView) {
            super(itemView);
            binding= ItemCircleSimpleGraphBinding.bind(itemView);
        }
    }
    //图文子类holder
    private class CircleContC extends RecyclerView.ViewHolder{
        /**
         * View binding for the multi-image card, created from the item_circle_image_text view.
         */
        public ItemCircleImageTextBinding binding;

        public CircleContC(@NonNull View itemView) {
            super(itemView);
            binding= ItemCircleImageTextBinding.bind(itemView);
        }
    }

    /**
     * Footer holder, whose binding gives access to the title, the progress bar and the container
     * that onBindViewHolder toggles.
     */
    class VHloading extends RecyclerView.ViewHolder {
        RecyclerLoadingBinding binding;
        public VHloading(@NonNull View itemView) {
            super(itemView);
            binding=RecyclerLoadingBinding.bind(itemView);
        }
    }

    /**
     * Read at click time rather than bind time, so a value set after binding still applies to the
     * next tap.
     */
    public String getFragmentName() {
        return fragmentName;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    /**
     * Like getFragmentName, this is read when the post body is tapped, so later changes affect the
     * next tap.
     */
    public String getTieZiName() {
        return tieZiName;
    }

    public void setTieZiName(String tieZiName) {
        this.tieZiName = tieZiName;
    }

    /**
     * Changes the footer text. notifyDataSetChanged rebinds every visible row, not just the
     * footer, and reruns getItemViewType for each post.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Can be set or replaced at any time, because each like tap reads this field when it happens.
     */
    public void setIsDianZan(IsDianZan isDianZan) {
        this.isDianZan = isDianZan;
    }

    /**
     * Null and "" both return "", and any other string is returned unchanged. The card names rely
     * on this to call length() safely.
     */
    public static String getString(String str) {
        if (str == null || str.length() == 0) {
            // 为 null 或者长度为0 时，返回空。
            return "";
        } else {
            return str;
        }
    }

    /**
     * Callback for like taps. It gets the post, its current like flag, the like icon and count
     * views of the tapped card, and the parsed count, so it can update the row without rebinding.
     */
    public interface IsDianZan{
        void isZan(CircleListData.DataBean.DataBeanX dataBean, boolean isLike, ImageView dianzhan, TextView dianzhanShu, int likeShu);
    }
}
