/*
 * Carries the suspended state of SharePermissionDao.insertOrReplace. result holds the value given
 * on resume. invokeSuspend calls insertOrReplace on the dao again with a null argument and this
 * continuation, wrapped in TraceLogger begin and end calls sharing one tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.SharePermissionDaoErrorReporter", f = "SharePermissionDaoErrorReporter.kt", l = 26, m = "insertOrReplace")
public final class SharePermissionInsertContinuation extends SuspendContinuationImpl {
    public final SharePermissionDao dao;
    public int label;
    public Object result;

    public SharePermissionInsertContinuation(SharePermissionDao sharePermissionDao, Continuation<? super SharePermissionInsertContinuation> continuation) {
        super((Continuation) continuation);
        this.dao = sharePermissionDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePermissionDaoErrorReporter@16c.insertOrReplace$1");
        this.result = obj;
        // Per the Kotlin coroutine convention, setting the sign bit of label marks the re-entered
        // call as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.dao.insertOrReplace(null, this);
        TraceLogger.end("SharePermissionDaoErrorReporter@16c.insertOrReplace$1");
        return returned;
    }
}
