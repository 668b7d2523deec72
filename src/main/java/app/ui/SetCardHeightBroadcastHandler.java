/*
 * Bridge handler for pipo.setStellarCardHeight that passes each call to every registered
 * CardHeightListener along with the calling container's ID. It replies with result 1 only after
 * all listeners return. Any Throwable, including one thrown by a listener, becomes a failure
 * callback with code -1 and is also sent to the error reporter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SetCardHeightBroadcastHandler extends SetStellarCardHeightLegacyBase {
    // Bridge method: broadcasts the card height params to registered listeners.
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 context) {
        CardHeightParams2 bridgeParams = (CardHeightParams2)xBaseParamModel;
        CardHeightResult2 iResult = (CardHeightResult2)ModelFactory.create(CardHeightResult2.class, null);
        try {
            // If reading the required height throws, the call goes to the failure path before any
            // listener runs.
            bridgeParams.getCardHeight();
            String id = "";
            // With no SDK context or a null container ID, listeners receive an empty string as the
            // ID.
            BridgeSdkContext container = IBridgeSdkContext;
            if (container != null) {
                id = container.getContainerID();
                if (id == null) id = "";
            }
            CardHeightListeners event = CardHeightListeners.INSTANCE;
            // The loop holds the INSTANCE lock, so code that also locks INSTANCE cannot change the
            // list mid-loop; listeners run on this thread while the lock is held.
            synchronized (event) {
                for (CardHeightListener listener : CardHeightListeners.listeners) {
                    listener.onCardHeightChanged(id, bridgeParams);
                }
            }
            // Success is reported only after every listener returns without throwing.
            iResult.setResult(Integer.valueOf(1));
            completionBlock.onSuccess(iResult, "");
        } catch (Throwable ex) {
            String msg = ex.getMessage();
            if (msg == null) msg = "";
            // The failure carries code -1 and the exception message, or an empty string when the
            // message is null.
            BridgeCallbacks.fail(completionBlock, -1, msg, null, 4);
            ErrorReporter22.report(ex);
        }
    }
}
