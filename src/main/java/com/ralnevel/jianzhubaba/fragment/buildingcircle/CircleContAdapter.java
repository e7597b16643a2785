/*
 * Feeds a RecyclerView with post items from a shared list, choosing one of three row layouts from
 * each item's type string and adding one footer row at the end that shows the paging state.
 * onBindViewHolder fills each row from its item and attaches click handlers. Avatar and header
 * taps go to the registered OnClick and OnClickListener callbacks, and the circle tag starts
 * MyBaseFragmentActivity with CircleDetailsFragment. The follow and like toggles send Retrofit
 * calls whose callbacks write the outcome back into the item. Like replies then request a full
 * rebind so rows are redrawn from the items, while follow replies patch the button directly. The
 * host drives the footer through setLoadState and should call setType before rows are bound.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.ClrcleLike;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.ItemCircleContABinding;
import com.ralnevel.jianzhubaba.databinding.ItemCircleContBBinding;
import com.ralnevel.jianzhubaba.databinding.ItemCircleContCBinding;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleTabData.cont;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter positions 0 to list.size()-1 map to items and position list.size() is always the footer,
 * because getItemCount adds one slot. View type 0 is the footer and types 1 to 3 are the post
 * layouts, and the same pairing is relied on by onCreateViewHolder and by the instanceof chain in
 * onBindViewHolder.
 */
