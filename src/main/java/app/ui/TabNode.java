/*
 * Each createView call returns a new Barrier3 built from the given context and attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class TabNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new Barrier3(context, attrs);
    }
}
