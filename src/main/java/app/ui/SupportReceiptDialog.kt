/*
 * A full-screen, non-cancelable dialog that loads the support page in a Spark view and waits for
 * its JS receipts. Construction subscribes to three receipt events and builds the page source from
 * the config plus a fresh container id. A 'support_receipt' carrying that id dismisses the dialog,
 * which unsubscribes and calls the listener's onDismiss, and then passes a SupportResult to the
 * listener. Login and age-gate receipts are received but ignored.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.touchpoint.api.ITouchPointService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.net.URLEncoder
import java.util.UUID

internal class SupportReceiptDialog(
    private val activity: Activity,
    private val config: SupportPopupConfig
) : SparkBaseDialog(activity, true, false, false), JsEventSubscriber {

    private val isSupportDialog = true
    /**
     * This id is random per dialog. It is sent in the page source and compared with each receipt,
     * so only this dialog's page can close it.
     */
    private val containerId = UUID.randomUUID()
    private val registerReceipts = true
    /**
     * This is null when the intent has no inc_pid or reading it fails, and then inc_pid is left
     * out of the source.
     */
    private val incPid = SafeGuardRunner.callSafelyOr({
        activity.intent?.getStringExtra("inc_pid")
    }, null)
    /**
     * This is read only when the config has extraParams. Its value is appended as is, so it must
     * already be in query-pair form.
     */
    private val spUrl = if (config.extraParams.isNullOrEmpty()) "" else SafeGuardRunner.callSafelyOr({
        activity.intent?.extras?.get("sp_url")?.toString() ?: ""
    }, "")
    /**
     * Example: showSupportResult 1 and supportLink "a b&c" give the base followed by
     * "&container_id=<id>&show_support_result=1&support_link=a+b%26c". Any inc_pid and sp_url
     * parts follow after that.
     */
    private val jsSource = buildString {
        append(config.jsSource)
        append("&container_id=")
        append(containerId)
        append("&show_support_result=")
        append(config.showSupportResult)
        append("&support_link=")
        // The link is encoded so that '&' and '=' inside it stay within this one param.
        append(URLEncoder.encode(config.supportLink))
        if (incPid != null) {
            append("&inc_pid=")
            append(incPid)
        }
        if (spUrl.isNotBlank()) {
            append('&')
            append(spUrl)
        }
    }
    private var handled = false

    init {
        // Each subscription gets its own random id, and dismiss later unsubscribes by event name.
        JsEventBus.subscribeWithId(
            "support_login_receipt",
            this,
            UUID.randomUUID().toString()
        )
        JsEventBus.subscribeWithId(
            "support_age_gate_receipt",
            this,
            UUID.randomUUID().toString()
        )
        JsEventBus.subscribeWithId(
            "support_receipt",
            this,
            UUID.randomUUID().toString()
        )

        FrameLayout(activity)
            .apply {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                ViewLayoutHelper.setFrameLayoutParams(this, params)

                setContentView(this)
                // Back presses and outside taps cannot close the dialog; it closes only through
                // dismiss, normally on a matching receipt.
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                val kitViewClient = DialogKitViewClient(this@SupportReceiptDialog, 0)
                SparkViewLoader(
                    activity,
                    SparkContext().apply {
                        LJJLIIIJL(jsSource)
                        LJJJJL(kitViewClient)
                    }
                )
                    .createView(false)
                    .also {
                        ViewLayoutHelper.setKitViewLayoutParams(it, params)
                        addView(it)
                        // The page starts loading during construction, before the dialog is shown.
                        it.load()
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A dim amount of zero leaves what lies beneath the dialog undarkened.
        window?.setDimAmount(0.0f)
    }

    override fun dismiss() {
        // Guarded by isShowing, so unsubscribing and onDismiss run once per showing; dismissing a
        // dialog that is not showing does nothing.
        if (isShowing) {
            if (registerReceipts) {
                JsEventBus.unsubscribe("support_receipt", this)
                JsEventBus.unsubscribe(
                    "support_age_gate_receipt",
                    this
                )
                JsEventBus.unsubscribe(
                    "support_login_receipt",
                    this
                )
            }

            config.eventListener?.onDismiss()
            super.dismiss()
        }
    }

    /**
     * A null event throws on !! and, like any other exception here, is caught and dropped.
     */
    override fun onJsEvent(event: Js2NativeEvent?) {
        try {
            event!!.also {
                val logMessage = "receive JsEvent: ${it.eventName}, ${it.data?.let { data -> data.toJsonString() }}"

                when (it.eventName) {
                    "support_login_receipt", "support_age_gate_receipt" -> {
                    }

                    "support_receipt" -> {
                        // Missing fields default to 0 or to empty strings.
                        val res = it.data?.getIntOrDefault("res", 0) ?: 0
                        val data = it.data?.getStringOrDefault("data", "") ?: ""
                        val stage = it.data?.getStringOrDefault("stage", "") ?: ""
                        val containerId = it.data?.getStringOrDefault("container_id", "") ?: ""
                        // A receipt for another container, or one with no container id, is ignored
                        // and the dialog stays open.
                        if (this.containerId.toString() != containerId)
                            return

                        // Because dismiss runs first, the listener gets onDismiss before onResult
                        // below.
                        dismiss()
                        DialogTracker.onDismissed(this)
                        // login is 1 only if the touch-point service exists and reports a
                        // logged-in user at this moment.
                        config.eventListener?.onResult(
                            SupportResult(
                                success = res,
                                login = if (pluggableSpi<ITouchPointService>(
                                        ITouchPointService::class.java
                                    )?.isLogin() == true
                                ) 1 else 0,
                                stage = stage,
                                data = data
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
