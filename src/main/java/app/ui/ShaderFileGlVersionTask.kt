/*
 * Runs ShaderProbeJob for one shader file on the dispatcher the caller supplies and returns its
 * result, which ShaderGlVersionCollector reads as a version number or null.
 */
package app.ui

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class ShaderFileGlVersionTask(
    private val file: File,
    private val dispatcher: CoroutineContext
) {

    suspend fun run(): Any? {
        TraceLogger.begin("EffectParserKt@53dc.extractOpenGlEsVersion\$2\$deferredOpenGlVersions\$2\$1")
        // Using the caller's dispatcher lets the collector run every probe on the IO dispatcher it
        // was given.
        val value = withContext(dispatcher) { ShaderProbeJob(file).invoke() }
        TraceLogger.end("EffectParserKt@53dc.extractOpenGlEsVersion\$2\$deferredOpenGlVersions\$2\$1")
        return value
    }
}
