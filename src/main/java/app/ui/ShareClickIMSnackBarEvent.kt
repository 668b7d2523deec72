/*
 * Event posted for a share click; its only public constructor fixes position "bottom_bar" and
 * action "click".
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class ShareClickIMSnackBarEvent private constructor(
    val position: String,
    val actionType: String,
    val shareCompleteEvent: ShareCompleteEvent?
) : IEvent {
    constructor(shareCompleteEvent: ShareCompleteEvent?) : this("bottom_bar", "click", shareCompleteEvent)
}
