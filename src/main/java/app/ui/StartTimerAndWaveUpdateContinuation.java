/*
 * Carries the suspended state of startTimerAndWaveUpdate in the audio record view model. When
 * resumed, invokeSuspend saves the resume value, marks label as resumed, and calls
 * pollRecordingProgress with this object. It returns whatever that call produces, inside a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.audio.ui.recorder.CommentAudioRecordViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.comment.audio.ui.recorder.CommentAudioRecordViewModel", f = "CommentAudioRecordViewModel.kt", l = {144}, m = "startTimerAndWaveUpdate")
public final class StartTimerAndWaveUpdateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CommentAudioRecordViewModel viewModel;

    public StartTimerAndWaveUpdateContinuation(CommentAudioRecordViewModel model, Continuation<? super StartTimerAndWaveUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CommentAudioRecordViewModel@64b9.startTimerAndWaveUpdate$1");
        // Kept on this object so pollRecordingProgress can read the resume value after re-entry.
        this.result = value;
        // The bitwise OR keeps the lower bits of label and sets only the top bit.
        this.label |= 0x80000000;
        // Re-enters pollRecordingProgress rather than startTimerAndWaveUpdate, so the resumed
        // polling continues through this continuation.
        Object pollResult = this.viewModel.pollRecordingProgress(this);

        TraceLogger.end("CommentAudioRecordViewModel@64b9.startTimerAndWaveUpdate$1");
        return pollResult;
    }
}
