/*
 * Reacts to RecyclerView scroll state changes by calling the global share-channel controller, if
 * one is set. Kind 0 releases it, kind 1 refreshes it, and other kinds defer to the base listener.
 * Both actions fire only when the new state is 1, RecyclerView's SCROLL_STATE_DRAGGING, when the
 * user starts dragging. Other states do nothing.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollStateListener7 extends ScrollListenerBase {
    // selects which controller action runs on a scroll state change
    public final int kind;

    private final void releaseOnIdle(RecyclerView recycler, int newState) {
        if (newState == 1) {
            // The controller is read from a shared static field on each event, so it can differ
            // between calls; when it is null the event is ignored.
            ShareChannelController shareChannelController = ShareGlobals.finishListener;
            if (shareChannelController != null) {
                shareChannelController.release();
            }
        }
    }

    private final void refreshOnIdle(RecyclerView recycler, int newState) {
        if (newState == 1) {
            ShareChannelController shareChannelController = ShareGlobals.finishListener;
            if (shareChannelController != null) {
                shareChannelController.refresh();
            }
        }
    }

    public ScrollStateListener7(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recycler, int newState) {
        switch (this.kind) {
            case 0:
                releaseOnIdle(recycler, newState);
                return;
            case 1:
                refreshOnIdle(recycler, newState);
                // Kinds 0 and 1 return here and never reach the base listener.
                return;
        }
        super.onScrollStateChanged(recycler, newState);
    }
}
