/*
 * Reports a successful preload from a coroutine body by calling a three-argument callback with
 * true, the file held in a shared ElementRef and a null message. invoke has create build a fresh
 * instance that keeps the same callback and the same holder, then runs invokeSuspend with
 * Unit.INSTANCE.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarGeckoResourceUtil$preloadGeckoResource$1$1$1", f = "SocialAvatarGeckoResourceUtil.kt", l = {}, m = "invokeSuspend")
public final class SocialAvatarPreloadSuccessContinuation extends CoroutineLambda implements Function2 {
    public final TriCallback<Boolean, File, String, Unit> callback;
    // Shared reference rather than a file: element is read when the body runs, so the value
    // present at that moment is reported, not the one at construction.
    public final ElementRef<File> holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialAvatarGeckoResourceUtil@a43d.preloadGeckoResource$1$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        TriCallback resultCallback = this.callback;
        // holder is dereferenced only inside this check, so a null holder fails only when a
        // callback is set.
        if (resultCallback != null) {
            resultCallback.invoke(true, this.holder.element, null);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SocialAvatarGeckoResourceUtil@a43d.preloadGeckoResource$1$1$1");
        return unit;
    }

    public SocialAvatarPreloadSuccessContinuation(TriCallback<? super Boolean, ? super File, ? super String, Unit> callback, ElementRef<File> holder,
            CoroutineContinuation<? super SocialAvatarPreloadSuccessContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.callback = (TriCallback<Boolean, File, String, Unit>) callback;
        this.holder = holder;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SocialAvatarPreloadSuccessContinuation(this.callback, this.holder, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
