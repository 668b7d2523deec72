/*
 * Reports a plain share action to the internal share service inside a trace span, passing null for
 * both of the other arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;

public final class ShareWithNoCheckTask implements Runnable {
    public static final ShareWithNoCheckTask INSTANCE = new ShareWithNoCheckTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("RecentSharedSortManager@1185.shareWithNoCheck$4");
        try {
            // Reading Companion runs IInternalShareApi's static initialization before the holder
            // is used.
            IInternalShareApi.Companion.getClass();
            InternalShareApiHolder2.getApi().getShareService().onShareAction(null, ShareSourceAction.SOURCE_ACTION_SHARE.getValue(), null);
        } catch (Throwable th) {
            // Throwables that the filter marks as ignorable are dropped so the trace end still
            // runs; all others propagate to the caller.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("RecentSharedSortManager@1185.shareWithNoCheck$4");
    }
}
