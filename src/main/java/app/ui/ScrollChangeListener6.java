/*
 * On each scroll change, posts the helper's runnable to its scroll view instead of running it
 * inline. This is the same runnable kind the dialog posts when it wires the helper.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ScrollChangeListener6 implements OnScrollChangeListener {
    public final ScrollBoundaryHelper boundaryHelper;

    /**
     * The offsets passed in are not used; only the posted runnable reacts to the scroll.
     */
    @Override
    public final void onScrollChange(ObservableScrollView2 scrollView, int l, int t, int oldl, int oldt) {
        ScrollBoundaryHelper helper = this.boundaryHelper;
        HandlerHook.viewPost(helper.scrollView, new ARunnableS111S0100000_26(helper, 123));
    }

    public ScrollChangeListener6(ScrollBoundaryHelper boundaryHelper) {
        this.boundaryHelper = boundaryHelper;
    }
}
