/*
 * Runs the app end to end under Robolectric against a local backend loaded from a seed file. It
 * launches StartActivity with a launcher intent, accepts the privacy dialog, builds MainActivity
 * from the intent that the tap queues and then selects each bottom tab. After every screen, show
 * prints the visible texts as an indented tree and writes a PNG of the window. MyRetrofit's base
 * URL is pointed at the backend before anything launches, so requests made through it go there.
 */
package com.ralnevel.jianzhubaba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevel.jianzhubaba.http.MyRetrofit;
import com.ralnevel.jianzhubaba.main.MainActivity;
import com.ralnevel.jianzhubaba.main.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;

import backend.Backend;

/**
 * The start command (README): the backend stand-in with stubs/backend/seed.json, then the app launched
 * under Robolectric as Android launches it. It prints what each screen shows and saves a PNG of it
 * under target/screens/. Run by the Maven profile "start", not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Depth-first walk over visible views: an invisible or gone group hides its whole subtree, and
     * each level adds two spaces of indent. Newlines inside a text become spaces so each view
     * stays on one output line.
     */
    private static void texts(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static void show(String title, View root) {
        StringBuilder out = new StringBuilder();
        texts(root, "", out);
        System.out.println("\n===== " + title + " =====\n" + out);
        try {
            // A view that was never laid out has size 0, which createBitmap rejects, so both sides
            // are floored at 1.
            int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Each run of non-alphanumeric characters in the title becomes one underscore, e.g.
            // "MainActivity tab Home" becomes MainActivity_tab_Home.png.
            File png = new File(dir, title.replaceAll("[^A-Za-z0-9]+", "_") + ".png");
            try (FileOutputStream os = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("(screen saved to " + png + ")");
        } catch (IOException | RuntimeException e) {
            System.out.println("(no screenshot: " + e + ")");
        }
    }

    @Test
    public void start() {
        Backend backend = Backend.start(Paths.get("stubs/backend/seed.json"));
        // Set before the first activity is built so its requests go to the local backend.
        MyRetrofit.getInstance().setMyBaseURL(backend.baseUrl());
        System.out.println("backend stand-in on " + backend.baseUrl());

        // Built like the launcher's intent so StartActivity receives the same action and category
        // as a real launch.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName());
        Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        show("StartActivity", start.getWindow().getDecorView());
        // The privacy dialog is taken as the latest dialog shown while StartActivity was set up.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("StartActivity privacy dialog", consent.getWindow().getDecorView());

        System.out.println("-> tapping 同意");
        consent.findViewById(R.id.tvQueDing).performClick();
        // Tapping agree queues the next activity asynchronously, so the loop idles until an intent
        // is waiting; getNextStartedActivity then takes it.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records started activities, so the captured intent is used to build
        // MainActivity by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        String[] names = {"Home", "Service", "Circle", "Mine"};
        // names and tabs are parallel arrays: names[i] titles the screen for tabs[i].
        int[] tabs = {R.id.tab_main_home, R.id.tab_main_service, R.id.tab_main_news, R.id.tab_main_mine};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            // A fixed idle lets each tab's loading settle before the capture.
            TestBackend.idleFor(1500);
            show("MainActivity tab " + names[i], main.getWindow().getDecorView());
        }
        backend.stop();
    }
}
