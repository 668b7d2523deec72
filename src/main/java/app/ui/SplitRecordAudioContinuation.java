/*
 * Holds the suspended state of DraftCreativeRestoreHandlerKt.splitRecordAudioIfNeeded: a draft and
 * an editor alongside the result and label that track where it paused. invokeSuspend re-enters
 * that function with this continuation so it can finish after a suspension.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.operate.restore.DraftCreativeRestoreHandlerKt", f = "DraftCreativeRestoreHandler.kt", l = {382}, m = "splitRecordAudioIfNeeded")
public final class SplitRecordAudioContinuation extends ContinuationImpl {
    public AwemeDraft draft;
    public NLEEditor editor;
    public Object result;
    public int label;

    public SplitRecordAudioContinuation(Continuation<? super SplitRecordAudioContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override // X.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftCreativeRestoreHandlerKt@2d4.splitRecordAudioIfNeeded$1");
        this.result = obj;
        // Setting the sign bit of label makes splitRecordAudioIfNeeded treat the call as resuming
        // this continuation, not as a fresh call with the null arguments given.
        this.label |= Integer.MIN_VALUE;
        Object splitRecordAudioIfNeeded = DraftCreativeRestoreHandlerKt.splitRecordAudioIfNeeded(null, null, this);
        TraceLogger.end("DraftCreativeRestoreHandlerKt@2d4.splitRecordAudioIfNeeded$1");
        return splitRecordAudioIfNeeded;
    }
}
