/*
 * Runnable that builds forest request parameters for a container's template and hands them to the
 * stored request group to fetch. The resource type depends on whether the target is a Lynx
 * template or a web document. For Lynx, global flags or the schema can turn off internal redirects
 * and switch the consumed type to a pre-decoded bundle. The request is tagged with the container
 * id, registered in the container registry, given channel data resolved from the URL, and aimed at
 * a URL built from the schema when one is present. The fetch is skipped when the context's key is
 * already in the pending preload list.
 */
package app.ui;

import android.util.LruCache;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.zenlafen.tasm.TemplateBundle;
import com.tiktok.forestx.RequestParamsX;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import org.json.JSONArray;

/**
 * Runnable that builds the request parameters for a template and issues
 * the preload fetch.
 */
public final class TemplatePreloadTask implements Runnable {

    public TemplatePreloadTask(HybridSchemaParam preloadResult, HybridContext hybridContext,
                               String preloadUrl, RequestGroup schemaParam) {
        this.preloadResult = preloadResult;
        this.hybridContext = hybridContext;
        this.preloadUrl = preloadUrl;
        this.schemaParam = schemaParam;
    }

    public final void fetchTemplate() {
        // A null schema param gives a null engine type, which then counts as not Lynx.
        HybridParamsBase hybridParams = this.preloadResult;
        EventType12 engineType = hybridParams != null ? hybridParams.getEngineType() : null;

        RequestParamsX requestParams;
        // The web document type is used only when both tests fail, so a null engine type with
        // non-Lynx context params yields WEB_MAIN_DOCUMENT.
        if (engineType != EventType12.LYNX && !(this.hybridContext.hybridParams instanceof LynxTemplateContext)) {
            requestParams = new RequestParamsX(ResourceType5.WEB_MAIN_DOCUMENT, byte[].class);
        } else {
            requestParams = new RequestParamsX(ResourceType5.LYNX_TEMPLATE, byte[].class);
            HybridSchemaParam schemaParam = this.preloadResult;
            if (ByteArrayFlags.disallowRedirect) {
                requestParams.allowRedirectInternally = false;
            }
            // Pre-decoding can be turned on globally or per schema; either way the response is
            // consumed as a template bundle using the shared supplier.
            if (ByteArrayFlags.preDecodeEnabled || (schemaParam != null && schemaParam.getEnableForestPreDecode())) {
                requestParams.consumeType = TemplateBundle.class;
                requestParams.resourceSupplier = CodeCacheManager.defaultSupplier;
            }
        }

        HybridContext hybridContext = this.hybridContext;
        String uuid = hybridContext.containerId;
        String channel = "com.bytedance.lynx.hybrid.resource.Preloader.preloadTemplate";
        Pair[] customParams = new Pair[]{
                new Pair("rl_container_uuid", uuid),
                new Pair("hybrid_channel", channel)
        };
        requestParams.customParams = MapUtilsKt.mutableMapOf(customParams);
        requestParams.source = "ContainerPreload";
        requestParams.groupId = hybridContext.containerId;

        ContainerRegistry2 registry = ContainerRegistry2.INSTANCE;
        registry.register(hybridContext);

        ChannelResolver resolver = ChannelResolver.INSTANCE;
        String channelIdOpt = this.preloadUrl;
        BundleAccessInfo optResult = ChannelResolver.resolve(resolver, channelIdOpt, null);
        // Channel fields and the gecko source are set only when the URL resolves to bundle access
        // info; otherwise they are not set here.
        if (optResult != null) {
            requestParams.accessKey = optResult.accessKey;
            requestParams.channel = optResult.channel;
            requestParams.bundle = optResult.bundle;
            requestParams.setGeckoSource(GeckoSource2.SPARK_MANIFEST);
        }

        HybridSchemaParam schemaParam = this.preloadResult;
        String resolvedUrl;
        if (schemaParam == null) {
            JSONArray array = LiveSheetCache.jsonConfig;
            resolvedUrl = LiveSheetCache.buildUrl(null, requestParams, this.preloadUrl);
        } else {
            JSONArray array = LiveSheetCache.jsonConfig;
            LiveSheetCache.applySchema(requestParams, schemaParam);
            HybridSchemaParam cachedSchema = this.preloadResult;
            resolvedUrl = LiveSheetCache.buildUrlFromSchema(cachedSchema, this.preloadUrl, true);
        }

        LruCache<String, TemplateCacheEntry> cacheMap = LayoutCache2.cache;
        HybridContext cacheKey = this.hybridContext;
        String key = FallbackChannelIdExtractor.extract(cacheKey.getCacheKey());
        CopyOnWriteArrayList<String> preloadingKeys = (CopyOnWriteArrayList<String>) LayoutCache2.preloadingKeys;
        // Checked again on this thread just before the fetch, because the key may have been added
        // after the starter's own check.
        if (preloadingKeys.contains(key)) {
            return;
        }

        RequestGroup ref = this.schemaParam;
        ForestRequestHelper.requestTemplate(ref, resolvedUrl, requestParams);
    }

    @Override
    public void run() {
        TraceLogger.begin("Preloader@afe9.preloadTemplate$1$3");
        try {
            fetchTemplate();
        } catch (Throwable e) {
            // Ignorable throwables are swallowed so the trace end still runs; anything else is
            // rethrown.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("Preloader@afe9.preloadTemplate$1$3");
    }

    public final HybridSchemaParam preloadResult;
    public final HybridContext hybridContext;
    public final String preloadUrl;
    public final RequestGroup schemaParam;
}
