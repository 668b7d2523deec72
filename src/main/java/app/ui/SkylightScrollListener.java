/*
 * Watches list children being attached and, whenever the view at adapter position 0 appears, asks
 * the assem to show the skylight list using the captured display state's source, exit method and
 * animation flag; detaches are ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightListAssem;

public final class SkylightScrollListener implements ChildAttachListener5 {
    public final SkylightListDisplayState displayState;
    public final FeedSkylightListAssem assem;

    public SkylightScrollListener(FeedSkylightListAssem feedSkylightListAssem, SkylightListDisplayState skylightListDisplayState) {
        this.assem = feedSkylightListAssem;
        this.displayState = skylightListDisplayState;
    }

    @Override
    public final void onChildViewDetached(View view) {
    }

    @Override
    public final void onChildViewAttached(View view) {
        if (this.assem.getListView().getChildAdapterPosition(view) == 0) {
            this.assem.toggleSkylightListShow(this.displayState.source, this.displayState.exitMethod, true, this.displayState.animate);
        }
    }
}
