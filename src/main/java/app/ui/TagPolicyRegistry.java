/*
 * Static map from tag to a provider that builds a PolicyAction from a weak template-context
 * reference; it is filled once, when the class is loaded.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class TagPolicyRegistry {

    public static final Map<String, Function1<WeakReference<FcpStandardTemplateContextWrapper>, PolicyAction>> policyProviders;
    public static final TagPolicyRegistry INSTANCE = new TagPolicyRegistry();

    static {
        policyProviders = new ConcurrentHashMap<String, Function1<WeakReference<FcpStandardTemplateContextWrapper>, PolicyAction>>();
        PoiServiceConfig config = PoiServiceHolder.getConfig();
        // Providers are registered only when the POI config has a tag provider and a non-null tag
        // policy provider; both check-in tags then share that provider, and otherwise the map
        // starts empty.
        if (config.getPoiTagProvider() != null) {
            Function1 poiTagPolicyProvider = PoiServiceHolder.getConfig().getPoiTagPolicyProvider();
            if (poiTagPolicyProvider != null) {
                policyProviders.put("high_tag_poi_check_in", poiTagPolicyProvider);
                policyProviders.put("meta_tag_poi_check_in", poiTagPolicyProvider);
            }
        }
    }
}
