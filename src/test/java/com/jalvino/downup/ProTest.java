/*
 * Checks the PRO features through AppHarness. These are the stats screen's formatting, the saving
 * and reloading of reps and the PRO flag in the myData preferences, and PRO reported by the
 * store's inventory. It also follows the purchase dialog's path through the fragment's purchase
 * listener. Where a test needs an owned item, it sets up the bound StoreStandIn with own.
 */
package com.jalvino.downup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.jalvino.downup.billing.BillingHelper;
import com.jalvino.downup.billing.BillingResult;
import com.jalvino.downup.billing.Purchase;
import com.jalvino.downup.billing.PurchaseFinishedListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProTest extends AppHarness {

    /**
     * The same preferences file, mode 0, that AppHarness.savedPro writes.
     */
    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myData", 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void statsShowRepsAndTimesAsMinutesAndSeconds() throws Exception {
        savedPro();
        start();
        AppState state = AppState.getInstance();
        // 3723000 ms is 3723 s, or 62 min 3 s; minutes are not wrapped at 60, so the screen shows
        // 62:03.
        state.setTotalTime(3723000);
        state.setPushUpTime(125000);
        // 754000 ms is 754 s, shown as 12:34 in the field named crunchesTime.
        state.setLegRaiseTime(754000);
        state.setPushUpCount(7);
        state.setLegRaiseCount(3);
        // The session squat count shows as squat reps; squat time is never set and shows 00:00.
        state.setSessionSquatCount(2);
        select(4);
        assertEquals("62:03", text(R.id.totalTime));
        assertEquals("02:05", text(R.id.pushupsTime));
        assertEquals("12:34", text(R.id.crunchesTime));
        assertEquals("00:00", text(R.id.squatsTime));
        assertEquals("7", text(R.id.pushupReps));
        assertEquals("3", text(R.id.crunchesReps));
        assertEquals("2", text(R.id.squatSReps));
        assertEquals("Stats", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void repsAndProAreSavedAndComeBackOnResume() throws Exception {
        saved().edit().putBoolean("isPro", true).putInt("pushupReps", 7).putInt("squatReps", 5).commit();
        // Leg raises have no saved key, and the count of 4 set before start is still there after
        // loading.
        AppState.getInstance().setLegRaiseCount(4);
        AppState.getInstance().setSeconds(30);
        start();
        assertTrue(AppState.getInstance().isPro());
        assertEquals(7, AppState.getInstance().getPushUpCount());
        assertEquals(4, AppState.getInstance().getLegRaiseCount());
        assertEquals(5, AppState.getInstance().getSquatCount());
        assertEquals(View.INVISIBLE, exercise().proBadge.getVisibility());
        exercise().playButton.performClick();
        // By 7.5 s the first rep is done and saved, so the saved 7 becomes 8.
        idle(7500);
        assertEquals(8, saved().getInt("pushupReps", 0));
    }

    @Test
    public void ownedProFromTheStoreMakesTheAppPro() throws Exception {
        // The inventory query at start finds proversion owned, so the app turns PRO and saves it.
        store.own("proversion");
        start();
        ExerciseFragment pushUps = exercise();
        assertEquals(View.INVISIBLE, pushUps.proBadge.getVisibility());
        assertTrue(AppState.getInstance().isPro());
        assertTrue(saved().getBoolean("isPro", false));
        BillingHelper helper = pushUps.billingHelper;
        controller.pause().stop().destroy();
        assertTrue(helper.disposed);
    }

    @Test
    public void buyingProAsksTheStoreAndAFinishedPurchaseMakesItPro() throws Exception {
        start();
        ExerciseFragment pushUps = exercise();
        PurchaseFinishedListener app = pushUps.purchaseListener;
        BillingResult[] answer = new BillingResult[1];
        // Records the store's answer and still passes it on to the app's own listener.
        pushUps.purchaseListener = (result, purchase) -> {
            answer[0] = result;
            app.onPurchaseFinished(result, purchase);
        };
        pushUps.proBadge.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // The store answers 1 for this purchase, so the app stays non-PRO and keeps its badge.
        assertEquals("Unable to buy item. (response: 1:User canceled)", answer[0].getMessage());
        assertFalse(AppState.getInstance().isPro());
        assertEquals(View.VISIBLE, pushUps.proBadge.getVisibility());

        // Calls the app's listener directly with code 0 and a proversion purchase, as a finished
        // payment would arrive.
        app.onPurchaseFinished(new BillingResult(0, null), new Purchase("{\"productId\":\"proversion\"}"));
        assertEquals("Purchased PRO!", toast());
        assertTrue(AppState.getInstance().isPro());
        assertEquals(View.INVISIBLE, pushUps.proBadge.getVisibility());
    }
}
