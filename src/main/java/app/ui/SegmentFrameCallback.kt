/*
 * Frame-cache filter for the selected segment: a frame matches when both path and index are equal,
 * and on a match it loads that frame from the cache into the holder's image view.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.bottom.panel.SelectSegmentInfo

class SegmentFrameCallback(private val segment: SelectSegmentInfo, private val index: Int, private val holder: SegmentFrameHolder, private val frameAdapter: FrameAdapter) : FrameCacheFilter {

    override fun matches(frameIndex: Int, path: String): Boolean {
        val matched = path == segment.path && frameIndex == index
        if (matched) {
            holder.frameView.setImageBitmap(frameAdapter.frameCacheProvider.getFrame(frameIndex, path))
        }
        return matched
    }
}
