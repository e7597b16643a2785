/*
 * Shows a full-screen AMap 2D MapView under a back button, with the layout pushed down by the
 * status-bar height. The fragment holds no map logic of its own. It passes each lifecycle callback
 * it receives on to the MapView, which must get onCreate before onResume and onDestroy last.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps2d.MapView;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

/**
 * 创建圈子时的 地图: 只显示高德 2D 地图 (圈子的坐标取自创建页的定位)
 */
public class MapFragment extends BaseFragmentTitle {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private MapView map;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        view.findViewById(R.id.fanhui).setOnClickListener(v -> requireActivity().onBackPressed());
        map = view.findViewById(R.id.map);
        // Hands the saved bundle to the MapView so it can restore its own state; this has to run
        // before map.onResume.
        map.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the map together with the view and drops the reference, so the MapView lives
        // exactly as long as the view.
        map.onDestroy();
        map = null;
    }
}
