/*
 * Accessibility delegate that adds a custom role description to the tab's node and describes it as
 * an item in a collection at its column.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class TabAccessibilityDelegate extends AccessibilityDelegateBase {
    public final String roleDescription;
    public final int columnIndex;

    public TabAccessibilityDelegate(String roleDescription, int columnIndex) {
        this.roleDescription = roleDescription;
        this.columnIndex = columnIndex;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
        // The superclass fills in the default node info first; the role and collection data are
        // added on top.
        super.onInitializeAccessibilityNodeInfo(v, info);
        info.setRoleDescription(roleDescription);
        // columnIndex is passed as the item's column, alongside fixed row, span and heading
        // values.
        info.setCollectionItemInfo(CollectionItemInfoFactory.create(0, 1, columnIndex, 1, false));
    }
}
