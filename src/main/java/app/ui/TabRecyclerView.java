/*
 * A tab list view over TabAdapter with Object items. Both constructors end by adding a
 * RecyclerScrollAttachListener, and the two-argument one passes style 0.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class TabRecyclerView extends TabAdapter<Object> {
    public TabRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
