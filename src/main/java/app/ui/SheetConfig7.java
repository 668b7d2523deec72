/*
 * Wraps a TuxSheet chosen at construction and writes configuration straight into its fields. The
 * tablet sheet is used only when isTablet is set and screenWidth exceeds 650 dp converted to
 * pixels; the no-argument constructor always yields the standard sheet.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.bytedance.tux.sheet.sheet.TuxSheetTablets;

public final class SheetConfig7 {
    public final TuxSheet sheet;

    public SheetConfig7(boolean isTablet, int screenWidth) {

        if (isTablet && screenWidth > DimensionUtils2.roundToInt(DpConverter2.dpToPx(650))) {
            this.sheet = new TuxSheetTablets();
        } else {
            this.sheet = new TuxSheet();
        }
    }

    public SheetConfig7() {
        this(false, 0);
    }

    public static void setInitialState(SheetConfig7 config, int initialState) {
        config.sheet.initialState = initialState;
        // Setting an initial state also clears animateOnStart.
        config.sheet.animateOnStart = false;
    }

    public final void setOffsets(int peekHeight, int maxHeight) {
        sheet.dynamicPeekHeightPx = peekHeight;
        sheet.dynamicMaxHeightPx = maxHeight;
    }

    public final void setMinVisibleHeight(Integer height) {
        // A null height is stored as -1.
        sheet.minVisibleHeightPx = height != null ? height : -1;
    }

    public final void setFullScreenInitialRatio(float ratio) {
        sheet.fullScreenInitialRatio = ratio;
    }

    public final void setCornerRadius(int newCornerRadiusPx) {
        sheet.softInputMode = newCornerRadiusPx;
    }

    public final void setState(int newValue) {
        sheet.variant = newValue;
        // Only values 3 and 4 make the sheet cancel on outside touch; any other value clears that
        // flag.
        sheet.cancelOnTouchOutside = newValue == 3 || newValue == 4;
    }

}
