/*
 * Helpers for story guide cards. They pick the story Aweme for an item, wrap Awemes as skylight
 * items and look up a shared view model. getStoryAid builds on resolveStoryAweme. When the user
 * has a story, that function takes the first entry of the user's story list; otherwise it returns
 * the Aweme itself.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.feed.guidecard.viewmodel.StoryGuideCardShareViewModel

/**
 * 故事引导卡片辅助类
 */
object StoryGuideCardHelper {
    /**
     * 获取对应的story_aid
     */
    fun getStoryAid(aweme: Aweme?): String? {
        return resolveStoryAweme(aweme)?.aid
    }

    /**
     * 解析对应的故事 aweme
     */
    fun resolveStoryAweme(aweme: Aweme?): Aweme? {
        return if (StoryFeedHelper.hasUserStory(aweme)) {
            aweme?.userStory?.stories?.firstItem()
        } else {
            aweme
        }
    }

    fun List<Aweme>.toSkylightItems(): List<StoryGuideCardSkylightItem> {
        // Blocked stories are dropped before wrapping.
        return filterNot { StoryFeedHelper.isStoryBlocked(it) }
            .map { StoryGuideCardSkylightItem(it) }
            .toMutableList()
    }

    fun getShareViewModel(s: String, fragment: Fragment?): StoryGuideCardShareViewModel? = when {
        // An empty key or a missing fragment yields null instead of a view model.
        s.isEmpty() || fragment == null ->
            null
        else ->
            SharedViewModelLazy(
                StoryGuideCardShareViewModel::class,
                { s },
                ViewModelProviderFactory4(),
                ViewModelStoreOwners.fromFragment(fragment),
                LifecycleOwners.fromFragment(fragment),
                { it },
                null,
                null,
                null
            ).value
    }
}
