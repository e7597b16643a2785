/*
 * Finds the generated view-binding classes of three packages by listing their directories on the
 * test classpath, then calls each class's static inflate by reflection, falling back to the
 * two-argument form used by merge layouts. Each failure is recorded with its direct and root
 * cause, and all of them are reported together in one assertion message.
 */
package com.ralnevel.jianzhubaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every compiled binding class inflates its own layout: a layout that lacks a bound id, or gives it
 * another view class than the binding casts to, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * A package with no directory on the classpath is skipped, so this list may name packages that
     * yield no classes.
     */
    private static final String[] PACKAGES = {
            "com.ralnevel.jianzhubaba.databinding", "com.example.myjobs.databinding", "com.example.circle.databinding"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The app theme is set before inflating so layouts that use theme attributes can resolve
        // them.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : PACKAGES) {
            // The directory must be unpacked on disk: File(URI) needs a file: URL.
            URL dir = getClass().getClassLoader().getResource(pkg.replace('.', '/'));
            if (dir == null) {
                continue;
            }
            String[] names = new File(dir.toURI()).list();
            for (String file : names) {
                // The suffix filter keeps binding classes; the substring drops the six-character
                // ".class", e.g. ActivityUpgradeBinding.class becomes ActivityUpgradeBinding.
                if (!file.endsWith("Binding.class")) {
                    continue;
                }
                Class<?> cls = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
                count++;
                try {
                    try {
                        Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        inflate.invoke(null, inflater, new FrameLayout(activity), false);
                    } catch (NoSuchMethodException merge) { // <merge> layouts inflate into a parent
                        Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        inflate.invoke(null, inflater, new FrameLayout(activity));
                    }
                } catch (InvocationTargetException e) {
                    // Reflection wraps the real error; both the direct cause and the deepest cause
                    // go into the message, such as an inflate exception and the cast or null error
                    // beneath it.
                    Throwable cause = e.getCause();
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failures.add(cls.getSimpleName() + ": " + e.getCause() + " <- " + cause);
                }
            }
        }
        // The count floor catches a broken class scan, which would otherwise pass with zero
        // failures.
        assertTrue("no binding classes found", count > 200);
        // Joining the failures into the message lets one run list every broken layout.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
