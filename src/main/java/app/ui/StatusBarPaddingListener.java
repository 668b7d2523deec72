/*
 * Insets listener, shared as INSTANCE, that sets a view's bottom padding to the bottom of inset
 * type 7 and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class StatusBarPaddingListener implements InsetsListener3 {
    public static final StatusBarPaddingListener INSTANCE = new StatusBarPaddingListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(7);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insetsValues.bottom);
        return windowInsets;
    }
}
