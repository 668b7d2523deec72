/*
 * Resolves the search entry type of an event from enter_from, previous_page (read only for
 * FOLLOW), search_type, token_type and the is_search_scene and is_fullscreen flags. Rules are
 * tried in priority order and the first match returns: homepage hot, general_search, visual
 * search, smart search, the search_result variants, then the shooting and two-jump play cases.
 * Each field is read from the JSONObject when one is given, and from the map only when the payload
 * is null.
 */
package app.ui

import android.text.TextUtils
import org.json.JSONObject

/**
 * 根据 enter_from、previous_page 等参数判断搜索入口类型。
 */
class SearchEntryTypeResolver :
    (SearchEventTask?, String?, JSONObject?, Map<String?, Any?>?) -> SearchEntryType? {
    override fun invoke(
        task: SearchEventTask?,
        action: String?,
        payload: JSONObject?,
        params: Map<String?, Any?>?,
    ): SearchEntryType? {
        val enterFrom = payload?.let { SearchEventParamExtractor.getEnterFrom(it) }
            ?: params?.let { SearchEventParamExtractor.getEnterFromMap(it) }
        val previousPage = if (task == SearchEventTask.FOLLOW) {
            payload?.optString("previous_page") ?: params?.get("previous_page") as String?
        } else {
            null
        }

        if (enterFrom == null && previousPage == null) {
            return null
        }

        if (
            enterFrom != null && SearchEventParamExtractor.isHomepageHot(enterFrom)
            || previousPage != null && SearchEventParamExtractor.isHomepageHot(previousPage)
        ) {
            return SearchEntryType.HOMEPAGE_HOT
        } else if (
            (enterFrom != null && !TextUtils.isEmpty(enterFrom) && enterFrom == "general_search")
            || (previousPage != null && !TextUtils.isEmpty(previousPage) && previousPage == "general_search")
        ) {
            return SearchEntryType.SEARCH_MIX
        } else if (
            enterFrom != null && SearchEventParamExtractor.isVisualSearch(enterFrom)
            || previousPage != null && SearchEventParamExtractor.isVisualSearch(previousPage)
        ) {
            return SearchEntryType.VISUAL_SEARCH
        } else if (
            (enterFrom != null && !TextUtils.isEmpty(enterFrom) && !SearchFeatureGate.isEnabled() && enterFrom == "smart_search_title")
            || (previousPage != null && !TextUtils.isEmpty(previousPage) && !SearchFeatureGate.isEnabled() && previousPage == "smart_search_title")
        ) {
            // smart_search_title maps to SMART_SEARCH only while SearchFeatureGate.isEnabled()
            // returns false; otherwise the value falls through to the later checks.
            return SearchEntryType.SMART_SEARCH
        }

        val searchType = payload?.optString("search_type") ?: params?.get("search_type")
        if (
            (enterFrom != null && !TextUtils.isEmpty(enterFrom) && enterFrom == "search_result")
            || (previousPage != null && !TextUtils.isEmpty(previousPage) && previousPage == "search_result")
        ) {
            // A person token wins over the video checks; a search_result event that is neither a
            // person token, a video search nor a follow action falls through to the checks below
            // instead of returning.
            val tokenType = payload?.optString("token_type") ?: params?.get("token_type")
            if (tokenType == "person") {
                return SearchEntryType.SEARCH_USER
            } else if (
                searchType == "video"
                || task == SearchEventTask.VIDEO_CLICK
            ) {
                return SearchEntryType.SEARCH_VIDEO
            } else if (
                task == SearchEventTask.FOLLOW
                || task == SearchEventTask.FOLLOW_CANCEL
            ) {
                return SearchEntryType.SEARCH_VIDEO
            }
        }

        // Only the string "1" counts; when a payload exists, the map is not consulted even if the
        // payload lacks the key.
        val isSearchScene = if (payload != null) {
            payload.optString("is_search_scene") == "1"
        } else if (params != null) {
            params["is_search_scene"] == "1"
        } else {
            false
        }
        if (task == SearchEventTask.SHOOT && isSearchScene) {
            return SearchEntryType.SHOOT_TWO_JUMPS
        }

        val fromSearch = if (payload != null) {
            payload.optString("is_fullscreen") == "1"
        } else if (params != null) {
            params["is_fullscreen"] == "1"
        } else {
            false
        }
        // search_type may come from either source; a payload without it gives an empty string from
        // optString, which matches none of these values.
        val isSearchResult = (
            searchType == "general" || searchType == "video" || searchType == "user"
            )
        // All five conditions must hold: for example, enter_from others_homepage, task PLAY_TIME,
        // is_fullscreen "1", is_search_scene "1" and search_type user give
        // USER_PAGE_VIDEO_TWO_JUMPS, while search_type music does not.
        if (
            enterFrom != null && !TextUtils.isEmpty(enterFrom)
            && enterFrom == "others_homepage" && task == SearchEventTask.PLAY_TIME
            && fromSearch && isSearchResult && isSearchScene
        ) {
            return SearchEntryType.USER_PAGE_VIDEO_TWO_JUMPS
        }
        // The music variant accepts music in place of user, so search_type video satisfies the
        // sets for both pages.
        val musicPageSearch = (
            searchType == "general" || searchType == "video" || searchType == "music"
            )
        if (
            enterFrom != null && !TextUtils.isEmpty(enterFrom)
            && enterFrom == "single_song" && task == SearchEventTask.PLAY_TIME
            && fromSearch && musicPageSearch && isSearchScene
        ) {
            return SearchEntryType.MUSIC_PAGE_VIDEO_TWO_JUMPS
        }

        return null
    }
}
