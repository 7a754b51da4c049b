/*
 * Callback given the BillingResult once billing setup completes; PurchaseSetupListener implements
 * it.
 */
package com.jalvino.downup.billing;

public interface SetupFinishedListener {
    public void onSetupFinished(BillingResult result);
}
