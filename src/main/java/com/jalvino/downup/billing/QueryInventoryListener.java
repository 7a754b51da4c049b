/*
 * Callback for a finished inventory query; InventoryQueryRunnable passes a null inventory when the
 * query fails.
 */
package com.jalvino.downup.billing;

public interface QueryInventoryListener {
    public void onQueryInventoryFinished(BillingResult result, Inventory inv);
}
