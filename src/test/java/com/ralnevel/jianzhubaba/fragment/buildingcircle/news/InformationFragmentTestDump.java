package com.ralnevel.jianzhubaba.fragment.buildingcircle.news;
import android.view.View;
public class InformationFragmentTestDump {
    public static void dump(View v, String in) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println("DBG " + in + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + t
            + (v.getId() > 0 ? " id=" + v.getResources().getResourceEntryName(v.getId()) : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), in + "  ");
    }
}
