/*
 * One-argument Kotlin function that ignores its numeric argument and reads the cached
 * SharePanelInfo from registry entry 33. It passes the share button and share panel icon strings
 * to TouchPointManager2.loadIcon under fixed keys.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.SharePanelInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharePanelInfoHandler extends Lambda implements Function1 {
    public SharePanelInfoHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        SharePanelInfo info = (SharePanelInfo) TaskRegistry.getInstance().getCachedTask(33);
        // With no cached info, nothing is loaded; null icon strings inside the info are passed on
        // unchanged.
        if (info != null) {
            String shareButtonIcon = info.shareButtonIcon;
            String sharePanelIcon = info.sharePanelIcon;
            TouchPointManager2.loadIcon("shareButton", shareButtonIcon);
            TouchPointManager2.loadIcon("sharePanelIcon", sharePanelIcon);
        }
        return Unit.INSTANCE;
    }
}
