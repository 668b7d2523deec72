package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates a PreloadViewPager from the given context and attributes.
 */
public final class SwipeViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new PreloadViewPager(context, attrs);
    }
}
