/*
 * Decides whether the user owns the "proversion" item once an inventory query finishes, then
 * updates the fragment's isPro flag, its pro badge visibility and the stored workout data.
 * PurchaseSetupListener requests the query that leads here. Nothing is done when workoutData
 * already reports pro status.
 */
package com.jalvino.downup;

import android.util.Log;
import android.view.View;

import com.jalvino.downup.billing.BillingResult;
import com.jalvino.downup.billing.Inventory;
import com.jalvino.downup.billing.Purchase;
import com.jalvino.downup.billing.QueryInventoryListener;

class InventoryQueryListener implements QueryInventoryListener {
    final ExerciseFragment mainActivity;

    InventoryQueryListener(ExerciseFragment activity) {
        mainActivity = activity;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {

        Log.d("jalvino", "Query inventory finished.");
        // When AppState already says pro, this returns before result and inventory are ever read.
        if (mainActivity.workoutData.isPro())
            return;
        Log.d("jalvino", "Query inventory was successful.");

        Purchase premiumPurchase = inventory.getPurchase("proversion");
        // Pro only when a purchase exists and acknowledgePurchase returns true; a null purchase
        // skips the acknowledgement call entirely.
        mainActivity.isPro = (premiumPurchase != null &&
                mainActivity.acknowledgePurchase(premiumPurchase));
        Log.d("jalvino", "User is " + (mainActivity.isPro ? "PREMIUM" : "NOT PREMIUM"));
        Log.d("jalvino", "Initial inventory query finished; enabling main UI.");
        if (mainActivity.isPro) {
            mainActivity.proBadge.setVisibility(View.INVISIBLE);
            // Only a positive result is written to AppState and saved; a negative one leaves the
            // stored flag untouched.
            mainActivity.workoutData.setPro(mainActivity.isPro);
            System.out.println("Pro");
            mainActivity.saveReps();

        } else {
            mainActivity.proBadge.setVisibility(View.VISIBLE);
            System.out.println("Not Pro");
        }
    }
}
