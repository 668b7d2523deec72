/*
 * Fetches a highlights aweme detail for a group and owner on the IO dispatcher. When the result
 * holds an aweme with a user story, it opens that aweme as a single-item highlight detail from the
 * skylight entry. Before opening, the story awemes are resolved and the given user is set as
 * author. The aweme type is also set to 40 and the story is marked as a fake shell. The passed
 * dialog is dismissed and an event is posted once the fetch returns, whether or not a detail came
 * back.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1.StoryHighlightsAnchorComponent
import com.ss.android.ugc.aweme.story.highlights.feed.BaseStoryHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse
import java.util.Collections

class StoryHighlightsAnchorBindCoroutine(
    private val component: StoryHighlightsAnchorComponent,
    private val view: View,
    private val groupId: String,
    private val ownerId: String,
    private val params: VideoItemParams,
    private val user: User,
    private val dialog: AlertDialog2,
) {
    suspend fun run() {
        TraceLogger.begin("StoryHighlightsAnchorComponent@9c2e.onBind\$1\$1")
        val detail = CoroutineLauncher6.withContext(
            CoroutineDispatchers.ioDispatcher,
            StoryHighlightsAnchorFetch(groupId, ownerId),
        ) as StoryHighlightsAwemeDetailResponse?
        if (detail != null) {
            val vm = component.feedSharedVmHolder.value as BaseStoryHighlightsFeedSharedVM
            val context = view.context
            val eventType = params.mEventType
            // The aweme is changed in place before it is wrapped as the only list item, so the
            // view model receives the updated author, type and shell flag.
            detail.aweme?.let { aweme ->
                aweme.userStory?.let { userStory ->
                    BaseStoryHighlightsFeedSharedVM.resolveStoryAwemes(userStory)
                    aweme.author = user
                    aweme.awemeType = 40
                    userStory.fakeAwemeShell = true
                    vm.openHighlightDetail(
                        context,
                        "skylight",
                        Collections.singletonList(aweme),
                        groupId,
                        ownerId,
                        eventType,
                        "",
                        null,
                    )
                }
            }
        }
        // Runs on both the opened and the not-opened paths.
        dialog.dismiss()
        DialogUtils4.dismissDialog(dialog)
        EventBus2.post(EventParams11(false, false, 6))
        TraceLogger.end("StoryHighlightsAnchorComponent@9c2e.onBind\$1\$1")
    }
}
