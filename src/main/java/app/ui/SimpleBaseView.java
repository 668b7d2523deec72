/*
 * Final BaseView built from a context only, with null attributes and style zero.
 */
package app.ui;

import android.content.Context;

public final class SimpleBaseView extends BaseView {

    public SimpleBaseView(Context context) {
        super(context, null, 0);
    }
}
