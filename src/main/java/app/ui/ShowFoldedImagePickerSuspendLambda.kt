/*
 * Registers composeView with ViewAttachTracker, sets its alpha to 0, gives it new composable
 * content and sets a visibility value. It then posts a runnable holding rootView and composeView
 * to recyclerView to run later, all inside a TraceLogger span.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import Y.ARunnableS68S0200000_2
import kotlin.jvm.internal.AwS628S0100000_32

fun ImagePickerPanel.showFoldedImagePicker() {
    TraceLogger.begin("UploadPicStickerMattingView@3a96.showFoldedImagePicker\$2")
    val cv = composeView
    ViewAttachTracker.track(cv)
    cv.setAlpha(0.0f)
    cv.setContent(ComposableLambda2(-1189670815, AwS628S0100000_32(this, 40), true))
    ViewUtils.setVisibility(composeView, 8)
    HandlerHook.viewPost(recyclerView, ARunnableS68S0200000_2(rootView, composeView, 37))
    TraceLogger.end("UploadPicStickerMattingView@3a96.showFoldedImagePicker\$2")
}
