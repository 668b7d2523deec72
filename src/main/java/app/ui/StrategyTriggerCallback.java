/*
 * Turns an event on a graph node into a strategy run. handle finds the strategy that owns the node
 * and builds a Task carrying the manual packet. It may attach a sampled trace, then submits the
 * task to the scheduler. Nothing happens when the scheduler has no pending job or the node belongs
 * to no strategy.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.GraphTraceConfig;
import com.bytedance.android.starship.engine.graph.config.SamplingConfig;
import com.bytedance.android.starship.engine.graph.foundation.Packet;
import com.bytedance.android.starship.engine.graph.foundation.Task;

import kotlin.Unit;

public final class StrategyTriggerCallback implements EventNodeHandler {
    public final StrategyScheduler container;
    public final StrategyNode2 node;

    public StrategyTriggerCallback(StrategyScheduler container, StrategyNode2 node) {
        this.container = container;
        this.node = node;
    }

    @Override
    public final Unit handle(Packet manualPacket) {
        // When pendingJob is null the event is ignored and no task is created.
        if (this.container.pendingJob != null) {
            StrategyEntry entry = this.container.strategiesByNodeId.get(this.node.getId());
            if (entry != null) {
                Task task = new Task(this.node);
                // Expression evaluation can read this packet's data back from the task through
                // ManualPacketProvider.
                task.context.manual = manualPacket;
                GraphTraceConfig traceConfig = entry.config.config.traceConfig;
                if (traceConfig != null) {
                    SamplingConfig tracerSampling = traceConfig.tracerSampling;
                    // shouldSample decides tracing for each event separately; events that are not
                    // sampled still run, only without a tracer.
                    if (tracerSampling != null && SamplingUtils3.shouldSample(tracerSampling)) {
                        TracerBase root = new TracerImpl("event_triggered_strategy_run");
                        Tracer2 tracer = root.startSpan("strategy_" + entry.name);
                        root.release();
                        String name = entry.name;
                        tracer.setAttribute("trace_type", "strategy_" + name);
                        tracer.setAttribute("trace_sampling", String.valueOf(entry.config.config.traceConfig.tracerSampling.rate));
                        // The task runs under a child of the strategy span, and that span records
                        // the trace type and the sampling rate.
                        task.tracer = tracer.startChild();
                        // Without an end node id, no closing job is launched.
                        Long endNodeId = entry.endNodeId;
                        if (endNodeId != null) {
                            long id = endNodeId;
                            // Closes the trace once the strategy's end node has run
                            BuildersKt.launch$default(this.container.eventScope, null, null, new TraceEndNodeJob(task, id, tracer, entry, null), 3);
                        }
                    }
                }
                this.container.submitTask(task);
            }
        }

        return Unit.INSTANCE;
    }
}
