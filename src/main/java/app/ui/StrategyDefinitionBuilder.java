/*
 * Collects a scene type plus task and action lists. build then wraps them in a StrategyDefinition
 * that is always disabled, in MAIN state and without params.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于构造 {@link StrategyDefinition} 的构建器。
 */
public final class StrategyDefinitionBuilder {

    public DecisionScene sceneType;
    public final List<StrategyTask3> tasks;
    public final List<ResultProcessor> actions;

    public StrategyDefinitionBuilder() {
        sceneType = DecisionScene.ROOM;
        tasks = new ArrayList<>();
        actions = new ArrayList<>();
    }

    public final void addAction(DecisionWrapper action) {
        actions.add(action);
    }

    /**
     * The builder's own lists are passed in, so actions added after build also appear in the built
     * definition.
     */
    public final StrategyDefinition build() {
        return new StrategyDefinition(sceneType, false, AppForegroundState.MAIN, tasks, actions, null);
    }
}
