/*
 * Switches a single-chat view holder between notification and normal layouts; only the exact value
 * "NOTIFICATION" counts, and the key is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH

internal class SessionTypeListener(val viewHolder: NewSessionListSingleChatVH) :
    KeyValueSink {
    override fun onSessionTypeChanged(key: String, value: String) {
        if (value == "NOTIFICATION") viewHolder.applyNotificationSession() else viewHolder.applyNormalSession()
        viewHolder.isNotificationSession = value == "NOTIFICATION"
    }
}
