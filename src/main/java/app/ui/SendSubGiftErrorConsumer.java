/*
 * Delegates every received error to an ErrorCloseHandler stored once at construction, recording a
 * begin trace mark before and an end mark after the handler runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendSubGiftErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SendSubGiftErrorConsumer(ErrorCloseHandler errorCloseHandler) {
        this.onError = errorCloseHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubGiftSendVM@f03.sendSubGiftByQuota$4");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubGiftSendVM@f03.sendSubGiftByQuota$4");
    }
}
