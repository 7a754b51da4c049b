package com.jalvino.downup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ListView;

import com.android.vending.billing.StoreStandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as AppStart does, with a fresh AppState, and works its screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    StoreStandIn store;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void freshApp() throws Exception {
        Field instance = AppState.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        store = AppStart.bindStore(new StoreStandIn());
    }

    MainActivity start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        awaitStore();
        return activity;
    }

    /** Lets the inventory query's worker thread answer, then runs what it posted. */
    public static void awaitStore() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("queryInventory")) {
                thread.join();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the clock in small steps until the condition holds, within two minutes; gives the time taken. */
    static long idleUntil(BooleanSupplier condition) {
        long start = SystemClock.uptimeMillis();
        while (!condition.getAsBoolean()) {
            assertTrue(SystemClock.uptimeMillis() - start < 120000);
            idle(10);
        }
        return SystemClock.uptimeMillis() - start;
    }

    /** Makes the saved progress say PRO, as a PRO user's preferences do. */
    static void savedPro() {
        RuntimeEnvironment.getApplication().getSharedPreferences("myData", 0).edit().putBoolean("isPro", true).commit();
    }

    ExerciseFragment exercise() {
        return (ExerciseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    void select(int position) {
        ((ListView) activity.findViewById(R.id.navigation_drawer)).performItemClick(null, position, position);
        frames();
    }

    MenuItem menuItem(int id) {
        return shadowOf(activity).getOptionsMenu().findItem(id);
    }

    void tap(MenuItem item) {
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        shadowOf(getMainLooper()).idle();
    }

    void home() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        frames();
    }

    /** Robolectric draws nothing; draws the screen as a device would, so the drawer slides to its end. */
    void frames() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            idle(16);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
