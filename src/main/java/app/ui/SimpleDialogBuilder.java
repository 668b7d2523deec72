/*
 * Non-abstract LifecycleDialogBuilder whose only constructor forwards a context, without a theme
 * argument.
 */
package app.ui;

import android.content.Context;

public class SimpleDialogBuilder<T extends SimpleDialogBuilder<T>> extends LifecycleDialogBuilder<SimpleDialogBuilder<T>> {
    public SimpleDialogBuilder(Context context) {
        super(context);
    }
}
