/*
 * Loads a list of price ranges from the server, shows them in a single list, and hands the chosen
 * one back to the hosting activity. init starts the request, and its callback fills
 * dropDownDataList, which is the same list the MultipleChoiceAdapter displays. A tap records the
 * tapped entry in bean. Confirm sends bean back as the activity result, or shows a toast if
 * nothing was tapped.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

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
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.jianzhubaba.fragment.Price;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.MultipleChoiceAdapter;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriceRangeFragment extends Fragment {
    private Intent intent;
    private Bundle bundle;
    private int p=0;
    private MultipleChoiceAdapter multipleChoiceAdapter;
    /**
     * This list is shared with the adapter by reference. The network callback appends to it and
     * the tap callback reads from it, so both must keep using this same instance.
     */
    private List<DropDownData> dropDownDataList=new ArrayList<>();
    /**
     * Stays null until the user taps an entry, and confirm checks it before returning a result.
     */
    private DropDownData bean;
    private String mcode="";
    private FragmentCcieCategoryBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCcieCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent=new Intent();
        bundle = new Bundle();
        // This line requires arguments carrying a "title" string; without arguments,
        // getArguments() returns null and the call fails.
        String string = getArguments().getString("title");
        binding.title.setText(string);
        // The request starts before the adapter is created below. This is fine because Retrofit
        // delivers the response asynchronously, after onViewCreated has returned.
        init();
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        multipleChoiceAdapter = new MultipleChoiceAdapter(requireActivity(),dropDownDataList);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(multipleChoiceAdapter);
        multipleChoiceAdapter.setOnClickCallBack(new MultipleChoiceAdapter.OnClickCallBack() {
            @Override
            public void CallBack(int type, int position, String key, String value) {
                // Only the position is used. Each tap overwrites bean, so the last tap wins:
                // tapping item 0 and then item 2 returns item 2.
                bean = dropDownDataList.get(position);
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The chosen entry goes back under the key "bean" with result code 11, and the
                // activity is then closed. Without a choice, a toast asks the user to select an
                // expected salary.
                if (bean!=null){
                    bundle.putSerializable("bean",bean);
                    intent.putExtras(bundle);
                    requireActivity().setResult(11,intent);
                    requireActivity().finish();


                }else {



                    ToastUtils.onDefaultShowToast("必须选择当前期望薪资");
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void init(){
        Call<Price> call = MyAPP.getHttpNetaddress().myPrice(
                MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From);
        call.enqueue(new Callback<Price>() {
            @Override
            public void onResponse(Call<Price> call, Response<Price> response) {
                // A null body, as Retrofit gives for non-2xx responses, leaves the list empty.
                if (response.body()!=null){
                    List<Price.DataBean.InfoBean> info = response.body().getData().getInfo();
                    for (Price.DataBean.InfoBean i:info) {

                        // Each server key/value pair becomes a row that starts out unselected.
                        dropDownDataList.add(new DropDownData(i.getKey(),i.getValue(),false));

                    }
                    multipleChoiceAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<Price> call, Throwable t) {

            }
        });

    }

}
