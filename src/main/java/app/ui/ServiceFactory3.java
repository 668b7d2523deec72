/*
 * Returns a cached service per type for a context and supports only the contact-denied store
 * interface. It returns null for a null context, for a context that unwraps to null, and for any
 * other type.
 */
package app.ui;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceFactory3 {

    public static final Map<Class, Object> instances = new ConcurrentHashMap<>();

    public static <T> T create(Context context, Class<T> type) {
        if (context == null) {
            return null;
        } else {
            Context previous = ViewUtils5.unwrapContext(context);
            if (previous == null) {
                return null;
            } else if (type.isInterface()
                    && ContactDeniedStore.class.equals(type)) {
                ConcurrentHashMap<Class, Object> instances = (ConcurrentHashMap<Class, Object>) ServiceFactory3.instances;
                Object instance = instances.get(type);
                // A missing entry, or a cached entry of another class, is replaced by a new store
                // built from the unwrapped context.
                if (instance == null || !(instance instanceof FriendsSpStore)) {
                    instance = new FriendsSpStore(previous);
                    // Later calls for this type return the cached store until it is replaced.
                    instances.put(type, instance);
                }
                return (T) instance;
            } else {
                return null;
            }
        }
    }
}
