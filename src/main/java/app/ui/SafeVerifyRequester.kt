package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.account.token.TTTokenUtils
import com.ss.android.ugc.aweme.account.api.AccountLookupDeviceResponse
import kotlin.jvm.internal.AFwS177S0000000_3

internal object SafeVerifyRequester {

    private val service: Lazy<AccountLookupDeviceService> = LazyFactory2
        .lazyValue(AFwS177S0000000_3.`get$arr$`(99))

    suspend fun requestSafeVerify(
        code: Int,
        token: String,
        deviceId: String
    ): AccountLookupDeviceResponse {
        val recordMethod = MethodIDManager.shouldRecord(202503)
        val response = try {
            val value = service.value
            val s2 = TTTokenUtils.processUrl(
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append(ApiConfig2.baseUrl)
                        .append("/passport/shark/safe_verify/v2/")
                )
            )
            value.lookupDevice(code, token, deviceId, s2)
        } catch (e: Exception) {
            // Any failure is reported as a response carrying only the error message
            AccountLookupDeviceResponse(null, e.message)
        }
        if (recordMethod) MethodIDManager.flush()
        return response
    }
}
