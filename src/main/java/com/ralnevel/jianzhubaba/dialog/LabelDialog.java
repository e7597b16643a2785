/*
 * Shows a full-screen, bottom-anchored editor for two string lists: list, the user's own labels in
 * a four-column grid, and channel, the remaining tags in a second grid. Tapping an item moves it
 * between the two lists. Tapping the compile button toggles an edit mode whose save and compile
 * calls go to the label adapter. Items other than the first two can be reordered by drag. list and
 * channel must be set before the view is created; those same list objects are edited in place and
 * handed back through Succeed.win when the close icon is pressed.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.ChannelAdapter;
import com.ralnevel.jianzhubaba.adapter.LabelAdapter;
import com.ralnevel.jianzhubaba.databinding.DialogLabelBinding;
import com.ralnevel.mimilibrary.utils.SnackbarUtils;

import java.util.Collections;
import java.util.List;

public class LabelDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private DialogLabelBinding binding;
    private ChannelAdapter channelAdapter;
    private LabelAdapter labelAdapter;
    /**
     * Labels shown in myLabel. Entries 0 and 1 are fixed: they cannot be removed, dragged or used
     * as a drop target, while taps and drags rearrange the rest in place.
     */
    private List<String> list;
    /**
     * Tags shown in allTags; it receives items removed from list and gives items back to it.
     */
    private List<String> channel;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Receives save and compile when the compile button toggles; onCreateView sets it to the label
     * adapter through setS.
     */
    private Syntony compileListener;
    /**
     * Must be set before the close icon is pressed, since onClick calls win on it.
     */
    private Succeed succeed;

    /**
     * Only the reference is stored, so the caller's own list is the one mutated here; it must be
     * set before onCreateView builds the adapter from it.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLabelBinding.inflate(inflater, container, false);
        binding.myLabel.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Long-press drag is off in CallBack, so this helper moves items only when startDrag is
        // called from the adapter callback below.
        itemTouchHelper = new ItemTouchHelper(new CallBack());
        itemTouchHelper.attachToRecyclerView(binding.myLabel);
        labelAdapter = new LabelAdapter(getContext(), list);
        labelAdapter.setSyntony((view, position) -> {
            // The two leading labels never start a drag; any other item starts one and switches
            // the button to its "完成" (done) look, matching edit mode.
            if (view.getLayoutPosition() != 0 && view.getLayoutPosition() != 1) {
                itemTouchHelper.startDrag(view);
                binding.tvCompile.setText("完成");
                binding.tvCompile.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.tvCompile.setBackgroundResource(R.drawable.lansedisebiankuang);

            }
        });
        labelAdapter.setOnclick((v, position) -> {
                    // Example: tapping position 3 appends list[3] to the end of channel and
                    // removes it from list, so later labels shift down by one; edit mode is then
                    // reset and the button returns to its "编辑" (edit) look.
                    if (position != 0 && position != 1) {
                        channel.add(list.get(position));
                        list.remove(position);
                        labelAdapter.setIscompile(false);
                        labelAdapter.notifyDataSetChanged();
                        channelAdapter.notifyDataSetChanged();
                        binding.tvCompile.setText("编辑");
                        binding.tvCompile.setTextColor(getActivity().getResources().getColor(R.color.amber_900));
                        binding.tvCompile.setBackgroundResource(R.drawable.lansebiankuang);
                    } else {
                        // Positions 0 and 1 stay put, and a snackbar at the top names the item
                        // with "不允许删除" (may not be deleted).
                        SnackbarUtils.Short(binding.gen, list.get(position) + "不允许删除").gravityFrameLayout(Gravity.TOP).show();
                    }

                }
        );
        // LabelAdapter is passed as the Syntony, so save and compile from the compile button go to
        // the adapter itself.
        setS(labelAdapter);
        labelAdapter.setSkip((v, position) -> SnackbarUtils.Short(binding.gen, list.get(position)).gravityFrameLayout(Gravity.TOP).show());
        binding.myLabel.setAdapter(labelAdapter);
        binding.allTags.setLayoutManager(new GridLayoutManager(getContext(), 4));
        channelAdapter = new ChannelAdapter(getContext(), channel);
        // A tapped tag is appended to the end of list and removed from channel, with the same
        // reset of edit mode and button look as a label removal.
        channelAdapter.setSyntony((v, position) -> {
            list.add(channel.get(position));
            channel.remove(position);
            labelAdapter.setIscompile(false);
            labelAdapter.notifyDataSetChanged();
            channelAdapter.notifyDataSetChanged();
            binding.tvCompile.setText("编辑");
            binding.tvCompile.setTextColor(getActivity().getResources().getColor(R.color.amber_900));
            binding.tvCompile.setBackgroundResource(R.drawable.lansebiankuang);
        });
        binding.allTags.setAdapter(channelAdapter);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.imgClose.setOnClickListener(this);
        binding.tvCompile.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside touches do not close the dialog, leaving the close icon, which
        // also reports the lists through Succeed, as the way to dismiss it.
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        window.setWindowAnimations(R.style.animate_dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // The lists are reported after dismiss and hold every move and reordering made
                // while the dialog was open.
                dismiss();
                succeed.win(list, channel);
                break;
            case R.id.tv_compile:
                // The adapter's flag decides the direction. In edit mode the button reverts to
                // "编辑" and the adapter is told to save; otherwise the button shows "完成" and the
                // adapter enters compile mode.
                if (labelAdapter.isIscompile()) {
                    binding.tvCompile.setText("编辑");
                    binding.tvCompile.setTextColor(getActivity().getResources().getColor(R.color.amber_900));
                    binding.tvCompile.setBackgroundResource(R.drawable.lansebiankuang);
                    compileListener.save();
                } else {
                    binding.tvCompile.setText("完成");
                    binding.tvCompile.setTextColor(getActivity().getResources().getColor(R.color.white));
                    binding.tvCompile.setBackgroundResource(R.drawable.lansedisebiankuang);
                    compileListener.compile();
                }
                break;


        }
    }

    public void setS(Syntony compileListener) {
        this.compileListener = compileListener;
    }

    public void setSucceed(Succeed succeed) {
        this.succeed = succeed;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this fragment from the manager first and then shows it; any exception is
            // printed and swallowed, and the dialog is then not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Drives drag reordering of myLabel; no swipe direction is ever enabled.
     */
    private class CallBack extends ItemTouchHelper.Callback {
        /**
         * 检测移动方向   // 返回值为MakeFlags 一般都用makeMovementFlags这个方法
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int dragFlags = 0;
            // 如果是GridLayout，那么上下左右均可。
            if (layoutManager instanceof GridLayoutManager) {

                // In a grid an item may move in all four directions; myLabel uses a
                // GridLayoutManager, so this branch is the one it takes.
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

            } else {        // 如果是线性布局等，那么仅有上下可移动。
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }


            // Swipe flags are 0, so onSwiped is not triggered.
            return makeMovementFlags(dragFlags, 0);
        }


        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int formPosition = viewHolder.getAdapterPosition();
            int toPostion = target.getAdapterPosition();
            // Dropping onto position 0 or 1 changes nothing, which keeps the two fixed labels
            // first.
            if (target.getLayoutPosition() != 0 && target.getLayoutPosition() != 1) {


                // Moves the item by adjacent swaps so everything in between shifts one place. For
                // example, moving from 2 to 5 swaps (2,3), (3,4), (4,5), leaving the old items 3–5
                // at 2–4 and the dragged item at 5.
                if (formPosition < toPostion) {     // item从前向后拖动
                    for (int i = formPosition; i < toPostion; i++) {
                        Collections.swap(list, i, i + 1);
                    }
                } else {    // item从后向前拖动
                    for (int i = formPosition; i > toPostion; i--) {
                        Collections.swap(list, i, i - 1);
                    }

                }
                labelAdapter.notifyItemMoved(formPosition, toPostion);

            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean isLongPressDragEnabled() {   // 是否开启长按拖动
            // Drag starts only through startDrag from the label adapter's callback.
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {        // 选中状态
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {         // 清除选中状态
            super.clearView(recyclerView, viewHolder);
        }
    }

    /**
     * Receives the final list and channel when the close icon is pressed.
     */
    public interface Succeed {
        void win(List<String> a,List<String> b);
    }

    /**
     * Edit-mode toggle: the compile button calls compile to enter the mode and save to leave it.
     */
    public interface Syntony {
        //保存
        void save();
        //编辑
        void compile();
    }
}
