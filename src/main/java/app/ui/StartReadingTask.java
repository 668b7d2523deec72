/*
 * A coroutine body that captures the text, voice id, speed, sample rate and sticker-preview flag
 * for one read. It turns them into a start-reading task on the shared stream TTS queue, logs the
 * queue size and asks the manager to run the next task. create copies all five captured values
 * into a fresh instance for each new continuation, so each run carries the values given at
 * construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.audiodownload.manager.TTSStreamManager$startReading$1", f = "TTSStreamManager.kt", l = {}, m = "invokeSuspend")
public final class StartReadingTask extends SuspendLambda implements Function2 {
    public final boolean $isForStickerPreview;
    public final int $sampleRate;
    public final float $speed;
    public final String $text;
    public final String $voiceId;

    // All five values are final and are set once here; changing a read means building a new
    // instance.
    public StartReadingTask(String text, String voiceId, float speed, int sampleRate, boolean isForStickerPreview, Continuation<? super StartReadingTask> continuation) {
        super(2, (Continuation) continuation);
        this.$text = text;
        this.$voiceId = voiceId;
        this.$speed = speed;
        this.$sampleRate = sampleRate;
        this.$isForStickerPreview = isForStickerPreview;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new StartReadingTask(this.$text, this.$voiceId, this.$speed, this.$sampleRate, this.$isForStickerPreview, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Goes through create, so a call to invoke gets a copy that carries the same five values.
        return ((StartReadingTask) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TTSStreamManager@c055.startReading$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // 6533: start reading task
        TtsStreamManager.taskQueue.add(new TtsTask(this.$text, this.$isForStickerPreview, 6533, this.$speed, this.$voiceId, this.$sampleRate));
        ToolsLog.log(TTSEffectCategory.TTS, TtsStreamManager.TAG, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("task queue add task: START_READING queue size: ").append(TtsStreamManager.taskQueue.size())));
        // Adding alone does not start reading; the manager runs the task when it picks up the
        // queue.
        TtsStreamManager.INSTANCE.runNext();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTSStreamManager@c055.startReading$1");
        return unit;
    }
}
