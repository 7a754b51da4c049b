package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the interface of the device store's in-app billing service, which BillingHelper
 * binds to. The store is not rebuilt: this holds just the calls that the helper makes, answered
 * in the same process (there is no proxy for a remote store). Answers are Bundles: RESPONSE_CODE
 * holds the store's response code, and purchases are JSON texts with productId and
 * developerPayload.
 */
public interface IInAppBillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** 0 when in-app billing is supported for the package, else a response code. */
    int isBillingSupported(String packageName) throws RemoteException;

    /** RESPONSE_CODE, and INAPP_PURCHASE_DATA_LIST with the owned in-app purchases. */
    Bundle getPurchases(String packageName) throws RemoteException;

    /** RESPONSE_CODE, and INAPP_PURCHASE_DATA with the purchase once it is paid. */
    Bundle buy(String packageName, String sku, String developerPayload) throws RemoteException;

    /** The binder a store hands out; asInterface gives the service behind a bound binder. */
    abstract class Stub extends Binder implements IInAppBillingService {

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            return binder == null ? null : (IInAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
