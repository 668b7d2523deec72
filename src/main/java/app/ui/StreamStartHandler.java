/*
 * A function reference bound to onEventStartStream. It stamps when the stream started and records
 * the client time spent before the request.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreamStartHandler extends FunctionReferenceBase implements Function0 {
    public Object invoke() {
        TakoE2ETracker takoE2ETracker = (TakoE2ETracker) this.receiver;
        takoE2ETracker.getClass();
        ChainProgressCost chainProgressCost = TakoE2ETracker.timingInfo;
        if (chainProgressCost.startTime != -1) {
            // Overwritten on every call once startTime is set, so the last stream start wins.
            // FirstAckHandler and the first-packet network split use this value.
            chainProgressCost.streamStartTime = System.currentTimeMillis();
            // Recorded as pre_request_client_cost. For example, start 1000 and stream start 1050
            // give 50.
            chainProgressCost.record(chainProgressCost.streamStartTime - chainProgressCost.startTime, "pre_request_client_cost");
        }
        return Unit.INSTANCE;
    }

    public StreamStartHandler(TakoE2ETracker takoE2ETracker) {
        super(0, takoE2ETracker, TakoE2ETracker.class, "onEventStartStream", "onEventStartStream()V", 0);
    }
}
