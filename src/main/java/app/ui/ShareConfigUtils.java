/*
 * Static layout settings for the share panel: the item margin depends on the panel style, and the
 * grid size comes from lazily resolved values.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class ShareConfigUtils {
    public static int getItemMargin(BaseSharePackage baseSharePackage) {
        ShareChannelController controller = SharePanelRegistry.channelController;
        // Without a registered controller the regular margin (8 through DpConverter) applies; only
        // the compact style shrinks it to 1.
        if (controller == null || !controller.isCompactStyle(baseSharePackage)) {
            return DimensionUtils.roundToInt(DpConverter.convert(8));
        }
        return DimensionUtils.roundToInt(DpConverter.convert(1));
    }

    public static int getPanelColumns() {
        return ((Number) ExpandPanelHolder.panelColumns.getValue()).intValue();
    }

    public static int getPanelRows() {
        return ((Number) ExpandPanelHolder.panelRows.getValue()).intValue();
    }
}
