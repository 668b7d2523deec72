/*
 * Wraps the lifecycle-gated run of block in trace markers; the end marker is logged only if
 * whenCreated returns normally.
 */
package app.ui

import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

/**
 * 在宿主的生命周期至少处于 CREATED 状态时执行 [block]。
 */
suspend fun RootPanelLaunchOnViewCreatedContinuation(host: AssemHost, block: suspend CoroutineScope.() -> Unit) {
    TraceLogger.begin("RootPanelComponentExtKt@8385.launchOnViewCreated\$1")
    host.lifecycle.whenCreated(block)
    TraceLogger.end("RootPanelComponentExtKt@8385.launchOnViewCreated\$1")
}
