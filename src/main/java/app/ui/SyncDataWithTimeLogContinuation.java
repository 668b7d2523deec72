/*
 * Keeps the task, scope, edit state and start time of a suspended onSyncDataWithTimeLog call
 * between suspensions; invokeSuspend stores the result, sets the sign bit of label and re-enters
 * TimedSyncRunner.syncTaskWithTimeLog with null arguments and this object, bracketed by trace
 * begin and end markers.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.gamora.editorpro.eda.datasync.api.IDataSyncTask$DefaultImpls", f = "IDataSyncTask.kt", l = {63, 75}, m = "onSyncDataWithTimeLog")
public final class SyncDataWithTimeLogContinuation extends SuspendContinuationImpl {
    public DataSyncTask task;
    public CoroutineScope3 scope;
    public EditState editState;
    public long startTimeMillis;
    public Object result;
    public int label;

    public SyncDataWithTimeLogContinuation(_03KS<? super SyncDataWithTimeLogContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IDataSyncTask@9a79.onSyncDataWithTimeLog$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object syncTaskWithTimeLog = TimedSyncRunner.syncTaskWithTimeLog(null, null, null, false, this);
        TraceLogger.end("IDataSyncTask@9a79.onSyncDataWithTimeLog$1");
        return syncTaskWithTimeLog;
    }
}
