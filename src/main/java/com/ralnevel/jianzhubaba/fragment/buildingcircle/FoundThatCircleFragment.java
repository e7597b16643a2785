/*
 * Shows a two-pane "all circles" screen: a category column on the left, and on the right the
 * circles in the selected category, loaded page by page. jiaZaiFenLei fetches the categories and
 * fills the tab list. It then checks the first tab, records its id in tag and asks mycircle for
 * page 1. A tab click clears the circle list, resets the page counters and calls mycircle for the
 * new tag. The endless-scroll listener then asks for the next page with tag and login_type while
 * page is below last_page, appending each page to the same circs list. A circle click opens
 * MyBaseFragmentActivity with a bundle naming CircleDetailsFragment and the circle id.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.ListCircle;
import com.ralnevel.jianzhubaba.data.TagListData;
import com.ralnevel.jianzhubaba.databinding.FragmentFoundThatCircleBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 这个类是全部圈子
 */
public class FoundThatCircleFragment extends Fragment {

    /**
     * Set in onCreateView and read later inside network callbacks to show or hide the llMsg view.
     */
    private FragmentFoundThatCircleBinding binding;
    private AllCircTabAdapter allCircTabAdapter;
    /**
     * Tab entries shared by reference with allCircTabAdapter, so items added in jiaZaiFenLei
     * appear after notifyDataSetChanged.
     */
    private List<AllCircData.AllCircTab> list;
    /**
     * Circle rows shared by reference with allCirclesContAdapter; cleared on each tab switch and
     * appended to by every successful page response.
     */
    private List<AllCircData.Circ> circs;
    private AllCirclesContAdapter allCirclesContAdapter;
    /**
     * Both counters come from the server's current_page and last_page; onLoadMore keeps requesting
     * pages only while page is below last_page.
     */
    private int page;
    private int last_page;
    /**
     * Holds the items of the most recent list response only, not the accumulated rows.
     */
    private List<ListCircle.DataBeanX.DataBean> data;
    /**
     * Id of the selected category; onLoadMore reads it, so it must match the tab whose first page
     * is showing.
     */
    private String tag;
    private Intent intent;
    private Bundle bundle;
    /**
     * Sent by onLoadMore; mycircle takes its own login_type argument instead of reading this
     * field.
     */
    private String login_type = "2";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFoundThatCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created once and reused; every circle click overwrites the same bundle keys and puts the
        // bundle back on this intent.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        bundle = new Bundle();

        list = new ArrayList<>();

        // The request is asynchronous, so its callback runs after the adapters below exist and can
        // notify them.
        jiaZaiFenLei();

        allCircTabAdapter = new AllCircTabAdapter(requireActivity(), list);
        binding.rvTab.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvTab.setAdapter(allCircTabAdapter);

        circs = new ArrayList<>();

        allCirclesContAdapter = new AllCirclesContAdapter(requireActivity(), circs);
        binding.rvCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvCont.setAdapter(allCirclesContAdapter);

        allCircTabAdapter.setOnClick(new AllCircTabAdapter.OnClick() {
            @Override
            public void click(AllCircData.AllCircTab tab) {
                // Clearing first keeps rows from the old tab out of the new list; zeroing both
                // counters stops onLoadMore from paging until the new first page sets them.
                circs.clear();
                allCirclesContAdapter.notifyDataSetChanged();
                page = 0;
                last_page = 0;
                mycircle(tab.getId(),"2");
                // mycircle uses its argument, so assigning tag after the call still gives
                // onLoadMore the new category.
                tag = tab.getId();
                login_type="2";
            }
        });

