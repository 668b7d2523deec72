/*
 * Logs a found safe account in with a passport ticket and falls back to the account popup when the
 * server rejects the login. The start of the attempt is tracked first, the loading dialog closes
 * once a response arrives, and success is handed to the login helper on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.account.api.AccountLookupPopupConfig
import com.ss.android.ugc.aweme.account.api.FoundAccountForLogin
import com.ss.android.ugc.aweme.account.login.LoginByPassportTicketApi
import kotlinx.coroutines.withContext

suspend fun attemptLoginSafeUser(selector: AccountTypeSelector,
                                                          loginParams: Map<String, String>,
                                                          passportTicket: String,
                                                          loadingDlg: LoadingDialog, safeUser: FoundAccountForLogin, popupConfig: AccountLookupPopupConfig) {
    LoginTracker.trackStart(
            parent = false,
            logPrefix = "safe_auto_login",
            loginInfo = selector.loginInfo,
            scenesFromLoginRegister = false,
            loginParams = loginParams
    )

    LoginByPassportTicketApi.instance.requestLoginByTicket(passportTicket).let { response ->
        DialogUtils.dismissLoading(loadingDlg)
        if (response.isSuccess) {
            response.body.let { loginResponse ->
                if (loginResponse.message == "success") {
                    withContext(CoroutineDispatchers.mainDispatcher) {
                        LoginHelper.loginSuccessWithResponseJson(loginResponse, selector, loginParams)
                    }
                }
                else {
                    val errorData = LoginResponseParser.parse(loginResponse, "failed_3p")
                    // The error code defaults to 0 when the parsed error data has no error_code.
                    val errorCode = errorData.optInt("error_code", 0)
                    LoginTracker.trackResult(
                            isSuccess = false,
                            errorCode = errorCode,
                            logPrefix = "safe_auto_login",
                            loginInfo = selector.loginInfo,
                            loginParams = loginParams
                    )
                    // After a failed login, the selector popup is shown with the same account,
                    // ticket and popup config.
                    selector.showAccountPopup(safeUser, passportTicket, popupConfig)
                }
            }
        }
    }
}
