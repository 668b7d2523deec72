/*
 * Decodes the image file at the given path and hands the bitmap to the component on the main
 * dispatcher.
 */
package app.ui

import android.graphics.BitmapFactory

import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryUploadingVideoCoverComponent

suspend fun StoryCoverDecodeBlock(path: String, component: StoryUploadingVideoCoverComponent) {
    TraceSection.begin("StoryUploadingVideoCoverComponent@78dd.onBind$1$1")
    // decodeFile returns null when the file is missing or cannot be decoded.
    val bitmap = BitmapFactory.decodeFile(path)
    if (bitmap == null) {
        // The trace is ended here as well, so the early return still closes the section it opened.
        TraceSection.end("StoryUploadingVideoCoverComponent@78dd.onBind$1$1")
        return
    }
    val main = Dispatchers2.mainDispatcher
    val io = IoDispatcher.dispatcher
    // The trace ends only after binding on the main dispatcher finishes.
    withContext(main) { CoverBitmapBinder(component, bitmap) }
    TraceSection.end("StoryUploadingVideoCoverComponent@78dd.onBind$1$1")
    return
}
