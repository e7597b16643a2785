/*
 * Shows the entry screen for login, with an agreement checkbox and two buttons. After the view is
 * set up it fetches the agreement list and builds the sentence "同意" followed by each type-2 title
 * in 《》 brackets; tapping a title opens a TextProtocolDialog with that title and its URL. The
 * phone button opens PhoneNumberFragment in MyBaseFragmentActivity only when the checkbox is
 * ticked; otherwise it toasts the agreement sentence. The other button closes the activity.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Treaty;
import com.ralnevel.jianzhubaba.databinding.FragmentMineLogintoguideBinding;
import com.ralnevel.jianzhubaba.dialog.TextProtocolDialog;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginToGuideFragment extends Fragment implements View.OnClickListener {
    private FragmentMineLogintoguideBinding binding;
    private Bundle bundle;
    private Intent intent;
    private PhoneNumberFragment phoneNumberFragment;
    /**
     * Holds only the type-2 items, in server order; the title spans and the dialog lookup both
     * read from it.
     */
    private List<Treaty.DataBean> beans = new ArrayList<>();
    private List<Treaty.DataBean> data = new ArrayList<>();
    /**
     * Toast text for an unticked checkbox; it stays empty until the agreement list arrives.
     */
    private String text = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineLogintoguideBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        data();
        // Listeners are attached before the request starts, so the buttons work while the list
        // loads.
        treaty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initView() {
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Arguments are reused as the extras for the next screen; the phone button needs them to
        // be non-null.
        bundle = getArguments();
    }

    protected void data() {
        binding.butPhone.setOnClickListener(this);
        binding.butNew.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_new:
                requireActivity().finish();
                break;
            case R.id.but_phone:
                if (binding.cb.isChecked()) {
                    bundle.putString("fragment", PhoneNumberFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), text);
                }
                break;
            default:
                break;
        }
    }

    private void treaty() {
        Call<Treaty> call = MyAPP.getHttpNetaddress().myTreaty(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        call.enqueue(new Callback<Treaty>() {
            @Override
            public void onResponse(Call<Treaty> call, Response<Treaty> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    // Starts with the two characters "同意", so the first title span begins at
                    // offset 2.
                    String company = "同意";
                    data.clear();
                    beans.clear();
                    data.addAll(response.body().getData());
                    for (Treaty.DataBean datum : data) {
                        if (datum.getType() == 2) {
                            beans.add(datum);
                            company = company + "《" + datum.getTitle() + "》";
                        }
                    }
                    SpannableString sps = new SpannableString(company);
                    if (requireActivity() != null) {
                        sps.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.colorAccent)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置前景色
                    }
                    // Tracks where the next title starts. Each title takes its length plus 2 for
                    // the brackets; for example, a 4-character title spans offsets 2 to 8, and the
                    // next one starts at 8.
                    int int1 = 2;
                    for (int i = 0; i < beans.size(); i++) {
                        Treaty.DataBean dataBean = beans.get(i);
                        sps.setSpan(new NoLineClickSpan(dataBean.getTitle()), int1, int1 + dataBean.getTitle().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int1 = int1 + dataBean.getTitle().length() + 2;
                    }
                    // The checkbox row appears when any item arrives, even if none is type 2.
                    if (data.size() != 0) {
                        binding.llCb.setVisibility(View.VISIBLE);
                    }

                    // Colors the whole title region from offset 2 to the end of the sentence.
                    sps.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.colorAccent)), 2, company.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置前景色
                    binding.tvInstruments.setText(sps);
                    // LinkMovementMethod is what delivers taps to the ClickableSpans.
                    binding.tvInstruments.setMovementMethod(LinkMovementMethod.getInstance());
                    phoneNumberFragment = new PhoneNumberFragment();
                    // The checkbox is reset to unticked on every response, so agreement must be
                    // given after the current list is shown.
                    binding.cb.setChecked(false);
                    // The unticked toast repeats the full agreement sentence.
                    text = company;

                } else {//错误码
                    try {
                        String error = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), error);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Treaty> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * One span is created per title. On a tap it looks up items by matching title text and shows
     * the dialog with that item's title and URL.
     */
    private class NoLineClickSpan extends ClickableSpan {
        String text;
        private TextProtocolDialog textProtocolDialog;

        public NoLineClickSpan(String text) {
            super();
            this.text = text;
            // Each span holds its own dialog instance, which is reused across taps.
            textProtocolDialog = new TextProtocolDialog();
        }

        @Override
        public void onClick(View widget) {
            for (Treaty.DataBean beans : beans) {
                if (beans.getTitle().equals(text)) {
                    textProtocolDialog.setTitles(beans.getTitle());
                    textProtocolDialog.setContents(beans.getUrl());
                    textProtocolDialog.show(getChildFragmentManager(), TextProtocolDialog.class.getName());
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Uses the link color without an underline, so titles look like colored text.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
