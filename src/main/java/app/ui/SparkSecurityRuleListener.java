/*
 * Publishes the registered "spark_security_layer" scene to SparkSecurityRuleEngine.strategyScene
 * on success. A null scene or any other result leaves the previous value in place.
 */
package app.ui;

import com.ss.android.ugc.aweme.hybridkit.security.SparkSecurityRuleEngine;

/**
 * Spark 安全规则场景监听器
 */
public final class SparkSecurityRuleListener extends BaseEventHandler {
    @Override
    public void onResult(PSPScene scene, CallResult result) {
        if (scene != null && result == CallResult.TTMStateCodeSuccess) {
            SparkSecurityRuleEngine.strategyScene = scene;
        }
    }
}
