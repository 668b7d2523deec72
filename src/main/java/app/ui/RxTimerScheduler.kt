/*
 * Runs a once-per-second countdown on an Rx interval stream and delivers ticks, errors and
 * completion on the main thread. Each schedule call replaces any previous subscription, and stop
 * disposes the current one.
 */
package app.ui

import Y.AfS155S0100000_2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

class RxTimerScheduler : TimerScheduler {
    var disposable: SubscriptionHandle? = null

    /**
     * Starts the countdown timer.
     */
    override fun schedule(
        durationSeconds: Long,
        onTick: AwS575S0100000_13,
        onError: AFwS238S0000000_13,
        onComplete: AwS540S0100000_13
    ) {
        RxUtils.disposeSafely(disposable) // Cancel any existing timer

        // The first tick fires immediately at 0 s, and take limits the stream to durationSeconds
        // ticks before it completes.
        disposable =
            EventStream.interval(0L, 1L, TimeUnit.SECONDS)
                .take(durationSeconds)
                .map(RemainingTimeMapper(durationSeconds, 3))
                .observeOn(MainSchedulers.mainThread())
                .subscribe(
                    TickConsumer(onTick, 52),
                    AfS155S0100000_2(onError, 129),
                    CompleteAction(onComplete, 15)
                ) as SubscriptionHandle
    }

    /**
     * Returns true if the timer has been stopped or not started.
     */
    fun isStopped(): Boolean = disposable?.isDisposed ?: true

    override fun stop() = RxUtils.disposeSafely(disposable)
}
