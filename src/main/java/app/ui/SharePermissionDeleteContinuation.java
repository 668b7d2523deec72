/*
 * Carries the suspended state of SharePermissionDao.delete. result receives the value delivered on
 * resume. invokeSuspend calls delete on the held dao again with a null id and this continuation,
 * between TraceLogger begin and end calls that share one tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.SharePermissionDaoErrorReporter", f = "SharePermissionDaoErrorReporter.kt", l = 122, m = "delete")
public final class SharePermissionDeleteContinuation extends SuspendContinuationImpl {
    public final SharePermissionDao dao;
    public int label;
    public Object result;

    public SharePermissionDeleteContinuation(SharePermissionDao sharePermissionDao, Continuation<? super SharePermissionDeleteContinuation> continuation) {
        super((Continuation) continuation);
        this.dao = sharePermissionDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePermissionDaoErrorReporter@16c.delete$1");
        this.result = obj;
        // The sign bit set on label follows the Kotlin coroutine convention for marking a resumed
        // call.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.dao.delete(null, this);
        TraceLogger.end("SharePermissionDaoErrorReporter@16c.delete$1");
        return returned;
    }
}
