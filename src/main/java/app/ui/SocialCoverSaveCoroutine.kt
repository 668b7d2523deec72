package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7

suspend fun saveCover(
    scene: SocialEditRootScene,
    path: String?,
) {
    TraceSection.begin("SocialEditRootScene@8880.doCustomInSingleModeAction$1$1")
    val coverPath = CoverCheck.getCoverPath(scene.currentModel())
    if (!EmptyStringChecker.isNotEmpty(coverPath)) {
        TraceSection.end("SocialEditRootScene@8880.doCustomInSingleModeAction$1$1")
        return
    }
    var coverViewBitmap: Bitmap? = BitmapFactory.decodeFile(coverPath)
    val effectTextModel = scene.currentModel().coverPublishModel?.effectTextModel
    val mergedCover = effectTextModel?.mergeCoverText(coverViewBitmap)
    if (mergedCover != null) {
        coverViewBitmap = mergedCover
    }
    if (coverViewBitmap == null) {
        TraceSection.end("SocialEditRootScene@8880.doCustomInSingleModeAction$1$1")
        return
    }
    if (path != null) {
        if (CoverFlagSwitch.isEnabled()) {
            val publishEditModel = scene.currentModel()
            val coverSaveTraceContext = AFwS228S0000000_7.`get$arr$`(348)
            CoverCreationManager.saveCoverImage(
                publishEditModel,
                coverViewBitmap,
                CoverCreationManager.isLivePhoto(publishEditModel),
                5,
                path,
                100,
                Bitmap.CompressFormat.PNG,
                coverSaveTraceContext,
            )
        } else if (path.isNotEmpty()) {
            val output = BytesFileWriter(path)
            try {
                try {
                    coverViewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                    output.flush()
                    MainThreadExecutor.postDelayed(
                        0L,
                        AwS534S0100000_7(null as Function0<*>?, 691),
                    )
                } catch (e: IOException) {
                    ViewUtils2.logException(e)
                }
            } finally {
                // A failing close is only logged; an earlier failure keeps propagating
                try {
                    output.close()
                } catch (e: IOException) {
                    ViewUtils2.logException(e)
                }
            }
        }
    }
    if (path != null) {
        CoverMd5Verifier.verify(scene.currentModel(), path)
    }
    TraceSection.end("SocialEditRootScene@8880.doCustomInSingleModeAction$1$1")
}
