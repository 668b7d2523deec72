/*
 * Response interceptor that acts only when the chain error has code 8 and passes every other
 * response through. With KickLogoutOpt enabled it reads the x-tt-token header from the response
 * and the request, then either asks the login service to update the token, or reports a session
 * failure and, for a logged-in user, starts recovery. With the option off it goes straight to
 * recovery. Every code-8 response ends with the same InterceptorResult(true, false).
 */
package app.ui

import com.bytedance.crash.Npth
import com.bytedance.retrofit2.client.Request
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.LinkedHashMap

class SessionExpiredInterceptor(controller: AntiCrawlerController) :
    BaseInterceptor3(controller) {

    override fun interceptResponse(
        chain: InterceptorChain4,
        request: Request?,
        response: ApiResponse<*>?
    ): InterceptorResult {
        val exception = chain.responseError
        if (exception != null && exception.code == 8) {
            if (KickLogoutOpt.isEnabled()) {
                // Both tokens stay empty when a header is missing or reading it throws, and are
                // passed on as they are.
                var requestToken = ""
                var responseToken = ""

                // Any exception while reading headers is caught and reported as a business
                // exception with the request url, and handling carries on with whatever tokens
                // were already read.
                kotlin.runCatching {
                    if (response != null) {
                        // Takes the value of the first response header whose key equals x-tt-token
                        // exactly, so the match is case-sensitive.
                        responseToken =
                            response.data.headers?.asSequence()
                                ?.filter { header -> header.key == "x-tt-token" }
                                ?.firstOrNull()?.value.orEmpty()
                    }
                    request?.let {
                        request.headers("x-tt-token")?.getOrNull(0)?.value?.let { value ->
                            requestToken = value
                        }
                    }
                }.onFailure {
                    val url = request?.url
                    val map = LinkedHashMap<String, String>()
                    map["error_case"] = "error when getting request header"
                    map["url"] = url ?: "no url found"
                    val message = map.toString()
                    Npth.reportBizException("LogoutByServer", Throwable(message), message, map, true)
                }

                val userService = ServiceManager.get().getService(IUserService::class.java)
                if (userService != null && userService.isLogin) {
                    // With ticket guard on, the token update is forced and carries the response
                    // token from this failure.
                    if (TicketGuardCommonStrategyConfig.isTicketGuardEnabled()) {
                        (AccountUserProxy.get() as AccountUserService).curUserId
                        val updateTokenParams = TokenUpdateParams()
                        updateTokenParams.isForced = true
                        updateTokenParams.url = request?.url
                        request?.host
                        updateTokenParams.path = request?.path
                        updateTokenParams.token = responseToken
                        val loginService: ILoginService = LoginServices.loginService()
                        loginService.updateTokenForSessionExpired(
                            request?.host,
                            request?.path,
                            responseToken,
                            requestToken,
                            updateTokenParams
                        )
                    } else {
                        // A logged-in user without ticket guard is reported with NOT_LOGIN before
                        // recovery is started from the failed request.
                        SessionReporter.reportSessionFail(
                            request?.host,
                            request?.path,
                            responseToken,
                            requestToken,
                            SessionFailReason.NOT_LOGIN
                        )
                        SessionRecoveryManager.instance().recover(request)
                    }
                } else {
                    // With no user service or no logged-in user, only the failure is reported and
                    // no recovery is started.
                    SessionReporter.reportSessionFail(
                        request?.host,
                        request?.path,
                        responseToken,
                        requestToken,
                        SessionFailReason.OUT_NOT_LOGIN
                    )
                }
            } else {
                SessionRecoveryManager.instance().recover(request)
            }

            return InterceptorResult(true, false)
        }

        return passThrough
    }
}
