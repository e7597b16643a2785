/*
 * Shows a two-level list of job categories loaded from the server and returns the one the user
 * picks to the calling activity. onViewCreated pads the layout below the status bar, builds the
 * list and its adapter, then calls initTheDrop, whose asynchronous response fills the shared list
 * the adapter reads and refreshes it. The confirm button asks the adapter for its current pick. If
 * there is one, it writes the pick's key and value into the argument bundle, sends that back as
 * the result extras and finishes the activity.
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
import com.ralnevel.jianzhubaba.data.DropDownData;
import com.ralnevel.jianzhubaba.data.SecondaryDropDownData;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentTypeOfWorkBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GzxzFragment extends Fragment {
    private FragmentTypeOfWorkBinding binding;
    private ErJi2Adapter erJiAdapter;
    private String key, value;
    /**
     * Backing list handed to the adapter by reference; initTheDrop fills this same object, so its
     * contents are exactly what the list shows.
     */
    private List<SecondaryDropDownData> dropDownDataList;
    /**
     * Staging list that collects the parsed categories before they are copied into
     * dropDownDataList in one step.
     */
    private List<SecondaryDropDownData> arrayList;
    private Intent intent;
    /**
     * Same Bundle object as the fragment arguments, so the returned extras also carry the incoming
     * "title" and any other arguments alongside "key" and "value".
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTypeOfWorkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 顶部留出状态栏的高度
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        intent = new Intent();
         // Arguments must be non-null: the next line reads the title from them, and confirm writes
         // into this bundle.
         bundle = getArguments();
        binding.title.setText(getArguments().getString("title"));

        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        dropDownDataList = new ArrayList<>();
        arrayList = new ArrayList<>();
        // The list must exist before this line because the adapter keeps the reference it is given
        // here.
        erJiAdapter = new ErJi2Adapter(requireActivity(), dropDownDataList);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(erJiAdapter);
        // The adapter is attached before loading starts, so the notifyDataSetChanged call at the
        // end of the response redraws a bound RecyclerView.
        initTheDrop();

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownData key = erJiAdapter.getKey();
                // A null pick means nothing is selected, so the page stays open and only the toast
                // is shown.
                if (key!=null){
                bundle.putString("key",key.getKey());
                bundle.putString("value",key.getValue());
                intent.putExtras(bundle);
                // 把选中的工种返回给上一个页面
                requireActivity().setResult(1, intent);
                requireActivity().finish();}else {
                    ToastUtils.onDefaultShowToast("不能为空");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initTheDrop() {
        // Both lists are cleared first so a repeated call replaces the categories rather than
        // appending a second copy.
        dropDownDataList.clear();
        arrayList.clear();
        Call<TheDrop> theDropCall = MyAPP.getHttpNetaddress().myTheDrop(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        theDropCall.enqueue(new Callback<TheDrop>() {
            @Override
            public void onResponse(Call<TheDrop> call, Response<TheDrop> response) {
                // The body is cached app-wide before the null checks, so a null body is stored
                // too.
                MyAPP.getMyAPP().setTheDrop(response.body());
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getJob_catergory() != null) {
                    // Each category becomes one SecondaryDropDownData holding its children as
                    // unchecked DropDownData, e.g. a category with 3 children yields one entry
                    // wrapping 3 items, all with checked set to false.
                    for (int i = 0; i < response.body().getData().getJob_catergory().size(); i++) {
                        TheDrop.DataBean.JobCatergoryBean post = (TheDrop.DataBean.JobCatergoryBean) response.body().getData().getJob_catergory().get(i);
                        List<TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX> children = post.getChildren();
                        List<DropDownData> dataList = new ArrayList<>();
                        for (int j = 0; j < children.size(); j++) {
                            TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX childrenBean = children.get(j);
                            dataList.add(new DropDownData(childrenBean.getKey(), childrenBean.getValue(), false));
                        }
                        arrayList.add(new SecondaryDropDownData(post.getKey(), post.getValue(), dataList));
                    }
                    dropDownDataList.addAll(arrayList);
                    erJiAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<TheDrop> call, Throwable t) {

            }
        });


    }

}
