/*
 * Renders from SSR bundle bytes already attached to a LynxTemplateContext, without fetching
 * anything. It parses them synchronously with SsrBundleParser, passes the bundle to the render
 * handler and returns a request marked INIT_DATA. Any throwable during parsing or rendering goes
 * to the error handler and null is returned, so SsrLoaderChain moves on to its next provider.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.LinkedHashMap;

public final class SsrInitDataStrategy implements CachedBundleProvider {

    @Override
    public final boolean canHandle(HybridContext hybridContext, HybridSchemaParam schemaParam) {
        HybridParamsHolder hybridParams = hybridContext.hybridParams;
        // Only params of type LynxTemplateContext can carry preloaded bytes; any other params type
        // is never handled here.
        if (hybridParams instanceof LynxTemplateContext) {
            LynxSSRConfig lynxSSRConfig = ((LynxTemplateContext) hybridParams).lifecycleListener;
            if (lynxSSRConfig != null && lynxSSRConfig.lynxSSRBundle != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final SSRRequest provide(Context context, HybridContext hybridContext, HybridSchemaParam schemaParam, SsrRenderHandler renderHandler, SsrParseErrorHandler errorHandler) {
        try {
            HybridParamsHolder hybridParams = hybridContext.hybridParams;
            if (hybridParams instanceof LynxTemplateContext) {
                LynxSSRConfig lynxSSRConfig = ((LynxTemplateContext) hybridParams).lifecycleListener;
                byte[] ssrSourceCode = lynxSSRConfig == null ? null : lynxSSRConfig.lynxSSRBundle;
                if (ssrSourceCode != null) {
                    LynxSsrBundle parseSsrBundle = SsrBundleParser.parse(ssrSourceCode, hybridContext);
                    // The render handler is called before the request is returned, so rendering
                    // has already begun by the time the chain sees a result.
                    renderHandler.invoke(new BundleResult(parseSsrBundle, new LinkedHashMap(), null));

                    return new SSRRequest(BundleSource.INIT_DATA, new LinkedHashMap<>());
                }
            }
            return null;
        } catch (Throwable e) {
            errorHandler.invoke(e);
            return null;
        }
    }
}
