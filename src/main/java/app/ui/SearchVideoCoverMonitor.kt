/*
 * Listens for image loads of a video card's cover. Video-image metrics dispatch a
 * SearchVideoCoverLoadStateAction on the card's aweme context and report a sensible event, while
 * ordinary image loads only report. The callback given to ImageMonitorHelper.attachListeners
 * clears the holder. After that the dispatch is skipped and a null lynx context is passed to the
 * reports.
 */
package app.ui

import com.ss.android.ugc.aweme.search.lynx.xsearch.searchvideo.core.ui.SearchVideoForLynx.SearchVideoImageMonitorListener
import org.json.JSONObject

class SearchVideoCoverMonitor(
    private var searchVideoHolder: AutoPlayCardView?,
    private val onLoaded: (String) -> Unit,
) : SearchImageLoadListener() {
    init {
        ImageMonitorHelper.attachListeners(
            searchVideoHolder?.context,
            SearchOptSettings.get().leakOptSearch,
            SearchVideoImageMonitorListener(this),
        ) { searchVideoHolder = null }
    }

    override fun onVideoImageMetrics(
        metrics: JSONObject,
    ) {
        // The success flag comes from the metrics' isSuccess field, which is false when missing.
        searchVideoHolder?.mAweme?.contextOf()?.dispatch(SearchVideoCoverLoadStateAction(isCoverLoadSuccess = metrics.optBoolean("isSuccess")))
        SearchImageLynxHelper.reportSensibleEvent(
            searchVideoHolder?.lynxContext,
            metrics,
            metrics.optBoolean("isSuccess"),
            true,
        )
        // onLoaded fires with "coverload" whenever the switch is on, whether or not the cover
        // loaded.
        if (VideoCoverLoadSwitch.enabled) {
            onLoaded("coverload")
        }
    }

    override fun onImageLoaded(success: Boolean, url: String, info: JSONObject) {
        SearchImageLynxHelper.reportSensibleEvent(searchVideoHolder?.lynxContext, info, success, false)
    }
}
