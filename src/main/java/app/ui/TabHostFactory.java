/*
 * ViewNode that creates a TabHost from a context and attributes, and reports itself available only
 * when ViewNode.isFeatureAvailable returns true.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.widget.TabHost;

/**
 * 标签栏
 */
public final class TabHostFactory extends ViewNode {
    public TabHostFactory() {
    }

    @Override
    public final boolean isAvailable(Context context) {
        // The ternary equals the plain isFeatureAvailable result; the context argument is not
        // consulted.
        return !ViewNode.isFeatureAvailable() ? false : true;
    }

    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return (View)(new TabHost(context, attrs));
    }
}
