/*
 * Keeps the nav bar in step with publish events for the current aweme: an item action hides it, a
 * finished publish shows it, and other events are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryNavBarAssem

/** 事件作品为当前作品时，同步导航栏可见性 */
class StoryGalleryNavBarListener(
    private val assem: StoryGalleryNavBarAssem,
) : PublishEventListener {

    override fun onItemPlayed(stage: PublishStage, awemeId: String) = Unit

    override fun onItemAction(action: ItemAction, awemeId: String?) {
        // A null awemeId matches only when the current aweme or its aid is null.
        if (awemeId == assem.getCurrentAweme()?.aid) {
            assem.setNavVisible(false)
        }
    }

    override fun onProgress(progress: Float) = Unit

    override fun onItemPublished(awemeId: String, info: StoryPublishScheduleInfo?) {
        if (awemeId == assem.getCurrentAweme()?.aid) {
            assem.setNavVisible(true)
        }
    }

    override fun onItemRemoved(awemeId: String) = Unit

    override fun onReset() = Unit

    override fun onItemCreated(awemeId: String) = Unit
}
