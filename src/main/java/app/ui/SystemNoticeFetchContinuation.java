/*
 * Continuation object for fetchSystemNotification: invokeSuspend keeps the resumed value, sets the
 * top bit of label and calls fetchSystemNotice on the held SystemNoticeFetcher again with itself
 * as the continuation. A named TraceSection wraps the call, whose return value is passed straight
 * back.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.notification.sysnotice.repo.SystemNotificationRepo$_operator$1",
        f = "SystemNotificationRepo.kt",
        l = 37,
        m = "fetchSystemNotification"
)
public final class SystemNoticeFetchContinuation extends _03Yr {
    public Object result;
    public final SystemNoticeFetcher fetcher;
    public int label;

    public SystemNoticeFetchContinuation(SystemNoticeFetcher systemNoticeFetcher, _03KS<? super SystemNoticeFetchContinuation> continuation) {
        super((_03KS) continuation);
        this.fetcher = systemNoticeFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SystemNotificationRepo@fef0._operator$1$fetchSystemNotification$1");
        // Stored before the call so the fetcher can read the resumed value from this object.
        this.result = obj;
        // Only bit 31 is set, leaving the low bits; e.g. a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the first argument and this object as the continuation.
        Object fetchSystemNotice = fetcher.fetchSystemNotice(null, this);
        TraceSection.end("SystemNotificationRepo@fef0._operator$1$fetchSystemNotification$1");
        return fetchSystemNotice;
    }
}
