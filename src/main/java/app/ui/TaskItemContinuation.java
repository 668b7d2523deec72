/*
 * Holds the suspended state of Text2ImageListScene.constructAIItem so the call can resume: a saved
 * task info, three saved flags, the delivered result and the state label.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo;

/* compiled from: Text2ImageListScene.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageListScene", f = "Text2ImageListScene.kt", l = 368, m = "constructAIItem")
public final class TaskItemContinuation extends SuspendContinuationImpl {
    public TextImageTaskInfo L$0;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public Object result;
    public int label;
    public final Text2ImageListScene this$0;

    public TaskItemContinuation(Text2ImageListScene text2ImageListScene, ContinuationHandle<? super TaskItemContinuation> continuation) {
        this.this$0 = text2ImageListScene;
        super((ContinuationHandle) continuation);
    }

    /**
     * Stores the resumed value, then re-enters constructAIItem with this object as its
     * continuation, wrapped in begin and end trace markers.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Text2ImageListScene@1b50.constructAIItem$1");
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.constructAIItem(null, false, false, false, this);
        TraceLogger.end("Text2ImageListScene@1b50.constructAIItem$1");
        return obj;
    }
}
