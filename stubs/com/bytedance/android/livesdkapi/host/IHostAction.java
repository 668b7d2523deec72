// Stands for the live SDK's IHostAction: what the host app does for the live rooms, looked up as
// a service; here whether the host created its background broadcast service, and its top activity.
package com.bytedance.android.livesdkapi.host;

import android.app.Activity;

public interface IHostAction {
    boolean getBgBroadcastServiceCreate();

    Activity getTopActivity();
}
