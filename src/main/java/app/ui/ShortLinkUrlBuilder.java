/*
 * A no-argument function that builds the final URL string for a ShortLinkState and records on that
 * state which parameter keys went where. Without a config, or with a non-zero strictMode, it
 * expands the scheme template with the state's query parameters. It then appends any extras whose
 * keys are also in RegionManager's shared key set. With strictMode 0, it splits the extras between
 * an inner url parameter and the outer URL.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.hybrid.spark.roma.config.ShortLinkConfig;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class ShortLinkUrlBuilder extends LambdaBase implements Function0 {
    public final ShortLinkState $builder$1;
    public final boolean $isClientSideBuild;

    public ShortLinkUrlBuilder(ShortLinkState state, boolean z) {
        super(0);
        this.$builder$1 = state;
        this.$isClientSideBuild = z;
    }

    @Override
    public final Object invoke() {
        String str;
        ShortLinkConfig config = this.$builder$1.config;
        if (config == null || config.strictMode != 0) {
            Map linkedHashMap = new LinkedHashMap();
            String str2;
            // A missing config or template expands an empty template.
            if (config == null || (str2 = config.schemeTemplate) == null) {
                str2 = "";
            }
            Map<String, String> queryParams = this.$builder$1.queryParams;
            if (queryParams == null) {
                queryParams = MapUtilsKt.emptyMap();
            }
            // Whatever buildUrl puts into linkedHashMap is read below as extra parameters.
            str = SchemeTemplateUtils.buildUrl(str2, queryParams, linkedHashMap, this.$isClientSideBuild);
            HashSet sharedKeys = (HashSet) RegionManager.sharedKeys.getValue();
            if (!sharedKeys.isEmpty()) {
                // Only keys found in both the extras and the shared set are appended. For example,
                // extras {b=x y, c=z} with shared {b} add "&b=x%20y".
                Set intersect = ListUtils17.intersect(linkedHashMap.keySet(), sharedKeys);
                if (!intersect.isEmpty()) {
                    this.$builder$1.dedupedKeys = intersect;
                    StringBuilder sb = new StringBuilder(str);
                    for (String next : (Set<String>) intersect) {
                        String obj = (String) linkedHashMap.get(next);
                        // Null values are skipped, although their keys stay in dedupedKeys.
                        if (obj != null) {
                            sb.append("&");
                            sb.append(next);
                            sb.append("=");
                            sb.append(Uri.encode(obj));
                        }
                    }
                    str = sb.toString();
                }
            }
        } else {
            Map linkedHashMap2 = new LinkedHashMap();
            Map<String, String> queryParams = this.$builder$1.queryParams;
            if (queryParams == null) {
                queryParams = MapUtilsKt.emptyMap();
            }
            String url = SchemeTemplateUtils.buildUrl(config.schemeTemplate, queryParams, linkedHashMap2, false);
            Uri protectedParse = UriProtector.parse(url);
            // The outer URL's url query parameter, if present, is the inner URL that receives the
            // retained keys.
            String innerUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(protectedParse, "url");
            String str3 = (String) linkedHashMap2.get("roma_url_query_keys");
            List queryKeys;
            // The roma_url_query_keys extra, passed with '&' to a0.LJJL, lists which extras are
            // retained; without it, nothing is retained.
            if (str3 == null || (queryKeys = a0.LJJL(str3, new char[]{'&'}, false, 0, 6)) == null) {
                queryKeys = EmptyList2.INSTANCE;
            }
            Set retainKeys = ListUtils17.toSet(queryKeys);
            Map linkedHashMap3 = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                if (retainKeys.contains(entry.getKey())) {
                    linkedHashMap3.put(entry.getKey(), entry.getValue());
                }
            }
            Set keySet = linkedHashMap3.keySet();
            Map linkedHashMap4 = new LinkedHashMap(linkedHashMap2);
            linkedHashMap4.keySet().removeAll(keySet instanceof Collection ? (Collection) keySet : ListUtils17.toCollection(keySet));
            // Everything not retained, minus the roma_url_query_keys and spark_page control keys,
            // becomes the outer URL's page parameters.
            Map pageParams = MapUtilsKt.minusKey("spark_page", MapUtilsKt.minusKey("roma_url_query_keys", MapUtilsKt.toMap(linkedHashMap4)));
            this.$builder$1.sparkPageKeys = pageParams.keySet();
            this.$builder$1.retainedKeys = linkedHashMap3.keySet();
            // With no inner URL, a0.LJJJ true for it, or nothing to retain, only the page
            // parameters are appended to the outer URL.
            if (innerUrl == null || a0.LJJJ(innerUrl) || linkedHashMap3.isEmpty()) {
                return SchemeTemplateUtils.appendParams(protectedParse, pageParams).toString();
            }
            Map hashMap = new HashMap(pageParams);
            // Otherwise the inner URL gets the retained keys and becomes the outer URL's url
            // parameter, next to the page parameters.
            hashMap.put("url", SchemeTemplateUtils.appendParams(UriProtector.parse(innerUrl), linkedHashMap3).toString());
            str = SchemeTemplateUtils.appendParams(protectedParse, hashMap).toString();
        }
        return str;
    }
}
