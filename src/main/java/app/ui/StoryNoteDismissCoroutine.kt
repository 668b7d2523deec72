/*
 * Coroutine body run when the note panel sheet is dismissed. It reads the view model's data
 * collection and note id, loads the matching aweme, builds one parameter set from the view model's
 * state and that aweme, and tracks it as note_half_screen_exit. Each exit path ends the trace it
 * began.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by [StoryNotePanelUserVM.onTuxSheetDismissed]
 */
internal fun onTuxSheetDismissed(vm: StoryNotePanelUserVM): suspend CoroutineScope.() -> Unit = dismissed@{
    TraceLogger.begin("StoryNotePanelUserVM@e1c1.onTuxSheetDismissed$1")

    val dataCollection = vm.dataCollection
    val noteId = dataCollection?.aid
    if (dataCollection == null || noteId == null) {
        // The trace must be ended before the early return, or the begin call would stay unmatched.
        TraceLogger.end("StoryNotePanelUserVM@e1c1.onTuxSheetDismissed$1")
        return@dismissed
    }
    val startSettings: Aweme? = vm.loadAweme(noteId)
    EventParams7()
        .apply {
            put("enter_from", vm.enterFrom)
            put("enter_method", vm.enterMethod)
            put("interactions", ListUtils17.join(vm.pendingIds, ","))
            // If the aweme could not be loaded, the author passed here is null.
            val followStatus = FollowStatusHelper2.getFollowStatus(startSettings?.author)
            putInt(followStatus, "follow_status")
            // has_gif is always reported as 0.
            putInt(0, "has_gif")
            putInt(if (vm.showQuickEmojis) 1 else 0, "if_show_quick_emojis")
            PublishEventHelper.addFestivalsParam(this, startSettings?.storyNoteInfo?.subType)
            PublishEventHelper.addThoughtTextType(startSettings, this)
            putInt(
                if (startSettings != null && AvatarThoughtHelper.isAvatarThoughtAweme(startSettings)) 1 else 0,
                "is_avatar_thought"
            )
        }
        .also {
            trackEventAll("note_half_screen_exit", it.params)
        }

    TraceLogger.end("StoryNotePanelUserVM@e1c1.onTuxSheetDismissed$1")
}
