/*
 * When the async AV service loads, starts a creation flow from the link share panel's activity
 * with the given music and link share data, then reports a successful exit to the panel. isStory
 * chooses STORY or PHOTO as the link type. The preview path comes from the panel, while cover
 * scale, background image and background color are read from its share model at load time.
 */
package app.ui

import com.ss.android.ugc.aweme.composer.CreationComposerDsl
import com.ss.android.ugc.aweme.composer.model.LinkShareData
import com.ss.android.ugc.aweme.composer.model.MusicComposerModel
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class StoryShareLoadCallback(
    private val host: LinkShareDmPanel,
    private val musicComposer: MusicComposerModel,
    private val isStory: Boolean,
    private val music: MusicModel,
) : SimpleServiceLoadCallback() {
    override fun onLoad(service: AsyncAVService, loadId: Long) {
        val uiService = service.uiService()
        val ctx = host.activity
        val dsl = CreationComposerDsl()
        val linkType = if (isStory) LinkShareType.STORY else LinkShareType.PHOTO
        val musicModel = musicComposer
        val h = host
        val m = music
        dsl.basic { StoryMusicBasicFeatureInfo(h) }
        dsl.musicShareStory { safeMusicShareStory(h, m) }
        dsl.callback { ShareStoryCallback(h) }
        dsl.setMusic(musicModel)
        dsl.setLinkShare(
            LinkShareData(
                linkType,
                host.previewPath,
                host.shareModel.coverImageSize.scale,
                host.shareModel.backgroundImagePath,
                host.shareModel.backgroundColor,
            )
        )
        uiService.startCreation(ctx, dsl)
        // Success is reported as soon as startCreation has been called, without waiting for the
        // flow to finish.
        host.reportExit(ExitButtonType.SUCCESS)
    }
}
