/*
 * Exercises equipment search opened from the list's search icon. open() builds a fresh
 * SbZlActivity and taps its icon each time, so the second search page is a new activity that must
 * read the history kept by the first. search() types the words and fires the keyboard's search
 * action. The test checks results, the switch between 出租 and 求租, the details intent, history tags,
 * hot words and the empty-search toast.
 */
package com.ralnevel.jianzhubaba.activity;

import static com.ralnevel.jianzhubaba.TestBackend.click;
import static com.ralnevel.jianzhubaba.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Searching equipment from the list's search button: hot words, history tags and the matching posts. */
@RunWith(RobolectricTestRunner.class)
public class SearchSbZlActivityTest {

    private static SearchSbZlActivity open() {
        SbZlActivity list = Screens.equipment();
        list.findViewById(R.id.ivRight).performClick();
        return TestBackend.opened(SearchSbZlActivity.class);
    }

    private static void search(SearchSbZlActivity activity, String words) {
        EditText field = activity.findViewById(R.id.etSearch);
        field.setText(words);
        // Fires the editor action directly because Robolectric has no keyboard on which to press
        // search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsTheMatchesOfEitherKindAndKeepsTheWordsAsHistory() {
        TestBackend.start();
        SearchSbZlActivity activity = open();
        View results = activity.findViewById(R.id.rcyList);
        // Hot words come from the server, so the page must finish loading them before the test
        // searches.
        TestBackend.idleUntil(() -> texts(activity.findViewById(R.id.rcyHot)).contains("汽车起重机"));

        search(activity, "起重机");
        TestBackend.idleUntil(() -> texts(results).contains("汽车起重机"));
        assertFalse(texts(results).contains("小型挖掘机"));
        // The type popup switches the results to 求租 posts for the same words.
        activity.findViewById(R.id.llType).performClick();
        TestBackend.idleUntil(() -> texts(Screens.popupContent()).contains("求租"));
        click(Screens.popupContent(), "求租");
        TestBackend.idleUntil(() -> texts(results).contains("塔式起重机"));
        assertFalse(texts(results).contains("汽车起重机"));
        click(results, "塔式起重机");
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SbZlDelActivity.class.getName(), details.getComponent().getClassName());
        // A 求租 result opens the details with flag 1.
        assertEquals(1, details.getIntExtra("flag", -1));

        // the next search page offers the words as a tag; a hot word searches too
        SearchSbZlActivity again = open();
        // Idles 300 ms so the new page's history tags are in place before one is tapped.
        TestBackend.idleFor(300);
        click(again.findViewById(R.id.tagFlowLayout), "起重机");
        TestBackend.idleUntil(() -> texts(again.findViewById(R.id.rcyList)).contains("汽车起重机"));
        click(again.findViewById(R.id.rcyHot), "挖掘机");
        TestBackend.idleUntil(() -> texts(again.findViewById(R.id.rcyList)).contains("小型挖掘机"));
        // Most recent first and without duplicates: 起重机 was searched twice but is stored once,
        // after 挖掘机.
        assertEquals(List.of("挖掘机", "起重机"), SearchSbZlActivity.getSearchHistory());

        search(again, "");
        // An empty search is refused with a toast instead of being sent.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }
}
