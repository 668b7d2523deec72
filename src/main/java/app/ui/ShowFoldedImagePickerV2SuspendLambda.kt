/*
 * Only when mediaKind is PHOTO does this register composeView with ViewAttachTracker, zero its
 * alpha, install new composable content, set its visibility and post a runnable holding rootView
 * and composeView to recyclerView. For any other kind, only the TraceLogger span is opened and
 * closed.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import Y.ARunnableS68S0200000_2
import kotlin.jvm.internal.AwS628S0100000_32

fun PreviewPanel.showFoldedImagePickerV2() {
    TraceLogger.begin("UploadPicStickerMattingViewV2@8d9.showFoldedImagePicker\$2")
    if (mediaKind == MediaKind.PHOTO) {
        val cv = composeView
        ViewAttachTracker.track(cv)
        cv.setAlpha(0.0f)
        cv.setContent(ComposableLambda2(1901108582, AwS628S0100000_32(this, 43), true))
        ViewUtils.setVisibility(composeView, 8)
        HandlerHook.viewPost(recyclerView, ARunnableS68S0200000_2(rootView, composeView, 37))
    }
    TraceLogger.end("UploadPicStickerMattingViewV2@8d9.showFoldedImagePicker\$2")
}
