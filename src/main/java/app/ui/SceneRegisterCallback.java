/*
 * Completes scene registration for a DynamicFeatureManager. On success the first scene is stored,
 * the state listener is removed so no further registrations start, and waiters on the manager's
 * condition are woken, while any later scene is deregistered. Every outcome, success or not, is
 * then reported asynchronously as a state code.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.concurrent.locks.ReentrantLock;

public final class SceneRegisterCallback extends BaseEventHandler {
    public final DynamicFeatureManager owner;

    public SceneRegisterCallback(DynamicFeatureManager dynamicFeatureManager) {
        this.owner = dynamicFeatureManager;
    }

    @Override // app.ui.BaseEventHandler
    public final void onSceneRegistered(PSPScene pSPScene, CallResult callResult) {
        if (callResult == CallResult.TTMStateCodeSuccess) {
            DynamicFeatureManager dynamicFeatureManager = this.owner;
            synchronized (this) {
                if (dynamicFeatureManager.scene != null) {
                    TTMStrategyCenterManager.deregisterSceneWithScene(pSPScene);
                } else {
                    dynamicFeatureManager.scene = pSPScene;
                    TTMStrategyCenterManager.deregisterTTMStrategyCenterStateListener(dynamicFeatureManager.stateListener);
                    // signalAll has to run while the thread holds the lock that created the
                    // condition; otherwise it throws IllegalMonitorStateException.
                    ReentrantLock reentrantLock = dynamicFeatureManager.lock;
                    reentrantLock.lock();
                    try {
                        dynamicFeatureManager.condition.signalAll();
                    } finally {
                        reentrantLock.unlock();
                    }
                }
            }
        }
        CallbackScheduler.submitTask(new StateCodeReport(callResult), "feed_dynamic_feature_register");
    }
}
