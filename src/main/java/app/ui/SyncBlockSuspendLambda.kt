/*
 * Launches the block as a job in the device module's IO scope and suspends until that job
 * finishes, wrapped in trace markers.
 */
package app.ui

class SyncBlockSuspendLambda(
        private val deviceInfo: DeviceInfoModule,
        private val block: () -> Unit,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DeviceOSPlatformMisc@ba6c.syncBlock\$1")
        val job = CoroutineLauncher.launch(
                scope = deviceInfo.ioScope,
                block = SyncBlockJob(block),
        )
        AwaitAll.awaitAll(job)
        TraceLogger.end("DeviceOSPlatformMisc@ba6c.syncBlock\$1")
    }
}
