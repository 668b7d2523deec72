/*
 * Supplies a fixed service set: no strong services, since getServiceMap returns null, and one weak
 * entry that maps StageSource to MinisSparkCache's default instance.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class StaticServiceProvider extends BridgeConfig3 {

    @Override
    public final Map<Class<?>, StrongServiceHolder<?>> getServiceMap() {
        int value = OptimizerHelper.blackDenseRegionValue;
        return null;
    }

    @Override
    public final Map<Class<?>, WeakServiceHolder<?>> getWeakServiceMap() {
        int value = OptimizerHelper.blackDenseRegionValue;
        Map<Class<?>, WeakServiceHolder<?>> map = new HashMap<>();
        // defaultInstance is read on each call, so a later reassignment of that static field is
        // picked up.
        map.put(StageSource.class, new WeakServiceHolder<>(MinisSparkCache.defaultInstance));
        return map;
    }
}
