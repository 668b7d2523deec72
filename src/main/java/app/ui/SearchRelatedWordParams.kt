/*
 * Builds the launch Bundle and event parameters for opening search from a related search word.
 * buildBundle fills one lazily created Bundle with flags derived from the current Aweme, the
 * search position and extraType, and returns that same Bundle; applyTo merges it into another
 * Bundle. fillEventParams sets enter method and source, falling back to comment_related_search.
 * Because the Bundle is created once and kept, repeated buildBundle calls overwrite keys but never
 * clear keys set by an earlier call.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.discover.model.suggest.Word
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.feed.model.isCommentClicked
import com.ss.android.ugc.aweme.feed.model.isForwardClicked
import com.ss.android.ugc.aweme.feed.model.search.PromotionInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import org.json.JSONObject

class SearchRelatedWordParams(
    val searchPosition: String?,
    val tabName: String?,
    val keyword: String?,
    val extraType: String?,
    val promotionInfo: PromotionInfo?,
    val penetrateInfo: String?,
    val extraInfo: String?,
    val extraParam: String?,
    val extraFlag: String?,
    val wordIndex: Int,
    val wordCount: Int?,
    val wordFlag: Boolean?,
    val suggestWord: Word?,
    val coinEntrance: String?,
    val enterMethod: String?
) : SearchParamsSource {
    
    /**
     * Created on the first getBundle call and reused afterwards, so applyTo merges whatever has
     * been put so far, an empty Bundle if buildBundle has not run.
     */
    val bundleHolder: Lazy<Bundle> = lazy { Bundle() }
    
    override fun applyTo(destBundle: Bundle) {
        ViewUtils5.mergeBundle(destBundle, getBundle())
    }
    
    override fun fillEventParams(searchParams: SearchEventParams) {
        // A null enterMethod gives "comment_related_search" for both enterMethod and searchSource;
        // enterFrom takes searchPosition unchanged, even when null.
        searchParams.enterMethod = enterMethod ?: ENTER_METHOD_COMMENT_RELATED_SEARCH
        searchParams.enterFrom = searchPosition
        searchParams.searchSource = enterMethod ?: ENTER_METHOD_COMMENT_RELATED_SEARCH
    }
    
    override fun handleEvent(event: BaseEvent<*>) {}
    
    fun getBundle(): Bundle = bundleHolder.value
    
    fun buildBundle(activity: HostActivity, currentAweme: Aweme, isSplitScreen: Boolean): Bundle {
        ViewUtils5.putString("in_single_stack", "true", getBundle())
        ViewUtils5.putString("keyword", keyword, getBundle())
        ViewUtils5.putString("group_id", currentAweme.getAid(), getBundle())
        ViewUtils5.putString("is_from_comment", "1", getBundle())
        ViewUtils5.putString("search_position", searchPosition, getBundle())
        ViewUtils5.putString("tab_name", tabName, getBundle())
        ViewUtils5.putString("set_hint_by_sug_word", "true", getBundle())
        ViewUtils5.putString("enter_from", searchPosition, getBundle())
        ViewUtils5.putString("enter_method", enterMethod ?: ENTER_METHOD_COMMENT_RELATED_SEARCH, getBundle())
        ViewUtils5.putString("is_feed_liked", currentAweme.isLike().toString(), getBundle())
        ViewUtils5.putString("is_feed_collected", currentAweme.isCollected().toString(), getBundle())
        ViewUtils5.putString("is_feed_comment_clicked", currentAweme.isCommentClicked().toString(), getBundle())
        ViewUtils5.putString("is_feed_forward_clicked", currentAweme.isForwardClicked().toString(), getBundle())
        
        if (promotionInfo != null) {
            // Promotion text is kept only when it is non-empty and extraType is not sensitive; it
            // is then stored together with its type as a JSON string under extraLogParams.
            val promotionText = promotionInfo.getPromotionText().takeIf {
                TextChecker.isNotEmpty(it) && !TextEmptyUtils.isSensitiveType(extraType)
            }
            if (promotionText != null) {
                val copyInfoJson = ViewUtils5.jsonToString(
                    JSONObject()
                        .put(KEY_PROMOTION_TEXT, promotionText)
                        .put(KEY_PROMOTION_TYPE, promotionInfo.getPromotionType())
                )
                ViewUtils5.putStringExtra(getBundle(), "extraLogParams", copyInfoJson)
            }
        }
        
        if (TextChecker.isNotEmpty(extraType)) {
            ViewUtils5.putString("words_extra_type", extraType, getBundle())
        }
        
        // Set when SearchDisplayHelper reports a fixed video position for searchPosition, or when
        // searchPosition is "others_homepage".
        if (SearchDisplayHelper.instance.isVideoFixPosition(searchPosition) || "others_homepage" == searchPosition) {
            ViewUtils5.putString("is_from_video_fix", "1", getBundle())
        }
        
        if (searchPosition == MajorEnum.PHOTO.getTabName()) {
            ViewUtils5.putString("is_from_video", "1", getBundle())
        }
        
        ViewUtils5.putString("penetrate_info", penetrateInfo, getBundle())
        
        // A sensitive extraType rules out has_coin_entrance and adds is_from_sensitive_words below
        // instead, so a single call sets at most one of the two.
        if (!TextEmptyUtils.isSensitiveType(extraType)
            && CoinTaskHelper.instance().hasCoinEntrance(currentAweme, coinEntrance)
        ) {
            ViewUtils5.putString("has_coin_entrance", "1", getBundle())
        }
        
        if (TextEmptyUtils.isSensitiveType(extraType)) {
            ViewUtils5.putString("is_from_sensitive_words", "1", getBundle())
        }
        
        // Only ads get enable_ad_star_hub; a missing commerceVideoAuthInfo is written as "false".
        if (currentAweme.isAd()) {
            ViewUtils5.putString(
                "enable_ad_star_hub",
                (currentAweme.commerceVideoAuthInfo?.isEnableAdStarHub ?: false).toString(),
                getBundle()
            )
        }
        
        // The passed isSplitScreen flag is only one input; SearchDisplayHelper decides the final
        // value from the activity, the aweme and the position as well.
        ViewUtils5.putString(
            "is_display_sevensplit_screen",
            if (!this.isSplitScreen(activity, currentAweme, isSplitScreen)) "0" else "1",
            getBundle()
        )
        
        // Stored as a real boolean, unlike the string flags above.
        getBundle().putBoolean("search_saf", SearchSafConfig.isEnabled())
        
        val extraHeaders = LinkedHashMap<String, String>()
        // Headers come from the e-commerce search service if one is registered; a null service or
        // a null result leaves the map empty and skips the key.
        pluggableSpi(IEcomSearchService::class.java)?.buildHeaders(penetrateInfo)?.let { extraHeaders.putAll(it) }
        
        if (extraHeaders.isNotEmpty()) {
            // runCatching drops any failure from the JSON conversion or the put, so the Bundle is
            // still returned, just without suggest_word_mob_extra.
            runCatching {
                ViewUtils5.putString(
                    "suggest_word_mob_extra",
                    JsonConverter.toJson(extraHeaders),
                    getBundle()
                )
            }
        }
        
        return getBundle()
    }
    
    /**
     * Passes SEARCH_RELATED_WORD as the scene and false as the fifth argument; the result drives
     * is_display_sevensplit_screen.
     */
    fun isSplitScreen(
        activity: HostActivity,
        currentAweme: Aweme,
        isSplitScreen: Boolean
    ): Boolean {
        return SearchDisplayHelper.instance.isSevenSplitScreen(
            activity,
            currentAweme,
            searchPosition,
            SearchScene.SEARCH_RELATED_WORD,
            false,
            isSplitScreen
        )
    }
    
    companion object {
        private const val KEY_PROMOTION_TEXT = "from_promotion_text"
        private const val KEY_PROMOTION_TYPE = "from_promotion_type"
        const val ENTER_METHOD_COMMENT_RELATED_SEARCH = "comment_related_search"
    }
}
