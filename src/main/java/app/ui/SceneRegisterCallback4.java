/*
 * Handles the result of registering a PSP scene: it records the scene in the config, forwards the
 * raw result to the listener, and on success asks the strategy center service to go on with the
 * same listener and config. Any other code reaches the listener as an error.
 */
package app.ui;

import com.bytedance.android.livestrategy.LiveStrategyCenterService;
import com.bytedance.android.livestrategy.config.FinalStrategyConfig;

public final class SceneRegisterCallback4 extends BaseEventHandler3 {
    public final FinalStrategyConfig config;
    public final StrategyCallbackListener callback;
    public final LiveStrategyCenterService service;

    public SceneRegisterCallback4(LiveStrategyCenterService service, StrategyCallbackListener callback, FinalStrategyConfig config) {
        this.config = config;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void onResult(SceneResult result, PSPScene scene) {
    }

    @Override
    public final void onSceneResult(PSPScene type, CallResult resCode) {
        // The scene is stored before Lc0 runs, so the config handed to Lc0 already carries it.
        this.config.setTtmScene(type);
        this.callback.onSceneResult(type, resCode);
        if (resCode == CallResult.TTMStateCodeSuccess) {
            this.service.Lc0(this.callback, this.config);
        } else {
            // The failure carries PSP_NOT_INIT's code and a message ending in the result code.
            this.callback.onError(new FailResult(StrategyErrorCode.PSP_NOT_INIT.getCode(), StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("registerSceneResult failed code=")
                    .append(resCode))));
        }
    }
}
