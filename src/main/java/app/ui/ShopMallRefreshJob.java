/*
 * Suspend job that writes a refresh response to the local cache. When the perf config enables
 * cropping, it takes the JSON to store from the cropped page data; otherwise it uses the raw
 * response data. It then saves the JSON with the configured write interval and records the page
 * key in shared static storage. If no JSON can be produced, it returns without touching the cache.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallPerfConfigV1Model;
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository$refresh$2$2", f = "ShopMallRepository.kt", l = {}, m = "invokeSuspend")
public final class ShopMallRefreshJob extends SuspendLambda implements Function2 {
    public final ShopMallRepository repository;
    public final ValueBox<PageResult> resultRef;
    public final Response<n> response;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopMallRepository@92e8.refresh$2$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resume value carries a failure, so nothing is cached after an error.
        ResultUtils.throwOnFailure(obj);
        EcMixMallPerfConfigV1Model perfConfig = PerfConfigHolder.getPerfConfig();
        Integer enableCrop;
        // Only the exact value 1 enables cropping; a null config, a null field or a value such as
        // 2 leaves it off.
        boolean cropEnabled = perfConfig != null && (enableCrop = perfConfig.enableCropOnlineDataBeforeSaveCache) != null
                && enableCrop.intValue() == 1;
        String json = null;
        if (cropEnabled) {
            // Crop input comes from the page result box, not from the response field; a result
            // that is not a PageResponse gives null data.
            Object element = this.resultRef.element;
            n data = null;
            if (element instanceof PageResponse) {
                Response pageResponse = ((PageResponse) element).response;
                if (pageResponse != null) {
                    data = (n) pageResponse.data;
                }
            }
            // crop the online data before it is written to the cache
            n cropped = ShopMallRepository.cropOnlineData(data, true);
            if (cropped != null) {
                json = JsonUtils.toJson(cropped);
            }
        }
        // Reached when cropping is off or produced nothing, so the raw response data is serialized
        // instead.
        if (json == null) {
            Object data = this.response.data;
            if (data == null) {
                // Every early return closes the trace section itself, keeping begin and end paired
                // on each path.
                TraceLogger.end("ShopMallRepository@92e8.refresh$2$2");
                return Unit.INSTANCE;
            }
            json = JsonUtils.toJson(data);
            if (json == null) {
                TraceLogger.end("ShopMallRepository@92e8.refresh$2$2");
                return Unit.INSTANCE;
            }
        }
        ValueBox<PageResult> valueBox = this.resultRef;
        Integer cacheWriteInterval = MixMallLoadConfigs.getLoadConfig().cacheWriteInterval;
        long interval = cacheWriteInterval != null ? cacheWriteInterval.intValue() : 0;
        MMKStorageUtil.saveCache(interval, json);
        Object element = valueBox.element;
        MixMallPageLoadKey key = null;
        if (element instanceof PageResponse) {
            key = ((PageResponse) element).key;
        }
        // The key is written after the save and becomes null when the result is not a
        // PageResponse.
        MMKStorageUtil.lastPageKey = key;
        TraceLogger.end("ShopMallRepository@92e8.refresh$2$2");
        return Unit.INSTANCE;
    }

    public ShopMallRefreshJob(ShopMallRepository shopMallRepository, ValueBox<PageResult> valueBox, Response<n> response, Continuation<? super ShopMallRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.repository = shopMallRepository;
        this.resultRef = valueBox;
        this.response = response;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh job sharing the same repository, box and response, which then runs
        // with Unit as its resume value.
        return ((ShopMallRefreshJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShopMallRefreshJob(this.repository, this.resultRef, this.response, (Continuation) continuation);
    }
}
