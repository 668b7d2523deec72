/*
 * Embeds a Lynx-based content card as a view and tracks its load status. createView builds a Spark
 * context from the card model, asks the Lynx view factory for a kit view with a
 * SeaContentLynxCardListener attached, merges host services into the bridge, and keeps the view.
 * The listener moves the status through its lifecycle, and show, hide, load and visibility calls
 * forward to the kit view only when one exists. Creation failures are reported to the callback
 * and, when a status logger is set, recorded as CREATE_ERROR events.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.TemplateData;

import java.util.Map;

import kotlin.Pair;

public final class SeaLynxCard implements EmbeddedView {
    /**
     * Shared, mutable Lynx view settings applied to every context whose model carries init data.
     */
    public static final Map<String, String> LYNX_CONFIG = MapUtilsKt.mutableMapOf(new Pair("enable_lynx_config", "1"), new Pair("enable_mts_module", "1"));
    /**
     * Optional status logger for creation and load errors; it may be null.
     */
    public final SeaContentLogger listener;
    /**
     * Starts as INIT and is changed by SeaContentLynxCardListener as kit events arrive.
     */
    public CardStatus4 status;
    /**
     * Null until createView succeeds or the listener stores the view it was handed.
     */
    public KitView view;

    @Override
    public final CardStatus4 getStatus() {
        return this.status;
    }

    @Override
    public final View getView() {
        KitView kitView = this.view;
        if (kitView != null) {
            return kitView.getView();
        }
        return null;
    }

    @Override
    public final void hide() {
        KitView kitView = this.view;
        if (kitView != null) {
            kitView.onHide();
        }
    }

    /**
     * Loading is allowed only in CREATED status, so calls made before the page becomes visible, or
     * after loading started, do nothing.
     */
    @Override
    public final void load() {
        KitView kitView = this.view;
        if (kitView != null && this.status == CardStatus4.CREATED) {
            kitView.load();
        }
    }

    @Override
    public final void show() {
        KitView kitView = this.view;
        if (kitView != null) {
            kitView.onShow();
        }
    }

    public SeaLynxCard(SeaContentLogger seaContentLogger) {
        this.listener = seaContentLogger;
        this.status = CardStatus4.INIT;
    }

    /**
     * Builds the Spark context for a card model: resources use no disk, memory or lazy loading but
     * allow diffing, and JS bindings, init data and a container action handler are attached.
     */
    public static SparkContext createSparkContext(SeaContentLynxCardModel seaContentLynxCardModel) {
        String str = seaContentLynxCardModel.schema;
        String str2 = seaContentLynxCardModel.initData;
        Map<String, GlobalContextProvider> map = seaContentLynxCardModel.lynxModules;
        ResourceFlags resourceFlags = new ResourceFlags();
        resourceFlags.enableDisk = false;
        resourceFlags.enableLazy = false;
        resourceFlags.enableMemory = false;
        resourceFlags.enableDiff = true;
        SparkContext createSparkContext = SparkInitializer.instance.createSparkContext(str, resourceFlags);
        createSparkContext.bid = "astro_behavior_lynx";
        HybridParamsHolder hybridParamsHolder = createSparkContext.hybridParams;
        // JS bindings can only be set when the hybrid params are a LynxTemplateContext; other
        // types are left as they are.
        if (hybridParamsHolder instanceof LynxTemplateContext) {
            LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) hybridParamsHolder;
            if (lynxTemplateContext != null) {
                lynxTemplateContext.setJsBindings(map);
            }
        }
        // Without init data, the shared Lynx config is not applied either.
        if (str2 != null) {
            createSparkContext.lynxBuilderViewConfig = LYNX_CONFIG;
            createSparkContext.initData = str2;
        }
        createSparkContext.LJJJJLI(new ContainerActionHandler(7));
        return createSparkContext;
    }

    /**
     * Returns a new map starting with "scene" and "schema". Extras are copied afterwards, so an
     * extra with the same key wins: extras {scene: b} turn scene a into b.
     */
    public static Map buildSchemaParams(SeaContentLynxCardModel seaContentLynxCardModel) {
        Map<String, String> mutableMapOf = MapUtilsKt.mutableMapOf(new Pair("scene", seaContentLynxCardModel.params.scene), new Pair("schema", seaContentLynxCardModel.schema));
        Map<String, String> map = seaContentLynxCardModel.params.extras;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                mutableMapOf.put(entry.getKey(), entry.getValue());
            }
        }
        return mutableMapOf;
    }

    /**
     * Only a kit view that is also a LynxView can reload a template; otherwise the call is
     * ignored.
     */
    @Override
    public final void setTemplateUrl(String str) {
        KitView kitView = this.view;
        if (kitView != null && (kitView instanceof LynxView)) {
            ((LynxView) kitView).reloadTemplate(TemplateData.LJII(str));
        }
    }

    @Override
    public final void setUserVisible(boolean z) {
        KitView kitView = this.view;
        if (kitView != null) {
            kitView.setUserVisible(z);
        }
    }

    /**
     * Returns the existing view if one is already held, so repeated calls never create a second
     * kit view.
     */
    @Override
    public final View createView(Context context, SeaContentLynxCardModel seaContentLynxCardModel, LynxCardCallback lynxCardCallback) {
        KitView kitView = this.view;
        if (kitView != null) {
            return kitView.getView();
        }
        KitView kitView2 = null;
        // Set once the factory was asked for a view; only earlier failures count as a creation error
        boolean created = false;
        try {
            SparkContext createSparkContext = createSparkContext(seaContentLynxCardModel);
            HybridParamsHolder hybridParamsHolder = createSparkContext.hybridParams;
            HybridSchemaParam schemaParam = hybridParamsHolder != null ? hybridParamsHolder.getSchemaParam() : null;
            // Without a schema param no view is requested, created stays false, and a CREATE_ERROR
            // event is logged.
            if (schemaParam != null) {
                KitView createView = LynxViewFactory.createView(schemaParam, createSparkContext, context, new SeaContentLynxCardListener(this, lynxCardCallback, seaContentLynxCardModel));
                if (createView != null) {
                    BridgeContextWrapper bridgeContextWrapper = null;
                    Map<String, ? extends IServiceCenter> map = seaContentLynxCardModel.hostParams;
                    HybridContext hybridContext = createView.getHybridContext();
                    BridgeCallbacks2 bridgeCallbacks2 = hybridContext != null ? (BridgeCallbacks2) hybridContext.getService(BridgeCallbacks2.class) : null;
                    if (bridgeCallbacks2 != null) {
                        bridgeContextWrapper = bridgeCallbacks2.getHostDefault();
                    }
                    BridgeContext3 bridgeContext3 = bridgeContextWrapper != null ? bridgeContextWrapper.host : null;
                    // The instanceof test also rejects a null host, so host services are merged
                    // only when a BridgeContext3 and a host params map are both present.
                    if ((bridgeContext3 instanceof BridgeContext3) && map != null) {
                        bridgeContext3.serviceMap.putAll(map);
                    }
                }
                kitView2 = createView;
                created = true;
            }
        } catch (Exception e) {
            // The callback is used here without a null check, so it must be non-null whenever
            // context or view creation can throw; the message has the form
            // ",errorReason:<message>".
            lynxCardCallback.onError(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(",errorReason:").append(e.getMessage())), seaContentLynxCardModel.params);
        }
        SeaContentLogger seaContentLogger = this.listener;
        // Logged when no view was requested or creation threw; a factory returning null counts as
        // created and is not logged.
        if (seaContentLogger != null && !created) {
            seaContentLogger.logStatus(SeaContentEventType.CREATE_ERROR, "view = null", buildSchemaParams(seaContentLynxCardModel));
        }
        // The field is overwritten even with null, so a failed creation leaves no view and the
        // next call tries again.
        this.view = kitView2;
        if (kitView2 != null) {
            return kitView2.getView();
        }
        return null;
    }
}
