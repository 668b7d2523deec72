/*
 * Describes one title-bar icon: a resource id, an optional click listener and accessibility
 * delegate, and a tint color that is applied only when hasTint is set.
 */
package app.ui;

import android.view.View;

public class SheetIcon{
    public final int iconRes;
    public final View.OnClickListener clickListener;
    public boolean hasTint;

    public AccessibleActionDelegate accessibilityDelegate;
    public SheetIcon(int icon, View.OnClickListener clickListener) {
        this.iconRes = icon;
        this.clickListener = clickListener;
    }
    public SheetIcon(int icon, AccessibleActionDelegate accessibilityDelegate, View.OnClickListener clickListener) {
        this.iconRes = icon;

        this.clickListener = clickListener;
        this.accessibilityDelegate = accessibilityDelegate;
    }
    public int tintColor;
}
