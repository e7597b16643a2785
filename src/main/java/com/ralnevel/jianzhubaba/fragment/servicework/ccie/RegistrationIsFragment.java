/*
 * Lets the user pick one certificate registration status from the app-wide TheDrop data. Every
 * status flag is cleared, the list goes to the adapter, and the callback stores the tapped entry.
 * The layout is a two-column grid for more than five entries and a single column otherwise.
 * Confirm returns the entry as "bean" with result code 3 and finishes the activity; without a tap
 * it only shows a toast.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.adapter.PopupRegistrationStatusBeanAdapter;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.List;

public class RegistrationIsFragment extends Fragment {
    private PopupRegistrationStatusBeanAdapter registrationIsAdapter;
    private FragmentCcieCategoryBinding binding;
    private Intent intent;
    private Bundle bundle;
    private TheDrop.DataBean.RegistrationStatusBean bean;
    private int index, p;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCcieCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        // Since bundle is the arguments Bundle, putExtras on confirm copies its keys, such as
        // "title", into the result along with "bean".
        bundle = getArguments();
        binding.title.setText(getArguments().getString("title"));
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());


        //获取基础数据drop---证书注册情况
        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        // No copy is made, so clearing flags here changes the objects held by TheDrop itself.
        List<TheDrop.DataBean.RegistrationStatusBean> status = theDrop.getData().getRegistration_status();
        // The loop variable bean hides the field of the same name only inside this loop; the field
        // stays null until a tap.
        for (TheDrop.DataBean.RegistrationStatusBean bean :
                status) {
            //清空所有item状态
            bean.setIsxuanzhong(false);
        }

        registrationIsAdapter = new PopupRegistrationStatusBeanAdapter(status, requireActivity(), new PopupRegistrationStatusBeanAdapter.OnClickCallBack() {
            @Override
            public void CallBack(PopupRegistrationStatusBeanAdapter.ViewHolder holder, int position, String k, String v) {
                //使用记录，适合单个模式Flag单选
                bean = status.get(position);

            }
        });
        // For example, 6 entries give 3 rows of 2, while 5 entries give 5 single rows.
        if (status.size() > 5) {
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
            binding.rv.setLayoutManager(layoutManager);
        } else {
            binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        }
        //设置适配器
        binding.rv.setAdapter(registrationIsAdapter);

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean != null) {
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    // Each picker here uses its own result code: 1 for category, 3 here, 8 for
                    // text entry.
                    requireActivity().setResult(3, intent);
                    requireActivity().finish();
                } else {
                    ToastUtils.onDefaultShowToast("必须选择当前证书注册情况");
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
