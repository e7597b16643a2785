/*
 * Lets the user pick one certificate category from the app-wide TheDrop data, shown in a
 * two-column grid. The list is copied, its first entry is relabelled "无" and every selection flag
 * is cleared. The adapter callback then records the tapped bean and its position. Confirm returns
 * them as "bean" and "index" with result code 1 and finishes the activity, and shows a toast
 * instead until something has been tapped.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.ccie;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherCertificatesFragment extends Fragment {
    private CategoryAdapter categoryAdapter;
    private FragmentCcieCategoryBinding binding;
    private Intent intent;
    private Bundle bundle;
    private TheDrop.DataBean.CertificateCategoryBean bean;
    private int p = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCcieCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        intent = new Intent();
        bundle = new Bundle();
        //控件设置
        binding.title.setText(getArguments().getString("title"));
        //设置沉浸式状态栏占位
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        //返回
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());

        //获取基础数据drop---资格证唯一类别
        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        // The copy is shallow: the list is new but its elements are the same objects held by
        // TheDrop, so the setKey and flag changes below also appear wherever that data is read.
        // The list must have at least one entry or get(0) throws.
        List<TheDrop.DataBean.CertificateCategoryBean> certificate_category = new ArrayList<>(theDrop.getData().getCertificate_category());
        //第一项显示为“无”
        certificate_category.get(0).setKey("无");
        //清空所有item状态
        for (TheDrop.DataBean.CertificateCategoryBean c :
                certificate_category) {

            // Because the beans are shared, flags left over from an earlier visit would otherwise
            // show a stale choice.
            c.setIsxuanzhong(false);
        }
        //设置适配器
        categoryAdapter = new CategoryAdapter(certificate_category, requireActivity(), new CategoryAdapter.OnClickCallBack() {
            @Override
            public void CallBack(CategoryAdapter.ViewHolder holder, int position, String k, String v) {

                // position indexes the same list that was given to the adapter; tapping the first
                // cell gives index 0, the entry shown as "无".
                bean = certificate_category.get(position);
                //使用记录，适合单个模式Flag单选
                p = position;
            }
        });
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(categoryAdapter);

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean != null) {
                    bundle.putSerializable("bean", bean);//用了Serializable的方式传递
                    bundle.putInt("index", p);
                    intent.putExtras(bundle);
                    // Each picker here uses its own result code: 1 for category, 3 for
                    // registration status, 8 for text entry.
                    requireActivity().setResult(1, intent);
                    requireActivity().finish();

                } else {
                    ToastUtils.onDefaultShowToast("必须选择当前证书唯一类别");
                }
            }
        });
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
