/*
 * The two fragment containers are run under Robolectric, each opened by an intent whose "bundle"
 * extra names a fragment class and a title. The first test opens the sex picker, picks a row and
 * reads the result back from the activity's shadow. The second shows that an intent with no
 * bundle, or with a class that is not a Fragment, makes the container finish at once. The third
 * pushes a second fragment with addRollBackFragment and checks that back returns to the first one
 * and its title.
 */
package com.ralnevel.jianzhubaba.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.StringBata;
import com.ralnevel.jianzhubaba.fragment.servicework.ccie.SexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The containers open the fragment named in the "bundle" extra, with that bundle as its arguments,
 * and hand the fragment's result back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerTest {

    /**
     * Builds the launch intent the containers read: a "bundle" extra holding the fragment's class
     * name under "fragment" and the header text under "title", aimed at the container class inside
     * the app's package.
     */
    private static Intent open(Class<?> container, Class<? extends Fragment> fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment", fragment.getName());
        bundle.putString("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.ralnevel.jianzhubaba", container.getName());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Test
    public void opensTheNamedFragmentWithItsArgumentsAndReturnsItsResult() {
        MyBaseFragmentActivity activity = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                open(MyBaseFragmentActivity.class, SexFragment.class, "性别")).setup().get();

        // The named fragment is placed in the R.id.fragment slot, and the "title" string from the
        // bundle is shown in the header.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(fragment instanceof SexFragment);
        assertEquals("性别", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        RecyclerView rv = activity.findViewById(R.id.rv);
        // A RecyclerView makes no view holders until it has been measured and laid out, so it is
        // given an exact 480x800 size first; without this, findViewHolderForAdapterPosition would
        // return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // Taps the second row (adapter position 1). Confirm then closes the page with that row's
        // item, whose key is checked below as 男.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.confirm).performClick();

        assertTrue(activity.isFinishing());
        // The fragment's result reaches the caller as result code 10 with a serializable
        // StringBata under "bean".
        assertEquals(10, shadowOf(activity).getResultCode());
        StringBata chosen = (StringBata) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals("男", chosen.getKey());
    }

    @Test
    public void finishesWithoutABundleOrWithANameThatIsNoFragment() {
        // The first launch has no intent extras at all, and the container finishes at once.
        assertTrue(Robolectric.buildActivity(MyBaseFragmentActivity.class).setup().get().isFinishing());

        Bundle bundle = new Bundle();
        // Names a real class that is not a Fragment, so the white container cannot create it and
        // finishes as well.
        bundle.putString("fragment", String.class.getName());
        Intent intent = new Intent().putExtra("bundle", bundle);
        assertTrue(Robolectric.buildActivity(MyWhiteBaseFragmentActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void addRollBackFragmentOpensTheNextPageAndBackReturns() {
        ActivityController<MyWhiteBaseFragmentActivity> controller = Robolectric.buildActivity(
                MyWhiteBaseFragmentActivity.class, open(MyWhiteBaseFragmentActivity.class, SexFragment.class, "性别")).setup();
        MyWhiteBaseFragmentActivity activity = controller.get();
        // The second page gets its own "title" argument, which is how the header text below
        // becomes 选择性别 rather than 性别.
        SexFragment next = new SexFragment();
        Bundle args = new Bundle();
        args.putString("title", "选择性别");
        next.setArguments(args);

        // Called on the class, not on the activity instance, yet it reaches the container on
        // screen. Its transaction is committed asynchronously, so executePendingTransactions is
        // needed before the new view exists.
        MyWhiteBaseFragmentActivity.addRollBackFragment(next);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(next.getView());
        // Identity comparison proves the exact instance created above now fills the slot.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) == next);
        assertEquals("选择性别", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // Back pops the added transaction, so the first fragment and its header text 性别 return.
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("性别", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
