/*
 * State reducer for a scroll request. Given the current ScrollToVMState, it returns a new state
 * whose first slot is a fresh OneShot carrying the captured target id, index and source id.
 * msgIdEvent is carried over unchanged, so any pending message-id event survives the update.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ScrollToMessageStateUpdater extends LambdaBase implements Function1<ScrollToVMState, ScrollToVMState> {
    public final long $targetMsgId;
    public final long $targetMsgIdx;
    public final long $fromMsgId;

    public ScrollToMessageStateUpdater(long targetMsgId, long targetMsgIdx, long fromMsgId) {
        this.$targetMsgId = targetMsgId;
        this.$targetMsgIdx = targetMsgIdx;
        this.$fromMsgId = fromMsgId;
        super(1);
    }

    @Override
    public final ScrollToVMState invoke(ScrollToVMState it) {
        OneShot oneShot = new OneShot<>(new ScrollToMsgData(this.$targetMsgId, this.$targetMsgIdx, this.$fromMsgId));
        Pair<Long, OneShot<Boolean>> msgIdEvent = it.msgIdEvent;
        return new ScrollToVMState(oneShot, msgIdEvent);
    }
}
