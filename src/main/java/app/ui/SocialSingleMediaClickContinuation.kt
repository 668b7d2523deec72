/*
 * Handles a tap on one media item in the social media picker. When the config supports live
 * photos, a live photo is first made into a montage on the IO dispatcher, and the resulting model
 * goes to the click interceptor, which may consume the tap. After that the AI live switch picks
 * the path. With the switch off, the tap toggles multi-selection or opens the editor for a single
 * item; with it on, only non-video items reach the editor, flagged for AI live. Every path that
 * opens the editor passes resource.tiktokMediaModel, not the montage model.
 */
package app.ui

import android.net.Uri
import androidx.core.net.toUri
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlinx.coroutines.withContext

internal suspend fun SocialMediaPickerViewModel.onSingleMediaClicked(resource: SocMediaResource) {
    val internalMedia: MediaModel? =
        if (config.mediaLoadingStrategy.supportLivePhoto && resource.isLivePhoto) {
            withContext(CoroutineDispatchers.io) {
                val socialMediaPath = resource.tiktokMediaPath
                val socialMediaUri = resource.tiktokMediaUri.toUri()
                val listener =
                    UsLiveMontageGenerateListener(throwable = socialMediaPath, creationId = socialMediaUri)
                val montageTask = MontageTaskStatus(resource)
                // Because waitForResult is true, this waits on the IO dispatcher until the montage
                // URI is known; the result is null when no processor is provided.
                val resultUri =
                    ServiceLocator7.get().provideSocialMontageProcessor()?.requestLivePhotoMontage(
                        livePhotoFilePath = resource.tiktokMediaPath,
                        livePhotoUri = resource.tiktokMediaUri,
                        waitForResult = true,
                        taskListener =
                            listener,
                    )?.data<Uri?>()
                // This is called whether or not a URI came back.
                montageTask.onGenerateSuccess()
                val safeUri = resultUri
                // With a URI, the model is type 4 and takes its mime from the URI string; with
                // none, the click falls back to the resource's own model.
                val montageMediaModel =
                    if (safeUri != null) {
                        TikTokMediaModel(
                            id = resource.tiktokMediaId,
                            mime = MediaUriMapper.parseMimeFromPath(safeUri.toString()),
                            type = 4,
                            filePath = safeUri.toString(),
                            trackingId = resource.tiktokMediaTrackingId,
                            md5 = resource.tiktokMediaUri.toString(),
                        )
                    } else {
                        null
                    }
                montageMediaModel
                    ?: resource.tiktokMediaModel
            }
        } else {
            resource.tiktokMediaModel
        }
    val interceptor = clickInterceptor
    // Only a true result consumes the tap; false, or no interceptor at all, lets it continue.
    if (interceptor?.intercept(internalMedia) == true) {
        return
    }
    if (!isAiLiveSwitchOn()) {
        // A true result from checkResourceAllowed ends the click here, and the same check runs
        // again on the AI live path.
        if (checkResourceAllowed(resource)) {
            return
        }
        // In multi-select mode the tap only toggles the item; the enter method is the long-press
        // value when a fullscreen preview is open, and normal otherwise.
        if (isMultiSelectEnabled()) {
            val deliveryMode = "normal"
            toggleResourceSelection(
                resource = resource,
                enterMethod =
                    if (bucketSelection
                            .fullscreenPreviewMedia != null
                    ) {
                        "long_press_multi_mode_click_content"
                    } else {
                        deliveryMode
                    },
            )
        } else {
            val listSync = creationSession
            if (listSync != null) {
                // The pre-launch sync runs only for live photos, and only when a creation session
                // exists.
                if (resource.isLivePhoto) {
                    AlbumPreLaunchTaskHelper.syncPreLaunchTaskForSingleSelectPic(
                        picPath = resource.tiktokMediaPath,
                        fileName = resource.tiktokMediaModel?.fileName,
                        creationId = listSync.editModel.creationId,
                        shootWay = listSync.shootWay,
                        isClickAlbum = true,
                    )
                }
            }
            val session2 = creationSession
            if (session2 != null) {
                session2.reportChooseUpload(
                    if (bucketSelection.fullscreenPreviewMedia != null) {
                        "long_press_single_mode_click_content"
                    } else {
                        "normal"
                    },
                )
                // The second argument is false here and true on the AI live path below.
                session2.launchEditPage(listOf(resource.tiktokMediaModel), false)
            }
        }
        return
    }
    // With the AI live switch on, videos are refused with a photo-only toast before the allowed
    // check runs.
    if (resource.isVideo) {
        ToolsLog.info(AiAliveLogger.TAG, "SocialMediaPickerViewModel", "disable video selection")
        ToastBuilder7(holder.context).apply {
            setMessage(
                StringResolver4.resolve(
                    DynamicStringKey
                        .ALBUM_TOAST_SELECT_PHOTO_ONLY,
                ),
            )
        }.show()
        return
    }
    if (checkResourceAllowed(resource)) {
        return
    }
    // Without a creation session the click does nothing more.
    val session3 = creationSession
    if (session3 != null) {
        session3.reportChooseUpload("click_ai_livephoto_switch")
        session3.launchEditPage(listOf(resource.tiktokMediaModel), true)
    }
}
