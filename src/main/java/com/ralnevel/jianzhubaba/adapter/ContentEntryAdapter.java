/*
 * Shows a category's child entries as tiles with a title and background image, and turns a tile
 * tap into navigation. The entry's tap code picks the destination: each known code opens
 * MyBaseFragmentActivity with a fragment class name and its arguments in a Bundle under the extra
 * "bundle". Any other code opens H5Activity with the entry's url and title. The Intents and the
 * one Bundle are built once in the constructor and shared by every tap on every row.
 */
package com.ralnevel.jianzhubaba.adapter;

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
import com.ralnevel.jianzhubaba.data.Category;
import com.ralnevel.jianzhubaba.databinding.ItemContententryBinding;
import com.ralnevel.jianzhubaba.fragment.servicework.InviteFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalRecruitmentListFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoDetailsActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

/**
 * 内容列表适配器
 */
public class ContentEntryAdapter extends RecyclerView.Adapter<ContentEntryAdapter.VH> {
    private Context context;
    private List<Category.DataBean.ChildrenBean> children;
    /**
     * intent hosts fragment screens through MyBaseFragmentActivity, intent1 opens H5Activity, and
     * intent3 targets VideoDetailsActivity.
     */
    private Intent intent, intent1, intent3;
    /**
     * Shared by all branches, so keys written by one tap stay in it on later taps; e.g.
     * "currentIndex" from a 1.3 tap is still present when a 7.2 tap launches.
     */
    private Bundle bundle;


    public ContentEntryAdapter(Context context, List<Category.DataBean.ChildrenBean> children) {
        this.context = context;
        this.children = children;
        intent = new Intent(context, MyBaseFragmentActivity.class);
        intent1 = new Intent(context, H5Activity.class);
        intent3 = new Intent(context, VideoDetailsActivity.class);
        bundle = new Bundle();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contententry, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        Category.DataBean.ChildrenBean childrenBean = children.get(position);
        String s = childrenBean.getTitle();
        // The tap code is captured by the click lambda below; a switch on a null String throws
        // NullPointerException, so entries need a non-null code.
        String tab = childrenBean.getTap();
        holder.binding.title.setText(s);
        ImageShow.showImgBackground(childrenBean.getImage(), context, holder.binding.img);

        // Only taps on the serve view navigate; other parts of the tile have no listener here.
        holder.binding.serve.setOnClickListener(v -> {
            switch (tab) {
                //找活干
                case "1.1":
                    // The job-hunting and hiring screens both receive "k" = "2".
                    bundle.putString("fragment", JobHuntingFragment.class.getName());
                    bundle.putString("k", "2");
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
            //招工
                case "1.2":
                    bundle.putString("fragment", InviteFragment.class.getName());
                    bundle.putString("k", "2");
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "1.3"://点工
                    // Codes 1.3, 1.4 and 1.5 open the same list fragment and differ only by
                    // "currentIndex" 0, 1 or 2.
                    bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                    bundle.putInt("currentIndex",0);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "1.4"://包工
                    bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                    bundle.putInt("currentIndex",1);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "1.5"://劳务
                    bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                    bundle.putInt("currentIndex",2);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "7.2"://一级
                    // Codes 7.2 and 7.3 share VideoHomeFragment, passing a display text plus the
                    // code itself as "type".
                    bundle.putString("fragment", VideoHomeFragment.class.getName());
                    bundle.putString("text","一级建造师");
                    bundle.putString("type","7.2");
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "7.3"://二级
                    bundle.putString("fragment", VideoHomeFragment.class.getName());
                    bundle.putString("text","二级建造师");
                    bundle.putString("type","7.3");
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                case "11.4"://资质证书
                    // This screen reads its argument under the key "tape", here 0.
                    bundle.putString("fragment", QualificationCertificateFragment.class.getName());
                    bundle.putInt("tape",0);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    break;
                default:
                    // Any unmatched code, including an empty string, falls back to a web page
                    // built from the entry's url and title.
                    bundle.putString("url", childrenBean.getUrl());
                    bundle.putString("title", childrenBean.getTitle());
                    intent1.putExtra("bundle", bundle);
                    context.startActivity(intent1);
                    break;

            }
        });
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    class VH extends RecyclerView.ViewHolder {
        public ItemContententryBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Uses view binding on the already-inflated item, so binding.title, binding.img and
            // binding.serve come from item_contententry.
            binding = ItemContententryBinding.bind(itemView);
        }
    }
}
