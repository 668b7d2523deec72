/*
 * Sizes and styles a TuxSheet for the screen type reported by ScreenTypeProvider. Type 1 is
 * matched by isSmallScreen and type 2 by isCompactScreen; type 3 is matched by isMediumScreen and
 * type 4 by isLargeTablet, and these last two also require a width above 650. applyStyle sets the
 * content view's width, bottom margin, gravity and background and the dialog's dim, while
 * applySize sets fixed sizes on the content and list views. Every check reads the screen type
 * again, so results follow its current value.
 */
package app.ui;

import app.listener.SheetClickListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.lite.R;

public final class SheetStyleStrategy implements TuxSheetController {
    public static final SheetStyleStrategy INSTANCE = new SheetStyleStrategy();

    @Override
    public final int getScreenType() {
        return ScreenTypeProvider.getScreenType();
    }

    @Override
    public final boolean isSmallScreen() {
        return getScreenType() == 1;
    }

    @Override
    public final boolean isCompactScreen() {
        return getScreenType() == 2;
    }

    @Override
    public final boolean isMediumScreen(Integer widthDp) {
        // A null widthDp falls back to the ScreenMetrics7 width. For example, type 3 with a width
        // of 700 counts as medium, but a width of exactly 650 does not, because the test is
        // strictly greater than 650.
        return getScreenType() == 3
                && (widthDp != null ? widthDp.intValue() : ScreenMetrics7.getMetrics(null, null).getWidth()) > 650;
    }

    @Override
    public final boolean isLargeTablet(Integer widthDp) {
        return getScreenType() == 4
                && (widthDp != null ? widthDp.intValue() : ScreenMetrics7.getMetrics(null, null).getWidth()) > 650;
    }

    @Override
    public final boolean needsCustomLayout() {
        // True for types 1 and 2, true for types 3 and 4 only when the width is above 650, and
        // false for any other type.
        return isSmallScreen() || isCompactScreen() || isMediumScreen(null) || isLargeTablet(null);
    }

    @Override
    public final int getTopMargin(boolean isLandscape) {
        // Traced cases: portrait on type 1 or 2 gives 8; landscape on type 1 or 2, or portrait on
        // a wide type 3 or 4, gives 12; landscape on a wide type 3 or 4 gives 24; anything else,
        // such as type 0, gives 0. Each value passes through DpConverter2.toDp and then
        // DimensionUtils2.toPx.
        if (!isLandscape && (isSmallScreen() || isCompactScreen()))
            return DimensionUtils2.toPx(DpConverter2.toDp(8));
        if (!isSmallScreen() && !isCompactScreen() && (isLandscape || !isMediumScreen(null) && !isLargeTablet(null))) {
            if (!isMediumScreen(null) && !isLargeTablet(null)) return 0;
            return DimensionUtils2.toPx(DpConverter2.toDp(24));
        }
        return DimensionUtils2.toPx(DpConverter2.toDp(12));
    }

    @Override
    public final int getBottomMargin(boolean isLandscape) {
        // Same branches as getTopMargin, with 8, 6, 10 and 0 in place of 8, 12, 24 and 0; for
        // example, landscape on type 2 reaches the final return and gives 6.
        if (!isLandscape && (isSmallScreen() || isCompactScreen()))
            return DimensionUtils2.toPx(DpConverter2.toDp(8));
        if (!isSmallScreen() && !isCompactScreen() && (isLandscape || !isMediumScreen(null) && !isLargeTablet(null))) {
            if (!isMediumScreen(null) && !isLargeTablet(null)) return 0;
            return DimensionUtils2.toPx(DpConverter2.toDp(10));
        }
        return DimensionUtils2.toPx(DpConverter2.toDp(6));
    }

    @Override
    public final void applyStyle(Context ctx, int bgColor, final TuxSheet sheet, View contentView, int screenType, boolean isLandscape) {
        // The screenType argument and the live screen type must agree: a type-1 argument while the
        // provider reports type 3 matches none of the branches below.
        boolean isTablet = screenType == 1 && isSmallScreen();
        boolean isSlim = screenType == 2 && isCompactScreen();

        if (isTablet || isSlim) {
            ViewGroup.LayoutParams lp = contentView != null ? contentView.getLayoutParams() : null;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                if (mlp != null && ctx != null) {
                    // When the display config is enabled for this orientation, the bottom margin
                    // becomes 148; otherwise it is reset to 0. Only margin-capable layout params
                    // are changed.
                    mlp.bottomMargin = AppConfigHolder5.INSTANCE.getConfig().getDisplayConfig().isEnabled(isLandscape)
                        ? DimensionUtils2.toPx(DpConverter2.toDp(148)) : 0;
                }
            }
            if (AppConfigHolder5.INSTANCE.getConfig().getDisplayConfig().isEnabled(isLandscape)) {
                if (contentView != null) {
                    ViewGroup.LayoutParams clp = contentView.getLayoutParams();
                    // The width is 428 for type 1 and 275 for type 2, and it is applied only when
                    // the display config is enabled.
                    if (clp != null) clp.width = DimensionUtils2.toPx(DpConverter2.toDp(isTablet ? 428 : 275));
                }
            }
            // Types 1 and 2 return here, so they get no background, click handler or dim change.
            return;
        }

