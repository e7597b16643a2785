/*
 * Shows a status banner at the top of the screen, with one of five panels chosen by STATE. It
 * closes itself two seconds after show unless timing is false, and a swipe to the right also
 * closes it. Callers must set STATE before show: onViewCreated reads it once to reveal a panel,
 * and onActivityCreated reads it to make the uploading state uncancelable. show schedules a
 * delayed message on dismissHandler, whose handleMessage dismisses only if the dialog is still
 * showing. The touch listener keeps offsetX and lastX as fields across separate touch events.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.DialogNetworkStateBinding;

import java.util.Objects;

public class NetworkStateDialog extends AppCompatDialogFragment {

    private DialogNetworkStateBinding binding;
    /**
     * The switch in onViewCreated compares STATE with the literals 200, 500, 422, -119 and -120,
     * so these fields pick the right panels only while they keep those values.
     */
    public static int State_succeed = 200;
    public static int State_hint = 422;
    public static int State_error = 500;
    public static int State_uploading = -119;
    public static int State_Im = -120;

    /**
     * Defaults to true, so every show schedules an automatic dismiss unless it is turned off
     * first.
     */
    private boolean timing = true;

    public int STATE = 200;

    public void setTiming(boolean timing) {
        this.timing = timing;
    }

    public int getSTATE() {
        return STATE;
    }

    public void setSTATE(int STATE) {
        this.STATE = STATE;
    }

    /**
     * lastX holds the raw x at ACTION_DOWN, and offsetX holds the horizontal drag from there,
     * which ACTION_UP reads later.
     */
    int offsetX, lastX;
    /**
     * The message's what value is never checked, so any message triggers the check. If the dialog
     * was already swiped away or closed, the delayed message does nothing.
     */
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getDialog()!=null&&getDialog().isShowing()) {
                dismiss();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogNetworkStateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A STATE outside these five matches no case, so no panel is made visible here.
        switch (STATE) {
            case 200:
                binding.llSucceed.setVisibility(View.VISIBLE);
                break;
            case 500:
                binding.llError.setVisibility(View.VISIBLE);
                break;
            case 422:
                binding.llHint.setVisibility(View.VISIBLE);
                break;
            case -119:
                binding.llUploading.setVisibility(View.VISIBLE);
                break;
            case -120:
                binding.llIm.setVisibility(View.VISIBLE);
                break;
        }

        // Raw screen coordinates are used so that moving the root with setTranslationX does not
        // shift the readings the drag is measured from.
        binding.getRoot().setOnTouchListener((view1, motionEvent) -> {   //实现滑动就退出Dialog
            int x = (int) motionEvent.getRawX();

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) motionEvent.getRawX();

                    break;
                case MotionEvent.ACTION_MOVE:
                    offsetX = x - lastX;

                    // Only rightward drags move the banner; a leftward drag leaves it where it is.
                    if (offsetX > 0) {
                        binding.getRoot().setTranslationX(offsetX);
                    }


                    break;

                case MotionEvent.ACTION_UP:

                    if (offsetX > 0) {
                        // The drag must reach one third of the root's width. For example, with a
                        // width of 900 the threshold is 300: a drag of 200 snaps back to 0, and a
                        // drag of 450 dismisses.
                        if (offsetX < binding.getRoot().getWidth() / 3) {

                            binding.getRoot().setTranslationX(0);

                        } else {
                            dismiss();
                        }
                    }

                    break;

            }
            // Returning true consumes the gesture, so the root goes on receiving the MOVE and UP
            // events the swipe needs.
            return true;
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The uploading state ignores the back key and outside taps, so only the timer, a swipe or
        // code can close it.
        if (STATE == State_uploading) {
            Objects.requireNonNull(getDialog()).setCancelable(false);
            Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
        }
        final Window window = getDialog().getWindow();

        window.setWindowAnimations(R.style.TopDialogAnimation);
        // 一些属性的设置
        final WindowManager.LayoutParams windowParams = window.getAttributes();   // 获取对应的属性
        windowParams.dimAmount = 0.0f;   // 是指阴影处于隐藏状态
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        windowParams.gravity = Gravity.TOP;  // 重力
        // This applies the changed gravity and dimAmount to the window.
        window.setAttributes(windowParams);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
            if (timing) {
                // Two thousand milliseconds after showing, the handler checks whether the dialog
                // is showing and dismisses it if so.
                dismissHandler.sendEmptyMessageDelayed(1, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
