/*
 * Decides, after media is chosen, whether stick-point data is fetched and returns it as a
 * DownloadStickerPointResData. Network state first picks a download strategy, and a disabled
 * strategy returns an empty result. Otherwise, pre-downloaded music from the intent or sound-sync
 * music from the creative model can end the call early. Failing those, downloadStickPoint runs
 * unless a config skip or a type 2 celebration applies. musicPreSuccess is written for the caller
 * to read.
 */
package app.ui

import android.content.Intent
import android.os.Parcelable
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.setting.performance.exp.AlbumIsPreDownloadInWeakNet
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * intent supplies the short video context and music extras, while intent2 supplies the shoot way
 * and celebration data.
 */
suspend fun CutOptimizedVideoChosenHandler.resolve(
    intent: Intent,
    isSoundSyncDirectly: Boolean,
    showPhotoTip: Boolean,
    multiPhotoCoverDisable: Boolean,
    musicPreSuccess: Ref.BooleanRef,
    autoGifEnable: Boolean,
    isTakePictureInBatch: Boolean,
    isMagicPhotoEnable: Boolean,
    isMusicSlideToPlayOptEnable: Boolean,
    isImageReplacement: Boolean,
    displayTimelinePlayer: Boolean,
    supportVideoTime: Boolean,
    mModel: CreativeModel,
    intent2: Intent,
    scheduleList: ArrayList<MediaModel>): DownloadStickerPointResData {
    // With no connection the configured strategy is used, and on a slow network it downloads
    // unless the weak-net config cancels pre-download. Any other connected state downloads.
    val downloadStrategy = if (!NetworkStatus.isConnected()) {
        val it = AlbumPreDownloadSettings.downloadStrategy.value
        ToolsLog.logWithTag(LogTags.PAGE, "CutOptimizedVideoChosenHandler", "album fix: no net, download strategy is $it")
        it
    } else if (NetworkStatus.currentQuality() == NetworkQuality.SLOW) {
        ToolsLog.logWithTag(LogTags.PAGE, "CutOptimizedVideoChosenHandler",
            "album fix: weak net, download strategy is ${AlbumPreDownloadSettings.downloadStrategy.value}")
        !AlbumIsPreDownloadInWeakNet.config.value.isCancelPreDownload
    } else {
        ToolsLog.logWithTag(LogTags.PAGE, "CutOptimizedVideoChosenHandler", "album fix: have net, download strategy is true")
        true
    }
    if (!downloadStrategy) {
        ToolsLog.logWithTag(LogTags.PAGE, "CutOptimizedVideoChosenHandler", "album fix: skip downloadStickPoint")
        return DownloadStickerPointResData()
    }

    // A missing extra, or one that is not a ShortVideoContext, gives null, which is passed to
    // reportStep as is.
    val sc = intent.getParcelableExtra<Parcelable>("key_short_video_context") as? ShortVideoContext
    reportStep(sc, "startStickPoint", null, 0L, null)

    if (isSoundSyncDirectly || showPhotoTip || multiPhotoCoverDisable) {
        val p = intent.getSerializableExtra("aweme_music")
        // Set before the check so the caller sees the flag even when no music is returned.
        musicPreSuccess.element = intent.getBooleanExtra("key_is_music_pre_download_success", false)
        if (musicPreSuccess.element) {
            // Non-empty exactly when the aweme_music extra exists, so a successful pre-download
            // without that extra falls through to the later steps.
            val musicList = if (p != null) Collections.singletonList(p) else null
            if (!musicList.isNullOrEmpty()) {
                return DownloadStickerPointResData(
                    musicButSuccess = musicList,
                )
            }
        }
    }

    // If any of these modes is enabled, all remaining work is skipped and the result is empty.
    if (!autoGifEnable && !isTakePictureInBatch && !isMagicPhotoEnable &&
        !isMusicSlideToPlayOptEnable && !isImageReplacement && !displayTimelinePlayer) {

        // Mix-editing sound sync without video time support returns the model's music instead of
        // downloading; a null extraction gives null music.
        if (MixEditingConfig.enableSoundSync() && !supportVideoTime) {
            ToolsLog.log(EditLogTags.DEFAULT, "CutOptimizedVideoChosenHandler -> mixEditingEnableSoundSync")
            val avm = MusicBeanUtilKt.extractAVMusic(mModel.musicBuzModel)
            return DownloadStickerPointResData(
                musicButSuccess = if (avm == null) null else Collections.singletonList(
                    avm,
                ),
            )
        }

        // Reading extras can throw, so a failure parses null extras instead of aborting.
        val editModel = PublishModelParser("TEMPLATE_SAVE_DRAFT").parse(
            try {
                intent.extras
            } catch (_: Exception) {
                null
            },
            null,
        )
        if (!StickPointDownloadConfig.shouldSkip()) {
            // Celebration type 2 does not download stick points.
            val isCelebrationType2 = CelebrationConfig.isEnabled() &&
                    CreativeModelUtils.fromIntent(intent2).celebrationData?.celebrationType == 2
            if (!isCelebrationType2) {
                // A failing read of shoot_way becomes null rather than ending the call.
                val shootWay = try {
                    intent2.getStringExtra("shoot_way")
                } catch (_: Exception) {
                    null
                }
                return downloadStickPoint(shootWay, scheduleList, intent, isSoundSyncDirectly, editModel)
            }
        }
        // Reached when the config says to skip or the celebration is type 2.
        return DownloadStickerPointResData()
    }
    return DownloadStickerPointResData()
}
