/*
 * A Boolean flow that, on each collect, routes upstream values through a new
 * ConversationAlertEmitter holding the sink, key and value.
 */
package app.ui;

import kotlin.Unit;

public final class StringFilteredFlow implements FlowSource3<Boolean> {
    public final String key;
    public final boolean value;
    public final FlowSource3 upstream;

    public StringFilteredFlow(FlowSource3 source, String str, boolean z) {
        this.upstream = source;
        this.key = str;
        this.value = z;
    }

    @Override
    public final Object collect(FlowSink<? super Boolean> sink, ContinuationHandle continuation) {
        Object collect = this.upstream.collect(new ConversationAlertEmitter(sink, this.key, this.value), continuation);
        // A suspended upstream returns the suspend marker; otherwise collection has finished and
        // Unit is returned.
        return collect == SuspendMarkers.getCoroutineSuspended() ? collect : Unit.INSTANCE;
    }
}
