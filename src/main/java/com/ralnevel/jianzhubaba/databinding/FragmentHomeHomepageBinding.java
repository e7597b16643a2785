/*
 * Holds typed references to the views of the fragment_home_homepage layout, so callers read fields
 * instead of repeating lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds each required child by resource ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Every field is final and set once by
 * the private constructor, so one instance describes one inflated view tree for its whole life.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.EatFoodyTextView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, so each field refers to a view that was found in the same tree as
 * getRoot().
 */
public final class FragmentHomeHomepageBinding implements ViewBinding {
    /**
     * Root of the inflated layout; the public rl field holds this same object, because bind passes
     * the root for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clToobar;

    @NonNull
    public final CardView cvBanner;

    @NonNull
    public final CardView cvImg0;

    @NonNull
    public final CardView cvImg1;

    @NonNull
    public final CardView cvImg2;

    @NonNull
    public final CardView cvInform;

    @NonNull
    public final CardView cvServe;

    @NonNull
    public final TextView diqu;

    @NonNull
    public final ImageView diquImg;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final LinearLayout hot;

    @NonNull
    public final ImageView img0;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final LinearLayout llDiqu;

    @NonNull
    public final LinearLayout llHot;

    @NonNull
    public final LinearLayout llInform;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final LinearLayout llServe;

    @NonNull
    public final LinearLayout llZixun;

    @NonNull
    public final EatFoodyTextView notice;

    @NonNull
    public final TextView onlineEducation;

    /**
     * This is the same instance as rootView: bind casts the root itself instead of searching for a
     * child, so it is tied to the root element's type rather than to an ID.
     */
    @NonNull
    public final CoordinatorLayout rl;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final RecyclerView rvServe;

    @NonNull
    public final RecyclerView shiping;

    @NonNull
    public final EatFoodyTextView title;

    @NonNull
    public final Toolbar viewToolbar;

    @NonNull
    public final Banner vpBanner;

    @NonNull
    public final LinearLayout zixun;

