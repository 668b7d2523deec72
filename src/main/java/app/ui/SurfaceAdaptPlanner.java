/*
 * Chooses a surface layout plan numbered 0 to 6 from the screen's aspect ratio and nav bar height,
 * and persists it under one key in the key-value store. getAdaptPlan reads that key back,
 * defaulting to 0. getSurfaceViewLayoutParams builds the surface's size and margins from the plan
 * and caches them in surfaceParams. getBottomTabBottomMargin then reads surfaceParams, so it
 * reflects real margins only after the params have been built; before that they are 0x0 with zero
 * margins.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import device.AnalyticsHolder;

public final class SurfaceAdaptPlanner {
    public final Keva store;
    /**
     * -1 means unset; getNavBarHeight then falls back to the AnalyticsHolder value.
     */
    public int navBarHeight = -1;
    public FrameLayout.LayoutParams surfaceParams;

    public static int getBottomTabHeight() {
        return DimensionUtils.dpToPx(DpConverter.dp(48));
    }

    public SurfaceAdaptPlanner(Keva keva) {
        this.store = keva;
        this.surfaceParams = new FrameLayout.LayoutParams(0, 0);
    }

    public final void updateAdaptPlan(int navHeight, Context context) {
        this.navBarHeight = navHeight;
        int fullScreenHeight = ScreenUtils.getFullScreenHeight(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // The aspect ratio is compared with integer cross-multiplication: height * 9 against width
        // * 16 for 9:16, and against width * 20 for 9:20.
        int scaledWidth = screenWidth * 16;
        int surfaceHeight = scaledWidth / 9;
        int navThreshold = DimensionUtils.dpToPx(DpConverter.dp(28));
        int scaledHeight = fullScreenHeight * 9;
        int plan = 1;
        // Pick a plan from the screen's aspect ratio (9:16 and 9:20 bounds) and the space left for the bottom bar
        if (scaledHeight <= scaledWidth) {
            // Plan 0 covers screens no taller than 9:16.
            plan = 0;
        } else if (scaledHeight < screenWidth * 20) {
            // A nav bar taller than 28 dp takes this branch. Plan 1 stays unless the space under a
            // width*16/9 surface is at least 48 dp.
            if (navHeight > navThreshold) {
                int remaining = fullScreenHeight - navHeight - surfaceHeight;
                if (remaining >= DimensionUtils.dpToPx(DpConverter.dp(48))) {
                    // Example at 3 px/dp, 1080x2340, nav 130: surface 1920, remaining 2340 - 130 -
                    // 1920 = 290. That exceeds 72 dp (216 px), so the plan is 3; 144 to 216 px
                    // gives plan 2.
                    plan = remaining <= DimensionUtils.dpToPx(DpConverter.dp((Number) 72)) ? 2 : 3;
                }
            } else {
                // Half the space left after the raw nav height, the surface and 8 dp; up to 30 dp
                // gives plan 4, otherwise plan 5.
                plan = (fullScreenHeight - AnalyticsHolder.INSTANCE.getNavBarHeightRaw() - surfaceHeight
                        - DimensionUtils.dpToPx(DpConverter.dp((Number) 8))) / 2
                        <= DimensionUtils.dpToPx(DpConverter.dp((Number) 30)) ? 4 : 5;
            }
        } else {
            // Plan 6 covers screens at 9:20 or taller.
            plan = 6;
        }
        this.store.storeInt("key_new9v16_adapt_plan", plan);
    }

    /**
     * True for plans 0 and 1.
     */
    public final boolean isFullHeightPlan() {
        if (getAdaptPlan() == 0 || getAdaptPlan() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Width and height come from the plan. Plan 0 fits the height above the nav bar with a 9:16
     * width; every other plan uses full width and width*16/9 height. The surface is centered
     * horizontally, and the params are cached for later margin queries.
     */
    public final FrameLayout.LayoutParams getSurfaceViewLayoutParams(Context context) {
        int i;
        int fullScreenHeight = ScreenUtils.getFullScreenHeight(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        if (ScreenAdaptGate.isEnabled()) {
            i = (ScreenUtils.getScreenWidth(context) * 16) / 9;
        } else {
            i = (screenWidth * 16) / 9;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        if (getAdaptPlan() == 0) {
            layoutParams.height = fullScreenHeight - getNavBarHeight();
            // Example: full height 2000 and nav 100 give height 1900 and width 1900 * 9 / 16 =
            // 1068.
            layoutParams.width = (layoutParams.height * 9) / 16;
        } else {
            layoutParams.width = screenWidth;
            layoutParams.height = i;
        }
        int adaptPlan = getAdaptPlan();
        int topMargin;
        // Plan 1 places the surface directly above the nav bar. Plan 3 places it above the nav
        // bar, the bottom tab and an 8 dp gap. Plans 5 and 6 center it in the height left after
        // the tab and an 8 or 12 dp gap. Plans 0, 2 and 4 keep top margin 0.
        if (adaptPlan == 1) {
            topMargin = fullScreenHeight - getNavBarHeight() - layoutParams.height;
        } else if (adaptPlan == 3) {
            topMargin = fullScreenHeight - getNavBarHeight() - getBottomTabHeight() - DimensionUtils.dpToPx(DpConverter.dp((Number) 8)) - layoutParams.height;
        } else if (adaptPlan == 5) {
            topMargin = (fullScreenHeight - getBottomTabHeight() - DimensionUtils.dpToPx(DpConverter.dp((Number) 8)) - layoutParams.height) / 2;
        } else if (adaptPlan == 6) {
            topMargin = (fullScreenHeight - getBottomTabHeight() - DimensionUtils.dpToPx(DpConverter.dp((Number) 12)) - layoutParams.height) / 2;
        } else {
            topMargin = 0;
        }
        layoutParams.topMargin = topMargin;
        // The bottom margin is whatever remains of the full height below the surface, and it can
        // be negative if the surface overflows.
        layoutParams.bottomMargin = (fullScreenHeight - topMargin) - layoutParams.height;
        // The left margin and the start margin both get half the unused width.
        layoutParams.setMarginStart((layoutParams.leftMargin = (screenWidth - layoutParams.width) / 2));
        getNavBarHeight();
        this.surfaceParams = layoutParams;
        ErrorReporter.log(3, "creative_tools_screen_adapt", "getSurfaceViewLayoutParams: adoptPlan: " + getAdaptPlan() + ", navibarHeigh=" + getNavBarHeight() + ", surfaceBottomMargin=" + this.surfaceParams.bottomMargin + " surfaceTopMargin=" + this.surfaceParams.topMargin + " surfaceWidth=" + this.surfaceParams.width + " surfaceHeight=" + this.surfaceParams.height + " naviHeightThreshold=" + DimensionUtils.dpToPx(DpConverter.dp(28)) + " ");
        return layoutParams;
    }

    /**
     * Returns the stored height once updateAdaptPlan has set it; otherwise it reads the
     * AnalyticsHolder value on each call.
     */
    public final int getNavBarHeight() {
        int i;
        int i2 = this.navBarHeight;
        if (i2 < 0) {
            i = AnalyticsHolder.INSTANCE.getNavBarHeight();
        } else {
            i = i2;
        }
        return i;
    }

    /**
     * True for plans 0, 2 and 4, the plans that getSurfaceViewLayoutParams gives a top margin of
     * 0.
     */
    public final boolean isBottomAlignedPlan() {
        if (getAdaptPlan() == 0 || getAdaptPlan() == 2 || getAdaptPlan() == 4) {
            return true;
        }
        return false;
    }

    /**
     * The margin depends on the plan and on the cached surfaceParams.bottomMargin. Plans 0 and 1
     * use 8 dp. Plans 3 to 5 use the space below the surface minus the nav bar, the tab and 8 dp;
     * plan 6 uses 12 dp instead of 8.
     */
    public final int getBottomTabBottomMargin() {
        int i;
        switch (getAdaptPlan()) {
            case 0:
            case 1:
                i = DimensionUtils.dpToPx(DpConverter.dp((Number) 8));
                break;
            case 2:
                // The inner switch reads the plan again, which is 2 here, so its case 2 sets the
                // margin: half of the surface bottom margin minus the nav bar and tab heights.
                switch (getAdaptPlan()) {
                    case 0:
                    case 1:
                        i = -DimensionUtils.dpToPx(DpConverter.dp((Number) 8)) - getBottomTabHeight();
                        break;
                    case 2:
                        i = ((this.surfaceParams.bottomMargin - getNavBarHeight()) - getBottomTabHeight()) / 2;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        i = DimensionUtils.dpToPx(DpConverter.dp((Number) 8));
                        break;
                    case 6:
                        i = DimensionUtils.dpToPx(DpConverter.dp((Number) 12));
                        break;
                    default:
                        i = 0;
                        break;
                }
                break;
            case 3:
            case 4:
            case 5:
                i = this.surfaceParams.bottomMargin - DimensionUtils.dpToPx(DpConverter.dp((Number) 8)) - getBottomTabHeight() - getNavBarHeight();
                break;
            case 6:
                i = this.surfaceParams.bottomMargin - DimensionUtils.dpToPx(DpConverter.dp((Number) 12)) - getBottomTabHeight() - getNavBarHeight();
                break;
            default:
                i = 0;
                break;
        }
        // When the gate is on, a negative margin is logged and replaced by 2 dp.
        if (((Boolean) ConstantHolder.gateValue$delegate.getValue()).booleanValue() && i < 0) {
            ErrorReporter.log(3, "creative_tools_screen_adapt", "getBottomTabBottomMargin() error: adoptPlan: " + getAdaptPlan() + ", navibarHeigh=" + getNavBarHeight() + ", surfaceBottomMargin=" + this.surfaceParams.bottomMargin + " surfaceTopMargin=" + this.surfaceParams.topMargin + " surfaceWidth=" + this.surfaceParams.width + " surfaceHeight=" + this.surfaceParams.height + " naviHeightThreshold=" + DimensionUtils.dpToPx(DpConverter.dp(28)) + " getBottomTabBottomMargin()=" + i);
            i = DimensionUtils.dpToPx(DpConverter.dp((Number) 2));
        }
        return i;
    }

    /**
     * Reads the persisted plan and returns 0 when none has been stored yet.
     */
    public final synchronized int getAdaptPlan() {
        return this.store.getInt("key_new9v16_adapt_plan", 0);
    }
}
