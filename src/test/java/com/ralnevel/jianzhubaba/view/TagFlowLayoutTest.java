/*
 * Exercises TagFlowLayout with TextView tags built by the tags helper, each given fixed 120 by 40
 * MarginLayoutParams so that sizes are predictable. One test clicks tags to check the selection
 * limit, unselecting, single-choice replacement and the sets passed to the select listener. The
 * other measures the layout at an exact width of 250 and checks where the tags wrap into rows.
 */
package com.ralnevel.jianzhubaba.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.view.flowLayout.FlowLayout;
import com.ralnevel.jianzhubaba.view.flowLayout.TagAdapter;
import com.ralnevel.jianzhubaba.view.flowLayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    /**
     * The tests rely on setAdapter creating the children, so getChildAt(i) is the tag for
     * words.get(i) once this returns.
     */
    private static TagFlowLayout tags(Activity activity, List<String> words) {
        TagFlowLayout layout = new TagFlowLayout(activity);
        layout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(activity);
                tv.setText(s);
                tv.setLayoutParams(new ViewGroup.MarginLayoutParams(120, 40));
                return tv;
            }
        });
        return layout;
    }

    @Test
    public void reportsTheSelectedTagsWithinTheMaximum() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout layout = tags(activity, Arrays.asList("塔吊", "挖掘机", "装载机"));
        layout.setMaxSelectCount(2);
        List<Set<Integer>> reported = new ArrayList<>();
        // Each selection change appends the reported set; only the last entry is checked.
        layout.setOnSelectListener(reported::add);

        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        layout.getChildAt(1).performClick(); // a third one is over the maximum
        // With a maximum of 2, the third click is ignored: the set stays {0, 2} and tag 2 keeps
        // its selected state.
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), layout.getSelectedList());
        assertTrue(layout.getChildAt(2).isSelected());

        layout.getChildAt(0).performClick(); // clicking a selected tag unselects it
        assertEquals(new HashSet<>(Arrays.asList(2)), reported.get(reported.size() - 1));

        // After tag 0 is unselected the set is {2}. With the maximum lowered to 1, clicking tag 1
        // must give {1} rather than being refused.
        layout.setMaxSelectCount(1);
        layout.getChildAt(1).performClick(); // single choice: the new tag replaces the old one
        assertEquals(new HashSet<>(Arrays.asList(1)), layout.getSelectedList());
    }

    @Test
    public void wrapsTagsIntoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout layout = tags(activity, Arrays.asList("塔吊", "挖掘机", "装载机"));
        // The height is unspecified so the layout reports the height its rows need.
        layout.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 250, layout.getMeasuredHeight());
        // Worked numbers: the first two tags take 240 of the 250 pixels, and the third would reach
        // 360, so it wraps to a second row at left 0, top 40. Tag 1 sits at left 120, and two rows
        // of 40 give a height of 80.
        assertEquals(80, layout.getMeasuredHeight());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(40, layout.getChildAt(2).getTop());
        assertEquals(120, layout.getChildAt(1).getLeft());
    }
}
