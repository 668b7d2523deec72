/*
 * Static registry from biz-type value to VisibilityResolver, with only the POI handler registered.
 * A lookup of any other type gets null.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SceneHandlerRegistry {
    public static final Map<Integer, VisibilityResolver> handlers;

    static {
        Map<Integer, VisibilityResolver> map = new LinkedHashMap<>();
        handlers = map;
        VisibilityResolver pluginSystemEnterFilter = new PoiVisibilityHandler();
        map.put(Integer.valueOf(EditPostBizType.POI.getValue()), pluginSystemEnterFilter);
    }
}
