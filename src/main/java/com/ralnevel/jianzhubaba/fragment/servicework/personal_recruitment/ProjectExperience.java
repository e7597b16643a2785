/*
 * Edits one project-experience entry. Fields are preloaded from a ProjectData in the arguments
 * when present, which is edit mode. Each row opens a sub-editor screen, and that screen's reply
 * fills the matching field. Confirm returns the assembled ProjectData to the host activity. Every
 * sub-editor runs in MyBaseFragmentActivity, which is told what to show by the fragment class name
 * under "fragment". Request codes 1 to 4 tie each launch to its branch in onActivityResult. The
 * arguments bundle is reused and changed for every launch and for the final result, so keys from
 * earlier launches stay in it.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ProjectData;
import com.ralnevel.jianzhubaba.databinding.FragemntProjectExperienceBinding;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ContactFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.ExplanationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.compile.RegionCompileFragment;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

/**
 * 项目经验
 */
public class ProjectExperience extends Fragment implements View.OnClickListener {
    private FragemntProjectExperienceBinding binding;
    private Bundle bundle;
    /**
     * True only when the arguments carried a ProjectData. It is sent back with the result so the
     * caller can tell an edit from a new entry.
     */
    private boolean isedit;
    private String project_name;
    private String start_time, info, describe, region;
    private String day;
    private String years;
    private String principalName;
    private String certificate_province;
    private String certificate_city;

    private Intent intent;
    /**
     * Position of the edited entry as given by the caller under "id"; it stays -1 for a new entry.
     */
    private int id = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragemntProjectExperienceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are required: the bundle is read here without a null check and reused in every
        // onClick branch.
        bundle = getArguments();
        if (bundle.getSerializable("ProjectData") != null) {
            isedit = true;
            ProjectData projectData = (ProjectData) bundle.getSerializable("ProjectData");
            id = bundle.getInt("id");
            project_name = projectData.getProject_name();
            binding.projectName.setText(project_name);
            day = projectData.getDay();
            years = projectData.getYears();
            start_time = projectData.getStart_time();
            // The end of the range is rebuilt from years and day. With start_time "A", years "Y"
            // and day "D", the row shows "A至Y-D".
            binding.timeWork.setText(start_time + "至" + years + "-" + day);
            region = projectData.getRegion();
            describe = projectData.getDescribe();
            binding.area.setText(region);
            binding.info.setText(describe);
        }


        // One intent serves every launch and the final result; each branch writes its extras
        // before using it.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        binding.llProjectName.setOnClickListener(this);
        binding.llTimeWork.setOnClickListener(this);
        binding.llArea.setOnClickListener(this);
        binding.llInfo.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_project_name:
                // The host activity reads the fragment class name and title from this nested
                // bundle. Request code 1 routes the reply to the project-name branch.
                bundle.putString("fragment", ContactFragment.class.getName());
                bundle.putString("Hint", "请输入项目名称");
                bundle.putString("name", project_name);
                bundle.putString("title", "项目名称");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;

            case R.id.ll_time_work:
                bundle.putString("fragment", TheProjectTimeFragment.class.getName());
                bundle.putString("title", "完工时间");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 2);
                break;

            case R.id.ll_area:
                bundle.putString("fragment", RegionCompileFragment.class.getName());
                bundle.putString("title", "项目区域");
                bundle.putString("type", "1");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 3);
                break;

            case R.id.ll_info:
                bundle.putString("fragment", ExplanationFragment.class.getName());
                bundle.putString("Hint", "请输入工作描述");
                bundle.putString("info", describe);
                bundle.putString("title", "工作描述");
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 4);
                break;

            case R.id.confirm:
                // All six fields must be set. A partly filled form only shows a toast and stays
                // open.
                if (day == null || years == null || project_name == null || start_time == null || region == null || describe == null) {
                    Toast.makeText(requireActivity(), "相关信息不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    ProjectData projectData = new ProjectData(day, years, project_name, start_time, region, describe);
                    bundle.putSerializable("ProjectData", projectData);
                    bundle.putBoolean("isedit", isedit);
                    bundle.putInt("id", id);
                    intent.putExtras(bundle);
                    // The caller receives result code 0x08 with the ProjectData, isedit and id
                    // extras. finish() then closes the host activity.
                    requireActivity().setResult(0x08, intent);
                    requireActivity().finish();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any reply carrying data updates its field. A null intent, as
        // from backing out without a result, leaves the field as it was.
        switch (requestCode) {
            case 1: {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    principalName = bundle.getString("name");
                    binding.projectName.setText(principalName);
                    project_name = principalName;
                }
                break;
            }

            case 2: {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The display strings qi and jie arrive separately from day, years and
                    // start_time. Only day, years and start_time are stored and checked on
                    // confirm.
                    String qi = bundle.getString("qi");
                    String jie = bundle.getString("jie");
                    binding.timeWork.setText(qi + "至" + jie);
                    day = bundle.getString("day");
                    years = bundle.getString("years");
                    start_time = bundle.getString("start_time");
                }

                break;
            }

            case 3: {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String provinCecity = bundle.getString("provinCecity");
                    String city = bundle.getString("city");
                    String as = bundle.getString("as");
                    String ac = bundle.getString("ac");
                    // For "全国" only that word is shown and stored. Otherwise region is province
                    // and city joined, so "P" and "C" give "P-C". as and ac are kept in both
                    // cases.
                    if (provinCecity.equals("全国")) {
                        binding.area.setText(provinCecity);
                        certificate_province = as;
                        certificate_city = ac;
                        region = provinCecity;
                    } else {
                        binding.area.setText(provinCecity + "-" + city);
                        certificate_province = as;
                        certificate_city = ac;
                        region = provinCecity + "-" + city;
                    }
                }
                break;
            }

            case 4: {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The description reply is read from the "name" key, not the "info" key sent
                    // on launch.
                    describe = bundle.getString("name");
                    binding.info.setText(describe);
                }
                break;
            }
        }

    }
}
