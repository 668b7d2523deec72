/*
 * Reacts to RecyclerView scrolling for a drawer feed: kind 0 handles scroll distances and kind 1
 * handles scroll-state changes. Each kind passes the other callback on to ScrollListenerBase.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollFeedbackListener extends ScrollListenerBase {

    public final int kind;

    public ScrollFeedbackListener(int i) {

        this.kind = i;

    }


    private void handleScrollStateChanged(RecyclerView recyclerView, int i) {

        // State 0 is RecyclerView's idle state, and at that point FollowingInterestCache is told
        // that scrolling has stopped.
        if (i == 0) {

            FollowingInterestCache.onScrollIdle();

        }

    }


    private void handleScrolled(RecyclerView recyclerView, int i, int i2) {

        // Ignore small vertical movements
        if (Math.abs(i2) < DrawerFeedController.dpToPx(10.0)) {

            return;

        }

        if (i2 != 0) {

            // Any move past the threshold records "draw" as the controller's click event.
            DrawerFeedController.clickEvent = "draw";

        }

        // The edge checks use the shared DrawerFeedController.recyclerView rather than the
        // recyclerView argument. At the bottom a delayed refresh is posted, and at the top
        // onScrolledToTop runs.
        if (DrawerFeedController.recyclerView != null && !DrawerFeedController.recyclerView.canScrollVertically(1) && i2 != 0) {

            DrawerFeedController.postDelayedRefresh();

        }

        if (DrawerFeedController.recyclerView != null && !DrawerFeedController.recyclerView.canScrollVertically(-1) && i2 != 0) {

            DrawerFeedController.onScrolledToTop();

        }

    }


    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {

        switch (kind) {

            case 1:

                handleScrollStateChanged(recyclerView, i);

                return;

            default:

                super.onScrollStateChanged(recyclerView, i);

                return;

        }

    }


    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {

        switch (kind) {

            case 0:

                handleScrolled(recyclerView, i, i2);

                return;

            default:

                super.onScrolled(recyclerView, i, i2);

                return;

        }

    }

}
