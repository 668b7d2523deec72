/*
 * Implements the share sheet controller by passing each call to helpers on
 * AppConfigHolder5.INSTANCE.getConfig(). Four of its checks each respond to one collapseHeight
 * code only: 1 for a partial sheet, 2 for auto-expand, 3 for collapse and 4 for expand. Each of
 * these checks first tests the code and only then asks the config. shouldShowSheet combines all
 * four checks. The remaining methods return sizes or forward layout, logging and show calls to the
 * sheet helper, the height helper or the logger.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SharePanelDelegate2 implements app.ui.ShareSheetController {

    @Override
    public boolean isAutoExpand(int collapseHeight, boolean portraitMode) {
        // Only code 2 reaches the config; any other value returns false without touching the
        // helpers.
        if (collapseHeight == 2) {
            app.ui.AppConfigHolder5 holder = app.ui.AppConfigHolder5.INSTANCE;
            if (holder.getConfig().getSheetHelper().isAutoExpandEnabled()) {
                // Auto-expand also needs the height helper to accept the current orientation.
                if (holder.getConfig().getHeightHelper().canUseHeight(portraitMode)) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public int resolveSplitHeight(app.ui.PanelHost host) {
        // preloadSheet runs before the split height is read, on every call.
        app.ui.AppConfigHolder5.INSTANCE.getConfig().preloadSheet();
        return app.ui.SplitContainerHelper.getSplitHeight(host);
    }
    @Override
    public int getExpandHeight(boolean allowFullscreen) {
        return app.ui.AppConfigHolder5.INSTANCE.getConfig().getSheetHelper().getExpandHeight(allowFullscreen);
    }
    @Override
    public boolean canUseHeight(boolean portraitMode) {
        return app.ui.AppConfigHolder5.INSTANCE.getConfig().getHeightHelper().canUseHeight(portraitMode);
    }
    @Override
    public void updateLayout(int height, View interceptTouchView, View contentView, boolean allowFullscreen) {
        app.ui.AppConfigHolder5.INSTANCE.getConfig().getSheetHelper().updateLayout(height, interceptTouchView, contentView, allowFullscreen);
    }
    @Override
    public boolean canCollapse(int collapseHeight) {
        // Only code 3 is checked; canCollapse is asked with a null argument.
        if (collapseHeight == 3) {
            if (app.ui.AppConfigHolder5.INSTANCE.getConfig().getSheetHelper().canCollapse(null)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean canExpand(int collapseHeight) {
        // Only code 4 is checked; canExpand is asked with a null argument.
        if (collapseHeight == 4) {
            if (app.ui.AppConfigHolder5.INSTANCE.getConfig().getSheetHelper().canExpand(null)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean shouldShowPartial(int collapseHeight, boolean portraitMode) {
        // Code 1 needs both the partial setting and an accepted height for the orientation.
        if (collapseHeight == 1) {
            app.ui.AppConfigHolder5 holder = app.ui.AppConfigHolder5.INSTANCE;
            if (holder.getConfig().getSheetHelper().isPartialEnabled()) {
                if (holder.getConfig().getHeightHelper().canUseHeight(portraitMode)) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public boolean shouldShowSheet(int collapseHeight, boolean portraitMode) {
        // Because each check accepts a different code, at most one can be true. For example, code
        // 3 fails the partial and auto-expand checks and is decided by canCollapse, while code 0
        // or 5 returns false without reading the config.
        if (shouldShowPartial(collapseHeight, portraitMode)) {
            return true;
        }
        if (isAutoExpand(collapseHeight, portraitMode)) {
            return true;
        }
        if (canCollapse(collapseHeight)) {
            return true;
        }
        return canExpand(collapseHeight);
    }
    @Override
    public int getDefaultState() {
        // Returns the sheet helper's maximum height as the default state value.
        return app.ui.AppConfigHolder5.INSTANCE.getConfig().getSheetHelper().getMaxHeight();
    }
    @Override
    public int getCollapseHeight(boolean allowFullscreen) {
        return app.ui.AppConfigHolder5.INSTANCE.getConfig().getSheetHelper().getCollapseHeight(allowFullscreen);
    }
    @Override
    public void logEvent(String eventName) {
        // Every event is logged with the same two fixed tags, and only eventName varies.
        app.ui.AppConfigHolder5.INSTANCE.getConfig().getLogger().log("BaseListFragmentPanel", "SkeletonSharePanelFragment", eventName);
    }
    @Override
    public void showSheet(Context context, Fragment fragment, int flags, TuxSheet sheet, View interceptView, int maxHeight, boolean checkParent, Integer gravity) {
        // Forwards context, flags, sheet, interceptView, maxHeight and checkParent to the sheet
        // helper's show method.
        app.ui.AppConfigHolder5.INSTANCE.getConfig().getSheetHelper().show(context, flags, sheet, interceptView, maxHeight, checkParent);
    }

}
