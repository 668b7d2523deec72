/*
 * Forwards preview screen actions from the owning fragment to posting, image saving, reporting and
 * video helpers. Suspend callbacks run in the caller's coroutine. Video download and generation
 * are launched on the fragment's lifecycle scope on the IO dispatcher. Several handlers cast the
 * presenter state to DrawingPreviewState, so they need the presenter to hold that type. Handlers
 * return quietly when the fragment has no view, context or video URL.
 */
package app.ui

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TakoPreviewActions(private val fragment: TakoBaseFragment) : PreviewManager.PreviewCallbacks {
    override suspend fun onTagsSubmitted(tags: List<String>, generatingId: String, params: Map<String, String>, isAIGC: Boolean, extra: List<String>) {
        val rootView = fragment.getView() ?: return

        TakoPostImageUtil.launchPostImage(
            rootView,
            tags,
            generatingId,
            params,
            isAIGC,
            extra
        )
    }

    override suspend fun onImageClicked(image: TakoContentPreviewItem.Image) {
        val context = fragment.getContext() ?: return
        // If no bitmap loads, a toast is shown and the method returns before the try block, so
        // there is nothing to recycle.
        val bitmap = BitmapLoader.loadBitmaps(image.imageUrls) ?: run {
            BotToast.showFragmentText(fragment, context.resources.getString(R.string.akq), R.raw.icon_exclamation_mark_circle_fill, R.attr.a0r)
            return
        }
        try {
            // Turns the callback-based save into a suspending call; it resumes with the saved flag
            // and a URI that may be null.
            val (isSaved, imageUri) = suspendCoroutine<Pair<Boolean, Uri?>> { cont ->
                ImageSaveHelper.saveBitmap(
                    context,
                    bitmap,
                ) { (isSaved, imageUri) -> cont.resume(isSaved to imageUri) }
            }
            // This throws ClassCastException if the presenter holds any other state type.
            val state = fragment.presenter.state as DrawingPreviewState
            if (isSaved) {
                withContext(Dispatchers.IO) {
                    saveImageSuccess(context, fragment)
                }
                // Only AIGC previews open the saved image, and only when a URI came back.
                if (state.isAIGC) {
                    if (imageUri != null) {
                        UriLauncher.launchUri(context, imageUri)
                    }
                }

            } else {
                withContext(Dispatchers.IO) {
                    saveImageFailure(context, fragment)
                }
            }

            // report
            val curParams = LinkedHashMap(state.params)
            // A copy of the state params gets the message id, the joined URLs and the source, and
            // it is reported on both success and failure.
            curParams.put("message_id", state.messageId)
            curParams.put("url", ListUtils.joinToString(image.imageUrls))
            curParams.put("source", "post_panel")
            TikbotMobReporter.reportDownloadPicture(curParams, isSaved)
        } finally {
            // Runs on every exit once a bitmap has loaded, including a thrown exception.
            ViewUtils.recycleBitmap(bitmap)
        }
    }

    override fun onToast(location: String) {
        val state = fragment.presenter.state as DrawingPreviewState
        TikbotMobReporter.reportPostPanelClick(
            state.params,
            location,
            state.scene,
            messageId = state.messageId,
        )
    }

    override fun onItemRemoved(videoData: VideoData) {
        val rootView = fragment.rootView ?: return
        // If the check returns false, nothing is reported or downloaded. Its icon and text depend
        // on ImagePostingOptimize.
        if (!checkAndShowToast(
                rootView.context,
                rootView,
                iconResId = if (ImagePostingOptimize.isEnabled()) R.raw.icon_exclamation_mark_circle_fill else null,
                textResId = if (ImagePostingOptimize.isEnabled()) R.string.aks else R.string.lg1
            )
        ) return
        val url = videoData.getVideoUrl() ?: return
        // A missing or empty file hash falls back to the URL's hashCode as text, so a URL hashing
        // to -12 gives "-12".
        val hash = videoData.getFileHash()?.takeIf { StringParser.isNotEmpty(it) } ?: url.hashCode().toString()
        TikbotMobReporter.reportPostPanelClick(
            videoData.params,
            "save",
            "video_generation",
            messageId = videoData.msgId,
        )
        // The download runs off the main thread and is cancelled with the fragment's lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            downloadVideo(hash, url, rootView, videoData)
        }
    }

    override fun onItemSelected(videoData: VideoData) {
        val url = videoData.getVideoUrl() ?: return
        // This uses the same hash fallback as removal, but no toast check guards it.
        val hash = videoData.getFileHash()?.takeIf { StringParser.isNotEmpty(it) } ?: url.hashCode().toString()
        TikbotMobReporter.reportPostPanelClick(
            videoData.params,
            "post",
            "video_generation",
            messageId = videoData.msgId,
        )
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            generateVideo(fragment, hash, url, videoData)
        }
    }

    override fun onBack() {
        // Going back only asks the presenter to refresh.
        fragment.presenter.refresh()
    }

}
