/*
 * Turns a prepared collage output into image data at the front of the collage edit panel's pager.
 * When the current image has no collageInfo, onPrepareCollage builds new data, caches story params
 * for it, shows a preview snapshot as the cover and posts the insertion to the UI thread.
 * Otherwise it applies the output to the existing data and replaces the pager contents. handleBack
 * and observeShowing gate the base panel's behaviour on the current image and pager state.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.model.ImageVideoSharedModel
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.StoryMultiImageParams

class SingleImageScene(sceneHost: SceneHost6, diContainer: DiContainer) :
        CollageEditPanel(sceneHost, diContainer) {

    companion object {
        val COLLAGE_LIMIT = CollageEditPanel.BASE_COLLAGE_LIMIT
    }

    // Decodes the source image once, caches its size and story params by path,
    // then stores the cached params on the image data.
    private fun cacheStoryImageParams(data: SingleImageData) {
        if (!StoryImageParamsSwitch.isEnabled()) return
        val path = data.srcImageInfo.path
        // ARGB_8888 uses four bytes per pixel, so a 1000×1000 image takes about 4 MB while
        // decoded; a failed decode returns null and ends the method.
        val bitmap = BitmapFactory.Options().run {
            inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeFile(path, this)
        } ?: return
        try {
            val params = ImageInfoCache.paramsService.value.computeParams(bitmap)
            val info = CachedImageInfo(bitmap.width, bitmap.height, params)
            ImageInfoCache.infoMap?.put(path, info)
        } finally {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
        }
        // A missing cache entry, for example when infoMap is null, leaves both story values null.
        val photoInfo = ImageInfoCache.getInfo(path)
        data.editImageInfo.storyMultiImageParams = StoryMultiImageParams(
            photoInfo?.storyParams?.first,
            photoInfo?.storyParams?.second,
            null
        )
    }

    override fun handleBack() {
        // With items present, back does nothing when imageData is missing or already holds a
        // collage; otherwise the base handling runs.
        if (itemList.isNotEmpty()) {
            val data = imageData
            if (data == null || data.collageInfo != null) return
        }
        super.handleBack()
    }

    override fun onPrepareCollage(output: CollageOutput) {
        if (imageData?.collageInfo == null) {
            collageProcessor().createImageData(output)?.run {
                cacheStoryImageParams(this)
                this
            }?.also { data ->
                val bitmap = previewController()?.captureBitmap(SnapshotType.PREVIEW)
                coverController().showCover(true, bitmap)
                // Posting runs the insertion after the cover has been shown.
                UiThreadExecutor.post {
                    pagerController().insertItem(0, data)
                }
            }
        } else {
            val data = imageData
            // A false result from applyCollage leaves the data, pager and modified flag untouched.
            if (data != null && collageProcessor().applyCollage(data, output)) {
                // apply the collage to the existing image and rebuild the pager with it
                cacheStoryImageParams(data)
                // Takes the first non-null aiChatGenNodeId among the output images, or null if
                // none has one.
                var nodeId: String? = null
                for (info in output.collageImages) {
                    val genNodeId = info.aiChatGenNodeId
                    if (genNodeId != null) {
                        nodeId = genNodeId
                        break
                    }
                }
                data.imageVideoSharedModel = ImageVideoSharedModel(nodeId)
                // Removes index 0 once per album image, so with three images the first three pager
                // items are cleared before the updated data goes in.
                for (item in albumData().imageList) {
                    pagerController().removeItem(0)
                }
                pagerController().insertItem(0, data)
                previewScene()?.reloadData()
                editState?.modified = true
            }
        }
    }

    override fun observeShowing(function: (Boolean) -> Unit) {
        // Pager views other than CollageViewPager skip the base call, so the callback is not
        // passed on.
        when (val view = pagerController().pagerView()) {
            is CollageViewPager -> {
                // rebuild the pager at its current page before showing
                if (view.needsRefresh) {
                    // The page is captured before pushing so the rebuilt pager restores it.
                    val currentItem = view.currentItem
                    view.pushPanelSlotList()
                    view.resetThenRestoreData(currentItem, false)
                }
                super.observeShowing(function)
            }

            else -> {

            }
        }
    }
}
