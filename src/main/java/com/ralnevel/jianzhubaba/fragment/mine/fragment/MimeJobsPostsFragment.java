/*
 * Shows one of seven paged lists of the user's own job posts, chosen by the "type" string in the
 * fragment arguments: three "Jobs_Q" kinds, two "Jobs_Z" kinds, and one for each of "Jobs_CS" and
 * "Jobs_SG". init builds that kind's list and adapter the first time it runs and attaches them to
 * the RecyclerView, then calls the matching loader. Each loader enqueues a Retrofit call for one
 * page and appends the rows in its callback. The callback also stores the server's current and
 * last page in fields shared by every kind, which the scroll listener reads to decide on the next
 * page. Pull-to-refresh, three EventBus events and one adapter callback all restart from page 1,
 * and a failure or empty first page is shown in the llMsg/tvMsg area.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.myjobs.data.MyCertificatesListData;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.AcquisitionQualificationAdapter;
import com.ralnevel.jianzhubaba.adapter.QualificationToSellAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.bean.event.DeleteFbSuccessEvent;
import com.ralnevel.jianzhubaba.bean.event.SjResultEvent;
import com.ralnevel.jianzhubaba.bean.event.UpAllFbEvent;
import com.ralnevel.jianzhubaba.data.Certificate;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentCirclePostBinding;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter.JobsQ2Adapter;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter.JobsQ3Adapter;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter.JobsZ1Adapter;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter.JobsZ2Adapter;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ1;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ2;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ3;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsZ1;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsZ2;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.MyCertificatesAdapter;
import com.ralnevel.jianzhubaba.fragment.servicework.QyzpDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.RcjlDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ZzcsDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ZzsgDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.BzjlDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.XmzgDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.ZgrDetailsFragment;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only one branch of init is ever used per instance, because type is read once from the arguments
 * and never reassigned, so the shared page counters and the shared data list never mix two kinds.
 */
public class MimeJobsPostsFragment extends BaseFragmentTitle {

