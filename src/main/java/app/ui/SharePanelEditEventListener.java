/*
 * Forwards panel events from a SharePanelEditRootAssem to AiAvatarEvents.reportEvent. It adds the
 * assem's share package and the event sender from ServiceLocator15, and always passes false as the
 * flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelEditRootAssem;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.Map;

public final class SharePanelEditEventListener implements PanelEventCallback {
    public final SharePanelEditRootAssem assembly;

    public SharePanelEditEventListener(SharePanelEditRootAssem sharePanelEditRootAssem) {
        this.assembly = sharePanelEditRootAssem;
    }

    @Override
    public final void invoke(int i, String str, Map map) {
        AiAvatarEvents aiAvatarEvents = AiAvatarEvents.INSTANCE;
        // The package is read when each event fires, so later changes on the assem are seen.
        SharePackage sharePackage = assembly.getSharePackage();
        EventSender sender = ServiceLocator15.instance.getSender();
        aiAvatarEvents.getClass();
        AiAvatarEvents.reportEvent(sharePackage, i, str, false, map, sender);
    }
}
