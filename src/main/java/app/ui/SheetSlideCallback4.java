/*
 * Relays a sheet's slide and state events to its current content and adjusts the sheet's window to
 * match. The content view, if set, is preferred over the content fragment, and receives the event
 * only if it implements SheetCallback2. Header alignment runs on every event, while the overlay
 * margin is adjusted on every slide but on state changes only for variant 3.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.bytedance.tux.sheet.BaseSheet;
import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SheetSlideCallback4 extends PoiSheetBottomCallbackBase {
    public final TuxSheet sheet;

    public SheetSlideCallback4(TuxSheet sheetFragment) {
        this.sheet = sheetFragment;
    }

    @Override
    public final void onSlide(View bottomSheet, float offset) {
        Object current8 = sheet.contentView != null ? (Object) sheet.contentView : sheet.contentFragment;
        if (current8 instanceof SheetCallback2) {
            ((SheetCallback2) current8).onSheetSlide(sheet, offset);
        }

        if (sheet.dimBackground && offset <= 0.0f) {
            Dialog dialog = sheet.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Dimming applies only at or below offset 0: offset 0 gives 0.5, -0.5 gives
                    // 0.25, -1 gives 0.
                    window.setDimAmount(0.5f * (1f + offset));
                }
            }
        }

        sheet.alignHeaderWithTop(bottomSheet);
        sheet.adjustOverlayMargin(bottomSheet);
    }

    @Override
    public final void onStateChanged(int newState, View bottomSheet) {
        Object current8 = sheet.contentView != null ? (Object) sheet.contentView : sheet.contentFragment;
        if (current8 instanceof SheetCallback2) {
            ((SheetCallback2) current8).onSheetStateChanged(sheet, newState);
        }

        if (sheet.variant == 3) {
            // Corners are rounded in every state except 3.
            sheet.setRoundedCorners(newState != 3);
            // With no stored ratio 0.73 is used, so ratio becomes 0.27, which selects the window
            // animation style.
            float screenHeightRatio = (sheet.fullScreenInitialRatio != null ? (Float) sheet.fullScreenInitialRatio : 0.73F);
            float ratio = 1.0F - screenHeightRatio;
            Dialog dialog = sheet.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    int windowAnimStyle = BaseSheet.getStyleForHeightRatio(ratio);
                    window.setWindowAnimations(windowAnimStyle);
                }
            }

            sheet.adjustOverlayMargin(bottomSheet);
        }

        sheet.alignHeaderWithTop(bottomSheet);
    }
}
