/*
 * Route-open listener reacting to two events only: onEmpty and onOpen pass this object (and the
 * intent) to OpenResultHelper, while matched, missed, action-result, fail, intercept and success
 * notifications do nothing.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OpenResultCallback;

public final class RouteOpenCallbackA implements OpenResultCallback {
    @Override
    public final void onMatched(String url) {
    }

    @Override
    public final void onMissed(String url) {
    }

    @Override
    public final void onActionResult(Object result) {
    }

    @Override
    public final void onEmpty() {
        OpenResultHelper.onEmpty(this);
    }

    @Override
    public final void onFail(String reason, String detail) {
    }

    @Override
    public final void onIntercept(String url) {
    }

    @Override
    public final void onOpen(Intent intent) {
        OpenResultHelper.onOpen(this, intent);
    }

    @Override
    public final void onSuccess(Intent intent) {
    }
}
