/*
 * Shows a fixed placeholder page: it inflates fragment_gu_quan, sends the back arrow to the
 * activity's back handling, and fills in a constant title and an empty-state message. It reads no
 * arguments and makes no request.
 */
package com.ralnevel.jianzhubaba.fragment.mine.jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

//我的股权: 服务端没有股权接口, 只显示标题栏和暂无信息
//(调用方复用同一个 bundle, 里面的 "title" 等参数可能是上一个页面的, 所以不读参数)
public class GuQuanFragment extends BaseFragmentTitle {
    private LinearLayout gen;
    private ImageView fanhui;
    private TextView title;
    private LinearLayout llMsg;
    private TextView tvMsg;

    /**
     * Looks up all five views. It must run before onViewCreated touches them, and any id missing
     * from the layout leaves its field null.
     */
    private void findViews(View view) {
        gen = view.findViewById(R.id.gen);
        fanhui = view.findViewById(R.id.fanhui);
        title = view.findViewById(R.id.title);
        llMsg = view.findViewById(R.id.llMsg);
        tvMsg = view.findViewById(R.id.tv_msg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gu_quan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Top padding equal to the height StatusBarTool reports keeps the header below the status
        // bar.
        gen.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        //返回
        fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        title.setText("我的股权");
        llMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("暂无股权信息");
        // Set to the same text as the visible title; pageTitle is inherited from
        // BaseFragmentTitle.
        pageTitle = "我的股权";
    }
}
