/*
 * Server-driven UI view that adapts SduiViewBase to the KitView interface. The constructor takes
 * the page path from the load URI's "url" query parameter, attaches an optional bridge host and
 * its global event handler, adds container details to the global props, and registers the view in
 * ContainerRegistry. destroy later unregisters it through a delayed DestroyRunnable. Each load
 * passes the page path or a given URL through resolveSchema, where processors keyed by schema
 * parameter may replace the target. It then pushes a copy of initParams' global props and calls
 * the base load with the init data.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class SDUIKitView extends SduiViewBase implements KitView {
    /**
     * Set by SDUIViewClient on the first negative error code, so the listener gets at most one
     * load error per view.
     */
    public boolean loadErrorReported;
    public BundleFetcher bridgeService;
    public boolean destroyed;
    public SduiHybridParams initParams;
    public HybridContext hybridContext;
    public SduiConfig builder;
    /**
     * Value of the load URI's "url" query parameter, or empty when there is no load URI. It is the
     * default target for load() and the page_path in monitor events.
     */
    public String pagePath;
    public final ParamProcessorRegistry paramProcessors;
    public final KitEventListener listener;
    public Uri uri;

    public SDUIKitView(Context context, SduiHybridParams initParams, HybridContext hybridContext, SduiConfig builder,
            KitMultiplexer listener) {
        super(context, builder);
        this.initParams = initParams;
        this.hybridContext = hybridContext;
        this.builder = builder;
        pagePath = "";
        paramProcessors = new ParamProcessorRegistry();
        this.listener = listener;
        // Both processors are keyed by schema parameter name, which is how resolveSchema looks
        // them up.
        TargetBundleProcessor targetBundleProcessor = new TargetBundleProcessor();
        paramProcessors.processors.put("target_bundle", targetBundleProcessor);
        ExtraInfoProcessor extraInfoProcessor = new ExtraInfoProcessor(this);
        paramProcessors.processors.put("extra_info", extraInfoProcessor);
        addSDUIViewClient(new SDUIViewClient(this));
        ContextProvider contextProvider = getHybridContext().getService(ContextProvider.class);
        Uri loadUri = this.initParams.loadUri;
        if (loadUri != null) {
            uri = loadUri;
            // String.valueOf turns a null query result into the text "null", so pagePath is never
            // null.
            pagePath = String.valueOf(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                    "url"));
        }
        BridgeHost bridgeHost = this.initParams.bridgeHost;
        if (bridgeHost != null) {
            bridgeHost.attach(context, this, contextProvider);
            bridgeHost.onAttached();
            // The cast requires the bridge host to be a DefaultBridgeHost; any other
            // implementation throws ClassCastException here.
            BridgeContext bridgeContext = ((DefaultBridgeHost) bridgeHost).bridgeContext;
            ViewConfig viewConfig = this.builder.viewConfig;
            // Shares the bridge context with the view config only when that config is a
            // BridgeViewConfig.
            if (viewConfig instanceof BridgeViewConfig) {
                ((BridgeViewConfig) viewConfig).bridgeContext = bridgeContext;
            }
            BridgeConfig2 bridgeConfig = bridgeContext.session.bridgeConfig;
            // Lets bridge calls raise global events on this view through GlobalEventCallback.
            bridgeConfig.addHandler(new GlobalEventCallback(bridgeConfig, this));
        }
        SduiHybridParams params = this.initParams;
        Pair[] pairs = new Pair[3];
        String containerId = getHybridContext().containerId;
        pairs[0] = new Pair<>("containerID", containerId);
        HybridParams hybridParams = getHybridContext().hybridParams;
        // Becomes the text "null" when there are no hybrid params or no URL.
        String originUrl = String.valueOf(hybridParams != null ? hybridParams.getUrl() : null);
        pairs[1] = new Pair<>("originUrl", originUrl);
        JSONObject templateResData = getHybridContext().templateResData;
        pairs[2] = new Pair<>("templateResData", templateResData);
        // Hands containerID, originUrl and templateResData to initParams.mergeGlobalProps; both
        // load methods later copy initParams.globalProps into the view.
        params.mergeGlobalProps(MapUtils.mapOf(pairs));
        // Paired with the unregister by container id in DestroyRunnable.
        ContainerRegistry.register(this);
    }

    @Override
    public final void sendEventByJSON(String eventName, JSONObject params) {
        // Sends the event through the KitView default path and then again as a global event, so it
        // goes out on both channels.
        KitViewDefaults.sendEventByJSON(this, eventName, params);
        sendGlobalEvent(eventName, params);
    }

    @Override
    public final void destroy(boolean isImmediately) {
        // Runs the base no-argument destroy at once; bridge teardown and unregistration follow
        // 2000 ms later on the posted DestroyRunnable.
        destroy();
        HandlerUtils.postDelayed(2000L, new BPEAHandler(), new DestroyRunnable(this));
        destroyed = true;
    }

    /**
     * Returns the first non-blank value produced by a registered processor for the
     * schema's parameters, or the schema itself when none applies.
     */
    public final String resolveSchema(String schema) {
        Map<String, Object> map = new SchemaParser().parse(schema);
        if (map != null) {
            ParamProcessorRegistry registry = paramProcessors;
            Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
            String processed;
            // Example: if the schema parses to {url=a, target_bundle=b}, url has no processor and
            // is skipped, and target_bundle yields "b", which stops the loop. A non-String or
            // blank target_bundle value leaves processed null once iteration ends.
            while (true) {
                if (!iterator.hasNext()) {
                    processed = null;
                    break;
                }
                Map.Entry<String, Object> entry = iterator.next();
                ParamProcessor paramProcessor = registry.processors.get(entry.getKey());
                if (paramProcessor == null) {
                    continue;
                }
                processed = paramProcessor.process(entry.getValue());
                if (processed != null && !StringsKt.isBlank(processed)) {
                    break;
                }
            }
            // isEmpty treats null as empty, so when no processor gave a non-blank value the
            // original schema is returned.
            if (!TextUtils.isEmpty(processed)) {
                return processed;
            }
            return schema;
        }
        return schema;
    }

    @Override
    public final void prepare() {}

    @Override
    public final boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public final void updateGlobalPropsByIncrement(Map<String, ? extends Object> map) {
        Object result;
        try {
            // The view gets only the increment map, initParams takes the merge, and the event that
            // follows carries no params.
            setGlobalProps(new JSONObject(map));
            initParams.mergeGlobalProps(map);
            sendEventByJSON("globalPropsUpdated", null);
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        Throwable error = ResultCompat.exceptionOrNull_impl(result);
        if (error != null) {
            HybridLogger.INSTANCE.log(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("updateGlobalPropsByIncrement failed, error = ")
                    .append(Log.getStackTraceString(error))), LogLevel.E, "SDUIKitView");
        }
    }

    @Override
    public final void updateSchema(String schema) {}

    @Override
    public final void updateContext(Context context) {}

    @Override
    @KitApi
    public final void sendEvent(String eventName, List<? extends Object> params) {
        KitViewDefaults.sendEvent(this, eventName, params);
    }

    @Override
    public final void sendEventByMap(String eventName, Map<String, ? extends Object> params) {
        KitViewDefaults.sendEventByMap(this, eventName, params);
    }

    @Override
    public Object getAndRemoveForestResponse() {
        return null;
    }

    public final BundleFetcher getBridgeService$sdui_release() {
        return bridgeService;
    }

    public final SduiConfig getBuilder() {
        return builder;
    }

    @Override
    public Map<String, Object> getGlobalProps() {
        // Unchecked cast of initParams.globalProps' current value; both load methods copy it with
        // toMutableMap before pushing it to the view.
        return (Map) initParams.globalProps.getValue();
    }

    @Override
    public HybridContext getHybridContext() {
        return hybridContext;
    }

    public final JSONObject getInitData() {
        return initParams.initData;
    }

    public final SduiHybridParams getInitParams() {
        return initParams;
    }

    @Override
    public String getSchema() {
        return "";
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void refreshView() {}

    @Override
    public final void updateGlobalProps(Map<String, ? extends Object> map) {}

    @Override
    public final void updateDataByKey(String key, Map<String, ? extends Object> map) {}

    @Override
    public final void updateDataByJson(String data) {
        updateData(data);
    }

    @Override
    public final void load() {
        // Resolves the page path taken from the load URI. The listener gets the raw load URI as
        // text ("null" when absent), not the resolved target.
        String resolved = resolveSchema(pagePath);
        setGlobalProps(new JSONObject(MapUtils.toMutableMap((Map) initParams.globalProps.getValue())));
        KitEventListener eventListener = listener;
        if (eventListener != null) {
            eventListener.onPageStart(this, String.valueOf(initParams.loadUri));
        }
        super.load(resolved, getInitData());
    }

    @Override
    public final void load(String url) {
        // Unlike load(), the listener gets the given URL and hears onPageStart before the global
        // props are pushed.
        String resolved = resolveSchema(url);
        KitEventListener eventListener = listener;
        if (eventListener != null) {
            eventListener.onPageStart(this, url);
        }
        setGlobalProps(new JSONObject(MapUtils.toMutableMap((Map) initParams.globalProps.getValue())));
        super.load(resolved, getInitData());
    }

    @Override
    public final View realView() {
        return this;
    }

    @Override
    public final void updateSchemaParam(SparkSchemaParam param) {}

    @Override
    public final void onHide() {}

    @Override
    public final void onShow() {}

    @Override
    public final void reload() {}

    public final void setBridgeService$sdui_release(BundleFetcher service) {
        bridgeService = service;
    }

    public final void setBuilder(SduiConfig builder) {
        this.builder = builder;
    }

    public void setHybridContext(HybridContext hybridContext) {
        this.hybridContext = hybridContext;
    }

    public final void setInitParams(SduiHybridParams initParams) {
        this.initParams = initParams;
    }

    @Override
    public final void updateData(Map<String, ? extends Object> map) {
        super.updateData((Map) map);
    }
}
