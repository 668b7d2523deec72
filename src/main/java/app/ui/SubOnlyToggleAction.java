/*
 * Kotlin two-argument callback that ignores its first argument and uses its Boolean second
 * argument to drive the dialog's toggle button and anchor cell. The button text comes from four
 * strings chosen by two flags: R.string.xo4 when disabled with isSuperFan, R.string.xyq when
 * disabled otherwise, R.string.xo3 when enabled with isSuperFan, and R.string.xyp when enabled
 * otherwise. When disabled, a tick start icon is added; when enabled, null is passed instead.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Toggle callback for the sub-only live setting dialog: enables or disables the controls
 * and updates the button text and icon.
 */
public final class SubOnlyToggleAction extends LambdaBase implements kotlin.jvm.functions.Function2<Object, Boolean, kotlin.Unit> {
    public final com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew dialog;

    public SubOnlyToggleAction(com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.Unit invoke(Object ignored, Boolean enabledObj) {
        // Unboxing a null Boolean here throws NullPointerException, so callers must pass a
        // non-null value.
        boolean enabled = enabledObj;
        // Each view is read fresh from the dialog and null-checked, and a null view is skipped
        // without error.
        TuxButton toggleButton = this.dialog.toggleButton;
        if (toggleButton != null) {
            toggleButton.setEnabled(enabled);
        }
        CellView anchorCell = this.dialog.anchorCell;
        if (anchorCell != null) {
            anchorCell.setCellEnabled(enabled);
        }
        if (!enabled) {
            boolean isSuperFan = this.dialog.isSuperFan;
            if (isSuperFan) {
                // The toggle button is assigned to a TextView here, which compiles only because
                // TuxButton is a TextView subtype.
                android.widget.TextView tv = this.dialog.toggleButton;
                if (tv != null) {
                    tv.setText(DisplayUtils3.getStringResource(R.string.xo4));
                }
            } else {
                android.widget.TextView tv = this.dialog.toggleButton;
                if (tv != null) {
                    tv.setText(DisplayUtils3.getStringResource(R.string.xyq));
                }
            }
            TuxButton btn = this.dialog.toggleButton;
            if (btn != null) {
                btn.setButtonStartIcon(R.raw.icon_tick_fill);
            }
        } else {
            boolean isSuperFan = this.dialog.isSuperFan;
            if (isSuperFan) {
                android.widget.TextView tv = this.dialog.toggleButton;
                if (tv != null) {
                    tv.setText(DisplayUtils3.getStringResource(R.string.xo3));
                }
            } else {
                android.widget.TextView tv = this.dialog.toggleButton;
                if (tv != null) {
                    tv.setText(DisplayUtils3.getStringResource(R.string.xyp));
                }
            }
            TuxButton btn = this.dialog.toggleButton;
            if (btn != null) {
                // Null is passed here in place of the tick icon that the disabled branch sets.
                btn.setButtonStartIcon(null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
