/*
 * ScanCallback that, once the camera is ready, submits a callable to TaskExecutor9's default
 * executor. The callable is built from the activity, the page id and the value 1.
 */
package app.ui;

import Y.ACallableS68S1100000_27;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;

public final class ScanStartTask implements ScanCallback {
    public final ScanQRCodeActivityV2 activity;
    public final String pageId;

    public ScanStartTask(ScanQRCodeActivityV2 activity, String pageId) {
        this.activity = activity;
        this.pageId = pageId;
    }

    @Override
    public void onReady() {
        ScanQRCodeActivityV2 activity = this.activity;
        String pageId = this.pageId;
        String pnsPageId = ScanQRCodeActivityV2._pnsPageId;
        TaskExecutor9.call(new ACallableS68S1100000_27(activity, pageId, 1), TaskExecutor9.DEFAULT_EXECUTOR, null);
    }
}
