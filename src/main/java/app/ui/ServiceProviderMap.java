/*
 * Supplies the services a SubscriptionSession's bridge run can look up. The strongly held service
 * is an EventJsonForwarder, registered as the event listener for that session. The weakly held
 * service is the current activity, offered as the Context and taken from the incentive manager's
 * cached task when there is one.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ServiceProviderMap extends BridgeConfig3 {

    public final SubscriptionSession owner;

    public ServiceProviderMap(SubscriptionSession owner) {
        this.owner = owner;
    }

    @Override
    public final Map<Class<?>, StrongServiceHolder<?>> getServiceMap() {
        HashMap<Class<?>, StrongServiceHolder<?>> map = new HashMap<>();
        // A new forwarder is built on every call, but each one reads the shared session state, so
        // all of them send through the same current event.
        map.put(BridgeEventListener3.class, new StrongServiceHolder<>(new EventJsonForwarder(owner)));
        return map;
    }

    @Override
    public final Map<Class<?>, WeakServiceHolder<?>> getWeakServiceMap() {
        HashMap<Class<?>, WeakServiceHolder<?>> map = new HashMap<>();
        IncentiveManagerHolder task = IncentiveManagerHolder.INSTANCE;
        // Prefers the task's getTaskInfo activity and falls back to getCurrentActivity, reading
        // the cache again for the fallback.
        WatchTaskHost cachedTask = (WatchTaskHost) task.getCachedTask(0);
        Activity currentActivity;
        if (cachedTask != null) {
            currentActivity = cachedTask.getTaskInfo();
        } else {
            currentActivity = null;
        }
        if (currentActivity == null) {
            WatchTaskHost cachedTask2 = (WatchTaskHost) task.getCachedTask(0);
            if (cachedTask2 != null) {
                Activity activity2 = cachedTask2.getCurrentActivity();
                if (activity2 != null) {
                    currentActivity = activity2;
                } else {
                    // With no activity from either source, the weak map is returned empty and no
                    // Context is offered.
                    return map;
                }
            } else {
                return map;
            }
        }
        map.put(Context.class, new WeakServiceHolder<>(currentActivity));
        return map;
    }
}
