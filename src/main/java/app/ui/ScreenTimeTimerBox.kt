/*
 * Clock source that accumulates app foreground time for a screen-time dashboard, persisting values
 * in the host key-value store under keys suffixed with its own key. Closing the box, unless
 * keepOpen returns true, records a leave time, and from that the start of the next calendar day is
 * derived. resetDaily zeroes the stored time once that boundary has passed and refreshes the leave
 * time, which moves the boundary forward. time() reads the store only once, while setTime updates
 * both the cache and the store.
 */
package app.ui

import java.util.Calendar

class ScreenTimeTimerBox(
    val keepOpen: () -> Boolean,
) : ClockSource("ScreenTimeDashboard"), Refreshable {
    var foregroundTimeLoaded = false
    var foregroundTime: Long = 0L
    var nextDayStart: Long = 0L
    var lastLeaveTime: Long? = null

    init {
        FeatureRegistry.register(this)
        state = TimerBoxState.OPENED
        // Recording a leave time at construction sets nextDayStart, so resetDaily has a boundary
        // before the first close.
        setLastLeaveTime(System.currentTimeMillis())
    }

    override fun onOpen() {
        state = TimerBoxState.OPENED
    }

    override fun onClose() {
        if (keepOpen()) {
            return
        }
        state = TimerBoxState.CLOSED
        setLastLeaveTime(System.currentTimeMillis())
    }

    override fun resetDaily() {
        val now = System.currentTimeMillis()
        // For example, a leave time of 23:30 on day D gives a boundary of 00:00 on D+1, so a call
        // at 00:10 on D+1 resets the counter.
        if (nextDayStart < now) {
            setTime(0L)
            setLastLeaveTime(System.currentTimeMillis())
        }
    }

    override fun time(): Long {
        if (!foregroundTimeLoaded) {
            // If no store is available the value is 0 and still marked loaded, so the store is not
            // queried again until setTime.
            foregroundTime = PnsHost.keyValueStore()?.getLong("appForegroundTime${key}") ?: 0L
            foregroundTimeLoaded = true
        }
        return foregroundTime
    }

    override fun setTime(time: Long) {
        foregroundTime = time
        foregroundTimeLoaded = true
        PnsHost.keyValueStore()?.putLong("appForegroundTime${key}", time)
    }

    fun setLastLeaveTime(time: Long?) {
        lastLeaveTime = time
        lastLeaveTime?.let {
            // 下一个自然日零点
            nextDayStart = Calendar.getInstance().apply {
                timeInMillis = it
                // Adding a day and then zeroing hour, minute and second yields midnight of the
                // following day in the default time zone.
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }.timeInMillis
        }
        val leaveTimeKey = "last_leave_time${key}"
        // A null leave time removes the stored key but leaves nextDayStart unchanged.
        if (lastLeaveTime == null) {
            PnsHost.keyValueStore()?.remove(leaveTimeKey)
        } else {
            PnsHost.keyValueStore()?.putLong(leaveTimeKey, lastLeaveTime ?: 0L)
        }
    }
}
