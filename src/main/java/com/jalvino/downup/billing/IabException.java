/*
 * Checked exception that carries a BillingResult, either built from a code and message or passed
 * in directly. Catchers such as InventoryQueryRunnable recover that result with getResult.
 */
package com.jalvino.downup.billing;

public class IabException extends Exception {
    BillingResult result;

    public IabException(int response, String message) {
        this(new BillingResult(response, message));
    }

    public IabException(int response, String message, Exception cause) {
        this(new BillingResult(response, message), cause);
    }

    public IabException(BillingResult r) {
        this(r, null);
    }

    public IabException(BillingResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }

    public BillingResult getResult() {
        return result;
    }
}
