/*
 * Fetches a two-level list of job categories from the server, shows it in a RecyclerView and hands
 * the user's chosen entry back to the hosting activity. On view creation the fragment reads its
 * title from the arguments, attaches an adapter to an empty list and starts an asynchronous
 * request. When the response arrives, each category and its children are converted and copied into
 * the adapter's list. The adapter's callback records the latest selection, and the confirm button
 * returns it with result code 1.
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

public class TypeOfWorkToChoose extends Fragment {
    private FragmentTypeOfWorkBinding binding;
    private ErJi2Adapter erJiAdapter;
    /**
     * Staging list that is filled while parsing the response and then copied into
     * dropDownDataList.
     */
    private List<SecondaryDropDownData> arrayList;
    /**
     * The adapter gets this exact list instance, so it is changed in place (clear, addAll) and
     * never reassigned, or the adapter would stop seeing updates.
     */
    private List<SecondaryDropDownData> dropDownDataList;
    private Intent intent;
    private Bundle bundle;
    /**
     * key stays null until the adapter reports a selection; the confirm handler uses that null to
     * refuse an empty choice.
     */
    private String key;
    private String value;

    public TypeOfWorkToChoose() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTypeOfWorkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        intent = new Intent();
        // The result reuses the arguments bundle itself, so the returned extras include "title"
        // alongside "key" and "value".
        bundle = getArguments();
        binding.title.setText(getArguments().getString("title"));

        binding.fanhui.setOnClickListener(view1 -> requireActivity().onBackPressed());
        dropDownDataList = new ArrayList<>();
        arrayList = new ArrayList<>();
        erJiAdapter = new ErJi2Adapter(requireActivity(), dropDownDataList);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        erJiAdapter.setOnClickCallBack(new ErJi2Adapter.OnClickCallBack() {
            @Override
            public void CallBack(int position, int i, String key1, String value1) {
                // Each callback replaces the previous selection; position and i are not used.
                key = key1;
                value = value1;
            }
        });
        binding.rv.setAdapter(erJiAdapter);
        initTheDrop();

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only key is checked; value is stored as whatever the adapter passed.
                if (key != null) {
                    bundle.putString("key", key);
                    bundle.putString("value", value);
                    intent.putExtras(bundle);
                    requireActivity().setResult(1, intent);
                    requireActivity().finish();
                } else {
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
        // Clearing both lists first keeps a repeated call from appending duplicate categories.
        dropDownDataList.clear();
        arrayList.clear();
        Call<TheDrop> theDropCall = MyAPP.getHttpNetaddress().myTheDrop(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);

        theDropCall.enqueue(new Callback<TheDrop>() {
            @Override
            public void onResponse(Call<TheDrop> call, Response<TheDrop> response) {
                // The body is stored on the application object before the null checks, so a null
                // body is stored as well.
                MyAPP.getMyAPP().setTheDrop(response.body());
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getJob_catergory() != null) {
                    for (int i = 0; i < response.body().getData().getJob_catergory().size(); i++) {
                        TheDrop.DataBean.JobCatergoryBean jobCatergoryBean = response.body().getData().getJob_catergory().get(i);
                        List<TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX> children = jobCatergoryBean.getChildren();
                        List<DropDownData> dataList = new ArrayList<>();
                        // Every child starts unselected (false); a category with 3 children
                        // becomes one SecondaryDropDownData holding 3 DropDownData entries.
                        for (int j = 0; j < children.size(); j++) {
                            TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX childrenBeanX = children.get(j);
                            DropDownData dropDownData = new DropDownData(childrenBeanX.getKey(), childrenBeanX.getValue(), false);
                            dataList.add(dropDownData);
                        }
                        SecondaryDropDownData secondaryDropDownData = new SecondaryDropDownData(jobCatergoryBean.getKey(), jobCatergoryBean.getValue(), dataList);
                        arrayList.add(secondaryDropDownData);
                    }
                    // The adapter's list is filled in one step and then redrawn with
                    // notifyDataSetChanged.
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
