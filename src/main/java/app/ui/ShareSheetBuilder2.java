/*
 * Builds a share request for the host activity with header and title on, footer off, a copy-link
 * channel and the app's share configuration. A badge display config is added only when the
 * share-sheet feature switch is on.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.improve.channel.CopyLinkChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareSheetBuilder2 {
    public static ShareRequestBuilder3 createShareSheet(HostActivity activity) {
        ShareRequestBuilder3 builder = new ShareRequestBuilder3();
        builder.showHeader = true;
        builder.showFooter = false;
        builder.showTitle = true;

        builder.addChannel(new CopyLinkChannel(false));
        ShareServiceHolder.INSTANCE.configureShare(activity, builder, true, false);
        // The theme is set after configureShare, so themeRes ends as R.style.aac whatever
        // configureShare assigned to it.
        builder.themeRes = R.style.aac;

        // With the switch off, displayConfig keeps the builder's default.
        if (!AppConfigHolder5.instance.getConfig().getFeatureSwitch().isShareSheetEnabled(activity)) {
            return builder;
        }
        ShareDisplayConfig displayConfig = new ShareDisplayConfig();
        displayConfig.showBadge = true;
        builder.displayConfig = displayConfig;
        return builder;
    }
}
