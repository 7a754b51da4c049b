/*
 * Registers a StoreStandIn as the service behind the billing bind intent, so the app's setup
 * reaches it as it would a store on a device, and gives every media source a fixed length. start
 * then builds MainActivity, runs three seconds of main-looper time and prints the title, the
 * drawer state and each visible text or image, with depth shown by indent. AppHarness calls
 * bindStore before each test, and the tests use drawerOpen.
 */
package com.jalvino.downup;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.StoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The start: does a device's part to run the app under Robolectric, the Android host here, and
 * prints what the screen shows. It is no test (surefire's default includes skip it); run it with
 * mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Binds the store stand-in as a device's store is bound, and lets the sounds play. */
    public static StoreStandIn bindStore(StoreStandIn store) {
        // Must match BillingHelper's action and package, or the app's bindService finds nothing.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", "StoreStandIn"), store);
        // Each source reads as 200 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        return store;
    }

    @Test
    public void start() {
        bindStore(new StoreStandIn());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
        System.out.println("drawer open: " + drawerOpen(activity));
        print(activity.getWindow().getDecorView(), "");
    }

    static boolean drawerOpen(MainActivity activity) {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(activity.findViewById(R.id.navigation_drawer));
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty text view prints nothing and, not being a group, has no children to visit.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // A non-positive id means the drawable was not loaded from a resource, so it prints as
            // [image].
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println(indent + "[" + (image > 0 ? view.getResources().getResourceEntryName(image) : "image") + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
