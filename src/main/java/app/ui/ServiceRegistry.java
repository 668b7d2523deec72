/*
 * Resolves services by interface from a process-wide concurrent map. It builds a PrivateAlbumStore
 * for PrivateAlbumMarker and a ProfileCacheStoreImpl for ProfileCacheStore on the first request,
 * then returns the cached object afterwards. Any other class, a null context or a context that
 * unwraps to null yields null.
 */
package app.ui;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    public static final Map<Class, Object> instances = new ConcurrentHashMap<>();

    // Creates and caches one implementation per supported interface.
    public static <T> T getService(Context context, Class<T> cls) {
        if (context == null) {
            return null;
        }
        // New instances get the unwrapped context, and a cached instance is reused whichever
        // context asks later.
        Context unwrapContext = ViewUtils.unwrapContext(context);
        if (unwrapContext == null) {
            return null;
        }
        // Concrete classes always get null here, including the implementation classes themselves.
        if (cls.isInterface()) {
            if (PrivateAlbumMarker.class.equals(cls)) {
                Object obj = instances.get(cls);
                if (obj == null || !(obj instanceof PrivateAlbumStore)) {
                    obj = new PrivateAlbumStore(unwrapContext);
                    instances.put(cls, obj);
                }
                return (T) obj;
            }
            if (ProfileCacheStore.class.equals(cls)) {
                Object obj2 = instances.get(cls);
                if (obj2 == null || !(obj2 instanceof ProfileCacheStoreImpl)) {
                    obj2 = new ProfileCacheStoreImpl(unwrapContext);
                    instances.put(cls, obj2);
                }
                return (T) obj2;
            }
        }
        return null;
    }
}
