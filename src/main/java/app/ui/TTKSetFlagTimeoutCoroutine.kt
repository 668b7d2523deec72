/*
 * Waits timeout.element times 1000, then posts false unless the flag was set meanwhile.
 */
package app.ui

import com.ss.android.ugc.aweme.account.agegate.customdataforsdk.TTKCustomViewModel

/** Coroutine body of TTKCustomViewModel$setFlagWithTimeout$1. */
private suspend fun setFlagTimeoutCoroutine(timeout: TimeoutRef, model: TTKCustomViewModel) {
    DelayHelper.delay(timeout.element * 1000L)

    if (!model.flagSet) {
        // postValue lets this run off the main thread.
        model.flagLiveData.postValue(false)
    }
}
