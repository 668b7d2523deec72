/*
 * Callback binder passed to getSkuDetailsAsync. It keeps the client and a weak reference, and
 * builds its ResultReceiver from the client's mainHandler and the given listener.
 */
package app.ui;

import android.os.ResultReceiver;

import com.android.billingclient.api.zzbw;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.ref.WeakReference;

public final class ServiceCallbackHolder extends ServiceCallbackBase {
    public final BillingClientCore billingClient;
    public final WeakReference callbackRef;
    public final ResultReceiver receiver;

    public ServiceCallbackHolder(BillingClientCore billingClient, WeakReference callbackRef, BillingResultListener listener) {
        BillingClientCore billingClientCore = billingClient;
        this.billingClient = billingClientCore;
        this.callbackRef = callbackRef;
        // billingClient is dereferenced here, so a null client throws NullPointerException during
        // construction.
        BPEAHandler handler = billingClient.mainHandler;
        this.receiver = new zzbw(billingClient, handler, listener);
    }
}
