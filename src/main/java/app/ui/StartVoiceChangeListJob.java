/*
 * Coroutine body that reports a successful voice change for a list of effect items and then starts
 * playback on the stream's audio player. create copies the callback, tag, items and stream onto a
 * new continuation, and invoke runs that copy with Unit. invokeSuspend completes without
 * suspending.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.svc.StreamVoiceChanger$startVoiceChangeByStream$2$1$2", f = "StreamVoiceChanger.kt", l = {}, m = "invokeSuspend")
public final class StartVoiceChangeListJob extends SuspendLambda implements Function2 {
    public final VoiceChangeListener $callback;
    public final List<EffectItem2> $items;
    public final VoiceConversionStream $player;
    public final String $tag;

    public StartVoiceChangeListJob(VoiceChangeListener voiceChangeListener, String str, List<EffectItem2> list, VoiceConversionStream voiceConversionStream, Continuation<? super StartVoiceChangeListJob> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = voiceChangeListener;
        this.$tag = str;
        this.$items = list;
        this.$player = voiceConversionStream;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartVoiceChangeListJob(this.$callback, this.$tag, this.$items, this.$player, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartVoiceChangeListJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The listener is called before the player, so if onSuccess throws, play is never reached.
        // The list passed is the same instance the job captured.
        this.$callback.onSuccess(3, this.$items);
        this.$player.audioPlayer.play();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamVoiceChanger@6d6a.startVoiceChangeByStream$2$1$2");
        return unit;
    }
}
