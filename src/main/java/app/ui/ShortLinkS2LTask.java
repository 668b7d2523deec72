/*
 * Completes a short-to-long link conversion as a coroutine body. It passes the original uri and
 * the resolved longLink to the redirect handler, then reports the conversion with the request's
 * redirect flag, two true flags, the uri text and the measured duration. create copies the
 * handler, uri and request into a new instance for the given continuation, and invoke runs it
 * immediately with Unit.
 */
package app.ui;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.deeplink.converter.ShortLinkHandlerV2$requestS2LForKMP$1$1", f = "ShortLinkHandlerV2.kt", l = {}, m = "invokeSuspend")
public final class ShortLinkS2LTask extends SuspendLambda implements Function2 {
    public final RedirectHandler $handler;
    public final Short2LongResult $request;
    public final Uri $uri;

    public ShortLinkS2LTask(RedirectHandler handler, Uri uri, Short2LongResult short2LongResult, Continuation<? super ShortLinkS2LTask> continuation) {
        super(2, (Continuation) continuation);
        this.$handler = handler;
        this.$uri = uri;
        this.$request = short2LongResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShortLinkS2LTask(this.$handler, this.$uri, this.$request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShortLinkHandlerV2@8389.requestS2LForKMP$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The link is processed before the report is sent, so an exception from processLink means
        // no report is made.
        this.$handler.processLink(this.$uri, this.$request.longLink);
        LinkRedirectHelper.reportS2L(this.$request.isRedirect, true, true, this.$uri.toString(), this.$request.duration);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShortLinkHandlerV2@8389.requestS2LForKMP$1$1");
        return unit;
    }
}
