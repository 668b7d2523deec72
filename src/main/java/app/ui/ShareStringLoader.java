/*
 * Looks up a string resource through the application context of ShareGlobals.shareConfig and
 * returns null when the config or its context is absent.
 */
package app.ui;

import android.content.Context;

public final class ShareStringLoader {

    public static final String getString(int resId) {
        ShareHost2 host = ShareGlobals.shareConfig;
        if (host != null) {
            Context applicationContext = host.getApplicationContext();
            if (applicationContext != null) {
                return applicationContext.getString(resId);
            }
        }
        return null;
    }
}
