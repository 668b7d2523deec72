/*
 * Completion callback for a cached bundle fetch. It stores a non-null result in
 * SSRCacheManager.LIZLLL under its key, gives each waiting callback its own copy of the result
 * together with the throwable, and finally drops the key from the pending map LIZJ.
 * SsrCacheStrategy reads these same maps, so once this has run, later requests for the key take
 * its cached branch.
 */
package app.ui;

import com.bytedance.lynx.hybrid.ssr.SSRMeta;
import com.bytedance.lynx.hybrid.ssr.cache.SSRCacheManager;
import com.zenlafen.tasm.TemplateData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SsrCacheStoreCallback extends LambdaBase implements Function2 {
    public final List<Function2<BundleResult, Throwable, Unit>> callbacks;
    public final String cacheKey;

    public SsrCacheStoreCallback(List<Function2<BundleResult, Throwable, Unit>> callbacks, String cacheKey, String tag) {
        super(2);
        this.callbacks = callbacks;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BundleResult res = (BundleResult) o;
        // A null result is not cached; each callback then receives null and the throwable.
        if (res != null) {
            SSRCacheManager.LIZLLL.put(this.cacheKey, res);
        }
        for (Function2 callback : this.callbacks) {
            BundleResult copy = null;
            if (res != null) {
                SSRCacheManager.LIZ.getClass();

                LynxSsrBundle source = null;
                LynxSsrBundle lynxSsrBundle = res.source;
                if (lynxSsrBundle != null) {
                    String originUrl = lynxSsrBundle.originUrl;
                    SSRMeta meta = lynxSsrBundle.meta;
                    byte[] bytes = lynxSsrBundle.bytes;
                    TemplateData templateData = lynxSsrBundle.templateData.LIZLLL();
                    Map<String, Object> globalProps = lynxSsrBundle.globalProps;
                    String errorMessage = lynxSsrBundle.errorMessage;
                    String fallbackReason = lynxSsrBundle.fallbackReason;
                    source = new LynxSsrBundle(originUrl, meta, bytes, templateData, globalProps, errorMessage, fallbackReason);
                }
                Map extras = res.extras;

                // Each callback gets a new bundle object and a new extras map, so adding entries
                // such as cacheStatus in one callback does not change the cached result or another
                // callback's copy.
                copy = new BundleResult(source, new LinkedHashMap(extras), null);
            }
            ((Function2) callback).invoke(copy, o1);
        }
        // Removing the key last ends its pending state; after that, lookups see only the cached
        // entry stored at the start.
        SSRCacheManager.LIZJ.remove(this.cacheKey);
        return Unit.INSTANCE;
    }
}
