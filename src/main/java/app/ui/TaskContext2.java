/*
 * A per-step context in a singly linked chain of task contexts. Each context holds its own inputs
 * and outputs, plus an optional pipeline whose attributes act as shared variables. buildChain fans
 * one context out into a chain that steps walk through nextContext; getValue reads a key,
 * preferring outputs; putInputs and getMergedVariables work through the pipeline's attributes.
 * success starts true until markFailed records an error.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class TaskContext2 {
    public final String name;
    public TaskContext2 nextContext;
    public TarsPipelineBuilder2 pipeline;
    public final Map<String, Object> inputs = new LinkedHashMap();
    public final Map<String, Object> outputs = new LinkedHashMap();
    public boolean success = true;
    public Throwable error;

    public TaskContext2(Map map) {
        this(map, "");
    }

    public TaskContext2(Map<String, ? extends Object> map, String str) {
        this.name = str;
        // A null map leaves inputs empty.
        if (map != null) {
            this.inputs.putAll(map);
        }
    }

    /**
     * Keys land in the pipeline's attributes, not in inputs; a null map or a missing pipeline
     * changes nothing.
     */
    public final void putInputs(Map<String, ? extends Object> map) {
        if (map != null) {
            Map<String, Object> map2 = null;
            TarsPipelineBuilder2 builder = this.pipeline;
            if (builder != null) {
                map2 = builder.attributes;
            }
            if (map2 != null) {
                map2.putAll(map);
            }
        }
    }

    public final void putOutputs(Map<String, ? extends Object> map) {
        if (map != null) {
            this.outputs.putAll(map);
        }
    }

    public final void buildChain(int i, Function1<? super Integer, ? extends Map<String, ? extends Object>> function1) {
        // Index 0 replaces this context's outputs; a null result leaves them as they are.
        Map<String, Object> map = (Map) function1.invoke(0);
        if (map != null) {
            this.outputs.clear();
            this.outputs.putAll(map);
        }
        // A count below 2 cuts off any existing chain; otherwise the new chain replaces the old
        // one.
        if (i < 2) {
            this.nextContext = null;
            return;
        }
        // Appends i - 1 linked contexts; a step without outputs reuses the previous step's outputs
        TaskContext2 context = this;
        for (int i2 = 1; i2 <= i - 1; i2++) {
            Map<String, Object> map2 = this.inputs;
            Map<String, Object> map3 = (Map) function1.invoke(Integer.valueOf(i2));
            // Every new context gets a copy of the first context's inputs and the previous
            // context's name, so the whole chain shares one name.
            TaskContext2 taskContext = new TaskContext2(map2, context.name);
            TarsPipelineBuilder2 builder = context.pipeline;
            // The pipeline is passed on only when set, so either every new context gets it or none
            // does.
            if (builder != null) {
                taskContext.pipeline = builder;
            }
            // For i = 3, if index 2 returns null, the third context copies the second context's
            // outputs.
            if (map3 == null) {
                map3 = context.outputs;
            }
            taskContext.outputs.putAll(map3);
            context.nextContext = taskContext;
            context = taskContext;
        }
    }

    public final Object getValue(String str) {
        Object obj = this.outputs.get(str);
        // A key mapped to null in outputs also falls back to inputs.
        return obj == null ? this.inputs.get(str) : obj;
    }

    public final Map<String, Object> getMergedVariables() {
        Map<String, Object> map;
        TarsPipelineBuilder2 builder = this.pipeline;
        if (builder != null && (map = builder.attributes) != null) {
            Map<String, Object> mutableMap = MapUtils5.toMutableMap(map);
            if (mutableMap != null) {
                return mutableMap;
            }
        }
        // With no pipeline, or no attributes, the result comes from MapUtils5.emptyMap().
        return MapUtils5.emptyMap();
    }

    /**
     * Records the failure and its cause; nothing in this class sets success back to true.
     */
    public final void markFailed(Throwable th) {
        this.success = false;
        this.error = th;
    }
}
