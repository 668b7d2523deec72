/*
 * Base for tag renderers: it holds the tag's data and leaves view creation to subclasses, which
 * may return null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public abstract class TagRenderer<T extends TagData> {
    public static final int TYPE_ID = 0;
    public final T data;

    public abstract View createView(Context context);

    public TagRenderer(T t) {
        this.data = t;
    }
}
