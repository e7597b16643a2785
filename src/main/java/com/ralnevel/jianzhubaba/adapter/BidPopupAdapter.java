/*
 * Lists bid titles in a popup and reports a tapped row to the registered OnClickCallBack. The
 * callback gets the holder, position, title and bid id. The adapter keeps no selection state of
 * its own.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TenderBid;

import java.util.HashMap;
import java.util.List;

public class BidPopupAdapter extends RecyclerView.Adapter<BidPopupAdapter.ViewHolder> {
    private Context context;
    private List<TenderBid.DataBeanX.DataBean> data;
    private HashMap<Integer, RadioButton> hashMap;

    public BidPopupAdapter(Context context, List<TenderBid.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
        hashMap = new HashMap<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_popup_bid, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TenderBid.DataBeanX.DataBean dataBean = data.get(position);


        holder.tvpopup.setText(dataBean.getTitle());


        // Taps are taken on the whole row container rather than on the text.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallBack != null) {
                    // The position passed is the one captured at bind time.
                    onClickCallBack.CallBack(holder, position, dataBean.getTitle(), dataBean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * Finds the title text and the row container by id in item_popup_bid.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvpopup;
        LinearLayout cardview;

        ViewHolder(View itemView) {
            super(itemView);
            tvpopup = itemView.findViewById(R.id.tv_popup_qylx);
            cardview = itemView.findViewById(R.id.cardview);

        }
    }


    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Receives the row's holder, its position, and the bid's title and numeric id.
     */
    public interface OnClickCallBack {
        void CallBack(ViewHolder holder, int position, String title,int id);
    }


}
