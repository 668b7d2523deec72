/*
 * Marks the cover as coming from a local path and sets a first-frame cover type with the current
 * crop type. It then makes sure a custom cover file exists before the bitmap is written to it, all
 * inside one trace section.
 */
package app.ui

import X._01Dh
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ImageChooseCoverFragment
import kotlin.jvm.internal.AwS542S0100000_15
import java.io.IOException

/**
 * Writes the cropped cover bitmap to the custom cover path, either through [CoverSaver]
 * or by compressing it to JPEG directly; IOExceptions are logged.
 * Does nothing while cover crop is disabled.
 */
internal suspend fun saveCrop(target: ImageChooseCoverFragment, bitmapRef: _01Dh<Bitmap>) {
    TraceLogger.begin("ImageChooseCoverFragment@899d.mergeCoverWithTextSticker\$2\$saveCrop\$1")
    val bitmap = bitmapRef.element
    if (CoverCropSettings.isCoverCrop2Enabled()) {
        val editModel = target.editModel
        editModel.coverPublishModel?.setCoverFromLocalPath("fake_path_for_screen_34")
        VideoCoverHelper.setCoverTypeAndCrop(target.editModel, CoverType.COVER_TYPE_FIRST_FRAME, VideoCoverHelper.getCropType(target.editModel))
        var customCoverPath = target.editModel.creativeModel.postPageModel.customCoverPath

        // The path is recomputed when its file is missing or the gate is on; a file that is still
        // missing afterwards is created empty, so the write below has a target.
        if (!FileUtils5.checkFileExists(customCoverPath) || FeatureGate.isEnabled()) {
            VideoCoverHelper.updateCustomCoverPath(target.editModel, FeatureGate.isEnabled())
            customCoverPath = target.editModel.creativeModel.postPageModel.customCoverPath
            if (!FileUtils5.checkFileExists(customCoverPath) && customCoverPath != null) {
                val destFile = LocalFile(customCoverPath)
                if (!destFile.exists()) {
                    destFile.createNewFile()
                }
            }
        }
        // A null path, even after the update, means nothing is written.
        if (customCoverPath != null) {
            if (FeatureGate.isEnabled()) {
                val publishModel = target.editModel
                // Cover type 1001 is used when a segment has a stackable effect, and 1000
                // otherwise.
                val coverType = if (PublishEditHelper3.hasStackableEffectInSegments(publishModel)) 1001 else 1000
                CoverSaver.saveCover(publishModel, bitmap, coverType, 4, customCoverPath, 100)
            } else if (bitmap != null) {
                // An empty path or a recycled bitmap skips the write.
                if (customCoverPath.isNotEmpty() && !bitmap.isRecycled) {
                    var output: FileOutput? = null
                    try {
                        output = FileOutput(customCoverPath)
                        val dirFile = LocalFile(customCoverPath).parentFile
                        if (!dirFile.exists()) {
                            dirFile.mkdirs()
                        }
                        // Quality 100 is the highest JPEG quality.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        output.flush()
                        // The task is posted only after a successful flush, since an exception
                        // jumps past it.
                        ThreadDispatchHelper.post(0L, AwS542S0100000_15(null, 335))
                    } catch (e: IOException) {
                        ViewUtils5.logException(e)
                    } finally {
                        // The stream is closed on success and on failure, and a failure to close
                        // is logged as well.
                        try {
                            output?.close()
                        } catch (e: IOException) {
                            ViewUtils5.logException(e)
                        }
                    }
                }
            }
        }
    }
    TraceLogger.end("ImageChooseCoverFragment@899d.mergeCoverWithTextSticker\$2\$saveCrop\$1")
}
