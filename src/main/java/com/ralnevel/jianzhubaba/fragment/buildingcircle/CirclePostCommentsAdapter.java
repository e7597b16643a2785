/*
 * Binds comment records into item_comment rows of a RecyclerView: avatar, nickname, text with a
 * five-line fold toggle, time, like count and any nested replies shown through a
 * CircleReplyAdapter. Each record is also the row's state store, because like status, like count,
 * measured line count and fold state are written back into it so they survive rebinding. A like
 * tap sends a like or unlike request based on the box's new checked state, updates the record and
 * rebinds every row on success, and restores the box otherwise. Delete taps go through a
 * confirmation dialog, so setFragmentManager must be called before any delete tap.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ClrcleLike;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.ComnentsInfo;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CirclePostCommentsAdapter extends RecyclerView.Adapter<CirclePostCommentsAdapter.VH> {
  /**
   * Held by reference, not copied; rows mutate these records in place, and changes made by the
   * owner show after the next notify.
   */
  private List<ComnentsInfo.DataBeanX.DataBean> list;
  private Context context;
  private CallBack callBack;
  /**
   * Built once and shared by every row; each avatar tap overwrites its "bundle" extra before
   * starting the activity.
   */
  private final Intent intent;
  private Call<GiveLike> giveLikeCall;
  private CircleReplyAdapter replyAdapter;
  private IsLikeCallBack likeCallBack;
  private FragmentManager fragmentManager;
  /**
   * One dialog instance serves all rows; each delete tap replaces its callback so a confirmation
   * acts on the record just tapped.
   */
  private ConfirmMessageDialog confirmMessageDialog;
  private IsDelCallBack delCallBack;

  /**
   * The context must be an Activity, because onBindViewHolder casts it to one for the destroyed
   * check before loading the avatar.
   */
  public CirclePostCommentsAdapter(List<ComnentsInfo.DataBeanX.DataBean> list, Context context) {
    this.list = list;
    this.context = context;
    intent = new Intent(context, MyBaseFragmentActivity.class);
    confirmMessageDialog=new ConfirmMessageDialog();
  }
  public void setFragmentManager(FragmentManager fragmentManager){
    this.fragmentManager=fragmentManager;
  }

  @NonNull
  @Override
  public CirclePostCommentsAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);

    return new VH(v);
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    ComnentsInfo.DataBeanX.DataBean dataBeanX = list.get(position);
    ComnentsInfo.DataBeanX.DataBean.CommentsUserBean commentsUserBean =
        dataBeanX.getComments_user();
    // The avatar is loaded only when ImageShow does not report the activity as destroyed;
    // otherwise the image view keeps whatever it had.
    if (!ImageShow.isDestroy((Activity) context)) {
      Glide.with(context).load(commentsUserBean.getHead_img()).apply(RequestOptions.circleCropTransform()).error(R.drawable.ic_kongque).into(holder.binding.belongHead);
    }
    holder.binding.belongName.setText(commentsUserBean.getNickname());
    if (dataBeanX.getIs_del()) {
      holder.binding.del.setVisibility(View.VISIBLE);
    } else {
      holder.binding.del.setVisibility(View.GONE);
    }
    holder.binding.comment.setText(dataBeanX.getContent());
      // The line count is only valid after layout, so it is read in a posted runnable and stored
      // as the record's maxLines for later expansion. For example, an 8-line comment stores 8 and
      // shows the toggle, while a 5-line one hides it.
      holder.binding.comment.post(()->{
          dataBeanX.setMaxLines(holder.binding.comment.getLineCount());
          if (holder.binding.comment.getLineCount() > 5) {
              holder.binding.checkZhankai.setVisibility(View.VISIBLE);
          } else {
              holder.binding.checkZhankai.setVisibility(View.GONE);
          }
      });
    // The listener is attached before setChecked below, so restoring a saved expanded state fires
    // it and applies this record's stored line limit. It also replaces the listener left by the
    // view's previous record.
    holder.binding.checkZhankai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dataBeanX.setCheckZK(isChecked);
        if (isChecked) {
          holder.binding.checkZhankai.setText("收起");
          holder.binding.comment.setMaxLines(dataBeanX.getMaxLines());
          holder.binding.comment.postInvalidate();
        } else {
          // The collapsed cap of five lines matches the threshold that decides whether the toggle
          // is shown.
          holder.binding.comment.setMaxLines(5);
          holder.binding.checkZhankai.setText("全文");
          holder.binding.comment.postInvalidate();
        }
      }
    });
    holder.binding.checkZhankai.setChecked(dataBeanX.isCheckZK());


    holder.binding.time.setText(dataBeanX.getTimes());
    holder.binding.like.setChecked(dataBeanX.isIs_like());
    // Appending an empty string turns the count into text; passing the bare int to setText would
    // be read as a string resource id.
    holder.binding.likeShu.setText(dataBeanX.getLike_count_count()+"");
    holder.binding.llLike.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    });

    // The reply list must be non-null. A fresh reply adapter and layout manager are created on
    // every bind, with the list size passed as the third argument.
    if (dataBeanX.getCommnets_list().size() != 0) {
      holder.binding.reply.setVisibility(View.VISIBLE);
      holder.binding.replyXian.setVisibility(View.VISIBLE);
      replyAdapter = new CircleReplyAdapter(
          context, dataBeanX.getCommnets_list(),
          dataBeanX.getCommnets_list().size()
      );
      holder.binding.reply.setLayoutManager(new LinearLayoutManager(context));
      holder.binding.reply.setAdapter(replyAdapter);

    } else {
      holder.binding.replyXian.setVisibility(View.GONE);
      holder.binding.reply.setVisibility(View.GONE);
    }
    // A checkbox toggles itself before onClick runs, so isChecked is already the state the user
    // asked for: checked sends a like, unchecked sends an unlike.
    holder.binding.like.setOnClickListener(new View.OnClickListener() {
      @SuppressLint("CheckResult")
      @Override
      public void onClick(View v) {
        if (PermissionsToDetect.getInstance().isLogin()) {
          if (holder.binding.like.isChecked()){
              Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(
                  MyAPP.X_Authorization,
                  MyAPP.X_Authorization_Version,
                  MyAPP.X_Authorization_From,
                  dataBeanX.getId() + "",
                  "1", "1", "2", dataBeanX.getComments_user_id() + ""
              );
              clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                  @Override
                  public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                      // Any non-null body counts as success: the record is marked liked, its count
                      // goes up (4 becomes 5), and notifyDataSetChanged rebinds all rows from the
                      // updated records.
                      if (response.body() != null) {
                          dataBeanX.setIs_like(true);
                          int i = dataBeanX.getLike_count_count();
                          i++;
                          dataBeanX.setLike_count_count(i);
                          MyToast.getInstance().PromptMessage(context,"点赞成功");
                          notifyDataSetChanged();
                      }else{
                          // On an error response the box and record go back to unliked, and the
                          // error body is parsed into an ErrorBody for the toast. A read failure
                          // or a RuntimeException, such as malformed JSON, is only printed.
                          dataBeanX.setIs_like(false);
                          holder.binding.like.setChecked(false);
                          try {
                              String s = response.errorBody().string();
                              ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                              }.getType());
                              MyToast.getInstance().errorMessage(context,obj.getCode(),obj.getMessage());
                          } catch (IOException | RuntimeException e) {
                              e.printStackTrace();
                          }
                      }
                  }

                  @Override
                  public void onFailure(Call<ClrcleLike> call, Throwable t) {
                      // A network failure also reverts the like, so the box never stays checked
                      // without a confirmed request.
                      dataBeanX.setIs_like(false);
                      holder.binding.like.setChecked(false);
                      MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                  }
              });

          } else {
              // The unlike request differs from the like request only in its fifth argument.
              Call<ClrcleLike> clrcleLikeCall = MyAPP.getHttpNetaddress().myClrcleLike(
                      MyAPP.X_Authorization,
                      MyAPP.X_Authorization_Version,
                      MyAPP.X_Authorization_From,
                      dataBeanX.getId() + "",
                      "2", "1", "2", dataBeanX.getComments_user_id() + ""
              );
              clrcleLikeCall.enqueue(new Callback<ClrcleLike>() {
                  @Override
                  public void onResponse(Call<ClrcleLike> call, Response<ClrcleLike> response) {
                      // A successful unlike clears the flag and lowers the count (5 becomes 4).
                      // The error and failure paths below restore the checked state instead.
                      if (response.body() != null) {
                          dataBeanX.setIs_like(false);
                          int i = dataBeanX.getLike_count_count();
                          i--;
                          dataBeanX.setLike_count_count(i);
                          MyToast.getInstance().PromptMessage(context,"取消点赞");
                          notifyDataSetChanged();
                      }else{
                          dataBeanX.setIs_like(true);
                          holder.binding.like.setChecked(true);
                          try {
                              String s = response.errorBody().string();
                              ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                              }.getType());
                              MyToast.getInstance().errorMessage(context,obj.getCode(),obj.getMessage());
                          } catch (IOException | RuntimeException e) {
                              e.printStackTrace();
                          }
                      }
                  }

                  @Override
                  public void onFailure(Call<ClrcleLike> call, Throwable t) {
                      dataBeanX.setIs_like(true);
                      holder.binding.like.setChecked(true);
                      MyToast.getInstance().hintMessage(context,context.getResources().getString(R.string.network));
                  }
              });

          }
        } else {
          // Without a login nothing is sent, and the automatic toggle is undone.
          holder.binding.like.setChecked(false);
          MyToast.getInstance().hintMessage(context,"请先登录");
        }

      }
    });

    holder.binding.gen.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The reply area forwards the tapped record to the owner only if a CallBack has been set;
        // otherwise the tap does nothing.
        if (callBack != null) {
          callBack.huiDiao(dataBeanX);
        }
      }
    });

    // Opens MyBaseFragmentActivity with extras naming CircleUserFragment and the commenter's id as
    // a string, for example "42".
    holder.binding.belongHead.setOnClickListener(v->{
      Bundle b = new Bundle();
      b.putString("type", "1");
      b.putString("fragment", CircleUserFragment.class.getName());
      b.putString("userID", commentsUserBean.getId()+"");
      intent.putExtra("bundle", b);
      context.startActivity(intent);
    });
    holder.binding.del.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmMessageDialog.setTitle("提示");
        confirmMessageDialog.setMessage("是否删除？");
        // The dialog is shown with the stored fragmentManager, so setFragmentManager must have
        // been called first.
        confirmMessageDialog.show(fragmentManager,ConfirmMessageDialog.class.getName());
        confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
          @Override
          public void succeed(Bundle bundle) {
            // Login is checked again at confirmation time, because the dialog can stay open while
            // the login state changes.
            if (PermissionsToDetect.getInstance().isLogin()) {
              Call<StateData> clrcleLikeCall = MyAPP.getHttpNetaddress().myDelComments(
                      MyAPP.X_Authorization,
                      MyAPP.X_Authorization_Version,
                      MyAPP.X_Authorization_From,
                      dataBeanX.getId()+""
              );
              clrcleLikeCall.enqueue(new Callback<StateData>() {
                @Override
                public void onResponse(Call<StateData> call, Response<StateData> response) {
                  // The row is not removed from the list here; on a non-null body the owner is
                  // signalled and must reload or remove the item itself. Failures and error
                  // responses are silently ignored.
                  if (response.body() != null) {
                    if (delCallBack!=null){
                      delCallBack.huiDiao();
                    }

                  }
                }

                @Override
                public void onFailure(Call<StateData> call, Throwable t) {

                }
              });
            }else {
              MyToast.getInstance().hintMessage(context,"请先登录");
            }
          }
        });
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list is treated as empty instead of throwing.
    return list == null ? 0 : list.size();
  }

  /**
   * The view binding is created once per inflated view and reused across every record bound to it.
   */
  class VH extends RecyclerView.ViewHolder {

    public ItemCommentBinding binding;

    public VH(@NonNull View itemView) {
      super(itemView);
      binding= ItemCommentBinding.bind(itemView);
    }
  }
  public void setCallBack(CallBack callBack){
    this.callBack=callBack;
  }
  public void setLikeCallBack(IsLikeCallBack likeCallBack){
    this.likeCallBack=likeCallBack;
  }
  public void setDelCallBack(IsDelCallBack delCallBack){
    this.delCallBack=delCallBack;
  }


  /**
   * Receives the record whose reply area was tapped.
   */
  public interface CallBack{
    void huiDiao(ComnentsInfo.DataBeanX.DataBean dataBeanX);
  }
  public interface IsLikeCallBack{
    void huiDiao(Comment.DataBeanXX.DataBeanX dataBeanX, boolean ischeck, ItemCommentBinding like);
  }
  /**
   * Called with no arguments after a delete succeeds, so the receiver has to work out which data
   * to refresh.
   */
  public interface IsDelCallBack{
    void huiDiao();
  }
}
