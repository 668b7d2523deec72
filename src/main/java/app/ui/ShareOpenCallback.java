/*
 * Router callback for SystemShareActivity. When a route opens successfully, it shows an
 * auto-dismissing toast from a string resource on that activity. The empty and open events are
 * forwarded to RouteHelper. The fail, intercept, match, miss and action-result events do nothing.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OpenResultCallback;
import com.ss.android.ugc.aweme.share.SystemShareActivity;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareOpenCallback implements OpenResultCallback {

    public final SystemShareActivity activity;

public ShareOpenCallback(SystemShareActivity systemShareActivity) {
    this.activity = systemShareActivity;
}

    @Override
    public final void onSuccess(Intent intent) {
        ToastBuilder toastBuilder = new ToastBuilder(this.activity);
        toastBuilder.setAutoDismiss(true);
        toastBuilder.setText(R.string.y26);
        toastBuilder.show();
    }

    @Override
    public final void onActionResult(Object obj) {
    }

    @Override
    public final void onEmpty() {
        // Passing this gives RouteHelper the same callback instance to act on for the empty
        // result.
        RouteHelper.handleEmpty(this);
    }

    @Override
    public final void onFail(String str, String str2) {
    }

    @Override
    public final void onIntercept(String str) {
    }

    @Override
    public final void onMatched(String str) {
    }

    @Override
    public final void onMissed(String str) {
    }

    @Override
    public final void onOpen(Intent intent) {
        RouteHelper.handleOpen(this, intent);
    }
}
