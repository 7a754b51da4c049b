/*
 * Callback interface for a finished purchase flow, given its BillingResult and Purchase.
 */
package com.jalvino.downup.billing;

public interface PurchaseFinishedListener {
    public void onPurchaseFinished(BillingResult result, Purchase info);
}
