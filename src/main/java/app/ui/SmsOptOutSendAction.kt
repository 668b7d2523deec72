/*
 * Handles the send-code-instead action on the SMS signup screen as a zero-argument function. It
 * checks the phone number held in smsState, and if the number is present and valid it requests an
 * SMS signup in opt_out mode. The callbacks it passes drive SmsInputViewModel.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.auth.ui.login.SmsInputViewModel
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.GSMAService
import kotlin.jvm.functions.Function0

class SmsOptOutSendAction(
    val viewModel: SmsInputViewModel,
    val emptyPhoneMessage: String,
    val enterFrom: String,
    val enterMethod: String,
    val invalidPhoneMessage: String,
    val signupViewModel: SignupViewModel,
    val smsState: ValueHolder2<SmsInputState>,
    val smsCodeAction: String,
) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        // Loading is turned on before validation, and in this class only the onFinish callback
        // sets it again, using the flag it receives.
        viewModel.setLoading(true)
        // An input that normalizes to an empty string is reported as empty before any event is
        // logged.
        if (PhoneNumberUtil.normalize(smsInputState(smsState).phoneNumberFullString)
                .length == 0
        ) {
            viewModel.showError(emptyPhoneMessage)
        } else {
            // The click is logged once the number is non-empty, even if the number then fails
            // validation.
            GSMAService.mobSendCodeInsteadClick(
                enterFrom,
                enterMethod,
                "signup"
            )
            // The region code is derived from the full number string, and the normalized digits
            // are checked against that region.
            if (!PhoneNumberUtil.isValidNumber(
                    PhoneNumberUtil.getRegionCode(smsInputState(smsState).phoneNumberFullString),
                    PhoneNumberUtil.normalize(smsInputState(smsState).phoneNumberFullString)
                )
            ) {
                viewModel.showError(invalidPhoneMessage)
            } else {
                // The one-click checkbox value is sent only when the one-click service exists and
                // is enabled, and null is passed otherwise. Failures show a toast tagged with
                // smsCodeAction, and a result moves to the next page.
                signupViewModel.requestSmsSignup(
                    phoneNumber = smsInputState(smsState).phoneNumberFullString,
                    onFinish = {
                        viewModel.setLoading(it)
                    },
                    onFail = {
                        viewModel.showToast(smsCodeAction, it)
                    },
                    onResult = {
                        viewModel.onEnterNextPage(smsCodeAction, smsCodeAction)
                    },
                    isOclCheckBoxChecked = if (pluggableSpi(
                            IOneClickLoginService::class.java
                        )?.isOneClickEnabled() == true
                    ) smsInputState(smsState).isOCLCheckBoxChecked else null,
                    mode = "opt_out"
                )
            }
        }
    }
}
