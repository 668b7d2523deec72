/*
 * Consumer for fetched subscription community data. It reports a page view under the fragment's
 * simple class name, hides the loading view when present, stores the data on the fragment and
 * renders the pin card while the fragment's view is valid.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;

public final class SubscriptionInfoConsumer<T> implements Consumer2 {
    public final SubscriptionCommunityFragment fragment;

    public SubscriptionInfoConsumer(SubscriptionCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object subscriptionCommunityData) {
        TraceLogger.begin("SubscriptionCommunityFragment@71f5.fetchSubscriptionInfo$1");

        // A value of any other type fails this cast with ClassCastException.
        SubscriptionCommunityData data = (SubscriptionCommunityData) subscriptionCommunityData;
        String simpleName = fragment.getClass().getSimpleName();
        LiveReportUtil.reportPage(fragment.getContext(), simpleName, null);

        LoadingView6 loadingView = fragment.getLoadingViewFromXml();
        if (loadingView != null) {
            LiveUtilsKt.setGone(loadingView);
        }

        fragment.subscriptionData = data;

        // The data is stored before this check, so it stays on the fragment even when rendering is
        // skipped.
        if (fragment.isViewValid) {
            fragment.renderPinCard();
        }

        TraceLogger.end("SubscriptionCommunityFragment@71f5.fetchSubscriptionInfo$1");
    }
}
