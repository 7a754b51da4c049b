/*
 * Binds the store's billing service and calls it for the app. startSetup binds with an explicit
 * intent. When the connection arrives it asks whether billing is supported, and only response 0
 * sets setupDone, which queryInventory and launchPurchaseFlow check first. queryInventoryAsync
 * hands the query to an InventoryQueryRunnable on a worker thread, while launchPurchaseFlow calls
 * the store on the caller's thread. flagStartAsync keeps two such operations from overlapping, and
 * dispose unbinds and clears the state.
 */
package com.jalvino.downup.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.List;

/**
 * Talks to the store's in-app billing service: setup, the query of owned items and the purchase
 * flow. Results carry the store's response codes: 0 is success.
 */
public class BillingHelper {
    static final int BILLING_UNAVAILABLE = 3;
    static final int ERROR = 6;
    /**
     * Indexed by response code: 3 is Billing unavailable and 6 is Error, matching the two
     * constants above.
     */
    private static final String[] RESPONSE_DESCRIPTIONS = {"OK", "User canceled", "Service unavailable",
            "Billing unavailable", "Item unavailable", "Developer error", "Error", "Item already owned",
            "Item not owned"};

    public boolean disposed;
    private final Context context;
    /**
     * True only after the connection reported response 0; dispose sets it back to false.
     */
    private boolean setupDone;
    private boolean asyncInProgress;
    private String asyncOperation;
    private IInAppBillingService service;
    /**
     * Kept so dispose can unbind; it is null when binding failed, so dispose then skips the
     * unbind.
     */
    private ServiceConnection connection;

    /** The app's public key is taken as the app gives it; this helper checks no signatures with it. */
    public BillingHelper(Context context, String base64PublicKey) {
        this.context = context;
    }

    /** "code:description" for a store response code. */
    public static String getResponseDesc(int code) {
        // Codes outside the table, such as 9 or -1, give "9:Unknown" and "-1:Unknown".
        if (code < 0 || code >= RESPONSE_DESCRIPTIONS.length) {
            return code + ":Unknown";
        }
        return code + ":" + RESPONSE_DESCRIPTIONS[code];
    }

    /** Binds to the store and reports whether it supports in-app billing. */
    public void startSetup(final SetupFinishedListener listener) {
        // These callbacks arrive after bindService has returned, so on a successful bind the
        // listener hears the result later, not inside startSetup.
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                int response = BILLING_UNAVAILABLE;
                try {
                    if (service != null) {
                        response = service.isBillingSupported(context.getPackageName());
                    }
                } catch (RemoteException e) {
                    response = ERROR;
                }
                // Any code but 0 leaves setupDone false, so later queries and purchases refuse to
                // run.
                setupDone = response == 0;
                listener.onSetupFinished(new BillingResult(response, setupDone ? "Setup successful." : "Billing setup failed."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        // setPackage makes the intent explicit, which bindService requires on newer Android
        // versions; AppStart registers a service for this same action and package.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // A false return means nothing was bound. The connection is dropped so dispose will not
        // unbind it, and the listener hears 3 at once, inside startSetup.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onSetupFinished(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    /** Queries the owned items on a worker thread; the listener hears the result on this thread. */
    public void queryInventoryAsync(QueryInventoryListener listener) throws BillingException {
        flagStartAsync("refresh inventory");
        // new Handler() ties to the calling thread's Looper, so this must be called on a thread
        // that has one; AppHarness.awaitStore finds the worker by this thread name.
        new Thread(new InventoryQueryRunnable(this, false, null, null, listener, new Handler()), "queryInventory").start();
    }

    /** The owned in-app purchases. Item details are not queried: the app asks for none. */
    public Inventory queryInventory(boolean querySkuDetails, List moreItemSkus, List moreSubsSkus) throws IabException {
        if (!setupDone) {
            throw new IllegalStateException("Billing helper is not set up.");
        }
        try {
            Bundle owned = service.getPurchases(context.getPackageName());
            int response = owned.getInt("RESPONSE_CODE");
            if (response != 0) {
                throw new IabException(response, "Error refreshing inventory (querying owned items).");
            }
            Inventory inventory = new Inventory();
            // Each entry is one purchase's JSON. Inventory keys by sku, so a repeated sku keeps
            // the last entry, and one malformed entry fails the whole query with 6.
            for (String purchaseData : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                inventory.addPurchase(new Purchase(purchaseData));
            }
            return inventory;
        } catch (RemoteException | JSONException e) {
            // Remote failures and unreadable JSON both become code 6, with the cause attached.
            throw new IabException(ERROR, "Error refreshing inventory.", e);
        }
    }

    /** Asks the store to buy sku and reports its answer, with the purchase once it is paid. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener,
                                   String payload) throws BillingException {
        if (!setupDone) {
            throw new BillingException("Billing is not set up, can't buy " + sku + ".");
        }
        // Placed after the setup check, so an unset helper throws without taking the flag.
        flagStartAsync("launchPurchaseFlow");
        BillingResult result;
        Purchase purchase = null;
        try {
            Bundle answer = service.buy(activity.getPackageName(), sku, payload);
            int response = answer.getInt("RESPONSE_CODE");
            if (response == 0) {
                purchase = new Purchase(answer.getString("INAPP_PURCHASE_DATA"));
            }
            result = new BillingResult(response, response == 0 ? "Purchase successful." : "Unable to buy item.");
        } catch (RemoteException | JSONException e) {
            result = new BillingResult(ERROR, "Failed to buy item.");
        }
        // Cleared before the listener runs, so the listener may start another operation.
        flagEndAsync();
        listener.onPurchaseFinished(result, purchase);
    }

    synchronized void flagStartAsync(String operation) throws BillingException {
        if (asyncInProgress) {
            throw new BillingException("Can't start " + operation + " while " + asyncOperation + " is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    public synchronized void flagEndAsync() {
        asyncInProgress = false;
    }

    /** Unbinds from the store. */
    public void dispose() throws BillingException {
        // Cleared first so any query or purchase after dispose is refused.
        setupDone = false;
        if (connection != null) {
            context.unbindService(connection);
        }
        connection = null;
        service = null;
        disposed = true;
    }
}
