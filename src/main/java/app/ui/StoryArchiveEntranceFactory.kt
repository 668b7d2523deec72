/*
 * Builds the story archive entry for the picker's multi-entrance list, returning null unless the
 * upload config selects MULTI_ENTRANCE.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import app.ui.EntranceDescriptor
import com.ss.android.ugc.tiktok.lite.R

internal object StoryArchiveEntranceFactory : (SocialMediaPickerViewModel) -> EntranceDescriptor? {

    override fun invoke(model: SocialMediaPickerViewModel): EntranceDescriptor? {
        if (model.getStoryUploadConfig().entranceType != EntranceType.MULTI_ENTRANCE) {
            return null
        }
        return EntranceDescriptor(
            icon = IconSet2.storyArchive,
            name = R.string.b9a,
            enabled = !model.isAiLiveSwitchOn(),
            id = "story_archive",
            onClick = {
                model.openStoryArchive()
            }
        )
    }
}
