/*
 * Runs the block while holding the service's mutex, releasing it in finally so a throwing block
 * still unlocks.
 */
package app.ui

import com.ss.android.ugc.aweme.IMTranslationServiceImpl

suspend fun runWithLock(impl: IMTranslationServiceImpl, block: () -> Unit) {
    TraceSection.begin("IMTranslationServiceImpl@790c.runWithLock\$1")
    val m = impl.mutex
    m.lock(null)
    try {
        block()
    } finally {
        m.unlock(null)
    }
    TraceSection.end("IMTranslationServiceImpl@790c.runWithLock\$1")
}
