/*
 * Pairs a numeric billing response code with a readable message; only code 0 counts as success.
 */
package com.jalvino.downup.billing;

public class BillingResult {
    int responseCode;
    String message;

    public BillingResult(int response, String message) {
        responseCode = response;
        // A null or blank message is replaced by the code's description; otherwise the description
        // is appended in the form "message (response: description)".
        if (message == null || message.trim().length() == 0)
            this.message = BillingHelper.getResponseDesc(response);
        else
            this.message = message + " (response: " + BillingHelper.getResponseDesc(response) + ")";
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
