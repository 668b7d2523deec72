/*
 * Starts server-side rendering for a session when invoked. It wraps the caller's view and
 * completion callback in a fallback, and sends every failure through one cleanup callback that
 * reports a downgrade, detaches the session's view client and hands the reason to that fallback.
 * The SSR-mode decision comes first, because only an enabled mode reaches the loaders. Success
 * means the provider chain returned a request; rendering itself continues through the render
 * handler passed into the chain.
 */
package app.ui;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.zenlafen.tasm.LynxView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SsrBundleLoadTask extends LambdaBase implements Function0 {
    public final SsrSession session;
    public final LynxView view;
    public final Function0<Unit> onComplete;

    public SsrBundleLoadTask(SsrSession session, String url, LynxView view, Function0<Unit> onComplete) {
        super(0);
        this.session = session;
        this.view = view;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        SsrSession ssrSession = this.session;
        // Built before any check so that every downgrade path below, including the render and
        // parse-error handlers, ends in the same fallback with this task's view and completion
        // callback.
        SsrFallbackHandler fallback = new SsrFallbackHandler(this.view, this.onComplete);
        LynxView view = ssrSession.lynxView;
        // With no view on the session nothing is attempted, and neither the fallback nor the
        // completion callback is called.
        if (view != null) {
            SsrViewCleanupCallback cleanup = new SsrViewCleanupCallback(ssrSession, view, fallback);
            HybridSchemaParam schemaParam = null;
            HybridParamsHolder hybridParams = ssrSession.hybridContext.hybridParams;
            if (hybridParams != null) {
                schemaParam = hybridParams.getSchemaParam();
            }
            if (schemaParam == null) {
                cleanup.invoke(new TemplateSource(SsrErrorCode.OTHER_NO_REQUEST_REASON, "schemaParam is null"));
            } else {
                // The pair's first element says whether SSR may run; when it may not, the second
                // element is a TemplateSource carrying the reason.
                Pair modeResult = SsrSessionFactory.decideSsrMode(ssrSession.hybridContext, schemaParam);
                boolean ssrEnabled = (Boolean) modeResult.getFirst();

                if (ssrEnabled) {
                    LynxView lynxView = ssrSession.lynxView;
                    if (lynxView != null) {
                        SsrLoaderChain loader = new SsrLoaderChain();
                        HybridParamsHolder currentParams = ssrSession.hybridContext.hybridParams;
                        SsrRenderHandler renderHandler = new SsrRenderHandler(ssrSession, cleanup);
                        SsrParseErrorHandler errorHandler = new SsrParseErrorHandler(ssrSession, cleanup);
                        // Providers are tried in order and the first non-null request wins; a
                        // provider may already have called renderHandler or errorHandler before
                        // returning.
                        SSRRequest request = loader.provide(
                                lynxView.getContext(),
                                ssrSession.hybridContext,
                                currentParams != null
                                        ? currentParams.getSchemaParam()
                                        : null,
                                renderHandler,
                                errorHandler);

                        // Null means no provider could serve a bundle, so the session is
                        // downgraded with an API_DOWNGRADE reason.
                        if (request == null) {
                            ssrSession.reportStatus(FetchStatus2.DOWNGRADED,
                                    224,
                                    StringBuilderUtils.build(
                                            StringBuilderUtils.newBuilder()
                                                    .append("Bundle info is null, baseUrl: ")
                                                    .append(ssrSession.hybridContext.getBaseUrl())));

                            cleanup.invoke(new TemplateSource(SsrErrorCode.API_DOWNGRADE, "provide bundle info failed"));
                        } else {
                            ssrSession.sessionId = request.extra;
                        }
                    }
                } else {
                    // Status and message are stored before cleanup runs because the cleanup report
                    // prints both of them.
                    ssrSession.fetchStatus = FetchStatus2.DOWNGRADED;
                    ssrSession.errorMessage = ((TemplateSource) modeResult.getSecond()).message;
                    cleanup.invoke(modeResult.getSecond());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
