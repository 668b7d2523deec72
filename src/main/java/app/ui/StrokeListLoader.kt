/*
 * Runs when the stroke list has loaded. It reports load timing, then stops if the presenter is
 * destroyed. It reads the first matting stroke on the selected slot, including its params JSON and
 * node ID. The list item whose urs matches that ID is chosen with those params, or DEFAULT if none
 * matches. The result is marked selected and pushed to the presenter as a series of dispatched
 * updates.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMattingStroke
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.ss.ugc.android.editor.core.StrokeParams
import kotlin.jvm.functions.Function2

internal class StrokeListLoader(
    private val startTimeMillis: Long,
    private val presenter: CutoutStrokePresenter,
) : Function2<List<StrokeItem>, Boolean, Unit> {
    override fun invoke(list: List<StrokeItem>, hasMore: Boolean) {
        // The report is sent before the lifecycle check, so the load time is logged even when the
        // presenter is already destroyed.
        EventReporter.report(
            "load_cutout_stroke_panel",
            null,
            null,
            null,
            hasMore,
            System.currentTimeMillis() - startTimeMillis,
            0,
        )

        if (presenter.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        val panelContext = presenter.getPanelContext()
        val matting = NLESegmentAIMatting.LIZLLL(
            panelContext?.getSelectedSlot()?.LJIILIIL()?.LIZIZ()
        )
        // Only the stroke at index 0 is read; when there is no matting or no stroke, everything
        // derived from it is null.
        val stroke = matting?.let { CollectionUtils.getOrNull(0, it.LJIIJJI()) as NLEMattingStroke? }
        val paramsJson = stroke?.let { NLEEditorJniJNI.NLEMattingStroke_getParams(it.LIZ, it) }
        val strokeNode = stroke?.LIZ()
        val params = JsonUtils.fromJson(paramsJson, StrokeParams::class.java) as StrokeParams?
        val strokeId = strokeNode?.LIZLLL()
        // Matches on urs against the stroke node ID; with no match, or a null ID that no urs
        // equals, DEFAULT is chosen.
        val selected = list
            .firstOrNull { it.urs == strokeId }
            ?.let { CutoutStrokeMapper.withParams(it, params) }
            ?: StrokeItem.DEFAULT
        // Only the item with the selected id is marked; other items keep their isSelected flag,
        // and nothing is marked if that id is absent.
        val newList = list.map {
            if (it.id == selected.id) selected.copy(isSelected = true) else it
        }

        // updatePanelVisible is dispatched only when panelVisible is currently true.
        if ((presenter.getState() as CutoutStrokeState).panelVisible) {
            presenter.dispatch { presenter.updatePanelVisible(it) }
        }
        // The strokes are set first, then the pending selected ID is cleared, then reset
        // enablement is recomputed.
        presenter.dispatch { it.updateStrokes(newList) }
        presenter.dispatch { it.updateSelectedStrokeId(null) }
        presenter.dispatch { it.updateEnableBrushReset() }
    }
}
