/*
 * Holds the suspended state of SaveFileTask.execute in two long slots, plus the resume result and
 * the label. invokeSuspend records the result, sets the label's sign bit and calls execute again
 * with a null argument and this object. The resumed call's state therefore lives in these fields.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.framework.SaveFileTask", f = "Task.kt", l = 366, m = "execute")
public final class SaveFileTaskExecuteContinuation extends _03Yr {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final SaveFileTask owner;

    public SaveFileTaskExecuteContinuation(SaveFileTask saveFileTask, _03KS<? super SaveFileTaskExecuteContinuation> continuation) {
        super(continuation);
        this.owner = saveFileTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SaveFileTask@f59c.execute$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object executeResult = this.owner.execute(null, this);
        TraceSection.end("SaveFileTask@f59c.execute$1");
        return executeResult;
    }
}
