/*
 * Starts an asynchronous inventory query once billing setup completes, handing its result to the
 * fragment's inventoryListener, which performs the pro check.
 */
package com.jalvino.downup;

import android.util.Log;

import com.jalvino.downup.billing.BillingException;
import com.jalvino.downup.billing.BillingResult;
import com.jalvino.downup.billing.SetupFinishedListener;

class PurchaseSetupListener implements SetupFinishedListener {
    final ExerciseFragment mainActivity;

    PurchaseSetupListener(ExerciseFragment activity) {
        mainActivity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        Log.d("jalvino", "Setup finished.");
        // Nothing is queried when setup failed or when the fragment's helper is null.
        if (!result.isSuccess() || mainActivity.billingHelper == null)

            return;
        System.out.println("Debug IAP 3" + mainActivity.billingHelper);
        try {
            mainActivity.billingHelper.queryInventoryAsync(mainActivity.inventoryListener);
        } catch (BillingException e) {
            e.printStackTrace();
        }
    }
}
