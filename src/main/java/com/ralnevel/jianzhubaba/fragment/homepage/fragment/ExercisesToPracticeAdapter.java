/*
 * Lists practice questions as image tiles in a RecyclerView. Tapping a tile opens H5Activity with
 * that question's url and title. The constructor builds one Intent and one Bundle, which every row
 * shares; each tap overwrites them just before starting the activity.
 */
package com.ralnevel.jianzhubaba.fragment.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.data.Notice;
import com.ralnevel.jianzhubaba.databinding.ItemExercisesToPracticeBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class ExercisesToPracticeAdapter extends RecyclerView.Adapter<ExercisesToPracticeAdapter.VH> {
    private Context context;
    /**
     * The list is held by reference and not copied, so the item count and each bind read its
     * current contents.
     */
    private List<Notice.DataBean.QuestionBean> question;
    private final Intent intent1;
    private final Bundle bundle;

    public ExercisesToPracticeAdapter(Context context, List<Notice.DataBean.QuestionBean> question) {
        this.context = context;
        this.question = question;
        intent1 = new Intent(context, H5Activity.class);
        bundle = new Bundle();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exercises_to_practice, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final Notice.DataBean.QuestionBean bean = question.get(position);
        // The cast requires the context to be an Activity. The image loads only while
        // ImageShow.isDestroy reports the activity as not destroyed, and ic_kongque is shown if
        // loading fails.
        if (!ImageShow.isDestroy((Activity) context)) {
            Glide.with(context)
                    .load(bean.getImage())
                    .error(R.drawable.ic_kongque)
                    .into(holder.binding.img);
        }
        holder.binding.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url and title keys replace whatever the previous tap stored in the shared
                // bundle. The bundle then goes into the shared intent under the extra key
                // "bundle".
                bundle.putString("url", bean.getUrl());
                bundle.putString("title", bean.getTitle());
                intent1.putExtra("bundle", bundle);
                context.startActivity(intent1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return question.size();
    }

    class VH extends RecyclerView.ViewHolder {
        ItemExercisesToPracticeBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Binding the already-inflated item view gives typed access to img and cl without
            // inflating it again.
            binding = ItemExercisesToPracticeBinding.bind(itemView);
        }
    }
}
