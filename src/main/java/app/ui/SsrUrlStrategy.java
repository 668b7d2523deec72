/*
 * Fetches an SSR bundle from the URL on the schema. It gathers the URL, the global-props allow
 * list and whether to append common parameters. It then hands them to SsrLoader.requestSsr
 * together with a callback that routes the outcome to the render or error handler. Without a
 * non-empty SSR URL, canHandle returns false and provide returns null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.LinkedHashMap;

public final class SsrUrlStrategy implements CachedBundleProvider {
    public final String fallbackName;

    public SsrUrlStrategy() {
        // Set only here and final, so requestSsr always receives a null fallback name.
        this.fallbackName = null;
    }

    @Override
    public final boolean canHandle(HybridContext hybridContext, HybridSchemaParam schemaParam) {
        String ssrUrl;
        if (schemaParam != null) {
            ssrUrl = schemaParam.getSsrUrl();
        } else {
            ssrUrl = null;
        }
        if (ssrUrl != null && ssrUrl.length() != 0) { //不为空且长度不为0
            return true;
        }
        return false;
    }

    @Override
    public final SSRRequest provide(Context context, HybridContext hybridContext, HybridSchemaParam schemaParam, SsrRenderHandler renderHandler, SsrParseErrorHandler errorHandler) {
        String globalPropsAllowList = null;
        if (schemaParam != null) {
            String ssrUrl = schemaParam.getSsrUrl();
            if (ssrUrl != null && ssrUrl.length() != 0) {
                if (schemaParam != null) {
                    globalPropsAllowList = schemaParam.getGlobalPropsAllowList();
                }
                String strValueDef = schemaParam != null ? schemaParam.getSsrUrl() : null;
                String finalUrl = strValueDef == null ? "" : strValueDef;
                boolean appendCommonParams = schemaParam != null ? schemaParam.getAppendCommonParams() : true;

                SsrLoader loader = SsrLoader.INSTANCE;
                LinkedHashMap additionalParams = new LinkedHashMap<>();
                String fallbackName = this.fallbackName;
                // Rendering and errors reach the session only through this callback; the request
                // returned is whatever requestSsr produces.
                TemplateProvideCallback templateProvideCallback = new TemplateProvideCallback(renderHandler, errorHandler);

                loader.getClass();
                return SsrLoader.requestSsr(context, finalUrl, additionalParams, globalPropsAllowList, appendCommonParams, hybridContext, schemaParam, fallbackName, templateProvideCallback);
            }
        }
        return null;
    }
}
