/*
 * Dispatches a holder's view actions by name: the tracking action merges parameter maps and
 * reports them, the click action forwards to the holder, and any other name is ignored.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.model.Action
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder

class SearchActionHandler(val holder: SearchVideoHolder) : ViewEnvironment {

    override fun handleAction(view: View, action: Action) {
        when (action.name) {
            "reportTrack" -> {
                val aweme = holder.aweme
                val product = holder.product
                val state = holder.searchParams
                val baseParams = AnchorDataBuilder.buildParams(aweme, product, state)

                // Each later putAll overwrites earlier keys, so the action's own params beat the
                // built base params, which beat the product's track params.
                val merged = mutableMapOf<String, String>()
                holder.product?.bcmStandardTrackEvent?.getTrackParamMap()?.let { param ->
                    merged.putAll(param)
                }
                merged.putAll(baseParams)
                merged.putAll(action.mergedParams ?: emptyMap())

                val eventName = merged["eventName"].orEmpty()
                // The event name is read from the merged map, so if no source gives a non-blank
                // eventName, nothing is reported.
                if (eventName.isBlank()) return

                val finder = PageFinder.via(holder.getPlayerContainer())
                CartReporter.report(finder, eventName, "a2270.b6880.c78057.d99797", merged)
            }
            "onAnchorClick" -> {
                holder.handleClick(
                    view, OnClickData(
                        extraParams = emptyMap(),
                        params = action.mergedParams
                    )
                )
            }
        }
    }

}
