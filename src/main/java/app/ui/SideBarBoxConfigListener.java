/*
 * Reloads a sidebar box item's icon when the configuration changes, so the icon follows the
 * night-mode setting. On each call it reads the assem's current icon models and icon view. It
 * picks the dark model in night mode and the normal one otherwise, then loads it at 32 dp
 * converted to pixels.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarBoxItemAssem;
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarItemAssem;

public final class SideBarBoxConfigListener implements ConfigChangeListener3 {
    public final SideBarBoxItemAssem assem;

    public SideBarBoxConfigListener(SideBarBoxItemAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onConfigurationChanged(final Activity activity, final Configuration newConfig) {
        // Only UI_MODE_NIGHT_YES selects the dark icon; NIGHT_NO and an undefined night bit both
        // fall to the normal icon.
        if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            ImageUrlModel darkIcon = this.assem.darkIconModel;
            // A missing model or view skips the load and leaves the current image in place.
            if (darkIcon != null) {
                SmartImageView view = this.assem.iconView;
                if (view != null) {
                    SideBarItemAssem.loadImage(view, darkIcon, DimensionUtils2.toInt(DpConverter2.toPx(32)));
                }
            }
        } else {
            ImageUrlModel icon = this.assem.normalIconModel;
            if (icon != null) {
                SmartImageView view = this.assem.iconView;
                if (view != null) {
                    SideBarItemAssem.loadImage(view, icon, DimensionUtils2.toInt(DpConverter2.toPx(32)));
                }
            }

        }
    }
}
