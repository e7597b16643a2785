/*
 * Collects a free-text explanation and hands it back to the calling activity. The title, the hint
 * and any earlier text for re-editing come from the fragment arguments. A TextWatcher keeps the
 * input within 100 lines and 2000 characters and refreshes the counter after each edit. Confirm
 * returns the text under "name" with result code 15 in a fresh bundle, or shows a toast when the
 * field is empty.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.ccie;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.databinding.FragmentCcieExplanationBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

public class ExplanationFragment extends Fragment {
    private FragmentCcieExplanationBinding binding;
    private Intent intent;
    private Bundle bundle;
    private String name;
    /**
     * The watcher enforces this cap, but the counter label hardcodes 2000, so both must change
     * together.
     */
    private int wordLimitNum = 2000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCcieExplanationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        bundle = new Bundle();
        binding.title.setText(getArguments().getString("title"));
        binding.tilContent.setHint(getArguments().getString("Hint"));
        if (getArguments().getString("info") != null) {
            //目的：当用户第一次进入后，第二次，第三次等进入后修改内容的时候用来回显数据
            binding.et.setText(getArguments().getString("info"));
        }

        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        //返回
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.et.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Over 100 lines, one character is removed per pass. If the cursor is collapsed
                // inside the text (1 ≤ cursor < length), it removes the character before the
                // cursor; otherwise it removes the last character. setText fires this watcher
                // again, so the passes repeat while the text stays over 100 lines.
                if (binding.et.getLineCount() > 100) {
                    String str = s.toString();
                    int cursorStart = binding.et.getSelectionStart();
                    int cursorEnd = binding.et.getSelectionEnd();
                    //判断是光标删除还是多行删除，如果光标删除执行if，如果多行删除执行else
                    if (cursorStart == cursorEnd && cursorStart < str.length() && cursorStart >= 1) {
                        //删除光标前面的字符
                        str = str.substring(0, cursorStart - 1) + str.substring(cursorStart);
                    } else {
                        //删除当前最新字符
                        str = str.substring(0, s.length() - 1);
                    }
                    binding.et.setText(str);
                    //移动光标
                    binding.et.setSelection(binding.et.getText().length());
                }
                // The counter shows s.length(). enteredWords is the room left, and 2000 minus that
                // gives back the length; for example, 35 characters give 1965 and "35/2000字".
                enteredWords = wordLimitNum - s.length();


                binding.tvNumeration.setText((2000 - enteredWords) + "/2000字");

                selectionStart = binding.et.getSelectionStart();
                selectionEnd = binding.et.getSelectionEnd();

                // The excess is cut just before the cursor, where new text lands. For example,
                // 1995 characters plus a 10-character paste at the end give length 2005, cursor
                // 2005 and excess 5, so 2000..2005 is deleted and the cursor goes to 2000. With
                // cursor 3 and excess 5, max() makes the range 0..5, so the start never goes
                // negative.
                if (enterWords.length() > wordLimitNum) {
                    int excess = s.length() - wordLimitNum;
                    int deleteEnd = Math.max(selectionEnd, excess);
                    s.delete(deleteEnd - excess, deleteEnd);
                    int tempSelection = deleteEnd - excess;
                    binding.et.setText(s);
                    binding.et.setSelection(tempSelection);
                }

            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text is rejected; text made only of spaces passes.
                if (!TextUtils.isEmpty(binding.et.getText())) {
                    name = binding.et.getText().toString();
                    bundle.putString("name", name);
                    intent.putExtras(bundle);
                    requireActivity().setResult(15, intent);
                    requireActivity().finish();
                } else {
                    ToastUtils.onDefaultShowToast("不能为空");
                }


            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //非Latin-1字符按2计，其余按1计
    public static int getTextLength(String value) {

        int textLength = 0;
        for (int i = 0; i < value.length(); i++) {
            if ((int) value.charAt(i) > 255) {
                textLength = textLength + 2;
            } else {
                textLength = textLength + 1;
            }
        }
        return textLength;
    }
}
