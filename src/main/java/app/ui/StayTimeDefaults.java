/*
 * Provides a default stay-time config made from an empty list and an empty map, plus a deferred
 * value created through a factory.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.metric.staytime.StayTimeConfig;

public final class StayTimeDefaults {
    public static final StayTimeConfig defaultConfig = new StayTimeConfig(EmptyList2.INSTANCE, MapUtilsKt.emptyMap());
    public static final DeferredValue2 defaultLazy = LazyFactory2.create(ArrayAccessor2.get$arr$(16));
}
