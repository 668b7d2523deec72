/*
 * A shared Runnable that tells the common feed bridge that sharing has ended, if the bridge API is
 * available.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feed.IMCommonFeedBridgeApi;

public final class ShareEndEventRunnable implements Runnable {
    public static final ShareEndEventRunnable INSTANCE = new ShareEndEventRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("CreateGroupShare@19b7.shareEndEventRunnable$1");
        try {
            IMCommonFeedBridgeApi api = CommonFeedBridgeHolder.getApi();
            if (api != null) {
                api.onShareEnd();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("CreateGroupShare@19b7.shareEndEventRunnable$1");
    }
}
