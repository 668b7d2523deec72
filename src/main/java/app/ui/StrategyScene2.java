/*
 * One strategy scene. The constructor stores the params and a new state store in a SceneHolder2,
 * picks a SceneStrategy from the scene type, and posts setup work to StrategyExecutor. enter,
 * resume and pause also only post runnables that carry this scene, so each returns before its work
 * runs. stop runs on the caller's thread and acts only from the STARTED state: it queues work for
 * each strategy on DataCenterManager's executor and then moves the scene to STOPPED.
 */
package app.ui;

import Y.ARunnableS108S0100000_23;
import Y.ARunnableS76S0200000_10;

public final class StrategyScene2 implements SceneHost2 {
    public final SceneHolder2 sceneHolder = new SceneHolder2();
    public final SceneStrategy sceneStrategy;
    public StrategyList strategies;
    public SpeedCurve speedCurve;
    /**
     * Volatile, so a state written on one thread is seen when stop reads it on another.
     */
    public volatile LifecycleState4 state = LifecycleState4.INIT;

    public StrategyScene2(SceneParams sceneParams) {
        ViewUtils5.log("create StrategyScene:@%s, sceneParams:%s", new Object[]{Integer.valueOf(hashCode()), sceneParams});
        this.sceneHolder.params = sceneParams;
        this.sceneHolder.stateStore = new SceneStateStore();
        // sceneType must not be null; a null value throws a NullPointerException at the hashCode
        // call.
        String str = sceneParams.sceneType;
        // The type is matched by hash code first and then confirmed with equals. LIST_ONE, GRID
        // and LIVE_ULTRA_FAST_MODE each select their own strategy.
        int hashCode = str.hashCode();
        SceneStrategy sceneStrategyEnum = null;
        if (hashCode != -1632291488) {
            if (hashCode != 2196294) {
                if (hashCode == 2129562405 && str.equals("LIST_ONE")) {
                    sceneStrategyEnum = new ListSceneStrategy();
                }
            } else if (str.equals("GRID")) {
                sceneStrategyEnum = new GridStrategy();
            }
        } else if (str.equals("LIVE_ULTRA_FAST_MODE")) {
            sceneStrategyEnum = new LiveUltraFastStrategy();
        }
        // Any unrecognised type falls back to ListSceneStrategy, so sceneStrategy is never null.
        if (sceneStrategyEnum == null) {
            sceneStrategyEnum = new ListSceneStrategy();
        }
        this.sceneStrategy = sceneStrategyEnum;
        // Posted last, so the final sceneStrategy field is already assigned before any queued work
        // can see this scene.
        StrategyExecutor.INS.post(new ARunnableS108S0100000_23(this, 139));
    }

    @Override
    public final void enter() {
        StrategyExecutor.INS.post(new ARunnableS108S0100000_23(this, 142));
    }

    @Override
    public final void resume() {
        StrategyExecutor.INS.post(new ARunnableS108S0100000_23(this, 140));
    }

    @Override
    public final void pause() {
        StrategyExecutor.INS.post(new ARunnableS108S0100000_23(this, 141));
    }

    @Override
    public final LiveRoomMarker getSetter() {
        return this.sceneStrategy.getSetter();
    }

    public final void stop() {
        if (this.state == LifecycleState4.STARTED) {
            // The string is built and then dropped, without being logged.
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("stopScene, sceneId:").append(this.sceneHolder.params.sceneID).append(", from state:").append(this.state));
            // If speedCurve was never set, this throws before any strategy is queued or the state
            // changes.
            this.speedCurve.getClass();
            for (BaseStrategy3 baseStrategy : this.strategies.list) {
                baseStrategy.getClass();
                DataCenterManager h = DataCenterManager.getInstance();
                // The work for each strategy is queued on DataCenterManager's executor, so stop
                // returns before that work runs.
                h.executor.execute(new ARunnableS76S0200000_10(baseStrategy, h, 66));
            }
            // Set right after queuing, without waiting for the queued strategy work.
            this.state = LifecycleState4.STOPPED;
            return;
        }
        // From any state other than STARTED, the message is only built. Nothing is logged or
        // thrown, and the state stays the same.
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("stopScene error, sceneId:").append(this.sceneHolder.params.sceneID).append(", can't stopScene from state:").append(this.state));
    }

    @Override
    public final SceneParams getParams() {
        return this.sceneHolder.params;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StrategyScene@").append(hashCode()));
    }
}
