/*
 * Resolves a channel key for an activity via ShareChannelCreator. Flag 4 ignores any channel
 * context and builds a default one from the activity.
 */
package app.ui;

import android.app.Activity;

public final class ShareChannelFactory {

    public static final int DEFAULT_FLAG = 0;

    static {
        new ShareChannelCreator();
    }

    public static final PanelItem createChannel(Activity activity, String key) {
        return ShareChannelCreator.createChannel(key, activity, null, 4);
    }
}
