/*
 * Handles an asynchronous scene registration result. On success the first scene is kept in the
 * shared StrategyHolder, the holder's state listener is deregistered, and threads waiting on the
 * holder's condition are woken; a later successful scene is deregistered instead of stored.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.concurrent.locks.ReentrantLock;

public final class StrategySceneRegistrationListener extends BaseEventHandler3 {
    public final StrategyHolder holder;

    public StrategySceneRegistrationListener(StrategyHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onRegistered(PSPScene scene, CallResult result) {
        // Failed registrations are ignored, leaving holder.scene null so StrategyStateListener3
        // can register again on a later state change.
        if (result == CallResult.TTMStateCodeSuccess) {
            StrategyHolder strategyHolder = holder;
            synchronized (this) {
                // Only the first stored scene is kept; a duplicate successful registration is
                // undone right away.
                if (strategyHolder.scene != null) {
                    TTMStrategyCenterManager.deregisterSceneWithScene(scene);
                } else {
                    strategyHolder.scene = scene;
                    TTMStrategyCenterManager.deregisterTTMStrategyCenterStateListener(strategyHolder.stateListener);
                    ReentrantLock lock = strategyHolder.lock;
                    // signalAll must run while holding the holder's lock, as ReentrantLock
                    // conditions require, and the finally block releases it even if signalling
                    // throws.
                    lock.lock();
                    try {
                        strategyHolder.condition.signalAll();
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }
    }
}
