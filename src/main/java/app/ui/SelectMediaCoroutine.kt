/*
 * Adds an item to the shared selection once per id. If the selection is photo-only, the scene is
 * main, the cap is not reached and the size is on a step boundary, it requests an understanding
 * result for all selected paths. It then records the result in urlHistory and zipUrlToPaths.
 * Unlike deselectMedia, it does not skip paths that an earlier result already covers.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlinx.coroutines.sync.withLock

suspend fun selectMedia(
    selectedItem: MediaSelectedItem,
    isMainScene: Boolean,
    context: ShortVideoContext?,
    isCloudUnderstanding: Boolean
): Unit = ListLayoutHelper.run {

    mutex.withLock {
        // Selecting the same id twice keeps one entry, but the steps below still run.
        if (selectedList.none { it.id == selectedItem.id }) {
            selectedList.add(selectedItem)
        }
    }

    // The video stays in the list, so the check below blocks extraction until it is deselected.
    if (selectedItem.isVideo) {
        Logger.e("PreEmbTaskManager", "it's a video in this selection")
        return
    }

    val currentSize = selectedList.toList()
    if (currentSize.any { it.isVideo }) {
        Logger.e("PreEmbTaskManager", "has video")
        return
    }

    Logger.i("PreEmbTaskManager", "selectMedia size:${selectedList.size}")

    if (!isMainScene) {
        Logger.e("PreEmbTaskManager", "scene is not main scene")
        return
    }
    Logger.i("PreEmbTaskManager", "selectMedia currentSize: ${selectedList.size}")

    if (frameCount.get() >= maxPreloadCount) {
        Logger.e("PreEmbTaskManager", "current frame count in pic: ${frameCount.get()}, and reach max count: $maxPreloadCount")
        return
    }

    // Only extract on every step-th selection
    if ((selectedList.size - 1) % maxFrameLimit != 0) {
        // With maxFrameLimit 3, sizes 2, 3 and 5 stop here, while sizes 1, 4 and 7 go on.
        Logger.e("PreEmbTaskManager", "current frame count in pic: ${frameCount.get()}, " +
                "and not reach step: $maxFrameLimit , selectedList size: ${selectedList.size}")
        return
    }

    // The paths are taken under the lock and reused after the suspending request, so the stored
    // mapping matches the paths that were sent.
    val snapshot = mutex.withLock {
        if (selectedList.isEmpty()) {
            return
        }
        SelectionSnapshot(mediaPathList = collectSelectedPaths()?.toList())
    }

    val result = if (PreloadFeatureGate.isEnabled() && context != null) {
        val uris = snapshot.mediaPathList ?: emptyList()
        val understandingResult = requestContentUnderstanding(
            context = context,
            uris = uris,
            isSync = true,
            initialDataType = "multi_photo",
            scene = "upload",
            isCloudUnderstanding = isCloudUnderstanding,
            sourcefrom = "upload_page",
            isPreload = false,
        )
        understandingSource = UnderstandingSource.CLOUD_CONTENT_UNDERSTANDING
        understandingResult
    } else {
        val keyResult = requestPicUnderstandingKey()
        understandingSource = UnderstandingSource.TOS_URI
        keyResult
    }

    if (result != null) {
        // A selection emptied during the request gets no pushed result.
        mutex.withLock {
            if (selectedList.isNotEmpty()) {
                urlHistory.urls.add(result)
                snapshot.mediaPathList?.let { zipUrlToPaths[result] = it }
            }
        }
        Logger.i("PreEmbTaskManager", "stack push in selectMedia, contentUnderstandingResult: $result")
    }
}
