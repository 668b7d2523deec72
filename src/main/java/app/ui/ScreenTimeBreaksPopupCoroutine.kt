package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS233S0300000_22
import kotlin.jvm.internal.AwS381S0200000_22

class ScreenTimeBreaksPopupCoroutine(
    val owner: CompliancePollingPolicy,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit
) {

    fun show() {
        TraceLogger.begin("ScreenTimeBreaksTriggerProvider@9250.onTriggered\$1")

        if ((ComplianceServiceProvider.getFamilyPairingService().getComplianceMode() == ComplianceMode.CHILD || ComplianceServiceProvider.getFamilyPairingService().getComplianceMode() == ComplianceMode.UNLINK_LOCKED)
            && ComplianceServiceProvider.getFamilyPairingService().getMinAge() > 0) {
            ParamsBuilder().apply {
                put("user_id", (ServiceLocator31.getService() as AccountUserServiceImpl).getCurUserId())
                putInt(1, "is_fp_teen")
            }.also {
                EventTracker43.trackEventAll("screen_time_breaks_popup", it.params) }

            ActivityStack.getValidTopActivity()?.let { activity ->
                val builder = TextSheetBuilder(activity).apply {
                    setTitle(activity.getString(R.string.ro_))
                    val breakContent = activity.getString(
                        R.string.ro9,
                        ComplianceServiceProvider.getProtectionService().getDaysLeft()
                    )
                    val content = activity.getString(R.string.it1)
                    val contentBuilder = SpannableStringBuilder(breakContent).apply {
                        append("\n\n")
                        val start = this.length
                        append(content)
                        val span = StyleSpan(Typeface.NORMAL)
                        val end = this.length
                        try {
                            this.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (_: Throwable) {}
                    }
                    setMessage(contentBuilder)

                    DialogHelper.bind(this, AwS233S0300000_22(activity, onConfirm, onDismiss, 46))
                    DialogBuilder5.show(this, ClockHolder.create(activity), 0, 6)
                    cancelable = false
                }
                CoinTaskDialog(builder).show()
            }
        } else {
            ParamsBuilder().apply {
                put("user_id", (ServiceLocator31.getService() as AccountUserServiceImpl).getCurUserId())
                putInt(if ((ComplianceServiceProvider.getFamilyPairingService().getComplianceMode() == ComplianceMode.CHILD || ComplianceServiceProvider.getFamilyPairingService().getComplianceMode() == ComplianceMode.UNLINK_LOCKED)) 2 else 0, "is_fp_teen")
            }.also {
                EventTracker43.trackEventAll("screen_time_breaks_popup", it.params) }

            ActivityStack.getValidTopActivity()?.let { activity ->

                val builder = TextSheetBuilder(activity).apply {
                    setTitle(activity.getString(R.string.ro_))
                    setMessage(
                        activity.getString(
                            R.string.ro9,
                            ComplianceServiceProvider.getProtectionService().getDaysLeft()
                        )
                    )
                    host = TextContentItem2(activity).apply {
                        setEnabledFlag(true)
                        setTextContent(activity.getString(R.string.ro6))
                        setClickListener(AwS381S0200000_22(activity, onConfirm, 218))
                    }

                    DialogHelper.bind(this, AwS233S0300000_22(activity, onConfirm, onDismiss, 45))
                    DialogBuilder5.show(this, ClockHolder.create(activity), 0, 6)
                    setButtonText(AFwS254S0000000_22.`get$arr$`(835))
                    cancelable = false
                }
                CoinTaskDialog(builder).show()
            }
        }

        TraceLogger.end("ScreenTimeBreaksTriggerProvider@9250.onTriggered\$1")
    }
}