    /**
     * Private, so the only way to get an instance is through bind's null checks. The argument
     * order must match the call at the end of bind exactly, since many parameters share a type and
     * a swapped pair would still compile.
     */
    private FragmentHomeHomepageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clToobar, @NonNull CardView cvBanner,
            @NonNull CardView cvImg0, @NonNull CardView cvImg1, @NonNull CardView cvImg2,
            @NonNull CardView cvInform, @NonNull CardView cvServe, @NonNull TextView diqu,
            @NonNull ImageView diquImg, @NonNull FrameLayout fragment, @NonNull LinearLayout hot,
            @NonNull ImageView img0, @NonNull ImageView img1, @NonNull ImageView img2,
            @NonNull LinearLayout llDiqu, @NonNull LinearLayout llHot,
            @NonNull LinearLayout llInform, @NonNull LinearLayout llRecommend,
            @NonNull LinearLayout llServe, @NonNull LinearLayout llZixun,
            @NonNull EatFoodyTextView notice, @NonNull TextView onlineEducation,
            @NonNull CoordinatorLayout rl, @NonNull RecyclerView rvRecommend,
            @NonNull RecyclerView rvServe, @NonNull RecyclerView shiping,
            @NonNull EatFoodyTextView title, @NonNull Toolbar viewToolbar,
            @NonNull Banner vpBanner, @NonNull LinearLayout zixun) {
        // These are plain field copies; no view is configured here, so all setup of these views is
        // left to the caller.
        this.rootView = rootView;
        this.clToobar = clToobar;
        this.cvBanner = cvBanner;
        this.cvImg0 = cvImg0;
        this.cvImg1 = cvImg1;
        this.cvImg2 = cvImg2;
        this.cvInform = cvInform;
        this.cvServe = cvServe;
        this.diqu = diqu;
        this.diquImg = diquImg;
        this.fragment = fragment;
        this.hot = hot;
        this.img0 = img0;
        this.img1 = img1;
        this.img2 = img2;
        this.llDiqu = llDiqu;
        this.llHot = llHot;
        this.llInform = llInform;
        this.llRecommend = llRecommend;
        this.llServe = llServe;
        this.llZixun = llZixun;
        this.notice = notice;
        this.onlineEducation = onlineEducation;
        this.rl = rl;
        this.rvRecommend = rvRecommend;
        this.rvServe = rvServe;
        this.shiping = shiping;
        this.title = title;
        this.viewToolbar = viewToolbar;
        this.vpBanner = vpBanner;
        this.zixun = zixun;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // This is the view to attach to or return to the host, and it is the same object as rl.
        return rootView;
    }

    @NonNull
    public static FragmentHomeHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params declared on the XML root are not resolved
        // against any container; use the three-argument overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeHomepageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when attachToParent is true, so this call returns the
        // layout root rather than the parent. parent, when given, still supplies the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.fragment_home_homepage, parent, false);
        // Attaching is done by hand, so a caller that passes true must also pass a non-null
        // parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree matches this layout, not only one that inflate just built.
     * rootView must itself be a CoordinatorLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static FragmentHomeHomepageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so on a break it holds the ID that was not found. For
        // example, if cv_img1 is absent, control leaves the block with id equal to R.id.cv_img1,
        // and the message names that resource.
        missingId: {
            id = R.id.cl_toobar;
            // findViewById searches rootView and its descendants. Assigning to a typed local
            // inserts a cast, so a view of the wrong class under this ID throws ClassCastException
            // instead of breaking out.
            ConstraintLayout clToobar = rootView.findViewById(id);
            if (clToobar == null) {
                break missingId;
            }

            id = R.id.cv_banner;
            CardView cvBanner = rootView.findViewById(id);
            if (cvBanner == null) {
                break missingId;
            }

            id = R.id.cv_img0;
            CardView cvImg0 = rootView.findViewById(id);
            if (cvImg0 == null) {
                break missingId;
            }

            id = R.id.cv_img1;
            CardView cvImg1 = rootView.findViewById(id);
            if (cvImg1 == null) {
                break missingId;
            }

            id = R.id.cv_img2;
            CardView cvImg2 = rootView.findViewById(id);
            if (cvImg2 == null) {
                break missingId;
            }

            id = R.id.cv_inform;
            CardView cvInform = rootView.findViewById(id);
            if (cvInform == null) {
                break missingId;
            }

            id = R.id.cv_serve;
            CardView cvServe = rootView.findViewById(id);
            if (cvServe == null) {
                break missingId;
            }

            id = R.id.diqu;
            TextView diqu = rootView.findViewById(id);
            if (diqu == null) {
                break missingId;
            }

            id = R.id.diqu_img;
            ImageView diquImg = rootView.findViewById(id);
            if (diquImg == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = rootView.findViewById(id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.hot;
            LinearLayout hot = rootView.findViewById(id);
            if (hot == null) {
                break missingId;
            }

            id = R.id.img_0;
            ImageView img0 = rootView.findViewById(id);
            if (img0 == null) {
                break missingId;
            }

            id = R.id.img_1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img_2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.ll_diqu;
            LinearLayout llDiqu = rootView.findViewById(id);
            if (llDiqu == null) {
                break missingId;
            }

            id = R.id.ll_hot;
            LinearLayout llHot = rootView.findViewById(id);
            if (llHot == null) {
                break missingId;
            }

            id = R.id.ll_inform;
            LinearLayout llInform = rootView.findViewById(id);
            if (llInform == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayout llRecommend = rootView.findViewById(id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.ll_serve;
            LinearLayout llServe = rootView.findViewById(id);
            if (llServe == null) {
                break missingId;
            }

            id = R.id.ll_zixun;
            LinearLayout llZixun = rootView.findViewById(id);
            if (llZixun == null) {
                break missingId;
            }

            id = R.id.notice;
            EatFoodyTextView notice = rootView.findViewById(id);
            if (notice == null) {
                break missingId;
            }

            id = R.id.online_education;
            TextView onlineEducation = rootView.findViewById(id);
            if (onlineEducation == null) {
                break missingId;
            }

            // There is no lookup and no null check here; the root is cast directly, so this step
            // never breaks out, and a root of another class fails with ClassCastException.
            CoordinatorLayout rl = (CoordinatorLayout) rootView;

            id = R.id.rv_recommend;
            RecyclerView rvRecommend = rootView.findViewById(id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.rv_serve;
            RecyclerView rvServe = rootView.findViewById(id);
            if (rvServe == null) {
                break missingId;
            }

            id = R.id.shiping;
            RecyclerView shiping = rootView.findViewById(id);
            if (shiping == null) {
                break missingId;
            }

            id = R.id.title;
            EatFoodyTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_toolbar;
            Toolbar viewToolbar = rootView.findViewById(id);
            if (viewToolbar == null) {
                break missingId;
            }

            id = R.id.vp_banner;
            Banner vpBanner = rootView.findViewById(id);
            if (vpBanner == null) {
                break missingId;
            }

            id = R.id.zixun;
            LinearLayout zixun = rootView.findViewById(id);
            if (zixun == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups returned non-null. rootView is passed
            // twice, once as the private root and once as rl.
            return new FragmentHomeHomepageBinding((CoordinatorLayout) rootView, clToobar, cvBanner,
                    cvImg0, cvImg1, cvImg2, cvInform, cvServe, diqu, diquImg, fragment, hot, img0,
                    img1, img2, llDiqu, llHot, llInform, llRecommend, llServe, llZixun, notice,
                    onlineEducation, rl, rvRecommend, rvServe, shiping, title, viewToolbar, vpBanner,
                    zixun);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        // It can itself throw Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a mismatch between layout and binding show up at bind time, not later
        // when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
