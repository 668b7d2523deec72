/*
 * Loads the post behind a story note and spreads its details into the panel view model's live
 * data. The work sits between trace begin and end calls, and the finally block always closes the
 * trace.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.AvatarThoughtType
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM

suspend fun updateStoryNoteData(collection: StoryNoteDataCollection?, vm: StoryNotePanelUserVM) {
    TraceLogger.begin("StoryNotePanelUserVM@e1c1.setStoryNoteData\$1")
    try {
        val aweme = try {
            val aid = collection?.aid
            if (collection != null && aid != null) vm.loadAweme(aid) else null
        } catch (e: Exception) {
            // A failed load returns silently without touching any live data. This includes
            // coroutine cancellation, since it is an Exception.
            return
        }
        try {
            val author = aweme?.let { it.author }
            if (author != null) {
                vm.authorLiveData.value = author
            }
            aweme?.let { vm.createTimeLiveData.value = it.createTime }
            aweme?.let { vm.expandedLiveData.value = it.isLike }
            vm.likedLiveData.value = StoryIMServiceDelegate.service.canShareToStory(aweme, AwemeDisplayScene.DETAIL, null)
            // The toast and the id list depend on likedData's current value, which is read after
            // likedLiveData is written.
            if (vm.likedData.value == true) {
                vm.toastLiveData.value = Unit
            }
            if (StoryAbTest.isEnabled() && vm.likedData.value == true) {
                val pair = AwemeTypeResolver.resolveEntryType(aweme)
                vm.idListLiveData.value = vm.mapper.map(
                    pair.first,
                    pair.second,
                    aweme?.let { AwemeListExtractor.extract(it) }
                )
            }
            val avatarType = aweme?.let { it.storyNoteInfo?.avatarInfo?.avatarType }
            // Enabled requires the thought avatar type and all three flags.
            vm.enabledLiveData.value = avatarType == AvatarThoughtType.AVATARTYPE_AVATAR_THOUGHT.value
                    && AvatarFeatureGate.isEnabled()
                    && AvatarThoughtFeatureFlag.isEnabled()
                    && ShortVideoFlagChecker.isEnabled()
            // Reports with whatever id list the view model currently holds. An exception anywhere
            // in this block skips the later updates but keeps the values already set.
            vm.reportHalfScreenShow(aweme, vm.idListData.value)
        } catch (e: Exception) {
            // 忽略；finally 仍然负责闭合 TRACE
        }
    } finally {
        TraceLogger.end("StoryNotePanelUserVM@e1c1.setStoryNoteData\$1")
    }
}
