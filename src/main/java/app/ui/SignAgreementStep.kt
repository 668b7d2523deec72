/*
 * Wallet step that signs the agreement. execute routes to the common step page as
 * "SIGN_AGREEMENT", with ActionCallbackD holding the chain callback and page id. realExecute sends
 * the session token and its encrypted form to WalletApi2.signAgreement and maps the outcome onto
 * exactly one ResultCode for the listener.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * 签署协议步骤
 */
class SignAgreementStep(
    val sessionToken: String,
    val labelProvider: () -> String,
) : StepBase() {

    override val name: String get() = "SIGN_AGREEMENT"

    override fun execute(
        host: HostActivity,
        resultListener: StepCallback3,
        pnsPageId: String,
    ) {
        WalletStepRouter.openCommonStep(
            host, "SIGN_AGREEMENT", sessionToken,
            ActionCallbackD(resultListener, pnsPageId)
        )
    }

    override suspend fun realExecute(host: HostActivity, resultListener: StepResultListener) {
        try {
            // 仅创建实例，请求经由 WalletApi2 发出
            WalletRepository()
            val encryptedToken = PinEncryptor.encrypt(sessionToken)

            val result = WalletApi2.signAgreement(sessionToken, encryptedToken)

            // A response counts as success only when the response itself and its body both report
            // success.
            if (result.isSuccessful() && result.body.isSuccess()) {
                resultListener.deliver(ResultCode.SUCCESS, null)
            } else {
                // A FAIL from an unsuccessful response carries a null message; only a successful
                // response with a failing body supplies errorContent.
                val msg = if (result.isSuccessful()) result.body.errorContent else null
                resultListener.deliver(ResultCode.FAIL, msg)
            }
        } catch (e: Exception) {
            val ctx = AppContextHolder6.getContext().applicationContext
            // An exception also ends in FAIL, with R.string.hj4 for EmptyListModel and
            // R.string.hj1 for all others.
            val errorMsg = if (e is EmptyListModel) {
                ctx.getString(R.string.hj4)
            } else {
                ctx.getString(R.string.hj1)
            }
            resultListener.deliver(ResultCode.FAIL, errorMsg)
        }
    }

}
