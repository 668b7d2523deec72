/*
 * Coroutine body that reports a voice change error to a VoiceChangeListener. create copies the
 * callback and tag onto a new continuation, and invoke runs that copy with Unit. invokeSuspend
 * makes one onError call without suspending and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.svc.StreamVoiceChanger$startVoiceChangeByStream$2$1$1", f = "StreamVoiceChanger.kt", l = {}, m = "invokeSuspend")
public final class StartVoiceChangeStreamJob extends SuspendLambda implements Function2 {
    public final VoiceChangeListener $callback;
    public final String $tag;

    public StartVoiceChangeStreamJob(VoiceChangeListener voiceChangeListener, String str, Continuation<? super StartVoiceChangeStreamJob> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = voiceChangeListener;
        this.$tag = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartVoiceChangeStreamJob(this.$callback, this.$tag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartVoiceChangeStreamJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        VoiceChangeListener voiceChangeListener = this.$callback;
        // Built like the error in FailProcessJob, except that its third value is 11 instead of
        // 100, so the two reports differ in that value.
        VoiceChangeError voiceChangeError = new VoiceChangeError(null, null, 11, 14);
        voiceChangeListener.onError(3, voiceChangeError);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1$1");
        return unit;
    }
}
