/*
 * Creates item views by inflating id i in the parent's context through SkuPreloadManager, passing
 * false as the final argument.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class SkuViewFactory implements ViewFactory6 {
    @Override
    public final View createView(int i, ViewGroup viewGroup) {
        return SkuPreloadManager.inflate(viewGroup.getContext(), i, viewGroup, false);
    }
}
