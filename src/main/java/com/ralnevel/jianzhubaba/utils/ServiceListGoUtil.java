/*
 * Maps a service tag to a screen and launches it. Most tags open MyBaseFragmentActivity, passing
 * the class name of the fragment to host plus that fragment's arguments. A few tags switch to a
 * dedicated activity instead. Any unrecognised tag falls back to H5Activity, which shows the given
 * url and title. Whichever target is chosen, the Bundle is attached under the extra key "bundle"
 * and the activity is started from the supplied context.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.activity.SbZlActivity;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.servicework.InviteFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.JobHuntingFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.PersonalRecruitmentListFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.QualificationCertificateFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.video.VideoHomeFragment;
import com.ralnevel.jianzhubaba.main.CallForBidsActivity;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

/**
 * 和工作服务页面列表跳转一样
 */
public class ServiceListGoUtil {
    /**
     * title and url are read only in the default branch; the matched cases ignore them.
     */
    public static void start(Context context,String tag,String title,String url) {
        Bundle bundle = new Bundle();
        // This is the default target. Cases that need another activity replace i, and the bundle
        // built so far is still attached at the end.
        Intent i=new Intent(context, MyBaseFragmentActivity.class);
        switch (StringUtils.getString(tag)) {
            case "1.1":
                bundle.putString("fragment", JobHuntingFragment.class.getName());
                bundle.putString("k", "2");
                break;
            case "1.2": //邀约页面
                bundle.putString("fragment", InviteFragment.class.getName());
                bundle.putString("k", "2");
                break;
            case "1.3": //个人招聘 试用期
                // The three personal recruitment tags share one fragment and differ only in
                // currentIndex: "1.3" gives 0, "1.4" gives 1 and "1.5" gives 2.
                bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                bundle.putInt("currentIndex",0);
                break;
            case "1.4": //个人招聘 短期
                bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                bundle.putInt("currentIndex",1);
                break;
            case "1.5": //个人招聘 长期
                bundle.putString("fragment", PersonalRecruitmentListFragment.class.getName());
                bundle.putInt("currentIndex",2);
                break;
            case "7.2":
                bundle.putString("fragment", VideoHomeFragment.class.getName());
                bundle.putString("text", "一级建造师");
                bundle.putString("type","7.2");
                break;
            case "7.3":
                bundle.putString("fragment", VideoHomeFragment.class.getName());
                bundle.putString("text", "二级建造师");
                bundle.putString("type","7.3");
                break;
            case "11.4":
                bundle.putString("fragment", QualificationCertificateFragment.class.getName());
                bundle.putInt("tape",0);
                break;
            case "11.5":
            // This replaces the host intent, so the screen receives an empty nested bundle.
            i=new Intent(context,SbZlActivity.class);
                break;
            case "bid"://公告
                i=new Intent(context,CallForBidsActivity.class);
                break;
            case "bid2"://评标
                i=new Intent(context,CallForBidsActivity.class);
                // flag 1 separates this entry from "bid", which opens the same activity without a
                // flag.
                bundle.putInt("flag",1);
                i.putExtras(bundle);
        break;
            default:
                // Any tag not matched above, including an empty one, ends up here as a web page.
                bundle.putString("url", StringUtils.getString(url));
                bundle.putString("title", StringUtils.getString(title));
                i=new Intent(context, H5Activity.class);
                break;
        }
        // Arguments travel as a nested Bundle under the key "bundle". Only the "bid2" branch also
        // copies them into the intent's top-level extras.
        i.putExtra("bundle", bundle);
        context.startActivity(i);
    }
}
