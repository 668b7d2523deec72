/*
 * Per-plugin record kept by the scheduler: stages seen, task results by stage, status and
 * readiness flags.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class StageState {
    /**
     * A set, so a stage seen twice is stored once, in first-seen order.
     */
    public final Set<LifecycleStageType> completedStages = new LinkedHashSet<>();

    public final Map<LifecycleStageType, PluginTask<?>> results = new LinkedHashMap<>();

    public StageStatus status = StageStatus.NOT_STARTED;

    public boolean ready;   // 插件任务是否就绪（第一次检测）
    public boolean finished; // 插件任务是否完成（第二次检测）
}
