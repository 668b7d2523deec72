/*
 * Resizes the dialog's bottom panel when the layout watcher reports a state. onVisible sets 40% of
 * the screen height and onHidden sets 30%, after first scrolling the view fully; onChanged does
 * nothing.
 */
package app.ui;

import android.view.View;

public final class SheetCallback6 implements LayoutListener7 {
    public final CountdownSettingDialog dialog;

    @Override
    public final void onVisible() {
        double panelHeight = ResourceUtils.getScreenHeight() * 0.4D;
        View panel = this.dialog.bottomPanel;
        if (panel != null) {
            LiveUtilsKt.setHeight((int)panelHeight, panel);
        }

    }

    /**
     * Scrolls before shrinking the panel. A 2000 px screen gives 600 px here against 800 px in
     * onVisible, and a null panel or scroll view skips that step.
     */
    @Override
    public final void onHidden() {
        ObservableScrollView2 scroll = this.dialog.scrollView;
        if (scroll != null) {
            scroll.fullScroll(130);
        }

        double panelHeight = ResourceUtils.getScreenHeight() * 0.3D;
        View panel = this.dialog.bottomPanel;
        if (panel != null) {
            LiveUtilsKt.setHeight((int)panelHeight, panel);
        }

    }

    public SheetCallback6(CountdownSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged() {
    }
}
