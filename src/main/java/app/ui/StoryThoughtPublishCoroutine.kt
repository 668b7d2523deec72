/*
 * Publishes the thought as a story note, saves which avatar type to land on next time, then
 * returns to the main screen and closes the activity. The steps run in this order: publish, save
 * the landing type, run view setup on the IO dispatcher, then route and finish.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.story.IStoryNoteService
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.publishStoryThought(
    viewHolder: CreationViewHolder,
    fragment: StoryThoughtAvatarCreationFragment,
    view: View
) {
    val isHoliday =
        (viewHolder.inputField.prompt.type == PromptType.HOLIDAY || viewHolder.inputField.prompt.type == PromptType.DYNAMIC)

    val oldType = AvatarBackgroundStatus.SOCIAL_AVATAR

    val storyNoteInfoModel = fragment.viewModel.buildStoryNoteInfo(
        viewHolder.inputField.prompt.text,
        isHoliday
    )

    val publishParams = fragment.viewModel.buildPublishParams()
    val currentSubmitTaskId = fragment.viewModel.pendingTaskIdLiveData.value
    // The pending generation task id is attached only when the avatar feature flag is on.
    if (AvatarFlag.isEnabled()) {
        publishParams.avatarGenerationTaskId = currentSubmitTaskId
    }
    pluggableSpi(IStoryNoteService::class.java)
        ?.publishStoryNote(view.context, storyNoteInfoModel, publishParams)

    // 记录上次落地页
    if (ThoughtFlag.avatarFlagLiveData.value == true) {
        val type = fragment.viewModel.avatarTypeLiveData.value

        // A generated avatar is saved as SOCIAL_AVATAR. The next screen opening reads this key, so
        // it restores the social type rather than a generated one.
        val typeToSet =
            if (type == AvatarBackgroundStatus.GENERATED_AVATAR) oldType else type
        Keva.getRepo("story_thought")
            .storeInt(fragment.viewModel.getLandingTypeKey(), typeToSet.value)
    }
    val publisherScopeExec = Dispatchers.IO
    withContext(publisherScopeExec) {
        ThoughtRepo.initViewsCoroutine(fragment)
    }

    // The main screen opens on the USER tab only when the last avatar view was
    // "personal_homepage"; any other value, including null, gives NOTIFICATION.
    var lastTabForMote = "NOTIFICATION"
    if (fragment.viewModel.latestAvatarViewInStyle3 == "personal_homepage"){
        lastTabForMote = "USER"
    }
    //跳转主页
    SmartRouter.buildRoute(fragment.activity, "//main")
        .withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", lastTabForMote)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .open()
    fragment.activity?.finish()
}
