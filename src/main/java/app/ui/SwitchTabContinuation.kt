/*
 * Switches the payment tab: index 0 selects the tiktok channel and any other index selects
 * google_play. The copied params are logged with their pay channel id and written to state. The
 * selection is then refreshed against them, using the item read back from state as the one to
 * keep.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel

suspend fun RechargePanelBodyViewModel.switchTab(tabIndex: Int): Unit {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.switchTab$1")
        // Without a wallet parameter the trace is closed before the early return.
        val walletParam: WalletParam = run {
            val current = getWalletParam()
            if (current == null) {
                TraceLogger.end("RechargePanelBodyViewModel@d42d.switchTab$1")
                return
            }
            current
        }
        // Any nonzero index, such as 1 or 2, maps to google_play.
        val v = if (tabIndex == 0) "tiktok" else "google_play"
        val switchedParams = RechargePanelParams.copyWith(
            state.params,
            v,
            false,
            true,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            131066
        )
        val payChannelIdStr = switchedParams.payChannelId
        tracker.logTabSwitch(walletParam.request.enterFrom, v, payChannelIdStr)
        setState { copy(params = switchedParams) }
        // This is read from state after the update and passed to refreshSelection as the item to
        // keep selected.
        val channelMappingCode = state.params.selectedItem
        refreshSelection(switchedParams, null, channelMappingCode)
        TraceLogger.end("RechargePanelBodyViewModel@d42d.switchTab$1")
    }
