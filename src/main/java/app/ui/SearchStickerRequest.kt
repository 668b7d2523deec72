/*
 * Immutable request describing one sticker search: panel, search id, keyword, paging count and
 * cursor, extra parameters, host and several flags. The mask constructor tests only bits 0x1, 0x2,
 * 0x8, 0x20, 0x80 and 0x400; for example mask 0x0A keeps panel, sets searchId to "0" and count to
 * 60. That constructor has no parameter for searchId, cursor or the three flags: a clear 0x2 bit
 * leaves searchId null, cursor is 0, the flags are false, and whitelistScene is -1 with bit 0x400
 * or else 0. copyWith rebuilds a request with a new whitelistScene while keeping every other
 * field.
 */
package app.ui

class SearchStickerRequest(
    @JvmField val panel: String?,
    @JvmField val searchId: String?,
    @JvmField val keyword: String,
    @JvmField val count: Int,
    @JvmField val cursor: Int,
    @JvmField val extraParams: Map<String, String>,
    @JvmField val fromGuessTag: Boolean,
    @JvmField val host: String,
    @JvmField val isSearchNewStrategy: Boolean,
    @JvmField val isFromKeyboardSearch: Boolean,
    @JvmField val whitelistScene: Int,
) {

    // Each set bit of the mask replaces the matching argument with its default value.
    constructor(
        panel: String?,
        keyword: String,
        count: Int,
        extraParams: Map<String, String>,
        host: String,
        mask: Int,
    ) : this(
        if ((mask and 1) != 0) null else panel,
        if ((mask and 2) != 0) "0" else null,
        keyword,
        if ((mask and 8) != 0) 60 else count,
        0,
        if ((mask and 0x20) != 0) MapHelpers.emptyMap() else extraParams,
        false,
        if ((mask and 0x80) != 0) "" else host,
        false,
        false,
        if ((mask and 0x400) != 0) -1 else 0,
    )

    /**
     * Fields are compared in declaration order and the first mismatch returns false; nullable
     * panel and searchId match only when both are null or equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchStickerRequest) {
            return false
        }
        if (panel != other.panel) {
            return false
        }
        if (searchId != other.searchId) {
            return false
        }
        if (keyword != other.keyword) {
            return false
        }
        if (count != other.count) {
            return false
        }
        if (cursor != other.cursor) {
            return false
        }
        if (extraParams != other.extraParams) {
            return false
        }
        if (fromGuessTag != other.fromGuessTag) {
            return false
        }
        if (host != other.host) {
            return false
        }
        if (isSearchNewStrategy != other.isSearchNewStrategy) {
            return false
        }
        if (isFromKeyboardSearch != other.isFromKeyboardSearch) {
            return false
        }
        return whitelistScene == other.whitelistScene
    }

    /**
     * 31-multiplier fold over all eleven fields with null strings as 0 and booleans through
     * CommonHelpers.hashBoolean; for example panel null and searchId null start the chain at
     * 0*31+0 = 0 before keyword is added.
     */
    override fun hashCode(): Int {
        val str = panel
        return (((((((((((if (str == null) 0 else str.hashCode()) * 31 + (searchId?.hashCode() ?: 0)) * 31 +
            keyword.hashCode()) * 31 + count) * 31 + cursor) * 31 + extraParams.hashCode()) * 31 +
            CommonHelpers.hashBoolean(fromGuessTag)) * 31 + host.hashCode()) * 31 +
            CommonHelpers.hashBoolean(isSearchNewStrategy)) * 31 +
            CommonHelpers.hashBoolean(isFromKeyboardSearch)) * 31 + whitelistScene)
    }

    /**
     * Plain concatenation, unlike the event classes; a null panel or searchId appears as the text
     * null.
     */
    override fun toString(): String {
        return "SearchStickerRequest(panel=" + panel + ", searchId=" + searchId + ", keyword=" + keyword +
            ", count=" + count + ", cursor=" + cursor + ", extraParams=" + extraParams + ", fromGuessTag=" +
            fromGuessTag + ", host=" + host + ", isSearchNewStrategy=" + isSearchNewStrategy +
            ", isFromKeyboardSearch=" + isFromKeyboardSearch + ", whitelistScene=" + whitelistScene + ")"
    }

    companion object {
        @JvmStatic
        fun copyWith(request: SearchStickerRequest, whitelistScene: Int): SearchStickerRequest {
            val panel = request.panel
            val searchId = request.searchId
            val keyword = request.keyword
            val count = request.count
            val cursor = request.cursor
            val extraParams = request.extraParams
            val fromGuessTag = request.fromGuessTag
            val host = request.host
            val isSearchNewStrategy = request.isSearchNewStrategy
            val isFromKeyboardSearch = request.isFromKeyboardSearch
            return SearchStickerRequest(
                panel,
                searchId,
                keyword,
                count,
                cursor,
                extraParams,
                fromGuessTag,
                host,
                isSearchNewStrategy,
                isFromKeyboardSearch,
                whitelistScene,
            )
        }
    }
}
