/*
 * Finishes a cross-role linker channel on error, or runs the callback at once when the channel is
 * already finished or inactive.
 */
package app.ui

import kotlin.jvm.functions.Function0

class SessionErrorCheckAction(
    val onFinished: Boolean,
    val linker: CrossLinkerWrapper,
    val callback: Function0<Unit>,
    val errorType: String
) : Function0<Unit> {
    override fun invoke() {
        val crossLinker = linker
        if (onFinished || !crossLinker.isActive) {
            callback.invoke()
        } else {
            // The finish status is the converted form of 10011 for "rtc_error" and of 0 for any
            // other type, and the callback is passed on wrapped in SessionErrorCallback.
            crossLinker.linker.dispatchFinish(
                param = LinkMicFinishChannelParam(
                    sessionId = "",
                    finishStatus = PosIdentityConverter.toEventType(
                        if (errorType == "rtc_error") 10011L else 0L
                    ),
                    role = GuestInfo.Cross
                ),
                callback = SessionErrorCallback(callback)
            )
        }
    }
}
