/*
 * Carries one sandboxed network request's method, URL, headers, body, size, extra tags and timing
 * span.
 */
package app.ui

import java.nio.ByteBuffer

data class SandboxNetworkEvent(
    val method: String?,
    val url: String?,
    val headers: Map<String, String>?,
    val body: ByteBuffer?,
    val bodySize: Int,
    val extra: Map<String, String>?,
    val performanceNode: PerfSpan?
)
