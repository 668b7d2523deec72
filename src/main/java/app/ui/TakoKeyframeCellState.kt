/*
 * Diff item for a Tako keyframe cell, identified by its point's timestamp and compared by full
 * data-class equality, which includes the deferred image job.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import kotlinx.coroutines.Deferred

data class TakoKeyframeCellState(val imageDeferJob: Deferred<Bitmap>?,
                                 val keyPoint: TakoKeyFramePoint,
                                 val isSelected: Boolean = false): DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is TakoKeyframeCellState && keyPoint.timestamp == other.keyPoint.timestamp
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    override fun toString(): String {
        // The printed text uses the name KeyframeCellState, not this class's own name.
        return "KeyframeCellState(imageDeferJob=$imageDeferJob, keyPoint=$keyPoint, isSelected=$isSelected)"
    }
}
