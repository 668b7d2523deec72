package app.ui

import com.ss.android.ugc.aweme.account.changemail.VerifyEmailBeforeChangeFragment
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerifyEmailFor2046Fragment
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerifySmsFor2046Fragment
import com.ss.android.ugc.aweme.account.login.twostep.VerifyEmailForTicketFragment
import com.ss.android.ugc.aweme.account.login.twostep.VerifyPhoneForTicketFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailOTPLoginCodeVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeSheetFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneNon1pBindFragment
import com.ss.android.ugc.aweme.account.setpwd.EmailCodeChangePwdFragment
import com.ss.android.ugc.aweme.account.setpwd.PhoneChangePwdVerifyFragment
import com.ss.android.ugc.aweme.account.verify.VerifyPhoneFragment
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginVM

import kotlin.jvm.internal.AFwS262S0000000_27

import app.feed.isDialogOpen

/**
 * Runs one of several small actions on [target], chosen by [type].
 */
open class TaskRunnable7(@JvmField var target: Any?, @JvmField val type: Int) : Task {
    final override fun run() {
        when (type) {
            0 -> (target as SignupPhoneViewHolder).setLoading(false)
            1 -> (target as VerifyEmailForTicketFragment).requestCodeWhenReady()
            2 -> (target as VerifyPhoneForTicketFragment).requestCodeWhenReady()
            3 -> (target as TwoStepVerifyEmailFor2046Fragment).requestCodeWhenReady()
            4 -> (target as TwoStepVerifySmsFor2046Fragment).requestCodeWhenReady()
            5 -> (target as () -> Unit).invoke()
            6 -> {
                (target as TwoStepVerifyEmailFor2046Fragment).submitButton.isEnabled = true
                (target as TwoStepVerifyEmailFor2046Fragment).submitButton.setLoading(false)
            }
            7 -> {
                (target as TwoStepVerifySmsFor2046Fragment).submitButton.isEnabled = true
                (target as TwoStepVerifySmsFor2046Fragment).submitButton.setLoading(false)
            }
            8 -> (target as EmailOTPLoginCodeVerifyFragment).requestCodeWhenReady()
            9 -> {
                (target as InputCodeSheetFragment).inputView.filters = (target as InputCodeSheetFragment).originalFilters ?: emptyArray()
                (target as InputCodeSheetFragment).filtersApplied = false
            }
            10 -> {
                (target as InputCodeSheetFragment).inputView.filters = (target as InputCodeSheetFragment).originalFilters ?: emptyArray()
                (target as InputCodeSheetFragment).filtersApplied = false
            }
            11 -> (target as InputCodeSheetFragment).requestCodeWhenReady()
            12 -> (target as PhoneNon1pBindFragment).requestCodeWhenReady()
            13 -> (target as PhoneNon1pBindFragment).requestCodeWhenReady()
            14 -> (target as VerifyPhoneFragment).requestCodeWhenReady()
            15 -> (target as PushSettingsLoginVM).setState(AFwS262S0000000_27.`get$arr$`(363))
            16 -> {
                // Iterate over a copy so that removing run tasks does not break the iteration
                ArrayList((target as PushSettingsUnLoginVM).pendingTasks).forEach {
                    it.run()
                    (target as PushSettingsUnLoginVM).pendingTasks.remove(it)
                }
            }
            17 -> (target as PushSettingsUnLoginVM).isPending = false
            18 -> (target as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).fragment.requestCodeWhenReady()
            19 -> (target as isDialogOpen).dismissDialog()
            20 -> (target as (() -> Unit)?)?.invoke()
            21 -> (target as TaskCallback?)?.onTaskRun()
            22 -> (target as EmailCodeChangePwdFragment).requestCodeWhenReady()
            23 -> (target as PhoneChangePwdVerifyFragment).requestCodeWhenReady()
            24 -> (target as VerifyEmailBeforeChangeFragment).requestCodeWhenReady()
            25 -> (target as (() -> Unit)?)?.invoke()
            26 -> (target as (() -> Unit)?)?.invoke()
        }
    }
}
