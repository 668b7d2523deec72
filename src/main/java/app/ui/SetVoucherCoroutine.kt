/*
 * Builds a voucher pop-card request from an e-commerce message and sends it through the widget's
 * requester, wrapped in a trace task. When the captured delay flag is set and the skip-delay gate
 * is off, it first suspends for 400 ms.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import webcast.data.oec_msg.PopCardInfo
import webcast.data.oec_msg.VoucherItem

suspend fun setVoucherCoroutine(
    shouldDelayParam: Ref.BooleanRef,
    widget: ExplanationCardWidget,
    message: ECommerceMessage,
) {
    PinCardTraceHelper.beginTask("AbsECLiveExplanationCardWidget@7dc4.setVoucherByMessage${'$'}1")

    // Example: a true flag with the gate off waits 400 ms, but with the gate on there is no wait
    // even when the flag is true.
    if (shouldDelayParam.element && !FeatureGate2.isEnabled) {
        delay(400L)
    }

    // Missing voucher fields become 0 or empty strings, so a message without a voucher yields
    // taskId 0 and the requester skips the task query.
    val voucherItem = VoucherItem().apply {
        this.voucherTypeId = message.voucher?.voucherTypeId ?: 0L
        this.taskId = message.voucher?.taskId ?: 0L
        this.taskType = message.voucher?.taskType ?: 0
        this.liveVoucherType = message.voucher?.liveVoucherType ?: 0
        this.creatorOperationUniqueId = message.voucher?.creatorOperationUniqueId?.let { it } ?: ""
        this.voucherMaxFaceValue = message.voucher?.voucherMaxFaceValue?.let { it } ?: ""
    }
    val popCardInfo = PopCardInfo().apply {
        // Type 3 marks this as a voucher card, which the requester checks when choosing the
        // task-query path.
        this.popCardType = 3
    }
    widget.requester.sendPopCard(
        presenter = widget.getPopCardPresenter(),
        message = message,
        popCardInfo = popCardInfo,
        voucherItem = voucherItem,
        index = widget.positionFor(false),
        isDelayed = false,
        isRetry = false,
        source = "message_request",
        extraParams = widget.extraParams,
        callback = widget::onPopCardError,
        onSuccess = widget::onPopProductResult,
        onResult = widget::onPopCardResult,
        shouldDelay = widget::shouldDelayPopCard,
    )
    PinCardTraceHelper.endTask("AbsECLiveExplanationCardWidget@7dc4.setVoucherByMessage${'$'}1")
}
