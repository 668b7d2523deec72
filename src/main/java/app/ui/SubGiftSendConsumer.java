/*
 * Runs a stored gift-send action for each value received, ignoring the value and wrapping the call
 * in TraceLogger begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubGiftSendConsumer<T> implements Consumer2 {
    public final Function0<Unit> action;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubGiftSendVM@f03.sendSubGiftByQuota$3");
        this.action.invoke();
        TraceLogger.end("SubGiftSendVM@f03.sendSubGiftByQuota$3");
    }

    public SubGiftSendConsumer(SubGiftQuotaSendAction sendAction) {
        this.action = sendAction;
    }
}
