/*
 * Sends landing-page show and return events to the search ad event logger given at construction.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.search.ISearchAdEventLogger;
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger;

public final class SearchAdEventHelper {

    public final ISearchAdEventLogger eventLogger;

    public final void logShow() {
        // The ISearchAdEventLogger field is used as an AdLogger2 to reach logAd.
        AdLogger2 eventHelper = this.eventLogger;
        eventHelper.logAd((AdEvent) SearchAdEvents.showLandingPage);
    }

    public final void logReturn() {
        AdLogger2 eventHelper = this.eventLogger;
        eventHelper.logAd((AdEvent) SearchAdEvents.returnFromPage);
    }

    /**
     * Takes the concrete SearchAdEventLogger but stores it as the interface type.
     */
    public SearchAdEventHelper(SearchAdEventLogger logger) {
        this.eventLogger = logger;
    }
}
