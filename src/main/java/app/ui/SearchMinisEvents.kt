/*
 * Builds parameter maps and sends analytics events for minis and mini-game search results.
 * buildResultParams gathers the shared fields: the search id and keyword from the current
 * navigator, the item rank, list details from the card model, and the end-to-end session id.
 * Callers hand that map to the detail show, click and back events, while sendSearchResultShow
 * builds it for itself. Each sender copies any given parameters into a fresh EventParamsBuilder,
 * then appends its own keys and passes the result to EventTracker.onEvent. None of these senders
 * change the map they are given.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.CardCommonAbility
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object SearchMinisEvents {
    /**
     * Optional values are left out rather than written as empty; only enter_from is always
     * present.
     */
    fun buildResultParams(
        cardCommonAbility: CardCommonAbility?,
        searchItemInfo: SearchItemInfo?,
        ability: FirstScreenHelperAbility?,
        clientKey: String?,
    ): HashMap<String, String> {
        val hashMap = hashMapOf<String, String>()
        // The current navigator is looked up separately for each field.
        val searchId = SafNavigatorRegistry.current()?.searchInfo?.searchId
        if (searchId != null) hashMap["search_id"] = searchId
        val keyword = SafNavigatorRegistry.current()?.searchInfo?.keyword
        if (keyword != null) hashMap["search_keyword"] = keyword
        if (searchItemInfo != null) {
            // universal_rank is optional, but rank is always written whenever item info is given.
            val i = searchItemInfo.universalRank
            if (i != null) hashMap["universal_rank"] = i.toString()
            hashMap["rank"] = searchItemInfo.rank.toString()
        }
        hashMap["enter_from"] = "general_search"
        // Every card-model field below needs a non-null ability; without one, neither
        // search_result_id nor is_first_screen is set.
        if (cardCommonAbility != null) {
            val model = cardCommonAbility.cardModel
            val feed = model as? SearchMixFeed
            if (feed != null) {
                val minis = feed.minis
                if (minis != null && minis.minisItems.isNotEmpty()) {
                    // Null client keys become empty slots; for example, keys a, null and c give
                    // "a,,c" with a count of 3.
                    hashMap["minis_lst"] = minis.minisItems.joinToString(",") { it.clientKey.orEmpty() }
                    hashMap["minis_cnt"] = minis.minisItems.size.toString()
                    hashMap["token_type"] = "minis"
                    hashMap["list_result_type"] = "minis"
                }
            }
            // This block runs after the minis block, so when both lists are non-empty, the
            // mini-game values replace the list, count and type keys.
            val model2 = cardCommonAbility.cardModel
            if (model2 is SearchMixFeed) {
                val feed2 = model2 as SearchMixFeed
                val miniGame = feed2.miniGame
                if (miniGame != null && miniGame.minisItems.isNotEmpty()) {
                    hashMap["minis_lst"] = miniGame.minisItems.joinToString(",") { it.clientKey.orEmpty() }
                    hashMap["minis_cnt"] = miniGame.minisItems.size.toString()
                    hashMap["token_type"] = "mini_games"
                    hashMap["list_result_type"] = "mini_games"
                    // The zero-based index of the last item whose key equals clientKey; a null
                    // clientKey matches items whose key is also null.
                    miniGame.minisItems.forEachIndexed { index, it ->
                        if (it.clientKey == clientKey) hashMap["item_rank"] = index.toString()
                    }
                }
            }
            val model3 = cardCommonAbility.cardModel
            // When the card is not a SearchMixFeed or has no docId, the id becomes the four-letter
            // string "null" instead of being left out.
            val resultId = (if (model3 is SearchMixFeed) model3.docId else null).toString()
            hashMap["search_result_id"] = resultId
            if (ability != null) {
                // Falls back to "0" when buildKey returns null.
                hashMap["is_first_screen"] = ability.buildKey(resultId, clientKey) ?: "0"
            }
        }
        if (clientKey != null) hashMap["list_item_id"] = clientKey
        val e2eSessionId = SearchServiceDelegate.tracker.getE2eSessionId()
        if (e2eSessionId != null) hashMap["end_to_end_search_session_id"] = e2eSessionId
        return hashMap
    }

    /**
     * Sends only the entry method, the optional client key and the mini type; no result map is
     * included.
     */
    fun sendMinisEntranceClick(clientKey: String?, miniType: String) {
        val builder = EventParamsBuilder()
        builder.appendParam("enter_method", "search")
        if (clientKey != null) builder.appendParam("client_key", clientKey)
        builder.appendParam("minis_type", miniType)
        EventTracker.onEvent("minis_entrance_click", builder.params)
    }

    /**
     * The given map is copied first and minis_type is appended after it.
     */
    fun sendMinisDetailsShow(miniType: String, existingParams: HashMap<String, String>) {
        val builder = EventParamsBuilder()
        for ((key, value) in existingParams) builder.appendParam(key, value)
        builder.appendParam("minis_type", miniType)
        EventTracker.onEvent("search_minis_details_show", builder.params)
    }

    fun sendMinisDetailsClick(s: String, existingParams: HashMap<String, String>, miniType: String) {
        val builder = EventParamsBuilder()
        for ((key, value) in existingParams) builder.appendParam(key, value)
        builder.appendParam("minis_type", miniType)
        // Only the exact value "mini_game" gives play_game; anything else gives click_ plus s, so
        // "abc" gives "click_abc".
        if (miniType == "mini_game") {
            builder.appendParam("click_actions", "play_game")
        } else {
            builder.appendParam("click_actions", "click_$s")
        }
        EventTracker.onEvent("search_minis_details_click", builder.params)
    }

    /**
     * Uses the same event name as sendMinisDetailsClick and is told apart only by click_actions
     * being click_back.
     */
    fun sendMinisDetailsBackClick(miniType: String, existingParams: HashMap<String, String>) {
        val builder = EventParamsBuilder()
        for ((key, value) in existingParams) builder.appendParam(key, value)
        builder.appendParam("click_actions", "click_back")
        builder.appendParam("minis_type", miniType)
        EventTracker.onEvent("search_minis_details_click", builder.params)
    }

    fun sendMinisEntranceShow(clientKey: String?, miniType: String) {
        val builder = EventParamsBuilder()
        builder.appendParam("enter_method", "search")
        if (clientKey != null) builder.appendParam("client_key", clientKey)
        builder.appendParam("minis_type", miniType)
        EventTracker.onEvent("minis_entrance_show", builder.params)
    }

    fun sendSearchResultShow(
        cardCommonAbility: CardCommonAbility?,
        searchItemInfo: SearchItemInfo?,
        ability: FirstScreenHelperAbility?,
        clientKey: String?,
    ) {
        // Builds the full result map at the moment of the call, so the values reflect the
        // navigator and tracker state at that time.
        val resultParams = buildResultParams(cardCommonAbility, searchItemInfo, ability, clientKey)
        val builder = EventParamsBuilder()
        for ((key, value) in resultParams) builder.appendParam(key, value)
        EventTracker.onEvent("search_result_show", builder.params)
    }

    /**
     * Starts from the caller's map and adds the button type. When a client key is given, the same
     * key fills click_actions, client_key and list_item_id.
     */
    fun sendSearchResultClick(
        buttonType: String,
        clientKey: String?,
        itemRank: String?,
        hashMap: HashMap<String, String>,
    ) {
        val builder = EventParamsBuilder()
        for ((key, value) in hashMap) builder.appendParam(key, value)
        builder.appendParam("button_type", buttonType)
        if (clientKey != null) {
            builder.appendParam("click_actions", "click_$clientKey")
            builder.appendParam("client_key", clientKey)
            builder.appendParam("list_item_id", clientKey)
        }
        if (itemRank != null) builder.appendParam("item_rank", itemRank)
        EventTracker.onEvent("search_result_click", builder.params)
    }
}
