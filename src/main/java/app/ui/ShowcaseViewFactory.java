/*
 * Singleton view factory that returns a new LynxGiftView for the given context on each create
 * call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ShowcaseViewFactory implements ViewFactory5 {
    public static final ShowcaseViewFactory INSTANCE = new ShowcaseViewFactory();
    @Override
    public View create(Context context) {
        return new LynxGiftView(context);
    }
}
