/*
 * Sends a share result to AI-avatar share tracking together with the operation layout's package.
 */
package app.ui;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.Map;

public final class ShareOperationCallback implements ShareResultCallback {
    public final SharePanelOperationLayout layout;

    public ShareOperationCallback(SharePanelOperationLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onResult(int i, String str, Map map) {
        AiAvatarEvents aiAvatarEvents = AiAvatarEvents.INSTANCE;
        // Read when the result arrives, so it is null if the last bound package was not a
        // SharePackage; the false flag and the ServiceLocator analytics sender are fixed.
        SharePackage sharePackage = this.layout.sharePackage;
        IJsonEventSender analytics = ServiceLocator.INSTANCE.getAnalytics();
        aiAvatarEvents.getClass();
        AiAvatarEvents.trackShare(sharePackage, i, str, false, map, analytics);
    }
}
