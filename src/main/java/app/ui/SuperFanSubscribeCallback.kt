/*
 * Adapts a recover result callback to payment callbacks. Success forwards to it and sends the
 * subscribe-success event with action "2". Failure posts a main-thread task with the payment and
 * view model, then fails it. Start and cancel do nothing.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel
import kotlin.jvm.internal.AwS411S0200000_17
import org.json.JSONObject

class SuperFanSubscribeCallback(
    runnable: RecoverResultCallback,
    private val viewModel: SuperFanViewModel
) : PaymentCallback3 {

    private val resultCallback: PurchaseListener = runnable

    override fun onStart() {}
    override fun onSuccess() {
        resultCallback.onSuccess()
        val params = JSONObject().apply {
            put("action", "2")
        }
        EventSender2.dispatchEvent("live_super_fan_subscribe_success", params, System.currentTimeMillis(), false)
    }
    override fun onCancel() {}
    override fun onFailure(payment: PurchaseResult?) {
        runOnMainThread(AwS411S0200000_17(payment, viewModel, 57))
        resultCallback.onFailure()
    }
}
