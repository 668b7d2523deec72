/*
 * Routes kit view lifecycle callbacks to one of several host objects, chosen by an integer type
 * fixed at construction. The callbacks are load error, render, page start, visible, hidden,
 * runtime event, context message and destroy. Each overridden callback switches on type and calls
 * a static helper that casts host to the matching class and updates that host; a type with no
 * branch falls through to the superclass. The store and mix shop hosts keep stage timestamps in a
 * map: container, view, template prepared, template loaded and app loaded, each reporting the time
 * since the stage before it. Search containers and loaders also send load outcome reports and pass
 * events to an optional nested KitLifeCycle.
 */
package app.ui;

import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.TemplateData;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.ab.ECSearchResultFoldTopBarExperimentV2;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.ISearchVerticalContext;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.LiveVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.RoomProductsVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.StoreVerticalAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.ui.SearchTopBarAssem;
import com.ss.android.ugc.aweme.search.lynx.spark.core.ui.SearchBaseSparkView;
import com.ss.android.ugc.aweme.search.pages.result.musicsearch.core.ui.DynamicSearchMusicFragment;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubVM;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import hub.HubKitView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Kit callback shared by several hosts; {@code type} selects which host the callbacks are forwarded to.
 */
public class SparkContainerListener extends AbsKitHandler {
    /**
     * Selects the host class for every callback: 0 store, 1 top bar, 2 container view, 3 music
     * fragment, 4 and 5 patch slots, 6 mix shop container, 7 mix shop, 8 search hub, 9 live, 10
     * room products, 11 search container, 12 loader, 13 dynamic view host. It is final, so a
     * listener keeps one role for its whole life.
     */
    public final int type;
    /**
     * Receives the forwarded callbacks. Every helper casts it to the class its type implies, so a
     * host of another class throws ClassCastException at the first callback that type handles.
     */
    public Object host;

    /**
     * Pairs the host with its type code. Nothing checks that obj is of the class the type selects,
     * so the caller must keep the two consistent.
     */
    public SparkContainerListener(Object obj, int i) {
        this.type = i;
        this.host = obj;
    }

