/*
 * Check cell backed by a CheckableView with its own touch handling turned off, reported to
 * accessibility as a checkable Switch. The disable listener inherited from CheckCell is forwarded
 * to the button. Its padding is 13.5 dp instead of the 14 dp used by the check box and radio
 * cells.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class SwitchCell3 extends CheckCell {
    @Override
    public final CellFactory getFactory() {
        return SwitchCellFactory.INSTANCE;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        accessibilityNodeInfoCompat.setCheckable(true);
        accessibilityNodeInfoCompat.setChecked(isChecked());
        accessibilityNodeInfoCompat.setClassName(Switch.class.getName());
        // 4 hides the root and its children from accessibility, so the cell is announced as a
        // single switch node.
        this.widget.root.setImportantForAccessibility(4);
    }

    public SwitchCell3(Context context) {
        super(context, null);
    }

    public SwitchCell3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void applyDisableListener() {
        // The cast assumes widget.button is the CheckableView made by createCompoundButton; any
        // other type would throw ClassCastException.
        CheckableView checkableView = (CheckableView) this.widget.button;
        checkableView.setDisableListener$tux_theme_release(this.disableListener);
    }

    @Override
    public final void applyTextStyle() {
        RtlUtils4.setPadding(this.widget.root, null, DimenUtils2.toPx(DpConverter2.dp(13.5d)), null, null, false, 29);
    }

    @Override
    public final CompoundButton createCompoundButton(Context context, AttributeSet attributeSet) {
        CheckableView checkableView = new CheckableView(context, null, 6);
        // Touch on the switch itself is disabled, so it does not toggle from touches directly.
        checkableView.setEnableTouch$tux_theme_release(false);
        return checkableView;
    }
}
