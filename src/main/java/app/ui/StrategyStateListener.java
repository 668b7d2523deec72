/*
 * Waits for the strategy engine to report that it has finished initialising, then asynchronously
 * registers the profile_timeline_autoplay scene with the default config.
 * ProfileAutoplaySceneCallback caches the result, and every other state is ignored.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

public final class StrategyStateListener implements SceneStateListener {
    @Override
    public final void onStateChanged(StrategyEngineState state) {
        if (state == StrategyEngineState.TTMStateInitFinish) {
            TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey("profile_timeline_autoplay", DefaultSceneConfig.INSTANCE, null, new ProfileAutoplaySceneCallback());
        }
    }
}
