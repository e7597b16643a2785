/*
 * Drives editing a post end to end. The details screen loads post 2 from the local backend, its
 * share dialog opens the edit form filled from those details, and price, count and payment kind
 * are changed before the submit is confirmed. Success is checked on the details page, which stays
 * open behind the form, and the form must have finished.
 */
package com.ralnevel.jianzhubaba.activity;

import static com.ralnevel.jianzhubaba.TestBackend.click;
import static com.ralnevel.jianzhubaba.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.fragment.servicework.Forms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Editing one's own post (求租) from its details; the details show the change the stand-in stored. */
@RunWith(RobolectricTestRunner.class)
public class EditSbzlActivityTest {

    @Test
    public void theEditedPostIsStoredAndShownInTheDetails() {
        TestBackend.start();
        Forms.login("13800000000");
        // id 2 is the seeded post whose texts are asserted below.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SbZlDelActivity.class).putExtra("id", "2").putExtra("flag", 1);
        SbZlDelActivity details = Robolectric.buildActivity(SbZlDelActivity.class, open).setup().get();
        // page is the details' content root; every later wait reads it again, so it reflects what
        // the details show after saving.
        View page = details.findViewById(android.R.id.content);
        // Loading is asynchronous, so the texts are polled until the title appears before the
        // other fields are checked.
        TestBackend.idleUntil(() -> texts(page).contains("求租 | 中型挖掘机"));
        assertTrue(texts(page).containsAll(List.of("900元/天", "日结", "15天")));

        // the details' share sheet: its 编辑 opens the form with the details it loaded
        details.findViewById(R.id.ivShare).performClick();
        // The share sheet is a dialog; waiting until it is showing avoids clicking before its
        // window exists.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑");
        EditSbzlActivity form = TestBackend.opened(EditSbzlActivity.class);
        assertEquals("编辑求租", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("中型挖掘机", ((TextView) form.findViewById(R.id.tvJxlx)).getText().toString());
        // The form starts with the same type and price that the details showed.
        assertEquals("900", ((EditText) form.findViewById(R.id.edPrice)).getText().toString());

        ((EditText) form.findViewById(R.id.edPrice)).setText("1000");
        ((EditText) form.findViewById(R.id.edPpxh)).setText("20");
        // Payment kind comes from a separate picker activity, which writes the choice back into
        // the form.
        form.findViewById(R.id.tvType).performClick();
        SelectSbzlPayTypeActivity pay = TestBackend.opened(SelectSbzlPayTypeActivity.class);
        TestBackend.idleUntil(() -> texts(pay.findViewById(R.id.rcyList)).contains("月结"));
        click(pay.findViewById(R.id.rcyList), "月结");
        form.findViewById(R.id.tvRight).performClick();
        // Screens.confirm answers the confirmation step that follows submit.
        Screens.confirm(form);
        // The new values appear in the details: price 1000 as 1000元/天 and count 20 as 20天.
        TestBackend.idleUntil(() -> texts(page).contains("1000元/天"));
        assertTrue(texts(page).containsAll(List.of("月结", "20天", "求租 | 中型挖掘机")));
        assertTrue(form.isFinishing());
    }
}
