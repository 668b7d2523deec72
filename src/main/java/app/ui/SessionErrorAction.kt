package app.ui

import kotlin.jvm.functions.Function0

/**
 * Runs [callback] directly when [onFinished] is set; otherwise finishes the inner channel
 * and passes [callback] on to the finish call.
 *
 * @param errorType "rtc_error" selects error code 10011, anything else 0
 */
class SessionErrorAction(
    val onFinished: Boolean,
    val callback: Function0<Unit>,
    val linker: MultiLinkerWrapper,
    val errorType: String
) : Function0<Unit> {
    override fun invoke() {
        if (onFinished) {
            callback.invoke()
        } else {
            // The session id joins this wrapper's hash and the error type, as in
            // "12345_rtc_error". The callback runs through SessionErrorCallback once the finish
            // completes.
            linker.linker.finishChannel(
                param = LinkMicFinishChannelParam(
                    sessionId = "${linker.hashCode()}_$errorType",
                    finishStatus = PosIdentityConverter.toEventType(
                        if (errorType == "rtc_error") 10011L else 0L
                    ),
                    role = GuestInfo.Inner
                ),
                callback = SessionErrorCallback(callback)
            )
        }
    }
}
