/*
 * Lets the user edit a nickname. The current value arrives in the fragment arguments under "name"
 * and is shown in the edit field. On save, non-empty text is written back into that same bundle
 * and handed to the hosting activity as its result, and then the activity finishes.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.databinding.FragmentNicknameBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

//  *昵称
public class NickNameFragment extends Fragment {

    private String nickname;
    private FragmentNicknameBinding binding;
    private Bundle bundle;
    private String name;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentNicknameBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pushes the content down by the status bar height so the status bar does not cover the
        // header.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // The back button goes through the activity's own back handling, so nothing is returned to
        // the caller.
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        bundle=getArguments();
        nickname=bundle.getString("name");
        //设置打开页面显示的昵称
        binding.et.setText(nickname);
        //保存
        binding.preserve.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // Only non-empty text is saved. An empty field keeps the page open and shows a
                // hint instead.
                if(!TextUtils.isEmpty(binding.et.getText())){
                    Intent intent=new Intent();

                    // Reuses the argument bundle, so any other keys it carried go back to the
                    // caller along with the new "name".
                    bundle.putString("name",binding.et.getText().toString());
                    intent.putExtras(bundle);
                    // -1 is Activity.RESULT_OK, which tells the caller the extras hold the edited
                    // nickname.
                    requireActivity().setResult(-1,intent);
                    requireActivity().finish();

                }else {
                    // The hint reads "Nickname cannot be empty!".
                    MyToast.getInstance().hintMessage(requireActivity()


                            , "昵称不能为空！");

                }

            }
        });
    }
}
