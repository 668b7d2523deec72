/*
 * Holds an aux stream subscription until the ON_START_SUCCESS timing and then replays it by
 * passing the stored stream id and type to the retry action. Any Exception thrown there is logged
 * with the stream id and not rethrown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscribeAuxStreamPendingTask implements AuxSubscription {

    public final String streamId;

    public final AuxStreamSubscribeType subscribeType;

    /**
     * Typed as a Function2, but the constructor accepts only a SubscribeAuxStreamRetryAction.
     */
    public final Function2<String, AuxStreamSubscribeType, Unit> action;

    public SubscribeAuxStreamPendingTask(String streamId, AuxStreamSubscribeType auxStreamSubscribeType, SubscribeAuxStreamRetryAction subscribeAuxStreamRetryAction) {
        this.streamId = streamId;
        this.subscribeType = auxStreamSubscribeType;
        this.action = subscribeAuxStreamRetryAction;
    }

    @Override
    public final TaskTiming triggerTiming() {
        return TaskTiming.ON_START_SUCCESS;
    }

    @Override
    public final void execute() {
        try {
            this.action.invoke(this.streamId, this.subscribeType);
        } catch (Exception e) {
            Logger26.error("SubscribeAuxStreamPendingTask", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("subscribeAuxStream fail, streamId=").append(this.streamId)), e);
        }
    }
}
