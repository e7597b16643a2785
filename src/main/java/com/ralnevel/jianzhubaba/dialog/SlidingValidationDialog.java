/*
 * Slider check shown in a centered white window, made of a message line, a hint text and a SeekBar
 * with a range of 0 to 100. While the user drags past 0 the hint is hidden, and it returns on
 * release. When the bar's verify listener fires, the hint becomes a confirmation in the accent
 * colour and the FragmentCallBack receives validation=true. The dialog stays open after success,
 * so closing it is left to the caller.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.DialogSlidingValidationBinding;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;

/**
 * 滑块验证弹窗：拖动滑块到最右端即验证通过，回调调用方（发送验证码 / 跳转）
 */
public class SlidingValidationDialog extends AppCompatDialogFragment {

    private DialogSlidingValidationBinding binding;
    private FragmentCallBack callBack;
    /**
     * Kept so that text set before the view exists is applied in onCreateView.
     */
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
        // Updates the view only while a binding exists; otherwise the text is just stored. setMsg
        // may therefore be called before or after show.
        if (binding != null) {
            binding.msg.setText(msg);
        }
    }

    public void setCallBack(FragmentCallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSlidingValidationBinding.inflate(inflater, container, false);
        binding.msg.setText(msg);
        binding.tv.setText("向右拖动滑块完成验证");
        // A range of 0 to 100 starting at the left end, reset every time the view is built.
        binding.sbProgress.setMax(100);
        binding.sbProgress.setProgress(0);
        binding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags toggle the hint, so programmatic progress changes leave its
                // visibility alone. Progress 0 shows the hint, and any value above 0 hides it.
                if (fromUser) {
                    binding.tv.setVisibility(progress > 0 ? View.INVISIBLE : View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //未拖到最右端时滑块回到起点，重新显示提示
                binding.tv.setVisibility(View.VISIBLE);
            }
        });
        //拖到最右端松手，验证通过
        binding.sbProgress.setOnVerifyListener(() -> {
            // The success text replaces the drag hint and stays visible in the accent colour, even
            // though onStopTrackingTouch also forces visibility.
            binding.tv.setText("验证通过");
            binding.tv.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.tv.setVisibility(View.VISIBLE);
            if (callBack != null) {
                Bundle bundle = new Bundle();
                // The bundle holds only one key, validation set to true.
                bundle.putBoolean("validation", true);
                callBack.succeed(bundle);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Centered, white, animated and full width with content height.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        window.setWindowAnimations(R.style.animate_dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding means setMsg only stores its text while no view exists.
        binding = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // An IllegalStateException from super.dismiss is printed and swallowed, so a dismiss
            // the FragmentManager rejects does not crash the app.
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
