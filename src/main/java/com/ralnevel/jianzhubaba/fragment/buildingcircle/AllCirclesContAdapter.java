/*
 * Binds a list of circles to a RecyclerView, adds one footer row whose look follows a load state,
 * and lets a logged-in user join or leave each circle from its row. getItemCount and
 * getItemViewType keep the last position for the footer. onCreateViewHolder inflates the footer or
 * circle layout for that type, and onBindViewHolder fills it in. The join button sends an add or
 * remove request through Retrofit, and a response with a body writes the new state back to the
 * circle object so later rebinds show it. Callers drive the footer with setLoadState, description
 * expansion with setIsshowAll and row taps with setOnClick.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.AddDelCircle;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.ItemAllCircleContBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.utils.LogUtils;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCirclesContAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity at bind time, because onBindViewHolder casts it to Activity before
     * loading each image.
     */
    private Context context;
    /**
     * The caller's list reference is stored as given and read at every count and bind. Changes the
     * caller makes show up only after a notify call.
     */
    private List<AllCircData.Circ> list;
    /**
     * LOADING is also the view type of the footer row, so onCreateViewHolder's case LOADING is the
     * footer case.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts as LOADING_END, so the footer shows the end-of-list text until setLoadState changes
     * it.
     */
    private int loadState = 2;
    private OnClick onClick;
    /**
     * When true, each row's description is grown to all its lines. When false, it is cut to two
     * lines.
     */
    private boolean isshowAll = false;

    public AllCirclesContAdapter(Context context, List<AllCircData.Circ> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Takes effect only for rows bound after this call; it does not notify the adapter by itself.
     */
    public void setIsshowAll(boolean isshowAll) {
        this.isshowAll = isshowAll;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 circles the count is 4: positions 0 to 2
        // get type 1 and position 3 gets type 0. With an empty list, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = null;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // Type 0 from getItemViewType, the footer row.
            case LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                viewHolder = new VHloading(v);
                break;
            // Type 1, an ordinary circle row bound through view binding.
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.item_all_circle_cont, parent, false);
                viewHolder = new VH(v);
                break;
            default:
                viewHolder = new VH(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof VHloading) {
            // Any value other than the three constants leaves the footer views as they were last
            // bound.
            switch (loadState) {
                // Hides the whole footer, so a finished page leaves no visible trailing row.
                case LOADING_COMPLETE:
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                //正在加载
                case LOADING:
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                // Shows the end text with the spinner hidden but the footer container still
                // visible.
                case LOADING_END:
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof VH) {
            // position is always below list.size() here, because the one position equal to
            // list.size() is the footer and binds as VHloading.
            AllCircData.Circ circ = list.get(position);
            // Skips the Glide load when the hosting Activity is reported destroyed. Glide.with on
            // a destroyed Activity would fail.
            if (!ImageShow.isDestroy((Activity) context)) {
                // Falls back to the app logo when the image fails, and rounds the corners with a
                // radius of 10 pixels.
                Glide.with(context).load(circ.getImg()).error(R.mipmap.logo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(((VH) holder).binding.img);
            }
            ((VH) holder).binding.title.setText(circ.getTitle());
            ((VH) holder).binding.pnum.setText(circ.getPeopleNum());
            ((VH) holder).binding.about.setText(circ.getAbout());
            ((VH) holder).binding.about.post(() -> {
                // Runs after the TextView has been laid out, so getLineCount reflects the real
                // wrapped text. Read during bind, it would not yet be known.
                if (isshowAll) {
                    LogUtils.e("" + ((VH) holder).binding.about.getLineCount());
                    ((VH) holder).binding.about.setMaxLines(((VH) holder).binding.about.getLineCount());
                    ((VH) holder).binding.about.postInvalidate();
                }else {
                    ((VH) holder).binding.about.setMaxLines(2);
                    ((VH) holder).binding.about.postInvalidate();
                }
            });
            ((VH) holder).binding.addJoin.setChecked(circ.isJoin());
            // The button's label and colour follow the checked state just copied from the circle,
            // so a recycled view never keeps another row's look.
            if (((VH) holder).binding.addJoin.isChecked()) {
                ((VH) holder).binding.addJoin.setText("已加入");
                ((VH) holder).binding.addJoin.setTextColor(context.getResources().getColor(R.color.black_26));
            } else {
                ((VH) holder).binding.addJoin.setText("+加入");
                ((VH) holder).binding.addJoin.setTextColor(context.getResources().getColor(R.color.white));
            }
            ((VH) holder).binding.addJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time this runs, the button's checked state is the state the user is
                    // asking for. Checked sends action "1" (join) and unchecked sends "2" (leave).
                    if (PermissionsToDetect.getInstance().isLogin()) {
                        if (((VH) holder).binding.addJoin.isChecked()) {
                            //添加
                            Call<AddDelCircle> circleCall = MyAPP.getHttpNetaddress().myAddDelCircle(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", circ.getId());
                            circleCall.enqueue(new Callback<AddDelCircle>() {
                                @Override
                                public void onResponse(Call<AddDelCircle> call, Response<AddDelCircle> response) {
                                    // Retrofit gives a null body for a non-success status. Only a
                                    // non-null body counts as success and updates the model.
                                    if (response.body() != null) {
                                        MyToast.getInstance().PromptMessage(context, "操作成功！");
                                        // Writing the state into the circle keeps it across
                                        // rebinds, since onBindViewHolder rebuilds the button from
                                        // circ.isJoin().
                                        circ.setJoin(true);
                                        ((VH) holder).binding.addJoin.setChecked(true);
                                        ((VH) holder).binding.addJoin.setText("已加入");
                                        ((VH) holder).binding.addJoin.setTextColor(context.getResources().getColor(R.color.black_26));
                                    } else {
                                        try {
                                            // On a server error, the error body is parsed as JSON
                                            // into ErrorBody so its code and message can be shown
                                            // in a toast.
                                            String string = response.errorBody().string();
                                            Gson gson = new Gson();
                                            ErrorBody errorBody = gson.fromJson(string, new TypeToken<ErrorBody>() {
                                            }.getType());
                                            MyToast.getInstance().errorMessage(context, errorBody.getCode(), errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ((VH) holder).binding.addJoin.setChecked(false);
                                        ((VH) holder).binding.addJoin.setText("+加入");
                                        ((VH) holder).binding.addJoin.setTextColor(context.getResources().getColor(R.color.white));
                                    }
                                }

                                @Override
                                public void onFailure(Call<AddDelCircle> call, Throwable t) {
                                    // A network failure only shows a toast. The button keeps
                                    // whatever checked state the click left.
                                    MyToast.getInstance().hintMessage(context, context.getResources().getString(R.string.network));
                                }
                            });
                        } else {
                            //删除
                            Call<AddDelCircle> circleCall = MyAPP.getHttpNetaddress().myAddDelCircle(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "2", circ.getId());
                            circleCall.enqueue(new Callback<AddDelCircle>() {
                                @Override
                                public void onResponse(Call<AddDelCircle> call, Response<AddDelCircle> response) {
                                    if (response.body() != null) {
                                        MyToast.getInstance().PromptMessage(context, "操作成功！");
                                        // Mirrors the join branch: only a response with a body
                                        // records that the user left the circle.
                                        circ.setJoin(false);
                                        ((VH) holder).binding.addJoin.setChecked(false);
                                        ((VH) holder).binding.addJoin.setText("+加入");
                                        ((VH) holder).binding.addJoin.setTextColor(context.getResources().getColor(R.color.white));
                                    } else {
                                        try {
                                            String string = response.errorBody().string();
                                            Gson gson = new Gson();
                                            ErrorBody errorBody = gson.fromJson(string, new TypeToken<ErrorBody>() {
                                            }.getType());
                                            MyToast.getInstance().errorMessage(context, errorBody.getCode(), errorBody.getMessage());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ((VH) holder).binding.addJoin.setChecked(true);
                                        ((VH) holder).binding.addJoin.setText("已加入");
                                        ((VH) holder).binding.addJoin.setTextColor(context.getResources().getColor(R.color.black_26));
                                    }
                                }

                                @Override
                                public void onFailure(Call<AddDelCircle> call, Throwable t) {
                                    MyToast.getInstance().hintMessage(context, context.getResources().getString(R.string.network));
                                }
                            });
                        }
                    } else {
                        ((VH) holder).binding.addJoin.setChecked(false);
                        MyToast.getInstance().hintMessage(context, "请先登录");
                    }
                }
            });
            ((VH) holder).binding.cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps are ignored until a listener has been set with setOnClick.
                    if (onClick != null) {
                        onClick.click(circ);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, which always exists, even for an empty list.
        return list.size() + 1;
    }

    class VH extends RecyclerView.ViewHolder {
        public ItemAllCircleContBinding binding;

        public VH(View itemView) {
            super(itemView);
            // Binds to the view inflated from item_all_circle_cont. The binding gives typed access
            // to img, title, pnum, about, addJoin and cl.
            binding = ItemAllCircleContBinding.bind(itemView);
        }
    }

    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(View itemView) {
            super(itemView);
            // The ids come from recycler_loading. The footer keeps these three views so
            // onBindViewHolder can switch their visibility by load state.
            rvLoading = (ConstraintLayout) itemView.findViewById(R.id.rv_loading);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            pbar = (ProgressBar) itemView.findViewById(R.id.pbar);
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    interface OnClick {
        void click(AllCircData.Circ data);
    }

    /**
     * Rebinds every visible row, not just the footer, so a state change also re-runs the image
     * loads and the join-button setup.
     */
    public void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }
}
