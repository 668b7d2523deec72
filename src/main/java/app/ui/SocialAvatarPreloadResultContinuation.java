/*
 * Turns a possibly null fetch context into a call on a three-argument callback from a coroutine
 * body. When the context exists and its success flag is set, the callback gets true, the file from
 * FetchContext.extractFile and a null message. In every other case it gets false, a null file and
 * the error message as text. A null callback is skipped, and the body returns Unit.INSTANCE.
 * invoke has create build a fresh instance with the same context and callback and runs
 * invokeSuspend on it.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarGeckoResourceUtil$preloadGeckoResource$1$1$2", f = "SocialAvatarGeckoResourceUtil.kt", l = {}, m = "invokeSuspend")
public final class SocialAvatarPreloadResultContinuation extends CoroutineLambda implements Function2 {
    public final TriCallback<Boolean, File, String, Unit> callback;
    public final FetchContext resultHolder;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialAvatarGeckoResourceUtil@a43d.preloadGeckoResource$1$1$2");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        FetchContext context = this.resultHolder;
        if (context != null) {
            FetchContext.extractFile(context);
        }
        FetchContext context2 = this.resultHolder;
        String.valueOf(context2 != null ? context2.errorMessage : null);
        FetchContext context3 = this.resultHolder;
        // Only the success flag picks this branch; the extracted file is not checked for null
        // before it is passed on.
        if (context3 != null && context3.success) {
            File extractFile = FetchContext.extractFile(context3);
            TriCallback<Boolean, File, String, Unit> resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.invoke(true, extractFile, null);
            }
        } else {
            TriCallback<Boolean, File, String, Unit> resultCallback2 = this.callback;
            if (resultCallback2 != null) {
                Boolean failed = false;
                FetchContext context4 = this.resultHolder;
                // Example: a null resultHolder sends false, null and the text "null", since
                // String.valueOf turns a null reference into that string.
                resultCallback2.invoke(failed, null, String.valueOf(context4 != null ? context4.errorMessage : null));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SocialAvatarGeckoResourceUtil@a43d.preloadGeckoResource$1$1$2");
        return unit;
    }

    public SocialAvatarPreloadResultContinuation(FetchContext resultHolder, TriCallback<? super Boolean, ? super File, ? super String, Unit> callback,
            CoroutineContinuation<? super SocialAvatarPreloadResultContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.resultHolder = resultHolder;
        // The wildcard callback type is narrowed by an unchecked cast; either argument may be
        // null, as invokeSuspend checks both.
        this.callback = (TriCallback<Boolean, File, String, Unit>) callback;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SocialAvatarPreloadResultContinuation(this.resultHolder, this.callback, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
