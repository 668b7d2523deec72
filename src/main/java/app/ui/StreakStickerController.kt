/*
 * Streak variant of the social sticker handler, with a 15000 ms loading timeout. Its configure
 * adds the base tasks first. Then, only when the streak DM service returns a
 * StorySocialEventPrepareTask, it registers that task along with group-chat and streak-level tasks
 * and links them into the existing graph.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.story.IStoryStreakDMService
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData

class StreakStickerController(context: Context?, celebrationType: Int) : SocialStickerHandler(celebrationType, 15000L, context) {

    override fun configure(repo: ((StorySocialEventPrepareData) -> Unit)?) {
        super.configure(repo)
        val webService = pluggableSpi(IStoryStreakDMService::class.java)
        val preparer = webService?.getStoryStreakDm()
        // A missing service, or a result of another type, leaves only the base tasks.
        if (preparer !is StorySocialEventPrepareTask) {
            return
        }

        val groupChat = GroupChatStreakSticker()
        val streakLevel = StreakLevelTask()
        val scheduler = resultObserver
        scheduler.addTask(preparer)
        scheduler.addTask(groupChat)
        scheduler.addTask(streakLevel)
        // Edges link groupChat to the preparer, the loader to groupChat, streakLevel to groupChat,
        // and background to streakLevel.
        scheduler.addDependency(groupChat.dependencyKey, preparer.dependencyKey)
        scheduler.addDependency(this.fontLoaderLazy.getValue().dependencyKey, groupChat.dependencyKey)
        scheduler.addDependency(streakLevel.key, groupChat.dependencyKey)
        val bgTask = this.backgroundLazy.getValue()
        scheduler.addDependency(bgTask.key, streakLevel.key)
    }

    /**
     * Writes the same streak_level value that prepare already adds for every handler.
     */
    override fun addExtraParams(builder: EventParams3) {
        val streakModel = this.prepareData.enterEditParam.storyStreakModel
        val level = streakModel?.streakLevel.toString()
        builder.putSanitized("streak_level", level)
    }
}
