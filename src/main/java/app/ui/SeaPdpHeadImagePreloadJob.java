/*
 * Coroutine body that preloads product detail header images for a PdpImagePreloader. It keeps
 * images whose uri is not yet in the preloader's preloadedUrls set, resolves the first url of each
 * through EcomImageUriResolver, and hands the batch to PreloadHelper4, decoded into memory or
 * saved to disk according to PdpHeaderPreloadConfig. After the helper returns, the urls are added
 * to preloadedUrls. Cancellation is rethrown; any other failure is dropped and the job ends with
 * Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.utils.SeaPdpHeadImagePreloadHelper$preloadImageInner$1", f = "SeaPdpHeadImagePreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class SeaPdpHeadImagePreloadJob extends SuspendLambdaBase implements Function2 {
    public final List<Image> $images;
    // Shared across jobs; its preloadedUrls must be a CopyOnWriteArraySet, because the body casts
    // it to that type before adding urls.
    public final PdpImagePreloader preloader;

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Returns a new instance carrying the same images and preloader but bound to the given
        // continuation.
        SeaPdpHeadImagePreloadJob seaPdpHeadImagePreloadJob = new SeaPdpHeadImagePreloadJob(this.$images, this.preloader, (SuspendContinuation) continuation);
        return (SuspendContinuation<Unit>) (SuspendContinuation) seaPdpHeadImagePreloadJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and starts its body with Unit as the initial result.
        return ((SeaPdpHeadImagePreloadJob) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "SeaPdpHeadImagePreloadHelper@6a7c.preloadImageInner$1";
        TraceLogger.begin(str);
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is thrown here, before any work starts.
        ResultUtils.throwOnFailure(obj);
        List images = this.$images;
        PdpImagePreloader preloader = this.preloader;
        try {
            // Skip images whose uri was already preloaded.
            Collection<Image> arrayList = new ArrayList<>();
            for (Object next : images) {
                if (!ListUtils17.contains(preloader.preloadedUrls, ((Image) next).getUri())) {
                    arrayList.add((Image) next);
                }
            }
            Collection arrayList2 = new ArrayList();
            // Each image yields at most one url, its first, and only if the list is non-null and
            // non-empty and the resolver returns a non-null url. Example: lists [x, y], null and
            // [z] produce the resolved forms of x and z.
            for (Image urls : arrayList) {
                List<String> urls2 = urls.getUrls();
                if (urls2 != null) {
                    String firstUrl = ListUtils17.firstOrNull(urls2);
                    if (firstUrl != null) {
                        firstUrl = EcomImageUriResolver.INSTANCE.resolveUrl(firstUrl, false).url;
                        if (firstUrl != null) {
                            arrayList2.add(firstUrl);
                        }
                    }
                }
            }
            List<String> urls3 = (List) arrayList2;
            // An empty batch returns at once, skipping the helper and the set, and still closes
            // the trace.
            if (urls3.isEmpty()) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end(str);
                return unit;
            }
            // A preloadImageToDisk of 0 decodes bitmaps in RGB_565, two bytes per pixel; any other
            // value only saves the files to disk.
            if (PdpHeaderPreloadConfig.getConfig().preloadImageToDisk == 0) {
                PreloadHelper4.preloadDecoded(urls3, "product_detail", "a2270.b6661", Bitmap.Config.RGB_565, null, null, false, null, null);
            } else {
                PreloadHelper4.preloadToDisk(urls3, "", "product_detail", "a2270.b6661", null, false, null, null);
            }
            // Recorded only if the preload call returned normally; urls already in the set are not
            // added twice.
            Boolean.valueOf(((CopyOnWriteArraySet) preloader.preloadedUrls).addAll(urls3));
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable unused) {
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit2;
    }

    public SeaPdpHeadImagePreloadJob(List<Image> list, PdpImagePreloader pdpImagePreloader, SuspendContinuation<? super SeaPdpHeadImagePreloadJob> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$images = list;
        this.preloader = pdpImagePreloader;
    }
}
