/*
 * Applies SLA rules around control execution and initialization. With no config, or a disabled
 * one, the work runs directly. If discard is enabled and the state manager refuses the target, the
 * target is marked dropped and reported, and the work does not run. Otherwise the work runs under
 * the watchdog timeout.
 */
package app.ui

object SlaGate {
    const val DEFAULT_MODE = 0

    @JvmStatic
    fun executeControlled(apiId: String, tracker: TraceTracker?, task: ApiCallingTask): Any? {
        val configs = PerfSlaHolder.slaConfigs
        val execConfig = configs.controlExecution ?: return task()

        if (!execConfig.enable) return task()

        if (execConfig.enableDiscard && !SlaStateManager.isAllowed(ControlSlaTarget(apiId))) {
            tracker?.setStatus(PerfStatus.DROPPED)
            SlaDispatcher.reportDropped(ControlSlaTarget(apiId), configs, tracker)
            // A dropped control call returns null, the same value a task returning null would
            // give.
            return null
        }

        // The threshold is re-read from the holder: 5000 ms applies if controlExecution is null at
        // that moment, and 50000 ms is the init fallback below.
        return SlaWatchdog.runWithTimeout(
            target = ControlSlaTarget(apiId),
            timeoutMs = PerfSlaHolder.slaConfigs.controlExecution?.thresholdMs ?: 5000L,
            tracker = tracker,
            task = task
        )
    }

    @JvmStatic
    fun guardInit(track: RealTimeTrack?, action: () -> Unit) {
        val configs = PerfSlaHolder.slaConfigs

        val initConfig = configs.init ?: run {
            action()
            return
        }
        if (!initConfig.enable) {
            action()
            return
        }

        if (initConfig.enableDiscard && !SlaStateManager.isAllowed(InitRequest)) {
            track?.perfStatus = PerfStatus.DROPPED
            SlaDispatcher.reportDropped(InitRequest, configs, track)
            return
        }

        SlaWatchdog.runWithTimeout(
            target = InitRequest,
            timeoutMs = PerfSlaHolder.slaConfigs.init?.thresholdMs ?: 50000L,
            tracker = track,
            task = action
        )
    }
}
