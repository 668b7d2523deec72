/*
 * Holds search request metadata such as request id, keyword, paging flag, section and index
 * labels, with hand-written equality, hashing and text form that cover every field.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.LogPbBean

/**
 * \u5b9e\u4f53\u5bf9\u8c61\u989d\u5916\u4fe1\u606f
 */
internal class SearchWord(
	val requestId: String = "",
	/**\u6709\u65e0\u66f4\u591a*/
	val hasMore: Boolean = false,
	/**\u641c\u7d22\u7684keyword*/
	val keyword: String = "",
	val requestType: MentionSection = MentionSection.UNDEFINED,
	val indexLabels: List<String> = listOf(),
	val indexLabelCount: List<Int> = listOf(),
	val logPbBean: LogPbBean? = null,
) {
	/**
	 * searchId and loadMoreCursor are set in the body, not from the constructor, so every instance
	 * holds the same values and equality in practice turns on the constructor arguments.
	 */
	val searchId: String = ""

	/**\u52a0\u8f7d\u66f4\u591a\u8d77\u59cb\u4f4d\u7f6e*/
	val loadMoreCursor: Int = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SearchWord) return false

		if (searchId != other.searchId) return false
		if (requestId != other.requestId) return false
		if (hasMore != other.hasMore) return false
		if (keyword != other.keyword) return false
		if (requestType != other.requestType) return false
		// Lists compare element by element in order, so the same labels in a different order are
		// unequal.
		if (indexLabels != other.indexLabels) return false
		if (indexLabelCount != other.indexLabelCount) return false
		if (loadMoreCursor != other.loadMoreCursor) return false
		if (logPbBean != other.logPbBean) return false

		return true
	}

	override fun hashCode(): Int {
		// Folds the fields in equals order with multiplier 31; the Int cursor is added directly,
		// and a null logPbBean contributes 0.
		var result = searchId.hashCode()
		result = 31 * result + requestId.hashCode()
		result = 31 * result + hasMore.hashCode()
		result = 31 * result + keyword.hashCode()
		result = 31 * result + requestType.hashCode()
		result = 31 * result + indexLabels.hashCode()
		result = 31 * result + indexLabelCount.hashCode()
		result = 31 * result + loadMoreCursor
		result = 31 * result + (logPbBean?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "EntityExtraInfo(searchId=$searchId, requestId=$requestId, hasMore=$hasMore, keyword=$keyword, requestType=$requestType, indexLabels=$indexLabels, indexLabelCount=$indexLabelCount, loadMoreCursor=$loadMoreCursor, logPbBean=$logPbBean)"
	}

}