public class CircleContAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the footer states taken by setLoadState. A final field with a constant initializer
     * is a constant variable, so these can serve as case labels in the switches below. LOADING (0)
     * also doubles as the footer's view type, which is why the item view types start at 1.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Used for inflation, resources, toasts and starting activities. The type 2 branch casts it to
     * Activity, so the adapter expects an Activity context whenever such rows appear.
     */
    private Context context;
    /**
     * Footer state read when the footer is bound. It starts at 2 (LOADING_END), so a new adapter
     * shows the no-more text until setLoadState stores another value.
     */
    private int loadState = 2;
    /**
     * The caller's list is kept by reference and read on every count and bind. Changes the caller
     * makes to it show up only after a notify call on this adapter, such as the one inside
     * setLoadState.
     */
    private List<CircleTabData.cont> list;

    /**
     * Avatar tap callback. It may be null, and each avatar handler checks for that before calling
     * it.
     */
    private OnClick onClick;
    /**
     * Header (cvHead) tap callback, with the same null check as the avatar callback.
     */
    private OnClickListener onClickListener;
    /**
     * Replaced with a new Bundle on every circle-tag click before it is attached to the intent, so
     * no values carry over from one click to the next.
     */
    private Bundle bundle;
    /**
     * A single Intent toward MyBaseFragmentActivity is reused for every circle-tag click. Each
     * click overwrites its "bundle" extra, so the started activity receives only the latest circle
     * id.
     */
    private final Intent intent;
    /**
     * When this is 1, every row bound afterwards hides its follow button, overriding the own-post
     * check. Any other value, including the default 0, leaves that check in charge.
     */
    private int type =0;
    /**
     * Builds the shared Intent once from the given context. The Bundle created here is replaced
     * before any click uses it.
     */
    public CircleContAdapter(Context context, List<CircleTabData.cont> list) {
        this.context = context;
        this.list = list;
        bundle = new Bundle();
        intent = new Intent(context, MyBaseFragmentActivity.class);
    }
    /**
     * Only rows bound after this call are affected. Rows already on screen keep their follow
     * button until they are rebound, for example through setLoadState.
     */
    public void setType(int type){
        this.type = type;
    }
    /**
     * The result drives onCreateViewHolder: 0 for the footer and 1 to 3 for the three item
     * layouts.
     */
    @Override
    public int getItemViewType(int position) {
        // Index list.size() is the footer slot added by getItemCount, and an empty list has only
        // that slot. Both cases therefore map to LOADING before list.get can run on an index that
        // is out of range.
        if (list.size()==0||position==list.size()) {
            return LOADING;
        }else {
            cont data = list.get(position);
            if (position+1==getItemCount()){
                return LOADING;
            }else if (data.getType().equals("1")){
                return 1;
            }else if (data.getType().equals("2")){
                return 2;
            }else if (data.getType().equals("3")){
                return 3;
            }
        }
        return LOADING;
    }

    /**
     * Inflates each layout against parent without attaching it, because RecyclerView attaches the
     * returned holder's view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            // Types 1 to 3 create CircleContA, CircleContB and CircleContC, whose binding classes
            // wrap item_circle_cont_a, _b and _c. onBindViewHolder tells rows apart only by these
            // holder classes.
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.item_circle_cont_a, parent, false);
                return new CircleContA(v);
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.item_circle_cont_b, parent, false);
                return new CircleContB(v);
            case 3:
                v = LayoutInflater.from(context).inflate(R.layout.item_circle_cont_c, parent, false);
                return new CircleContC(v);
            default:
                return new CircleContA(v);
        }
    }
    /**
     * One follow or unfollow request slot shared by every row. Starting a new request cancels the
     * one stored here, even if it was started from another row, so at most one follow call per
     * adapter stays active.
     */
    private Call<Addfllow> addfllowCall;
    /**
     * Binds either the footer, from loadState, or an item row, chosen by holder class. Every item
     * branch sets its texts from the item and then installs fresh listeners that capture the item
     * bound now. These replace the listeners left over from the holder's previous item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stays null for the footer position. It is dereferenced only in the item branches, which
        // are reached only for item positions.
        cont dataBean = null;
        if (list.size()!=0&&position!=list.size()) {
            dataBean = list.get(position);
        }
        if (holder instanceof VHloading) {
            // Maps loadState to the footer. LOADING shows the loading text and the progress bar;
            // LOADING_COMPLETE hides the title, bar and container; LOADING_END shows the no-more
            // text inside a visible container without the bar. Values outside 0 to 2 leave the
            // footer as it was.
            switch (loadState) {
                case LOADING:
                    ((VHloading)holder).tvTitle.setText("正在加载...");
                    ((VHloading)holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading)holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE:
                    ((VHloading)holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading)holder).pbar.setVisibility(View.GONE);
                    ((VHloading)holder).rvLoading.setVisibility(View.GONE);

                    break;
                case LOADING_END:
                    ((VHloading)holder).tvTitle.setText("没有更多了");
                    ((VHloading)holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading)holder).pbar.setVisibility(View.GONE);
                    ((VHloading)holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        }else if (holder instanceof CircleContA) {

            //头像
            ImageShow.showImgCuoWu(dataBean.getUser_img(), context,((CircleContA) holder).binding.userImg);
            // An effectively final alias of the item, so the listeners below can capture it. It is
            // used for the avatar, header and circle-tag taps.
            cont finalDataBean = dataBean;
            ((CircleContA) holder).binding.userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick!=null){
                        onClick.click(finalDataBean);
                    }

                }
            });
            //名字
            ((CircleContA) holder).binding.userName.setText(dataBean.getUser_name());
            //时间
            ((CircleContA) holder).binding.time.setText(dataBean.getTime());
            //是否关注
            ((CircleContA) holder).binding.addAttention.setChecked(dataBean.isAttention());
            // The label and color follow the checkbox state just set from isAttention, so a
            // recycled holder does not keep the previous item's label. A followed author gets 已关注
            // in black_26; otherwise the label is 关注 in juhuang.
            if (((CircleContA) holder).binding.addAttention.isChecked()){
                ((CircleContA) holder).binding.addAttention.setText("已关注");
                ((CircleContA) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.black_26));
            }else {
                ((CircleContA) holder).binding.addAttention.setText("关注");
                ((CircleContA) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.juhuang));
            }

            //内容
            ((CircleContA) holder).binding.info.setText(dataBean.getWriting());
            //位置
            ((CircleContA) holder).binding.newsType.setText(dataBean.getLocation());
            //点赞
            ((CircleContA) holder).binding.dianzhan.setChecked(dataBean.isLike());

            // A second alias for the same item, captured by the follow and like handlers of this
            // row.
            cont finalDataBean1 = dataBean;
            //点赞数量
            ((CircleContA) holder).binding.dianzhanShu.setText(dataBean.getLikeNum());
            ((CircleContA) holder).binding.pinlunShu.setText(dataBean.getCommentNum());
            //浏览次数
            ((CircleContA) holder).binding.hits.setText(dataBean.getBrowse());


            // Shows up to three user avatars in the cl group. A list of one, two or three users
            // fills that many image views and hides the rest. A longer list reaches default, which
            // sets no image or visibility, and an empty list hides the whole group.
            if (dataBean.getUserList().size()!=0) {
                ((CircleContA) holder).binding.cl.setVisibility(View.VISIBLE);

                switch (dataBean.getUserList().size()) {
                    case 1: {
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(0).getImg(), context, ((CircleContA) holder).binding.img1);

                        ((CircleContA) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img2.setVisibility(View.GONE);
                        ((CircleContA) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(0).getImg(), context, ((CircleContA) holder).binding.img1);
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(1).getImg(), context, ((CircleContA) holder).binding.img2);
                        ((CircleContA) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(0).getImg(), context, ((CircleContA) holder).binding.img1);
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(1).getImg(), context, ((CircleContA) holder).binding.img2);
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(2).getImg(), context, ((CircleContA) holder).binding.img3);
                        ((CircleContA) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContA) holder).binding.img3.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }

            }else {
                ((CircleContA) holder).binding.cl.setVisibility(View.GONE);
            }



            // The comment preview is hidden only when getLoafComment equals the literal text
            // null:null. Any other value, an empty string included, is made visible and shown as
            // it is. The value must not be null, since equals is called on it.
            if (dataBean.getLoafComment().equals("null" + ":" + "null")) {
                ((CircleContA) holder).binding.punlunYi.setVisibility(View.GONE);
            } else {
                ((CircleContA) holder).binding.punlunYi.setVisibility(View.VISIBLE);
                ((CircleContA) holder).binding.punlunYi.setText(dataBean.getLoafComment());
            }

            // The comment count is compared as text. "0" hides the view-all link; any other value
            // is placed in the link text, so "12" gives 查看全部12条评论.
            if (dataBean.getCommentNum().equals("0")) {
                ((CircleContA) holder).binding.quanbupinglun.setVisibility(View.GONE);
            } else {
                ((CircleContA) holder).binding.quanbupinglun.setVisibility(View.VISIBLE);
                ((CircleContA) holder).binding.quanbupinglun.setText("查看全部" + dataBean.getCommentNum() + "条评论");
            }

            ((CircleContA) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener!=null){
                        onClickListener.click(finalDataBean);
                    }
                }
            });
            ((CircleContA) holder).binding.addAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a logged-in user can follow or unfollow. A logged-out tap forces the
                    // box back to unchecked and shows a login prompt, and no request is sent.
                    if (PermissionsToDetect.getInstance().isLogin()){
                        // CompoundButton toggles itself before the click listener runs, so
                        // isChecked already holds the state the user asked for. Checked sends a
                        // follow request with "1" and unchecked sends an unfollow request with
                        // "2", both for the post author's user id.
                        if (((CircleContA) holder).binding.addAttention.isChecked()){
                            // Cancels whatever follow request the shared field still holds before
                            // it is replaced.
                            if (addfllowCall!=null){
                                addfllowCall.cancel();
                            }
                            // The user id is concatenated with an empty string, so it is sent as
                            // text whatever its type. The three header values are read from MyAPP
                            // at call time.
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,"1",finalDataBean1.getUser_id()+"","99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    // A non-null body counts as success. The button text and color
                                    // switch to the followed look, and the item is marked followed
                                    // so that later rebinds keep that state. The checkbox was
                                    // already checked by the click.
                                    if (response.body()!=null){
                                        ((CircleContA) holder).binding.addAttention.setText("已关注");
                                        ((CircleContA) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.black_26));
                                        finalDataBean1.setAttention(true);
                                        MyToast.getInstance().PromptMessage(context,"关注成功");

                                    }else {
                                        // Retrofit gives a null body for unsuccessful replies. The
                                        // error body is read as text, parsed with Gson into
                                        // ErrorBody, and its code and message are passed to the
                                        // error toast. An IOException while reading is only
                                        // printed, and the toggle is still reset to unfollowed
                                        // afterwards.
                                        try {
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string,new TypeToken<ErrorBody>(){}.getType());

                                            MyToast.getInstance().errorMessage(context,errorBody.getCode(),errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ((CircleContA) holder).binding.addAttention.setChecked(false);
                                        ((CircleContA) holder).binding.addAttention.setText("关注");
                                        ((CircleContA) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.juhuang));
                                    }
                                }
                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    // A transport failure only shows the network string. The
                                    // checkbox keeps its toggled state and the item flag stays as
                                    // it was, so the next rebind shows the stored state again.
                                    MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                                }
                            });

                        }else {
                            if (addfllowCall!=null){
                                addfllowCall.cancel();
                            }
                            // The unfollow call mirrors the follow call but sends "2". On success
                            // the item is marked not followed; on an error reply the toggle is put
                            // back to checked with the followed look.
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,"2",finalDataBean1.getUser_id()+"","99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    if (response.body()!=null){
                                        ((CircleContA) holder).binding.addAttention.setText("关注");
                                        ((CircleContA) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.juhuang));
                                        finalDataBean1.setAttention(false);
                                        MyToast.getInstance().PromptMessage(context,"取消关注");
                                    }else {
                                        try {
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string,new TypeToken<ErrorBody>(){}.getType());
                                            MyToast.getInstance().errorMessage(context,errorBody.getCode(),errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ((CircleContA) holder).binding.addAttention.setChecked(true);
                                        ((CircleContA) holder).binding.addAttention.setText("已关注");
                                        ((CircleContA) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.black_26));
                                    }

                                }
                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                                }
                            });
                        }
                    }else {
                        ((CircleContA) holder).binding.addAttention.setChecked(false);
                        MyToast.getInstance().hintMessage(context,"请先登录");
                    }
                }
            });
            ((CircleContA) holder).binding.dianzhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Liking also requires login. Logged-out taps uncheck the box and show a
                    // prompt. The like call is not kept in a field, so each tap sends its own
                    // request with no cancellation.
                    if (PermissionsToDetect.getInstance().isLogin()){
                        // Uses the same toggled-before-click rule as the follow button. Checked
                        // sends "1" and unchecked sends "2", together with the post id and three
                        // fixed trailing arguments.
                        if (((CircleContA) holder).binding.dianzhan.isChecked()){
                            Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,""+finalDataBean1.getId(),"1","1","1","0");

                            clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                                @Override
                                public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                                    // On success the item is marked liked, and its count text is
                                    // parsed, raised by one and stored back as text. For example,
                                    // "12" becomes "13".
                                    if (response.body()!=null){
                                        finalDataBean1.setLike(true);
                                        int i = Integer.parseInt( finalDataBean1.getLikeNum());
                                        i++;
                                        finalDataBean1.setLikeNum(""+i);

                                        MyToast.getInstance().PromptMessage(context,"点赞成功");
                                    }else {
                                        // An error reply marks the item not liked. The rebind
                                        // requested right after rereads that flag, so the checkbox
                                        // finally follows the item rather than the setChecked call
                                        // in this branch.
                                        finalDataBean1.setLike(false);
                                        ((CircleContA) holder).binding.dianzhan.setChecked(true);
                                        MyToast.getInstance().errorMessage(context,"","操作过快");
                                    }
                                    // Rebinding every row makes the like checkbox and the count
                                    // text reread the item. Only this reply of the like path also
                                    // calls the host's Refresh, after the rebind request.
                                    notifyDataSetChanged();
                                    if (refresh!=null){
                                        refresh.flush();
                                    }
                                }
                                @Override
                                public void onFailure(Call<ClrcleLike> call, Throwable t) {
                                    // A transport failure reverts the item to not liked, unchecks
                                    // the box and rebinds, leaving the count unchanged.
                                    finalDataBean1.setLike(false);
                                    ((CircleContA) holder).binding.dianzhan.setChecked(false);
                                    MyToast.getInstance().hintMessage(context,"操作失败");
                                    notifyDataSetChanged();

                                }
                            });

                        }else {

                            Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,""+finalDataBean1.getId(),"2","1","1","0");

                            clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                                @Override
                                public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {

                                    if (response.body()!=null){
                                        finalDataBean1.setLike(false);
                                        // Unliking lowers the count by one, so "13" becomes "12",
                                        // and stores it back as text. The same parseInt
                                        // precondition applies.
                                        int i = Integer.parseInt( finalDataBean1.getLikeNum());
                                        i--;
                                        finalDataBean1.setLikeNum(""+i);
                                        MyToast.getInstance().PromptMessage(context,"取消点赞");
                                    }else {
                                        // An error reply keeps the item liked and rechecks the
                                        // box, and the rebind that follows confirms this from the
                                        // item.
                                        finalDataBean1.setLike(true);
                                        ((CircleContA) holder).binding.dianzhan.setChecked(true);
                                        MyToast.getInstance().errorMessage(context,"","操作过快");
                                    }
                                    notifyDataSetChanged();


                                }
                                @Override
                                public void onFailure(Call<ClrcleLike> call, Throwable t) {
                                    // A transport failure keeps the item liked with the box
                                    // checked and the count unchanged.
                                    finalDataBean1.setLike(true);
                                    ((CircleContA) holder).binding.dianzhan.setChecked(true);
                                    MyToast.getInstance().hintMessage(context,"操作失败");
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }else {
                        ((CircleContA) holder).binding.dianzhan.setChecked(false);
                        MyToast.getInstance().hintMessage(context,"请先登录");
                    }
                }
            });
            // With a known logged-in user, the follow button is hidden on that user's own posts by
            // comparing ids as strings. For example, an author id "57" matches a user id of 57,
            // which is turned into "57". Without user info this visibility is not set here at all.
            if (MyAPP.userInfo!=null){
                if (dataBean.getUser_id().equals(MyAPP.userInfo.getData().getId()+"")){
                    ((CircleContA) holder).binding.addAttention.setVisibility(View.GONE);
                }else {
                    ((CircleContA) holder).binding.addAttention.setVisibility(View.VISIBLE);
                }
            }
            // This check runs after the own-post check, so type 1 hides the follow button on every
            // row, whoever the author is.
            if (type==1){
                ((CircleContA) holder).binding.addAttention.setVisibility(View.GONE);
            }
            ((CircleContA) holder).binding.circleType.setText(dataBean.getTypeName());
            ((CircleContA) holder).binding.circleType.setOnClickListener(view -> {
                // Puts the CircleDetailsFragment class name and the item's circle id into a new
                // Bundle. That Bundle replaces the extra on the shared intent, and
                // MyBaseFragmentActivity is then started from context.
                bundle = new Bundle();
                bundle.putString("fragment", CircleDetailsFragment.class.getName());
                bundle.putString("id", finalDataBean.getCircle_id());
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            });
        }else if (holder instanceof CircleContB) {

            //头像
            ImageShow.showImgCuoWu(dataBean.getUser_img(), context,((CircleContB) holder).binding.userImg);
            // Type 2 rows bind the same header, follow, like, avatar and comment fields as type 1.
            // They also add one cover image taken from the first picture.
            cont finalDataBean = dataBean;
            ((CircleContB) holder).binding.userImg.setOnClickListener(view -> {
                if (onClick!=null){
                    onClick.click(finalDataBean);
                }
            });
            //名字
            ((CircleContB) holder).binding.userName.setText(dataBean.getUser_name());
            //时间
            ((CircleContB) holder).binding.time.setText(dataBean.getTime());
            //是否关注
            ((CircleContB) holder).binding.addAttention.setChecked(dataBean.isAttention());
            if (((CircleContB) holder).binding.addAttention.isChecked()){
                ((CircleContB) holder).binding.addAttention.setText("已关注");
                ((CircleContB) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.black_26));
            }else {
                ((CircleContB) holder).binding.addAttention.setText("关注");
                ((CircleContB) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.juhuang));
            }
            //内容
            ((CircleContB) holder).binding.synopsis.setText(dataBean.getWriting());
            //位置
            ((CircleContB) holder).binding.newsType.setText(dataBean.getLocation());
            //点赞
            ((CircleContB) holder).binding.dianzhan.setChecked(dataBean.isLike());
            //点赞数量
            ((CircleContB) holder).binding.dianzhanShu.setText(dataBean.getLikeNum());
            ((CircleContB) holder).binding.pinlunShu.setText(dataBean.getCommentNum());
            //浏览次数
            ((CircleContB) holder).binding.hits.setText(dataBean.getBrowse());


            // Alias captured by this row's follow and like handlers.
            cont finalDataBean1 = dataBean;
            // Same avatar rule as type 1: one to three users fill that many views, more than three
            // changes no view, and none hides the cl group.
            if (dataBean.getUserList().size()!=0) {
                ((CircleContB) holder).binding.cl.setVisibility(View.VISIBLE);
                switch (dataBean.getUserList().size()) {
                    case 1: {
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(0).getImg(), context, ((CircleContB) holder).binding.img1);
                        ((CircleContB) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img2.setVisibility(View.GONE);
                        ((CircleContB) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {

                        ImageShow.showImgCuoWu(dataBean.getUserList().get(0).getImg(), context, ((CircleContB) holder).binding.img1);
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(1).getImg(), context, ((CircleContB) holder).binding.img2);
                        ((CircleContB) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(0).getImg(), context, ((CircleContB) holder).binding.img1);
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(1).getImg(), context, ((CircleContB) holder).binding.img2);
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(2).getImg(), context, ((CircleContB) holder).binding.img3);
                        ((CircleContB) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContB) holder).binding.img3.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }
            }else {
                ((CircleContB) holder).binding.cl.setVisibility(View.GONE);
            }


            // The comment preview is hidden only when the text equals null:null.
            if (dataBean.getLoafComment().equals("null" + ":" + "null")) {
                ((CircleContB) holder).binding.punlunYi.setVisibility(View.GONE);
            } else {
                ((CircleContB) holder).binding.punlunYi.setVisibility(View.VISIBLE);
                ((CircleContB) holder).binding.punlunYi.setText(dataBean.getLoafComment());

            }

            // Comment count "0" hides the view-all link; any other count is shown inside it.
            if (dataBean.getCommentNum().equals("0")) {
                ((CircleContB) holder).binding.quanbupinglun.setVisibility(View.GONE);
            } else {
                ((CircleContB) holder).binding.quanbupinglun.setVisibility(View.VISIBLE);
                ((CircleContB) holder).binding.quanbupinglun.setText("查看全部" + dataBean.getCommentNum() + "条评论");
            }

            //内容图片


            if (!ImageShow.isDestroy((Activity) context)){
                // Loads only the first picture, with the logo as the error image. The picture list
                // must be non-empty here. The load is skipped when ImageShow.isDestroy reports the
                // activity as gone, and the cast in that check needs an Activity context.
                Glide.with(context).load(dataBean.getPicture().get(0)).error(R.mipmap.logo).into(((CircleContB) holder).binding.imgCover);
            }
            cont finalDataBean2 = dataBean;
            ((CircleContB) holder).binding.imgCover.setOnClickListener(v -> {
                // Tapping the cover opens ImageZoom with the first picture and the full picture
                // list.
                ImageZoom.show(context,finalDataBean2.getPicture().get(0),finalDataBean2.getPicture());
            });
            ((CircleContB) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener!=null){
                        onClickListener.click(finalDataBean);
                    }
                }
            });

            ((CircleContB) holder).binding.dianzhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionsToDetect.getInstance().isLogin()){

                        // Same like flow as type 1. Checked sends "1" and unchecked sends "2".
                        // Success changes the count by one, and every reply or failure ends with a
                        // full rebind; only the like reply also calls Refresh.
                        if (((CircleContB) holder).binding.dianzhan.isChecked()){
                            Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,""+finalDataBean1.getId(),"1","1","1","0");

                            clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                                @Override
                                public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {

                                    // On success the item is marked liked and the count is raised,
                                    // for example "4" to "5". Otherwise the item is marked not
                                    // liked before the rebind.
                                    if (response.body()!=null){
                                        finalDataBean1.setLike(true);
                                        int i = Integer.parseInt( finalDataBean1.getLikeNum());
                                        i++;
                                        finalDataBean1.setLikeNum(""+i);

                                        MyToast.getInstance().PromptMessage(context,"点赞成功");
                                    }else {
                                        finalDataBean1.setLike(false);
                                        ((CircleContB) holder).binding.dianzhan.setChecked(true);
                                        MyToast.getInstance().errorMessage(context,"","操作过快");
                                    }
                                    notifyDataSetChanged();
                                    if (refresh!=null){
                                        refresh.flush();
                                    }
                                }
                                @Override
                                public void onFailure(Call<ClrcleLike> call, Throwable t) {
                                    finalDataBean1.setLike(false);
                                    ((CircleContB) holder).binding.dianzhan.setChecked(false);
                                    MyToast.getInstance().hintMessage(context,"操作失败");
                                    notifyDataSetChanged();

                                }
                            });

                        }else {

                            Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,""+finalDataBean1.getId(),"2","1","1","0");

                            clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                                @Override
                                public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {

                                    if (response.body()!=null){
                                        // Unlike success marks the item not liked and lowers the
                                        // count, for example "5" to "4".
                                        finalDataBean1.setLike(false);
                                        int i = Integer.parseInt( finalDataBean1.getLikeNum());
                                        i--;
                                        finalDataBean1.setLikeNum(""+i);
                                        MyToast.getInstance().PromptMessage(context,"取消点赞");
                                    }else {
                                        finalDataBean1.setLike(true);
                                        ((CircleContB) holder).binding.dianzhan.setChecked(true);
                                        MyToast.getInstance().errorMessage(context,"","操作过快");
                                    }
                                    notifyDataSetChanged();


                                }
                                @Override
                                public void onFailure(Call<ClrcleLike> call, Throwable t) {
                                    finalDataBean1.setLike(true);
                                    ((CircleContB) holder).binding.dianzhan.setChecked(true);
                                    MyToast.getInstance().hintMessage(context,"操作失败");
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }else {
                        ((CircleContB) holder).binding.dianzhan.setChecked(false);
                        MyToast.getInstance().hintMessage(context,"请先登录");
                    }
                }
            });
            ((CircleContB) holder).binding.addAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (PermissionsToDetect.getInstance().isLogin()){
                        // Same follow flow as type 1. The click has already toggled the box, so
                        // checked sends "1" and unchecked sends "2". The request is stored in the
                        // shared field after the previous one is cancelled.
                        if (((CircleContB) holder).binding.addAttention.isChecked()){
                            if (addfllowCall!=null){
                                addfllowCall.cancel();
                            }

                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,"1",finalDataBean1.getUser_id()+"","99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    // A successful follow switches the label to followed and marks
                                    // the item followed.
                                    if (response.body()!=null){
                                        ((CircleContB) holder).binding.addAttention.setText("已关注");
                                        ((CircleContB) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.black_26));
                                        finalDataBean1.setAttention(true);
                                        MyToast.getInstance().PromptMessage(context,"关注成功");
                                    }else {
                                        try {
                                            // An error reply is parsed into ErrorBody for the
                                            // toast, and the toggle is then reset to unfollowed.
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string,new TypeToken<ErrorBody>(){}.getType());
                                            MyToast.getInstance().errorMessage(context,errorBody.getCode(),errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ((CircleContB) holder).binding.addAttention.setChecked(false);
                                        ((CircleContB) holder).binding.addAttention.setText("关注");
                                        ((CircleContB) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.juhuang));
                                    }


                                }
                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                                }
                            });

                        }else {
                            if (addfllowCall!=null){
                                addfllowCall.cancel();
                            }
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,"2",finalDataBean1.getUser_id()+"","99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {

                                    // A successful unfollow switches the label back and marks the
                                    // item not followed.
                                    if (response.body()!=null){
                                        ((CircleContB) holder).binding.addAttention.setText("关注");
                                        ((CircleContB) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.juhuang));
                                        finalDataBean1.setAttention(false);
                                        MyToast.getInstance().PromptMessage(context,"取消关注");
                                    }else {
                                        try {
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string,new TypeToken<ErrorBody>(){}.getType());
                                            MyToast.getInstance().errorMessage(context,errorBody.getCode(),errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ((CircleContB) holder).binding.addAttention.setChecked(true);
                                        ((CircleContB) holder).binding.addAttention.setText("已关注");
                                        ((CircleContB) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.black_26));
                                    }

                                }
                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                                }
                            });

                        }
                    }else {
                        ((CircleContB) holder).binding.addAttention.setChecked(false);
                        MyToast.getInstance().hintMessage(context,"请先登录");
                    }
                }
            });
            // Hides the follow button on the logged-in user's own posts by string id comparison;
            // this is skipped when there is no user info.
            if (MyAPP.userInfo!=null){
                if (dataBean.getUser_id().equals(MyAPP.userInfo.getData().getId()+"")){
                    ((CircleContB) holder).binding.addAttention.setVisibility(View.GONE);
                }else {
                    ((CircleContB) holder).binding.addAttention.setVisibility(View.VISIBLE);
                }
            }
            // Type 1 hides the follow button on every row, after the own-post check.
            if (type==1){
                ((CircleContB) holder).binding.addAttention.setVisibility(View.GONE);
            }
            ((CircleContB) holder).binding.circleType.setText(dataBean.getTypeName());
            ((CircleContB) holder).binding.circleType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a new Bundle for CircleDetailsFragment with this item's circle id and
                    // starts MyBaseFragmentActivity through the shared intent.
                    bundle = new Bundle();
                    bundle.putString("fragment", CircleDetailsFragment.class.getName());
                    bundle.putString("id", finalDataBean.getCircle_id());
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            });
        }else if (holder instanceof CircleContC) {
            //头像
            ImageShow.showImgCuoWu(dataBean.getUser_img(), context,((CircleContC) holder).binding.userImg);
            // Type 3 rows bind the shared header, follow, like, avatar and comment fields. They
            // also show up to three picture thumbnails and a picture count label when there are
            // more than three.
            cont finalDataBean = dataBean;
            ((CircleContC) holder).binding.userImg.setOnClickListener(v -> {
                if (onClick!=null){
                    onClick.click(finalDataBean);
                }
            });
            //名字
            ((CircleContC) holder).binding.userName.setText(dataBean.getUser_name());
            //时间
            ((CircleContC) holder).binding.time.setText(dataBean.getTime());
            // Alias captured by this row's follow and like handlers.
            cont finalDataBean1 = dataBean;
            //是否关注
            ((CircleContC) holder).binding.addAttention.setChecked(dataBean.isAttention());
            if (((CircleContC) holder).binding.addAttention.isChecked()){
                ((CircleContC) holder).binding.addAttention.setText("已关注");
                ((CircleContC) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.black_26));
            }else {
                ((CircleContC) holder).binding.addAttention.setText("关注");
                ((CircleContC) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.juhuang));
            }
            //内容
            ((CircleContC) holder).binding.title.setText(dataBean.getWriting());
            //位置
            ((CircleContC) holder).binding.newsType.setText(dataBean.getLocation());
            //点赞
            ((CircleContC) holder).binding.dianzhan.setChecked(dataBean.isLike());
            //点赞数量
            ((CircleContC) holder).binding.dianzhanShu.setText(dataBean.getLikeNum());
            ((CircleContC) holder).binding.pinlunShu.setText(dataBean.getCommentNum());
            //浏览次数
            ((CircleContC) holder).binding.hits.setText(dataBean.getBrowse());

            ((CircleContC) holder).binding.cvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener!=null){
                        onClickListener.click(finalDataBean);
                    }
                }
            });

            // One to three users fill that many avatar views. More than three changes no view, and
            // an empty list hides the cl group.
            if (dataBean.getUserList().size()!=0) {
                ((CircleContC) holder).binding.cl.setVisibility(View.VISIBLE);
                switch (dataBean.getUserList().size()) {
                    case 1: {
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(0).getImg(), context, ((CircleContC) holder).binding.img1);
                        ((CircleContC) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img2.setVisibility(View.GONE);
                        ((CircleContC) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(0).getImg(), context, ((CircleContC) holder).binding.img1);
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(1).getImg(), context, ((CircleContC) holder).binding.img2);
                        ((CircleContC) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img3.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(0).getImg(), context, ((CircleContC) holder).binding.img1);
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(1).getImg(), context, ((CircleContC) holder).binding.img2);
                        ImageShow.showImgCuoWu(dataBean.getUserList().get(2).getImg(), context, ((CircleContC) holder).binding.img3);
                        ((CircleContC) holder).binding.img1.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img2.setVisibility(View.VISIBLE);
                        ((CircleContC) holder).binding.img3.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }
            }else {
                ((CircleContC) holder).binding.cl.setVisibility(View.GONE);
            }

            //评论

            if (dataBean.getLoafComment().equals("null" + ":" + "null")) {
                ((CircleContC) holder).binding.punlunYi.setVisibility(View.GONE);
            } else {
                ((CircleContC) holder).binding.punlunYi.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.punlunYi.setText(dataBean.getLoafComment());
            }

            // Comment count "0" hides the view-all link. Otherwise the link reads 查看全部N条评论 with
            // the count text.
            if (dataBean.getCommentNum().equals("0")) {
                ((CircleContC) holder).binding.quanbupinglun.setVisibility(View.GONE);
            } else {
                ((CircleContC) holder).binding.quanbupinglun.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.quanbupinglun.setText("查看全部" + dataBean.getCommentNum() + "条评论");
            }
            // The picture list is read once here. The thumbnail listeners capture this list
            // reference and pass it whole to ImageZoom.
            ArrayList<String> stringArrayList =   dataBean.getPicture();
            ((CircleContC) holder).binding.circleType.setText(dataBean.getTypeName());
            if (MyAPP.userInfo!=null){
                if (dataBean.getUser_id().equals(MyAPP.userInfo.getData().getId()+"")){
                    ((CircleContC) holder).binding.addAttention.setVisibility(View.GONE);
                }else {
                    ((CircleContC) holder).binding.addAttention.setVisibility(View.VISIBLE);
                }
            }
            if (type==1){
                ((CircleContC) holder).binding.addAttention.setVisibility(View.GONE);
            }
            // One picture shows the first thumbnail and makes the other two INVISIBLE, which keeps
            // their space in the layout, unlike GONE. The count label is hidden. A list of zero
            // pictures matches none of these branches and changes nothing here.
            if (stringArrayList.size()==1){
                ((CircleContC) holder).binding.imgYi.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.imgEr.setVisibility(View.INVISIBLE);
                ((CircleContC) holder).binding.imgSan.setVisibility(View.INVISIBLE);
                ((CircleContC) holder).binding.tv3.setVisibility(View.GONE);
                // Thumbnails load through showImgCuoWu2, while avatars go through showImgCuoWu.
                ImageShow.showImgCuoWu2(stringArrayList.get(0),context,((CircleContC) holder).binding.imgYi);
                ((CircleContC) holder).binding.imgYi.setOnClickListener(v -> {
                    ImageZoom.show(context,stringArrayList.get(0),stringArrayList);
                });
            }else if (stringArrayList.size()==2){
                ((CircleContC) holder).binding.imgYi.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.imgEr.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.imgSan.setVisibility(View.INVISIBLE);
                ((CircleContC) holder).binding.tv3.setVisibility(View.GONE);
                // Two pictures fill the first two thumbnails. Each one opens the zoom at its own
                // picture within the full list.
                ImageShow.showImgCuoWu2(stringArrayList.get(0),context,((CircleContC) holder).binding.imgYi);
                ImageShow.showImgCuoWu2(stringArrayList.get(1),context,((CircleContC) holder).binding.imgEr);
                ((CircleContC) holder).binding.imgYi.setOnClickListener(v -> {
                    ImageZoom.show(context,stringArrayList.get(0),stringArrayList);
                });
                ((CircleContC) holder).binding.imgEr.setOnClickListener(v -> {
                    ImageZoom.show(context,stringArrayList.get(1),stringArrayList);
                });
            }else if (stringArrayList.size()==3){
                ((CircleContC) holder).binding.imgYi.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.imgEr.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.imgSan.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.tv3.setVisibility(View.GONE);
                // Three pictures fill all three thumbnails and keep the count label hidden.
                ImageShow.showImgCuoWu2(stringArrayList.get(0),context,((CircleContC) holder).binding.imgYi);
                ImageShow.showImgCuoWu2(stringArrayList.get(1),context,((CircleContC) holder).binding.imgEr);
                ImageShow.showImgCuoWu2(stringArrayList.get(2),context,((CircleContC) holder).binding.imgSan);
                ((CircleContC) holder).binding.imgYi.setOnClickListener(v -> {
                    ImageZoom.show(context,stringArrayList.get(0),stringArrayList);
                });
                ((CircleContC) holder).binding.imgEr.setOnClickListener(v -> {
                    ImageZoom.show(context,stringArrayList.get(1),stringArrayList);
                });
                ((CircleContC) holder).binding.imgSan.setOnClickListener(v -> {
                    ImageZoom.show(context,stringArrayList.get(2),stringArrayList);
                });
            }else if (stringArrayList.size()>3){
                ((CircleContC) holder).binding.imgYi.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.imgEr.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.imgSan.setVisibility(View.VISIBLE);
                // More than three pictures still show only the first three thumbnails and add a
                // count label. For five pictures the label reads 共5张图, and tapping the third
                // thumbnail opens the zoom at index 2 over all five.
                ImageShow.showImgCuoWu2(stringArrayList.get(0),context,((CircleContC) holder).binding.imgYi);
                ImageShow.showImgCuoWu2(stringArrayList.get(1),context,((CircleContC) holder).binding.imgEr);
                ImageShow.showImgCuoWu2(stringArrayList.get(2),context,((CircleContC) holder).binding.imgSan);

                ((CircleContC) holder).binding.tv3.setText("共"+stringArrayList.size()+"张图");
                ((CircleContC) holder).binding.tv3.setVisibility(View.VISIBLE);
                ((CircleContC) holder).binding.imgYi.setOnClickListener(v -> {
                    ImageZoom.show(context,stringArrayList.get(0),stringArrayList);
                });
                ((CircleContC) holder).binding.imgEr.setOnClickListener(v -> {
                    ImageZoom.show(context,stringArrayList.get(1),stringArrayList);
                });
                ((CircleContC) holder).binding.imgSan.setOnClickListener(v -> {
                    ImageZoom.show(context,stringArrayList.get(2),stringArrayList);
                });
            }

            ((CircleContC) holder).binding.circleType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same circle-tag navigation as the other row types, with the fragment class
                    // name written to the log first.
                    bundle = new Bundle();
                    LogUtils.e(CircleDetailsFragment.class.getName());
                    bundle.putString("fragment", CircleDetailsFragment.class.getName());
                    bundle.putString("id", finalDataBean.getCircle_id());
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            });

            ((CircleContC) holder).binding.addAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same follow flow as the other rows. A logged-in tap sends "1" or "2"
                    // depending on the toggled state, and a logged-out tap unchecks the box and
                    // prompts for login.
                    if (PermissionsToDetect.getInstance().isLogin()){
                        if (((CircleContC) holder).binding.addAttention.isChecked()){
                            // Cancels the shared pending follow request before storing the new
                            // one.
                            if (addfllowCall!=null){
                                addfllowCall.cancel();
                            }

                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,"1",finalDataBean1.getUser_id()+"","99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {

                                    // A successful follow updates the label and marks the item
                                    // followed.
                                    if (response.body()!=null){
                                        ((CircleContC) holder).binding.addAttention.setText("已关注");
                                        ((CircleContC) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.black_26));
                                        finalDataBean1.setAttention(true);
                                        MyToast.getInstance().PromptMessage(context,"关注成功");
                                    }else {
                                        try {
                                            // An error reply is shown through ErrorBody's code and
                                            // message, and the toggle is reset to unfollowed.
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string,new TypeToken<ErrorBody>(){}.getType());
                                            MyToast.getInstance().errorMessage(context,errorBody.getCode(),errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ((CircleContC) holder).binding.addAttention.setChecked(false);
                                        ((CircleContC) holder).binding.addAttention.setText("关注");
                                        ((CircleContC) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.juhuang));
                                    }
                                }
                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                                }
                            });

                        }else {
                            if (addfllowCall!=null){
                                addfllowCall.cancel();
                            }
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization,MyAPP.X_Authorization_Version,MyAPP.X_Authorization_From,"2",finalDataBean1.getUser_id()+"","99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    // A successful unfollow restores the 关注 label and marks the
                                    // item not followed; an error reply re-checks the box.
                                    if (response.body()!=null){
                                        ((CircleContC) holder).binding.addAttention.setText("关注");
                                        ((CircleContC) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.juhuang));
                                        finalDataBean1.setAttention(false);
                                        MyToast.getInstance().PromptMessage(context,"取消关注");
                                    }else {
                                        try {
                                            String string = response.errorBody().string();
                                            ErrorBody errorBody = new Gson().fromJson(string,new TypeToken<ErrorBody>(){}.getType());
                                            MyToast.getInstance().errorMessage(context,errorBody.getCode(),errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ((CircleContC) holder).binding.addAttention.setChecked(true);
                                        ((CircleContC) holder).binding.addAttention.setText("已关注");
                                        ((CircleContC) holder).binding.addAttention.setTextColor(context.getResources().getColor(R.color.black_26));
                                    }

                                }
                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                                }
                            });
                        }
                    }else {
                        ((CircleContC) holder).binding.addAttention.setChecked(false);
                        MyToast.getInstance().hintMessage(context,"请先登录");
                    }
                }
            });
            ((CircleContC) holder).binding.dianzhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionsToDetect.getInstance().isLogin()){
                        // Same like flow as the other rows. Checked sends "1" with a count
                        // increment on success, and unchecked sends "2" with a decrement.
                        if (((CircleContC) holder).binding.dianzhan.isChecked()) {
                            Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "" + finalDataBean1.getId(), "1", "1", "1", "0");

                            clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                                @Override
                                public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                                    // On success the item is marked liked and the count goes up by
                                    // one, for example "0" to "1"; the rebind and the Refresh call
                                    // follow.
                                    if (response.body() != null) {
                                        finalDataBean1.setLike(true);
                                        int i = Integer.parseInt(finalDataBean1.getLikeNum());
                                        i++;
                                        finalDataBean1.setLikeNum("" + i);

                                        MyToast.getInstance().PromptMessage(context, "点赞成功");
                                    } else {
                                        finalDataBean1.setLike(false);
                                        ((CircleContC) holder).binding.dianzhan.setChecked(true);
                                        MyToast.getInstance().errorMessage(context, "", "操作过快");
                                    }
                                    notifyDataSetChanged();
                                    if (refresh != null) {
                                        refresh.flush();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ClrcleLike> call, Throwable t) {
                                    finalDataBean1.setLike(false);
                                    ((CircleContC) holder).binding.dianzhan.setChecked(false);
                                    MyToast.getInstance().hintMessage(context, "操作失败");
                                    notifyDataSetChanged();

                                }
                            });

                        } else {

                            Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "" + finalDataBean1.getId(), "2", "1", "1", "0");

                            clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                                @Override
                                public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {

                                    // Unlike success marks the item not liked and lowers the
                                    // count, for example "1" to "0".
                                    if (response.body() != null) {
                                        finalDataBean1.setLike(false);
                                        int i = Integer.parseInt(finalDataBean1.getLikeNum());
                                        i--;
                                        finalDataBean1.setLikeNum("" + i);
                                        MyToast.getInstance().PromptMessage(context, "取消点赞");
                                    } else {
                                        finalDataBean1.setLike(true);
                                        ((CircleContC) holder).binding.dianzhan.setChecked(true);
                                        MyToast.getInstance().errorMessage(context, "", "操作过快");
                                    }
                                    notifyDataSetChanged();


                                }

                                @Override
                                public void onFailure(Call<ClrcleLike> call, Throwable t) {
                                    finalDataBean1.setLike(true);
                                    ((CircleContC) holder).binding.dianzhan.setChecked(true);
                                    MyToast.getInstance().hintMessage(context, "操作失败");
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }else {
                        ((CircleContC) holder).binding.dianzhan.setChecked(false);
                        // The logged-out prompt here ends with a full-width exclamation mark,
                        // unlike the other rows.
                        MyToast.getInstance().hintMessage(context,"请先登录！");
                    }
                }
            });

        }
    }

    /**
     * Returns one more than the item count for the footer, so an empty list still yields a single
     * row, the footer.
     */
    @Override
    public int getItemCount() {
        return list.size()+1;
    }

    /**
     * Footer holder. It looks up the container, title and progress bar once, so that binding only
     * switches their text and visibility.
     */
    class VHloading extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ProgressBar pbar;
        ConstraintLayout rvLoading;
        public VHloading(View itemView) {
            super(itemView);
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);
        }
    }
    /**
     * Holder for type 1 rows, binding the inflated item_circle_cont_a view.
     */
    private class CircleContA extends RecyclerView.ViewHolder {
        public ItemCircleContABinding binding;
        public CircleContA(View itemView) {
            super(itemView);
            binding = ItemCircleContABinding.bind(itemView);

        }

    }
    /**
     * Holder for type 2 rows, binding item_circle_cont_b, which includes the imgCover view.
     */
    private class CircleContB extends RecyclerView.ViewHolder {
        public ItemCircleContBBinding binding;
        public CircleContB(View itemView) {
            super(itemView);
            binding = ItemCircleContBBinding.bind(itemView);

        }

    }
    /**
     * Holder for type 3 rows, binding item_circle_cont_c, which includes the three thumbnails and
     * the tv3 count label.
     */
    private class CircleContC extends RecyclerView.ViewHolder {
        public ItemCircleContCBinding binding;
        public CircleContC(View itemView) {
            super(itemView);
            binding = ItemCircleContCBinding.bind(itemView);

        }

    }
    /**
     * 设置上拉加载状态
     *
     * @param loadState 0.正在加载 1.加载完成 2.加载到底
     */
    public void setLoadState(int loadState) {
        // Stores the state and rebinds every row, not only the footer, so item rows are redrawn
        // from their items as well.
        this.loadState = loadState;
        notifyDataSetChanged();
    }


    /**
     * Registers the avatar tap callback. Passing null turns it off, because each avatar handler
     * checks for null.
     */
    public void setOnClick(OnClick onClick){
        this.onClick = onClick;
    }

    /**
     * Receives the item whose avatar was tapped, as captured when the row was bound.
     */
    interface OnClick{
        void click(cont item);
    }


    /**
     * Registers the header tap callback. Passing null turns it off.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * Receives the item whose header card was tapped.
     */
    interface OnClickListener{
        void click(cont item);
    }


    /**
     * Optional host hook that is called only after a reply to a like request, never after an
     * unlike reply or a failure.
     */
    private Refresh refresh;

    /**
     * Registers the hook called after like replies. Passing null turns it off, since each call
     * site checks for null.
     */
    public void setRefresh(Refresh refresh) {
        this.refresh = refresh;
    }

    /**
     * Called once per like reply, after notifyDataSetChanged has been requested.
     */
    interface Refresh {
        void flush();
    }
}
