/*
 * Stateless insets listener, shared as INSTANCE, that replaces a view's padding with inset values.
 */
package app.ui;

import android.view.View;

import X._0vQL;
import X._15AZ;

public final class SystemInsetsPaddingListener implements InsetsListener3 {

    public static final SystemInsetsPaddingListener INSTANCE = new SystemInsetsPaddingListener();

    @Override
    public final _15AZ onApplyWindowInsets(View view, _15AZ windowInsetsCompat) {
        _0vQL insets = windowInsetsCompat.LIZ(7);
        // Top padding is set to 0, and any padding the view had before is overwritten.
        view.setPadding(insets.LIZ, 0, insets.LIZJ, insets.LIZLLL);
        // Returns the insets unchanged so that child views still receive them.
        return windowInsetsCompat;
    }
}
