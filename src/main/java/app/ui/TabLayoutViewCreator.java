/*
 * View factory that builds a TabLayout2 from the given context and attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class TabLayoutViewCreator extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new TabLayout2(context, attributeSet);
    }
}
