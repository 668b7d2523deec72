/*
 * Calls nU when !isShowing() differs from cd0 for channelClass, once at construction, then
 * registers an observer built from itself with the current link session, if one exists.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.Channel
import com.bytedance.ies.sdk.datachannel.DataChannel

class ShowStateController<T : Channel<Boolean>>(
    val channel: DataChannel?,
    val channelClass: Class<T>,
    val isShowing: () -> Boolean,
) {

    val observer = LinkUserInfoObserver(this as ShowStateController<Channel<Boolean>>)

    fun syncShowState() {
        val willShow = !isShowing()
        val hasShow = channel?.cd0(channelClass)
        Logger20.logInfo("EntryController", "willShow=$willShow, hasShow=$hasShow")
        // A null channel makes hasShow null, so the values differ, but the safe call writes
        // nothing.
        if (willShow != hasShow) {
            channel?.nU(channelClass, willShow)
        }
    }

    init {
        syncShowState()
        ServiceLocator7.getMultiGuestV3Service().getLinkSession()?.updateLinkState(observer)
    }
}
