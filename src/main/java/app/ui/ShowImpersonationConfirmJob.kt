/*
 * Confirms an impersonation change over the network and acts on the outcome. On success it posts a
 * false BooleanEvent, shows the submit-success fragment and runs the optional callback. On any
 * exception it shows an error toast and dismisses the dialog.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.impersonation.ImpersonationSubmitSuccessFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程确认冒充信息变更；成功后展示提交成功页并回调，失败时提示并关闭弹窗
 */
suspend fun showImpersonationConfirmJob(activity: HostActivity, onConfirmed: (() -> Unit)?, dialogFragment: ActionFlag, crmRestServiceParamCache: String) {
    TraceSection.begin("ImpersonationUtils@9778.showImpersonationConfirmDialog\$1\$1\$1")
    try {
        // The request runs on the IO dispatcher and its result is discarded; success just means no
        // exception was thrown.
        withContext(Dispatchers.IO) {
            TraceSection.begin("ImpersonationUtils@9778.showImpersonationConfirmDialog\$1\$1\$1\$1")
            val result = ImpersonationApiHolder.lazyApi.value.confirmChange(crmRestServiceParamCache)
            TraceSection.end("ImpersonationUtils@9778.showImpersonationConfirmDialog\$1\$1\$1\$1")
            result
        }
        EventBusHelper.post(BooleanEvent(false))
        ImpersonationSubmitSuccessFragment()
            .show(activity.supportFragmentManager, "ImpersonationSubmitSuccessFragment")
        onConfirmed?.invoke()
    } catch (e: Exception) {
        val toast = ToastUtils(activity)
        toast.setText(R.string.jaf)
        toast.show()
        dialogFragment.getDialog().dismiss(null)
    }
    TraceSection.end("ImpersonationUtils@9778.showImpersonationConfirmDialog\$1\$1\$1")
}
