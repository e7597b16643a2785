/*
 * A bottom-anchored dialog offers a cancel button, a toggle button (xiajia) that sends a
 * state-change request, and two buttons that forward to a XiuGai callback. Callers set id,
 * db_type, shangjia and the callback before showing it; onViewCreated reads shangjia once to pick
 * change_type ("0" when true, "1" otherwise) and the button label. A tap on xiajia shrinks the
 * button toward the progress bar's width, and when that animation ends it sends myResumetype with
 * db_type, change_type and id. The response is posted on EventBus and passed to jieshu, which
 * animates the button back to originalWidth and either flips change_type and its label or shows a
 * server-busy toast.
 */
package com.ralnevel.jianzhubaba.fragment.mine.jobs;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.event.SjResultEvent;
import com.ralnevel.jianzhubaba.databinding.DialogStateChangesBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StateChangesDialogFragment extends AppCompatDialogFragment {
    /**
     * Stays null until setId is called; it is sent as the last argument of myResumetype.
     */
    private String id=null;
    private String type;
    /**
     * Holds "0" or "1" and is sent as the requested state; onViewCreated sets it, and jieshu flips
     * it after each response that has a body.
     */
    private String change_type=null;
    private String db_type=null;
    private DialogStateChangesBinding binding;
    /**
     * Button width captured at the moment of the tap, so jieshu can animate back to the exact
     * starting size.
     */
    private int originalWidth;
    /**
     * Read only in onViewCreated, so it must be set before the view is created; later calls do not
     * change the label or change_type.
     */
    private boolean shangjia;
    /**
     * May stay null; both the xiugai and sanchu handlers check it before calling.
     */
    private XiuGai xiuGai;

    public boolean isShangjia() {
        return shangjia;
    }

    public void setShangjia(boolean shangjia) {
        this.shangjia = shangjia;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDb_type(String db_type) {
        this.db_type = db_type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding lives as long as the view and is used by every click handler and by jieshu.
        binding=DialogStateChangesBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lets a tap outside the dialog or the back key dismiss it.
        setCancelable(true);

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width at the
        // bottom and is only as tall as its content.
        window.setLayout(-1, -2);
    }

    /**
     * 显示前先移除自身，异常被捕获并打印
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            //在每个add事务前增加一个remove事务，防止连续的add
            manager.beginTransaction().remove(this).commit();
            // super.show adds the fragment under the tag in its own transaction, committed after
            // the remove above.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Example: shangjia true gives change_type "0" with the 下架 label; false gives "1" with 上架.
        if(isShangjia()){
            change_type="0";
            binding.xiajia.setText("下架");
        }else {
            change_type="1";
            binding.xiajia.setText("上架");
        }

        binding.quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.xiajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays disabled through the whole animation and request round trip and
                // is re-enabled only when jieshu's animation ends, so a second tap cannot start
                // another request before then.
                binding.xiajia.setEnabled(false);
                // Saved before the width animation changes it; jieshu animates back to this value.
                originalWidth = binding.xiajia.getWidth();
                binding.xiajia.setVisibility(View.VISIBLE);
                binding.bar.setVisibility(View.GONE);
                ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(binding.xiajia,
                        "width", binding.xiajia.getWidth(),
                        binding.bar.getWidth()).
                        setDuration(300);
                mObjectAnimator.start();

                // Each frame also writes the animated value into the layout params, e.g. a 300 px
                // button and a 60 px bar make lp.width run from 300 down to 60 over 300 ms.
                mObjectAnimator.addUpdateListener(animation -> {
                    Integer curValue = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams lp = binding.xiajia.getLayoutParams();
                    lp.width = curValue.intValue();
                });
                mObjectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The bar appears only once the shrink has finished, at the same moment
                        // the request is sent.
                        binding.bar.setVisibility(View.VISIBLE);
                        Call<StateData> call = MyAPP.getHttpNetaddress().myResumetype(
                                MyAPP.X_Authorization,
                                MyAPP.X_Authorization_Version,
                                MyAPP.X_Authorization_From,
                                db_type,change_type, id);
                        call.enqueue(new Callback<StateData>() {
                            @Override
                            public void onResponse(Call<StateData> call, Response<StateData> response) {
                                // The raw Response is posted first to any subscriber of that type;
                                // SjResultEvent follows only when both the body and its data are
                                // non-null.
                                EventBus.getDefault().post(response);
                                if (response.body() != null) {
                                    if (response.body().getData() != null) {
                                        EventBus.getDefault().post(new SjResultEvent(response.body().getData().isInfo()));
                                    }
                                }
                                // jieshu receives the response even when its body is null and
                                // treats that the same as a failure.
                                jieshu(response);
                            }

                            @Override
                            public void onFailure(Call<StateData> call, Throwable t) {
                                // null tells jieshu the request failed, which leaves change_type
                                // unchanged and shows the toast.
                                jieshu(null);
                            }
                        });

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });

        binding.xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(xiuGai!=null){
                    xiuGai.upData();
                }
                dismiss();
            }
        });

        binding.sanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(xiuGai!=null){
                    xiuGai.delete();
                }
            }
        });
    }

    /**
     * Reverses the tap animation: it grows the button from its current width back to
     * originalWidth, then re-enables it and either applies the state flip or reports the error.
     */
    private void jieshu(Response<StateData> body) {
        binding.xiajia.setVisibility(View.VISIBLE);
        binding.bar.setVisibility(View.GONE);
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(binding.xiajia,
                "width", binding.xiajia.getWidth(),
                originalWidth).
                setDuration(300);
        mObjectAnimator.start();
        mObjectAnimator.addUpdateListener(animation -> {
            Integer curValue = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp = binding.xiajia.getLayoutParams();
            lp.width = curValue.intValue();
        });
        mObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.xiajia.setEnabled(true);
                // Success is judged only by a non-null body, not by its contents; e.g. change_type
                // "0" with 下架 becomes "1" with 上架, ready for the opposite request on the next tap.
                if(body!=null&&body.body()!=null){
                    switch (change_type){
                        case "0":
                            change_type="1";
                            binding.xiajia.setText("上架");
                            break;
                        case "1":
                            change_type="0";
                            binding.xiajia.setText("下架");
                            break;
                    }
                }else {
                    // Guards against the dialog being detached from its activity before the
                    // animation ends.
                    if (getActivity() != null) {
                        MyToast.getInstance().errorMessage(getActivity(),"","服务器繁忙");
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void setXiuGai(XiuGai xiuGai) {
        this.xiuGai = xiuGai;
    }

    /**
     * upData is followed by dismiss(), while delete leaves the dialog open, so the implementer
     * decides when to close it.
     */
    public interface XiuGai{
        void upData();
        void delete();
    }
}
