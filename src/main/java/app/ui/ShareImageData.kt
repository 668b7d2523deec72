/*
 * Carries Boolean-tagged bitmaps, a SearchTreeEntry scope and a sheet listener as one Serializable
 * value.
 */
package app.ui

import android.graphics.Bitmap
import java.io.Serializable

data class ShareImageData(
    val bitmaps: List<Pair<Boolean, Bitmap>>,
    val scope: SearchTreeEntry,
    val listener: SheetLifecycleListener,
) : Serializable
