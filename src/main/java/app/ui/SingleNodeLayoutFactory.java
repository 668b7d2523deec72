/*
 * Builds a single label node on each call, bound by SingleNodeBinder, and returns it as the root
 * of the result with its layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SingleNodeLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory root = new LabelViewNode();
        root.binder = new SingleNodeBinder();
        return new LayoutResult(R.layout.i7_, root, context);
    }
}
