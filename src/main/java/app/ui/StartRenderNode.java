/*
 * Starts rendering for one gift request node. It checks the render view and the render options,
 * attaches a DowngradeCallMaker to the shared request builder, builds a RenderRequest2 and asks
 * GiftPlayerInitializer for a renderer. The renderer is stored in the RequestNodeContext as
 * engineCall and rendered into the view with the play and downgrade listeners from the engine
 * context, after which the node completes. Each failed check logs and ends the node with an error
 * code: -18 for a missing view, -10 for missing options, and -17 when no request or renderer
 * results.
 */
package app.ui;

public final class StartRenderNode extends GiftErrorLogger {
    @Override
    public final void execute(GiftMarkerB h) {
        // The node context is expected to be a RequestNodeContext; any other GiftMarkerB type
        // fails the cast.
        RequestNodeContext requestContext = (RequestNodeContext) h;
        RenderEngineContext engineContext = requestContext.engineContext;
        RenderView2 view = requestContext.renderView;
        RenderRequestBuilder requestBuilder = engineContext.requestBuilder;
        if (view == null) {
            logError("StartRenderNode_ttlive_gift_render", "renderView is null", null);
            fail(-18, "renderView is null");
            return;
        }
        // getRenderOptions is evaluated once here. A null result is logged with the local asset
        // engine and paths to show why no effect was found.
        LynxRenderOptions renderOptions = engineContext.renderSource.getRenderOptions();
        if (renderOptions == null) {
            logError("StartRenderNode_ttlive_gift_render", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("effect is null, renderEngine:").append(engineContext.renderSource.localAssets.renderEngine).append(", resLocalPath:").append(engineContext.renderSource.localAssets.resLocalPath).append(", resLocalPathList::").append(engineContext.renderSource.localAssets.resLocalPathList)), null);
            fail(-10, "effect is null");
            return;
        }
        requestBuilder.renderOptions = renderOptions;
        // The maker gets the same request builder, so a later downgrade rewrites these options and
        // services in place.
        requestBuilder.downgradeMaker = new DowngradeCallMaker(engineContext.giftEffect, requestContext, requestContext.renderType, requestContext.bizMonitorExtra, engineContext.assetsModel, engineContext.requestBuilder, engineContext.assetsModelList);
        RenderRequest2 request;
        if (requestBuilder.renderOptions == null) {
            request = null;
        } else {
            request = new RenderRequest2(requestBuilder);
        }
        if (request == null) {
            logError("StartRenderNode_ttlive_gift_render", "request is null", null);
            fail(-17, "request is null");
            return;
        }
        ContainerRenderer call = GiftPlayerInitializer.create(request);
        if (call == null) {
            logError("StartRenderNode_ttlive_gift_render", "call is null", null);
            fail(-17, "call is null");
            return;
        }
        StringBuilder append = StringBuilderUtils.newBuilder().append("giftId[");
        // The gift id for the log comes from nodeContext, falling back to 0 when it or its engine
        // context is absent.
        RequestNodeContext current = (RequestNodeContext) nodeContext;
        RenderEngineContext currentEngineContext;
        long giftId;
        if (current != null && (currentEngineContext = current.engineContext) != null) {
            giftId = currentEngineContext.giftEffect.giftId;
        } else {
            giftId = 0L;
        }
        Logger26.info("StartRenderNode_ttlive_gift_render", StringBuilderUtils.buildString(append.append(giftId).append("] ").append("start call")));
        // Stored before render is called, so the context already holds this renderer when
        // rendering begins.
        requestContext.engineCall = call;
        RenderConfigBuilder builder = new RenderConfigBuilder();
        builder.playListener = engineContext.playListener;
        builder.downgradeListener = engineContext.downgradeListener;
        builder.downgradePlayListenerGroup = engineContext.downgradePlayListenerGroup;
        BaseRenderConfig config = new BaseRenderConfig(builder);
        ((BaseRenderCall) call).render(view, config);
        complete();
    }
}
