/*
 * Runs one Spark popup load as a coroutine body that never suspends. It marks the holder LOADING
 * and derives a PopupKey. Under the shared LruCache lock it rejects a load with no key, a key that
 * is already cached, or no Spark context, and reports each case through postPopupEvent with a
 * reason string. Otherwise it builds the Spark view, caches the holder under the key, attaches a
 * load listener and starts loading the URL. When the info has a positive trigger timeout, it also
 * launches a timeout coroutine. An exception during build or load is logged and reported as
 * "spark_view_error".
 */
package app.ui;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.LruCache;

import com.bytedance.hybrid.spark.SparkContext;

import coroutines.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.feed.platform.popup.dynamic.spark.FeedPopupSparkManager$load$1", f = "FeedPopupSparkManager.kt", l = {}, m = "invokeSuspend")
public final class SparkLoadCoroutine extends SuspendLambda implements Function2 {
    public final PopupLoadListener listener;
    public final DynamicPopupHolder manager;

    public SparkLoadCoroutine(DynamicPopupHolder dynamicPopupHolder, PopupLoadListener popupLoadListener, Continuation<? super SparkLoadCoroutine> continuation) {
        super(2, continuation);
        this.manager = dynamicPopupHolder;
        this.listener = popupLoadListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a fresh instance with the same holder and listener, so each invocation runs its
        // own body.
        return (Continuation<Unit>) (Continuation) new SparkLoadCoroutine(this.manager, this.listener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new coroutine and runs its body at once with Unit; the body has no suspension
        // points, so the load finishes inside this call.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FeedPopupSparkManager@3661.load$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value is a failure result, before any holder state changes.
        ResultUtils.throwOnFailure(obj);
        DynamicPopupHolder dynamicPopupHolder = this.manager;
        PopupLoadListener popupLoadListener = this.listener;
        boolean z = false;
        // The state is set before any check, so every path below starts from LOADING.
        dynamicPopupHolder.loadState = PopupLoadState.LOADING;
        PopupKey createKey = PopupKeyFactory.createKey(dynamicPopupHolder.popupInfo);
        if (createKey == null) {
            DynamicPopupHolder.postPopupEvent(dynamicPopupHolder, popupLoadListener, "invalid_key", z, 24);
        } else {
            LruCache cache = DynamicPopupHolder.CACHE_KEY;
            // Checking and inserting under the cache lock stops two loads with the same key from
            // both passing the duplicate check.
            synchronized (cache) {
                if (cache.get(createKey) != null) {
                    DynamicPopupHolder.postPopupEvent(dynamicPopupHolder, popupLoadListener, "duplicate_load", z, 24);
                } else {
                    Context appContext = AppContextHolder20.getContext();
                    // The view is built on a MutableContextWrapper over the application context,
                    // so its base context can later be swapped without rebuilding the view.
                    MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(appContext);
                    SparkContext sparkContext = dynamicPopupHolder.createSparkContext(mutableContextWrapper, dynamicPopupHolder.popupInfo, popupLoadListener);
                    if (sparkContext == null) {
                        DynamicPopupHolder.postPopupEvent(dynamicPopupHolder, popupLoadListener, "spark_context_null", z, 24);
                    } else {
                        try {
                            SparkView sparkView = dynamicPopupHolder.sparkView = new SparkLauncher2(mutableContextWrapper, sparkContext).build(false);
                            // The holder is cached only after the view is built, so a build that
                            // throws leaves no cache entry.
                            DynamicPopupHolder.CACHE_KEY.put(createKey, dynamicPopupHolder);
                            PopupLog.logInfo("load: create spark, id=" + sparkContext.containerId);
                            // The listener is registered before loadUrl, so load events raised by
                            // that call can reach it.
                            sparkContext.LJJJJLL(new SparkLoadListener3(dynamicPopupHolder, popupLoadListener));
                            sparkView.loadUrl();
                            // A timeout of zero or less means no timeout coroutine is started.
                            if (dynamicPopupHolder.popupInfo.triggerTimeout > 0) {
                                CoroutineLauncher6.launch(ErrorReporter.scope, null, null, new SparkTimeoutCoroutine(dynamicPopupHolder, popupLoadListener, (Continuation) null), 3);
                            }
                            PopupLog.log("load: finish load");
                        } catch (Exception e) {
                            Logger3.error("FeedPopupLog", "DynamicPopupLog", e);
                            // Unlike the earlier rejections, this report passes true as its fourth
                            // argument.
                            DynamicPopupHolder.postPopupEvent(dynamicPopupHolder, popupLoadListener, "spark_view_error", true, 24);
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedPopupSparkManager@3661.load$1");
        return unit;
    }
}
