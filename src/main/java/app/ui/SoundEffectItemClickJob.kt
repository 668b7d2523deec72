/*
 * Handles a click on a list item by emitting a SelectItem for the clicked sound effect to the
 * adapter's view model.
 */
package app.ui

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect

class SoundEffectItemClickJob(
    private val adapter: BaseEffectListAdapter,
    private val effect: SoundEffect
) {
    suspend fun run() {
        TraceLogger.begin("SoundEffectAdapter@a22d.onItemClicked\$1")
        // If the adapter's view model or its event flow is null, nothing is emitted.
        adapter.viewModel?.eventFlow?.emit(SelectItem(effect))
        TraceLogger.end("SoundEffectAdapter@a22d.onItemClicked\$1")
    }
}
