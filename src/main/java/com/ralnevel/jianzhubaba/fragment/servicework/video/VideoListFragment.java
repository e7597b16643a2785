/*
 * Screen that lists one category's videos grouped by year, with a back button and pull-to-refresh.
 * Its arguments supply a title and an id, and the id becomes the type the presenter hands to the
 * data model. The model delivers results through data() and status through httpMsg(). Tapping a
 * video opens VideoDetailsActivity when the user is logged in; otherwise a login prompt is shown.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.tianzhangwidget.clue.TSnackbar;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.FragmentVideoListBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends Fragment implements VideoHomeIView<DataList>, View.OnClickListener {
    private FragmentVideoListBinding binding;

    private TSnackbar snackBar;

    private VideoListPresenter p;

    private VideoListAdapter videoListAdapter;

    private List<DataList.Data> list;

    private String type;

    /**
     * Built once in onViewCreated and reused for every tap; each tap replaces its extras.
     */
    private Intent intent;

    /**
     * The fragment's own arguments. Taps write the chosen video id into this same bundle under the
     * key ID.
     */
    private Bundle bundle;

    private int APP_DOWn = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private String id;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        intent=new Intent(requireActivity(), VideoDetailsActivity.class);

        bundle = getArguments();

        String text = bundle.getString("text");
        id=bundle.getString("id");

        binding.title.setText(text);

        binding.fanhui.setOnClickListener(this);

        // type must be set before the presenter is built below, because the presenter's
        // constructor reads getType() right away.
        type = id;

        // The adapter keeps a reference to this list, so data() refills it in place rather than
        // replacing it.
        list = new ArrayList<>();

        videoListAdapter = new VideoListAdapter(requireActivity(), list);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(videoListAdapter);

        videoListAdapter.setOnClick(new VideoListAdapter.OnClick() {
            @Override
            public void call(DataList.Video video) {
                if (PermissionsToDetect.getInstance().isLogin()){
                    // The title and id arguments travel along with ID, because the whole argument
                    // bundle is copied into the intent.
                    bundle.putString("ID", video.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    MyToast.getInstance().hintMessage(requireActivity(),"请先登录");
                }

            }
        });

        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                flush();
            }
        });

        p = new VideoListPresenter(this);
    }

    @Override
    public void httpMsg(String threadName, String code, String msg) {
        // The view updates are posted to the main thread, so this method can be called from
        // another thread.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the exact code "200" counts as success. Either way the refresh spinner
                // stops; any other code also shows the error panel and a toast with the code and
                // message.
                if (code.equals("200")) {
                    binding.srl.setRefreshing(false);

                    binding.llMsg.setVisibility(View.GONE);
                } else {
                    binding.srl.setRefreshing(false);

                    binding.llMsg.setVisibility(View.VISIBLE);
                    binding.tvMsg.setText("数据异常");
                    MyToast.getInstance().errorMessage(requireActivity(), code, msg);
                }
            }
        });
    }

    @Override
    public void flush() {
        p.flush();
    }

    @Override
    public void data(DataList dataList) {
        // Clearing first means a refresh replaces the groups instead of appending to them.
        list.clear();
        list.addAll(dataList.getData());
        videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public String getType() {
        return type;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                requireActivity().onBackPressed();
                break;
        }
    }
}
