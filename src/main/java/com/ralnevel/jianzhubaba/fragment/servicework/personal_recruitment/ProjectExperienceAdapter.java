/*
 * Shows ProjectData entries as rows and folds long descriptions to five lines behind a 全文/收起
 * toggle. Each row can show a delete icon, and a row tap in edit mode is reported to a Huidiao
 * callback. The expand state and measured line count are written back onto each ProjectData, so a
 * recycled holder restores them on the next bind. setIsedit and setNeedDelete only change flags.
 * They do not notify the adapter, so they take effect at the next bind.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.ProjectData;

import java.util.List;

/**
 * 项目经验
 */
public class ProjectExperienceAdapter extends RecyclerView.Adapter<ProjectExperienceAdapter.VH> {

    private Context context;
    private List<ProjectData> projectDataList;
    private boolean isedit = false;
    private Huidiao huidiao;
    private boolean isNeedDelete;

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    public ProjectExperienceAdapter(Context context, List<ProjectData> projectDataList) {
        this.context = context;
        this.projectDataList = projectDataList;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_experience, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ProjectData projectData = projectDataList.get(position);
        holder.day.setText(projectData.getDay());
        holder.years.setText(projectData.getYears());
        holder.project_name.setText(projectData.getProject_name());
        holder.start_time.setText(projectData.getStart_time());
        holder.region.setText(projectData.getRegion());
        holder.describe.setText(projectData.getDescribe());

        holder.ivDelete.setVisibility(isNeedDelete ? View.VISIBLE : View.GONE);

        // The line count is known only after layout, so it is read in a posted runnable. More than
        // five lines shows the toggle; five or fewer hides it.
        holder.describe.post(() -> {
            projectData.setMaxLines(holder.describe.getLineCount());
            if (holder.describe.getLineCount() > 5) {
                holder.zhankai.setVisibility(View.VISIBLE);
            } else {
                holder.zhankai.setVisibility(View.GONE);
            }
        });

        // INVISIBLE rather than GONE hides tou on the first row while keeping its space.
        if (position == 0) {
            holder.tou.setVisibility(View.INVISIBLE);
        } else {
            holder.tou.setVisibility(View.VISIBLE);
        }

        // The listener is set before setChecked below. A saved state that differs from the
        // recycled box's current state therefore passes through it and applies the matching line
        // limit.
        holder.zhankai.setOnCheckedChangeListener((buttonView, isChecked) -> {
            projectData.setCheckZK(isChecked);
            if (isChecked) {
                holder.zhankai.setText("收起");
                // Expanding uses the count measured in the posted runnable; collapsing returns to
                // the fixed five-line cap.
                holder.describe.setMaxLines(projectData.getMaxLines());
                holder.describe.postInvalidate();
            } else {

                holder.describe.setMaxLines(5);
                holder.describe.postInvalidate();

                holder.zhankai.setText("全文");
            }
        });

        holder.zhankai.setChecked(projectData.isCheckZK());

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps reach huidiao only in edit mode and only once a callback has been set.
                if (isedit) {
                    if (huidiao != null) {
                        huidiao.callback(projectData, position);
                    }
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//移除刷新
                // Removes from the same list object the caller passed in or set, so
                // getProjectDataList shows the removal. Every row is then redrawn.
                projectDataList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return projectDataList.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ProjectData> getProjectDataList() {
        return projectDataList;
    }

    public void setProjectDataList(List<ProjectData> projectDataList) {
        this.projectDataList = projectDataList;
    }

    class VH extends RecyclerView.ViewHolder {

        private TextView day, years, project_name, start_time, region, describe, tou;
        private CheckBox zhankai;
        private ImageView ivDelete;
        private LinearLayout ll;

        public VH(@NonNull View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.day);
            years = itemView.findViewById(R.id.years);
            project_name = itemView.findViewById(R.id.project_name);
            start_time = itemView.findViewById(R.id.start_time);
            region = itemView.findViewById(R.id.region);
            describe = itemView.findViewById(R.id.describe);
            zhankai = itemView.findViewById(R.id.check_zhankai);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            ll = itemView.findViewById(R.id.ll);
            tou = itemView.findViewById(R.id.tou);
        }
    }

    public void setHuidiao(Huidiao huidiao) {
        this.huidiao = huidiao;
    }

    interface Huidiao {
        void callback(ProjectData projectData, int position);
    }

    public void setNeedDelete(boolean needDelete) {
        isNeedDelete = needDelete;
    }
}
