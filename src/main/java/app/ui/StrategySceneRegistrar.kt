/*
 * Acts as a one-shot listener. When the strategy center reports TTMStateInitFinish, it registers
 * sceneKey asynchronously with a new ParamCheckHandler and then deregisters itself. Every other
 * state is only logged.
 */
package app.ui

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager

class StrategySceneRegistrar(val sceneKey: String) : SceneStateListener2 {
    override fun onStateChanged(state: TTMState) {
        TTMLogger.log { "state: $state" }
        if (state == TTMState.TTMStateInitFinish) {
            TTMLogger.log { "register scene: $sceneKey" }
            TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(
                sceneKey,
                null, null, ParamCheckHandler()
            )
            TTMStrategyCenterManager.deregisterTTMStrategyCenterStateListener(this)
        }
    }
}
