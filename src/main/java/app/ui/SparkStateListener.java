/*
 * Waits for the strategy center to report TTMStateInitFinish, then registers the
 * "spark_security_layer" scene with no config and a SparkSecurityRuleListener. It then deregisters
 * itself, so each listener instance registers the scene at most once; every other state is
 * ignored.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

/**
 * Spark 状态监听器
 */
public final class SparkStateListener implements SdkStateListener {
    @Override
    public void onStateChanged(TTMState state) {
        if (state == TTMState.TTMStateInitFinish) {
            TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(
                    "spark_security_layer",
                    null,
                    null,
                    new SparkSecurityRuleListener()
            );
            TTMStrategyCenterManager.deregisterTTMStrategyCenterStateListener(this);
        }
    }
}
