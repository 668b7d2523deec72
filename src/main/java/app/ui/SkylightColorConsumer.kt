/*
 * Takes a loaded Bitmap, extracts its colours with fixed tuning values and keeps the second one.
 * If there is no second colour it falls back to a fixed colour, adjusts the result, and updates
 * the cell on the main thread.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Looper
import com.bytedance.fly_main_color.FlyMainColor
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.minidrama.tab.v2.skylight.DramaSkylightHistoryCell
import kotlin.jvm.internal.AwS140S0101000_5

class SkylightColorConsumer<T>(

    val cell: DramaSkylightHistoryCell

) : ValueConsumer2 {

    override fun accept(t: Any?) {

        // A value that is not a Bitmap throws ClassCastException here.
        val resource = t as Bitmap

        val dominantColor = FlyMainColor.LIZ.LIZ(BitmapSource3(resource, null)).apply {

            chromaWeight = 20.0f

            setBlendParams(0.04f, 0.16f, 0.52f, 0.8f, 0.0f)

            lightnessBias = 99.0f

        }.extractColors().getOrNull(1)

        // The fallback applies when fewer than two colours are extracted.
        val finalColor = ColorTransforms.adjust(dominantColor ?: ColorProtector.parseColor("#FF2A1001"), 81)

        val task = AwS140S0101000_5(cell, finalColor, 7)

        // Run the update on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {

            task.invoke()

        } else {

            // Off the main thread, the update is posted so the cell is touched only on the main
            // looper.
            MainThreadDispatcher.getInstance().post { task.invoke() }

        }

    }

}
