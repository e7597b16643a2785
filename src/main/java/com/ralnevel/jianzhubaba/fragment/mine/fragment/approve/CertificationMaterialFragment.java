/*
 * Shows the submitted certification details and review state for either a personal or a company
 * certification, chosen by the "type" argument. The argument bundle must carry "type" and a
 * serialized UserInfo.DataBean under "userinfodata". initView reads both after the view is
 * inflated, then fills the labels, values, status text and icon. data then wires the examine
 * button, whose click opens the matching editing fragment with the same bundle through
 * MyWhiteBaseFragmentActivity.addRollBackFragment.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.approve;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.databinding.FragmentMineCertificationMaterialBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

public class CertificationMaterialFragment extends Fragment implements View.OnClickListener {

    private FragmentMineCertificationMaterialBinding binding;
    private Bundle bundle;
    /**
     * Holds the "type" argument; it is set in initView and read again in onClick, so clicks only
     * work as intended after initView has run.
     */
    private String s;
    private UserInfo.DataBean userinfodata;
    private CertificationFragment certificationFragment;
    private EnterpriseFragment enterpriseFragment;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it to the container itself.
        binding = FragmentMineCertificationMaterialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initView() {
        // Top padding equal to the status bar height keeps the back button and content from
        // drawing under the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        bundle = getArguments();
        s = bundle.getString("type");
        userinfodata = (UserInfo.DataBean) bundle.getSerializable("userinfodata");
        // "1" selects the personal real-name branch and "2" the company branch; any other value
        // leaves every view as laid out in XML.
        switch (s) {
            case "1":
                binding.nameTv.setText("真实姓名");
                binding.nameContent.setText(userinfodata.getAction().getTruename());
                binding.numberTv.setText("身份证号");
                binding.numberContent.setText(userinfodata.getAction().getId_card());
                // Status 0 means under review, 1 certified and 2 failed; any other number leaves
                // the status text and icon at their layout defaults.
                int status = userinfodata.getAction().getStatus();
                if (status == 0) {
                    binding.tvText.setText("实名认证正在审核中");
                    binding.auditStatus.setText("审核中");
                    binding.img.setImageResource(R.drawable.default_dengdai);
                } else if (status == 1) {
                    binding.tvText.setText("实名认证已认证");
                    binding.auditStatus.setText("已认证");
                    binding.img.setImageResource(R.drawable.default_chenggong);
                } else if (status == 2) {
                    binding.tvText.setText("实名认证失败，请查看详情");
                    binding.auditStatus.setText("认证失败");
                    binding.img.setImageResource(R.drawable.default_shibai);
                }
                break;
            case "2":
                binding.nameTv.setText("企业名称");
                binding.nameContent.setText(userinfodata.getAction().getCompany_name());
                binding.numberTv.setText("统一社会信用代码");
                binding.numberContent.setText(userinfodata.getAction().getCompany_card());
                // Reuses the status variable declared in case "1", since switch cases share one
                // scope. This branch sets no image, so img keeps whatever the layout defines.
                status = userinfodata.getAction().getStatus();
                if (status == 0) {
                    binding.tvText.setText("公司认证正在审核中");
                    binding.auditStatus.setText("审核中");
                } else if (status == 1) {
                    binding.tvText.setText("公司认证已认证");
                    binding.auditStatus.setText("已认证");
                } else if (status == 2) {
                    binding.tvText.setText("公司认证失败，请查看详情");
                    binding.auditStatus.setText("认证失败");
                }
                break;
        }
    }
    protected void data() {
        // Registered after initView, so s is already set when onClick switches on it.
        binding.butExamine.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (s) {
            case "1":
                certificationFragment = new CertificationFragment();
                // Hands over the same bundle, so the next fragment receives both "type" and
                // "userinfodata" without rereading them.
                certificationFragment.setArguments(bundle);
                MyWhiteBaseFragmentActivity.addRollBackFragment(certificationFragment);
                break;
            case "2":
                enterpriseFragment = new EnterpriseFragment();
                enterpriseFragment.setArguments(bundle);
                MyWhiteBaseFragmentActivity.addRollBackFragment(enterpriseFragment);
                break;
            default:
                break;
        }
    }
}
