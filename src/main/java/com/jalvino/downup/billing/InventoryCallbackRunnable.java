/*
 * Delivers a finished inventory query to the listener of the originating InventoryQueryRunnable.
 * That runnable posts this object to its Handler, so the callback runs on the handler's thread,
 * not the thread that ran the query.
 */
package com.jalvino.downup.billing;

class InventoryCallbackRunnable implements Runnable {
    final BillingResult result;
    final Inventory inventory;
    final InventoryQueryRunnable queryTask;

    InventoryCallbackRunnable(InventoryQueryRunnable task, BillingResult result, Inventory inventory) {
        queryTask = task;
        this.result = result;
        this.inventory = inventory;
    }

    public void run() {
        queryTask.listener.onQueryInventoryFinished(result, inventory);
    }
}
