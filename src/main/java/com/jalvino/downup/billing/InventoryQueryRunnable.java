/*
 * Runs a blocking inventory query through BillingHelper and hands the outcome to a
 * QueryInventoryListener by posting an InventoryCallbackRunnable to the given Handler. The result
 * starts as success (code 0) and is replaced when the query throws.
 */
package com.jalvino.downup.billing;

import android.os.Handler;

import java.util.List;

class InventoryQueryRunnable implements Runnable {
    final BillingHelper helper;
    final boolean querySkuDetails;
    final QueryInventoryListener listener;
    final List moreSkus;
    final List moreItems;
    final Handler handler;

    InventoryQueryRunnable(BillingHelper helper, boolean querySkuDetails, List moreSkus, List moreItems, QueryInventoryListener listener, Handler handler) {
        this.helper = helper;
        this.querySkuDetails = querySkuDetails;
        this.moreSkus = moreSkus;
        this.moreItems = moreItems;
        this.listener = listener;
        this.handler = handler;
    }

    public void run() {
        BillingResult result = new BillingResult(0, "Inventory refresh successful.");
        Inventory inv = null;

        try {
            inv = helper.queryInventory(querySkuDetails, moreSkus, moreItems);
        } catch (IabException ex) {
            result = ex.getResult();
        } catch (IllegalStateException e) {
            // An IllegalStateException from the helper is reported as code 6 with a fixed message.
            result = new BillingResult(6, "Helper is not setup.");
        }


        // Runs on every path, success or failure. Nothing is posted afterwards once the helper is
        // disposed or when no listener was given.
        helper.flagEndAsync();
        if (!helper.disposed && listener != null)
            handler.post(new InventoryCallbackRunnable(this, result, inv));
    }
}
