package app.ui

import android.graphics.Bitmap
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

/** Receives a decoded bitmap and, if [holder]'s view still carries the
 * tag [ref] (otherwise the view was rebound while decoding), shows it on
 * [bitmapHolder], recycling the bitmap stored there before and keeping
 * the new one. */
class TaggedBitmapSetter(
    val holder: TimelineViewHolder,
    val ref: String,
    val bitmapHolder: TimelineViewHolder
) : BitmapCallback7 {
    override fun onBitmapReady(bitmap: Bitmap) {
        // A view rebound meanwhile has another tag; the bitmap is then neither shown, stored nor
        // recycled.
        if (holder.imageView.tag == ref) {
            bitmapHolder.imageView.setImageBitmap(bitmap)
            // The old bitmap is recycled only after the view shows the new one, so the view never
            // draws a recycled bitmap.
            val old = bitmapHolder.currentBitmap
            if (old != null) {
                old.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(old)
            }
            bitmapHolder.currentBitmap = bitmap
        }
    }
}
