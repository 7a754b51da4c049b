/*
 * Handles a finished pro purchase for ExerciseFragment: a successful purchase of the proversion
 * SKU shows a toast, marks the fragment and AppState as pro and hides the upgrade badge.
 */
package com.jalvino.downup;

import android.view.View;
import android.widget.Toast;

import com.jalvino.downup.billing.BillingResult;
import com.jalvino.downup.billing.Purchase;
import com.jalvino.downup.billing.PurchaseFinishedListener;

class PurchaseUpdateListener implements PurchaseFinishedListener {
    final ExerciseFragment fragment;

    PurchaseUpdateListener(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        System.out.println("Debug 4000");
        // Failed results and other SKUs are ignored; the pro flag reaches the preference file the
        // next time saveReps runs.
        if (!result.isFailure() && purchase.getSku().equals("proversion")) {
            System.out.println("Debug premium");
            this.fragment.cancelToast();
            this.fragment.toast = Toast.makeText(this.fragment.getActivity(), "Purchased PRO!", 0);
            this.fragment.toast.show();
            this.fragment.isPro = true;
            this.fragment.workoutData.setPro(this.fragment.isPro);
            this.fragment.proBadge.setVisibility(View.INVISIBLE);
        }

    }
}
