/*
 * Presents a fixed two-option list in a RecyclerView and returns the chosen option to the host
 * activity. The fragment's arguments supply the title and are also reused as the result bundle. A
 * row click stores the picked StringBata in the bean field. The confirm button reads that field,
 * adds it under "bean", sets result code 10 and finishes the activity. Confirming before any row
 * has been clicked only shows a toast.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.compile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.data.StringBata;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.StringDataAdapter;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AnXuFragment extends Fragment {

    private FragmentCcieCategoryBinding binding;
    private StringDataAdapter stringDataAdapter;
    private Intent intent;
    private Bundle bundle;
    /**
     * Stays null until the adapter callback fires, and the confirm handler checks exactly that.
     */
    private StringBata bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCcieCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        // The arguments bundle itself is reused, so the returned extras carry incoming keys such
        // as "title" alongside "bean". Arguments must be non-null, or the next line throws.
        bundle = getArguments();
        binding.title.setText(getArguments().getString("title"));
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });


        List<StringBata> status = new ArrayList<>();
        status.add(new StringBata("有安许","1"));
        status.add(new StringBata("无安许","0"));
        // This loop variable shadows the field, so clearing the flags here leaves the field null.
        for (StringBata bean : status) {
            bean.setIsxuanzhong(false);

        }
        stringDataAdapter = new StringDataAdapter(status, requireActivity(), new StringDataAdapter.OnClickCallBack() {
            @Override
            public void CallBack(StringDataAdapter.ViewHolder holder, int position, String k, String v) {
                // Only position is used; k and v are ignored, and each later click replaces the
                // earlier pick.
                bean = status.get(position);
            }
        });
        // With the two fixed entries this always takes the linear branch; the two-column grid
        // would need six or more entries.
        if (status.size()>5){
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
            binding.rv.setLayoutManager(layoutManager);
        }else {
            binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        }
        binding.rv.setAdapter(stringDataAdapter);


        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    requireActivity().setResult(10, intent);
                    requireActivity().finish();

                } else {
                    ToastUtils.onDefaultShowToast("必须选择当前工作性质");
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
