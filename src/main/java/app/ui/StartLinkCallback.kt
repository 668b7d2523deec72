/*
 * Turns the result of a co-host start request into opening the co-host panel or settling the
 * callback held in LinkStartEvent. Code 0 opens the panel and leaves the callback pending until
 * onFinish reports true. Any other code reports false. Both paths null the callback after invoking
 * it, so it fires at most once.
 */
package app.ui

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget

class StartLinkCallback(
    private val widget: LinkControlWidget,
    private val callbackHolder: LinkStartEvent,
    private val session: LinkMicSession2,
    private val startModel: StartCoHostEventModel2
) : MultiCoHostActionListener2 {
    override fun onStartResult(code: Int) {
        if (code == 0) {
            widget.showCoHostPanel(session, null,
                "open_cohost_list_from_start_link_jsb",
                "onJSBStartLinkEvent",
                callbackHolder.roomRef,
                startModel, null
            )
        } else {
            callbackHolder.callback?.invoke(false)
            callbackHolder.callback = null
        }
    }

    override fun onFinish() {
        callbackHolder.callback?.invoke(true)
        callbackHolder.callback = null
    }

    override fun onError(error: Throwable, isOwner: Boolean) {}

}
