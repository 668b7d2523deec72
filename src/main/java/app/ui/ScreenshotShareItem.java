/*
 * Adapts panel config data and screenshot share content to the share-context interface. The
 * package comes from the content and the internal and external switches come from the config,
 * while no sheet actions are supplied.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sharepanel.api.model.ScreenShotShareContent;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class ScreenshotShareItem implements ShareScreenshotContext {
    public final ScreenShotPanelConfigData config;
    public final ScreenShotShareContent content;

    public ScreenshotShareItem(ScreenShotPanelConfigData configData, ScreenShotShareContent shareContent) {
        this.config = configData;
        this.content = shareContent;
    }

    @Override
    public final ShareSheetActions getShareActions() {
        // Returns null, unlike SharePackageItem, which supplies a ShareActionImpl.
        return null;
    }

    @Override
    public final SharePackage getSharePackage() {
        return content.getSharePackage();
    }

    @Override
    public final boolean canShareInternal() {
        return config.enableInternalShare;
    }

    @Override
    public final boolean canShareExternal() {
        return config.enableExternalShare;
    }
}
