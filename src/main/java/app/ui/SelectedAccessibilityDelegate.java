/*
 * Accessibility delegate that reports a fixed selected state for its view and adds an action with
 * id 16, the platform's click action id.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class SelectedAccessibilityDelegate extends AccessibilityDelegateBase {
    public final boolean selected;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Calls super first so the default node fields are filled in before the action and the
        // selected state are added on top.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.addAction(new AccessibilityAction2(16, ""));
        accessibilityNodeInfoCompat.setSelected(this.selected);
    }

    public SelectedAccessibilityDelegate(boolean z) {
        this.selected = z;
    }
}