    /**
     * Type 13 short load failure. It logs the error, lets the nested lifecycle see it, then
     * releases the host. Release comes last, so the nested lifecycle is called while the host is
     * still unreleased.
     */
    public static final void onLoadErrorDynamicHost(SparkContainerListener listener, KitView kitView, String error) {
        // The message is the literal prefix followed directly by the error text with no separator,
        // e.g. error "timeout" logs onLoadFailedtimeout.
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer",
                StringBuilderPool.release(StringBuilderPool.obtain().append("onLoadFailed").append(error)));
        KitLifeCycle kitLifeCycle = ((DynamicViewHost) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onLoadError(kitView, error);
        }
        ((DynamicViewHost) listener.host).release();
    }

    /**
     * Type 6 detailed failure. It reports stage init_fail with code 0 and the time since
     * template_prepared. Unlike the search hosts it neither releases the host nor calls a nested
     * lifecycle.
     */
    public static final void onLoadErrorDetailMixShopContainer(SparkContainerListener listener, KitView kitView, String message, String detail) {
        // A missing template_prepared entry falls back to 0, so elapsed then equals the full
        // current millisecond clock value instead of a duration.
        Long prepared = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) listener.host).timestamps).get("template_prepared");
        long preparedAt = prepared != null ? prepared.longValue() : 0L;
        // Measures from template preparation to the failure, e.g. prepared at 8000 and failing at
        // 8600 reports 600 together with the detail string.
        long elapsed = System.currentTimeMillis() - preparedAt;
        ((MixShopContainerVerticalAssem) listener.host).reportLoadDetail(0, "init_fail", elapsed, detail);
    }

    /**
     * Type 7 counterpart of the mix shop container handler, reading this host's startTimestamps
     * map instead of timestamps. The message argument is ignored; only detail is reported.
     */
    public static final void onLoadErrorDetailMixShop(SparkContainerListener listener, KitView kitView, String message, String detail) {
        Long prepared = (Long) ((LinkedHashMap) ((MixShopVerticalAssem) listener.host).startTimestamps).get("template_prepared");
        long preparedAt = prepared != null ? prepared.longValue() : 0L;
        long elapsed = System.currentTimeMillis() - preparedAt;
        ((MixShopVerticalAssem) listener.host).reportLoadDetail(0, "init_fail", elapsed, detail);
    }

    /**
     * Type 11 detailed failure. It gives the short message to the nested lifecycle, sends a
     * load_failed report carrying the detail text, drops the schema from the pending set and
     * finally releases the container.
     */
    public static final void onLoadErrorDetailSearchContainer(SparkContainerListener listener, KitView kitView, String message, String detail) {
        KitLifeCycle kitLifeCycle = ((SearchSparkContainer) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onLoadError(kitView, message);
        }
        SearchSparkContainer searchSparkContainer = (SearchSparkContainer) listener.host;
        DynamicPatch dynamicPatch = searchSparkContainer.patch;
        String schema;
        // A null patch and a null schema both collapse to an empty string, so the report always
        // carries a schema field.
        if (dynamicPatch == null || (schema = dynamicPatch.schema) == null) {
            schema = "";
        }
        // Only a result of exactly 1 counts as built in; any other value is reported as 0.
        int builtIn = BuiltInPatchChecker.isBuiltIn(dynamicPatch);
        ErrorReporter errorReporter = new ErrorReporter();
        errorReporter.put("type", "load_failed");
        errorReporter.put("schema", schema);
        errorReporter.put("error", detail);
        errorReporter.put("is_built_in", String.valueOf(builtIn == 1 ? 1 : 0));
        // Failure reports use level 1, while the success report in onRenderSearchContainer uses
        // level 2.
        errorReporter.setLevel(1);
        errorReporter.send();
        // Skipped for a blank schema, so the empty fallback never touches pendingSchemas. A
        // non-blank schema is removed once its load has failed.
        if (!StringsKt.isBlank(schema)) {
            ErrorReporter.pendingSchemas.remove(schema);
        }
        ((SearchSparkContainer) listener.host).release();
    }

    /**
     * Type 12 detailed failure. It forwards to the lifecycle the same way as the search container,
     * but the report runs as a background coroutine task and the host is detached instead of
     * released.
     */
    public static final void onLoadErrorDetailLoader(SparkContainerListener listener, KitView kitView, String message, String detail) {
        KitLifeCycle kitLifeCycle = ((BaseLoader) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onLoadError(kitView, message);
        }
        BaseLoader baseLoader = (BaseLoader) listener.host;
        DynamicPatch dynamicPatch = baseLoader.patch;
        String schema;
        if (dynamicPatch == null || (schema = dynamicPatch.schema) == null) {
            schema = "";
        }
        // The report task is launched on the background dispatcher scope, so this callback returns
        // without waiting for the report to be built or sent.
        CoroutineLauncher.launch(Scopes.of(AppDispatchers.BACKGROUND), null, null, new LoadFailedReportTask(dynamicPatch, schema, detail, null), 3);
        // Unlike the search container path, this removal has no blank check, so an empty schema is
        // also passed to the tracker.
        PendingSchemaTracker.remove(schema);
        ((BaseLoader) listener.host).detachView();
    }

    /**
     * Type 0 render. It records template_loaded and reports the load_template stage measured from
     * template_prepared. When either flag is on, it then links scroll chaining to the rendered
     * view.
     */
    public static final void onRenderStore(SparkContainerListener listener, KitView kitView) {
        // One timestamp serves as both the stored value and the end of the measured interval, so
        // the map and the report agree, e.g. prepared at 5000 and now 5320 reports 320.
        long currentTimeMillis = System.currentTimeMillis();
        Long loaded = currentTimeMillis;
        ((StoreVerticalAssem) listener.host).timestamps.put("template_loaded", loaded);
        Long prepared = (Long) ((LinkedHashMap) ((StoreVerticalAssem) listener.host).timestamps).get("template_prepared");
        long elapsed = currentTimeMillis - (prepared != null ? prepared.longValue() : 0L);
        ((StoreVerticalAssem) listener.host).reportStage(elapsed, "load_template");
        // Either the feature setting or the fold top bar experiment enables scroll chaining. With
        // both off, no handler is created and the host's earlier handler, if any, is left as it
        // was.
        if (FeatureSetting.isFeatureEnabled() || ECSearchResultFoldTopBarExperimentV2.isEnabled()) {
            ((StoreVerticalAssem) listener.host).scrollToTopHandler = new ScrollChainCoordinator(kitView);
            ScrollChainCoordinator scrollToTopHandler = ((StoreVerticalAssem) listener.host).scrollToTopHandler;
            if (scrollToTopHandler != null) {
                // The vertical context is found through the host's container. If that lookup
                // returns null, the new handler stays on the host but is never registered.
                ISearchVerticalContext context = AssemServices.find(AssemServices.containerOf((StoreVerticalAssem) listener.host),
                        ISearchVerticalContext.class, null);
                if (context != null) {
                    context.registerScrollHandler(scrollToTopHandler);
                }
            }
        }
    }

    /**
     * Type 1 render. It hands the kit view to a one-shot callback held by the top bar and then
     * clears the field, so a later render does not repeat the call unless a new callback has been
     * set.
     */
    public static final void onRenderTopBar(SparkContainerListener listener, KitView kitView) {
        KitViewCallback callback = ((SearchTopBarAssem) listener.host).pendingKitViewCallback;
        if (callback != null) {
            callback.invoke(kitView);
        }
        ((SearchTopBarAssem) listener.host).pendingKitViewCallback = null;
    }

    /**
     * Type 13 render. The wrapper is assigned before bindView, and the nested lifecycle hears of
     * the render only after binding.
     */
    public static final void onRenderDynamicHost(SparkContainerListener listener, KitView kitView) {
        // The log line is the prefix joined directly to the kit view's string form.
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer",
                StringBuilderPool.release(StringBuilderPool.obtain().append("onLoadFinish").append(kitView)));
        ((DynamicViewHost) listener.host).viewWrapper = new SparkKitWrapper(kitView);
        ((DynamicViewHost) listener.host).bindView();
        KitLifeCycle kitLifeCycle = ((DynamicViewHost) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onRender(kitView);
        }
    }

    /**
     * Type 2 render. It copies the container id from the view's hybrid context to the host;
     * nothing else happens for this type.
     */
    public static final void onRenderContainerView(SparkContainerListener listener, KitView kitView) {
        ((ContainerView) listener.host).setContainerId(kitView.getHybridContext().containerId);
    }

    /**
     * Type 6 render. It uses the same stage timing as the store host but reports through
     * reportLoadDetail with code -1. Every success stage here uses -1, against 0 for init_fail.
     */
    public static final void onRenderMixShopContainer(SparkContainerListener listener, KitView kitView) {
        long currentTimeMillis = System.currentTimeMillis();
        Long loaded = currentTimeMillis;
        ((MixShopContainerVerticalAssem) listener.host).timestamps.put("template_loaded", loaded);
        Long prepared = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) listener.host).timestamps).get("template_prepared");
        long elapsed = currentTimeMillis - (prepared != null ? prepared.longValue() : 0L);
        ((MixShopContainerVerticalAssem) listener.host).reportLoadDetail(-1, "load_template", elapsed, null);
        if (FeatureSetting.isFeatureEnabled() || ECSearchResultFoldTopBarExperimentV2.isEnabled()) {
            ((MixShopContainerVerticalAssem) listener.host).scrollToTopHandler = new ScrollChainCoordinator(kitView);
            ScrollChainCoordinator scrollToTopHandler = ((MixShopContainerVerticalAssem) listener.host).scrollToTopHandler;
            if (scrollToTopHandler != null) {
                ISearchVerticalContext context = AssemServices.find(AssemServices.containerOf((MixShopContainerVerticalAssem) listener.host),
                        ISearchVerticalContext.class, null);
                if (context != null) {
                    context.registerScrollHandler(scrollToTopHandler);
                }
            }
        }
    }

    /**
     * Type 7 render. It takes the same steps as type 6 but writes to startTimestamps.
     */
    public static final void onRenderMixShop(SparkContainerListener listener, KitView kitView) {
        long currentTimeMillis = System.currentTimeMillis();
        Long loaded = currentTimeMillis;
        ((MixShopVerticalAssem) listener.host).startTimestamps.put("template_loaded", loaded);
        Long prepared = (Long) ((LinkedHashMap) ((MixShopVerticalAssem) listener.host).startTimestamps).get("template_prepared");
        long elapsed = currentTimeMillis - (prepared != null ? prepared.longValue() : 0L);
        ((MixShopVerticalAssem) listener.host).reportLoadDetail(-1, "load_template", elapsed, null);
        if (FeatureSetting.isFeatureEnabled() || ECSearchResultFoldTopBarExperimentV2.isEnabled()) {
            ((MixShopVerticalAssem) listener.host).scrollToTopHandler = new ScrollChainCoordinator(kitView);
            ScrollChainCoordinator scrollToTopHandler = ((MixShopVerticalAssem) listener.host).scrollToTopHandler;
            if (scrollToTopHandler != null) {
                ISearchVerticalContext context = AssemServices.find(AssemServices.containerOf((MixShopVerticalAssem) listener.host),
                        ISearchVerticalContext.class, null);
                if (context != null) {
                    context.registerScrollHandler(scrollToTopHandler);
                }
            }
        }
    }

    /**
     * Type 8 render. The view is kept on the hub view model only when it is a HubKitView; any
     * other kit view leaves the model's previous reference in place.
     */
    public static final void onRenderSearchHub(SparkContainerListener listener, KitView kitView) {
        if (kitView instanceof HubKitView) {
            HubKitView hubKitView = (HubKitView) kitView;
            if (hubKitView != null) {
                ((SearchHubVM) listener.host).hubKitView = hubKitView;
            }
        }
    }

    /**
     * Type 9 render. It does only the scroll chaining step; no stage timing is recorded for this
     * host.
     */
    public static final void onRenderLive(SparkContainerListener listener, KitView kitView) {
        if (FeatureSetting.isFeatureEnabled() || ECSearchResultFoldTopBarExperimentV2.isEnabled()) {
            ((LiveVerticalAssem) listener.host).scrollToTopHandler = new ScrollChainCoordinator(kitView);
            ScrollChainCoordinator scrollToTopHandler = ((LiveVerticalAssem) listener.host).scrollToTopHandler;
            if (scrollToTopHandler != null) {
                ISearchVerticalContext context = AssemServices.find(AssemServices.containerOf((LiveVerticalAssem) listener.host),
                        ISearchVerticalContext.class, null);
                if (context != null) {
                    context.registerScrollHandler(scrollToTopHandler);
                }
            }
        }
    }

    /**
     * Type 10 render. It uses the same scroll chaining as type 9; its page start is handled by the
     * host's own handlePageStart.
     */
    public static final void onRenderRoomProducts(SparkContainerListener listener, KitView kitView) {
        if (FeatureSetting.isFeatureEnabled() || ECSearchResultFoldTopBarExperimentV2.isEnabled()) {
            ((RoomProductsVerticalAssem) listener.host).scrollToTopHandler = new ScrollChainCoordinator(kitView);
            ScrollChainCoordinator scrollToTopHandler = ((RoomProductsVerticalAssem) listener.host).scrollToTopHandler;
            if (scrollToTopHandler != null) {
                ISearchVerticalContext context = AssemServices.find(AssemServices.containerOf((RoomProductsVerticalAssem) listener.host),
                        ISearchVerticalContext.class, null);
                if (context != null) {
                    context.registerScrollHandler(scrollToTopHandler);
                }
            }
        }
    }

    /**
     * Type 11 render. It binds the wrapped view and notifies the nested lifecycle, then sends a
     * load_success report with load time, forecast use, foreground state and built-in flag.
     */
    public static final void onRenderSearchContainer(SparkContainerListener listener, KitView kitView) {
        ((SearchSparkContainer) listener.host).viewWrapper = new SparkKitWrapper(kitView);
        ((SearchSparkContainer) listener.host).bindView();
        KitLifeCycle kitLifeCycle = ((SearchSparkContainer) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onRender(kitView);
        }
        SearchSparkContainer searchSparkContainer = (SearchSparkContainer) listener.host;
        ParamsHolder paramsHolder = searchSparkContainer.pendingQueue;
        DynamicPatch dynamicPatch = searchSparkContainer.patch;
        boolean z = searchSparkContainer.isForeground;
        // Load time runs from the start time on the host's pendingQueue holder to now, e.g.
        // started at 10000 and rendered at 10450 gives 450. The holder must be non-null when
        // render arrives.
        long loadTime = System.currentTimeMillis() - paramsHolder.startTime;
        String schema;
        if (dynamicPatch == null || (schema = dynamicPatch.schema) == null) {
            schema = "";
        }
        int builtIn = BuiltInPatchChecker.isBuiltIn(dynamicPatch);
        Object forecastState;
        // A blank schema, or one with no registry entry, counts as UNUSED. So is_forecast is 1
        // only when the registry holds USED for this exact schema.
        if (StringsKt.isBlank(schema)) {
            forecastState = ForecastState.UNUSED;
        } else {
            forecastState = ForecastRegistry.STATES.get(schema);
            if (forecastState == null) {
                forecastState = ForecastState.UNUSED;
            }
        }
        ErrorReporter errorReporter = new ErrorReporter();
        errorReporter.put("type", "load_success");
        errorReporter.put("schema", schema);
        errorReporter.put("load_time", String.valueOf(loadTime));
        errorReporter.put("is_forecast", forecastState == ForecastState.USED ? "1" : "0");
        // The preload field is 1 when the container is marked foreground at render time, and 0
        // otherwise.
        errorReporter.put("preload", !z ? "0" : "1");
        errorReporter.put("is_built_in", String.valueOf(builtIn == 1 ? 1 : 0));
        errorReporter.setLevel(2);
        errorReporter.send();
    }

    /**
     * Type 12 render. It wraps the view and replays buffered events and data. It then moves load
     * controllers to the new view, registers bridges, notifies the nested lifecycle and launches a
     * success report.
     */
    public static final void onRenderLoader(SparkContainerListener listener, KitView kitView) {
        ((BaseLoader) listener.host).viewWrapper = kitView instanceof SDUIKitView ? new KitViewWrapper(kitView) : new UpdatableLynxViewWrapper(kitView);
        SearchBaseSparkView sparkView = (BaseLoader) listener.host;
        // Replays each stored event name with its JSON payload to the new view, in the map's
        // iteration order.
        Iterator iterator = ((IndexedArrayMap.EntrySet) sparkView.params.entrySet()).iterator();
        // the entry iterator doubles as the current entry
        while (true) {
            EntryIterator entry = (EntryIterator) iterator;
            if (!entry.hasNext()) {
                break;
            }
            entry.next();
            sparkView.sendEvent((String) entry.getKey(), (JSONObject) entry.getValue());
        }
        // Items buffered before a view existed are applied in list order: template data is
        // applied, strings are loaded as schemas, and patches are applied. Items of any other
        // class are skipped silently.
        for (Object obj : sparkView.pendingData) {
            if (obj instanceof TemplateData) {
                sparkView.applyTemplateData((TemplateData) obj);
                continue;
            }
            if (obj instanceof String) {
                sparkView.loadSchema((String) obj);
                continue;
            }
            if (obj instanceof DynamicPatch) {
                DynamicPatch dynamicPatch = (DynamicPatch) obj;
                // A patch applied while a wrapper exists is bracketed by onBeforeUpdate and
                // onSuccess on the optional result callback, so an observer sees both the start
                // and the end of each update.
                if (sparkView.viewWrapper != null) {
                    SearchResultCallback resultCallback = sparkView.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.onBeforeUpdate(dynamicPatch);
                    }
                    LynxViewWrapper viewWrapper = sparkView.viewWrapper;
                    if (viewWrapper != null) {
                        viewWrapper.applyPatch(dynamicPatch);
                    }
                    SearchResultCallback resultCallback2 = sparkView.resultCallback;
                    if (resultCallback2 != null) {
                        resultCallback2.onSuccess(dynamicPatch);
                    }
                    continue;
                }
                sparkView.pendingData.add(dynamicPatch);
                StringBuilderPool.release(StringBuilderPool.obtain().append("updateData:").append(dynamicPatch));
            }
        }
        // Clearing after the pass means each buffered item is used at most once.
        sparkView.pendingData.clear();
        // Each controller is moved from its old view to the new one. Its attach listener is
        // removed from the previous view and added to the new view, and the controller is detached
        // before it records the new wrapper.
        for (LoadControllerBase loadControllerBase : sparkView.controllers) {
            LynxViewWrapper viewWrapper = sparkView.viewWrapper;
            LynxViewWrapper attachedWrapper = loadControllerBase.attachedWrapper;
            if (attachedWrapper != null) {
                KitView attachedView = attachedWrapper.reference;
                if (attachedView != null) {
                    View view = attachedView.getView();
                    if (view != null) {
                        view.removeOnAttachStateChangeListener(loadControllerBase.attachListener);
                    }
                }
            }
            View view = viewWrapper.reference.getView();
            if (view != null) {
                view.addOnAttachStateChangeListener(loadControllerBase.attachListener);
            }
            // onDetach runs after the listener swap but before attachedWrapper is replaced, so
            // while it runs the controller still points at its old wrapper.
            loadControllerBase.onDetach();
            loadControllerBase.attachedWrapper = viewWrapper;
        }
        LynxViewWrapper viewWrapper = sparkView.viewWrapper;
        KitView reference;
        HybridContext hybridContext;
        BridgeCallbacks2 bridgeCallbacks2;
        // The bridge registry is looked up through wrapper, view and hybrid context. Any null link
        // in that chain leaves it null, and bridge registration is skipped.
        if (viewWrapper != null && (reference = viewWrapper.reference) != null && (hybridContext = reference.getHybridContext()) != null) {
            bridgeCallbacks2 = hybridContext.getService(BridgeCallbacks2.class);
        } else {
            bridgeCallbacks2 = null;
        }
        String loadedSchema = "";
        if (bridgeCallbacks2 != null) {
            // Each JSON bridge is exposed under its own method name, with an empty namespace and
            // public access, through a handler that wraps the bridge.
            for (JsonBridge jsonBridge : sparkView.bridges) {
                BridgeMethodInfo methodInfo = new BridgeMethodInfo();
                methodInfo.name = jsonBridge.getMethod();
                methodInfo.namespace = "";
                methodInfo.access = BridgeAccess.PUBLIC;
                methodInfo.handler = new JsonBridgeHandler(jsonBridge);
                bridgeCallbacks2.onLegacyCall(methodInfo);
            }
        }
        KitLifeCycle kitLifeCycle = ((BaseLoader) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onRender(kitView);
        }
        BaseLoader baseLoader = (BaseLoader) listener.host;
        LoadReporter loadReporter = baseLoader.loadReporter;
        DynamicPatch patch = baseLoader.patch;
        boolean preloadFlag = baseLoader.preloadFlag;
        // The end time is stored on the reporter as well as used for the duration, so the reporter
        // keeps the closing timestamp of this load.
        long loadTime = (loadReporter.endTime = System.currentTimeMillis()) - loadReporter.startTime;
        if (patch != null) {
            String schema = patch.schema;
            if (schema != null) {
                loadedSchema = schema;
            }
        }
        // loadedSchema stays empty when the patch or its schema is null, the same fallback the
        // failure path uses.
        CoroutineLauncher.launch(Scopes.of(AppDispatchers.BACKGROUND), null, null, new LoadSuccessReportTask(patch, loadedSchema, loadTime, preloadFlag, null), 3);
    }

    /**
     * Type 0 page start. It stores template_prepared and reports prepare_template, measured from
     * view_inited, which onPageVisibleStore records.
     */
    public static final void onPageStartStore(SparkContainerListener listener, KitView kitView, String url) {
        long currentTimeMillis = System.currentTimeMillis();
        Long prepared = currentTimeMillis;
        ((StoreVerticalAssem) listener.host).timestamps.put("template_prepared", prepared);
        Long inited = (Long) ((LinkedHashMap) ((StoreVerticalAssem) listener.host).timestamps).get("view_inited");
        long elapsed = currentTimeMillis - (inited != null ? inited.longValue() : 0L);
        ((StoreVerticalAssem) listener.host).reportStage(elapsed, "prepare_template");
    }

    /**
     * Type 6 page start. Its template_prepared entry is the baseline later read by the render,
     * runtime event and failure timings.
     */
    public static final void onPageStartMixShopContainer(SparkContainerListener listener, KitView kitView, String url) {
        long currentTimeMillis = System.currentTimeMillis();
        Long prepared = currentTimeMillis;
        ((MixShopContainerVerticalAssem) listener.host).timestamps.put("template_prepared", prepared);
        Long inited = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) listener.host).timestamps).get("view_inited");
        long elapsed = currentTimeMillis - (inited != null ? inited.longValue() : 0L);
        ((MixShopContainerVerticalAssem) listener.host).reportLoadDetail(-1, "prepare_template", elapsed, null);
    }

    /**
     * Type 7 counterpart, keyed in startTimestamps.
     */
    public static final void onPageStartMixShop(SparkContainerListener listener, KitView kitView, String url) {
        long currentTimeMillis = System.currentTimeMillis();
        Long prepared = currentTimeMillis;
        ((MixShopVerticalAssem) listener.host).startTimestamps.put("template_prepared", prepared);
        Long inited = (Long) ((LinkedHashMap) ((MixShopVerticalAssem) listener.host).startTimestamps).get("view_inited");
        long elapsed = currentTimeMillis - (inited != null ? inited.longValue() : 0L);
        ((MixShopVerticalAssem) listener.host).reportLoadDetail(-1, "prepare_template", elapsed, null);
    }

    /**
     * Type 10 page start hands off entirely to the host; the url is not passed on.
     */
    public static final void onPageStartRoomProducts(SparkContainerListener listener, KitView kitView, String url) {
        ((RoomProductsVerticalAssem) listener.host).handlePageStart();
    }

    /**
     * Type 11 page start only forwards to the nested lifecycle, and only when one is set.
     */
    public static final void onPageStartSearchContainer(SparkContainerListener listener, KitView kitView, String url) {
        KitLifeCycle kitLifeCycle = ((SearchSparkContainer) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onPageStart(kitView, url);
        }
    }

    /**
     * Type 12 page start uses the same plain forwarding as the search container.
     */
    public static final void onPageStartLoader(SparkContainerListener listener, KitView kitView, String url) {
        KitLifeCycle kitLifeCycle = ((BaseLoader) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onPageStart(kitView, url);
        }
    }

    /**
     * Type 13 page start logs the url before forwarding. This log matches the ones written on load
     * failure, render, visible, hidden, runtime event and destroy.
     */
    public static final void onPageStartDynamicHost(SparkContainerListener listener, KitView kitView, String url) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer",
                StringBuilderPool.release(StringBuilderPool.obtain().append("onLoadStart:").append(url)));
        KitLifeCycle kitLifeCycle = ((DynamicViewHost) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onPageStart(kitView, url);
        }
    }

    /**
     * Type 0 page visible. It stores view_inited and reports init_view, measured from
     * container_inited, which onPageHiddenStore writes.
     */
    public static final void onPageVisibleStore(SparkContainerListener listener, KitView kitView) {
        long currentTimeMillis = System.currentTimeMillis();
        Long inited = currentTimeMillis;
        ((StoreVerticalAssem) listener.host).timestamps.put("view_inited", inited);
        Long containerInited = (Long) ((LinkedHashMap) ((StoreVerticalAssem) listener.host).timestamps).get("container_inited");
        long elapsed = currentTimeMillis - (containerInited != null ? containerInited.longValue() : 0L);
        ((StoreVerticalAssem) listener.host).reportStage(elapsed, "init_view");
    }

    /**
     * Type 6 page visible, the init_view stage for this host.
     */
    public static final void onPageVisibleMixShopContainer(SparkContainerListener listener, KitView kitView) {
        long currentTimeMillis = System.currentTimeMillis();
        Long inited = currentTimeMillis;
        ((MixShopContainerVerticalAssem) listener.host).timestamps.put("view_inited", inited);
        Long containerInited = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) listener.host).timestamps).get("container_inited");
        long elapsed = currentTimeMillis - (containerInited != null ? containerInited.longValue() : 0L);
        ((MixShopContainerVerticalAssem) listener.host).reportLoadDetail(-1, "init_view", elapsed, null);
    }

    /**
     * Type 7 page visible, keyed in startTimestamps.
     */
    public static final void onPageVisibleMixShop(SparkContainerListener listener, KitView kitView) {
        long currentTimeMillis = System.currentTimeMillis();
        Long inited = currentTimeMillis;
        ((MixShopVerticalAssem) listener.host).startTimestamps.put("view_inited", inited);
        Long containerInited = (Long) ((LinkedHashMap) ((MixShopVerticalAssem) listener.host).startTimestamps).get("container_inited");
        long elapsed = currentTimeMillis - (containerInited != null ? containerInited.longValue() : 0L);
        ((MixShopVerticalAssem) listener.host).reportLoadDetail(-1, "init_view", elapsed, null);
    }

    /**
     * Same capture as onRenderSearchHub. Whichever of visible or render comes first sets the hub
     * model's view, and a later call replaces it.
     */
    public static final void onPageVisibleSearchHub(SparkContainerListener listener, KitView kitView) {
        if (kitView instanceof HubKitView) {
            HubKitView hubKitView = (HubKitView) kitView;
            if (hubKitView != null) {
                ((SearchHubVM) listener.host).hubKitView = hubKitView;
            }
        }
    }

    /**
     * Type 13 page visible. It logs the view and forwards it to the nested lifecycle.
     */
    public static final void onPageVisibleDynamicHost(SparkContainerListener listener, KitView kitView) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer",
                StringBuilderPool.release(StringBuilderPool.obtain().append("onPostKitCreated:").append(kitView)));
        KitLifeCycle kitLifeCycle = ((DynamicViewHost) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onPageVisible(kitView);
        }
    }

    /**
     * Type 0 page hidden opens the timing chain. It stores container_inited and reports
     * init_container from start_navigation, an entry this class never writes, so the host must
     * have set it.
     */
    public static final void onPageHiddenStore(SparkContainerListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        Long inited = currentTimeMillis;
        ((StoreVerticalAssem) listener.host).timestamps.put("container_inited", inited);
        Long navigationStart = (Long) ((LinkedHashMap) ((StoreVerticalAssem) listener.host).timestamps).get("start_navigation");
        long elapsed = currentTimeMillis - (navigationStart != null ? navigationStart.longValue() : 0L);
        ((StoreVerticalAssem) listener.host).reportStage(elapsed, "init_container");
    }

    /**
     * Type 6 page hidden, the init_container stage for this host.
     */
    public static final void onPageHiddenMixShopContainer(SparkContainerListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        Long inited = currentTimeMillis;
        ((MixShopContainerVerticalAssem) listener.host).timestamps.put("container_inited", inited);
        Long navigationStart = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) listener.host).timestamps).get("start_navigation");
        long elapsed = currentTimeMillis - (navigationStart != null ? navigationStart.longValue() : 0L);
        ((MixShopContainerVerticalAssem) listener.host).reportLoadDetail(-1, "init_container", elapsed, null);
    }

    /**
     * Type 7 page hidden, keyed in startTimestamps.
     */
    public static final void onPageHiddenMixShop(SparkContainerListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        Long inited = currentTimeMillis;
        ((MixShopVerticalAssem) listener.host).startTimestamps.put("container_inited", inited);
        Long navigationStart = (Long) ((LinkedHashMap) ((MixShopVerticalAssem) listener.host).startTimestamps).get("start_navigation");
        long elapsed = currentTimeMillis - (navigationStart != null ? navigationStart.longValue() : 0L);
        ((MixShopVerticalAssem) listener.host).reportLoadDetail(-1, "init_container", elapsed, null);
    }

    /**
     * Type 13 page hidden. It logs a fixed message and forwards to the nested lifecycle.
     */
    public static final void onPageHiddenDynamicHost(SparkContainerListener listener) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer",
                "onPreKitCreate");
        KitLifeCycle kitLifeCycle = ((DynamicViewHost) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onPageHidden();
        }
    }

    /**
     * Type 0 runtime event. It stores app_loaded and reports load_app from template_prepared. When
     * the first draw is also recorded, it pushes the whole timestamp map into the kit view.
     */
    public static final void onPageEventStore(SparkContainerListener listener, RuntimeEvent eventType) {
        long currentTimeMillis = System.currentTimeMillis();
        Long appLoaded = currentTimeMillis;
        ((StoreVerticalAssem) listener.host).timestamps.put("app_loaded", appLoaded);
        Long prepared = (Long) ((LinkedHashMap) ((StoreVerticalAssem) listener.host).timestamps).get("template_prepared");
        long elapsed = currentTimeMillis - (prepared != null ? prepared.longValue() : 0L);
        ((StoreVerticalAssem) listener.host).reportStage(elapsed, "load_app");
        StoreVerticalAssem storeVerticalAssem = (StoreVerticalAssem) listener.host;
        // once both the app and the first draw are done, hand the collected timings to the page
        if (storeVerticalAssem.timestamps.containsKey("app_loaded") && storeVerticalAssem.timestamps.containsKey("draw_done")) {
            // draw_done is never written in this class, so this step depends on the host having
            // recorded it before the runtime event arrives.
            DynamicViewHost sparkContainer = ((StoreVerticalAssem) listener.host).sparkContainer;
            KitViewHolder kitViewHolder = null;
            if (sparkContainer != null) {
                kitViewHolder = sparkContainer.kitViewHolder;
            }
            // The view comes from the host's spark container, not from the callback. A missing
            // container, holder or view skips the update.
            if (kitViewHolder instanceof KitViewHolder && kitViewHolder != null) {
                KitView kitView = kitViewHolder.getKitView();
                if (kitView != null) {
                    Map map = ((StoreVerticalAssem) listener.host).timestamps;
                    // The map is sent as a single entry under the key searchShopContainerPerf,
                    // holding every stage timestamp recorded so far.
                    kitView.updateData(DataMaps.of(new Pair<>("searchShopContainerPerf", map)));
                }
            }
        }
    }

    /**
     * Types 4 and 5 mark the slot loaded on any runtime event and run its onLoaded callback if one
     * is set; the event value is ignored.
     */
    public static final void onPageEventSchemaSlot(SparkContainerListener listener, RuntimeEvent eventType) {
        EntityPatchSlot entityPatchSlot = (EntityPatchSlot) listener.host;
        entityPatchSlot.loaded = true;
        if (entityPatchSlot.onLoaded != null) {
            Function0<Unit> function = entityPatchSlot.onLoaded;
            if (function != null) {
                function.invoke();
            }
        }
    }

    /**
     * Same as the schema slot handler. loaded is set before the callback runs, so the callback
     * already sees the slot as loaded.
     */
    public static final void onPageEventTemplateSlot(SparkContainerListener listener, RuntimeEvent eventType) {
        EntityPatchSlot entityPatchSlot = (EntityPatchSlot) listener.host;
        entityPatchSlot.loaded = true;
        if (entityPatchSlot.onLoaded != null) {
            Function0<Unit> function = entityPatchSlot.onLoaded;
            if (function != null) {
                function.invoke();
            }
        }
    }

    /**
     * Type 6 runtime event. load_app is measured from template_prepared, not from template_loaded,
     * so it spans the render stage too.
     */
    public static final void onPageEventMixShopContainer(SparkContainerListener listener, RuntimeEvent eventType) {
        long currentTimeMillis = System.currentTimeMillis();
        Long appLoaded = currentTimeMillis;
        ((MixShopContainerVerticalAssem) listener.host).timestamps.put("app_loaded", appLoaded);
        Long prepared = (Long) ((LinkedHashMap) ((MixShopContainerVerticalAssem) listener.host).timestamps).get("template_prepared");
        long elapsed = currentTimeMillis - (prepared != null ? prepared.longValue() : 0L);
        ((MixShopContainerVerticalAssem) listener.host).reportLoadDetail(-1, "load_app", elapsed, null);
    }

    /**
     * Type 7 runtime event, keyed in startTimestamps.
     */
    public static final void onPageEventMixShop(SparkContainerListener listener, RuntimeEvent eventType) {
        long currentTimeMillis = System.currentTimeMillis();
        Long appLoaded = currentTimeMillis;
        ((MixShopVerticalAssem) listener.host).startTimestamps.put("app_loaded", appLoaded);
        Long prepared = (Long) ((LinkedHashMap) ((MixShopVerticalAssem) listener.host).startTimestamps).get("template_prepared");
        long elapsed = currentTimeMillis - (prepared != null ? prepared.longValue() : 0L);
        ((MixShopVerticalAssem) listener.host).reportLoadDetail(-1, "load_app", elapsed, null);
    }

    /**
     * Type 13 runtime event. It logs, then forwards the event.
     */
    public static final void onPageEventDynamicHost(SparkContainerListener listener, RuntimeEvent eventType) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer",
                "onRuntimeReady");
        KitLifeCycle kitLifeCycle = ((DynamicViewHost) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onPageEvent(eventType);
        }
    }

    /**
     * Type 3 context message. It flags a pending reload, then reloads the fragment with its stored
     * schema and params; the message text is not used.
     */
    public static final void onContextMessageMusicFragment(SparkContainerListener listener, SparkContext sparkContext, String message) {
        ((DynamicSearchMusicFragment) listener.host).reloadPending = true;
        DynamicSearchMusicFragment dynamicSearchMusicFragment = (DynamicSearchMusicFragment) listener.host;
        dynamicSearchMusicFragment.reload(dynamicSearchMusicFragment.schema, dynamicSearchMusicFragment.reloadParams);
    }

    /**
     * Type 12 context message. The current view is detached and the wrapper cleared before the
     * nested lifecycle hears the message, so the next render builds a fresh wrapper.
     */
    public static final void onContextMessageLoader(SparkContainerListener listener, SparkContext sparkContext, String message) {
        SearchBaseSparkView sparkView = (BaseLoader) listener.host;
        sparkView.detachView();
        sparkView.viewWrapper = null;
        AbsKitHandler kitLifeCycle = ((BaseLoader) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onContextMessage(sparkContext, message);
        }
    }

    /**
     * Type 11 destroy. The nested lifecycle is told first, then the container is released.
     */
    public static final void onDestroySearchContainer(SparkContainerListener listener) {
        KitLifeCycle kitLifeCycle = ((SearchSparkContainer) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onDestroy();
        }
        ((SearchSparkContainer) listener.host).release();
    }

    /**
     * Type 12 destroy. The host is detached instead of released, the same ending as its detailed
     * load failure.
     */
    public static final void onDestroyLoader(SparkContainerListener listener) {
        KitLifeCycle kitLifeCycle = ((BaseLoader) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onDestroy();
        }
        ((BaseLoader) listener.host).detachView();
    }

    /**
     * Type 13 destroy. It logs, forwards and then releases, the same closing order as its short
     * load failure.
     */
    public static final void onDestroyDynamicHost(SparkContainerListener listener) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SparkViewContainer",
                "onDestroy");
        KitLifeCycle kitLifeCycle = ((DynamicViewHost) listener.host).kitLifeCycle;
        if (kitLifeCycle != null) {
            kitLifeCycle.onDestroy();
        }
        ((DynamicViewHost) listener.host).release();
    }

    /**
     * Only type 13 handles the short form of load error. Every other type defers to the superclass
     * here; types 6, 7, 11 and 12 handle failure in onLoadErrorDetail.
     */
    @Override
    public final void onLoadError(KitView kitView, String str) {
        if (this.type != 13) {
            super.onLoadError(kitView, str);
            return;
        }
        onLoadErrorDynamicHost(this, kitView, str);
    }

    /**
     * Detailed failures are handled for types 6, 7, 11 and 12. Type 13 is absent, so a dynamic
     * view host handles only the short onLoadError.
     */
    @Override
    public final void onLoadErrorDetail(KitView kitView, String str, String str2) {
        switch (this.type) {
            case 6:
                onLoadErrorDetailMixShopContainer(this, kitView, str, str2);
                return;
            case 7:
                onLoadErrorDetailMixShop(this, kitView, str, str2);
                return;
            case 11:
                onLoadErrorDetailSearchContainer(this, kitView, str, str2);
                return;
            case 12:
                onLoadErrorDetailLoader(this, kitView, str, str2);
                return;
            default:
                super.onLoadErrorDetail(kitView, str, str2);
                return;
        }
    }

    /**
     * Render has the most branches: every type except 3, 4 and 5 has its own handler.
     */
    @Override
    public final void onRender(KitView kitView) {
        switch (this.type) {
            case 0:
                onRenderStore(this, kitView);
                return;
            case 1:
                onRenderTopBar(this, kitView);
                return;
            case 2:
                onRenderContainerView(this, kitView);
                return;
            case 6:
                onRenderMixShopContainer(this, kitView);
                return;
            case 7:
                onRenderMixShop(this, kitView);
                return;
            case 8:
                onRenderSearchHub(this, kitView);
                return;
            case 9:
                onRenderLive(this, kitView);
                return;
            case 10:
                onRenderRoomProducts(this, kitView);
                return;
            case 11:
                onRenderSearchContainer(this, kitView);
                return;
            case 12:
                onRenderLoader(this, kitView);
                return;
            case 13:
                onRenderDynamicHost(this, kitView);
                return;
            default:
                super.onRender(kitView);
                return;
        }
    }

    /**
     * Page start is handled for types 0, 6, 7, 10, 11, 12 and 13.
     */
    @Override
    public final void onPageStart(KitView kitView, String str) {
        switch (this.type) {
            case 0:
                onPageStartStore(this, kitView, str);
                return;
            case 6:
                onPageStartMixShopContainer(this, kitView, str);
                return;
            case 7:
                onPageStartMixShop(this, kitView, str);
                return;
            case 10:
                onPageStartRoomProducts(this, kitView, str);
                return;
            case 11:
                onPageStartSearchContainer(this, kitView, str);
                return;
            case 12:
                onPageStartLoader(this, kitView, str);
                return;
            case 13:
                onPageStartDynamicHost(this, kitView, str);
                return;
            default:
                super.onPageStart(kitView, str);
                return;
        }
    }

    /**
     * Page visible covers the timing hosts 0, 6 and 7, plus the hub capture and the dynamic view
     * host.
     */
    @Override
    public final void onPageVisible(KitView kitView) {
        switch (this.type) {
            case 0:
                onPageVisibleStore(this, kitView);
                return;
            case 6:
                onPageVisibleMixShopContainer(this, kitView);
                return;
            case 7:
                onPageVisibleMixShop(this, kitView);
                return;
            case 8:
                onPageVisibleSearchHub(this, kitView);
                return;
            case 13:
                onPageVisibleDynamicHost(this, kitView);
                return;
            default:
                super.onPageVisible(kitView);
                return;
        }
    }

    /**
     * Only the three timing hosts and the dynamic view host react to page hidden; the others defer
     * to the superclass.
     */
    @Override
    public final void onPageHidden() {
        switch (this.type) {
            case 0:
                onPageHiddenStore(this);
                return;
            case 6:
                onPageHiddenMixShopContainer(this);
                return;
            case 7:
                onPageHiddenMixShop(this);
                return;
            case 13:
                onPageHiddenDynamicHost(this);
                return;
            default:
                super.onPageHidden();
                return;
        }
    }

    /**
     * Runtime events close the timing chain for types 0, 6 and 7 and complete the slot types 4 and
     * 5.
     */
    @Override
    public final void onPageEvent(RuntimeEvent eventType) {
        switch (this.type) {
            case 0:
                onPageEventStore(this, eventType);
                return;
            case 4:
                onPageEventSchemaSlot(this, eventType);
                return;
            case 5:
                onPageEventTemplateSlot(this, eventType);
                return;
            case 6:
                onPageEventMixShopContainer(this, eventType);
                return;
            case 7:
                onPageEventMixShop(this, eventType);
                return;
            case 13:
                onPageEventDynamicHost(this, eventType);
                return;
            default:
                super.onPageEvent(eventType);
                return;
        }
    }

    /**
     * Only the music fragment and the loader respond to context messages.
     */
    @Override
    public final void onContextMessage(SparkContext sparkContext, String str) {
        switch (this.type) {
            case 3:
                onContextMessageMusicFragment(this, sparkContext, str);
                return;
            case 12:
                onContextMessageLoader(this, sparkContext, str);
                return;
            default:
                super.onContextMessage(sparkContext, str);
                return;
        }
    }

    /**
     * Destroy is handled for the three hosts that have a nested lifecycle plus a release or detach
     * step.
     */
    @Override
    public final void onDestroy() {
        switch (this.type) {
            case 11:
                onDestroySearchContainer(this);
                return;
            case 12:
                onDestroyLoader(this);
                return;
            case 13:
                onDestroyDynamicHost(this);
                return;
            default:
                super.onDestroy();
                return;
        }
    }
}
