/*
 * Resumes the view model's saveRecordedAudioToEditModel step after a suspension, in the same way
 * as the compose path continuation. It stores the incoming result, sets the high bit of label, and
 * calls applyRecordAudio with three nulls and itself. Whatever that call returns is passed back
 * inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.audio.AudioRecordActivityViewModel;

@ContinuationDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.audio.AudioRecordActivityViewModel", f = "AudioRecordActivityViewModel.kt", l = 123, m = "saveRecordedAudioToEditModel")
public final class SaveAudioContinuation extends SuspendContinuationImpl {
    /**
     * Public, like editModel, so the view model method can keep its editor context and edit model
     * here while the call is suspended.
     */
    public EditorContext editorContext;
    public VideoPublishEditModel editModel;
    public Object result;
    public int label;

    public final AudioRecordActivityViewModel viewModel;

    public SaveAudioContinuation(AudioRecordActivityViewModel viewModel, CoroutineContinuation<? super SaveAudioContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("AudioRecordActivityViewModel@cd94.saveRecordedAudioToEditModel$1");
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passing itself lets the call find its saved label, result and fields.
        Object saveRecordedAudioToEditModel = this.viewModel.applyRecordAudio(null, null, null, this);
        TraceLogger.end("AudioRecordActivityViewModel@cd94.saveRecordedAudioToEditModel$1");
        return saveRecordedAudioToEditModel;
    }
}
