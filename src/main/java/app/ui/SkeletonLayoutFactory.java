/*
 * Creates a new instance of the imported skeleton layout class from the given context and
 * attributes each time createView is called.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.skeleton.TuxSkeletonLayout;

public final class SkeletonLayoutFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new TuxSkeletonLayout(context, attrs);
    }
}
