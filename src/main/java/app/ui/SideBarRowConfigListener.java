/*
 * Keeps a sidebar row item's icon matched to the night mode whenever the configuration changes.
 * Each call masks uiMode to the night bits, then loads either the assem's darkIconModel or its
 * normalIconModel into iconView at 32 dp in pixels. The models are read fresh on every call.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarItemAssem;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarRowItemAssem;

public final class SideBarRowConfigListener implements ConfigChangeListener3 {
    public final SideBarRowItemAssem assem;

    public SideBarRowConfigListener(SideBarRowItemAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onConfigurationChanged(final Activity activity, final Configuration newConfig) {
        // Masking isolates the night bits from the other uiMode fields, so only an explicit
        // night-yes value chooses the dark model.
        if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            ImageUrlModel darkIcon = this.assem.darkIconModel;
            if (darkIcon != null) {
                SmartImageView view = this.assem.iconView;
                if (view != null) {
                    SideBarItemAssem.loadImage(view, darkIcon, DimensionUtils2.toInt(DpConverter2.toPx(32)));
                }
            }
        } else {
            ImageUrlModel icon = this.assem.normalIconModel;
            // The normal icon also covers an undefined night setting. A null model or view means
            // no load happens.
            if (icon != null) {
                SmartImageView view = this.assem.iconView;
                if (view != null) {
                    SideBarItemAssem.loadImage(view, icon, DimensionUtils2.toInt(DpConverter2.toPx(32)));
                }
            }

        }
    }
}
