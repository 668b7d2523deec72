/*
 * Runs a strategy without local rule evaluation: each event passed to emitEvent or execute goes
 * straight to executeActions as a successful SubscribeResult that carries no engine result.
 * onStart reports start to the strategy's ResultReporter, schedules the strategy's action and
 * submits a StreamEventsBuildTask on the background executor with this engine and the trigger and
 * ticker settings. onStop only logs.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import webcast.api.room.BizStrategy;
import webcast.api.room.StrategyTriggerEvent;

public final class ServerStrategyEngine extends StrategyBase {
    public final StrategyRepository listeners;

    public ServerStrategyEngine(StrategyRunTaskInfo params, StrategyRepository listeners) {
        super(params);
        this.listeners = listeners;
    }

    @Override
    public void emitEvent(StrategyEvent event) {
        LiveTtmLogger.log("ServerStrategyEngine",
                "emitEvent strategyId=" + strategyId + ", event=" + event.eventKey);
        // The base implementation runs first, and then the event is executed against the
        // strategy's own context from params.
        super.emitEvent(event);
        LiveTTMStrategyContext context = params.context;
        execute(context, event);
    }

    @Override
    public void execute(LiveTTMStrategyContext context, StrategyEvent event) {
        LiveTtmLogger.log("ServerStrategyEngine",
                "execute strategyId=" + strategyId
                        + ", scene=" + context.scene
                        + ", event=" + (event != null ? event.eventKey : null));
        // A null event still triggers the actions, with an empty payload map.
        Map<String, Object> eventPayload = event != null ? event.toMap() : new LinkedHashMap<>();
        LiveTTMResultData dataResult = new LiveTTMResultData(
                params != null && params.context != null && params.context.scene != null ? params.context.scene : "",
                params != null && params.context != null && params.context.strategyKey != null ? params.context.strategyKey : "",
                null
        );
        // Success is fixed to true with no error message, so actions run for every event.
        SubscribeResult last = new SubscribeResult(true, dataResult, null, eventPayload);

        executeActions(last, listeners);
    }

    @Override
    public void onStart() {
        LiveTtmLogger.log("ServerStrategyEngine",
                "start strategyId=" + strategyId
                        + ", scene=" + (params != null && params.context != null ? params.context.scene : null)
                        + ", strategyKey=" + (params != null && params.context != null ? params.context.strategyKey : null));

        // Unlike the CEP engine, this engine reports start unconditionally, since it has no rule
        // registration to wait for.
        ResultReporter producer = listeners.getProducer(strategyId);
        if (producer != null) {
            producer.reportStart();
        }
        BizStrategy bizStrategyInfo = params.bizStrategy;
        if (bizStrategyInfo != null){
            scheduleAction(bizStrategyInfo.action);
            List<StrategyTriggerEvent> triggerEvent = bizStrategyInfo.triggerEvent;
            String tickerEventName = bizStrategyInfo.tickerEventName;
            Long tickerInterval = (long) bizStrategyInfo.tickerInterval;
            ((ExecutorService) BackgroundExecutor.executor.getValue()).submit(
                    new StreamEventsBuildTask(this, triggerEvent, tickerEventName, tickerInterval)
            );
        }

    }

    @Override
    public void onStop() {
        LiveTtmLogger.log("ServerStrategyEngine",
                "stop strategyId=" + strategyId
                        + ", scene=" + (params != null && params.context != null ? params.context.scene : null));
    }
}
