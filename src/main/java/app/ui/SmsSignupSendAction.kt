/*
 * Handles the send-code action on the SMS signup screen. It validates the phone number in
 * smsState, logs the attempt and then requests the code through one of three routes chosen by
 * experiment flags. The phase 2 experiment takes precedence over AccountGSMAExperiment, and
 * requestSmsSignup is called directly only when neither is on. Both GSMAService routes receive the
 * same SignupGsmaCallback built from the current state.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAExperiment
import com.ss.android.ugc.aweme.account.experiment.AccountGSMAPhase2Experiment
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.auth.ui.login.SmsInputViewModel
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.GSMAService
import kotlin.jvm.functions.Function0

class SmsSignupSendAction(
    val viewModel: SmsInputViewModel,
    val emptyPhoneMessage: String,
    val enterFrom: String,
    val enterMethod: String,
    val pageName: String,
    val invalidPhoneMessage: String,
    val signupViewModel: SignupViewModel,
    val smsState: ValueHolder2<SmsInputState>,
    val sourceTag: String,
    val smsCodeAction: String,
) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        // Loading is set before validation, and in this class only the direct route's onFinish
        // callback sets it again.
        viewModel.setLoading(true)
        if (PhoneNumberUtil.normalize(smsInputState(smsState).phoneNumberFullString)
                .length == 0
        ) {
            viewModel.showError(emptyPhoneMessage)
        } else {
            // The signup attempt is tracked for every non-empty number, before its validity is
            // known.
            LoginTracker2.trackPhoneSignup(enterFrom, enterMethod, pageName)
            if (!PhoneNumberUtil.isValidNumber(
                    PhoneNumberUtil.getRegionCode(smsInputState(smsState).phoneNumberFullString),
                    PhoneNumberUtil.normalize(smsInputState(smsState).phoneNumberFullString)
                )
            ) {
                // An invalid number is also reported to LoginEventReporter, with null in the first
                // and last positions, before the error is shown.
                LoginEventReporter.report(
                    null,
                    enterMethod,
                    enterFrom,
                    pageName,
                    null
                )
                viewModel.showError(invalidPhoneMessage)
            } else {
                // gsmaCall is true only when the keyboard is open and one-click login is enabled.
                // It is passed to the callback, and on the direct route it decides whether the
                // checkbox value is sent.
                val gsmaCall =
                    smsInputState(smsState).isKeyboardOpen && ServiceManager.get()
                        .getService(IOneClickLoginService::class.java).isOneClickEnabled()
                val signupGsmaCallback = SignupGsmaCallback(
                    gsmaCall,
                    signupViewModel,
                    smsState,
                    viewModel,
                    sourceTag
                )
                // Example: with phase 2 off, the first experiment off, the keyboard open and
                // one-click enabled, the code goes to the direct request with the checkbox value
                // included.
                if (AccountGSMAPhase2Experiment.isPhase2Enabled()) {
                    GSMAService.getGSMACodePhase2(
                        signupViewModel.viewModelScope,
                        smsInputState(smsState).phoneNumberFullString,
                        GsmaScene.PHONE_SMS_SIGN_UP,
                        signupViewModel.enterFrom,
                        signupViewModel.enterMethod,
                        signupViewModel.gsmaMode(),
                        signupGsmaCallback
                    )
                } else {
                    if (AccountGSMAExperiment.isEnabled()) {
                        // This route passes a fixed trigger key and the signup mode string instead
                        // of the view model's gsmaMode.
                        GSMAService.getGSMACode(
                            "account_gsma_signup_trigger",
                            smsInputState(smsState).phoneNumberFullString,
                            GsmaScene.PHONE_SMS_SIGN_UP,
                            signupViewModel.enterFrom,
                            signupViewModel.enterMethod,
                            "signup",
                            signupGsmaCallback
                        )
                    } else {
                        // The direct request sends no mode, and failures show a toast tagged with
                        // sourceTag rather than smsCodeAction.
                        signupViewModel.requestSmsSignup(
                            phoneNumber = smsInputState(smsState).phoneNumberFullString,
                            onFinish = {
                                viewModel.setLoading(it)
                            },
                            onFail = {
                                viewModel.showToast(sourceTag, it)
                            },
                            onResult = {
                                viewModel.onEnterNextPage(smsCodeAction, smsCodeAction)
                            },
                            isOclCheckBoxChecked = if (gsmaCall) smsInputState(smsState).isOCLCheckBoxChecked else null,
                            mode = null,
                        )
                    }
                }
            }
        }
    }
}
