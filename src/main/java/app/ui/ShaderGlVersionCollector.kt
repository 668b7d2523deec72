/*
 * Walks a directory tree for xshader fragment shaders, probes each in parallel through
 * ShaderFileGlVersionTask, and returns the highest version reported, or null.
 */
package app.ui

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ShaderGlVersionCollector(
    private val file: File,
    private val dispatcher: CoroutineContext
) {

    suspend fun run(scope: CoroutineScope): Any? {
        TraceLogger.begin("EffectParserKt@53dc.extractOpenGlEsVersion\$2")
        // The pattern is tested against the full path, so only .frag files directly under an
        // AmazingFeature/xshader directory match. The unescaped dot before frag matches any
        // character.
        val pattern = Regex("AmazingFeature/xshader/([a-zA-Z0-9_]+).frag\$")
        val candidates = file.walk()
            .filter { pattern.containsMatchIn(it.path) }
            .toList()
        // Starts one async job per candidate in the given scope. awaitAll suspends until all of
        // them finish and throws if any probe fails.
        val versions = candidates.map { shaderFile ->
            scope.async {
                ShaderFileGlVersionTask(shaderFile, dispatcher).run()
            }
        }.awaitAll()
        // Highest version among the shader files, or null when none reported one
        val aggregated = ListUtils17.filterNotNull(versions).fold<Any?, Int?>(null) { acc, next ->
            val version = (next as Number).toInt()
            // Each non-null result must be a Number. For example, results [300, null, 310] give
            // 310, and no candidates or all-null results give null.
            acc?.let { maxOf(it, version) } ?: version
        }
        TraceLogger.end("EffectParserKt@53dc.extractOpenGlEsVersion\$2")
        return aggregated
    }
}
