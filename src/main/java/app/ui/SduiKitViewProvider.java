/*
 * Builds a server-driven UI kit view for a hybrid container. After rejecting an opaque URL, it
 * assembles an SduiConfig from the context's params: size, data source, monitor and global events.
 * It then traces the component start, builds the view, fires ready and visible events and reports
 * with that start time.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.sdui.serializedData.common.event.GlobalEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class SduiKitViewProvider implements HybridViewProvider {
    @Override
    public final BridgeEvent getViewType() {
        return BridgeEvent.SDUI;
    }

    @Override
    public final KitView createView(HybridSchemaParam hybridSchemaParam,
                              HybridContext hybridContext,
                              Context context,
                              KitEventListener lifeCycle) {
        // Only url is read; there is no surl fallback here.
        Uri parsed = UriProtector.parse(hybridSchemaParam.getUrl());
        if (parsed.isOpaque()) {
            Logger.INSTANCE.log(
                    StringBuilderPool.release(StringBuilderPool.obtain().append(parsed).append(" isn't a hierarchical URI.")),
                    LogLevel.E,
                    "SDUIKitViewProvider");
            return null;
        }

        KitMultiplexer tracer = new KitMultiplexer(hybridContext, lifeCycle);
        // Hidden fires on the multiplexer before any view exists.
        tracer.onPageHidden();

        SduiHybridParams params = (SduiHybridParams) hybridContext.hybridParams;
        hybridSchemaParam.getUrl();

        SduiConfig config = new SduiConfig();
        // Size is copied only when neither side is -1, and null counts as not -1. For example,
        // width 300 with height -1 leaves both at the config defaults, while null and 200 are
        // copied as they are.
        if (params.width == null || ((Number) params.width).intValue() != -1) {
            if (params.height == null || ((Number) params.height).intValue() != -1) {
                config.width = params.width;
                config.height = params.height;
            }
        }

        LazyHolder<ServiceRegistry> serviceRegistryHolder = ServiceRegistry.instanceHolder;
        // Looked up by the context's bidFrom; a missing provider leaves bidParams null.
        BidParamProvider bidParams = (BidParamProvider) BridgeManager.getInstance().getService(BidParamProvider.class, hybridContext.bidFrom);
        params.bidParams = bidParams != null ? bidParams.getParams() : null;
        config.dataSource = new SduiDataSource();

        JsErrorReporter monitor = new JsErrorReporter(hybridContext);
        // The monitor reaches the view through the extras map under hybridMonitor.
        InjectionEntry injectionEntry = config.extras;
        ((HashMap) injectionEntry.map).put("hybridMonitor", monitor);

        LinkedHashMap eventsMap = (LinkedHashMap) params.eventParams;
        // Each event entry becomes one GlobalEvent in map iteration order: LIZ takes the key, and
        // LIZIZ takes the JSON text, or {} when the value is null.
        for (Map.Entry entry : (Set<Map.Entry>) eventsMap.entrySet()) {
            String eventName = (String) entry.getKey();
            JSONObject jsonParams = (JSONObject) entry.getValue();
            GlobalEvent global = new GlobalEvent();
            global.LIZ = eventName;
            global.LIZIZ = jsonParams != null ? JsonUtils.toJson(jsonParams) : "{}";
            ((ArrayList) config.events).add(global);
        }

        // The trace's return value is kept and passed to report as the start time.
        long now = SsrTracer.trace(hybridContext, new PerfStage[]{PerfStage.PREPARE_COMPONENT_START}, null);
        SparkUrlUtils.applySchema(hybridContext, hybridSchemaParam);

        SDUIKitView sduiViewer = new SDUIKitView(context, params, hybridContext, config, tracer);

        // Ready, then visible, both before the report call.
        tracer.onPageReady();
        tracer.onPageVisible(sduiViewer);

        SparkUrlUtils.report(sduiViewer, params, hybridContext, 0, now, hybridSchemaParam);
        return sduiViewer;
    }
}
