/*
 * Holds the views of one suggestion row and builds its analytics parameters. The adapter sets
 * entity and positionHandler while binding, and getTrackingParams reads both at call time, so a
 * report made before binding carries empty strings and rank index -1. reportClick adds the clicked
 * area to those params and logs a click event.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity
import com.ss.android.ugc.tiktok.lite.R

class SearchSugViewHolder3(
    itemView: View,
    @JvmField val listener: SugItemActionListener,
) : RecyclerView.ViewHolder(itemView) {
    
    companion object {
        @JvmField
        val VIEW_TYPE: Int = 0
    }

    @JvmField
    val leadingIcon: LiveIconView = itemView.findViewById(R.id.jhq)

    @JvmField
    val titleView: ScalableTextView2 = itemView.findViewById(R.id.yne)

    @JvmField
    val trailingIcon: LiveIconView = itemView.findViewById(R.id.l1k)

    /**
     * Set by the adapter on bind and used only for the rank index, which is -1 while this is null.
     */
    @JvmField
    var positionHandler: SugPositionHandler? = null

    @JvmField
    var entity: LiveSearchSugEntity? = null
    
    init {
        PressEffectHelper.setPressedForeground(itemView, 0f)
    }

    /**
     * Builds a fresh insertion-ordered map on each call; without an entity, text fields are empty,
     * words_type is sug, and sessionId goes through toString, so null becomes the text null.
     */
    fun getTrackingParams(): MutableMap<String, String> {
        val sugEntity = entity
        val wordType = if (sugEntity?.sugType == "history") "history" else "sug"
        return linkedMapOf(
            "enter_from_merge" to ReportParams.enterFromMerge(),
            "enter_method" to ReportParams.enterMethod(),
            "action_type" to "click",
            "raw_query" to sugEntity?.rawQuery.orEmpty(),
            "words_content" to sugEntity?.content.orEmpty(),
            "words_type" to wordType,
            "recall_source" to sugEntity?.extra?.recallReason.orEmpty(),
            "rank_index" to (positionHandler?.indexOfEntity(sugEntity) ?: -1).toString(),
            "impr_id" to (sugEntity?.imprId ?: ""),
            "new_sug_session_id" to sugEntity?.sessionId.toString(),
        )
    }

    /**
     * The click area is added to a newly built map, so other reports are unaffected, and
     * action_type stays click.
     */
    fun reportClick(clickArea: String) {
        LiveEventFactory.createEvent("livesdk_trending_words_click").apply {
            putAllParams(getTrackingParams().also {
                it["click_area"] = clickArea
            })
        }.eventLogger()
    }
}
