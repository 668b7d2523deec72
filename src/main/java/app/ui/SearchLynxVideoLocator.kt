/*
 * Maps a search result and a video to a pager target. It returns DefaultPreloadPolicy when the
 * repo holds just that one video, and otherwise an Index into the repo list or into the feed's
 * dynamic list. locate works from the cursor's video and falls back to findInFeed, which uses the
 * passed video instead.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchFeedType
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class SearchLynxVideoLocator(
  val feed: SearchLynxVideoFeed
) : AwemeMatcher<SearchMixFeed> {
  fun findInFeed(
    aweme: Aweme?, searchMixFeed: SearchMixFeed
  ): AggregatedTag? {
    // Only videos tagged SearchLynxVideo by the loader match; any other video gets null.
    if (aweme.getSearchFeedType() == "SearchLynxVideo" && aweme != null) {
      val index = searchMixFeed.dynamicPatch.awemeList?.indexOfFirst { it.aid == aweme.aid }
      // The index in the feed's list is used when there is no view model or no repo. An aid that
      // is not found gives Index(-1).
      val firstFeedAwemePosition = index?.let { Index(it) }
      val repoViewModel = SearchLynxVideoFeed.getRepoViewModel()
      return if (repoViewModel != null) {
        val awemePagerInfo = repoViewModel.getAwemeListRepo(searchMixFeed)
        if (awemePagerInfo != null) {
          if (awemePagerInfo.awemeList.size == 1
            && ListProtector.get(awemePagerInfo.awemeList, 0).aid == aweme.aid
          ) {
            DefaultPreloadPolicy
          } else {
            awemePagerInfo.awemeList
              .indexOfFirst { it.aid == aweme.aid }
              .let { Index(it) }
          }
        } else firstFeedAwemePosition
      } else {
        firstFeedAwemePosition
      }
    }
    return null
  }

  override fun locate(
    mixFeed: SearchMixFeed,
    aweme: Aweme?,
    cursor: FeedItemCursor?
  ): AggregatedTag? {
    val cursorAweme = cursor?.aweme()
    val repoViewModel = SearchLynxVideoFeed.getRepoViewModel()
    val position = repoViewModel?.getAwemeListRepo(mixFeed)

    if (position != null) {
      //如果当前的 aweme state pager info 中只有一个，那可以直接复用
      if (position.awemeList.size == 1
        && ListProtector.get(position.awemeList, 0).aid == cursorAweme?.aid
      ) {
        return DefaultPreloadPolicy
      }

      if (cursorAweme == null) {
        //那可以通过 feed 去复用转场
        return findInFeed(aweme, mixFeed)
      }

      // At this point cursorAweme is non-null and the repo exists, so a tagged video is indexed in
      // the repo list.
      if (cursorAweme.getSearchFeedType() == "SearchLynxVideo") {
        return position.awemeList.indexOfFirst { it.aid == cursorAweme.aid }
          .let { Index(it) }
      }
    } else {
      if (cursorAweme == null) {
        //那可以通过 feed 去复用转场
        return findInFeed(aweme, mixFeed)
      }
    }

    // With a repo, this is reached only for an untagged cursor video, which fails this check. So
    // in effect it serves the no-repo case and indexes the feed's dynamic list.
    if (cursorAweme.getSearchFeedType() == "SearchLynxVideo") {
      mixFeed.dynamicPatch.awemeList?.let { awemeList ->
        return awemeList.indexOfFirst { it.aid == cursorAweme.aid }
          .let { Index(it) }
      }
    }

    // An untagged cursor video, or a feed with no dynamic list, falls back to matching the passed
    // video.
    return findInFeed(aweme, mixFeed)
  }
}