        allCirclesContAdapter.setOnClick(new AllCirclesContAdapter.OnClick() {
            @Override
            public void click(AllCircData.Circ circ) {
                // Same keys each time, so only the last clicked circle's id is carried.
                bundle.putString("fragment", CircleDetailsFragment.class.getName());
                bundle.putString("id", circ.getId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });

        binding.rvCont.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: with page 1 and last_page 3, this raises page to 2 and requests "2".
                // When page reaches 3, the else branch only resets the load state.
                if (page < last_page) {
                    // Load state 0 is set before the request and 2 once it settles, on success,
                    // error and failure alike.
                    allCirclesContAdapter.setLoadState(0);
                    page++;
                    // The two nulls fill parameters this screen does not use, and the page number
                    // is sent as a string.
                    Call<ListCircle> listCircleCall = MyAPP.getHttpNetaddress().myListCircle(MyAPP.X_Authorization,
                            MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, tag, login_type, null, null, page+"");
                    listCircleCall.enqueue(new Callback<ListCircle>() {
                        @Override
                        public void onResponse(Call<ListCircle> call, Response<ListCircle> response) {
                            if (response.body() != null) {
                                allCirclesContAdapter.setLoadState(2);
                                data = response.body().getData().getData();
                                if (data != null && data.size() != 0) {
                                    // The server's current_page replaces the local increment, so
                                    // the next comparison uses the server's numbering. On an empty
                                    // page neither counter changes.
                                    page = response.body().getData().getCurrent_page();
                                    last_page = response.body().getData().getLast_page();
                                    binding.llMsg.setVisibility(View.GONE);
                                    for (ListCircle.DataBeanX.DataBean dataBean : data) {
                                        circs.add(new AllCircData.Circ(dataBean.getId() + "", dataBean.getImage(), dataBean.getName(),
                                                dataBean.getAdd_user_count(), dataBean.getInfo(), dataBean.isIs_add_circle()));
                                    }
                                    allCirclesContAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page shows llMsg even when earlier rows are already
                                    // listed.
                                    binding.llMsg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                try {
                                    // A non-success response is read as JSON into ErrorBody, and
                                    // its code and message are shown as a toast. An IOException
                                    // while reading the body is only printed.
                                    String error = response.errorBody().string();
                                    ErrorBody errorBody = new Gson().fromJson(error, new TypeToken<ErrorBody>() {
                                    }.getType());
                                    MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                allCirclesContAdapter.setLoadState(2);
                            }
                        }

                        @Override
                        public void onFailure(Call<ListCircle> call, Throwable t) {
                            // Transport failure: shows the network string and resets the load
                            // state, so a later scroll can try the same page number again.
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            allCirclesContAdapter.setLoadState(2);
                        }
                    });
                }else{
                    allCirclesContAdapter.setLoadState(2);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Loads the category tabs from the children of the first entry in the response data, adding
     * each as an unchecked AllCircTab, then selects and loads the first one.
     */
    void jiaZaiFenLei() {
        Call<TagListData> contentListCall = MyAPP.getHttpNetaddress().myCreateContentList(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        contentListCall.enqueue(new Callback<TagListData>() {
            @Override
            public void onResponse(Call<TagListData> call, Response<TagListData> response) {
                if (response.body() != null) {
                    List<TagListData.DataBean.ChildrenBeanX> children = response.body().getData().get(0).getChildren();
                    for (TagListData.DataBean.ChildrenBeanX children1 : children) {
                        list.add(new AllCircData.AllCircTab(children1.getValue(), children1.getKey(), false));
                    }
                    // The first tab starts checked and becomes tag, which matches the page-1
                    // request made on the next line.
                    list.get(0).setChecked(true);
                    tag = list.get(0).getId();
                    mycircle(list.get(0).getId(),"2");
                    allCircTabAdapter.notifyDataSetChanged();
                } else {
                    try {
                        String error = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(error, new TypeToken<ErrorBody>() {
                        }.getType());
                        MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TagListData> call, Throwable t) {
                // Only the circle list's load state is reset here; no tabs are added and no
                // message is shown.
                allCirclesContAdapter.setLoadState(2);
            }
        });
    }

    /**
     * Always requests page "1" and appends to circs without clearing it; the tab click clears it
     * beforehand, and on first load it is still empty.
     */
    void mycircle(String tag,String login_type) {
        Call<ListCircle> listCircleCall = MyAPP.getHttpNetaddress().myListCircle(MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, tag, login_type, null, null, "1");
        listCircleCall.enqueue(new Callback<ListCircle>() {
            @Override
            public void onResponse(Call<ListCircle> call, Response<ListCircle> response) {
                if (response.body() != null) {
                    data = response.body().getData().getData();
                    if (data != null && data.size() != 0) {
                        // These counters seed onLoadMore: if last_page is 1, no further page is
                        // ever requested.
                        page = response.body().getData().getCurrent_page();
                        last_page = response.body().getData().getLast_page();
                        binding.llMsg.setVisibility(View.GONE);
                        for (ListCircle.DataBeanX.DataBean dataBean : data) {
                            circs.add(new AllCircData.Circ(dataBean.getId() + "", dataBean.getImage(), dataBean.getName(),
                                    dataBean.getAdd_user_count(), dataBean.getInfo(), dataBean.isIs_add_circle()));
                        }
                        allCirclesContAdapter.notifyDataSetChanged();
                    } else {
                        // With no items, the counters keep their previous values, which are 0
                        // after a tab switch.
                        binding.llMsg.setVisibility(View.VISIBLE);
                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        ErrorBody errorBody = new Gson().fromJson(error, new TypeToken<ErrorBody>() {
                        }.getType());
                        MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ListCircle> call, Throwable t) {
                // Failure here only resets the load state; page and last_page are left as they
                // were.
                allCirclesContAdapter.setLoadState(2);
            }
        });
    }

}
