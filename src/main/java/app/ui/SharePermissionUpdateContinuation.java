/*
 * Carries the suspended state of SharePermissionDao.updateSharePermission. result stores the value
 * handed in on resume. invokeSuspend calls updateSharePermission on the dao again with a null
 * argument and this continuation, inside a TraceLogger begin and end pair with one fixed tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.SharePermissionDaoErrorReporter", f = "SharePermissionDaoErrorReporter.kt", l = 51, m = "updateSharePermission")
public final class SharePermissionUpdateContinuation extends SuspendContinuationImpl {
    public final SharePermissionDao dao;
    public int label;
    public Object result;

    public SharePermissionUpdateContinuation(SharePermissionDao sharePermissionDao, Continuation<? super SharePermissionUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.dao = sharePermissionDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePermissionDaoErrorReporter@16c.updateSharePermission$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks the
        // call as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.dao.updateSharePermission(null, this);
        TraceLogger.end("SharePermissionDaoErrorReporter@16c.updateSharePermission$1");
        return returned;
    }
}
