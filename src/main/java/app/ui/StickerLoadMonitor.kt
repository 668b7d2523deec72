/*
 * Implements EffectCallbacks with empty event hooks and an isEnabled that always returns false.
 * Its image-request hooks time loads per identifier in PreloadCountHolder.loadTimes. onStart
 * stores the pair (false, start millis). onSuccess and onFailure then replace it with (true,
 * elapsed millis), and onFailure also records a failure.
 */
package app.ui

class StickerLoadMonitor : EffectCallbacks {
    override fun onEvent(event: String, key: String, map: Map<String, String>?) {}
    override fun onTagStart(tag: String) {}
    override fun onTagEnd(tag: String) {}
    override fun isEnabled(key: String?): Boolean = false
    override fun onKeyValue(key: String, value: String) {}
    override fun onEventWithParams(event: String, key: String, map: Map<String, String>?) {}
    override fun onBooleanEvent(key: String, message: String?, bool: Boolean) {}
    override fun onErrorEvent(requestId: String, throwable: Throwable?, message: String, customErrorRecord: Map<String, String>?) {}

    override fun onFailure(request: ImageRequest3, identifier: String, throwable: Throwable?, isMocked: Boolean) {
        // Requests identified as "-1" are not timed or counted.
        if (identifier == "-1") return
        val startTime = PreloadCountHolder.loadTimes[identifier]
        // With no stored start, the start is taken as now, so the elapsed time is about 0.
        // Example: a start of 1000 and a finish at 1250 stores (true, 250).
        val requestStart = if (startTime == null) System.currentTimeMillis() else startTime.second.toLong()
        PreloadCountHolder.loadTimes[identifier] = Pair(true, System.currentTimeMillis() - requestStart)
        PreloadCountHolder.recordFailure()
    }

    override fun onSuccess(request: ImageRequest3, identifier: String, isMocked: Boolean) {
        if (identifier == "-1") return
        val startTime = PreloadCountHolder.loadTimes[identifier]
        // Same elapsed-time calculation as onFailure, but no failure is recorded.
        val requestStart = if (startTime == null) System.currentTimeMillis() else startTime.second.toLong()
        PreloadCountHolder.loadTimes[identifier] = Pair(true, System.currentTimeMillis() - requestStart)
    }

    override fun onStart(request: ImageRequest3, extra: Any?, identifier: String, isMocked: Boolean) {
        if (identifier == "-1") return
        // The false flag marks the load as still running, and second holds the start time in
        // millis.
        PreloadCountHolder.loadTimes[identifier] = Pair(false, System.currentTimeMillis())
    }
}
