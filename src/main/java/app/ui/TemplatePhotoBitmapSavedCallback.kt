/*
 * Handles a saved template photo by moving the bitmap file into a new random .jpg under the
 * template scene and posting its absolute path on the event bus. It then picks one of three
 * endings: controller capture callback, UGC template handling, or finishing the activity.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

import app.frame.FrameCaptureController

class TemplatePhotoBitmapSavedCallback(
    private val context: ShortVideoContext,
    private val controller: FrameCaptureController
) : (String) -> Unit {
    override fun invoke(bitmapFilePath: String) {
        val file = CreativeServiceProvider.getInstance().infraService().pathService.createOutputFile(context.creativeInfo, PathScene.PHOTO_MODE_TEMPLATE, AppPaths.randomName(".jpg"), true)
        FileUtils.moveFile(bitmapFilePath, file.path)
        EventBus.post(MediaIdEvent(file.absolutePath))
        // UGC template shoots hand a one-item list of (path, null) to the controller on the UI
        // thread and stop here.
        if (ShootContextUtils.isUgcTemplateShoot(context)) {
            ToolsUtils.log(
                LogChannel.DEFAULT,
                "OptimizeTakePhotoProcessor",
                "Calling onTakePhoto on CameraVideoTemplateApiComponent"
            )
            val pair = Pair(file.absolutePath, null)
            val list = arrayListOf(pair)
            ThreadDispatchHelper.runOnUIThread(0L) { controller.onCaptureCompleted(list) }
            return
        }
        // Otherwise the settings flag together with the shoot way "ugc_template" routes to
        // handleUgcTemplatePhoto.
        if (SettingHolder.isEnabled && "ugc_template" == context.shootWay) {
            ThreadDispatchHelper.runOnUIThread(0L) { controller.handleUgcTemplatePhoto() }
            return
        }
        // Any other case finishes the activity directly, without posting to the UI thread.
        controller.activity.finish()
    }
}
