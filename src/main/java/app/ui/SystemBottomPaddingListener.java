/*
 * Insets listener, shared as INSTANCE, that replaces a view's bottom padding with the bottom of
 * inset type 7 and keeps left, top and right.
 */
package app.ui;

import android.view.View;

public final class SystemBottomPaddingListener implements InsetsListener3 {
    public static final SystemBottomPaddingListener INSTANCE = new SystemBottomPaddingListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(7);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insetsValues.bottom);
        return windowInsets;
    }
}
