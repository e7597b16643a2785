/*
 * Shows the first replies of a comment thread in a RecyclerView. The total reply count passed to
 * the constructor decides how many rows exist, at most three. When that total is over three, the
 * third row carries a footer naming the total. Each reply bean keeps its measured line count and
 * its expanded/collapsed state, so a rebound row restores them. Tapping an author's avatar opens
 * that user's page through one shared Intent.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ComnentsInfo;
import com.ralnevel.jianzhubaba.databinding.ItemReplyBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class CircleReplyAdapter extends RecyclerView.Adapter<CircleReplyAdapter.VH> {
  private Context context;
  private List<ComnentsInfo.DataBeanX.DataBean.CommnetsListBean> commnets_list;
  /**
   * Total reply count, which can be larger than the list. The list must hold at least min(siez, 3)
   * entries, because onBindViewHolder indexes it by position.
   */
  private int siez;
  /**
   * Built once in the constructor and reused for every avatar tap. Each tap replaces its "bundle"
   * extra before starting the activity.
   */
  private final Intent intent;

  public CircleReplyAdapter(Context context, List<ComnentsInfo.DataBeanX.DataBean.CommnetsListBean> commnets_list, int siez) {
    this.context = context;
    this.commnets_list = commnets_list;
    this.siez = siez;
    intent=new Intent(context, MyBaseFragmentActivity.class);
  }
  @NonNull
  @Override
  public CircleReplyAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false);
    return new CircleReplyAdapter.VH(view);
  }
  @Override
  public void onBindViewHolder(@NonNull CircleReplyAdapter.VH holder, int position) {
    if (commnets_list.size() != 0) {
      ComnentsInfo.DataBeanX.DataBean.CommnetsListBean reply = commnets_list.get(position);
      // For example, with siez 7 there are three rows, and the row at position 2 shows the footer
      // with 7 in its text. With siez 3 or less, the footer is hidden.
      if (siez>3){
        if (position==2){
          holder.binding.more.setVisibility(View.VISIBLE);
          holder.binding.more.setText("查看全部"+siez+"条回复 >");
        }
      }else{
        holder.binding.more.setVisibility(View.GONE);
      }

      holder.binding.time.setText(reply.getTimes());
      // Context is cast to Activity here, so the adapter must be built with an Activity. The image
      // load is skipped when ImageShow.isDestroy reports that Activity gone.
      if (!ImageShow.isDestroy((Activity) context)) {
        Glide.with(context).load(reply.getFrom_user_info().getHead_img()).apply(RequestOptions.circleCropTransform()).error(R.mipmap.icon_head).into(holder.binding.belongHead);
      }
      holder.binding.belongName.setText(reply.getFrom_user_info().getNickname());
      holder.binding.replyName.setText(reply.getTo_user_info().getNickname());
      holder.binding.comment.setText(reply.getContent());
      // The line count is only known after layout, so it is read in a posted runnable. It is
      // stored on the bean so that expanding can restore the full height, and the toggle appears
      // only past five lines.
      holder.binding.comment.post(()->{
          reply.setMaxLines(holder.binding.comment.getLineCount());
        if (holder.binding.comment.getLineCount() > 5) {
          holder.binding.checkZhankai.setVisibility(View.VISIBLE);
        } else {
          holder.binding.checkZhankai.setVisibility(View.GONE);
        }
      });
      // The listener is attached before setChecked, so restoring a saved state also applies the
      // matching max lines and label.
      holder.binding.checkZhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          reply.setCheckZK(isChecked);
          if (isChecked){
            holder.binding.checkZhankai.setText("收起");
            holder.binding.comment.setMaxLines(reply.getMaxLines());
            holder.binding.comment.postInvalidate();
          }else{
            holder.binding.comment.setMaxLines(5);
            holder.binding.comment.postInvalidate();
            holder.binding.checkZhankai.setText("全文");
          }
        }
      });
      holder.binding.checkZhankai.setChecked(reply.isCheckZK());
      holder.binding.cl.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
      });
      holder.binding.belongHead.setOnClickListener(v->{
        // The bundle tells MyBaseFragmentActivity to host CircleUserFragment for the reply
        // author's id, with type "1".
        Bundle b = new Bundle();
        b.putString("type", "1");
        b.putString("fragment", CircleUserFragment.class.getName());
        b.putString("userID", reply.getFrom_user_info().getId()+"");
        intent.putExtra("bundle", b);
        context.startActivity(intent);
      });
    }
  }
  /**
   * Caps the rows at three: siez 2 gives 2 rows, siez 5 gives 3.
   */
  @Override
  public int getItemCount() {
    if (siez>3){
      return 3;
    }else{
      return siez;
    }
  }
class VH extends RecyclerView.ViewHolder {

      private ItemReplyBinding binding;

      public VH(View itemView) {
          super(itemView);
          binding = ItemReplyBinding.bind(itemView);

      }
  }
}
