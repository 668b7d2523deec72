/*
 * Tries SSR bundle sources in a fixed order: bytes on the template context, then the in-memory
 * cache, then a fetch from the SSR URL. Both methods stop at the first provider that answers, so
 * an earlier source takes precedence over later ones.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.ArrayList;

public final class SsrLoaderChain implements CachedBundleProvider {
    /**
     * Order matters: a provider returns null when it cannot serve, and only then is the next one
     * asked.
     */
    public final ArrayList<CachedBundleProvider> providers;

    public SsrLoaderChain() {
        ArrayList<CachedBundleProvider> arrayList = new ArrayList<>();
        this.providers = arrayList;
        arrayList.add(new SsrInitDataStrategy());
        this.providers.add(new SsrCacheStrategy());
        this.providers.add(new SsrUrlStrategy());
    }

    @Override
    public final boolean canHandle(HybridContext hybridContext, HybridSchemaParam schemaParam) {
        // With no schema given, the one stored on a LynxTemplateContext is used instead; provide
        // does not make this substitution and passes its argument through unchanged.
        if (schemaParam == null) {
            HybridParamsHolder hybridParams = hybridContext.hybridParams;
            LynxTemplateContext lynxTemplateContext = hybridParams instanceof LynxTemplateContext ? (LynxTemplateContext) hybridParams : null;
            schemaParam = lynxTemplateContext == null ? null : lynxTemplateContext.schemaParam;
        }
        for (CachedBundleProvider provider : this.providers) {
            if (provider.canHandle(hybridContext, schemaParam)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final SSRRequest provide(Context context, HybridContext hybridContext, HybridSchemaParam schemaParam, SsrRenderHandler renderHandler, SsrParseErrorHandler errorHandler) {
        for (CachedBundleProvider provider : this.providers) {
            // A provider may already have called the render or error handler before returning; a
            // null return, even after the error handler ran, still lets the next provider try.
            SSRRequest bundleInfo = provider.provide(context, hybridContext, schemaParam, renderHandler, errorHandler);
            if (bundleInfo != null) {
                return bundleInfo;
            }
        }
        return null;
    }
}
