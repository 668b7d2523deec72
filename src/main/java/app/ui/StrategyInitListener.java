/*
 * Listens for strategy engine state changes and asks the registry to set up its scenes once the
 * engine reports TTMStateInitFinish, ignoring every other state.
 */
package app.ui;

public final class StrategyInitListener implements SceneStateListener2 {
    public final SceneRegistry strategyManager;

    public StrategyInitListener(SceneRegistry manager) {
        this.strategyManager = manager;
    }

    @Override
    public final void onStateChanged(TTMState state) {
        if (state == TTMState.TTMStateInitFinish) {
            this.strategyManager.initScenes();
        }
    }
}
