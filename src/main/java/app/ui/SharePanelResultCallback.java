/*
 * Sends a share result from the panel widget to AI-avatar share tracking.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelWidget;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.Map;

public final class SharePanelResultCallback implements ShareResultCallback {
    public final SharePanelWidget widget;

    public SharePanelResultCallback(SharePanelWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onResult(int i, String str, Map map) {
        AiAvatarEvents aiAvatarEvents = AiAvatarEvents.INSTANCE;
        // Takes the package from the widget's layout context when the result arrives; the flag is
        // fixed to false and the analytics sender comes from ServiceLocator.
        SharePackage sharePackage = this.widget.layoutContext.sharePackage;
        IJsonEventSender analytics = ServiceLocator.INSTANCE.getAnalytics();
        aiAvatarEvents.getClass();
        AiAvatarEvents.trackShare(sharePackage, i, str, false, map, analytics);
    }
}
