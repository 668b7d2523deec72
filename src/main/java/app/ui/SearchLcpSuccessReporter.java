/*
 * Image-load listener for a search video cell. After the base metrics handling, it counts
 * successful loads and forwards each success to the LCP monitor or logger, depending on the
 * experiment mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.lcp.SearchLcpExperiment;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;

import org.json.JSONObject;

public final class SearchLcpSuccessReporter extends SearchImageLoadListener {
    public final SearchVideoHolder holder;

    public SearchLcpSuccessReporter(SearchVideoHolder searchVideoHolder, int i, Aweme aweme, Integer num, String str, float f) {
        super(i, aweme, num, str, false, f, 0, null, false, 960);
        this.holder = searchVideoHolder;
    }

    @Override
    public final void onImageMetrics(JSONObject jSONObject) {
        super.onImageMetrics(jSONObject);
        if (jSONObject.optBoolean("isSuccess")) {
            // The counter is bumped on every success, whatever the experiment mode.
            DynamicStats.imageLoadSuccessCount++;
        }
        // Monitor mode wins: when both modes are on, a success reaches only the monitor, never the
        // logger. Failures reach neither.
        if (SearchLcpExperiment.isMonitorMode() && jSONObject.optBoolean("isSuccess")) {
            SearchLcpMonitor.Companion.getInstance().onItemLoaded(this.holder.boundPosition);
        } else if (SearchLcpExperiment.isLogMode() && jSONObject.optBoolean("isSuccess")) {
            SearchVideoHolder searchVideoHolder = this.holder;
            SearchLcpLogger.logImageLoaded(searchVideoHolder.boundPosition, searchVideoHolder.lcpKey, String.valueOf(System.currentTimeMillis()));
        }
    }
}
