/*
 * Lets the user type feedback up to a fixed length, shows a live character count, and posts the
 * text through the app's HTTP service. submit checks the input and disables the button for the
 * request. The callbacks re-enable the button, then either close the activity when a body arrives
 * or report the error. Each callback checks binding first, because the view may already be gone
 * when the reply arrives.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Ticking;
import com.ralnevel.jianzhubaba.databinding.FragmentMineFeedbackBinding;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//意见反馈
public class FeedBackFragment extends BaseFragmentTitle {
    private FragmentMineFeedbackBinding binding;
    /**
     * Used for both the input filter and the counter text, so changing it keeps the two in step.
     */
    private int wordLimitNum = 200;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineFeedbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        //返回
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.title.setText("意见反馈");
        pageTitle = "意见反馈";
        // LengthFilter blocks input past the limit, even on paste, so the counter never goes
        // beyond 200/200.
        binding.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wordLimitNum)});
        binding.wordCount.setText("0/" + wordLimitNum);
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts characters after each edit; typing "hello" shows 5/200.
                binding.wordCount.setText(s.length() + "/" + wordLimitNum);
            }
        });
        binding.butSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The text is trimmed, so input made only of spaces counts as empty and sends no request.
        String content = binding.et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToast.getInstance().hintMessage(requireActivity(), "请输入您的意见或建议");
            return;
        }
        // Stays disabled until a callback runs, so repeated taps do not send the same feedback
        // twice.
        binding.butSubmit.setEnabled(false);
        // The title view's text, set to the page name above, is sent as the field before the
        // content.
        Call<Ticking> call = MyAPP.getHttpNetaddress().myTicking(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, binding.title.getText().toString(), content);
        call.enqueue(new Callback<Ticking>() {
            @Override
            public void onResponse(Call<Ticking> call, Response<Ticking> response) {
                // binding is nulled in onDestroyView, so a reply that arrives after the view is
                // gone is ignored.
                if (binding == null) {
                    return;
                }
                binding.butSubmit.setEnabled(true);
                if (response.body() != null) {
                    String message = response.body().getMessage();
                    MyToast.getInstance().successMessage(requireActivity(), "200",
                            TextUtils.isEmpty(message) ? "提交成功，感谢您的反馈" : message);
                    // Only a non-null body closes the host activity; an error body leaves the page
                    // open for another try.
                    requireActivity().finish();
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Ticking> call, Throwable t) {
                if (binding == null) {
                    return;
                }
                binding.butSubmit.setEnabled(true);
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks in the request callbacks rely on this reset.
        binding = null;
    }
}
