/*
 * Holds the final references that describe one strategy: its scene, an enabled flag, a foreground
 * state, task and action lists, and an optional parameter parser.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略定义，描述场景及其任务/动作配置。
 */
public final class StrategyDefinition {

    /** 策略所属场景。 */
    public final DecisionScene sceneType;
    public final boolean enabled;

    /**
     * Defaults to the ROOM scene, disabled, MAIN foreground state, two new empty lists and null
     * params.
     */
    public StrategyDefinition() {
        this(DecisionScene.ROOM, false, AppForegroundState.MAIN, new ArrayList<>(), new ArrayList<>(), null);
    }

    public final AppForegroundState foregroundState;
    /** 关联的任务集合。 */
    public final List<StrategyTask3> tasks;
    public final List<ResultProcessor> actions;
    public final ValueParser<?> params;

    public StrategyDefinition(
            DecisionScene sceneType,
            boolean enabled,
            AppForegroundState foregroundState,
            List<StrategyTask3> tasks,
            List<ResultProcessor> actions,
            ValueParser<?> params
    ) {
        this.sceneType = sceneType;
        this.enabled = enabled;
        this.foregroundState = foregroundState;
        // The lists are stored as given, not copied, so later changes to the caller's lists, such
        // as a builder's, show through here.
        this.tasks = tasks;
        this.actions = actions;
        this.params = params;
    }
}
