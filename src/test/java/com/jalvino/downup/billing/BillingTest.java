package com.jalvino.downup.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.StoreStandIn;
import com.jalvino.downup.AppHarness;
import com.jalvino.downup.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * One-element arrays let the lambda listener write results that the test body reads back;
     * JUnit makes a fresh instance per test, so they start empty.
     */
    private final BillingResult[] heard = new BillingResult[1];
    private final Inventory[] inventory = new Inventory[1];
    private final QueryInventoryListener listener = (result, inv) -> {
        heard[0] = result;
        inventory[0] = inv;
    };

    /** A helper set up against the given store, bound as a device's store is. */
    private static BillingHelper setUp(StoreStandIn store) {
        AppStart.bindStore(store);
        BillingHelper helper = new BillingHelper(RuntimeEnvironment.getApplication(), "BASE64_PUBLIC_KEY_PLACEHOLDER");
        helper.startSetup(result -> assertTrue(result.isSuccess()));
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    private void query(BillingHelper helper) {
        // Runs the query synchronously on this thread; the following idle delivers whatever it
        // posted through the Handler.
        new InventoryQueryRunnable(helper, false, null, null, listener, new Handler()).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultMessagesCarryTheResponseDescription() {
        // Expected format is code:description, with a null or blank message giving only that, and
        // a non-blank message gaining a "(response: ...)" suffix.
        assertEquals("3:Billing unavailable", new BillingResult(3, null).getMessage());
        assertEquals("3:Billing unavailable", new BillingResult(3, " ").getMessage());
        assertEquals("Helper is not setup. (response: 6:Error)", new BillingResult(6, "Helper is not setup.").getMessage());
        assertEquals("IabResult: 12:Unknown", new BillingResult(12, "").toString());
        assertTrue(new BillingResult(0, null).isSuccess());
        assertTrue(new BillingResult(7, null).isFailure());
    }

    @Test
    public void setupWithoutAStoreFailsAndLeavesNothingToBuy() {
        BillingHelper helper = new BillingHelper(RuntimeEnvironment.getApplication(), "BASE64_PUBLIC_KEY_PLACEHOLDER");
        helper.startSetup(result -> heard[0] = result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Billing setup failed. (response: 3:Billing unavailable)", heard[0].getMessage());
        // With setup failed, launching a purchase throws rather than reaching the store.
        assertThrows(BillingException.class, () -> helper.launchPurchaseFlow(null, "proversion", 10001, null, ""));
    }

    @Test
    public void inventoryQueryReportsFailuresWithoutAnInventory() {
        query(new BillingHelper(RuntimeEnvironment.getApplication(), "BASE64_PUBLIC_KEY_PLACEHOLDER"));
        assertEquals("Helper is not setup. (response: 6:Error)", heard[0].getMessage());
        assertNull(inventory[0]);

        query(setUp(new StoreStandIn() {
            @Override
            public Bundle getPurchases(String packageName) {
                Bundle answer = super.getPurchases(packageName);
                // Overriding RESPONSE_CODE to 2 makes the owned-items query fail while keeping the
                // rest of the answer.
                answer.putInt("RESPONSE_CODE", 2);
                return answer;
            }
        }));
        assertEquals("Error refreshing inventory (querying owned items). (response: 2:Service unavailable)", heard[0].getMessage());
        assertNull(inventory[0]);

        // Cleared so that the null check below shows that no callback came for the disposed
        // helper.
        heard[0] = null;
        BillingHelper disposed = setUp(new StoreStandIn());
        disposed.disposed = true;
        query(disposed);
        assertNull(heard[0]);
    }

    @Test
    public void busyHelperRefusesAnotherOperationUntilTheQueryEnds() throws Exception {
        // Holds the store's getPurchases call, keeping the first query in flight while the next
        // two operations are tried.
        CountDownLatch answer = new CountDownLatch(1);
        BillingHelper helper = setUp(new StoreStandIn() {
            @Override
            public Bundle getPurchases(String packageName) {
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return super.getPurchases(packageName);
            }
        });
        helper.queryInventoryAsync(listener);
        assertThrows(BillingException.class, () -> helper.queryInventoryAsync(listener));
        assertThrows(BillingException.class, () -> helper.launchPurchaseFlow(null, "proversion", 10001, null, ""));
        answer.countDown();
        AppHarness.awaitStore();
        assertTrue(heard[0].isSuccess());
        assertNull(inventory[0].getPurchase("proversion"));
        // Would throw if the helper were still busy, so this shows the busy state ended with the
        // query.
        helper.queryInventoryAsync(listener);
        AppHarness.awaitStore();
    }
}
