/*
 * Gives typed access to the views of the activity_sb_zl_del layout. The inflate methods build the
 * view tree and then call bind. bind looks up each required view by ID in a fixed order and passes
 * all of them, with the root, to the private constructor. If any lookup fails, bind throws instead
 * of returning a partly filled object, so a caller only ever holds a binding in which every field
 * is set. Callers obtain an instance through inflate or bind, then use getRoot for the host and
 * the public fields for the individual views.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.MyScrollView;

  /**
   * Instances come only from bind, because the constructor is private. Every field is final, so
   * each reference stays fixed to one view of one inflated tree for the object's lifetime. A
   * second inflate yields a separate tree and a separate binding.
   */
  public
  final class ActivitySbZlDelBinding implements ViewBinding {
    /**
     * Holds the view handed to bind, cast to FrameLayout, so the outermost element of the layout
     * must be a FrameLayout. Unlike the other fields it is private and exposed only through
     * getRoot.
     */
    @NonNull private final FrameLayout rootView;

    @NonNull public final ConstraintLayout cl;

    @NonNull public final ConstraintLayout clEnterprise;

    @NonNull public final ConstraintLayout clPpxh;

    @NonNull public final ConstraintLayout clTitle;

    @NonNull public final ConstraintLayout clToobar;

    @NonNull public final CardView cvSbzp;

    @NonNull public final AppCompatTextView errorMsg;

    @NonNull public final ImageView imgMsg;

    @NonNull public final ImageView ivBack;

    @NonNull public final ImageView ivFinish;

    @NonNull public final ImageView ivHead;

    @NonNull public final ImageView ivRight;

    @NonNull public final ImageView ivSc;

    @NonNull public final ImageView ivShare;

    @NonNull public final ImageView ivShareBd;

    @NonNull public final ImageView ivType;

    @NonNull public final LinearLayout llMsg;

    @NonNull public final LinearLayout llPl;

    @NonNull public final LinearLayout llSg;

    @NonNull public final AppCompatTextView numberOfComments;

    @NonNull public final ConstraintLayout pageError;

    @NonNull public final ProgressBar pbar;

    @NonNull public final RecyclerView rcyListPl;

    @NonNull public final RecyclerView rcyListSbzp;

    @NonNull public final ConstraintLayout rvLoading;

    /**
     * Typed as the app's own MyScrollView class, so the layout element with this ID must be that
     * class or a subclass for the lookup in bind to succeed.
     */
    @NonNull public final MyScrollView scrll;

    @NonNull public final TextView tvBeiZhu;

    @NonNull public final AppCompatTextView tvCall;

    @NonNull public final AppCompatTextView tvCcnx;

    @NonNull public final AppCompatTextView tvCcnxHint;

    @NonNull public final TextView tvHint;

    @NonNull public final AppCompatTextView tvJxsl;

    @NonNull public final AppCompatTextView tvJxslHint;

    /**
     * Declared as a LinearLayout even though its name starts with tv. The view in the layout must
     * be a LinearLayout, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull public final LinearLayout tvLiuyan;

    @NonNull public final AppCompatTextView tvLxr;

    @NonNull public final AppCompatTextView tvLxrHint;

    @NonNull public final TextView tvMsg;

    @NonNull public final TextView tvName;

    @NonNull public final AppCompatTextView tvPhone;

    @NonNull public final AppCompatTextView tvPhoneHint;

    @NonNull public final AppCompatTextView tvPpxh;

    @NonNull public final AppCompatTextView tvPpxhHint;

    @NonNull public final TextView tvPrice;

    @NonNull public final AppCompatTextView tvSbdz;

    @NonNull public final AppCompatTextView tvSbdzHint;

    @NonNull public final AppCompatTextView tvSggq;

    @NonNull public final AppCompatTextView tvSggqHint;

    @NonNull public final AppCompatTextView tvSgrq;

    @NonNull public final AppCompatTextView tvSgrqHint;

    @NonNull public final TextView tvTitle;

    @NonNull public final TextView tvTitle2;

    @NonNull public final TextView tvTitle3;

    /**
     * Like tvLiuyan, this tv-prefixed field is a LinearLayout, and the layout element must match
     * that type.
     */
    @NonNull public final LinearLayout tvTupian;

    @NonNull public final AppCompatImageView warning;

    private ActivitySbZlDelBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cl,
        @NonNull ConstraintLayout clEnterprise, @NonNull ConstraintLayout clPpxh,
        @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clToobar,
        @NonNull CardView cvSbzp, @NonNull AppCompatTextView errorMsg, @NonNull ImageView imgMsg,
        @NonNull ImageView ivBack, @NonNull ImageView ivFinish, @NonNull ImageView ivHead,
        @NonNull ImageView ivRight, @NonNull ImageView ivSc, @NonNull ImageView ivShare,
        @NonNull ImageView ivShareBd, @NonNull ImageView ivType, @NonNull LinearLayout llMsg,
        @NonNull LinearLayout llPl, @NonNull LinearLayout llSg,
        @NonNull AppCompatTextView numberOfComments, @NonNull ConstraintLayout pageError,
        @NonNull ProgressBar pbar, @NonNull RecyclerView rcyListPl,
        @NonNull RecyclerView rcyListSbzp, @NonNull ConstraintLayout rvLoading,
        @NonNull MyScrollView scrll, @NonNull TextView tvBeiZhu, @NonNull AppCompatTextView tvCall,
        @NonNull AppCompatTextView tvCcnx, @NonNull AppCompatTextView tvCcnxHint,
        @NonNull TextView tvHint, @NonNull AppCompatTextView tvJxsl,
        @NonNull AppCompatTextView tvJxslHint, @NonNull LinearLayout tvLiuyan,
        @NonNull AppCompatTextView tvLxr, @NonNull AppCompatTextView tvLxrHint,
        @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull AppCompatTextView tvPhone,
        @NonNull AppCompatTextView tvPhoneHint, @NonNull AppCompatTextView tvPpxh,
        @NonNull AppCompatTextView tvPpxhHint, @NonNull TextView tvPrice,
        @NonNull AppCompatTextView tvSbdz, @NonNull AppCompatTextView tvSbdzHint,
        @NonNull AppCompatTextView tvSggq, @NonNull AppCompatTextView tvSggqHint,
        @NonNull AppCompatTextView tvSgrq, @NonNull AppCompatTextView tvSgrqHint,
        @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
        @NonNull LinearLayout tvTupian, @NonNull AppCompatImageView warning) {
      // Stores the view references exactly as found in the tree. The binding and the view
      // hierarchy share the same objects, so changes made through a field show on screen.
      this.rootView = rootView;
      this.cl = cl;
      this.clEnterprise = clEnterprise;
      this.clPpxh = clPpxh;
      this.clTitle = clTitle;
      this.clToobar = clToobar;
      this.cvSbzp = cvSbzp;
      this.errorMsg = errorMsg;
      this.imgMsg = imgMsg;
      this.ivBack = ivBack;
      this.ivFinish = ivFinish;
      this.ivHead = ivHead;
      this.ivRight = ivRight;
      this.ivSc = ivSc;
      this.ivShare = ivShare;
      this.ivShareBd = ivShareBd;
      this.ivType = ivType;
      this.llMsg = llMsg;
      this.llPl = llPl;
      this.llSg = llSg;
      this.numberOfComments = numberOfComments;
      this.pageError = pageError;
      this.pbar = pbar;
      this.rcyListPl = rcyListPl;
      this.rcyListSbzp = rcyListSbzp;
      this.rvLoading = rvLoading;
      this.scrll = scrll;
      this.tvBeiZhu = tvBeiZhu;
      this.tvCall = tvCall;
      this.tvCcnx = tvCcnx;
      this.tvCcnxHint = tvCcnxHint;
      this.tvHint = tvHint;
      this.tvJxsl = tvJxsl;
      this.tvJxslHint = tvJxslHint;
      this.tvLiuyan = tvLiuyan;
      this.tvLxr = tvLxr;
      this.tvLxrHint = tvLxrHint;
      this.tvMsg = tvMsg;
      this.tvName = tvName;
      this.tvPhone = tvPhone;
      this.tvPhoneHint = tvPhoneHint;
      this.tvPpxh = tvPpxh;
      this.tvPpxhHint = tvPpxhHint;
      this.tvPrice = tvPrice;
      this.tvSbdz = tvSbdz;
      this.tvSbdzHint = tvSbdzHint;
      this.tvSggq = tvSggq;
      this.tvSggqHint = tvSggqHint;
      this.tvSgrq = tvSgrq;
      this.tvSgrqHint = tvSgrqHint;
      this.tvTitle = tvTitle;
      this.tvTitle2 = tvTitle2;
      this.tvTitle3 = tvTitle3;
      this.tvTupian = tvTupian;
      this.warning = warning;
    }

    /**
     * Returns the outermost view, for example to pass to setContentView. The inflate methods
     * return a binding rather than a View, so this is the way to reach the tree's root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates without a parent and without attaching. With a null parent, LayoutInflater cannot
     * build layout params for the root, so the root's layout_* attributes from the XML are not
     * applied until the view is added somewhere.
     */
    @NonNull
    public static ActivitySbZlDelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the root is added to it
     * directly. When it is false, parent may be null or may serve only to supply layout params.
     */
    @NonNull
    public static ActivitySbZlDelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false as the inflater's attach flag, even when the caller asked to attach.
      // With true, LayoutInflater returns the parent instead of the inflated root, and bind would
      // then cast the parent to FrameLayout and search from it. Attaching by hand below keeps root
      // pointing at the layout's own FrameLayout.
      View root = inflater.inflate(R.layout.activity_sb_zl_del, parent, false);
      if (attachToParent) {
        // Adds the root after inflation, so the parent gains the view before bind runs. Any
        // exception from bind therefore leaves the view already attached to the parent.
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Accepts any view whose tree holds the layout's IDs, such as one inflated elsewhere.
     * findViewById searches the view itself and all its descendants, so a duplicate ID resolves to
     * whichever match that search finds first.
     */
    @NonNull
    public static ActivitySbZlDelBinding bind(@NonNull View rootView) {
      // On the first missing view, break out and report its resource name.
      int id;
      // The labeled block lets any failed lookup jump straight past the constructor call to the
      // exception code after the block. The only normal exit from the block is the return, so
      // control after the block always means a view was missing.
      missingId: {
        // id is reassigned before each lookup, so when a break happens it still holds the ID that
        // failed. For example, if clPpxh is absent, cl and clEnterprise are found, the break
        // leaves id equal to R.id.clPpxh, the message names that entry, and no views after it are
        // looked up.
        id = R.id.cl;
        ConstraintLayout cl = rootView.findViewById(id);
        if (cl == null) {
          break missingId;
        }

        id = R.id.cl_enterprise;
        ConstraintLayout clEnterprise = rootView.findViewById(id);
        if (clEnterprise == null) {
          break missingId;
        }

        id = R.id.clPpxh;
        ConstraintLayout clPpxh = rootView.findViewById(id);
        if (clPpxh == null) {
          break missingId;
        }

        id = R.id.clTitle;
        ConstraintLayout clTitle = rootView.findViewById(id);
        if (clTitle == null) {
          break missingId;
        }

        id = R.id.cl_toobar;
        ConstraintLayout clToobar = rootView.findViewById(id);
        if (clToobar == null) {
          break missingId;
        }

        id = R.id.cvSbzp;
        CardView cvSbzp = rootView.findViewById(id);
        if (cvSbzp == null) {
          break missingId;
        }

        id = R.id.error_msg;
        AppCompatTextView errorMsg = rootView.findViewById(id);
        if (errorMsg == null) {
          break missingId;
        }

        id = R.id.imgMsg;
        ImageView imgMsg = rootView.findViewById(id);
        if (imgMsg == null) {
          break missingId;
        }

        id = R.id.ivBack;
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.ivFinish;
        ImageView ivFinish = rootView.findViewById(id);
        if (ivFinish == null) {
          break missingId;
        }

        id = R.id.ivHead;
        ImageView ivHead = rootView.findViewById(id);
        if (ivHead == null) {
          break missingId;
        }

        id = R.id.ivRight;
        ImageView ivRight = rootView.findViewById(id);
        if (ivRight == null) {
          break missingId;
        }

        id = R.id.ivSc;
        ImageView ivSc = rootView.findViewById(id);
        if (ivSc == null) {
          break missingId;
        }

        id = R.id.ivShare;
        ImageView ivShare = rootView.findViewById(id);
        if (ivShare == null) {
          break missingId;
        }

        id = R.id.ivShareBd;
        ImageView ivShareBd = rootView.findViewById(id);
        if (ivShareBd == null) {
          break missingId;
        }

        id = R.id.ivType;
        ImageView ivType = rootView.findViewById(id);
        if (ivType == null) {
          break missingId;
        }

        id = R.id.llMsg;
        LinearLayout llMsg = rootView.findViewById(id);
        if (llMsg == null) {
          break missingId;
        }

        id = R.id.llPl;
        LinearLayout llPl = rootView.findViewById(id);
        if (llPl == null) {
          break missingId;
        }

        id = R.id.llSg;
        LinearLayout llSg = rootView.findViewById(id);
        if (llSg == null) {
          break missingId;
        }

        id = R.id.number_of_comments;
        AppCompatTextView numberOfComments = rootView.findViewById(id);
        if (numberOfComments == null) {
          break missingId;
        }

        id = R.id.page_error;
        ConstraintLayout pageError = rootView.findViewById(id);
        if (pageError == null) {
          break missingId;
        }

        id = R.id.pbar;
        ProgressBar pbar = rootView.findViewById(id);
        if (pbar == null) {
          break missingId;
        }

        id = R.id.rcyListPl;
        RecyclerView rcyListPl = rootView.findViewById(id);
        if (rcyListPl == null) {
          break missingId;
        }

        id = R.id.rcyListSbzp;
        RecyclerView rcyListSbzp = rootView.findViewById(id);
        if (rcyListSbzp == null) {
          break missingId;
        }

        id = R.id.rv_loading;
        ConstraintLayout rvLoading = rootView.findViewById(id);
        if (rvLoading == null) {
          break missingId;
        }

        // The generic findViewById infers MyScrollView here. If the layout holds a different class
        // under this ID, the result is a ClassCastException at this assignment, not a null and a
        // missing-view report.
        id = R.id.scrll;
        MyScrollView scrll = rootView.findViewById(id);
        if (scrll == null) {
          break missingId;
        }

        id = R.id.tvBeiZhu;
        TextView tvBeiZhu = rootView.findViewById(id);
        if (tvBeiZhu == null) {
          break missingId;
        }

        id = R.id.tvCall;
        AppCompatTextView tvCall = rootView.findViewById(id);
        if (tvCall == null) {
          break missingId;
        }

        id = R.id.tvCcnx;
        AppCompatTextView tvCcnx = rootView.findViewById(id);
        if (tvCcnx == null) {
          break missingId;
        }

        id = R.id.tvCcnxHint;
        AppCompatTextView tvCcnxHint = rootView.findViewById(id);
        if (tvCcnxHint == null) {
          break missingId;
        }

        id = R.id.tvHint;
        TextView tvHint = rootView.findViewById(id);
        if (tvHint == null) {
          break missingId;
        }

        id = R.id.tvJxsl;
        AppCompatTextView tvJxsl = rootView.findViewById(id);
        if (tvJxsl == null) {
          break missingId;
        }

        id = R.id.tvJxslHint;
        AppCompatTextView tvJxslHint = rootView.findViewById(id);
        if (tvJxslHint == null) {
          break missingId;
        }

        // Same rule as the other typed lookups. A non-null view of a type other than LinearLayout
        // fails with a ClassCastException here rather than taking the missing-ID path.
        id = R.id.tv_liuyan;
        LinearLayout tvLiuyan = rootView.findViewById(id);
        if (tvLiuyan == null) {
          break missingId;
        }

        id = R.id.tvLxr;
        AppCompatTextView tvLxr = rootView.findViewById(id);
        if (tvLxr == null) {
          break missingId;
        }

        id = R.id.tvLxrHint;
        AppCompatTextView tvLxrHint = rootView.findViewById(id);
        if (tvLxrHint == null) {
          break missingId;
        }

        id = R.id.tvMsg;
        TextView tvMsg = rootView.findViewById(id);
        if (tvMsg == null) {
          break missingId;
        }

        id = R.id.tvName;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.tvPhone;
        AppCompatTextView tvPhone = rootView.findViewById(id);
        if (tvPhone == null) {
          break missingId;
        }

        id = R.id.tvPhoneHint;
        AppCompatTextView tvPhoneHint = rootView.findViewById(id);
        if (tvPhoneHint == null) {
          break missingId;
        }

        id = R.id.tvPpxh;
        AppCompatTextView tvPpxh = rootView.findViewById(id);
        if (tvPpxh == null) {
          break missingId;
        }

        id = R.id.tvPpxhHint;
        AppCompatTextView tvPpxhHint = rootView.findViewById(id);
        if (tvPpxhHint == null) {
          break missingId;
        }

        id = R.id.tvPrice;
        TextView tvPrice = rootView.findViewById(id);
        if (tvPrice == null) {
          break missingId;
        }

        id = R.id.tvSbdz;
        AppCompatTextView tvSbdz = rootView.findViewById(id);
        if (tvSbdz == null) {
          break missingId;
        }

        id = R.id.tvSbdzHint;
        AppCompatTextView tvSbdzHint = rootView.findViewById(id);
        if (tvSbdzHint == null) {
          break missingId;
        }

        id = R.id.tvSggq;
        AppCompatTextView tvSggq = rootView.findViewById(id);
        if (tvSggq == null) {
          break missingId;
        }

        id = R.id.tvSggqHint;
        AppCompatTextView tvSggqHint = rootView.findViewById(id);
        if (tvSggqHint == null) {
          break missingId;
        }

        id = R.id.tvSgrq;
        AppCompatTextView tvSgrq = rootView.findViewById(id);
        if (tvSgrq == null) {
          break missingId;
        }

        id = R.id.tvSgrqHint;
        AppCompatTextView tvSgrqHint = rootView.findViewById(id);
        if (tvSgrqHint == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.tvTitle2;
        TextView tvTitle2 = rootView.findViewById(id);
        if (tvTitle2 == null) {
          break missingId;
        }

        id = R.id.tvTitle3;
        TextView tvTitle3 = rootView.findViewById(id);
        if (tvTitle3 == null) {
          break missingId;
        }

        id = R.id.tv_tupian;
        LinearLayout tvTupian = rootView.findViewById(id);
        if (tvTupian == null) {
          break missingId;
        }

        id = R.id.warning;
        AppCompatImageView warning = rootView.findViewById(id);
        if (warning == null) {
          break missingId;
        }

        // The cast to FrameLayout happens only after every lookup has succeeded. A layout with a
        // different root type therefore finds all children and then fails here with a
        // ClassCastException, not with the missing-view message.
        return new ActivitySbZlDelBinding((FrameLayout) rootView, cl, clEnterprise, clPpxh,
            clTitle, clToobar, cvSbzp, errorMsg, imgMsg, ivBack, ivFinish, ivHead, ivRight, ivSc,
            ivShare, ivShareBd, ivType, llMsg, llPl, llSg, numberOfComments, pageError, pbar,
            rcyListPl, rcyListSbzp, rvLoading, scrll, tvBeiZhu, tvCall, tvCcnx, tvCcnxHint, tvHint,
            tvJxsl, tvJxslHint, tvLiuyan, tvLxr, tvLxrHint, tvMsg, tvName, tvPhone, tvPhoneHint,
            tvPpxh, tvPpxhHint, tvPrice, tvSbdz, tvSbdzHint, tvSggq, tvSggqHint, tvSgrq,
            tvSgrqHint, tvTitle, tvTitle2, tvTitle3, tvTupian, warning);
      }
      // Reached only through a break, so id names a view that findViewById did not find.
      // getResourceName returns the full "package:type/entry" form, and it throws
      // Resources.NotFoundException if id is not a known resource.
      String missingId = rootView.getResources().getResourceName(id);
      // Throws at bind time, so a layout missing a required view fails on the spot. Callers never
      // get a binding with a null field that would fail later at some unrelated use.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
