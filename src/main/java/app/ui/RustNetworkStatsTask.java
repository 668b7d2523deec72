/*
 * Deferred task that, when invoked, passes its two captured long values to onNetworkStats on the
 * callback's LinkMicRtcEventListener, but only for event code 36.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RustNetworkStatsTask extends LambdaBase implements Function0 {
    public final RustClientCallback callback;
    public final int code;
    public final long fromValue;
    public final long toValue;

    public RustNetworkStatsTask(int code, RustClientCallback rustClientCallback, long fromValue, long toValue) {
        this.code = code;
        this.callback = rustClientCallback;
        this.fromValue = fromValue;
        this.toValue = toValue;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Any other code is ignored and the task just returns Unit.
        if (this.code == 36) {
            // The listener is read at invoke time, not at construction; when it is null the stats
            // are dropped.
            LinkMicRtcEventListener linkMicRtcEventListener = this.callback.listener;
            if (linkMicRtcEventListener != null) {
                linkMicRtcEventListener.onNetworkStats(this.fromValue, this.toValue);
            }
        }
        return Unit.INSTANCE;
    }
}
