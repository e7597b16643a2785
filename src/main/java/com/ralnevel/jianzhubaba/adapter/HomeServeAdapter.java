/*
 * Binds a list of home-page navigation entries to tiles that show a title and a background image,
 * and sends a tap on each tile to a screen chosen by the entry's tap code. The list comes from the
 * constructor or setData. onCreateViewHolder inflates item_contententry and onBindViewHolder fills
 * it and attaches the click handler. Four Intents built once in the constructor are shared by
 * every tile, so each click rewrites the extras it relies on before starting an activity.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Notice;
import com.ralnevel.jianzhubaba.databinding.ItemContententryBinding;
import com.ralnevel.jianzhubaba.fragment.servicework.InviteFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.TalentRecruitmentFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalRecruitmentListFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalTeacherFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragment;
import com.ralnevel.jianzhubaba.main.CallForBidsActivity;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HomeServeAdapter extends RecyclerView.Adapter<HomeServeAdapter.VH> {


    private Context context;
    private List<Notice.DataBean.NavigationBean> data;

    /**
     * Returns the list created empty in the constructor; nothing shown here adds to it.
     */
    public List<Notice.DataBean.NavigationBean> getData_a() {
        return data_a;
    }

    public List<Notice.DataBean.NavigationBean> getData_b() {
        return data_b;
    }

    private List<Notice.DataBean.NavigationBean> data_a, data_b;
    /**
     * Targets MyBaseFragmentActivity, which receives the fragment class name inside the "bundle"
     * extra; intent1 opens H5Activity, intent2 MyWhiteBaseFragmentActivity and intent3
     * CallForBidsActivity.
     */
    private Intent intent;
    private Intent intent1;
    private Intent intent2;
    private Intent intent3;
    /**
     * Replaced with a new Bundle on every click, so this initial instance only matters before the
     * first tap.
     */
    private Bundle bundle;

    public HomeServeAdapter(List<Notice.DataBean.NavigationBean> data, Context context) {
        this.context = context;
        this.data = data;
        data_a = new ArrayList<>();
        data_b = new ArrayList<>();
        intent = new Intent(context, MyBaseFragmentActivity.class);
        intent1 = new Intent(context, H5Activity.class);
        intent2 = new Intent(context, MyWhiteBaseFragmentActivity.class);
        intent3 = new Intent(context, CallForBidsActivity.class);
        bundle = new Bundle();

    }

    @NonNull
    @NotNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contententry, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        // getTap must be non-null for a tile that is clicked, because switching on a null String
        // throws NullPointerException.
        Notice.DataBean.NavigationBean dataBean = data.get(position);
        String tab = dataBean.getTap();
        holder.binding.title.setText(StringUtils.getString(dataBean.getTitle()));
        ImageShow.showImgBackground(dataBean.getImage(), context, holder.binding.img);
        //  item click
        holder.binding.serve.setOnClickListener(v -> {
            // A fresh Bundle per click keeps keys from an earlier tap, such as "k" or
            // "currentIndex", out of this launch; putExtra with the same "bundle" key replaces the
            // previous one on the shared Intent.
            bundle = new Bundle();
            switch (tab) {
                case "1.1"://人才招聘
                    bundle.putString("fragment", TalentRecruitmentFragment.class.getName());
                    bundle.putInt("tape", 0);
                    intent2.putExtra("bundle", bundle);
                    context.startActivity(intent2);
                    break;
                case "1.2":
                    bundle.putString("fragment", InviteFragment.class.getName());
                    bundle.putInt("tape", 1);
                    bundle.putString("k", "2");
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "1.3":
                    // Codes 1.3 and 1.4 open the same fragment and differ only in currentIndex, 0
                    // versus 1.
                    bundle.putString("fragment", PersonalTeacherFragment.class.getName());
                    bundle.putInt("currentIndex", 0);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "1.4":
                    bundle.putString("fragment", PersonalTeacherFragment.class.getName());
                    bundle.putInt("currentIndex", 1);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "1.5"://个人招聘
                    bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                    bundle.putInt("currentIndex", 2);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "11.4":
                    bundle.putString("fragment", QualificationCertificateFragment.class.getName());
                    bundle.putInt("tape", 0);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "bid":
                    // intent3 is shared with the "bid2" case, which stores "flag" as a top-level
                    // extra; removing it here stops an earlier "bid2" tap from carrying flag 1
                    // into this launch.
                    intent3.removeExtra("flag");
                    context.startActivity(intent3);
                    break;
                case "bid2":
                    bundle.putInt("flag", 1);
                    // putExtras copies the bundle's keys straight onto the Intent, so
                    // CallForBidsActivity sees "flag" as its own extra rather than under "bundle".
                    intent3.putExtras(bundle);
                    context.startActivity(intent3);
                    break;
                default:
                    //首页跳转代码
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("title", dataBean.getTitle());
                    intent1.putExtra("bundle", bundle);
                    context.startActivity(intent1);
                    break;
            }


        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows nothing rather than failing.
        return data == null ? 0 : data.size();
    }

    public List<Notice.DataBean.NavigationBean> getData() {
        return data;
    }

    /**
     * Only swaps the reference; the RecyclerView does not redraw until the caller invokes a notify
     * method.
     */
    public void setData(List<Notice.DataBean.NavigationBean> data) {
        this.data = data;
    }

    //服务
    public class VH extends RecyclerView.ViewHolder {
        /**
         * View binding generated from item_contententry, giving direct access to title, img and
         * the clickable serve view.
         */
        ItemContententryBinding binding;

        public VH(@NonNull @NotNull View itemView) {
            super(itemView);
            binding = ItemContententryBinding.bind(itemView);
        }
    }
}
