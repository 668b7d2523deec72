/*
 * Bottom tab item that can switch to a custom icon set with its own size. onBind returns to the
 * default icons, while bindIcon turns custom mode on and derives a width that keeps the given
 * proportions at the default icon height. The resolve and size getters fall back to the superclass
 * unless custom mode is on and a set or size is present. applyIconAndRedDot pushes the chosen
 * drawable and size to the views and, with a size override, offsets the red dot by half the icon
 * width.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Pair;

public final class ScalableTabItem extends BottomTabItem {

    /**
     * Custom mode switch; iconSet and sizeOverride take effect only while it is true.
     */
    public boolean customIconEnabled;
    /**
     * Width and height computed by bindIcon, or null to use the superclass size.
     */
    public Pair<Integer, Integer> sizeOverride;
    public BottomTabIcon iconSet;

    public ScalableTabItem(TabItemView tabView) {
        super(tabView);
    }

    @Override
    public void onBind(HostActivity hostActivity) {
        // Custom mode is cleared before applying, so the superclass icon and size are used. The
        // overrides are nulled only afterwards, so an old sizeOverride still triggers a red dot
        // margin computed from the default width.
        this.customIconEnabled = false;
        applyIconAndRedDot(hostActivity);
        this.sizeOverride = null;
        this.iconSet = null;
        updateResource();
    }

    /**
     * Uses the given icon set; a given size is scaled to the default icon height.
     */
    @Override
    public void bindIcon(HostActivity hostActivity, BottomTabIcon iconSet, Pair size) {
        this.customIconEnabled = true;
        this.iconSet = iconSet;
        Pair<Integer, Integer> sizeOverride = null;
        // With no size given the override becomes null, and getIconSize falls back to the default.
        if (size != null) {
            var baseSize = super.getIconSize();
            // The factor is default height over given height. With a default height of 24 and a
            // given size of 48x96, the factor is 0.25 and the width is 12, giving (12, 24). A
            // given height of 0 makes the factor infinite.
            float scaleFactor = (float) baseSize.getSecond() / ((Number) size.getSecond()).intValue();
            int expectedWidth = (int) (scaleFactor * ((Number) size.getFirst()).floatValue());
            sizeOverride = new Pair<>(expectedWidth, baseSize.getSecond());
        }
        this.sizeOverride = sizeOverride;
        applyIconAndRedDot(hostActivity);
    }

    @Override
    public IconData resolveIconInfo(boolean selected) {
        // The superclass answers unless custom mode is on and a set is bound.
        if (iconSet == null || !customIconEnabled) {
            return super.resolveIconInfo(selected);
        }
        // Only DARK reads the dark fields; any other theme uses the light ones.
        if (theme == TabTheme.DARK) {
            return selected ? iconSet.iconSelectDark : iconSet.darkUnselectedIconResources;
        } else {
            return selected ? iconSet.iconSelectLight : iconSet.unselectedIconResources;
        }
    }

    @Override
    public IconData resolveDarkIconInfo(boolean selected) {
        if (iconSet == null || !customIconEnabled) {
            return super.resolveDarkIconInfo(selected);
        }
        // In custom mode this always reads the dark fields, whatever the current theme.
        return selected ? iconSet.iconSelectDark : iconSet.darkUnselectedIconResources;
    }

    @Override
    public Pair<Integer, Integer> getIconSize() {
        // The override applies only when it exists and custom mode is on.
        if (sizeOverride == null || !customIconEnabled) {
            return super.getIconSize();
        }
        return sizeOverride;
    }

    public void applyIconAndRedDot(HostActivity hostActivity) {
        // The drawable is built from the icon resources for the current selection state.
        tabView.setTabIconBackImageDrawable(
            iconDrawableFactory.create(resolveIconInfo(isSelected()).iconResources, hostActivity)
        );
        ImageView iconView = tabView.getTabIcon();
        if (iconView != null) {
            ViewGroup.LayoutParams lp = iconView.getLayoutParams();
            lp.width = getIconSize().getFirst();
            lp.height = getIconSize().getSecond();
            ViewUtils.updateLayoutParams(iconView, lp);
        }
        // The red dot is moved only when a size override exists.
        if (sizeOverride == null) {
            return;
        }
        ImageView redDotView = tabView.getRedDotVIew();
        if (redDotView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = redDotView.getLayoutParams();
        ViewGroup.MarginLayoutParams params = null;
        // Margins are set only for FrameLayout params; otherwise null is passed to
        // updateLayoutParams.
        if (lp instanceof FrameLayout.LayoutParams) {
            params = (ViewGroup.MarginLayoutParams) lp;
            // The left and start margins are half the icon width, and the top margin is 4dp
            // rounded to pixels. For example, a width of 12 gives a margin of 6.
            params.setMargins(getIconSize().getFirst() / 2, DimensionUtils.roundToInt(DpConverter.dpToPx(4)), 0, 0);
            params.setMarginStart(getIconSize().getFirst() / 2);
        }
        ViewUtils.updateLayoutParams(redDotView, params);
    }

    @Override
    public ImageView createRedDot() {
        // Applies the same red dot offset as applyIconAndRedDot, but only in custom mode with an
        // override.
        ImageView redDotView = super.createRedDot();
        if (sizeOverride == null || !customIconEnabled) {
            return redDotView;
        }
        ViewGroup.LayoutParams lp = redDotView.getLayoutParams();
        ViewGroup.MarginLayoutParams params = null;
        if (lp instanceof FrameLayout.LayoutParams) {
            params = (ViewGroup.MarginLayoutParams) lp;
            params.setMargins(getIconSize().getFirst() / 2, DimensionUtils.roundToInt(DpConverter.dpToPx(4)), 0, 0);
            params.setMarginStart(getIconSize().getFirst() / 2);
        }
        ViewUtils.updateLayoutParams(redDotView, params);
        return redDotView;
    }

    @Override
    public ImageView createIconImageView() {
        // In custom mode, once the base view exists, the tab icon gets the custom drawable and
        // size, using that view's context.
        ImageView iconImageView = super.createIconImageView();
        if (customIconEnabled) {
            tabView.setTabIconBackImageDrawable(iconDrawableFactory.create(resolveIconInfo(isSelected()).iconResources, iconImageView.getContext()));
            ImageView iconView = tabView.getTabIcon();
            if (iconView != null) {
                ViewGroup.LayoutParams lp = iconView.getLayoutParams();
                lp.width = getIconSize().getFirst();
                lp.height = getIconSize().getSecond();
                ViewUtils.updateLayoutParams(iconView, lp);
            }
        }
        return iconImageView;
    }
}
