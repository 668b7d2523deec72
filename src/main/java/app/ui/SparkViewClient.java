/*
 * Receives Lynx view callbacks for one popup holder and its listener. A receive error is logged
 * and reported as "spark_receive_error". When the first screen renders, a runnable carrying the
 * listener and holder is posted unless the holder's load state is already LOAD_FAIL, in which case
 * the event is only logged.
 */
package app.ui;

import Y.ARunnableS96S0200000_30;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;

public final class SparkViewClient extends LynxViewClient {
    public final PopupLoadListener listener;
    public final DynamicPopupHolder manager;

    public SparkViewClient(DynamicPopupHolder dynamicPopupHolder, PopupLoadListener popupLoadListener) {
        this.manager = dynamicPopupHolder;
        this.listener = popupLoadListener;
    }

    @Override
    public final void onReceivedError(LynxError lynxError) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onReceivedError: ");
        newBuilder.append(lynxError);
        PopupLog.logInfo(StringBuilderUtils.build(newBuilder));
        DynamicPopupHolder.postPopupEvent(this.manager, this.listener, "spark_receive_error", true, 24);
    }

    @Override
    public final void onFirstScreen() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onFirstScreen, info=");
        newBuilder.append(this.manager.popupInfo.toLogString());
        PopupLog.logInfo(StringBuilderUtils.build(newBuilder));
        // For example, if the holder was marked LOAD_FAIL earlier, a later first screen only logs
        // "onFirstScreen, load failed" and posts nothing.
        if (this.manager.loadState != PopupLoadState.LOAD_FAIL) {
            DynamicPopupHolder dynamicPopupHolder = this.manager;
            PopupLoadListener popupLoadListener = this.listener;
            // Dereferences the holder before posting, so a null holder fails here rather than
            // inside the runnable.
            dynamicPopupHolder.getClass();
            ErrorReporter.post(new ARunnableS96S0200000_30(popupLoadListener, dynamicPopupHolder, 45));
            return;
        }
        PopupLog.logInfo("onFirstScreen, load failed");
    }
}
