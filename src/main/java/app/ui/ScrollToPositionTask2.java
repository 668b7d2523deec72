/*
 * Runnable posted to the body list that scrolls the given position to the top, offset by the root
 * layout's height. It sits between a pair of trace begin and end calls.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class ScrollToPositionTask2 implements Runnable {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public final int position;

    public ScrollToPositionTask2(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment, int i) {
        this.fragment = subscriptionPrivilegeDetailFragment;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("SubscriptionPrivilegeDetailFragment@2f7f.initPageContentLiveData$1$4");
        try {
            FlashListContainerView flashListContainerView = this.fragment.bodyList;
            if (flashListContainerView == null) {
                flashListContainerView = null;
            }
            RecyclerView bodyListView = flashListContainerView.getBodyListView();
            // The layout manager is cast to LinearLayoutManager so that scrollToPositionWithOffset
            // is available.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (bodyListView != null ? bodyListView.getLayoutManager() : null);
            int i2 = this.position;
            View rootLayout = this.fragment.getRootLayout();
            // The offset is the root layout's height, or 0 if there is no root layout. For
            // example, a 150-pixel root layout places the item 150 pixels below the list's start
            // edge.
            linearLayoutManager.scrollToPositionWithOffset(i2, rootLayout != null ? rootLayout.getHeight() : 0);
        } catch (Throwable th) {
            // Throwables the filter accepts as handled are swallowed. Any other throwable is
            // rethrown and skips the trace end call.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        // Reached after a normal run or after a handled throwable.
        TraceLogger.end("SubscriptionPrivilegeDetailFragment@2f7f.initPageContentLiveData$1$4");
    }
}