    /**
     * View binding set in onCreateView; it gives access to the swipe layout srl, the list
     * rvCircleCont and the message views llMsg and tvMsg.
     */
    private FragmentCirclePostBinding binding;
    /**
     * Copy of the fragment arguments that every item click writes extra keys into and sends to the
     * detail screen. Because the same copy is reused, keys written by an earlier click are still
     * present on later clicks.
     */
    private Bundle bundle;
    /**
     * Created once per view and reused for every item click; each click replaces its "bundle"
     * extra and starts it again.
     */
    private Intent intent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentCirclePostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Page most recently requested or confirmed by the server. init sets it before each request,
     * and a successful response overwrites it with the server's current_page.
     */
    private int dangqian_page = 1;
    /**
     * Last page reported by the server. It stays 0 until the first successful response, so
     * onLoadMore requests nothing before then.
     */
    private int last_page;
    /**
     * Kind key from the arguments that selects the init branch; it is never changed after
     * onViewCreated.
     */
    private String type;
    private List<MimeMasterStationData.DataBeanXX.DataBeanX> list;
    private PostTimelineAdapter postTimelineAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Guarded because the view can be created again for the same fragment, and EventBus
        // rejects registering a subscriber that is already registered; the matching unregister is
        // in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Copied so that putString calls in the click handlers leave the fragment's own arguments
        // untouched.
        bundle = new Bundle(getArguments());
        type = bundle.getString("type");
        // Every detail screen opens through this one activity; the "fragment" key in the bundle
        // names which fragment class it should show.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // First load always starts at page 1, which also clears any rows kept from an earlier view
        // of this fragment.
        init(type, 1);
        // Pull-to-refresh reloads page 1; each loader clears its list for page 1 and stops the
        // refresh spinner in its callback.
        binding.srl.setOnRefreshListener(() -> init(type, 1));
        binding.rvCircleCont.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page only while more remain: with page 2 of 3 loaded it asks
                // for page 3, and with page 3 of 3 it asks for nothing.
                if (dangqian_page < last_page) {
                    MimeJobsPostsFragment.this.init(type, dangqian_page + 1);
                }
            }
        });

        // Set after the list is wired; this is the title key that BaseFragmentTitle reads for this
        // screen.
        pageTitle = PageTitleBean.MinePageFra;
    }

    /**
     * Sets up the list for the given kind and fetches one page. The list and adapter are built
     * only when the list field is still null, and the adapter is attached only when the
     * RecyclerView has none, so later calls for more pages or a refresh reuse both and only
     * trigger a new request.
     */
    private void init(String type, int page) {
        // Recorded before the request so onLoadMore sees the page being loaded. A later successful
        // response replaces it with the server's value.
        dangqian_page = page;
        switch (type) {
            case "Jobs_Q1":
                // The list field doubles as the "already built" flag; the adapter is created
                // together with it and keeps a reference to the same list, which the loaders then
                // fill in place.
                if (jobsQ1List == null) {
                    jobsQ1List = new ArrayList<>();
                    jobsQ1Adapter = new MyCertificatesAdapter(requireActivity(), jobsQ1List);
                    // Clicking a row opens the detail screen for that record with its id and a
                    // marker of 1 under "isMyClick".
                    jobsQ1Adapter.setOnClickCallBack((dataBean, position) -> {
                        bundle.putString("id", dataBean.getId() + "");
                        bundle.putString("fragment", RcjlDelFragment.class.getName());
                        bundle.putInt("isMyClick", 1);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                    // After a listing state change from the adapter, this kind is reloaded from
                    // page 1. The page counters are then updated by the response rather than here.
                    jobsQ1Adapter.setShangJia(dataBean -> myMimeJobs_Q1("1", "Jobs_Q1", 1));
                }
                // The layout manager and adapter are set once; a second init call keeps the
                // already attached adapter.
                if (binding.rvCircleCont.getAdapter() == null) {
                    binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    binding.rvCircleCont.setAdapter(jobsQ1Adapter);
                }
                // The "Jobs_Q" kinds send "1" as the first argument and their own kind key as the
                // second; the "Jobs_Z" kinds send "2".
                myMimeJobs_Q1("1", "Jobs_Q1", dangqian_page);
                break;
            case "Jobs_Q2":
                if (jobsQ2List == null) {
                    jobsQ2List = new ArrayList<>();
                    jobsQ2Adapter = new JobsQ2Adapter(requireActivity(), jobsQ2List);
                    // Only the row's id is used from the four callback arguments. A title and the
                    // marker "type_1" under "myType" are added before the detail screen opens.
                    jobsQ2Adapter.setOnClickCallBack((dataBean, position, un, idStr) -> {
                        bundle.putString("fragment", ZgrDetailsFragment.class.getName());
                        bundle.putString("id", dataBean.getId() + "");
                        bundle.putString("title", "工人简历");
                        bundle.putString("myType", "type_1");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                }
                if (binding.rvCircleCont.getAdapter() == null) {
                    binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    binding.rvCircleCont.setAdapter(jobsQ2Adapter);
                }

                myMimeJobs_Q2("1", "Jobs_Q2", dangqian_page);
                break;
            case "Jobs_Q3":
                if (jobsQ3List == null) {
                    jobsQ3List = new ArrayList<>();
                    jobsQ3Adapter = new JobsQ3Adapter(requireActivity(), jobsQ3List);
                    // Same flow as the previous kind, with a different detail fragment and no
                    // title key.
                    jobsQ3Adapter.setOnClickCallBack((dataBean, position, un, idStr) -> {
                        bundle.putString("fragment", BzjlDetailsFragment.class.getName());
                        bundle.putString("id", dataBean.getId() + "");
                        bundle.putString("myType", "type_1");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                }
                if (binding.rvCircleCont.getAdapter() == null) {
                    binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    binding.rvCircleCont.setAdapter(jobsQ3Adapter);
                }

                myMimeJobs_Q3("1", "Jobs_Q3", dangqian_page);
                break;
            case "Jobs_Z1":
                if (jobsZ1List == null) {
                    jobsZ1List = new ArrayList<>();
                    jobsZ1Adapter = new JobsZ1Adapter(requireActivity(), jobsZ1List);
                    jobsZ1Adapter.setOnClickCallBack((dataBean, position, un, idStr) -> {
                        // This kind stores the id under "j_id" instead of "id", so its detail
                        // fragment must read that key.
                        bundle.putString("j_id", dataBean.getId() + "");
                        bundle.putString("myType", "type_1");
                        bundle.putString("fragment", QyzpDelFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                }
                if (binding.rvCircleCont.getAdapter() == null) {
                    binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    binding.rvCircleCont.setAdapter(jobsZ1Adapter);
                }
                // Same loader pattern as the "Jobs_Q" kinds, but with "2" as the first argument.
                myMimeJobs_Z1("2", "Jobs_Z1", dangqian_page);
                break;
            case "Jobs_Z2":
                if (jobsZ2List == null) {
                    jobsZ2List = new ArrayList<>();
                    jobsZ2Adapter = new JobsZ2Adapter(requireActivity(), jobsZ2List);
                    jobsZ2Adapter.setOnClickCallBack((dataBean, position, un, idStr) -> {
                        bundle.putString("fragment", XmzgDetailsFragment.class.getName());
                        bundle.putString("id", dataBean.getId() + "");
                        bundle.putString("myType", "type_1");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                }
                if (binding.rvCircleCont.getAdapter() == null) {
                    binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    binding.rvCircleCont.setAdapter(jobsZ2Adapter);
                }
                myMimeJobs_Z2("2", "Jobs_Z2", dangqian_page);
                break;
            case "Jobs_CS":
                // Both this branch and "Jobs_SG" use the data field; this works only because a
                // single instance runs just one of the two branches.
                if (data == null) {
                    data = new ArrayList<>();
                    qualificationToSellAdapter = new QualificationToSellAdapter(requireActivity(), data);
                    qualificationToSellAdapter.setOnClickCallBack(new QualificationToSellAdapter.OnClickCallBack() {
                        @Override
                        public void CallBack(String id, int position) {
                            bundle.putString("id", id);
                            bundle.putString("fragment", ZzcsDelFragment.class.getName());
                            bundle.putString("myType", "type_1");
                            // Overwrites "type" in the copied bundle with a subtype for the detail
                            // screen. The type field was read earlier, so this branch choice is
                            // not affected.
                            bundle.putString("type", "3.1");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                }
                if (binding.rvCircleCont.getAdapter() == null) {
                    binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    binding.rvCircleCont.setAdapter(qualificationToSellAdapter);
                }
                // Loads listings with type "1" from the shared certificate endpoint; "Jobs_SG"
                // calls the same endpoint with "2".
                myResumetype("1", dangqian_page);
                break;
            case "Jobs_SG":
                if (data == null) {
                    data = new ArrayList<>();
                    acquisitionQualificationAdapter = new AcquisitionQualificationAdapter(requireActivity(), data);
                    acquisitionQualificationAdapter.setOnClickCallBack((id, position) -> {
                        bundle.putString("id", id);
                        bundle.putString("fragment", ZzsgDelFragment.class.getName());
                        bundle.putString("myType", "type_1");
                        bundle.putString("type", "3.2");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    });
                }
                if (binding.rvCircleCont.getAdapter() == null) {
                    binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    binding.rvCircleCont.setAdapter(acquisitionQualificationAdapter);
                }
                // Same endpoint as "Jobs_CS" but with "2", filling the shared data list through
                // the acquisition adapter.
                initCertificateb("2", dangqian_page);
                break;
        }
    }

    /**
     * Each list below is the backing list of the adapter declared beside it. The lists are only
     * changed in place (cleared or appended), so the adapter always keeps seeing the same list.
     */
    private List<MyCertificatesListData> jobsQ1List;
    private JobsQ2Adapter jobsQ2Adapter;
    private List<MimeJobsQ2.DataBeanX.DataBean> jobsQ2List;
    private JobsQ3Adapter jobsQ3Adapter;
    private List<MimeJobsQ3.DataBeanX.DataBean> jobsQ3List;
    private MyCertificatesAdapter jobsQ1Adapter;
    private JobsZ1Adapter jobsZ1Adapter;
    private List<MimeJobsZ1.DataBeanX.DataBean> jobsZ1List;
    private JobsZ2Adapter jobsZ2Adapter;
    private List<MimeJobsZ2.DataBeanX.DataBean> jobsZ2List;

    /**
     * Fetches one page for the first "Jobs_Z" kind. Page 1 empties the list before the request, so
     * a refresh starts blank while it loads. Later pages are appended in the callback.
     */
    private void myMimeJobs_Z1(String myType, String myId, int curPage) {
        // Both null checks matter on the first call from init, where the list exists but this is
        // the first load; a direct call before init would find no list and skip the clear.
        if (curPage == 1) {
            if (jobsZ1List != null) {
                jobsZ1List.clear();
                if (jobsZ1Adapter != null) {
                    jobsZ1Adapter.notifyDataSetChanged();
                }
            }
        }
        // The same three values from MyAPP go into every request in this class; the page number is
        // sent as a string.
        Call<MimeJobsZ1> call = MyAPP.getHttpNetaddress().myMimeJobs_Z1(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, myType, myId, curPage + "");
        call.enqueue(new Callback<MimeJobsZ1>() {
            @Override
            public void onResponse(Call<MimeJobsZ1> call, Response<MimeJobsZ1> response) {
                // Retrofit on Android runs these callbacks on the main thread, which is why they
                // can update the spinner and views directly.
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    // The server's paging values replace the local ones, so onLoadMore's
                    // comparison uses what the server returned.
                    dangqian_page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    // A non-empty page is appended. An empty page 1 shows the no-data message, and
                    // an empty later page only changes the adapter's load state.
                    if (response.body().getData().getData().size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        jobsZ1List.addAll(response.body().getData().getData());
                        jobsZ1Adapter.notifyDataSetChanged();
                    } else if (curPage == 1) {
                        // This literal text is the one value getError shows as-is instead of
                        // parsing it as JSON.
                        getError("暂无数据");
                    } else {
                        // An empty page after the first one leaves the rows already shown and only
                        // sets adapter load state 2.
                        jobsZ1Adapter.setLoadState(2);
                    }
                } else {
                    // With no parsed body, Retrofit exposes the raw error body. It is read as a
                    // string and handed to getError to extract a message; a read failure is only
                    // printed.
                    try {
                        String string = response.errorBody().string();
                        getError(string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MimeJobsZ1> call, Throwable t) {
                binding.srl.setRefreshing(false);
                // On a transport failure the network string resource is shown in the message area,
                // and the rows already in the list stay.
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(binding.tvMsg.getContext().getString(R.string.network));
            }
        });
    }

    /**
     * Same flow as myMimeJobs_Z1, for the second "Jobs_Z" kind and its list and adapter.
     */
    private void myMimeJobs_Z2(String myType, String myId, int curPage) {
        if (curPage == 1) {
            if (jobsZ2List != null) {
                jobsZ2List.clear();
                if (jobsZ2Adapter != null) {
                    jobsZ2Adapter.notifyDataSetChanged();
                }
            }
        }
        Call<MimeJobsZ2> call = MyAPP.getHttpNetaddress().myMimeJobs_Z2(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, myType, myId, curPage + "");
        call.enqueue(new Callback<MimeJobsZ2>() {
            @Override
            public void onResponse(Call<MimeJobsZ2> call, Response<MimeJobsZ2> response) {
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    dangqian_page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    if (response.body().getData().getData().size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        jobsZ2List.addAll(response.body().getData().getData());
                        jobsZ2Adapter.notifyDataSetChanged();
                    } else if (curPage == 1) {
                        getError("暂无数据");
                    } else {
                        jobsZ2Adapter.setLoadState(2);
                    }
                } else {
                    try {
                        String string = response.errorBody().string();
                        getError(string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MimeJobsZ2> call, Throwable t) {
                binding.srl.setRefreshing(false);
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(binding.tvMsg.getContext().getString(R.string.network));
            }
        });
    }

    /**
     * Fetches one page for the first "Jobs_Q" kind. Unlike the other loaders, it converts each
     * server row into a MyCertificatesListData instead of adding the server objects directly.
     */
    private void myMimeJobs_Q1(String myType, String myId, int curPage) {
        if (curPage == 1) {
            if (jobsQ1List != null) {
                jobsQ1List.clear();
                if (jobsQ1Adapter != null) {
                    jobsQ1Adapter.notifyDataSetChanged();
                }
            }
        }
        Call<MimeJobsQ1> call = MyAPP.getHttpNetaddress().myMimeJobs_Q1(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, myType, myId, curPage + "");
        call.enqueue(new Callback<MimeJobsQ1>() {
            @Override
            public void onResponse(Call<MimeJobsQ1> call, Response<MimeJobsQ1> response) {
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    dangqian_page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    if (response.body().getData().getData().size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        for (MimeJobsQ1.DataBeanX.DataBean dataBean : response.body().getData().getData()) {
                            // The numeric id becomes a string, the head image is taken from the
                            // nested user object, and the view count is wrapped in a text prefix
                            // and suffix for display.
                            jobsQ1List.add(new MyCertificatesListData(dataBean.getId() + "", dataBean.getCertificate_type(),
                                    dataBean.getProfessional(), dataBean.getUser().getHead_img(), dataBean.getName(),
                                    dataBean.getAddress(), dataBean.getSalary_category(), dataBean.isIs_grounding(),
                                    "浏览" + dataBean.getView() + "次", dataBean.getTime()));
                        }
                        jobsQ1Adapter.notifyDataSetChanged();
                    } else if (curPage == 1) {
                        getError("暂无数据");
                    } else {
                        jobsQ1Adapter.setLoadState(2);
                    }
                } else {
                    // On an error response the page counter steps back one: a failed request for
                    // page 3 leaves dangqian_page at 2, so the next onLoadMore asks for page 3
                    // again.
                    dangqian_page--;
                    // Load state 2 is also set on error, the same value used when a later page
                    // comes back empty.
                    jobsQ1Adapter.setLoadState(2);
                    try {
                        String string = response.errorBody().string();
                        getError(string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MimeJobsQ1> call, Throwable t) {
                binding.srl.setRefreshing(false);
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(binding.tvMsg.getContext().getString(R.string.network));
            }
        });
    }

    /**
     * Same flow as myMimeJobs_Z1 for the second "Jobs_Q" kind, and it also steps the page counter
     * back on an error response.
     */
    private void myMimeJobs_Q2(String myType, String myId, int curPage) {
        if (curPage == 1) {
            if (jobsQ2List != null) {
                jobsQ2List.clear();
                if (jobsQ2Adapter != null) {
                    jobsQ2Adapter.notifyDataSetChanged();
                }
            }
        }
        Call<MimeJobsQ2> call = MyAPP.getHttpNetaddress().myMimeJobs_Q2(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, myType, myId, curPage + "");
        call.enqueue(new Callback<MimeJobsQ2>() {
            @Override
            public void onResponse(Call<MimeJobsQ2> call, Response<MimeJobsQ2> response) {
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    dangqian_page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    // Uses > 0 where the other Jobs loaders use != 0; for a list size the two
                    // tests are the same.
                    if (response.body().getData().getData().size() > 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        jobsQ2List.addAll(response.body().getData().getData());
                        jobsQ2Adapter.notifyDataSetChanged();
                    } else if (curPage == 1) {
                        getError("暂无数据");
                    } else {
                        jobsQ2Adapter.setLoadState(2);
                    }
                } else {
                    // Steps back one page so that the next load-more repeats the failed page; see
                    // myMimeJobs_Q1.
                    dangqian_page--;
                    jobsQ2Adapter.setLoadState(2);
                    try {
                        String string = response.errorBody().string();
                        getError(string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MimeJobsQ2> call, Throwable t) {
                binding.srl.setRefreshing(false);
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(binding.tvMsg.getContext().getString(R.string.network));
            }
        });
    }

    /**
     * Same flow as myMimeJobs_Z1 for the third "Jobs_Q" kind; on an error response it does not
     * step the page counter back.
     */
    private void myMimeJobs_Q3(String myType, String myId, int curPage) {
        if (curPage == 1) {
            if (jobsQ3List != null) {
                jobsQ3List.clear();
                if (jobsQ3Adapter != null) {
                    jobsQ3Adapter.notifyDataSetChanged();
                }
            }
        }
        Call<MimeJobsQ3> call = MyAPP.getHttpNetaddress().myMimeJobs_Q3(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, myType, myId, curPage + "");
        call.enqueue(new Callback<MimeJobsQ3>() {
            @Override
            public void onResponse(Call<MimeJobsQ3> call, Response<MimeJobsQ3> response) {
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    dangqian_page = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    if (response.body().getData().getData().size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        jobsQ3List.addAll(response.body().getData().getData());
                        jobsQ3Adapter.notifyDataSetChanged();
                    } else if (curPage == 1) {
                        getError("暂无数据");
                    } else {
                        jobsQ3Adapter.setLoadState(2);
                    }
                } else {
                    try {
                        String string = response.errorBody().string();
                        getError(string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MimeJobsQ3> call, Throwable t) {
                binding.srl.setRefreshing(false);
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(binding.tvMsg.getContext().getString(R.string.network));
            }
        });
    }

    //-----------------
    // 资质出售，收购
    //-----------------
    private List<Certificate.DataBeanX.DataBean> data;
    /**
     * Only one of these two adapters is built per instance, depending on whether init ran the
     * "Jobs_CS" or the "Jobs_SG" branch; both wrap the shared data list.
     */
    private QualificationToSellAdapter qualificationToSellAdapter;
    private AcquisitionQualificationAdapter acquisitionQualificationAdapter;

    /**
     * Loads one page of certificate listings for "Jobs_CS"; the type parameter here is the
     * endpoint's listing type, not the fragment's type field. Rows go into the shared data list
     * shown by qualificationToSellAdapter.
     */
    void myResumetype(String type, int curPage) {
        if (curPage == 1) {
            if (data != null) {
                data.clear();
                if (qualificationToSellAdapter != null) {
                    qualificationToSellAdapter.notifyDataSetChanged();
                }
            }
        }
        Call<Certificate> certificateCall = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type, curPage + "");
        certificateCall.enqueue(new Callback<Certificate>() {
            @Override
            public void onResponse(Call<Certificate> call, Response<Certificate> response) {
                binding.srl.setRefreshing(false);
                // Page 1 is cleared again when the response arrives, so the list holds only this
                // response's rows even if another page-1 response filled it while this one was in
                // flight.
                if (curPage == 1) {
                    data.clear();
                }
                if (qualificationToSellAdapter != null) {
                    qualificationToSellAdapter.notifyDataSetChanged();
                }
                // All response handling, including the paging update and error display, runs only
                // when the adapter exists; if it is null, the response is dropped after the
                // refresh spinner stops.
                if (qualificationToSellAdapter != null) {
                    // Load state 2 is set before the body is examined, so it is applied on
                    // success, on an empty page and on error alike.
                    qualificationToSellAdapter.setLoadState(2);
                    if (response.body() != null) {
                        dangqian_page = response.body().getData().getCurrent_page();
                        last_page = response.body().getData().getLast_page();
                        if (response.body().getData().getData().size() > 0) {
                            binding.llMsg.setVisibility(View.GONE);
                            data.addAll(response.body().getData().getData());
                            qualificationToSellAdapter.notifyDataSetChanged();
                        } else if (curPage == 1) {
                            getError("暂无数据");
                        } else {
                            qualificationToSellAdapter.setLoadState(2);
                        }
                    } else {
                        try {
                            String string = response.errorBody().string();
                            getError(string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Certificate> call, Throwable t) {
                binding.srl.setRefreshing(false);
            }
        });
    }

    /**
     * Mirror of myResumetype for "Jobs_SG": same endpoint and same handling, but with
     * acquisitionQualificationAdapter. The id parameter is passed where myResumetype passes its
     * type.
     */
    void initCertificateb(String id, int curPage) {
        if (curPage == 1) {
            if (data != null) {
                data.clear();
                if (acquisitionQualificationAdapter != null) {
                    acquisitionQualificationAdapter.notifyDataSetChanged();
                }
            }
        }
        // Both certificate loaders call myResumetype on the network interface and differ only in
        // the value passed here.
        Call<Certificate> certificateCall = MyAPP.getHttpNetaddress().myResumetype(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, id, curPage + "");
        certificateCall.enqueue(new Callback<Certificate>() {
            @Override
            public void onResponse(Call<Certificate> call, Response<Certificate> response) {
                binding.srl.setRefreshing(false);
                if (curPage == 1) {
                    data.clear();
                }
                if (acquisitionQualificationAdapter != null) {
                    acquisitionQualificationAdapter.notifyDataSetChanged();
                }
                if (acquisitionQualificationAdapter != null) {
                    acquisitionQualificationAdapter.setLoadState(2);
                    if (response.body() != null) {
                        dangqian_page = response.body().getData().getCurrent_page();
                        last_page = response.body().getData().getLast_page();
                        if (response.body().getData().getData().size() > 0) {
                            binding.llMsg.setVisibility(View.GONE);
                            data.addAll(response.body().getData().getData());
                            acquisitionQualificationAdapter.notifyDataSetChanged();
                        } else if (curPage == 1) {
                            getError("暂无数据");
                        } else {
                            acquisitionQualificationAdapter.setLoadState(2);
                        }
                    } else {
                        try {
                            String string = response.errorBody().string();
                            getError(string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Certificate> call, Throwable t) {
                binding.srl.setRefreshing(false);
            }
        });
    }

    /**
     * Shows a message in tvMsg and reveals llMsg. The no-data literal is shown unchanged; any
     * other text is treated as a JSON error body, and its message field is shown.
     */
    private void getError(String responseBean) {
        // The literal comparison keeps the no-data text from being sent to Gson as if it were
        // JSON.
        if (!"暂无数据".equals(responseBean)) {
            Gson gson = new Gson();
            ErrorBody responseBean1 = null;
            try {
                // A parse failure is caught and printed, which leaves responseBean1 null; the line
                // below then passes an empty string to StringUtils.getString.
                responseBean1 = gson.fromJson(responseBean, new TypeToken<ErrorBody>() {
                }.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            binding.tvMsg.setText(StringUtils.getString(responseBean1 != null ? responseBean1.getMessage() : ""));
        } else {
            binding.tvMsg.setText(StringUtils.getString(responseBean));
        }
        // Made visible in both branches, so every call replaces whatever llMsg showed before.
        binding.llMsg.setVisibility(View.VISIBLE);
    }

    /**
     * Delivered on the main thread because init touches views; it reloads the current kind from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpAllFbEvent(UpAllFbEvent upAllFbEvent) {
        init(type, 1);
    }

    /**
     * Reloads from page 1 after a delete event, so the removed post drops out of the refreshed
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteFbSuccessEvent(DeleteFbSuccessEvent deleteFbSuccessEvent) {
        init(type, 1);
    }

    /**
     * Same page-1 reload for this event; the event object itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SjResultEvent(SjResultEvent sjResultEvent) {
        init(type, 1);
    }

    /**
     * Unregistering here pairs with the registration in onViewCreated, so events stop reaching
     * init once the views it updates are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
