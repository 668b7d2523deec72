/*
 * Tracks screenshot listeners in a concurrent map keyed by view id plus the lifecycle owner's hash
 * code. createListener registers under the key, and findListener and removeListener rebuild the
 * same key to reach that entry. The caller must therefore pass the same id and owner on all three
 * calls.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ConcurrentHashMap;

public final class ScreenShotListenerManager {
    public final ConcurrentHashMap<String, TakoScreenShotListener> screenShotListenerMap = new ConcurrentHashMap<>();

    /**
     * For example, "feed" with an owner whose hash is 12345 gives "feed_12345". A null owner
     * appends a null Integer, giving "feed_null".
     */
    public static String buildKey(String viewId, LifecycleOwner lifecycleOwner) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(viewId);
        sb.append('_');
        sb.append(lifecycleOwner != null ? Integer.valueOf(lifecycleOwner.hashCode()) : null);
        return StringBuilderUtils.build(sb);
    }

    public final TakoScreenShotListener createListener(String viewId, HostActivity fragmentActivity, LifecycleOwner lifecycleOwner) {
        TakoScreenShotListener takoScreenShotListener = new TakoScreenShotListener(viewId, fragmentActivity, lifecycleOwner);
        // put replaces any listener already stored for this key, so the map then holds only the
        // new one.
        this.screenShotListenerMap.put(buildKey(viewId, lifecycleOwner), takoScreenShotListener);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("createScreenShotListener: ");
        sb.append(viewId);
        sb.append(", lifecycleOwner = ");
        // The message shows 0 for a null owner, while the key uses "null".
        sb.append(lifecycleOwner != null ? lifecycleOwner.hashCode() : 0);
        StringBuilderUtils.build(sb);
        return takoScreenShotListener;
    }

    public final TakoScreenShotListener findListener(String viewId, LifecycleOwner lifecycleOwner) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("findScreenShotListener: ");
        sb.append(viewId);
        sb.append(", lifecycleOwner = ");
        sb.append(lifecycleOwner != null ? lifecycleOwner.hashCode() : 0);
        StringBuilderUtils.build(sb);
        // Returns null when no listener is stored for this id and owner.
        return (TakoScreenShotListener) this.screenShotListenerMap.get(buildKey(viewId, lifecycleOwner));
    }

    public final void removeListener(String viewId, LifecycleOwner lifecycleOwner) {
        // Removing a key that isn't present changes nothing.
        this.screenShotListenerMap.remove(buildKey(viewId, lifecycleOwner));
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("removeTakoScreenShotListener: ");
        sb.append(viewId);
        sb.append(", lifecycleOwner = ");
        sb.append(lifecycleOwner != null ? lifecycleOwner.hashCode() : 0);
        StringBuilderUtils.build(sb);
    }
}
