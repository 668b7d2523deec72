/*
 * Describes one template playback event with its code, source, position, category, progress,
 * duration, origin and asset. equals and hashCode ignore progress and duration and match assets by
 * asset_id alone, while toString turns the numeric codes into labels.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import java.util.Objects

class TemplatePlayEvent(
    val eventType: Int,
    val sourceId: String,
    val position: Int,
    val categoryData: TemplateCategoryData?,
    val currentProgress: Long,
    val duration: Long,
    val showFrom: Int,
    val templateAsset: MixAsset?,
) {
    /**
     * Returns false for null or other types; two events that both lack an asset id still match on
     * that field.
     */
    override fun equals(other: Any?): Boolean {
        val d = other as? TemplatePlayEvent ?: return false
        return eventType == d.eventType && sourceId == d.sourceId
                && position == d.position && categoryData == d.categoryData
                && showFrom == d.showFrom
                && templateAsset?.asset?.asset_id == d.templateAsset?.asset?.asset_id
    }

    /**
     * Hashes exactly the six values equals compares, so equal events always share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(eventType, sourceId, position, categoryData,
            showFrom, templateAsset?.asset?.asset_id)
    }

    override fun toString(): String {
        return buildString {
            append("TemplatePlayEvent(")
            // Only 0 prints as 2-col; every other value, negatives included, prints as Feed.
            append("showFrom=").append(if (showFrom == 0) {
                "2-col"
            } else {
                "Feed"
            })
            // Codes 0 to 4 get names; any other value, for example 7, prints as unknown.
            append(", event=").append(
                when (eventType) {
                    0 -> "RENDER_FIRST_FRAME"
                    1 -> "RESUME"
                    2 -> "PAUSE"
                    3 -> "STOP"
                    4 -> "COMPLETE"
                    else -> "unknown"
                }
            )
            append(", sourceId=").append(sourceId)
            append(", position=").append(position)
            append(", templateId=").append(templateAsset?.asset?.asset_id)
            append(", templateName=").append(templateAsset?.asset?.title)
            append(", categoryData=").append(categoryData?.key)
            append(", currentProgress=").append(currentProgress)
            append(", duration=").append(duration)
            append(')')
        }
    }
}
