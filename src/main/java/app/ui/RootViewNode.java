/*
 * Root of the sampled view tree: it turns its view and children into a FrameSample named
 * root_view. A missing or hidden view yields null, and a view with zero size yields a sample with
 * no children. Otherwise each child sample that is not null is attached.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class RootViewNode extends ViewNode2 {
    @Override // app.ui.ViewNode2
    public final FrameSample sample() {
        View view = this.viewRef.get();
        if (view != null) {
            // 0 is View.VISIBLE, so INVISIBLE and GONE views drop out of the tree.
            if (view.getVisibility() != 0) {
                return null;
            }
            FrameSample frameSample = new FrameSample(this.nodeName, 0, 0, 0, 0);
            // Children are skipped when either side is zero, for example a view that is 0 wide and
            // 1920 high.
            if (view.getHeight() <= 0 || view.getWidth() <= 0) {
                return frameSample;
            }
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                FrameSample sample = ListProtector.get(this.children, i).sample();
                // A child that returns null, such as a hidden child, is left out rather than added
                // as an empty entry.
                if (sample != null) {
                    frameSample.children.add(sample);
                }
            }
            return frameSample;
        }
        return null;
    }

    public RootViewNode(View view) {
        super(view, "root_view");
    }
}
