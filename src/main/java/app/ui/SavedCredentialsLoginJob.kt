/*
 * Fetches a saved credential for login while CredentialPendingJob runs alongside it in the given
 * scope, then routes the result to LoginCallback. On success it logs timing and start events and
 * calls onLoginStart. It then passes onCredential either a passkey response paired with
 * CredentialManagerService.loginTicket, or a Google ID token whose nonce the service verifies. A
 * CancellationFailure with fallback allowed and a platform other than google instead updates the
 * shared loginJob and pendingRequests and dispatches the login intent. Every other failure is
 * timed, logged and passed to onError.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.bytedance.lobby.auth.AuthResult
import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SavedCredentialsLoginJob(
    private val activity: Activity,
    private val platform: String,
    private val options: List<CredentialOption>,
    private val allowFallback: Boolean,
    private val service: CredentialManagerService,
    private val intent: Intent,
    private val callback: LoginCallback
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        TraceSection.begin("CredentialManagerService@16d5.getSavedCredentialsForLogin\$1\$credManJob\$1")
        val credentialRequester = CredentialRequester(activity)
        // The duration passed to sendEventV1 is measured from here on both outcomes. For example,
        // a request that ends 1200 ms later reports 1200.
        val startTime = System.currentTimeMillis()
        // Runs beside the credential request and is cancelled once the request ends.
        val job = coroutineScope.launch { CredentialPendingJob(platform).run() }
        // Throwable is caught, not just Exception, so any throwable from the request is captured
        // here rather than leaving run.
        val (result,error) = try {
            val params = EventParams3()
            params.putSanitized("platform", platform)
            EventLogger13.trackEventAll("passkey_get_credential_start", params.params)
            OperationTimer.reportOperation("before_request_credentials")
            // This request always passes false and 30 instead of allowFallback. allowFallback only
            // decides the cancellation fallback below.
            val request = CredentialRequest(options, false, 30)

            val credentialResult = credentialRequester.request(activity, request)
            credentialResult to null
        } catch (e: Throwable) {
            null to e
        }
        // The pending job is cancelled on both outcomes before any callback runs.
        job.cancel(null)

        if(error == null){
            // error is null on this branch, so result holds the CredentialResult from the try.
            val credentialResponse = result as CredentialResult
            val endTime = System.currentTimeMillis()
            PasskeyEventLogger.sendEventV1(endTime - startTime, platform, null, true)
            PasskeyEventLogger.sendEventV1Full(0, PasskeyUtils.isAllowed(activity))
            PasskeyEventLogger.sendEventV1WithJson(intent, platform)
            // onLoginStart fires before the credential type is checked, so it precedes both
            // onCredential and onError.
            callback.onLoginStart()

            val credential: Any? = credentialResponse.id
            when (credential) {
                is PasskeyResponse -> {
                    PasskeyEventLogger.intentEvent(intent, "passkey_login")
                    PasskeyEventLogger.intentEvent2(intent, "passkey")
                    val responseJson = (credentialResponse.id as? PasskeyResponse)?.responseJson
                    if (responseJson != null) {
                        // The ticket is read from shared state on CredentialManagerService. A null
                        // or empty ticket ends with PASSKEY_LOGIN_MISSING_TICKET.
                        val ticket = CredentialManagerService.loginTicket
                        if (ticket.isNullOrEmpty()) {
                            val error = ErrorWrapper2(PasskeyLoginErrors.PASSKEY_LOGIN_MISSING_TICKET.getErrorCode())
                            callback.onError(error, false)
                            TraceSection.end("CredentialManagerService@16d5.getSavedCredentialsForLogin\$1\$credManJob\$1")
                            return
                        }
                        callback.onCredential(PasskeyCredential2(responseJson, ticket))
                    } else {
                        val error = ErrorWrapper2(PasskeyLoginErrors.PASSKEY_LOGIN_MISSING_RESPONSE_JSON.getErrorCode())
                        callback.onError(error, false)
                    }
                }

                is GoogleCredentialData -> {
                    System.currentTimeMillis()
                    val credentialType = credentialResponse.id.type
                    // Only this type string is accepted. Any other GoogleCredentialData type is
                    // reported as unexpected.
                    if (credentialType == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                        PasskeyEventLogger.intentEvent2(intent, "google_onetap")
                        try {
                            val googleCredential = GoogleIdTokenParser.parse(credentialResponse.id.binder)
                            val nonceOk = service.isNonceVerified(googleCredential.idToken)
                            // Comparing with == true treats both false and null as a failed nonce
                            // check.
                            if (nonceOk == true) {
                                val authPlatform =
                                    if (platform == "passkey") "google_onetap" else this.platform
                                val authResultBuilder = AuthResultBuilder(authPlatform, 1)
                                authResultBuilder.success = true
                                // The ID token goes into code, the credential id into errorCode,
                                // and the shared authSource into loginTime.
                                authResultBuilder.code = googleCredential.idToken
                                authResultBuilder.errorCode = googleCredential.id
                                authResultBuilder.extra = Bundle()
                                authResultBuilder.loginTime = CredentialManagerService.authSource
                                callback.onCredential(GoogleAuthResult(AuthResult(authResultBuilder)))
                            } else {
                                val error = ErrorWrapper2(PasskeyLoginErrors.PASSKEY_LOGIN_NONCE_VERIFICATION_FAIL.getErrorCode())
                                callback.onError(error, PasskeyUtils.errorFlagFor(platform))
                                TraceSection.end("CredentialManagerService@16d5.getSavedCredentialsForLogin\$1\$credManJob\$1")
                                return
                            }
                        } catch (error: InvalidGoogleIdTokenException) {
                            callback.onError(error, PasskeyUtils.errorFlagFor(platform))
                            Log.e("passkey", "Received an invalid google id token response", error)
                        }
                    } else {
                        val error = ErrorWrapper2(PasskeyLoginErrors.PASSKEY_LOGIN_UNEXPECTED_CREDENTIAL_TYPE.getErrorCode())
                        callback.onError(error, PasskeyUtils.errorFlagFor(platform))
                        Log.e("passkey", "Unexpected type of credential")
                    }
                }

                else -> {
                    val error = ErrorWrapper2(PasskeyLoginErrors.PASSKEY_LOGIN_UNEXPECTED_CREDENTIAL_TYPE.getErrorCode())
                    callback.onError(error, PasskeyUtils.errorFlagFor(platform))
                    Log.e("passkey", "Unexpected type of credential")
                }
            }
            TraceSection.end("CredentialManagerService@16d5.getSavedCredentialsForLogin\$1\$credManJob\$1")
        }else{
            val throwable: Throwable = error
            // For example, a CancellationFailure on platform "passkey" with allowFallback true
            // falls back to dispatchLoginIntent. The same failure on "google", or with
            // allowFallback false, goes to onError.
            if (throwable is CancellationFailure && platform != "google" && allowFallback) {
                // On this path no events are logged. The shared loginJob is cleared and the
                // current coroutine context is stored under activity.taskId before the intent is
                // dispatched.
                CredentialManagerService.loginJob = null
                CredentialManagerService.pendingRequests.put(activity.taskId, CoroutineContextHolder.current())
                service.dispatchLoginIntent(activity, intent, callback, false)
                TraceSection.end("CredentialManagerService@16d5.getSavedCredentialsForLogin\$1\$credManJob\$1")
                return
            }
            val endTime = System.currentTimeMillis()
            // Failure events carry the throwable and false, where the success path passes null and
            // true.
            PasskeyEventLogger.sendEventV1(endTime - startTime, platform, throwable, false)
            val platformFlag = PasskeyUtils.errorFlagFor(platform)
            System.currentTimeMillis()
            callback.onError(throwable, platformFlag)
            TraceSection.end("CredentialManagerService@16d5.getSavedCredentialsForLogin\$1\$credManJob\$1")
        }
    }
}