        if (screenType == 3 && isMediumScreen(null)) {
            if (contentView != null) {
                ViewGroup.LayoutParams cp = contentView.getLayoutParams();
                if (cp != null) cp.width = DimensionUtils2.toPx(DpConverter2.toDp(650));
            }
            ViewGroup.LayoutParams layoutParams = contentView != null ? contentView.getLayoutParams() : null;
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) layoutParams;
                if (flp != null) flp.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
            }
            if (ctx != null) {
                // The radii array gives radius r on both axes of the top-left and top-right
                // corners and 0 on the bottom two, so only the top edge is rounded.
                float r = ctx.getResources().getDimension(R.dimen.ay);
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setCornerRadii(new float[]{r, r, r, r, 0f, 0f, 0f, 0f});
                gd.setColor(bgColor);
                if (contentView != null) contentView.setBackground(gd);
            }
            if (sheet != null) {
                Dialog dlg = sheet.getDialog();
                if (dlg != null) {
                    FrameLayout wrapper = (FrameLayout) dlg.findViewById(R.id.ugj);
                    // A click on the R.id.ugj wrapper inside the sheet's dialog goes to a
                    // SheetClickListener built from the sheet and 398.
                    if (wrapper != null) ViewUtils5.setOnClickListener(wrapper, new SheetClickListener(sheet, 398));
                }
                Dialog dlg2 = sheet.getDialog();
                if (dlg2 != null) {
                    Window w = dlg2.getWindow();
                    // The window behind the sheet is dimmed to 0.8 here for type 3, and below for
                    // type 4.
                    if (w != null) w.setDimAmount(0.8f);
                }
            }
        } else if (screenType == 4 && isLargeTablet(null)) {
            if (sheet != null) {
                Dialog dialog = sheet.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) window.setDimAmount(0.8f);
                }
            }
        }
    }

    @Override
    public final void applySize(int screenType, View contentView, View listView, boolean isLandscape) {
        // Types 1 and 2 get the 63 by 84 sizes only when the display config is enabled for the
        // orientation; wide types 3 and 4 get 97 by 129 with no config check.
        if (screenType == 1 && isSmallScreen()) {
            if (AppConfigHolder5.INSTANCE.getConfig().getDisplayConfig().isEnabled(isLandscape)) {
                applyLandscapeSizes(contentView, listView);
            }
        } else if (screenType == 2 && isCompactScreen()) {
            if (AppConfigHolder5.INSTANCE.getConfig().getDisplayConfig().isEnabled(isLandscape)) {
                applyLandscapeSizes(contentView, listView);
            }
        } else if (screenType == 3 && isMediumScreen(null)) {
            applyLargeSizes(contentView, listView);
        } else if (screenType == 4 && isLargeTablet(null)) {
            applyLargeSizes(contentView, listView);
        }
    }

    private void applyLandscapeSizes(View div, View listView) {
        if (div != null) {
            // Each non-null view must already have layout params, because getLayoutParams() is
            // dereferenced without a null check.
            div.getLayoutParams().width = DimensionUtils2.toPx(DpConverter2.toDp(63));
            div.getLayoutParams().height = DimensionUtils2.toPx(DpConverter2.toDp(84));
        }
        if (listView != null) {
            listView.getLayoutParams().height = DimensionUtils2.toPx(DpConverter2.toDp(84));
        }
    }

    private void applyLargeSizes(View div, View listView) {
        if (div != null) {
            div.getLayoutParams().width = DimensionUtils2.toPx(DpConverter2.toDp(97));
            div.getLayoutParams().height = DimensionUtils2.toPx(DpConverter2.toDp(129));
        }
        if (listView != null) {
            listView.getLayoutParams().height = DimensionUtils2.toPx(DpConverter2.toDp(129));
        }
    }
}
