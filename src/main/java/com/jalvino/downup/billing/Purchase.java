package com.jalvino.downup.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase, read from the purchase data (JSON) that the store returns.
 */
public class Purchase {
    private final String sku;
    private final String developerPayload;

    public Purchase(String purchaseData) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        sku = json.getString("productId");
        developerPayload = json.optString("developerPayload");
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
