/*
 * Builds the trigger list for one strategy engine and stores it in the shared repository. It logs
 * a summary and turns each trigger event into the trigger class for its event type. It adds ticker
 * triggers when a ticker name is given, then puts the list under the engine. run() wraps this in
 * trace markers and an exception filter.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webcast.api.room.StrategyTriggerEvent;

public final class StreamEventsBuildTask implements Runnable {
    public final StrategyBase engine;
    public final List<StrategyTriggerEvent> events;
    public final String tickerEventName;
    public final Long tickerInterval;

    public StreamEventsBuildTask(StrategyBase strategyBase, List<StrategyTriggerEvent> list, String str, Long l) {
        this.engine = strategyBase;
        this.events = list;
        this.tickerEventName = str;
        this.tickerInterval = l;
    }

    public final void buildEvents() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("buildStreamEvents engine=");
        builder.append(this.engine.getClass().getSimpleName());
        builder.append(", triggerCount=");
        List<StrategyTriggerEvent> events = this.events;
        // A null event list is logged as count 0.
        builder.append(events != null ? events.size() : 0);
        builder.append(", tickerEventName=");
        builder.append(this.tickerEventName);
        builder.append(", tickerInterval=");
        builder.append(this.tickerInterval);
        LiveTtmLogger.log("LiveTTMEventStreamManager", StringBuilderUtils.build(builder));
        List<StrategyTriggerEvent> eventList = events;
        // With a null list, the engine's existing trigger entry is left as it was.
        if (eventList != null) {
            StrategyBase engine = this.engine;
            String tickerEventName = this.tickerEventName;
            Long tickerInterval = this.tickerInterval;

            StrategyRepository2 repository = LiveTTMStrategyManager.repository;
            ArrayList<StrategyTrigger4> arrayList = new ArrayList<>();
            Iterator<StrategyTriggerEvent> iterator = eventList.iterator();
            StrategyTriggerEvent strategyTriggerEvent;
            while (iterator.hasNext()) {
                strategyTriggerEvent = iterator.next();
                // Event types other than custom, app log, feature and server produce no trigger
                // for that event.
                if (strategyTriggerEvent.eventType == EventSource6.CUSTOM.getType()) {
                    arrayList.add(new CustomEventTrigger(strategyTriggerEvent));
                } else if (strategyTriggerEvent.eventType == EventSource6.APPLOG.getType()) {
                    arrayList.add(new AppLogTrigger(strategyTriggerEvent));
                } else if (strategyTriggerEvent.eventType == EventSource6.FEATURE.getType()) {
                    arrayList.add(new FeatureTrigger(strategyTriggerEvent));
                } else if (strategyTriggerEvent.eventType == EventSource6.SERVER.getType()) {
                    arrayList.add(new ServerEventTrigger(strategyTriggerEvent));
                }
                // This check sits inside the loop, so whenever isNotEmpty accepts the ticker name
                // one TickerTrigger is added per event: three events give three ticker triggers,
                // and an empty event list gives none.
                if (StringParser.isNotEmpty(tickerEventName)) {
                    arrayList.add(new TickerTrigger(tickerEventName, tickerInterval));
                }
            }
            // put replaces any earlier list for this engine, and the old triggers are not stopped
            // here. An empty event list stores an empty list, and AsyncAppLogEmitTask reads
            // whatever list is stored.
            repository.engineTriggers.put(engine, arrayList);
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("LiveTTMEventStreamManager@ad4d.buildStreamEvents$1");
        try {
            this.buildEvents();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                // Ignored throwables are dropped. Others are rethrown, and in that case the end
                // marker below is skipped.
                throw th;
            }
        }
        TraceLogger.end("LiveTTMEventStreamManager@ad4d.buildStreamEvents$1");
    }
}
