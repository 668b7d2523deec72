/*
 * Builds a SubscriptionPage and sets its arguments from either the supplied page data or the
 * cached subscription. The page type and the free-trial callback are written to static fields of
 * SubscriptionPage, so they are shared by all instances and each call replaces the values set by
 * the previous one.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeSubscription;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.PickYourAdPlanPage;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionPage;

public final class SubscriptionPageFactory {

    public static SubscriptionPage createPage(int pageType, FreeTrialCallback freeTrialCallback, PickYourAdPlanPage pageData) {
        // The page type is assigned before the page is constructed, while the callback is assigned
        // after it. Both are static fields.
        SubscriptionPage.pageType = pageType;
        SubscriptionPage page = new SubscriptionPage();
        SubscriptionPage.freeTrialCallback = freeTrialCallback;
        Bundle bundle = new Bundle();
        // Type 0 uses the pageData argument. Any other type ignores that argument and uses the
        // cached subscription's plan page, or null when nothing is cached.
        if (pageType == 0) {
            ViewUtils2.putBundleValue(bundle, "page_data", pageData);
        } else {
            AdFreeSubscription subscription = SubscriptionCache.getCachedSubscription();
            ViewUtils2.putBundleValue(bundle, "page_data", subscription != null ? subscription.getPickYourAdPlanPage() : null);
        }
        page.setArguments(bundle);
        return page;
    }
}
