/*
 * Runs one of 32 task callbacks, chosen by the integer kind (0 to 31), after an earlier task
 * finishes. Each branch casts target to the receiver it needs and reads the finished task c. It
 * then updates UI or view-model state, logs an outcome, or starts further work, and returns a
 * value to the caller. The branches cover several areas: praise-dialog gating, two-step
 * verification screens, post-login hook setup, QR-scan gesture setup, image cropping and
 * refreshing the current user. Most branches bracket their work with TraceSection.begin and end
 * using the same label on each return path. A target whose type does not match its kind fails with
 * a ClassCastException at the first cast.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.AccountUserService
import com.ss.android.ugc.aweme.account.login.twostep.AddCurrentAuthDeviceFragment
import com.ss.android.ugc.aweme.account.login.twostep.AddVerificationResponse
import com.ss.android.ugc.aweme.account.login.twostep.AuthDeviceResponse
import com.ss.android.ugc.aweme.account.login.twostep.AvailableWaysResponse
import com.ss.android.ugc.aweme.account.login.twostep.AvailableWaysUserData
import com.ss.android.ugc.aweme.account.login.twostep.BindVerifyResponse
import com.ss.android.ugc.aweme.account.login.twostep.RecentDevicesFragmentViewModel
import com.ss.android.ugc.aweme.account.login.twostep.SendSmsCodeResponse
import com.ss.android.ugc.aweme.account.login.twostep.TOTPCodeVerifyFragment
import com.ss.android.ugc.aweme.account.login.twostep.TrustedDevicesFragmentViewModel
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepApiResponse
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthActivity
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityViewModel
import com.ss.android.ugc.aweme.account.login.twostep.VerifyTOTPResponse
import com.ss.android.ugc.aweme.account.loginsetting.BoolData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserJourneyService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2
import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService
import com.ss.android.ugc.profile.business.ur.ui.CropActivity
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.functions.Function0

// One continuation class serving many task callbacks; `kind` selects the callback and `target` holds its receiver.
class ScanStageCallback(@JvmField var target: Any?, @JvmField val kind: Int) : Continuation2<Any?, Any?> {
    /**
     * Accepts a Bundle receiver, the type kinds 17, 18 and 30 cast target back to. Every branch of
     * the when assigns the same Bundle, so target ends up equal to the argument whatever kind is
     * passed.
     */
    constructor(target: Bundle?, kind: Int) : this(target as Any?, kind) {
        when (kind) {
            17, 18 -> { this.target = target }
            30 -> { this.target = target }
            else -> { this.target = target }
        }
    }

    /**
     * Dispatches on kind. Most branches dereference c with !!, so they need a non-null task. The
     * value each branch returns goes back to the caller of then.
     */
    override fun then(c: Task6<Any?>?): Any? {
        when (kind) {
0 -> {
        // Kind 0 only decides whether the activation praise dialog may show and returns that
        // Boolean. It never displays the dialog itself.
        TraceSection.begin("PraiseDialogHelper@da9c.tryShowActiveDialog\$1")
        var canShow = false
        // When the strategy is enabled, its tryShow result is the whole answer and every local
        // check below is skipped.
        if (PraiseDialogStrategy.isEnabled()) {
            canShow = PraiseDialogStrategy.tryShow(target as Activity?)
        } else {
            // A null activity, or a dialog that IncentiveDialogHelper refuses for ACTIVATION,
            // leaves canShow false.
            val activity = target as Activity?
            if (activity != null && IncentiveDialogHelper.isDialogAllowed(activity, AppOpenStore.ACTIVATION)) {
                // 安全检查：用户点击过反馈/提交按钮时，只有开启播放时长触发才继续
                var clickedBefore = false
                // A click on feedback or submit in the activation record counts as prior
                // interaction. The like record is read only when the activation record shows no
                // such click.
                val activeRecord = AppOpenRecord(AppOpenStore.ACTIVATION)
                if (activeRecord.feedbackClicked || activeRecord.submitClicked) {
                    PraiseDialogLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
                        append(AppOpenStore.ACTIVATION)
                        append(" :Clicked the active dialog feedback or submit button")
                    }))
                    clickedBefore = true
                } else {
                    val likeRecord = AppOpenRecord(AppOpenStore.LIKE)
                    if (likeRecord.feedbackClicked || likeRecord.submitClicked) {
                        PraiseDialogLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
                            append(AppOpenStore.ACTIVATION)
                            append(" :Clicked the like dialog feedback or submit button")
                        }))
                        clickedBefore = true
                    }
                }
                // Prior interaction blocks the dialog unless play-time triggering is on. This
                // early return ends the trace section first, so begin and end stay paired.
                if (clickedBefore && !PlayTimePraiseDialogFlag.isEnabled()) {
                    PraiseDialogLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
                        append(AppOpenStore.ACTIVATION)
                        append(": enableTriggerPraiseDialog: ")
                        append(PlayTimePraiseDialogFlag.isEnabled())
                    }))
                    TraceSection.end("PraiseDialogHelper@da9c.tryShowActiveDialog\$1")
                    return canShow
                }
                // 如果安全检查都通过，检查是否符合触发条件
                val conditions: IntArray? = SettingsManager.getInstance().getValue("active_praise_dialog_config", IntArray::class.java, PraiseDialogConfig.DEFAULT_ACTIVE_CONFIG)
                // 防守逻辑，如果从线上拿到的数组不对
                val conditionDay: Int
                val conditionActiveDay: Int
                // Falls back to 7 days with 3 active days when the setting is null or does not
                // hold exactly two entries. For example, [7, 3, 1] and [5] both end up using 7 and
                // 3.
                if (conditions == null || conditions.size != 2) {
                    conditionDay = 7
                    conditionActiveDay = 3
                } else {
                    conditionDay = conditions!![0]
                    conditionActiveDay = conditions!![1]
                }
                // 条件一：xx天内有x天是活跃天
                val isActive = (pluggableSpi(IUnKnownOwnershipBusinessOuterService::class.java)?.isActiveInDays(conditionDay, conditionActiveDay) == true)
                // 条件二：播放视频满足一定时长
                var hasPlayDuration: Boolean = false

                // Play time matters only while the flag is on. Otherwise hasPlayDuration stays
                // false and the activity condition alone decides.
                if (PlayTimePraiseDialogFlag.isEnabled()) {
                    val playRecord = PlayTimeTriggerHelper.playRecord
                    var playTime = playRecord.todayPlayTime
                    // A cached total of zero is reloaded from storage. The stored value has the
                    // form day + "__" + milliseconds, and today + "__0" is used when nothing is
                    // stored.
                    if (playTime == 0L) {
                        val parts = playRecord.storage.getString(
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append(playRecord.keyPrefix).append("key_today_play_time")),
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append(playRecord.today).append("__0"))
                        ).split("__")
                        // 存储的日期不是今天时重置今日播放时长
                        if (ListProtector.get(parts, 0) != playRecord.today) {
                            playRecord.storage.storeString(
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append(playRecord.keyPrefix).append("key_today_play_time")),
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append(playRecord.today).append("__0"))
                            )
                            playRecord.todayPlayTime = 0L
                            playTime = 0L
                        } else {
                            // Same day: the second part is parsed as milliseconds and cached in
                            // todayPlayTime, so later calls with a non-zero total skip storage.
                            playTime = CastLongProtector.parseLong(ListProtector.get(parts, 1) as String)
                            playRecord.todayPlayTime = playTime
                        }
                    }
                    SettingsManager.getInstance()
                    // The threshold is in minutes, default 180. 180 * 60000 = 10,800,000 ms, so
                    // 12,000,000 ms of play passes, while exactly 10,800,000 does not because the
                    // test is strict. The product is Int arithmetic and stays exact up to 35791
                    // minutes.
                    hasPlayDuration = playTime > SettingsManager.getIntValue("play_time_threshold_to_trigger_praise_dialog", 180) * 60000
                }
                // 满足条件一或条件二
                if (!isActive && !hasPlayDuration) {
                    PraiseDialogLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
                        append(AppOpenStore.ACTIVATION)
                        append(" :conditions ")
                        append(conditionDay)
                        append(" day ")
                        append(conditionActiveDay)
                        append(" active: ")
                        append(isActive)
                        append(",conditions play time: ")
                        append(hasPlayDuration)
                    }))
                } else {
                    // Even when a condition holds, canShow becomes true only after the preload
                    // image check passes.
                    if (!PreloadCheck.isImageReady()) {
                        PraiseDialogLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
                            append(AppOpenStore.ACTIVATION)
                            append(": preload image check fail")
                        }))
                    } else {
                        canShow = true
                    }
                }
            }
        }
        TraceSection.end("PraiseDialogHelper@da9c.tryShowActiveDialog\$1")
        return canShow
    }
