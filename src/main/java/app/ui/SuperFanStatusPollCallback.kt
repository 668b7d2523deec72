/*
 * Handles the result of polling a super fan contract's status for a package bought from a
 * TreasureBoxDialog. On success it hands the dialog to runOnMainThread and reports a non-collect
 * success; on failure it stops the loading button and reports the failure.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxDialog
import kotlin.jvm.internal.AwS544S0100000_17
import alrelin.api.fans.PolingSuperFanContractStatusResult

class SuperFanStatusPollCallback(
    val dialog: TreasureBoxDialog,
    val payModel: FansProductPayModel,
    val loadingButton: LoadingIconButton
) : Callback17 {
    override fun onSuccess(response: Any?) {
        val successResponse = response as PolingSuperFanContractStatusResult.SuperFanEnvelopeInfo
        runOnMainThread(AwS544S0100000_17(dialog, 228))

        val dataChannel = FansUtils4.getDataChannel(dialog)
        // Price and count come from payModel's superFanPackage, and each is 0 when there is no
        // package.
        SuperFanTracker.reportSuccess(
            dataChannel = dataChannel,
            source = dialog.pageSource,
            isFromCollect = false,
            usdPriceAmountMicros = payModel.superFanPackage?.usdPriceAmountMicros ?: 0,
            count = payModel.superFanPackage?.count ?: 0,
            envelopId = successResponse.envelopeId,
            unpackAt = successResponse.unpackAt
        )
    }

    override fun onFailure(error: String?) {
        // stopLoading runs only while the dialog is still added; the failure report is sent either
        // way.
        if (dialog.isAdded) {
            loadingButton.stopLoading()
        }
        val dataChannel = FansUtils4.getDataChannel(dialog)
        SuperFanTracker.reportFailure(payModel.superFanPackage?.count ?: 0L, dataChannel, error)
    }
}
