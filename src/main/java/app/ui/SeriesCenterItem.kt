/*
 * A list entry for one series overview, with an index and a session id. Its identity is the
 * model's collectionId plus a random client id made per instance. So two items built from the same
 * model are never the same item or equal, and the list treats a rebuilt item as new.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.model.ShortDramaOverview
import java.util.UUID

data class SeriesCenterItem(val model: ShortDramaOverview, val itemIndex: Int, val sessionId: String) : DiffItem {
    val clientId = UUID.randomUUID().toString()
    override fun areItemTheSame(item: DiffItem): Boolean {
        return if (item is SeriesCenterItem) {
            val other = item
            other.model.collectionId == model.collectionId && other.clientId == clientId
        } else {
            // For other DiffItem types, the result depends on that item's own equals.
            item == this
        }
    }

    override fun areContentsTheSame(item: DiffItem): Boolean {
        return if (item is SeriesCenterItem) {
            val other = item
            // Content also compares title, watch and video counts, the new and hot labels and
            // itemIndex, but not sessionId.
            other.clientId == clientId && other.model.collectionId == model.collectionId &&
            other.model.title == model.title && other.model.numWatched == model.numWatched &&
            other.model.numVideos == model.numVideos && other.model.labelNew == model.labelNew &&
            other.itemIndex == itemIndex && other.model.labelHot == model.labelHot
        } else {
            item == this
        }
    }

    override fun getChangePayload(item: DiffItem): Any? = null

    /**
     * Ignores itemIndex and sessionId: two instances are equal only when they share both
     * collectionId and clientId, which in practice means the same instance or its copy.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SeriesCenterItem) {
            other.model.collectionId == model.collectionId && other.clientId == clientId
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes collectionId only, so equal items always share a hash; distinct items for the same
     * series collide but stay unequal.
     */
    override fun hashCode(): Int = model.collectionId.hashCode()

    override fun toString(): String =
        "SeriesCenterItem(clientId=$clientId, model=$model, itemIndex=$itemIndex, sessionId=$sessionId)"
}
