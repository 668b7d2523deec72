/*
 * Contract for a node in a strategy graph: it has a numeric id and a NodeConfig, can be started,
 * can execute a task under a StrategyScheduler and can handle events through a
 * StrategyTriggerCallback.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.NodeConfig;
import com.bytedance.android.starship.engine.graph.foundation.Task;

import kotlin.Unit;

public abstract interface StrategyNode2 {
    public abstract long getId();

    public abstract Object execute(StrategyScheduler scheduler, Task task, Continuation completion);

    public abstract Object start(Continuation<? super Unit> completion);

    public abstract Object handleEvent(StrategyTriggerCallback callback, Continuation completion);

    public abstract NodeConfig getConfig();
}
