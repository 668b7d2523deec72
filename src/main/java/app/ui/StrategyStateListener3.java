/*
 * Strategy-center state listener that asynchronously registers the fyp_min_gap scene when
 * initialisation or a scene data update finishes, as long as the shared holder has no scene yet.
 * Each attempt gets a new StrategySceneRegistrationListener, which stores the scene on success and
 * deregisters holder.stateListener.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.ArrayList;

public final class StrategyStateListener3 implements SceneStateListener2 {
    public final StrategyHolder holder;

    public StrategyStateListener3(StrategyHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(TTMState state) {
        if (state == TTMState.TTMStateInitFinish) {
            StrategyHolder strategyHolder = holder;
            // Checking scene first stops new registrations once one has succeeded and been stored.
            if (strategyHolder.scene == null) {
                strategyHolder.getClass();
                TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey("fyp_min_gap", new ArrayList(), null, new StrategySceneRegistrationListener(strategyHolder));
            }
        } else if (state == TTMState.TTMStateSceneDataUpdateFinish) {
            // Same registration path as init finish, so a scene not yet stored can still register
            // after a data update; other states are ignored.
            StrategyHolder strategyHolder = holder;
            if (strategyHolder.scene == null) {
                strategyHolder.getClass();
                TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey("fyp_min_gap", new ArrayList(), null, new StrategySceneRegistrationListener(strategyHolder));
                return;
            }
        }
    }
}
