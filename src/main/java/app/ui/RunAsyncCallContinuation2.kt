package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the IO dispatcher while counting it as an active operation of the service.
 * Any failure, including a closed service, is dropped.
 */
internal suspend fun FileServiceImpl2.runAsyncCall(block: () -> Unit) {
    TraceSection.begin("FilePlatformMiscMultithread@6f22.runAsyncCall\$1")
    runCatching {
        if (this@runAsyncCall.closed.get()) {
            throw IllegalStateException("FileService closed")
        }
        this@runAsyncCall.activeOps.incrementAndGet()
        try {
            // Checked again after the increment so a close in between is still seen; the finally
            // then undoes the increment.
            if (this@runAsyncCall.closed.get()) {
                throw IllegalStateException("FileService closed")
            }
            withContext(Dispatchers.IO) {
                block()
            }
        } finally {
            this@runAsyncCall.opLock.lock()
            try {
                // The last operation to finish wakes waiters on opIdle, and it signals while
                // holding opLock, as a Condition requires.
                if (this@runAsyncCall.activeOps.decrementAndGet() == 0) {
                    this@runAsyncCall.opIdle.signalAll()
                }
            } finally {
                this@runAsyncCall.opLock.unlock()
            }
        }
    }
    TraceSection.end("FilePlatformMiscMultithread@6f22.runAsyncCall\$1")
}
