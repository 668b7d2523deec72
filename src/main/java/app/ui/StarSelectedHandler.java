/*
 * Handles a star rating pick on a PoiReviewEntranceView. It runs the owner's optional star action,
 * stores a per-POI banner timestamp and zeroes the matching counter, and logs a click_star event.
 * It then records weekly and daily clicks and opens the review post page with the picked value.
 * The weekly and daily counts are read for the log before these clicks are recorded.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.reviews.IReviewsService;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StarSelectedHandler implements RatingSelectedListener {
    /**
     * All owner fields are read when a value is picked, not at construction, so the handler sees
     * their current values.
     */
    public final PoiReviewEntranceView owner;

    public StarSelectedHandler(PoiReviewEntranceView owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueSelected(int value) {
        Function0<Unit> starSelectedAction = owner.starSelectedAction;
        // With no star action set, the invoke is skipped and the remaining steps still run.
        if (starSelectedAction != null) {
            starSelectedAction.invoke();
        }

        // Record the banner time and reset the banner count for this POI
        String pid = owner.poiId;
        // Without a POI id neither key can be built, so the stored timestamp and count stay
        // unchanged.
        if (pid != null) {
            // Store the current time
            String timerKey = PoiReviewFrequencyControl.buildPoiKey("ts_profile_banner_with_same_poi", pid);
            // Stores wall-clock milliseconds under a key built from the prefix and the POI id.
            PoiReviewFrequencyControl.keva.storeLong(timerKey, System.currentTimeMillis());
            // Reset counter
            String countKey = PoiReviewFrequencyControl.buildPoiKey("count_profile_banner_with_same_poi", pid);
            PoiReviewFrequencyControl.keva.storeInt(countKey, 0);
        }

        // Log the event
        PoiReviewLogger.logEvent(
                owner.enterFrom,
                "click_star",
                owner.poiId,
                owner.currentAweme != null ? owner.currentAweme.getAid() : null,
                owner.currentAweme != null ? AwemeExtKt.getAuthorUid(owner.currentAweme) : null,
                owner.collectInfo,
                1,
                ((IReviewsService) ServiceManager.get().getService(IPoiService.class)).getTightenProfilePageWeeklyFreqTimes(),
                ((IReviewsService) ServiceManager.get().getService(IPoiService.class)).getTightenProfilePageDailyFreqTimes(),
                owner.incentiveType);

        // Record frequency clicks
        ((IReviewsService) ServiceManager.get().getService(IPoiService.class)).tightenProfilePageWeeklyFreqClicked();
        ((IReviewsService) ServiceManager.get().getService(IPoiService.class)).tightenProfilePageDailyFreqClicked();

        // Navigate to review post page
        owner.goReviewPostPage(value, "click_star");
    }
}
