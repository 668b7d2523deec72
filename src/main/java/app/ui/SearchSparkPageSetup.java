/*
 * Sets up the search_page Spark page. onSetup attaches kit nodes for page lifecycle, follow
 * status, collect status and web-view readiness, then decides lite mode from a setting and the URL
 * and installs the activity callback. It also fills in default parameters the URL lacks and may
 * defer automatic loading by a per-template delay.
 */
package app.ui;

import Y.FollowStatusObserver;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

public final class SearchSparkPageSetup extends SparkPageSetupBase {
    @Override
    public final String getPageName() {
        return "search_page";
    }

    @Override
    public final void onSetup(SparkContext sparkContext, String schema) {
        super.onSetup(sparkContext, schema);
        sparkContext.LJJIJ(new SearchPageLifecycleWrapper(new SearchPageLifecycle(sparkContext)));
        sparkContext.LJJIJ(new FollowStatusLifecycleObserver(new FollowStatusObserver(sparkContext, 78)));
        sparkContext.LJJIJ(new CollectStatusLifecycle(new SparkCollectStatusBridge(sparkContext)));
        sparkContext.LJJIJ(new SearchXWebReadyObserver(new SearchXWebReadyListener(sparkContext)));
        // enable_lite_mode is set to 1 unless the setting is 0 and is_hit_preload parses to 1; for
        // example, is_hit_preload=abc parses to null and still sets it.
        if (((Number) ShareSettingHolder.lazyValue.getValue()).intValue() == 0) {
            String query = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(sparkContext.LJIJ()), "is_hit_preload");
            if (query != null) {
                Integer parsedOrNull = NumberParsingJvm.parseIntOrNull(query);
                if (parsedOrNull == null || parsedOrNull.intValue() != 1) {
                    sparkContext.LJJJLL("enable_lite_mode", "1");
                }
            } else {
                sparkContext.LJJJLL("enable_lite_mode", "1");
            }
        } else {
            sparkContext.LJJJLL("enable_lite_mode", "1");
        }
        sparkContext.LJJLIIIIJ(new SearchSparkActivityCallback(sparkContext));
        Map<String, Object> params = SearchParamsProvider.getParams();
        params.isEmpty();
        Uri uri = UriProtector.parse(sparkContext.LJIJ());
        String disableParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "disable_default_params");
        Map map = null;
        // disable_default_params=1 in the URL skips all the defaults below.
        boolean disableDefaults = disableParam != null && CastIntegerProtector.parseInt(disableParam) == 1;
        // Only a Map stored under search_page is used, and any other value leaves map null.
        Object searchPageParams = params.get("search_page");
        if (searchPageParams instanceof Map) {
            map = (Map) searchPageParams;
        }
        // Default params only fill in keys the page URL does not already carry
        if (!disableDefaults && map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                // Keys and values go through String.valueOf, so a null value becomes the text
                // "null"; for example, {size: 20} with no size in the URL passes (size, 20) to
                // LJJJLL.
                String value = String.valueOf(entry.getValue());
                if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key) == null) {
                    sparkContext.LJJJLL(key, value);
                }
            }
        }
        SearchImageLynxHelper.attachPageTag(sparkContext, "search_full_page");
        if (SearchFeatureGate.isEnabled()) {
            BlurHashInitializer.initBlurHash();
        }
        Map limits = (Map) SearchLimitHolder.lazyLimits.getValue();
        HybridSchemaParam schemaParam = sparkContext.LJJIZ(-1);
        String templateKey = null;
        if (schemaParam != null) {
            // The key is the channel, a slash, then the bundle run through a0.LJJJJZ with
            // /template.js; with no schema parameter the key becomes unknown.
            templateKey = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(schemaParam.getChannel()).append('/').append(a0.LJJJJZ("/template.js", schemaParam.getBundle())));
        }
        if (templateKey == null) {
            templateKey = "unknown";
        }
        Number number = (Number) limits.get(templateKey);
        if (number != null) {
            Integer limit = number.intValue();
            // A positive limit turns autoLoad off and schedules a MainThreadDelayedTask that uses
            // the limit as its delay in milliseconds; for example, 300 posts the runnable 300 ms
            // after the page becomes visible. A missing, zero or negative limit leaves autoLoad
            // unchanged.
            if (limit.intValue() > 0) {
                sparkContext.autoLoad = false;
                sparkContext.LJJIJ(new MainThreadDelayedTask(templateKey, limit));
            }
        }
    }
}
