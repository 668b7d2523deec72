/*
 * Lays out a tablet item with fixed dp sizes: a 45 dp square icon and action view, an info margin,
 * and a small title with its own padding and margins. Views left null are skipped, so layout can
 * run before every view is bound. Loading the class initialises the feature flags.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.tux.input.TuxTextView;

public final class TabletRightItemBinder extends ItemBinderBase {
    public static final int initialOffset = 0;
    public View infoView;
    public View iconView;
    public View actionView;
    public TuxTextView titleView;
    public View extraView;
    /**
     * Read once per instance at construction, so later flag changes do not affect an existing
     * binder.
     */
    public final boolean toggleEnabled = FeatureToggle.isEnabled();

    /**
     * A 45 dp base converted to pixels and scaled by the display config, matching the unscaled 45
     * dp set on the views in applyLayout.
     */
    public static final int getIconSize() {
        int width = DimensionUtils.getPx(DpConverter.getDp(45));
        return AppConfigHolder.INSTANCE.getSettings().getLayoutConfig().getDisplayConfig().scaleSize(width);
    }

    @Override
    public final void applyLayout() {
        View view = this.infoView;
        if (view != null) {
            RtlUtils.updateMargins(view, null, null, DimensionUtils.getPx(DpConverter.getDp(9.5f)), null, false, 27);
        }
        View view2 = this.iconView;
        if (view2 != null) {
            ViewCountUtils.setSize(view2, DimensionUtils.getPx(DpConverter.getDp(45)), DimensionUtils.getPx(DpConverter.getDp(45)));
        }
        View view3 = this.actionView;
        if (view3 != null) {
            ViewCountUtils.setSize(view3, DimensionUtils.getPx(DpConverter.getDp(45)), DimensionUtils.getPx(DpConverter.getDp(45)));
        }
        AppCompatTextView appCompatTextView = this.titleView;
        if (appCompatTextView != null) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the 11 size is in density-independent
            // pixels and ignores the user's font scale.
            appCompatTextView.setTextSize(1, 11.0f);
            RtlUtils.updatePadding(appCompatTextView, null, null, null, DimensionUtils.getPx(DpConverter.getDp(12)), 23);
            Integer valueOf = DimensionUtils.getPx(DpConverter.getDp(2));
            LayoutHelper.prepare();
            RtlUtils.updateMargins(appCompatTextView, null, valueOf, DimensionUtils.getPx(DpConverter.getDp(0)) / 2, null, false, 25);
        }
    }

    static {
        FeatureFlags.initFlags();
    }
}
