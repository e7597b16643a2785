/*
 * Binds a list of comment records to rows of the item_pl_sbzl_del layout, showing avatar,
 * nickname, like count and state, content, time and reply count. Likes, deletes and row taps
 * change no data here; each is passed to the caller's OnClickListener through dzClick, delComment
 * or clickDel. New data reaches the rows through setDataBeanXList, which swaps the list and
 * rebinds every row.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.PlInfoBean;
import com.ralnevel.jianzhubaba.data.CommentSbzlBean;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.List;

public class CommentSbzlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference as given, not copied; getItemCount reads its size directly, so it must be
     * non-null before the first layout pass.
     */
    private List<CommentSbzlBean.DataBeanXX.DataBeanX> dataBeanXList;
    private OnClickListener onClickListener;

    public CommentSbzlAdapter(Context context, List<CommentSbzlBean.DataBeanXX.DataBeanX> dataBeanXList, OnClickListener onClickListener) {
        this.context = context;
        this.dataBeanXList = dataBeanXList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever viewType is, so each holder made here is a
        // VH and the instanceof check in onBindViewHolder passes for it.
        View v = LayoutInflater.from(context).inflate(R.layout.item_pl_sbzl_del, parent, false);
        return new VH(v);
    }

    public List<CommentSbzlBean.DataBeanXX.DataBeanX> getDataBeanXList() {
        return dataBeanXList;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound at
     * once instead of per-item updates.
     */
    public void setDataBeanXList(List<CommentSbzlBean.DataBeanXX.DataBeanX> dataBeanXList) {
        this.dataBeanXList = dataBeanXList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            CommentSbzlBean.DataBeanXX.DataBeanX dataBeanX = dataBeanXList.get(position);
            //头像
            ImageShow.showImgCircle(StringUtils.getString(dataBeanX.getHead_img()),context,((VH) holder).ivHead);

            ((VH) holder).tvName.setText(StringUtils.getString(dataBeanX.getNickname()));
            ((VH) holder).tvDzNum.setText(dataBeanX.getLike_count()+"");
            ((VH) holder).tvDzNum.setVisibility(dataBeanX.getLike_count()==0?View.INVISIBLE:View.VISIBLE);
            ((VH) holder).cbDz.setChecked(dataBeanX.isIs_like());
            //内容
            ((VH) holder).tvContent.setText(StringUtils.getString(dataBeanX.getCommnet_info()));
            ((VH) holder).tvTime.setText(StringUtils.getString(dataBeanX.getCreated_at()));
            ((VH) holder).tvHf.setText(dataBeanX.getComment_count()!=0?dataBeanX.getComment_count()+"回复":"回复");
            ((VH) holder).llDz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener!=null){
                        // The first argument is "2" when the comment is already liked and "1" when
                        // it is not, so the listener can tell an unlike from a like. The bean,
                        // count view and checkbox are handed over so the listener can update them
                        // in place.
                        String login_type=dataBeanX.isIs_like()?"2":"1";
                        onClickListener.dzClick(login_type,"1",dataBeanX.getId(),"0",dataBeanX, ((VH) holder).tvDzNum, ((VH) holder).cbDz);

                    }
                }
            });
            ((VH) holder).tvDel.setVisibility(dataBeanX.getComment_user_id().equals(MyAPP.getUserId_2())?View.VISIBLE:View.GONE);
            ((VH) holder).tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener!=null){
                        // The listener gets the comment id plus the position captured when this
                        // row was bound.
                        onClickListener.delComment(dataBeanX.getId(),position);

                    }
                }
            });

            ((VH) holder).clLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener!=null){
                        // A row tap builds a new PlInfoBean from the displayed fields and hands
                        // that to the listener instead of the list item itself.
                        onClickListener.clickDel(new PlInfoBean(dataBeanX.getId(),dataBeanX.getComment_user_id(),dataBeanX.getCommnet_info(),dataBeanX.getCreated_at(),dataBeanX.getComment_count()
                                ,dataBeanX.getNickname()
                                ,dataBeanX.getHead_img()
                                ,dataBeanX.getLike_count()
                                ,dataBeanX.isIs_like()
                        ));
                    }
                }
            });



        }


    }

    @Override
    public int getItemCount() {
        return dataBeanXList.size();
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks for the three row actions; every call site checks for a null listener, so with
     * none set taps do nothing.
     */
    public interface OnClickListener {
        void clickDel(PlInfoBean infoBean);
        void dzClick(String type, String comment_typw, String id, String comment_id, CommentSbzlBean.DataBeanXX.DataBeanX bean, TextView tvDz, CheckBox checkBox);
        void delComment(String id,int pos);

    }

    /**
     * Looks up the row's child views once per inflated row so binding does no view searches.
     */
    class VH extends RecyclerView.ViewHolder {
        private ConstraintLayout clLayout;
        private View viewLine;
        private ImageView ivHead;
        private TextView tvName;
        private LinearLayout llDz;
        private TextView tvDzNum;
        private CheckBox cbDz;
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvHf;
        private TextView tvDel;

        public VH(View itemView) {
            super(itemView);
            clLayout = (ConstraintLayout)itemView.findViewById(R.id.clLayout);
            viewLine = itemView.findViewById(R.id.viewLine);
            ivHead = (ImageView)itemView.findViewById(R.id.ivHead);
            tvName = (TextView)itemView.findViewById(R.id.tvName);
            llDz = (LinearLayout) itemView.findViewById(R.id.llDz);
            tvDzNum = (TextView)itemView.findViewById(R.id.tvDzNum);
            cbDz = (CheckBox) itemView.findViewById(R.id.cbDz);
            tvContent = (TextView)itemView.findViewById(R.id.tvContent);
            tvTime = (TextView)itemView.findViewById(R.id.tvTime);
            tvHf = (TextView)itemView.findViewById(R.id.tvHf);
            tvDel = (TextView)itemView.findViewById(R.id.tvDel);
        }
    }
}
