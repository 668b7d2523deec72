// Stands for the live SDK's IHostAction: what the host app does for the live rooms, looked up as
// a service; here whether the host created its background broadcast service, its top activity, and
// opening a web page in the host's browser.
package com.bytedance.android.livesdkapi.host;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ui.ParamHolder;
import app.ui.ProgressCallback;

public interface IHostAction {
    boolean getBgBroadcastServiceCreate();

    /**
     * Shows the tip that asks the viewer to turn on an anchor's live notifications (follow status,
     * names, ids, source, the view it shows over, log params); the callback gets the push status
     * that the viewer picks.
     */
    void showNotificationTipDialog(int followStatus, String displayName, String anchorId, String subtitle,
            String secUid, int sourceType, View anchorView, String extra, ParamHolder params, boolean fromPrivilegePage,
            ProgressCallback callback);

    Activity getTopActivity();

    void openLiveBrowser(String url, Bundle extras, Context context);
}
