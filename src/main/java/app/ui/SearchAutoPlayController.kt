/*
 * Holds a fragment and lazy providers for the search feeds and the current card item. A static
 * dispatcher routes an autoplay task to the autoplay ability reachable from a view holder. The
 * ability is found through the holder's own scope or through a scope looked up from its item view.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardViewHolder
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.AutoPlayAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * 搜索列表自动播放控制器
 */
class SearchAutoPlayController(
    val fragment: Fragment,
    val feedsProvider: () -> List<SearchMixFeed>,
    val itemProvider: () -> SearchCardItem
) {

    val arrayLazy = lazy { ArrayList<CardItemRef>() }

    companion object {
        //通过卡片所在的能力域找到自动播放能力并派发任务
        fun dispatchAutoPlay(holder: RecyclerView.ViewHolder, task: CardItemRef, function: () -> Unit) {
            // Card view holders carry their ability scope directly, so the holder is cast to
            // AbilityScopeOwner to reach it.
            if (holder is SearchCardViewHolder) {
                val ability = AbilityFinder.find(
                    AbilityScopes.scopeOf(holder as AbilityScopeOwner),
                    AutoPlayAbility::class.java,
                    null
                )
                ability?.tryAutoPlay(task, function)
            } else if (holder is MixFeedViewHolder || holder is DynamicCardViewHolder) {
                // Mix feed and dynamic holders resolve a scope from their item view instead. If
                // the holder is another type, or no scope or ability is found, tryAutoPlay is
                // never called and the callback is not passed on.
                val scope = ViewAbilityScopes.findScope(holder.itemView, null, 3)
                if (scope != null) {
                    val ability = AbilityFinder.find(scope, AutoPlayAbility::class.java, null)
                    ability?.tryAutoPlay(task, function)
                }
            }
        }
    }
}
