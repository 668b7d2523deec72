/*
 * Carries the context, socket callback, event sink and app config used to set up sockets.
 */
package app.ui

import android.content.Context

data class SocketInitParam(
    val context: Context,
    val socketService: SocketCallback,
    val jsApiCenter: JsApiEventSink,
    val commonAPPData: AppConfig2,
)
