package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates a ProgressRingView3 from the given context and attributes.
 */
public final class TabViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new ProgressRingView3(context, attrs);
    }
}
