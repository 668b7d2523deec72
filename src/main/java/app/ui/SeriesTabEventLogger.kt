/*
 * Builds series-tab analytics events as JSON and sends each through one tracking call. Entering
 * the tab stores the entry source and method, and creates a fresh UUID used as both page name and
 * session id. It also pulls force-insert info from the tracker. Later card and capsule events
 * reuse the stored previous page. Most events add the current tab location, which is empty when
 * there is no feed service or feed.
 */
package app.ui

import java.util.UUID
import org.json.JSONObject

object SeriesTabEventLogger {

    /**
     * Set by reportEnterHomepageSeries and sent as previous_page by the card and capsule events.
     */
    var previousPage: String = ""

    var enterMethod: String = ""
    /**
     * Set from outside before an entry report; a value persists until it is overwritten.
     */
    var sourceSeriesCardId: String = ""

    fun getSeriesTabLocation(): String {
        // Returns an empty string when there is no feed service, no feed, or no page location.
        val feedService = SeriesFeedServiceProvider.getService() ?: return ""
        val feed = feedService.getFeed()
        return if (feed != null) (SeriesTabTracker.getCurrentPageLocation() ?: "") else ""
    }

    fun reportEnterHomepageSeries(enterFrom: String, enterMethod: String) {
        previousPage = enterFrom
        this.enterMethod = enterMethod
        val uuid = UUID.randomUUID().toString()
        ClickEventTags.pageName = uuid
        ClickEventTags.sessionId = uuid
        // Force-insert fields stay off and empty unless a feed exists.
        var hasFlag = false
        var forceInsertId: String? = null
        val feedService = SeriesFeedServiceProvider.getService()
        if (feedService != null && feedService.getFeed() != null) {
            val pair = SeriesTabTracker.getForceInsertInfo()
            hasFlag = pair.first
            forceInsertId = pair.second
        }
        // Null values such as a missing location are never put here because each is defaulted to
        // an empty string first.
        val extra = JSONObject().apply {
            put("enter_from", enterFrom)
            put("enter_method", enterMethod)
            put("series_tab_location", this@SeriesTabEventLogger.getSeriesTabLocation())
            put("force_insert_last_watch", if (hasFlag) "1" else "0")
            put("force_insert_id", forceInsertId ?: "")
            put("source_series_card_id", sourceSeriesCardId)
            put("series_session_id", ClickEventTags.pageName)
        }
        EventLogger13.trackText2ImageJson("enter_homepage_series", extra)
    }

    fun reportRefreshHomepage(refreshMethod: String?, groupId: String?, authorId: String?) {
        // A null method is reported as "prefetch". The same method goes to both events, but only
        // the second carries the tab location.
        val method = refreshMethod ?: "prefetch"
        EventLogger13.trackText2ImageJson("refresh_homepage", JSONObject().apply {
            put("enter_from", "homepage_series")
            put("refresh_method", method)
            put("group_id", groupId)
            put("author_id", authorId)
        })
        EventLogger13.trackText2ImageJson("refresh_homepage_series", JSONObject().apply {
            put("enter_from", "homepage_series")
            put("refresh_method", method)
            put("series_tab_location", this@SeriesTabEventLogger.getSeriesTabLocation())
        })
    }

    fun reportCardClick(rankNum: Int, collectionId: Long?, cardName: String?) {
        val extra = JSONObject()
        extra.put("enter_from", "homepage_series")
        extra.put("previous_page", previousPage)
        extra.put("series_tab_location", getSeriesTabLocation())
        extra.put("card_name", cardName)
        extra.put("rank_num", rankNum)
        // With a collection id, click_content is "collection" and the id is added; otherwise it is
        // "button" and no id key is written.
        extra.put("click_content", if (collectionId != null) "collection" else "button")
        if (collectionId != null) {
            extra.put("click_collection_id", collectionId)
        }
        EventLogger13.trackText2ImageJson("series_tab_card_click", extra)
    }

    fun reportCardShow(rankNum: Int, cardName: String?, collectionList: List<*>?) {
        val extra = JSONObject()
        extra.put("enter_from", "homepage_series")
        extra.put("previous_page", previousPage)
        extra.put("series_tab_location", getSeriesTabLocation())
        extra.put("card_name", cardName)
        extra.put("rank_num", rankNum)
        // Items are joined with commas using their string form; a null list omits the key, as
        // JSONObject drops null values.
        extra.put("show_collection_list", collectionList?.joinToString(",", transform = null))
        EventLogger13.trackText2ImageJson("series_tab_card_show", extra)
    }

    fun reportCardModuleShow(showMethod: String?, cards: List<CardType15>?) {
        val extra = JSONObject()
        extra.put("enter_from", "homepage_series")
        extra.put("previous_page", previousPage)
        extra.put("show_method", showMethod)
        extra.put("series_tab_location", getSeriesTabLocation())
        if (cards != null) {
            // Count and comma-joined card types are added only when a list is given; for example,
            // two cards of types a and b give 2 and "a,b".
            extra.put("show_series_card_cnt", cards.size)
            extra.put("show_series_card_name", cards.joinToString(separator = ",") { it.type })
        }
        EventLogger13.trackText2ImageJson("series_tab_card_module_show", extra)
    }

    /**
     * Sends the shared enter_from, previous_page and location fields; the show variant below sends
     * the same fields.
     */
    fun reportViewMoreCapsuleClick() {
        val extra = JSONObject()
        extra.put("enter_from", "homepage_series")
        extra.put("previous_page", previousPage)
        extra.put("series_tab_location", getSeriesTabLocation())
        EventLogger13.trackText2ImageJson("view_more_capsule_click", extra)
    }

    fun reportViewMoreCapsuleShow() {
        val extra = JSONObject()
        extra.put("enter_from", "homepage_series")
        extra.put("previous_page", previousPage)
        extra.put("series_tab_location", getSeriesTabLocation())
        EventLogger13.trackText2ImageJson("view_more_capsule_show", extra)
    }
}
