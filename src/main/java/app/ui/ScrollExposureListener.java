/*
 * A scroll listener that reports a filter tab's exposure once. On each scroll it measures how much
 * of the view is visible. The first time that reaches the view's threshold, it detaches the
 * listener stored on the view and reports the tab's mob value as the source for the notification
 * page. For the REQUEST tab it also calls release on the chat list API.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

public final class ScrollExposureListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FilterTabView view;

    public ScrollExposureListener(FilterTabView view) {
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        double currentExposureRatio = ViewExposureCalculator.visibleRatio(view);
        // With a threshold of 0.5, a ratio of 0.3 does nothing and 0.6 triggers the report.
        if (currentExposureRatio >= view.getExposureRatioThreshold()) {
            FilterTabView tabView = view;
            // Once the listener is cleared below, later scroll callbacks stop here, so the report
            // goes out at most once per stored listener.
            if (tabView.scrollListener == null) return;

            ViewTreeObserver observer = tabView.getViewTreeObserver();
            ViewUtils5.removeScrollListener(observer, tabView.scrollListener);
            tabView.scrollListener = null;

            IMChatListApi.Companion.getClass();
            IMChatListApi api = ChatListApiHolder.getApi();

            api.getReporter().reportSource("notification_page", tabView.getTab$awemenotice_release().tabType.getMobValue());
            if (tabView.getTab$awemenotice_release().tabType == FilterTabType.REQUEST) {
                ChatListApiHolder.getApi().release();
            }
        }
    }
}
