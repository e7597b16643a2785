/*
 * Binds the fragment_user_circle layout, whose root must be a CoordinatorLayout, to a holder with
 * one final field for each of its 31 required child views. inflate builds the view tree from the
 * layout resource and passes it to bind; bind can also be called directly on a root that was
 * inflated elsewhere. bind searches the tree for each id in a fixed order. It then either builds
 * the holder through the private constructor, so every field is non-null, or throws on the first
 * id it cannot find. No field is reassigned after construction.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentUserCircleBinding implements ViewBinding {
    /**
     * Returned by getRoot(). bind casts the given root to CoordinatorLayout, so a layout with a
     * different root class fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A CheckBox bound from R.id.add_join, so its checked state is available through the
     * CompoundButton API.
     */
    @NonNull
    public final CheckBox addJoin;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView blikeCount;

    @NonNull
    public final TextView circleCount;

    @NonNull
    public final LinearLayout cl;

    @NonNull
    public final ConstraintLayout clHand;

    @NonNull
    public final LinearLayout clTv;

    @NonNull
    public final ImageView fanhui;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgMsg;

    @NonNull
    public final ImageView imgXiaoxi;

    @NonNull
    public final TextView jianjie;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final TextView likesCount;

    @NonNull
    public final LinearLayout llFensi;

    @NonNull
    public final LinearLayout llGuanzhu;

    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final LinearLayout llHuozan;

    /**
     * Found through the camelCase id R.id.llMsg rather than a snake_case one; tvGz is looked up
     * the same way, through R.id.tvGz.
     */
    @NonNull
    public final LinearLayout llMsg;

    @NonNull
    public final LinearLayout llQuanzi;

    @NonNull
    public final LinearLayout llShu;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final TabLayout tablaout;

    @NonNull
    public final TextView tiezi;

    @NonNull
    public final TextView tit;

    /**
     * This is the AppCompat Toolbar class, not android.widget.Toolbar. The view with R.id.toolbar
     * in the layout must be this class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvGz;

    @NonNull
    public final TextView tvMsg;

    /**
     * Private, so bind is the only way to obtain an instance; it only stores references and checks
     * nothing. Many parameters share a type, such as the nine TextViews and ten LinearLayouts.
     * Swapping two of them would still compile and would bind the wrong views to the wrong fields.
     */
    private FragmentUserCircleBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CheckBox addJoin, @NonNull AppBarLayout appBar, @NonNull ImageView bg,
            @NonNull TextView blikeCount, @NonNull TextView circleCount, @NonNull LinearLayout cl,
            @NonNull ConstraintLayout clHand, @NonNull LinearLayout clTv,
            @NonNull ImageView fanhui, @NonNull FrameLayout fragment, @NonNull ImageView img,
            @NonNull ImageView imgMsg, @NonNull ImageView imgXiaoxi, @NonNull TextView jianjie,
            @NonNull TextView likeCount, @NonNull TextView likesCount, @NonNull LinearLayout llFensi,
            @NonNull LinearLayout llGuanzhu, @NonNull LinearLayout llHead,
            @NonNull LinearLayout llHuozan, @NonNull LinearLayout llMsg,
            @NonNull LinearLayout llQuanzi, @NonNull LinearLayout llShu,
            @NonNull LinearLayout llToolbar, @NonNull TabLayout tablaout, @NonNull TextView tiezi,
            @NonNull TextView tit, @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvGz,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.addJoin = addJoin;
        this.appBar = appBar;
        this.bg = bg;
        this.blikeCount = blikeCount;
        this.circleCount = circleCount;
        this.cl = cl;
        this.clHand = clHand;
        this.clTv = clTv;
        this.fanhui = fanhui;
        this.fragment = fragment;
        this.img = img;
        this.imgMsg = imgMsg;
        this.imgXiaoxi = imgXiaoxi;
        this.jianjie = jianjie;
        this.likeCount = likeCount;
        this.likesCount = likesCount;
        this.llFensi = llFensi;
        this.llGuanzhu = llGuanzhu;
        this.llHead = llHead;
        this.llHuozan = llHuozan;
        this.llMsg = llMsg;
        this.llQuanzi = llQuanzi;
        this.llShu = llShu;
        this.llToolbar = llToolbar;
        this.tablaout = tablaout;
        this.tiezi = tiezi;
        this.tit = tit;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvGz = tvGz;
        this.tvMsg = tvMsg;
    }

    /**
     * Returns the root given to bind. After inflate this is the freshly inflated tree, whether or
     * not it was attached to a parent.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout parameters from a container and no attachment; the caller must
        // add the root itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root layout parameters that match
        // parent. The inflater then returns the layout root itself instead of parent, which is
        // what it returns when attaching. The actual add is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_user_circle, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserCircleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labelled block used as a jump target. Every lookup writes its id into id first and
        // breaks out on null, so after the block id holds the id that failed. Success returns from
        // inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.add_join;
            // findViewById checks rootView and its descendants. If two views share an id, the
            // first one found is bound, and no duplicate is reported.
            CheckBox addJoin = rootView.findViewById(id);
            if (addJoin == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.blike_count;
            TextView blikeCount = rootView.findViewById(id);
            if (blikeCount == null) {
                break missingId;
            }

            id = R.id.circle_count;
            TextView circleCount = rootView.findViewById(id);
            if (circleCount == null) {
                break missingId;
            }

            id = R.id.cl;
            LinearLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.cl_hand;
            ConstraintLayout clHand = rootView.findViewById(id);
            if (clHand == null) {
                break missingId;
            }

            id = R.id.cl_tv;
            LinearLayout clTv = rootView.findViewById(id);
            if (clTv == null) {
                break missingId;
            }

            id = R.id.fanhui;
            ImageView fanhui = rootView.findViewById(id);
            if (fanhui == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = rootView.findViewById(id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_msg;
            ImageView imgMsg = rootView.findViewById(id);
            if (imgMsg == null) {
                break missingId;
            }

            id = R.id.img_xiaoxi;
            ImageView imgXiaoxi = rootView.findViewById(id);
            if (imgXiaoxi == null) {
                break missingId;
            }

            id = R.id.jianjie;
            TextView jianjie = rootView.findViewById(id);
            if (jianjie == null) {
                break missingId;
            }

            id = R.id.like_count;
            TextView likeCount = rootView.findViewById(id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.likes_count;
            TextView likesCount = rootView.findViewById(id);
            if (likesCount == null) {
                break missingId;
            }

            id = R.id.ll_fensi;
            LinearLayout llFensi = rootView.findViewById(id);
            if (llFensi == null) {
                break missingId;
            }

            id = R.id.ll_guanzhu;
            LinearLayout llGuanzhu = rootView.findViewById(id);
            if (llGuanzhu == null) {
                break missingId;
            }

            id = R.id.ll_head;
            LinearLayout llHead = rootView.findViewById(id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.ll_huozan;
            LinearLayout llHuozan = rootView.findViewById(id);
            if (llHuozan == null) {
                break missingId;
            }

            id = R.id.llMsg;
            LinearLayout llMsg = rootView.findViewById(id);
            if (llMsg == null) {
                break missingId;
            }

            id = R.id.ll_quanzi;
            LinearLayout llQuanzi = rootView.findViewById(id);
            if (llQuanzi == null) {
                break missingId;
            }

            id = R.id.ll_shu;
            LinearLayout llShu = rootView.findViewById(id);
            if (llShu == null) {
                break missingId;
            }

            id = R.id.ll_toolbar;
            LinearLayout llToolbar = rootView.findViewById(id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.tablaout;
            TabLayout tablaout = rootView.findViewById(id);
            if (tablaout == null) {
                break missingId;
            }

            id = R.id.tiezi;
            TextView tiezi = rootView.findViewById(id);
            if (tiezi == null) {
                break missingId;
            }

            id = R.id.tit;
            TextView tit = rootView.findViewById(id);
            if (tit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tvGz;
            TextView tvGz = rootView.findViewById(id);
            if (tvGz == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // Reached only when all 31 lookups succeed. The root is cast only here, so a root that
            // is not a CoordinatorLayout passes every lookup and then fails with
            // ClassCastException.
            return new FragmentUserCircleBinding((CoordinatorLayout) rootView, addJoin, appBar, bg,
                    blikeCount, circleCount, cl, clHand, clTv, fanhui, fragment, img, imgMsg,
                    imgXiaoxi, jianjie, likeCount, likesCount, llFensi, llGuanzhu, llHead, llHuozan,
                    llMsg, llQuanzi, llShu, llToolbar, tablaout, tiezi, tit, toolbar, toolbarLayout,
                    tvGz, tvMsg);
        }
        // Example: if both add_join and tv_msg are absent, the add_join check fails first, so id
        // equals R.id.add_join. getResourceName then gives a name of the form package:id/add_join,
        // which ends the message. A missing view surfaces as NullPointerException, not as a
        // layout-specific exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
