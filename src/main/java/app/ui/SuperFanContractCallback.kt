/*
 * Handles the result of creating a super fan contract from a TreasureBoxDialog. On success it
 * hands the dialog to runOnMainThread and reports a collect success; on failure it stops the
 * button's loading state and reports the failure.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxDialog
import kotlin.jvm.internal.AwS544S0100000_17
import alrelin.api.fans.CreateSuperFanContractResult

class SuperFanContractCallback(
    val dialog: TreasureBoxDialog,
    val loadingButton: LoadingIconButton,
    val count: Long
) : Callback17 {
    override fun onSuccess(response: Any?) {
        val successResponse = response as CreateSuperFanContractResult.SuperFanEnvelopeInfo
        runOnMainThread(AwS544S0100000_17(dialog, 229))

        val dataChannel = FansUtils4.getDataChannel(dialog)
        // Price is reported as 0, and count comes from the dialog's unclaimedCount, not from the
        // constructor's count.
        SuperFanTracker.reportSuccess(
            dataChannel = dataChannel,
            source = dialog.pageSource,
            isFromCollect = true,
            usdPriceAmountMicros = 0,
            count = dialog.unclaimedCount,
            envelopId = successResponse.envelopeId,
            unpackAt = successResponse.unpackAt
        )
    }

    override fun onFailure(error: String?) {
        // Failure is reported even when the dialog is no longer added; the constructor's count is
        // used here.
        if (dialog.isAdded) {
            loadingButton.stopLoading()
        }
        val dataChannel = FansUtils4.getDataChannel(dialog)
        SuperFanTracker.reportFailure(count, dataChannel, error)
    }
}
