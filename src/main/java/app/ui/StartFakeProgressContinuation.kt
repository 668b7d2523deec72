/*
 * Repeatedly waits, then writes a rising step into the component state until the state turns
 * cancelable or 100 steps have run.
 */
package app.ui

internal object StartFakeProgressContinuation {
    @JvmStatic
    @Suppress("DEPRECATION")
    suspend fun invokeSuspend(component: VideoMixEditingMaterialComponent) {
        TraceSection.begin("VideoMixEditingMaterialComponent@1cfb.startFakeProgress\$1")
        var step = 0
        while (!component.getState().cancelable) {
            val delay = component.debounceMillis
            DelayHelper.delay(delay)
            // The first write comes after one delay and carries 0, so at most the values 0 through
            // 99 are written.
            val progress = step
            // Copy rebuilds the state and leaves its other fields unchanged.
            component.setState { old ->
                old.copy(rawCanCancel = progress)
            }
            step++
            if (step >= 100) break
        }
        TraceSection.end("VideoMixEditingMaterialComponent@1cfb.startFakeProgress\$1")
    }
}
