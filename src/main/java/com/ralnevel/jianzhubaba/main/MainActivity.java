/*
 * Runs the main screen: four bottom-navigation tabs, each a fragment created on first use and then
 * kept by hide and show, with a count badge over each item. onCreate reclaims fragments restored
 * under tags "0" to "3", wires item selection to showTab and shows the home tab. It also starts
 * PresenterControl, registers with EventBus and calls MyAPP.connectClient. A "bundle" on any
 * intent can open another page, a Pass on a new intent replaces MyAPP.pass, and a TokenErrorEvent
 * clears the login state.
 */
package com.ralnevel.jianzhubaba.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.data.Pass;
import com.ralnevel.jianzhubaba.databinding.MenuBadgeBinding;
import com.ralnevel.jianzhubaba.fragment.main.HomePageFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.main.MineFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.main.QzIndexFragment;
import com.ralnevel.jianzhubaba.fragment.main.ServiceBusinessFragment;
import com.ralnevel.jianzhubaba.http.TokenErrorEvent;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页: 首页、服务、圈子、我的 四个标签, 每个标签带一个角标
 */
public class MainActivity extends AppCompatActivity implements IView {
    /**
     * Tab indices shared by TAB_IDS, fragments and badges; String.valueOf(index) is each tab's
     * fragment tag.
     */
    public static final int HOME_PAGE = 0, SERVICE = 1, NEWS = 2, MINE = 3;
    private static final int[] TAB_IDS = {R.id.tab_main_home, R.id.tab_main_service, R.id.tab_main_news, R.id.tab_main_mine};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private final MenuBadgeBinding[] badges = new MenuBadgeBinding[TAB_IDS.length];
    private BottomNavigationView bottomNavigationView;
    /**
     * -1 means no tab has been shown yet, so the first showTab hides nothing and is not skipped.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setTranslucentStatus(this);
        StatusBarTool.setStatusBarDarkTheme(this, true);
        setContentView(R.layout.activity_main);
        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        initBadges();
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            // Null on a fresh start. On recreation the manager holds the old tab under this tag,
            // and reusing it keeps showTab from adding a duplicate.
            fragments[i] = fragmentManager.findFragmentByTag(String.valueOf(i));
        }
        // Turns the item id back into its index; returning true lets the item show as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == item.getItemId()) {
                    showTab(i);
                }
            }
            return true;
        });
        showTab(HOME_PAGE);
        PresenterControl presenterControl = new PresenterControl(this);
        presenterControl.init();
        EventBus.getDefault().register(this);
        MyAPP.connectClient();
        openPushPage(getIntent());
    }

    /**
     * Treats the navigation view's first child as the menu view and inflates one attached badge
     * into each of its item views. The loop stops when either badges or item views run out, so a
     * slot without an item stays null.
     */
    private void initBadges() {
        ViewGroup menuView = (ViewGroup) bottomNavigationView.getChildAt(0);
        for (int i = 0; i < badges.length && i < menuView.getChildCount(); i++) {
            badges[i] = MenuBadgeBinding.inflate(getLayoutInflater(), (ViewGroup) menuView.getChildAt(i), true);
        }
    }

    /**
     * Example: "5" shows the badge with that text, while null or "" hides it. A null slot is
     * ignored.
     */
    private void setBadge(int index, String s) {
        if (badges[index] != null) {
            badges[index].tvMsgCount.setText(s);
            badges[index].getRoot().setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case HOME_PAGE:
                return new HomePageFragmentTitle();
            case SERVICE:
                return new ServiceBusinessFragment();
            case NEWS:
                return new QzIndexFragment();
            default:
                return new MineFragmentTitle();
        }
    }

    /**
     * Example: on the first call with 0 there is nothing to hide, so tab 0 is created, added under
     * tag "0" and committed at once with commitNow. Switching to 1 then hides 0 and adds or shows
     * 1. Asking for the current tab returns immediately.
     */
    public void showTab(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0 && fragments[currentIndex] != null) {
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.fragment, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        // Set before setSelectedItemId, because that call fires the listener, which calls showTab
        // again; that call returns early since the index already matches.
        currentIndex = index;
        if (bottomNavigationView.getSelectedItemId() != TAB_IDS[index]) {
            bottomNavigationView.setSelectedItemId(TAB_IDS[index]);
        }
    }

    /**
     * 推送等带来的 "bundle" 若指明了页面 ("fragment"), 打开该页面
     */
    private void openPushPage(Intent intent) {
        // Only a bundle with a non-null "fragment" string opens a page, and the whole bundle is
        // passed on as the "bundle" extra.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null && bundle.getString("fragment") != null) {
            Intent page = new Intent(this, MyBaseFragmentActivity.class);
            page.putExtra("bundle", bundle);
            startActivity(page);
        }
    }

    /**
     * 登录成功后带着 "Pass" 回到这里 (singleTask)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent instead of the one that started the
        // activity.
        setIntent(intent);
        // instanceof is false for null or another type, so only a real Pass replaces MyAPP.pass
        // and triggers another connectClient call.
        if (intent.getSerializableExtra("Pass") instanceof Pass) {
            MyAPP.pass = (Pass) intent.getSerializableExtra("Pass");
            MyAPP.connectClient();
        }
        openPushPage(intent);
    }

    /**
     * 我的 页面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the mine tab receives results, and only once it exists and is attached.
        if (fragments[MINE] != null && fragments[MINE].isAdded()) {
            fragments[MINE].onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 登录过期: 清掉 token 和自动登录, 各页面回到未登录状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenError(TokenErrorEvent event) {
        // Runs on the main thread. Clears the token, user info and authentication type held in
        // MyAPP. It then sets iszidong to false on the stored account and saves it back under
        // "AccountAndPassword".
        MyAPP.X_Authorization = null;
        MyAPP.userInfo = null;
        MyAPP.authentication_type = "-1";
        AccountAndPassword accountAndPassword = MyAPP.getMyAPP().getAccountAndPassword();
        if (accountAndPassword != null) {
            accountAndPassword.setIszidong(false);
            SharedPreferencesUtil.saveObject("AccountAndPassword", accountAndPassword);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * IView badge callbacks: each sends its text to one tab's badge through setBadge.
     */
    @Override
    public void setNewlyNews(String s) {
        setBadge(NEWS, s);
    }

    @Override
    public void setNewlyHomePage(String s) {
        setBadge(HOME_PAGE, s);
    }

    @Override
    public void setNewlyService(String s) {
        setBadge(SERVICE, s);
    }

    @Override
    public void setNewlyMine(String s) {
        setBadge(MINE, s);
    }
}
