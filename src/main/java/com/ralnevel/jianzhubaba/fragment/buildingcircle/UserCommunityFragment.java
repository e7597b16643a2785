/*
 * Shows the circles belonging to the user given by the "fans_id" argument as a three-column grid.
 * mycircle makes one request for page 1 and appends each returned circle to the list backing
 * CircleTabAdapter, or leaves a message in tvMsg when nothing comes back. Tapping a circle opens
 * MyBaseFragmentActivity with CircleDetailsFragment for that circle.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.ListCircle;
import com.ralnevel.jianzhubaba.databinding.FragmentUserCommunityBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCommunityFragment extends Fragment  {

    private FragmentUserCommunityBinding binding;
    /**
     * Holds the fragment's own arguments bundle; the click handler adds navigation keys to it, so
     * it still carries fans_id and any other arguments.
     */
    private Bundle bundle;
    private Intent intent;

    private String fans_id;

    private CircleTabAdapter circleTabAdapter;
    private List<CircleTabData.data>  list;

    private List<ListCircle.DataBeanX.DataBean> data;



    public UserCommunityFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserCommunityBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Pads the root view by the status bar height so the content starts below the bar.
        view.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        bundle = getArguments();
        fans_id = getArguments().getString("fans_id");
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        binding.title.setText("圈子");
        list = new ArrayList<>();
        circleTabAdapter = new CircleTabAdapter(requireActivity(),list);
        // Three circles per grid row.
        circleTabAdapter.setShowAll(false);
        binding.rv.setLayoutManager(new GridLayoutManager(requireActivity(),3));
        binding.rv.setAdapter(circleTabAdapter);
        circleTabAdapter.setOnClick(new CircleTabAdapter.OnClick() {
            @Override
            public void click(CircleTabData.data data,int index) {
                // Each tap writes "fragment" and "id" into the arguments bundle, overwriting the
                // previous tap's values; "id" comes from the item's getType().
                bundle.putString("fragment", CircleDetailsFragment.class.getName());
                bundle.putString("id",data.getType());
                intent.putExtra("bundle",bundle);
                startActivity(intent);
            }
        });

        // fans_id is passed as other_circle_id, with "3" as login_type.
        mycircle("3",fans_id);

        binding.fanhui.setOnClickListener(e->{
            requireActivity().onBackPressed();
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sends a single request with page "1" and null for the remaining optional parameters, so only
     * the first page is ever shown.
     */
    void mycircle(String login_type,String other_circle_id) {
        Call<ListCircle> listCircleCall = MyAPP.getHttpNetaddress().myListCircle(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, null, login_type, other_circle_id, null, "1");

        listCircleCall.enqueue(new Callback<ListCircle>() {
            @Override
            public void onResponse(Call<ListCircle> call, Response<ListCircle> response) {

                if (response.body()!=null){

                    // A non-empty page hides llMsg and appends every circle to the adapter's list.
                    if (response.body().getData().getData().size()!=0){
                        binding.llMsg.setVisibility(View.GONE);
                        data = response.body().getData().getData();
                        for (ListCircle.DataBeanX.DataBean db : data) {
                            // Each circle keeps its id as a string, along with its name, image,
                            // the is_add_circle flag and the add_user_count value.
                            list.add(new CircleTabData.data(db.getId()+"",db.getName(),db.getImage(),db.isIs_add_circle(),db.getAdd_user_count()));

                        }
                        circleTabAdapter.notifyDataSetChanged();
                    }else {
                        // An empty page leaves llMsg in its layout state and sets its text.
                        binding.tvMsg.setText("暂无数据");
                    }

                }else {

                    try {
                        String s = response.errorBody().string();
                        // The error body is parsed, but its message is never shown; a parse
                        // failure is caught with read errors and printed.
                        ErrorBody errorBody = new Gson().fromJson(s,new TypeToken<ErrorBody>() {}.getType());
                        binding.tvMsg.setText("暂无数据");
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ListCircle> call, Throwable t) {
                // Returns early when the fragment is detached, since requireActivity() and
                // getResources() would then fail.
                if (!isAdded()) {
                    return;
                }
                binding.tvMsg.setText("暂无数据");
                MyToast.getInstance().hintMessage(requireActivity(),getResources().getString(R.string.network));
            }
        });
    }

}
