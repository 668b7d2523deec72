/*
 * Error handler for bundle loading. Given a throwable, it reports the session as downgraded with
 * the base URL and the full stack trace. It then passes a BUNDLE_PARSE_ERROR reason to the cleanup
 * callback, which detaches the view client and triggers the fallback.
 */
package app.ui;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SsrParseErrorHandler extends LambdaBase implements Function1 {
    public final SsrSession session;
    public final Function1<TemplateSource, Unit> callback;

    public SsrParseErrorHandler(SsrSession session, SsrViewCleanupCallback cleanup) {
        super(1);
        this.session = session;
        this.callback = cleanup;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable part = (Throwable) o;
        this.session.reportStatus(FetchStatus2.DOWNGRADED,
                224,
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("Parse SSR bundle failed, baseUrl: ")
                                .append(this.session.hybridContext.getBaseUrl())
                                .append(", exception: ")
                                .append(Log.getStackTraceString(part))));

        // The fallback receives this fixed message, not the exception; the stack trace goes only
        // into the status report above.
        this.callback.invoke(new TemplateSource(SsrErrorCode.BUNDLE_PARSE_ERROR, "SSR parse failed."));
        return Unit.INSTANCE;
    }
}
