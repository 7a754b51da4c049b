package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Plain stand-in for the device store's in-app billing service; the store itself is not rebuilt.
 * It supports in-app billing, owns nothing, and answers every buy request with response code 1
 * (not paid). Only a test's own call to own() makes it report an owned purchase.
 */
public class StoreStandIn extends IInAppBillingService.Stub {
    private final ArrayList<String> owned = new ArrayList<>();

    /** For a test: reports sku as owned from now on. */
    public void own(String sku) {
        owned.add(sku);
    }

    @Override
    public int isBillingSupported(String packageName) {
        return 0;
    }

    @Override
    public Bundle getPurchases(String packageName) {
        ArrayList<String> purchases = new ArrayList<>();
        for (String sku : owned) {
            purchases.add(new JSONObject(Map.of("productId", sku, "packageName", packageName)).toString());
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        return answer;
    }

    @Override
    public Bundle buy(String packageName, String sku, String developerPayload) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 1);
        return answer;
    }
}
