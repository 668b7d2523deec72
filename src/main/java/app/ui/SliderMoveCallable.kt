/*
 * Handles a slider move inside a trace section. It updates the item's strength in view-model state
 * and reports a move event with the before and after server values. It then records the new
 * strength in pendingChanges and recomputes hasChanges against currentStrengths.
 */
package app.ui

import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import java.util.concurrent.Callable

class SliderMoveCallable<V>(
    val viewModel: ManageTopicsContentVM,
    val item: SeekBarItem,
    val newStrength: ServerValueHolder
) : Callable<Unit> {
    override fun call() {
        TraceLogger.begin("ManageTopicsContentVM@4b1f.handleProgressChanged$1")
        viewModel.withState { state -> viewModel.updateItemStrength(state, item, newStrength) }
        // A slider that has already moved takes its previous strength from progress; otherwise the
        // server's original strength is used, and null falls back to DEFAULT.
        val oldStrength = if (item.alreadyMoved) {
            ServerValueHolder.findByProgress(item.progress)
        } else {
            item.originStrength
        }
        // Tracker that owns the slider-move event reported below
        viewModel.eventTracker
        EventReporter.onEvent(
            "manage_key_content_topic_slider_move",
            mapOf(
                "topic_id" to item.uniqueId.toString(),
                "topic_name" to item.title,
                "status_before" to (oldStrength ?: ServerValueHolder.DEFAULT).serverValue.toString(),
                "status_after" to newStrength.serverValue.toString()
            )
        )
        // Example: moving topic 5 back to its saved strength drops it from pendingChanges. If
        // another entry still differs, hasChanges stays true; otherwise the map is cleared and
        // hasChanges becomes false.
        viewModel.pendingChanges[item.uniqueId] = newStrength
        if (newStrength.progressValue == viewModel.currentStrengths[item.uniqueId]?.progressValue) {
            viewModel.pendingChanges.remove(item.uniqueId)
            // Changes stay pending while any other topic still differs from its saved strength
            val iterator = viewModel.pendingChanges.entries.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    viewModel.pendingChanges.clear()
                    viewModel.setState { copy(hasChanges = false) }
                    break
                }
                val entry = iterator.next()
                if (entry.value.progressValue == viewModel.currentStrengths[entry.key]?.progressValue) continue
                viewModel.setState { copy(hasChanges = true) }
                break
            }
        } else {
            viewModel.setState { copy(hasChanges = true) }
        }
        TraceLogger.end("ManageTopicsContentVM@4b1f.handleProgressChanged$1")
    }
}
