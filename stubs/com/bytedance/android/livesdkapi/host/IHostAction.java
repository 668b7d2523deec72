// Stands for the live SDK's IHostAction: what the host app does for the live rooms, looked up as
// a service; here whether the host created its background broadcast service, its top activity, and
// opening a web page in the host's browser.
package com.bytedance.android.livesdkapi.host;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public interface IHostAction {
    boolean getBgBroadcastServiceCreate();

    Activity getTopActivity();

    void openLiveBrowser(String url, Bundle extras, Context context);
}
