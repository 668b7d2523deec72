/*
 * Common downgrade step for an SSR session. It reports the downgrade with the session's current
 * fetch status and error message, then detaches the session's LynxViewClient from the view and
 * clears the field. Finally it forwards the reason to the fallback handler.
 */
package app.ui;

import com.zenlafen.tasm.LynxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SsrViewCleanupCallback extends LambdaBase implements Function1 {
    public final SsrSession session;
    public final LynxView view;
    public final Function1<TemplateSource, Unit> fallback;

    public SsrViewCleanupCallback(SsrSession session, LynxView view, SsrFallbackHandler fallback) {
        super(1);
        this.session = session;
        this.view = view;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object o) {
        // The message is the fetch status in parentheses followed by the error message, so callers
        // set both fields before invoking this when they want them recorded.
        this.session.reportStatus(FetchStatus2.DOWNGRADED,
                -1,
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append('(')
                                .append(this.session.fetchStatus)
                                .append(')')
                                .append(this.session.errorMessage)));

        this.view.removeLynxViewClient(this.session.lynxViewClient);
        // After clearing, the session holds no client, so a second cleanup call passes null to
        // removeLynxViewClient.
        this.session.lynxViewClient = null;
        ((Function1) this.fallback).invoke(o);
        return Unit.INSTANCE;
    }
}
