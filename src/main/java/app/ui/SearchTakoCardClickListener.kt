/*
 * Handles clicks on the Tako search card. Depending on the card view model's autoplay state and a
 * feature gate, it either expands the words, opens the bot page, or toggles the folded words. It
 * first sets the web doc container and divider visibility from the autoplay and visible states,
 * then runs exactly one branch. It then sends one click event, named click_words or click_info,
 * with the assembly's common params. Finally it calls updateAutoplayState, so the state is
 * refreshed after the event is tracked.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem

class SearchTakoCardClickListener(
    val assembly: SearchTakoCardAssem,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val isAutoPlay = assembly.takoCardUIVM2.autoplayState.value
        val isVisible = assembly.takoCardUIVM2.visibleState.value
        // The container shows whenever autoplay is on, but the divider needs both autoplay and
        // visible.
        ViewUtils2.setVisibility(if (isAutoPlay) View.VISIBLE else View.GONE, assembly.webDocContainer)
        ViewUtils2.setVisibility(if (isAutoPlay && isVisible) View.VISIBLE else View.GONE, assembly.webDocDivider)
        val eventName: String
        if (isAutoPlay) {
            // bingFoldView is asserted non-null, so a missing fold view throws here.
            val foldView = assembly.bingFoldView!!
            // Expand the folded words if they are not expanded yet
            if (foldView.foldEnabled && !foldView.expanded) {
                foldView.collapsed = false
                foldView.setText(foldView.originalText)
            }
            ViewUtils2.setVisibility(View.GONE, assembly.footerText)
            // Logs one word click for each word map entry, using its iteration index as the
            // position.
            for ((index, entry) in assembly.takoCardUIVM2.wordMap.entries.withIndex()) {
                val searchParams = assembly.getSearchParams()
                FeedbackTracker.logWordClick(0, index, searchParams?.keyword, entry.key, entry.value)
            }
            eventName = "click_words"
        } else {
            // The click time is taken before the gate checks and passed to openBotPage.
            val currentTimeMillis = System.currentTimeMillis()
            // The bot page path needs both the feature gate and getMaxCount to return true.
            if (TakoFeatureGate.isEnabled() && TakoServiceDelegate.instance.getLayoutInfo().getMaxCount()) {
                val service = TakoServiceDelegate.instance
                val searchParams = assembly.getSearchParams()
                // The event is still named click_info when params are null or no cached item is
                // found, even though no page opens.
                if (searchParams != null) {
                    val keyword = searchParams.keyword
                    val trackerId = SearchTabManager.getTabNameForIndex(searchParams.tabIndex)
                    // The cached item is looked up by keyword, the tab name for tabIndex, and the
                    // fixed id "default_doc_id".
                    val item: TakoSearchCarryInItem? = TakoCarryInCache.findItem(keyword, trackerId, "default_doc_id")
                    if (item != null) {
                        val context = assembly.getContext_2()
                        val trackSource = service.getTrackSource()
                        val searchId = searchParams.searchId
                        val text = item.text
                        val videos = item.videos
                        val bings = item.bings
                        val images = item.images
                        service.openBotPage(
                            context,
                            trackSource,
                            "click_info",
                            currentTimeMillis,
                            keyword,
                            searchId,
                            text = text,
                            videos = videos,
                            sugs = item.sugs,
                            bings = bings,
                            images = images,
                            eventTracker = item.eventTracker,
                            trackerId = trackerId,
                        )
                    }
                }
                eventName = "click_info"
            } else {
                val foldView = assembly.bingFoldView!!
                val onExpandChanged: (Boolean) -> Unit = { expanded -> assembly.onWordsExpandChanged(expanded) }
                // Toggle between the folded and the expanded words
                if (foldView.foldEnabled) {
                    if (foldView.expanded) {
                        foldView.collapsed = true
                        foldView.setText(foldView.originalText)
                        onExpandChanged(false)
                    } else {
                        foldView.collapsed = false
                        foldView.setText(foldView.originalText)
                        onExpandChanged(true)
                    }
                }
                eventName = "click_words"
            }
        }
        FeedbackTracker.trackClick(null, eventName, assembly.commonParams)
        assembly.updateAutoplayState()
    }
}
