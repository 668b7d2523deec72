/*
 * Asks the server to send a verification code for the current session. The request is built from
 * session detail and info and embeds a JSON-serialized code detail holding the code type and the
 * global token. The delivery type defaults to "SMS", and other missing fields become empty
 * strings.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pipo.verify.base.model.request.SendVerifyCodeRequest
import com.bytedance.pipo.verify.base.model.request.VerifyCodeDetail
import com.bytedance.pipo.verify.base.model.response.BaseResponse

internal suspend fun NetworkHandler.sendVerifyCode(verifyCode: String): ApiResponse<BaseResponse<Any>>? {
    val requestBody = SendVerifyCodeRequest(
        verifyDetail?.merchantUserId ?: "",
        verifyDetail?.merchantId ?: "",
        verifyInfo.verifyId ?: "",
        verifyInfo.verifyType ?: "",
        verifyInfo.verifyDetail?.verifyCodeType ?: "SMS",
        GsonProtectorUtils.toJson(
            GsonHelper5.gson,
            VerifyCodeDetail(
                verifyInfo.verifyDetail?.codeType ?: "",
                VerifyCallbacks.globalConfig?.token ?: ""
            )
        ),
        verifyCode
    )
    val startTime = System.currentTimeMillis()
    var ve: ApiResponse<BaseResponse<Any>>? = null
    try {
        // Returns null when no API service exists. A thrown call error is tracked and also ends
        // with null, because ve stays unset.
        val api = apiService.value ?: return null

        ve = api.sendVerifyCode(requestBody, VerifyCallbacks.globalConfig?.tokenProvider?.invoke()?:"")

    } catch (e: Throwable) {
        verifyHost.getTechTracker()?.let { tracker ->
            tracker.trackStep(
                "/wallet/v1/user/exchange_session",
                error = e.toString(),
                duration = System.currentTimeMillis() - startTime
            )
        }

    }
    return ve
}