1 -> {
        TraceSection.begin("PraiseDialogHelper@da9c.tryShowActiveDialog\$2")
        // Kind 1 reads the task result as the show decision, the same Boolean shape kind 0
        // returns. It shows the activation dialog only when that value is true and the activity is
        // non-null.
        if (c!!.result as Boolean) {
            val activity = target as Activity?
            if (activity != null) {
                IncentiveDialogHelper.showDialog(PraiseDialogParams(activity, AppOpenStore.ACTIVATION))
            }
        }
        TraceSection.end("PraiseDialogHelper@da9c.tryShowActiveDialog\$2")
        return null
    }
2 -> {
        TraceSection.begin("BlockedAuthenticator@6b85.initData\$3")
        val l0 = target as BlockedAuthenticator
        // Kind 2 shows the task's text only when the task succeeded with a non-empty string. A
        // failure, null or empty result falls back to a fixed resource string.
        if (TaskUtils.isSuccessful(c) && !TextUtils.isEmpty(c!!.result as CharSequence?)) {
            l0.tvBlockedWarning.text = c.result as CharSequence
        } else {
            l0.tvBlockedWarning.text = l0.getContext().getString(R.string.fbz)
        }
        TraceSection.end("BlockedAuthenticator@6b85.initData\$3")
        return null
}
3 -> {
        TraceSection.begin("TwoStepVerificationActivityViewModel@3f.fetchMethodStatusInLogoutState\$1")
        val l0 = target as TwoStepVerificationActivityViewModel
        // Kind 3: a failed task calls setErrorState with no code or message. A non-success
        // response passes the server's error code and message instead.
        if (!TaskUtils.isSuccessful(c)) {
            // 失败
            TwoStepVerificationActivityViewModel.setErrorState(l0, null, null, 7)
            TraceSection.end("TwoStepVerificationActivityViewModel@3f.fetchMethodStatusInLogoutState\$1")
            return null
        }
        val response: AvailableWaysResponse = c!!.result as AvailableWaysResponse
        // "success" is matched ignoring case, and data must also be non-null. Kinds 5, 8, 10, 15
        // and 16 use the same two-part test.
        if ("success".equals(response.message, true) && response.data != null) {
            // 成功
            val data = response.data as AvailableWaysUserData

            // Each verification method gets a fresh holder keyed by its type. An enable flag is
            // true only when the server field is exactly true, so a null field counts as disabled.
            l0.methodStatusMap[VerifyType.SMS] = VerifyMethodHolder(
                isEnable = data.has_mobile == true,
                content = data.mobile
            )
            l0.methodStatusMap[VerifyType.EMAIL] = VerifyMethodHolder(
                isEnable = data.has_email == true,
                verifyType = VerifyType.EMAIL,
                content = data.email
            )
            l0.methodStatusMap[VerifyType.TOTP] = VerifyMethodHolder(
                verifyType = VerifyType.TOTP,
            )
            l0.methodStatusMap[VerifyType.PASSWORD] = VerifyMethodHolder(
                isEnable = data.has_pwd == true,
                verifyType = VerifyType.PASSWORD
            )
            // Runs only after all four map entries are stored, passing null where kind 8 passes a
            // response.
            l0.updateMethodStatus(null)
            TraceSection.end("TwoStepVerificationActivityViewModel@3f.fetchMethodStatusInLogoutState\$1")
            return Unit
        } else {
            // 失败
            TwoStepVerificationActivityViewModel.setErrorState(l0, response.data?.errorCode, response.message, 4)
            TraceSection.end("TwoStepVerificationActivityViewModel@3f.fetchMethodStatusInLogoutState\$1")
            return null
        }
}
4 -> {
        TraceSection.begin("TwoStepAuthActivity@5ddc.setupViews\$2")
        // Kind 4: on success the authenticator, if present, receives the activity's authParams
        // before start() is called. The branch returns start()'s value, null when there is no
        // authenticator, or Unit when the task failed.
        val result = if (TaskUtils.isSuccessful(c)) {
            val l0 = target as TwoStepAuthActivity
            l0.authenticator?.let {
                it.authParams = l0.authParams
                it.start()
            }
        } else {
            Unit
        }
        TraceSection.end("TwoStepAuthActivity@5ddc.setupViews\$2")
        return result
}
5 -> {
        TraceSection.begin("AddCurrentAuthDeviceFragment@a4bd.getCommonUiParam\$1\$1\$1\$1")
        val l0 = target as AddCurrentAuthDeviceFragment
        // Kind 5 failure: logs status 0 with a code derived from the task's throwable, then
        // finishes the host activity if the fragment is still attached.
        if (!TaskUtils.isSuccessful(c)) {
            // 请求失败
            TwoStepTracker.logAddCurrentDevice(
                0,
                ErrorCodeUtils.fromThrowable(c!!.error),
                l0.enterFrom,
                l0.source
            )
            l0.activity?.finish()
            TraceSection.end("AddCurrentAuthDeviceFragment@a4bd.getCommonUiParam\$1\$1\$1\$1")
            return null
        }
        val response =
            c!!.result as AuthDeviceResponse
        if ("success".equals(response.message, true) && response.data != null
        ) {

            // 请求成功并且data != null
            TwoStepTracker.logAddCurrentDevice(1, null, l0.enterFrom, l0.source)
            // Reuses the fragment's arguments when present, so the existing extras travel with
            // final_data. This bundle is modified in place. A new Bundle is used when there are no
            // arguments.
            var finalData = l0.arguments;
            if (finalData == null) {
                finalData = Bundle();
            }
            l0.finishFlow(finalData.apply {
                putBundle("final_data", Bundle().apply {
                    putSerializable("auth_device_response", response)
                    // The ticket key is written only when the response data carries a non-null
                    // ticket. The whole response is stored under auth_device_response either way.
                    response.data?.ticket?.let { putString("ticket", it) }
                })
            });
            TraceSection.end("AddCurrentAuthDeviceFragment@a4bd.getCommonUiParam\$1\$1\$1\$1")
            return Unit
        } else {
            // 请求失败
            TwoStepTracker.logAddCurrentDevice(0, (c.result as AuthDeviceResponse?)?.data?.errorCode ?: -2, l0.enterFrom, l0.source)
            l0.activity?.finish()
            TraceSection.end("AddCurrentAuthDeviceFragment@a4bd.getCommonUiParam\$1\$1\$1\$1")
            return null
        }
}
6 -> {
        TraceSection.begin("TOTPCodeVerifyFragment@d5b4.onValidateCode\$1")
        val l0 = target as TOTPCodeVerifyFragment
        // Kind 6 ends loading before any check, so every exit path leaves the loading state.
        l0.finishLoading()
        // When handleTaskResult(c, false) returns false, the step stops with null and no tracking
        // runs.
        if (!l0.handleTaskResult(c, false)) {
            TraceSection.end("TOTPCodeVerifyFragment@d5b4.onValidateCode\$1")
            return null
        }
        val response: BindVerifyResponse = c!!.result as BindVerifyResponse
        // A non-success message shows the verify error with the server code, or -2 when missing,
        // plus a fixed toast string. It returns Unit, not null.
        if (!"success".equals(response.message, true)) {
            val errorCode = response.data?.errorCode ?: -2
            val toast = l0.getString(R.string.u5k)
            l0.showVerifyError(errorCode, toast)
            TraceSection.end("TOTPCodeVerifyFragment@d5b4.onValidateCode\$1")
            return Unit
        }
        // Tracking and onVerified run before the flow finishes, so they happen even when there are
        // no arguments to finish with.
        TwoStepTracker.logBindSuccess(l0.enterFrom, l0.trackType())
        TwoStepVerifyHelper.onVerified(l0.twoStepScene, l0.fromLogin)
        var result: Unit? = null
        val finalData = l0.arguments;
        // The flow finishes with the arguments unchanged. With no arguments nothing finishes and
        // the branch returns null.
        if (finalData != null) {
            l0.finishFlow(finalData)
            result = Unit
        }
        TraceSection.end("TOTPCodeVerifyFragment@d5b4.onValidateCode\$1")
        return result
}
7 -> {
        TraceSection.begin("TOTPCodeVerifyFragment@d5b4.onValidateCode\$2")
        val l0 = target as TOTPCodeVerifyFragment
        l0.finishLoading()
        // Kind 7 follows kind 6 step for step, but reads a VerifyTOTPResponse instead of a
        // BindVerifyResponse.
        if (!l0.handleTaskResult(c, false)) {
            TraceSection.end("TOTPCodeVerifyFragment@d5b4.onValidateCode\$2")
            return null
        }
        val response: VerifyTOTPResponse = c!!.result as VerifyTOTPResponse
        if (!"success".equals(response.message, true)) {
            val errorCode = response.data?.errorCode ?: -2
            val toast = l0.getString(R.string.u5k)
            l0.showVerifyError(errorCode, toast)
            TraceSection.end("TOTPCodeVerifyFragment@d5b4.onValidateCode\$2")
            return Unit
        }
        TwoStepTracker.logBindSuccess(l0.enterFrom, l0.trackType())
        TwoStepVerifyHelper.onVerified(l0.twoStepScene, l0.fromLogin)
        var result: Unit? = null
        // Unlike kind 6, a final_data bundle holding the ticket is put into the arguments before
        // finishing. The ticket may be null when data is missing.
        l0.arguments?.apply {
            l0.finishFlow(apply {
                putBundle("final_data", Bundle().apply {
                    putString("ticket", response.data?.ticket)
                })
            })
            result = Unit
        }
        TraceSection.end("TOTPCodeVerifyFragment@d5b4.onValidateCode\$2")
        return result
}
8 -> {
        TraceSection.begin("TwoStepVerificationActivityViewModel@3f.fetchTwoStepVerificationStatus\$1")
        val l0 = target as TwoStepVerificationActivityViewModel
        // Kind 8: a failed task sets the same error state as kind 3's failure path.
        if (!TaskUtils.isSuccessful(c)) {
            // 失败
            TwoStepVerificationActivityViewModel.setErrorState(l0, null, null, 7)
            TraceSection.end("TwoStepVerificationActivityViewModel@3f.fetchTwoStepVerificationStatus\$1")
            return null
        }

        val response = c!!.result as AddVerificationResponse
        if ("success".equals(response.message, true) && response.data != null
        ) {
            // 成功
            l0.updateVerificationStatus(response)
            l0.updateMethodStatus(response)
            TraceSection.end("TwoStepVerificationActivityViewModel@3f.fetchTwoStepVerificationStatus\$1")
            return Unit
        } else {
            // 失败
            val errorCode = response.data?.errorCode
            val message = response.message
            response.data?.errorDescription
            // A failed response changes only errorCode and errorMessage through copy, keeping the
            // other state fields as they were.
            l0.setState { copy(errorCode = errorCode, errorMessage = message) }
        }
        TraceSection.end("TwoStepVerificationActivityViewModel@3f.fetchTwoStepVerificationStatus\$1")
        return null
}
9 -> {
        TraceSection.begin("PasswordAuthenticator@aa20.verifyPassword\$1")
        val l0 = target as PasswordAuthenticator
        // Kind 9: a failed task reports the error's string form with no code, or a null text when
        // there is no error.
        if (!TaskUtils.isSuccessful(c)) {
            // 验证密码失败
            l0.onPasswordError(null, c!!.error?.toString())
            TraceSection.end("PasswordAuthenticator@aa20.verifyPassword\$1")
            return null
        }
        val apiResponse: TwoStepApiResponse = c!!.result as TwoStepApiResponse
        val data = apiResponse.data
        // Success needs a success message, non-null data and a non-empty ticket. Any missing piece
        // is handled as a password error with the server's code and description.
        if ("success".equals(apiResponse.message, true)
            && data != null && !TextUtils.isEmpty(data.ticket)
        ) {
            val ticket = data.ticket
            // 验证密码成功
            l0.setVerified(true)
            l0.inputHelper.hideKeyboard()
            l0.progressView.setDone(true)
            l0.listener?.onSuccess(ticket)
            TraceSection.end("PasswordAuthenticator@aa20.verifyPassword\$1")
            return Unit
        } else {
            // 验证密码失败
            l0.onPasswordError(data?.errorCode, data?.errorDescription)
        }
        TraceSection.end("PasswordAuthenticator@aa20.verifyPassword\$1")
        return null
}
10 -> {
        TraceSection.begin("RecentDevicesFragmentViewModel@b789.addTrustedDevice\$1")
        val l0 = target as RecentDevicesFragmentViewModel
        // Kind 10 failure logs the current device count with status 0 and code -2, then replaces
        // the view state with an error device state.
        if (!TaskUtils.isSuccessful(c)) {
            // 请求失败
            TwoStepTracker.logAddTrustedDevice(l0.devices.size, 0, -2, l0.errorState.value)
            val deviceState = RecentDevicesFragmentViewModel.createDeviceState(l0, -2, null, 6)
            l0.setState { deviceState }
            TraceSection.end("RecentDevicesFragmentViewModel@b789.addTrustedDevice\$1")
            return null
        }
        val response = c!!.result as AuthDeviceResponse
        if ("success".equals(response.message, true) && response.data != null
        ) {
            // 请求成功并且data != null
            TwoStepTracker.logAddTrustedDevice(
                response.data!!.auth_device?.size ?: 0, 1,
                -2, l0.errorState.value
            )
            // Success logs the returned device count (0 when the list is null) with status 1. It
            // stores the list status and then reloads devices with fetchDevices(true).
            l0.pageState.setAuthDeviceListStatus(response)
            l0.fetchDevices(true)
            TraceSection.end("RecentDevicesFragmentViewModel@b789.addTrustedDevice\$1")
            return Unit
        } else {
            // 请求失败
            val errorCode = response.data?.errorCode ?: -2
            val errorDescription = response.data?.errorDescription
            TwoStepTracker.logAddTrustedDevice(l0.devices.size, 0, errorCode, l0.errorState.value)
            val deviceState = RecentDevicesFragmentViewModel.createDeviceState(l0, errorCode, errorDescription, 4)
            l0.setState { deviceState }
        }
        TraceSection.end("RecentDevicesFragmentViewModel@b789.addTrustedDevice\$1")
        return null
}
11 -> {
            TraceSection.begin("SmsCodeAuthenticator@f37f.onInputComplete\$1")
            val l0 = target as SmsCodeAuthenticator
            // Kind 11: both failure paths set shouldClearCode before reporting the error, so the
            // entered code is flagged for clearing on any failure.
            if (!TaskUtils.isSuccessful(c)) {
                // 验证失败
                l0.shouldClearCode = true
                l0.onSmsCodeError(null, "TwoStepAuthApi.verifySmsCode bolts Task error")
                TraceSection.end("SmsCodeAuthenticator@f37f.onInputComplete\$1")
                return null
            }
            val apiResponse: TwoStepApiResponse = c!!.result as TwoStepApiResponse
            val data = apiResponse.data
            if ("success".equals(apiResponse.message, true)
                && data != null && !TextUtils.isEmpty(data.ticket)
            ) {
                val ticket = data.ticket
                // 验证成功
                l0.setVerified(true)
                l0.clearCodeInput()
                l0.hideSoftKeyboard()
                l0.listener?.onSuccess(ticket)
                TraceSection.end("SmsCodeAuthenticator@f37f.onInputComplete\$1")
                return Unit
            } else {
                // 验证失败
                l0.shouldClearCode = true
                l0.onSmsCodeError(data?.errorCode, data?.errorDescription)
            }
            TraceSection.end("SmsCodeAuthenticator@f37f.onInputComplete\$1")
            return null
}
12 -> {
        TraceSection.begin("SmsCodeAuthenticator@f37f.sendCode\$1")
        val l0 = target as SmsCodeAuthenticator
        // Kind 12 treats the code as sent when the task succeeded and the message is anything
        // other than "error", ignoring case, so a null message also passes. On failure, the task's
        // exception message is preferred over the server's error description, and the code comes
        // only from the response.
        if (TaskUtils.isSuccessful(c) && !"error".equals((c!!.result as SendSmsCodeResponse).message, true)) {
            // 更新该账号的手机号显示
            val tvSmsMobile = l0.mobileView
            // Fills the mobile label only when it is empty, so an existing value is kept.
            // Locale.US fixes the formatting whatever the device locale is.
            if (TextUtils.isEmpty(tvSmsMobile.text)) {
                l0.mobileView.text = String.format(
                    Locale.US,
                    l0.getContext().getString(R.string.fc5),
                    (c.result as SendSmsCodeResponse).data?.mobile
                )
            }
            // 发送验证码成功
            l0.confirmButton.isEnabled = true
            // Confirm is enabled and resend disabled before the input is cleared. The task from
            // startCountdown is returned as this branch's result.
            l0.sendCodeButton.isEnabled = false
            l0.clearCodeInput()
            val countdownTask = l0.codeSender.startCountdown()
            TraceSection.end("SmsCodeAuthenticator@f37f.sendCode\$1")
            return countdownTask
        } else {
            // 发送验证码失败
            l0.onSmsCodeError(
                (c!!.result as SendSmsCodeResponse?)?.data?.errorCode,
                c.error?.message ?: (c.result as SendSmsCodeResponse?)?.data?.errorDescription
            )
        }
        TraceSection.end("SmsCodeAuthenticator@f37f.sendCode\$1")
        return null
}
13 -> {
        TraceSection.begin("TOTPCodeVerifyFragment@d5b4.verifyTOTPToSignIn\$1\$1")
        val l0 = target as TOTPCodeVerifyFragment
        // Kind 13 ends loading and re-enables the next button before checking the result, so the
        // button is usable again on every path.
        l0.finishLoading()
        l0.nextButton().isEnabled = true
        l0.nextButton().setLoading(false)
        // A rejected task result logs a failed totp verification and a failed sign-in with code
        // -2, together with the trust-device checkbox state.
        if (!l0.handleTaskResult(c, false)) {
            TwoStepTracker.logVerifyResult(l0.trackScene(), "totp", false)
            TwoStepTracker.logSignIn(0, -2, l0.enterFrom, l0.enterMethod, l0.trackScene(), "totp", l0.trustDeviceCheckBox().isChecked)
            TraceSection.end("TOTPCodeVerifyFragment@d5b4.verifyTOTPToSignIn\$1\$1")
            return null
        }
        val response: VerifyTOTPResponse = c!!.result as VerifyTOTPResponse
        if ("success".equals(response.message, true)) {
            TwoStepTracker.logVerifyResult(l0.trackScene(), "totp", true)
            TwoStepTracker.logSignIn(1, null, l0.enterFrom, l0.enterMethod, l0.trackScene(), "totp", l0.trustDeviceCheckBox().isChecked)
            TwoStepVerifyHelper.onVerified(l0.twoStepScene, l0.fromLogin)
            // Success with null arguments still logs success and calls onVerified, but finishes
            // nothing and falls through to return null.
            val finalData = l0.arguments
            if (finalData != null) {
                l0.finishFlow(finalData.apply {
                    putBundle("final_data", Bundle().apply {
                        putString("ticket", response.data?.ticket)
                    })
                })
                TraceSection.end("TOTPCodeVerifyFragment@d5b4.verifyTOTPToSignIn\$1\$1")
                return Unit
            }

        } else {
            // Failure uses the server code or -2 for both the sign-in log and the error display.
            val errorCode = response.data?.errorCode ?: -2
            val toast = l0.getString(R.string.u5k)
            TwoStepTracker.logVerifyResult(l0.trackScene(), "totp", false)
            TwoStepTracker.logSignIn(0, errorCode,
                l0.enterFrom, l0.enterMethod, l0.trackScene(), "totp", l0.trustDeviceCheckBox().isChecked)
            l0.showVerifyError(errorCode, toast)
            TraceSection.end("TOTPCodeVerifyFragment@d5b4.verifyTOTPToSignIn\$1\$1")
            return Unit
        }
        TraceSection.end("TOTPCodeVerifyFragment@d5b4.verifyTOTPToSignIn\$1\$1")
        return null
}
14 -> {
        TraceSection.begin("ThirdPartyAuthenticator@c769.verifyThirdPartyResult\$1")
        val l0 = target as ThirdPartyAuthenticator
        // Kind 14: a failed task reports a fixed message with no code.
        if (!TaskUtils.isSuccessful(c)) {
            // 验证失败
            l0.onThirdPartyError(null, "TwoStepAuthApi.verifyThirdParty bolts Task error")
            TraceSection.end("ThirdPartyAuthenticator@c769.verifyThirdPartyResult\$1")
            return null
        }
        val apiResponse: TwoStepApiResponse = c!!.result as TwoStepApiResponse
        val data = apiResponse.data
        if ("success".equals(apiResponse.message, true)
            && data != null && !TextUtils.isEmpty(data.ticket)
        ) {
            val ticket = data.ticket
            // 验证成功
            l0.progressView.setDone(true)
            l0.listener?.onSuccess(ticket)
            TraceSection.end("ThirdPartyAuthenticator@c769.verifyThirdPartyResult\$1")
            return Unit
        } else {
            // 验证失败
            l0.onThirdPartyError(data?.errorCode, data?.errorDescription)
            // The server description goes both to onThirdPartyError and to a toast. The toast
            // appears only when the description is non-null.
            data?.errorDescription?.apply {
                ToastBuilder2(l0.getContext())
                    .text(this)
                    .show()
            }
        }
        TraceSection.end("ThirdPartyAuthenticator@c769.verifyThirdPartyResult\$1")
        return null
}
15 -> {
        TraceSection.begin("TrustedDevicesFragmentViewModel@7377.deleteClick\$1")
        val l0 = target as TrustedDevicesFragmentViewModel
        // Kind 15: both failure paths call createState with a code and a mode argument (6 here, 4
        // below) and then set the view model's latestState.
        if (!TaskUtils.isSuccessful(c)) {
            // 失败
            TrustedDevicesFragmentViewModel.createState(l0, -2, null, 6)
            l0.setState { l0.latestState }
            TraceSection.end("TrustedDevicesFragmentViewModel@7377.deleteClick\$1")
            return null
        }
        val response = c!!.result as AuthDeviceResponse
        if ("success".equals(response.message, true) && response.data != null
        ) {
            // 成功
            response.data!!.auth_device?.let { l0.devices = it }
            l0.pageState.setAuthDeviceListStatus(response)
            l0.withState { l0.onDeviceDeleted(it, response) }
            TraceSection.end("TrustedDevicesFragmentViewModel@7377.deleteClick\$1")
            return Unit
        } else {
            // 失败
            TrustedDevicesFragmentViewModel.createState(l0, response.data?.errorCode, response.data?.errorDescription, 4)
            l0.setState { l0.latestState }
        }
        TraceSection.end("TrustedDevicesFragmentViewModel@7377.deleteClick\$1")
        return null
}
16 -> {
        TraceSection.begin("TwoStepVerificationActivityViewModel@3f.fetchTrustDeviceStatus\$1")
        // Kind 16 changes state only for a successful task with a success response. Every other
        // outcome returns null without reporting anything.
        if (!TaskUtils.isSuccessful(c)) {
            // 失败
            TraceSection.end("TwoStepVerificationActivityViewModel@3f.fetchTrustDeviceStatus\$1")
            return null
        }
        val response = c!!.result as AuthDeviceResponse
        if ("success".equals(response.message, true) && response.data != null
        ) {
            // 成功
            (target as TwoStepVerificationActivityViewModel).authPresenter.setAuthDeviceListStatus(response)
            TraceSection.end("TwoStepVerificationActivityViewModel@3f.fetchTrustDeviceStatus\$1")
            return Unit
        }
        TraceSection.end("TwoStepVerificationActivityViewModel@3f.fetchTrustDeviceStatus\$1")
        return null
}
17 -> {
        val l0 = target as Bundle?
        TraceSection.begin("AccountServiceUserOperate@b04e.runAfterSwitchAccount\$1L")
        // Kind 17, account switch: adds the compliance, clean and post-action hooks and marks
        // restart true. All of this is skipped when the user service asks to skip login hooks.
        val list = mutableListOf<LoginLifecycleListener>()
        if (!(AccountServices.userService() as AccountUserService).skipLoginHooks()) {
            list.add(ComplianceAfterLoginHook(l0, true))
            list.add(SwitchAccountCleanHook(l0))
            list.add(LoginPostActionHook(l0, true))
            AuthRestartUtils.markRestart(true);
        }
        // A copy of the list, empty when hooks are skipped, is stored before the dispatcher is
        // reset and dispatched with the bundle. The task result is returned unchanged.
        HookRegistry.pendingHooks = ArrayList(list)
        AfterLoginHookDispatcher.reset()
        AfterLoginHookDispatcher.dispatch(l0)
        val result = c!!.result
        TraceSection.end("AccountServiceUserOperate@b04e.runAfterSwitchAccount\$1L")
        return result
}
18 -> {
        val l0 = target as Bundle?
        TraceSection.begin("AccountServiceUserOperate@b04e.runAfterLogin\$1L")
        // Kind 18, after login: builds a longer hook list in a fixed order, again only when the
        // user service does not skip login hooks.
        val list = mutableListOf<LoginLifecycleListener>()
        if (!(AccountServices.userService() as AccountUserService).skipLoginHooks()) {

            list.add(DismissConsentBoxHook(l0))
            list.add(KrMarketingNotificationHook(l0))
            list.add(LoginCleanHook(l0))
            val effectiveStartTime = System.currentTimeMillis()
            // isLogin needs a non-null bundle, a login type of 1, and need_skip_restart either
            // unset or false.
            val isLogin = l0 != null && AuthFlowLauncher.getLoginType(l0) == 1 && !l0.getBoolean("need_skip_restart")
            val isFromNewUserJourney = l0?.getBoolean("is_from_new_user_journey", false) == true
            val newUserJourneyService = pluggableSpi(INewUserJourneyService::class.java)
            // With the journey service present, the social hook needs both a non-journey entry and
            // isSocialHookEnabled. Without the service, a non-journey entry alone is enough. For
            // example, no service and no is_from_new_user_journey flag adds the hook.
            if (if (newUserJourneyService != null) !isFromNewUserJourney && newUserJourneyService.isSocialHookEnabled() else !isFromNewUserJourney) {
                list.add(SocialFriendsHook(effectiveStartTime, l0, isLogin))
            }

            list.add(ComplianceAfterLoginHook(l0, false))
            list.add(LoginPostActionHook(l0, false))
            list.add(LaunchAfterLoginSchemaHook(l0))
            list.add(PassportPopupConfigHook(l0))
            // Unlike kind 17, the restart mark is set to false here.
            AuthRestartUtils.markRestart(false)
        }
        HookRegistry.pendingHooks = ArrayList(list)
        AfterLoginHookDispatcher.reset()
        AfterLoginHookDispatcher.dispatch(l0)
        val result = c!!.result
        TraceSection.end("AccountServiceUserOperate@b04e.runAfterLogin\$1L")
        return result
}
19 -> {
        TraceSection.begin("ScanQRCodeActivityV2@7250.startScan\$1")
        val l0 = target as ScanQRCodeActivityV2
        // Kind 19 creates three detectors, all bound to the scan activity, each with its own
        // listener that also receives the activity.
        l0.secondGestureDetector = GestureDetector(l0, ScanZoomListener(l0))
        l0.scaleDetector = ScaleGestureDetector(l0, ScanZoomScaleListener(l0))
        l0.gestureDetector = GestureDetector(l0, ScanGestureListener(l0))
        TraceSection.end("ScanQRCodeActivityV2@7250.startScan\$1")
        return null
}
20 -> {
        TraceSection.begin("ScanQRCodeActivityV2@7250.startScan\$2")
        (target as ScanQRCodeActivityV2).apply {
            // Locks on the activity so the stopped check and the stop call happen together. A null
            // or already stopped scanner is left alone.
            synchronized(this){
                scanner?.takeIf { !scanStopped }?.stop()
            }
        }
        TraceSection.end("ScanQRCodeActivityV2@7250.startScan\$2")
        return null
}
21 -> {
        TraceSection.begin("MusicWaveHelper\$Companion@cc6a.getAvMusicWaveBean\$2")
        (target as MusicWaveCallback?)?.accept(c?.result)
        TraceSection.end("MusicWaveHelper\$Companion@cc6a.getAvMusicWaveBean\$2")
        return null
}
22 -> {
        val l0 = target as Intent
        TraceSection.begin("AVToolsHelper@51fc.fetchData\$1L")
        // Kind 22: a result bundle holding first_sticker switches off the preloading dialog extra
        // on the intent. The same result is then rewrapped with Task6.forResult and returned.
        if ((c!!.result  as BaseBundle).containsKey("first_sticker")) {
            l0.putExtra("show_preloading_dialog", false)
        }
        val next = Task6.forResult(c.result)
        TraceSection.end("AVToolsHelper@51fc.fetchData\$1L")
        return next
}
23 -> {
        TraceSection.begin("AuthSequenceManager@5a17.startLoginSuccess\$2")
        // Kind 23 reports the refresh hook for login first, then returns the refresh task started
        // with the bundle, which may be null.
        AccountAuthReporter.report(null, "RefreshAwemeUserHook", "login")
        val refreshTask = AwemeUserRefresher.refresh(target as Bundle?)
        TraceSection.end("AuthSequenceManager@5a17.startLoginSuccess\$2")
        return refreshTask
}
24 -> {
        TraceSection.begin("AuthSequenceManager@5a17.startLoginSuccess\$3")
        (target as Function0<*>).invoke()
        TraceSection.end("AuthSequenceManager@5a17.startLoginSuccess\$3")
        return null
}
25 -> {
        val l0 = target as DuetWithMovieHelper
        TraceSection.begin("DuetWithMovieHelper@adfe.updateAwemeSuccessAndNext\$1L")
        // Kind 25: a faulted task calls onUpdateFailed. A successful but cancelled helper does
        // nothing.
        if (c!!.isFaulted) {
            l0.onUpdateFailed()
        } else if (!l0.cancelled) {
            // Success and the next step go to separate executors, the UI thread and a background
            // thread, so this code does not fix their relative order.
            TaskExecutors.runOnUiThread(Runnable { l0.onUpdateSuccess() })
            TaskExecutors.runInBackground(Runnable { l0.startNext() })
        }
        TraceSection.end("DuetWithMovieHelper@adfe.updateAwemeSuccessAndNext\$1L")
        return null
}
26 -> {
        TraceSection.begin("YoutubePresenter@d036.onActivityResult\$2")
        // Kind 26 reports an error when the task failed or its result is false. In the false case
        // the wrapped error may be null. The branch returns Unit either way.
        if (!TaskUtils.isSuccessful(c) || !(c!!.result as Boolean)) {
            YoutubeBindPresenter.reportError(target as YoutubeBindPresenter, Exception(c!!.error), null, "send_token_to_sever", null, 10)
        }
        TraceSection.end("YoutubePresenter@d036.onActivityResult\$2")
        return Unit
}
27 -> {
        TraceSection.begin("VoiceCodeHelper@a7a9.checkAvailability\$2")
        // Kind 27: a failed task answers false. Otherwise the nested data.result value is passed
        // on. A null callback skips both.
        if (!TaskUtils.isSuccessful(c)) {
            (target as VoiceCodeCallback?)?.onResult(false)
        } else {
            val data = c!!.result as BoolData
            (target as VoiceCodeCallback?)?.onResult(data.data.result)
        }
        TraceSection.end("VoiceCodeHelper@a7a9.checkAvailability\$2")
        return Unit
}
28 -> {
        TraceSection.begin("CropActivity@51a9.bindViewById\$1\$2")
        val l0 = target as CropActivity
        // Kind 28: the result is a Pair whose first element is an image path and whose second is a
        // string resource id. A non-empty path counts as success.
        if (c!!.hasResult() && ((c.result as Pair<*, *>).first as CharSequence?)?.isNotEmpty() == true) {
            l0.imagePath = (c.result as Pair<*, *>).first as String? ?: ""
            // Preview and onPreviewReady run only when cropping yields a bitmap. The corner style
            // follows isRoundCorner.
            l0.cropBitmap(l0.cropView, l0.sourceBitmap).first?.also {
                l0.showPreview(it, BitmapGradient.fromBitmap(it), if (l0.isRoundCorner()) CornerStyle.ROUND_CORNER_RECT else CornerStyle.DEFAULT)
                l0.onPreviewReady(l0.previewConfig)
            }
        } else if (c.hasResult()) {
            // A result whose path is null or empty shows the message named by the pair's second
            // element.
            ToastBuilder2(l0)
                .textRes(((c.result as Pair<*, *>).second as Number).toInt())
                .show()
        } else {
            // No result at all logs the task error and shows a generic message.
            Logger2.e("CropActivity", c.error)
            ToastBuilder2(l0)
                .textRes(R.string.ip8)
                .show()
        }
        TraceSection.end("CropActivity@51a9.bindViewById\$1\$2")
        return Unit
}
29 -> {
        TraceSection.begin("CropActivity@51a9.bindViewById\$9\$2")
        val l0 = target as CropActivity
        // Kind 29 applies the same success test as kind 28 but adds request-code and post-dialog
        // handling.
        if (c!!.hasResult() && ((c.result as Pair<*, *>).first as CharSequence?)?.isNotEmpty() == true) {
            l0.imagePath = requireNotNull((c.result as Pair<*, *>).first) as String
            // Request code 1101 always crops and previews. Other codes may finish with the path
            // directly.
            if (l0.cropRequestCode() == 1101) {
                val bitmap = l0.cropBitmap(l0.cropView, l0.sourceBitmap).first
                if (bitmap != null) {
                    val drawable = BitmapGradient.fromBitmap(bitmap)
                    l0.showPreview(bitmap, drawable, if (l0.isRoundCorner()) CornerStyle.ROUND_CORNER_RECT else CornerStyle.DEFAULT)
                    // The post dialog appears only when showPostPopup is set and either the
                    // showPopWindow preference or the setting read here is false. Otherwise the
                    // activity finishes with the path.
                    if (l0.showPostPopup && (!SettingsProvider.prefs.getBoolean("showPopWindow", false) || !SettingsManager2.getInstance().getBoolean(31744, "clear_change_post_crash", true, true))) {
                        l0.showPostDialog(drawable)
                    } else {
                        l0.finishWithPath(l0.imagePath)
                    }
                    // onCropFinished(true) is reported only when a bitmap was produced. A null
                    // bitmap reports nothing.
                    l0.onCropFinished(true)
                }

            } else {
                // Finishes straight away when the helper is enabled or the post checkbox is
                // unchecked, skipping crop and preview.
                if (PostStoryAvatarHelper.isEnabled() || !l0.postCheckBox.isChecked) {
                    l0.finishWithPath(l0.imagePath)
                    l0.onCropFinished(true)
                } else {
                    val bitmap = l0.cropBitmap(l0.cropView, l0.sourceBitmap).first
                    if (bitmap != null) {
                        val drawable = BitmapGradient.fromBitmap(bitmap)
                        l0.showPreview(bitmap, drawable, if (l0.isRoundCorner()) CornerStyle.ROUND_CORNER_RECT else CornerStyle.DEFAULT)
                        if (l0.showPostPopup && (!SettingsProvider.prefs.getBoolean("showPopWindow", false) || !SettingsManager2.getInstance().getBoolean(31744, "clear_change_post_crash", true, true))) {
                            l0.showPostDialog(drawable)
                        } else {
                            l0.finishWithPath(l0.imagePath)
                        }
                        l0.onCropFinished(true)
                    }
                }
            }
        } else if (c.hasResult()) {
            ToastBuilder2(l0)
                .textRes(((c.result as Pair<*, *>).second as Number).toInt())
                .show()
            // Both failure outcomes report onCropFinished(false) after their toast.
            l0.onCropFinished(false)
        } else {
            Logger2.e("CropActivity", c.error)
            ToastBuilder2(l0)
                .textRes(R.string.ip8)
                .show()
            l0.onCropFinished(false)
        }
        TraceSection.end("CropActivity@51a9.bindViewById\$9\$2")
        return null
}
30 -> {
            val l0 = target as Bundle?
            TraceSection.begin("UserUtils@bfa1.refreshAwemeUser\$2L")
            // Kind 30: a faulted task logs a part failure. Server exceptions supply a code and
            // message, while other errors give only their message and an empty code.
            if (c!!.isFaulted) {
                var errorCode = ""
                val errorMsg: String?
                if (c.error is ApiServerException) {
                    val awemeError = c.error as ApiServerException
                    errorCode = awemeError.errorCode.toString()
                    errorMsg = awemeError.errorMsg
                } else {
                    errorMsg = c.error!!.message
                }
                LoginMonitor.logPartFailure(errorCode, errorMsg, LoginStep.REFRESH_AWEME_USER)
            } else {
                // A non-null user logs success with its uid, or "" when the uid is null. A null
                // user is logged as a failure but does not throw.
                if (c.result != null) {
                    val part = LoginStep.REFRESH_AWEME_USER
                    val uid = (c.result as User).uid
                    val map = HashMap<String, String>()
                    map["event"] = "login part success"
                    map["part"] = part.name
                    map["loginMethod"] = ""
                    map["extra"] = uid ?: ""
                    LoginMonitor.log(map.toString())
                } else {
                    LoginMonitor.logPartFailure("", "user == null", LoginStep.REFRESH_AWEME_USER)
                }
            }
            // After logging, a faulted task rethrows its error, so the user update and the return
            // below run only for tasks that did not fault.
            if (c.isFaulted) {
                throw c.error!!
            }
            // Only a non-null user updates the current user. The original bundle is returned
            // either way.
            if (c.result != null){
                (AccountProxy.userService() as UserServiceImpl).updateCurUserAsync(c.result as User)
            }
            TraceSection.end("UserUtils@bfa1.refreshAwemeUser\$2L")
            return l0
}
31 -> {
        val l0 = target as GooglePhoneHintHelper
        TraceSection.begin("GooglePhoneHintHelper@33ac.processPhoneData\$2L")
        // Kind 31 reports a failed phone hint when the task failed or returned false, including a
        // description of the task's error.
        if (!TaskUtils.isSuccessful(c) || !(c!!.result as Boolean)) {
            l0.onPhoneHintFailed(l0.hintRequest, "Bolts result error: ${ThrowableUtils.describe(c!!.error)}", false, l0.fromLogin)
        }
        TraceSection.end("GooglePhoneHintHelper@33ac.processPhoneData\$2L")
        return null
}
        }
        // Reached only when kind is outside 0 to 31.
        return null
    }
}
