/*
 * Carries the suspended state of SharePermissionDao.getSharePermission. result keeps the value
 * delivered on resume. invokeSuspend calls getSharePermission on the dao again with a null id and
 * this continuation, bracketed by TraceLogger begin and end calls under one tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.SharePermissionDaoErrorReporter", f = "SharePermissionDaoErrorReporter.kt", l = 42, m = "getSharePermission")
public final class SharePermissionGetContinuation extends SuspendContinuationImpl {
    public final SharePermissionDao dao;
    public int label;
    public Object result;

    public SharePermissionGetContinuation(SharePermissionDao sharePermissionDao, Continuation<? super SharePermissionGetContinuation> continuation) {
        super((Continuation) continuation);
        this.dao = sharePermissionDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePermissionDaoErrorReporter@16c.getSharePermission$1");
        this.result = obj;
        // The sign bit on label follows the Kotlin coroutine convention that marks this re-entry
        // as resuming a suspension.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.dao.getSharePermission(null, this);
        TraceLogger.end("SharePermissionDaoErrorReporter@16c.getSharePermission$1");
        return returned;
    }
}
