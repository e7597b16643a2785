/*
 * Lets the user edit a personal brief in one text field, limited to five lines and 99 characters,
 * with a live character counter. The starting text comes from the "Brief" argument. Saving writes
 * the edited text back into that argument bundle under the same key, returns it to the host
 * activity as an OK result and closes the activity. Empty text only shows a toast.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo;

import android.annotation.SuppressLint;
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

import com.ralnevel.jianzhubaba.databinding.FragmentBriefBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

//      *简介
public class BriefFragment extends Fragment {

    /**
     * Maximum character count; the counter label hardcodes the same 99 separately, so both values
     * must change together.
     */
    private int wordLimitNum = 99;
    private FragmentBriefBinding binding;
    private Bundle bundle;
    private String brief;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentBriefBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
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

                // Past five lines, one character is removed: the one before a collapsed cursor
                // inside the text, otherwise the last one. setText fires this watcher again, so
                // trimming repeats until the text fits, and then the cursor moves to the end.
                if (binding.et.getLineCount() > 5) {
                    String str = s.toString();
                    int cursorStart = binding.et.getSelectionStart();
                    int cursorEnd = binding.et.getSelectionEnd();
                    if (cursorStart == cursorEnd && cursorStart < str.length() && cursorStart >= 1) {
                        str = str.substring(0, cursorStart - 1) + str.substring(cursorStart);
                    } else {
                        str = str.substring(0, s.length() - 1);
                    }
                    binding.et.setText(str);
                    binding.et.setSelection(binding.et.getText().length());
                }

                // The label shows the current length: with 40 characters enteredWords is 59 and
                // the label reads 40/99字.
                enteredWords = wordLimitNum - s.length();
                binding.tvNumeration.setText((99 - enteredWords) + "/" + 99 + "字");
                selectionStart = binding.et.getSelectionStart();
                selectionEnd = binding.et.getSelectionEnd();
                // enterWords is the text given to onTextChanged. Past 99 characters the character
                // just before the cursor is deleted; for example, typing a 100th character at the
                // end removes index 99 and leaves the cursor at 99.
                if (enterWords.length() > wordLimitNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    binding.et.setText(s);
                    binding.et.setSelection(tempSelection);
                }
            }

        });

        bundle=getArguments();
        brief=bundle.getString("Brief");

        //设置打开页面显示的个人简介
        binding.et.setText(brief);
        //保存
        binding.preserve.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // Returns RESULT_OK (-1) with the edited text, using the arguments bundle itself
                // as the extras.
                if(!TextUtils.isEmpty(binding.et.getText())){
                    Intent intent=new Intent();
                    bundle.putString("Brief",binding.et.getText().toString());
                    intent.putExtras(bundle);
                    requireActivity().setResult(-1,intent);
                    requireActivity().finish();

                }else {
                    MyToast.getInstance().hintMessage(requireActivity()



                            , "个人简介不能为空！");

                }

            }
        });
    }
}
