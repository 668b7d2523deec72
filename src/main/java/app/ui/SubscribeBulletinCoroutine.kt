/*
 * Suspends while it subscribes to a bulletin board through the service proxy, then passes the
 * Boolean result to block, all between trace markers.
 */
package app.ui

import android.content.Context

internal suspend fun subscribeBulletin(context: Context, cfg: BulletinInviteConfig, actionState: ActionState2?, block: (Boolean) -> Unit) {
    TraceLogger.begin("BulletinInviteButtonViewConfigManager@8829.subscribeBulletin$1")
    // A null owner id, enterFrom or entrancePage becomes an empty string, while a null channelId
    // becomes the text null through toString.
    val returnLValue = BulletinBoardServiceProxy.instance.subscribe(context, cfg.bbId.toString(), cfg.bbOwnerUId ?: "", cfg.needApproval, mapOfPairs(
        "enter_from" to (actionState?.enterFrom ?: ""), kotlin.Pair("channel_id", actionState?.channelId.toString()), kotlin.Pair(
            "entrance_page",
            actionState?.entrancePage ?: ""
        )
    ))
    block(returnLValue)

    TraceLogger.end("BulletinInviteButtonViewConfigManager@8829.subscribeBulletin$1")
}
