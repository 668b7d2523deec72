/*
 * Prefetches shop-window anchor images with de-duplication. prefetchImage normalises the url,
 * rewrites it to a square size taken from the anchor service, reports the scene, and calls
 * loadImageDeferred only on a cache miss. That method creates a deferred, starts the load directly
 * or through ShopWindowImageLoadJob depending on the flag, and returns the deferred for the cache.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import X._0IiF;

import kotlin.Unit;

public final class ShopWindowViewImageFetcher {
    public static final ShopWindowViewImageFetcher INSTANCE = new ShopWindowViewImageFetcher();
    /**
     * Up to twenty loads are remembered; an evicted url is loaded again on its next prefetch.
     */
    public static final LruCache<String, ValueErrorCollector<Unit>> imageCache = new LruCache<>(20);

    public static Deferred3 loadImageDeferred(String str) {
        Deferred3 createDeferred = _0IiF.LIZIZ();
        if (AnchorImageOptConfig.enabled) {
            ImageLoader11 imageLoader11 = ImageLoader11.instance;
            imageLoader11.getClass();
            ImageLoader11.request(str).prefetchWithListener(new BitmapResultHandler(createDeferred, 0));
        } else {
            CoroutineLauncher6.launch(EmptyCoroutineScope.appScope, null, null, new ShopWindowImageLoadJob(str, createDeferred, null), 3);
        }
        return createDeferred;
    }

    public static void prefetchImage(String str) {
        String url = str;
        // The same value serves as width and height, so the rewritten url asks for a square image.
        int size = ServiceManager.get().getService(IECommerceAnchorService.class).getAnchorStatus();
        // A null url becomes an empty string, so the cache key below is never null.
        if (str == null) {
            url = "";
        }
        try {
            // If the rewrite throws any Exception, the unmodified url is reported and cached
            // instead.
            url = CcdcOcrUtils.replaceCoordinates(size, size, url);
        } catch (Exception e) {
            // the url stays as it was when it cannot be resized
        }
        ImageSceneUtils.reportScene(url, ImageScene.VIDEO_MULTI_ANCHOR, null, null, false, false, null, null);
        LruCache lruCache = imageCache;
        // A hit means the url was loaded recently; the call then reports the scene but starts no
        // load.
        if (lruCache.get(url) == null) {
            lruCache.put(url, loadImageDeferred(url));
        }
    }
}
