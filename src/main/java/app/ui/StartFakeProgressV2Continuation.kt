/*
 * Writes a rising step into the component's rawCanCancel state, with one update after each
 * progressDelayMillis wait.
 */
package app.ui

internal object StartFakeProgressV2Continuation {
    @JvmStatic
    @Suppress("DEPRECATION")
    suspend fun invokeSuspend(component: MixEditingMaterialComponent2) {
        TraceSection.begin("VideoMixEditingMaterialComponentV2@bed4.startFakeProgress\$1")
        var step = 0
        // 虚拟进度：直到进入可取消或达到100
        while (!component.getState().cancelable) {
            val delay = component.progressDelayMillis
            DelayHelper.delay(delay)
            // The step is captured before it is incremented, so the writes run 0, 1, 2 and so on,
            // the last being at most 99.
            val progress = step
            component.setState { old ->
                old.copy(rawCanCancel = progress)
            }
            step++
            if (step >= 100) break
        }
        TraceSection.end("VideoMixEditingMaterialComponentV2@bed4.startFakeProgress\$1")
    }
}
