/*
 * A coroutine body that appends a stop-reading task to the shared stream TTS queue, logs the new
 * queue size and asks the manager to run the next task. It does not remove pending tasks, so a
 * start-reading task queued earlier still runs before this stop. The body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.audiodownload.manager.TTSStreamManager$stopReading$1", f = "TTSStreamManager.kt", l = {}, m = "invokeSuspend")
public final class StopReadingTask extends SuspendLambda implements Function2 {

    public StopReadingTask(Continuation<? super StopReadingTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new StopReadingTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Constructs the instance directly, so the receiver argument has no effect.
        return new StopReadingTask((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TTSStreamManager@c055.stopReading$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // 6534: stop reading task
        TtsStreamManager.taskQueue.add(new TtsTask(6534));
        // Logged after the add, so the size counts the stop task.
        ToolsLog.log(TTSEffectCategory.TTS, TtsStreamManager.TAG, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("task queue add task: STOP_READING queue size: ").append(TtsStreamManager.taskQueue.size())));
        TtsStreamManager.INSTANCE.runNext();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTSStreamManager@c055.stopReading$1");
        return unit;
    }
}
