/*
 * Checked exception with only a text reason, caught around billing helper calls.
 */
package com.jalvino.downup.billing;

public class BillingException extends Exception {

    public BillingException(String reason) {
        super(reason);

    }
}
