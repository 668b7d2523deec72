/*
 * Mob parameter provider that tags events with an enter-from value only while the host class of
 * the top scene page matches the given page name. Otherwise it adds nothing, and it never asks for
 * a shot.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ShopEnterParamsProvider extends BaseMobParams {
    public final ShopMallPageLifecycleHandler source;
    public final String pageName;


    public ShopEnterParamsProvider(ShopMallPageLifecycleHandler shopMallPageLifecycleHandler, String str) {
        super();
        source = shopMallPageLifecycleHandler;
        pageName = str;
    }

    @Override
    public final Map<String, String> mobExtraParams() {
        Object host;
        String simpleName;
        ShopMallPageLifecycleHandler shopMallPageLifecycleHandler = source;
        shopMallPageLifecycleHandler.getClass();
        // The simple class name of the top page's host is compared, and it is null when there is
        // no top page or no host.
        ScenePageHost topScenePage = ActivityStack2.getTop();
        if (topScenePage != null && (host = topScenePage.host) != null) {
            simpleName = host.getClass().getSimpleName();
        } else {
            simpleName = null;
        }
        // Example: a host class named ShopPage with pageName "ShopPage" yields the enter_from
        // entry, while any other name yields an empty map.
        if (StringUtil.equalsOrBothEmpty(simpleName, pageName)) {
            return CollectionMaps.mapOf(new Pair("enter_from", "homepage_shop_mall"));
        }
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final boolean onShot(String str) {
        return false;
    }
}
