/*
 * Dialog button handler that starts the purchase flow for the "proversion" item through the
 * fragment's billing helper. The outcome of the launch is printed to standard output, and the
 * purchase result goes to the fragment's purchaseListener.
 */
package com.jalvino.downup;

import android.content.DialogInterface;

import com.jalvino.downup.billing.BillingException;

class DebugPurchaseClickListener implements DialogInterface.OnClickListener {
    final ExerciseFragment mainActivity;

    DebugPurchaseClickListener(ExerciseFragment activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.out.println("Debug purchase");
        // A BillingException is caught and printed here, so a failed launch ends the click without
        // further effect.
        try {
            mainActivity.billingHelper.launchPurchaseFlow(mainActivity.getActivity(),
                    "proversion", 10001, mainActivity.purchaseListener, "mypurchasetoken");
            System.out.println("Debug purchase yay");
        } catch (BillingException e) {
            e.printStackTrace();
            System.out.println("Debug purchase nooo");
        }
    }
}
