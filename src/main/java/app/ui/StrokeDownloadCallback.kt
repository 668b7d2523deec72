package app.ui

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AFwS270S0000000_32

class StrokeDownloadCallback(
    private val owner: CutoutStrokePresenter,
    private val stroke: StrokeItem,
    private val startTime: Long,
    private val onComplete: () -> Unit
) : Function2<StrokeItem, Boolean, Unit> {

    override fun invoke(item: StrokeItem, success: Boolean) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        if (stroke.isSelect) {
            owner.showMessage(AFwS270S0000000_32.`get$arr$`(227))
            owner.hideLoading()
            val adjustApi = owner.getCutoutStrokeAdjustApi2()
            if (adjustApi != null) {
                adjustApi.updateGroups(stroke.resId, stroke.params)
            }
            val adjustPanel = owner.getCutoutStrokeAdjustApi2()
            if (adjustPanel != null) {
                adjustPanel.hide()
                return
            }
            return
        }
        val elapsed = System.currentTimeMillis() - startTime
        EditModelReporter.report("download_stroke", item.resId, null, null, success, elapsed, 0)
        CutoutStrokePresenter.updateStrokes(
            owner,
            item.effectId,
            true,
            DownloadStatus4.SUCCESS,
            null,
            item.resPath,
            item.effectSdkExtra,
            item.params,
            false
        )
        owner.commitSelectedStroke()
        onComplete()
    }
}
