/*
 * Lists private message conversations. Each row shows an avatar, an unread-count badge, the
 * nickname, the last message and the send time. Row taps are forwarded to a HuiDiao callback that
 * the owner supplies through setHuiDiao.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.PrivateMessageData;
import com.ralnevel.jianzhubaba.databinding.ItemPrivateMessageBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class PrivateMessageAdapter extends RecyclerView.Adapter<PrivateMessageAdapter.VH> {

    private Context context;
    private List<PrivateMessageData.DataBean> data;

    public PrivateMessageAdapter(Context context, List<PrivateMessageData.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_private_message, parent, false);

        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        PrivateMessageData.DataBean dataBean = data.get(position);
        ImageShow.showImgKongque(dataBean.getHead_img(), context, holder.binding.userImg);
        // The unread count is a String set directly as the text. The badge is hidden only when it
        // equals "0", and calling equals requires the value to be non-null.
        holder.binding.userNumber.setText(dataBean.getUnread_count());
        if (dataBean.getUnread_count().equals("0")) {
            holder.binding.userNumber.setVisibility(View.GONE);
        } else {
            holder.binding.userNumber.setVisibility(View.VISIBLE);
        }

        holder.binding.userName.setText(dataBean.getNickname());
        holder.binding.lastContent.setText(dataBean.getLast_content());
        holder.binding.time.setText(dataBean.getSend_time());

        // The listener reads huiDiao at click time, so a callback set after binding still receives
        // taps, and taps are ignored while it is null.
        holder.binding.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (huiDiao != null) {
                    huiDiao.call(dataBean);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows, so this count works before data is supplied.
        return data == null ? 0 : data.size();
    }


    class VH extends RecyclerView.ViewHolder {
        ItemPrivateMessageBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemPrivateMessageBinding.bind(itemView);

        }
    }

    /**
     * The callback receives the bean of the tapped conversation row.
     */
    interface HuiDiao {
        void call(PrivateMessageData.DataBean dataBean);
    }

    private HuiDiao huiDiao;

    public void setHuiDiao(HuiDiao huiDiao) {
        this.huiDiao = huiDiao;
    }
}
