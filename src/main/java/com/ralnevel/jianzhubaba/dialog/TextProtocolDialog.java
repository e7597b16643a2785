/*
 * Shows a fixed-height, full-width white dialog with a title and a WebView that loads the given
 * address. Title and address are read only in onCreateView, so both setters must be called before
 * the dialog is shown. A later call has no effect on a view that is already built.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.DialogTextprotocolBinding;

/**
 * 协议弹窗（用户协议 / 隐私政策）：标题 + 协议网页
 */
public class TextProtocolDialog extends AppCompatDialogFragment {

    private DialogTextprotocolBinding binding;
    private String titles;
    /**
     * The address loaded into the WebView. It is read once, when the view is created.
     */
    private String contents;

    public void setTitles(String titles) {
        this.titles = titles;
    }

    /**
     * @param contents 协议地址
     */
    public void setContents(String contents) {
        this.contents = contents;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTextprotocolBinding.inflate(inflater, container, false);
        binding.title.setText(titles);
        // An empty or null address skips loadUrl, which leaves the WebView blank.
        if (!TextUtils.isEmpty(contents)) {
            binding.webView.loadUrl(contents);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        window.setWindowAnimations(R.style.animate_dialog);
        // The height is fixed by the dp_472 dimension instead of wrapping content, so the window
        // size does not depend on the page.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_472));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views; a later show inflates them again and reloads the address.
        binding = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes the fragment before super.show adds it. Exceptions are printed and
            // swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
