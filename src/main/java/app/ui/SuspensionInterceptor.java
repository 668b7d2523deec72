/*
 * Stops the pre-transaction chain when GiftBanChecker reports the user as suspended for this
 * node's data channel. In that case it shows a suspension dialog and reports a business error;
 * otherwise it continues.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Interceptor that checks whether the user is suspended from sending gifts.
 */
public final class SuspensionInterceptor extends InterceptorBase {

    public SuspensionInterceptor(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 process(ChainContext3<PreTransactionChainData> chain) {
        GiftPanelState3 panelState = chain.data.panelState;
        Context context = env.giftQueueSender.getContext();
        DataChannel dc = this.dataChannel;

        if (!GiftBanChecker.isSuspended(dc)) {
            return ContinueResult2.INSTANCE;
        }

        // The dialog uses the sender's context. After it, the reason "suspension" and code "11"
        // are reported before the error is tracked.
        GiftBanChecker.showSuspensionDialog(context, dc);
        Analytics3.markReason(panelState, "suspension");
        Analytics3.report(
            panelState.getGiftId(),
            panelState.getGiftGroupTimestamp(),
            "11", "suspension",
            panelState.getSource(),
            panelState.getGiftGalleryTag()
        );
        EventDispatcher17.track(BizErrorType.PRE_REQ_BIZ_ERROR, panelState);
        return InterceptResult8.INSTANCE;
    }
}
