/*
 * Full-screen picker for a settlement method. It lists the settlement entries held by the app-wide
 * TheDrop data and remembers the row the user taps. On confirm it hands that choice back to the
 * hosting activity and closes it. The adapter reports each tap through its callback, which fills
 * bean and selectedIndex, and the confirm button reads only those two fields. The title comes from
 * the "title" argument, so the fragment must be created with arguments that hold it.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.List;

/**
 * 结算方式
 */
public class ClearingForm extends Fragment {
    private FragmentCcieCategoryBinding binding;
    private Bundle bundle;
    private Intent intent;
    private ClearingFormAdapter categoryAdapter;
    /**
     * Set together with bean from the tap callback. It stays 0 until then, but it is only sent
     * once bean is non-null.
     */
    private int selectedIndex = 0;
    /**
     * Stays null until a row is tapped in this view, whatever selection flags the entries already
     * carry. Confirm will not finish while it is null.
     */
    private TheDrop.DataBean.SettlementBean bean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCcieCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        bundle = new Bundle();

        // getArguments() must be non-null here, or this line throws.
        binding.title.setText(getArguments().getString("title"));
        //设置状态栏高度
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        List<TheDrop.DataBean.SettlementBean> certificate_category = theDrop.getData().getSettlement();
        categoryAdapter = new ClearingFormAdapter(certificate_category, requireActivity(), new ClearingFormAdapter.OnClickCallBack() {
            @Override
            public void CallBack(ClearingFormAdapter.ViewHolder holder, int position, String key, String value) {
                // Looks the entry up by the reported position in the same list the adapter shows,
                // so bean and selectedIndex always describe the same row.
                bean = certificate_category.get(position);
                selectedIndex = position;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(categoryAdapter);

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean!=null) {
                    bundle.putSerializable("bean", bean);
                    bundle.putInt("index", selectedIndex);

                    intent.putExtras(bundle);
                    // The caller receives result code 1 with the extras "bean" (the Serializable
                    // entry) and "index" (its position) once the activity finishes.
                    requireActivity().setResult(1, intent);
                    requireActivity().finish();
                } else {
                    // If no row was tapped, the user gets a toast and the screen stays open.
                    ToastUtils.onDefaultShowToast("必须选择当前结算方式");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
