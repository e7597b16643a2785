/*
 * Feeds a RecyclerView with one row per circle member plus one trailing footer row that reports
 * paging state. Each member row shows avatar, nickname, fan count and description, opens that
 * user's page when tapped, and follows or unfollows them through the follow API. The caller owns
 * the list and sets the footer through setLoadState. setFragmentManager must be called before any
 * unfollow tap, because the confirm dialog is shown with it. setFlag only changes the label shown
 * for users who are already followed.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Addfllow;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.MembersCircle;
import com.ralnevel.jianzhubaba.databinding.ItemMembersOfTheCircleBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembersOfTheCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three values serve as both footer states and view types: LOADING marks the footer row
     * and LOADING_COMPLETE marks a member row in getItemViewType.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts as LOADING_END, so the footer reads "没有更多了" until setLoadState is called.
     */
    private int loadState = 2;

    Context context;

    //用来跳转的通用intent
    private final Intent intent;

    /**
     * Held by reference, not copied, so the caller's changes to this list show up on the next
     * notify.
     */
    private List<MembersCircle.DataBeanX.DataBean> list;

    //添加关注的接口
    Call<Addfllow> addfllowCall;

    /**
     * One dialog instance is reused for every unfollow, and each tap replaces its callback.
     */
    private ConfirmMessageDialog confirmMessageDialog;

    private FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public MembersOfTheCircleAdapter(Context context, List<MembersCircle.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
        // A single Intent is reused for every profile click; each click overwrites its "bundle"
        // extra before starting the activity.
        intent = new Intent(context, MyBaseFragmentActivity.class);
        confirmMessageDialog = new ConfirmMessageDialog();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With three members getItemCount is 4, so
        // position 3 gets LOADING and positions 0 to 2 get LOADING_COMPLETE.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return LOADING_COMPLETE;
        }
    }

    /**
     * Picks the layout by the view type that getItemViewType produced: the loading footer or a
     * member item.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case LOADING://正在加载
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            //正常的item

            case LOADING_COMPLETE:
                v = LayoutInflater.from(context).inflate(R.layout.item_members_of_the_circle, parent, false);
                return new VH(v);
            //可取可不取
            default:
                return new VHloading(v);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Footer rows are styled from loadState, not from list data, so they refresh only when
        // setLoadState notifies.
        if (holder instanceof VHloading) {
            switch (loadState) {
                case LOADING://正在加载
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                // When loading is complete the whole footer is hidden rather than showing any
                // text.
                case LOADING_COMPLETE://加载完毕
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                // Makes the title visible again, because a LOADING_COMPLETE bind may have set it
                // to GONE on this reused holder.
                case LOADING_END://加载结束
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }

        } else if (holder instanceof VH) {


            // Member rows are never bound at the footer position, so position is always inside the
            // list here.
            MembersCircle.DataBeanX.DataBean topData = list.get(position);
            MembersCircle.DataBeanX.DataBean.UserInfoBean userInfoBean = topData.getUser_info();

            //头像
            ImageShow.showImgCuoWu(userInfoBean.getHead_img(),context,((VH) holder).binding.userImg);
            //人物名称
            ((VH) holder).binding.userName.setText(userInfoBean.getNickname());
            //粉丝数
            ((VH) holder).binding.fans.setText("粉丝"+topData.getLike_count());
            //描述
            ((VH) holder).binding.dynamic.setText(userInfoBean.getInfo());

            // The follow button style comes from the row's is_follow value. The followed label is
            // "相互关注" only when flag is "1". flag defaults to "", which gives "已关注".
            if (topData.isIs_follow()){
                ((VH) holder).binding.addAttention.setBackgroundResource(R.drawable.huise_yuanjiao_biankuang);
                ((VH) holder).binding.imgAttention.setImageResource(R.drawable.ic_xianghuguanzhu);
                ((VH) holder).binding.tvAttention.setTextColor(context.getResources().getColor(R.color.huise));
                ((VH) holder).binding.tvAttention.setText(flag.equals("1")?"相互关注":"已关注");
            }else {
                ((VH) holder).binding.addAttention.setBackgroundResource(R.drawable.lanse_yuanjiao_binakuang);
                ((VH) holder).binding.imgAttention.setImageResource(R.drawable.ic_guanzhu_jiahao);
                ((VH) holder).binding.tvAttention.setTextColor(context.getResources().getColor(R.color.colorAccent));
                ((VH) holder).binding.tvAttention.setText("关注");
            }

            //点击跳人
            ((VH) holder).binding.ll.setOnClickListener(v -> {
                // The profile screen gets the fragment class name to host and the tapped user's id
                // as a string.
                Bundle b1 = new Bundle();
                b1.putString("type", "1");
                b1.putString("fragment", CircleUserFragment.class.getName());
                b1.putString("userID", userInfoBean.getId() + "");

                intent.putExtra("bundle", b1);
                context.startActivity(intent);
            });


            //关注
            ((VH) holder).binding.addAttention.setOnClickListener(view -> {

                //关注
                if (!topData.isIs_follow()) {
                    if (addfllowCall != null) {
                        addfllowCall.cancel();
                    }


                    // Action "1" follows this user; the unfollow branch sends "2" with the same
                    // other arguments.
                    addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", userInfoBean.getId() + "", "99");
                    addfllowCall.enqueue(new Callback<Addfllow>() {
                        @Override
                        public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                            // A non-null body counts as success. The button then takes the
                            // followed style with the "相互关注" label whatever flag is, and is_follow
                            // is set so later taps and rebinds treat this user as followed.
                            if (response.body() != null) {
                                ((VH) holder).binding.addAttention.setBackgroundResource(R.drawable.huise_yuanjiao_biankuang);
                                ((VH) holder).binding.imgAttention.setImageResource(R.drawable.ic_xianghuguanzhu);
                                ((VH) holder).binding.tvAttention.setTextColor(context.getResources().getColor(R.color.huise));
                                ((VH) holder).binding.tvAttention.setText("相互关注");
                                MyToast.getInstance().PromptMessage(context,"关注成功");
                                topData.setIs_follow(true);
                            } else {
                                // On an error response the body is parsed as ErrorBody JSON and
                                // its message is shown. A read failure or bad JSON is only printed
                                // and the user sees nothing.
                                try {
                                    String s = response.errorBody().string();
                                    ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {

                                    }.getType());
                                    //提示错误信息
                                    if (obj != null) {
                                        MyToast.getInstance().errorMessage(context, "", obj.getMessage());
                                    }
                                } catch (IOException | JsonParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Any transport failure shows the generic network message from resources.
                        @Override
                        public void onFailure(Call<Addfllow> call, Throwable t) {
                            MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                        }
                    });

                }
                //取消关注
                else {
                    // Unfollowing asks for confirmation first. fragmentManager must already be
                    // set, or the dialog has nowhere to show.
                    confirmMessageDialog.setTitle("提示");
                    confirmMessageDialog.setMessage("确定不在关注此人？");
                    confirmMessageDialog.show(fragmentManager, ConfirmMessageDialog.class.getName());

                    // The callback is attached right after show and replaces the one from any
                    // earlier row, so confirming unfollows the user tapped most recently.
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {

                            if (addfllowCall != null) {
                                addfllowCall.cancel();
                            }
                            addfllowCall = MyAPP.getHttpNetaddress().myAddfllow(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", userInfoBean.getId() + "", "99");
                            addfllowCall.enqueue(new Callback<Addfllow>() {
                                @Override
                                public void onResponse(Call<Addfllow> call, Response<Addfllow> response) {
                                    // On success the button goes back to the blue "关注" style and
                                    // is_follow is cleared, so the next tap follows this user
                                    // again.
                                    if (response.body() != null) {
                                        ((VH) holder).binding.addAttention.setBackgroundResource(R.drawable.lanse_yuanjiao_binakuang);
                                        ((VH) holder).binding.imgAttention.setImageResource(R.drawable.ic_guanzhu_jiahao);
                                        ((VH) holder).binding.tvAttention.setTextColor(context.getResources().getColor(R.color.colorAccent));
                                        ((VH) holder).binding.tvAttention.setText("关注");
                                        topData.setIs_follow(false);
                                    } else {
                                        try {
                                            String s = response.errorBody().string();
                                            ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {

                                            }.getType());
                                            //提示错误信息
                                            if (obj != null) {
                                                MyToast.getInstance().errorMessage(context, "", obj.getMessage());
                                            }
                                        } catch (IOException | JsonParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Addfllow> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                                }
                            });
                        }
                    });
                }

            });


            //用户id
            if (null != MyAPP.userInfo) {
                if ((userInfoBean.getId() + "").equals(MyAPP.userInfo.getData().getId() + "")) {
                    ((VH) holder).binding.addAttention.setVisibility(View.GONE);
                } else {
                    ((VH) holder).binding.addAttention.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        // The extra count is the footer row, so an empty list still shows one footer.
        return list.size() + 1;
    }

    /**
     * Holder for a member row. It reaches the item layout's views through its view binding.
     */
    class VH extends RecyclerView.ViewHolder {

        public ItemMembersOfTheCircleBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemMembersOfTheCircleBinding.bind(itemView);
        }
    }

    /**
     * Holder for the footer. It looks up the container, title and progress bar by id in the
     * loading layout.
     */
    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(@NonNull View itemView) {
            super(itemView);
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);
        }
    }

    /**
     * Takes one of LOADING, LOADING_COMPLETE or LOADING_END. It rebinds every row, not just the
     * footer, because notifyDataSetChanged is used.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }


    //是否相互关注
    private String flag = "";

    /**
     * Bind reads this value, so it only reaches rows bound after the call, for example after the
     * next notify.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }
}
