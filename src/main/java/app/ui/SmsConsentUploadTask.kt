/*
 * Reads sms_checkbox_checked from the fragment arguments. When ISmsSettingService is available, it
 * subscribes to that service's consent observable, passing 1 for checked and 0 otherwise.
 * Subscription and observation both run on IoScheduler2, and two CapturedConsumer instances
 * carrying the fragment and nextPageType receive the result.
 */
package app.ui

import Y.CapturedConsumer
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.serverpush.ISmsSettingService
import java.io.IOException

/**
 * SMS同意上传任务
 *
 * 该类负责在用户登录成功后，根据用户勾选的SMS同意条件，尝试上传SMS同意状态。
 * 
 * @property fragment 与当前操作关联的Fragment，用于获取参数
 * @property nextPageType 传给上传结果回调
 */
class SmsConsentUploadTask(
    private val fragment: Fragment,
    private val nextPageType: NextPageType
) {
    /**
     * 执行SMS同意上传操作
     *
     * 该方法负责获取SMS同意状态并尝试上传到服务器。
     */
    fun upload() {
        TraceLogger.begin("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin\$1")
        try {
            val arguments = fragment.arguments
            // With no arguments there is no checkbox state to send, so the trace closes early and
            // nothing uploads.
            if (arguments == null) {
                TraceLogger.end("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin\$1")
                return
            }

            // Bundle.getBoolean returns false for a missing key, so an absent flag sends 0.
            val consent = arguments.getBoolean("sms_checkbox_checked")
            val nextPageType = nextPageType
            val fragment = fragment

            val smsSettingService = pluggableSpi(ISmsSettingService::class.java)
            // A missing service or a null observable ends the method without any upload.
            if (smsSettingService != null) {
                val consentObservable = smsSettingService.getConsentObservable(if (consent) 1 else 0)
                if (consentObservable != null) {
                    // subscribe returns at once, and the outcome reaches the consumers after
                    // upload() has returned.
                    consentObservable.subscribeOn(IoScheduler2.get())
                        .observeOn(IoScheduler2.get())
                        .subscribe(
                            CapturedConsumer(fragment, nextPageType, 6),
                            CapturedConsumer(fragment, nextPageType, 7)
                        )
                }
            }

        } catch (e: IOException) {
            val blackDenseRegionValue = OptimizerHelper.blackDenseRegionValue
            // Only IOException is caught; it is logged and reported, then the trace end below
            // still runs.
            Logger3.error("SMS_consent", "updateSmsConsentStatus() network error", e)
            ViewUtils5.logThrowable(e)
        }
        TraceLogger.end("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin\$1")
    }
}
