/*
 * Listens for sheet events and acts only when a sheet closes, completing the stored target with
 * null; every other callback does nothing.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SheetEventAdapter implements AdLoadInfo {
    /**
     * May be null, in which case closing the sheet does nothing.
     */
    public final CompletionTarget callback;

    public SheetEventAdapter(CompletionSignal callback) {
        this.callback = callback;
    }

    @Override
    public void onSheetOpened(AdLandingHost view) {
    }

    @Override
    public void onSheetClosed(TuxSheet sheet, AdLandingHost view) {
        CompletionTarget target = this.callback;
        if (target != null) {
            // Completes with a null value; each later close calls complete again.
            target.complete(null);
        }
    }

    @Override
    public void onSheetAction(TuxSheet sheet, AdLandingHost view, String action) {
    }

    @Override
    public void onSheetDrag(AdLandingHost view) {
    }

    @Override
    public void onSheetTouch(MotionEvent event) {
    }

    @Override
    public void onSheetHidden() {
    }

    @Override
    public void onSheetSlide(TuxSheet sheet, float offset) {
    }

    @Override
    public void onSheetCommand(TuxSheet sheet, AdLandingHost view, String command, String value) {
    }

    @Override
    public void onSheetStateChange(TuxSheet sheet, int state) {
    }

    @Override
    public void onSheetEmpty() {
    }
}
