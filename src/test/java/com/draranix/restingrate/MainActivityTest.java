/*
 * Drives MainActivity under Robolectric through the Cordova stub. JUnit builds a new instance per
 * test, so each test gets a freshly set-up activity, its WebView and the bridge object registered
 * on that view. Calls go through the same exec path the page would use.
 */
package com.draranix.restingrate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.apache.cordova.DroidGap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The stub's loadUrl puts the WebView in as the only child of the content frame.
     */
    private final WebView view = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    private final DroidGap cordova = (DroidGap) shadowOf(view).getJavascriptInterface("cordova");

    @Test
    public void startLoadsPageBehindSplash() throws Exception {
        assertEquals("file:///android_asset/www/index.html", shadowOf(view).getLastLoadedUrl());
        // open throws if the asset is absent, so this fails when index.html is not packaged.
        activity.getAssets().open("www/index.html").close();
        Dialog splash = ShadowDialog.getLatestDialog();
        // At 59 s the splash must still be up, and after one more second it must be gone, so the
        // delay is exactly 60000 ms.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(splash.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(splash.isShowing());
    }

    @Test
    public void reminderOpensCalendarEditor() throws Exception {
        long before = System.currentTimeMillis();
        assertEquals("OK", cordova.exec("RrrReminder", "add", "[{\"pet\":\"Rex\"}]"));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, editor.getAction());
        assertEquals("vnd.android.cursor.item/event", editor.getType());
        assertEquals("Check Respiratory Rate For Rex", editor.getStringExtra("title"));
        long begin = editor.getLongExtra("beginTime", 0);
        // beginTime must be one hour (3600000 ms) after the call, bounded by clock readings taken
        // before and after it.
        assertTrue(begin >= before + 3600000 && begin <= System.currentTimeMillis() + 3600000);
        // The event lasts 30 minutes (1800000 ms).
        assertEquals(begin + 1800000, editor.getLongExtra("endTime", 0));
    }

    @Test
    public void reminderWithoutPetStartsNothing() throws Exception {
        // An empty array has no first object to read the pet from, so the plugin reports
        // JSON_EXCEPTION and no editor opens.
        assertEquals("JSON_EXCEPTION", cordova.exec("RrrReminder", "add", "[]"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
