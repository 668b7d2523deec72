/*
 * Accessibility delegate that, after the default setup, adds the host's roleDescription to the
 * node so services announce it as the view's role.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class TabRoleDelegate extends AccessibilityDelegateBase {

    public final ScrollHostA tabLayout;

    public TabRoleDelegate(ScrollHostA tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        Object obj = tabLayout.roleDescription;
        // Skipped when null; a non-null value is cast to String, so it must be one.
        if (obj != null) {
            accessibilityNodeInfoCompat.setRoleDescription((String) obj);
        }
    }
}
