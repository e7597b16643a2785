/*
 * Hosts one Fragment chosen at runtime by class name and lets other code push further Fragments
 * into the same container through a static reference to the latest instance. On first creation it
 * reads the "bundle" extra, creates the Fragment named by its "fragment" entry, and adds it with
 * the whole bundle as its arguments. After a recreation, savedInstanceState is non-null and the
 * FragmentManager restores the existing Fragment, so nothing is added again.
 */
package com.ralnevel.jianzhubaba.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ActivityMybasefragmentBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

/**
 * 单个 Fragment 的容器页面: intent 的 "bundle" 里 "fragment" 是要显示的 Fragment 类名,
 * 整个 bundle 作为它的参数; 没有 bundle 或类名无效时结束页面
 */
public class MyBaseFragmentActivity extends AppCompatActivity {
    /**
     * The latest created container; onDestroy clears it only if it still points to this instance,
     * so an older container's destruction does not drop a newer one.
     */
    private static MyBaseFragmentActivity activity;
    protected ActivityMybasefragmentBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMybasefragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        //状态栏
        StatusBarTool.setTranslucentStatus(this);
        StatusBarTool.setStatusBarDarkTheme(this, true);
        if (savedInstanceState != null) {
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Fragment fragment = bundle == null ? null : newFragment(bundle.getString("fragment"));
        if (fragment == null) {
            //当bundle为空时结束页面
            finish();
            return;
        }
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, fragment, fragment.getClass().getName())
                .commitNow();
    }

    private Fragment newFragment(String name) {
        if (name == null) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(name, false, getClassLoader());
            // Class.forName with initialize false only loads the class; the isAssignableFrom check
            // returns null for a class that is not a Fragment, so only Fragment subclasses are
            // instantiated.
            if (!Fragment.class.isAssignableFrom(cls)) {
                return null;
            }
            return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        } catch (ClassNotFoundException | Fragment.InstantiationException e) {
            return null;
        }
    }

    /**
     * 在当前容器里打开下一个 Fragment, 返回键回到上一个
     */
    public static void addRollBackFragment(Fragment fragment) {
        // Does nothing when no container is alive or the latest one is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }
}
