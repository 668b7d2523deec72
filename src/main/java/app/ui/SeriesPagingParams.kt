/*
 * Carries the paging request parameters for a series video list and gives them value semantics.
 * Two instances are equal when all eight fields match, and hashCode combines those same fields, so
 * instances can serve as keys in hash-based collections.
 */
package app.ui

import android.text.TextUtils

class SeriesPagingParams(
    val collectionId: Long,
    val seqId: Int,
    val videoId: Long,
    val queryType: String,
    val direction: PagingDirection,
    val requestScene: String,
    val rootScene: String,
    val seriesEnterEntrance: String
) {

    override fun equals(other: Any?): Boolean {
        if (other !is SeriesPagingParams) {
            return false
        }

        // TextUtils.equals counts two nulls as equal. Every field here is non-null, so it behaves
        // like ==.
        return collectionId == other.collectionId
                && seqId == other.seqId
                && videoId == other.videoId
                && TextUtils.equals(queryType, other.queryType)
                && direction == other.direction
                && TextUtils.equals(requestScene, other.requestScene)
                && rootScene == other.rootScene
                && TextUtils.equals(seriesEnterEntrance, other.seriesEnterEntrance)
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash over exactly the fields that equals compares, so equal objects
        // always have equal hashes. seqId is added directly as its Int value.
        var result = collectionId.hashCode()
        result = 31 * result + seqId
        result = 31 * result + videoId.hashCode()
        result = 31 * result + queryType.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + requestScene.hashCode()
        result = 31 * result + rootScene.hashCode()
        result = 31 * result + seriesEnterEntrance.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeriesPagingParams(collectionId=$collectionId, " +
                "seqId=$seqId, " +
                "videoId=$videoId, " +
                "queryType=$queryType, " +
                "direction=$direction, " +
                "requestScene=$requestScene, " +
                "rootScene=$rootScene, " +
                "seriesEnterEntrance=$seriesEnterEntrance)"
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
