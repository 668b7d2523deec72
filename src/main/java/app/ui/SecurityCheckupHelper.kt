/*
 * Drives the security checkup page's contact actions: changing, unbinding and modifying a phone
 * number or email, plus the tracking events for the unlink popup. changeContact and unbindContact
 * first call runSafeEnvCheck, which shows a shared loading dialog and launches a background check
 * job with an error callback and a result callback. The result callback receives a Bundle, which
 * bindMobile, modifyContact and handleVerifyWays fill with source and page keys before handing it
 * to the service's bind or change routines. The isEmailVerified field is set from outside and
 * feeds both the tracking events and the email branch.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.account.eventtracking.bindings.ExitUnlinkPhoneEmailConfirmPageEvent
import com.ss.android.ugc.aweme.account.eventtracking.bindings.ExitUnlinkPhoneEmailPopupEvent
import com.ss.android.ugc.aweme.account.eventtracking.bindings.ShowUnlinkPhoneEmailPopupEvent
import com.ss.android.ugc.aweme.account.model.SafeEnvData
import com.ss.android.ugc.aweme.account.model.TwoStepVerifyWays
import com.ss.android.ugc.aweme.account.model.VerificationMethodType
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList

/**
 * 安全检测页面的 Helper 类
 */
class SecurityCheckupHelper(val activity: Activity) {

    /**
     * Created on first use, so every call to runSafeEnvCheck shows the same dialog instance.
     */
    private val loadingDialog by lazy {
        LoadingDialog(activity)
    }

    /**
     * Read by handleVerifyWays and by both unlink reports; it stays false until a caller sets it.
     */
    var isEmailVerified: Boolean = false

    private val defaultList by lazy { mutableListOf<TwoStepVerifyWays>() }

    fun changeContact(isPhone: Boolean) {
        val scene = if (isPhone) SafeEnvScene.CHANGE_MOBILE else SafeEnvScene.CHANGE_EMAIL
        // The failure path shows the generic error toast; the result Bundle is passed straight
        // into the bind or change-email call.
        runSafeEnvCheck(scene, { showDefaultErrorDialog() }) { _, params ->
            if (isPhone) {
                bindMobile(params)
            } else {
                ViewUtils.putString(
                    "enter_from",
                    "security_checkup_page",
                    params
                )
                // enter_from is written into the same Bundle the check returned before it goes to
                // the service.
                ServiceLocator31.getService().changeEmail(activity, "security_checkup_page", params)
            }
        }
    }

    fun unbindContact(isPhone: Boolean) {
        val scene = if (isPhone) SafeEnvScene.UNBIND_MOBILE else SafeEnvScene.UNBIND_EMAIL
        // A passing check only reports the popup-shown event; the check result and Bundle are
        // ignored.
        runSafeEnvCheck(scene, { showDefaultErrorDialog() }) { _, _ ->
            reportShowUnlinkPopup(isPhone)
        }
    }

    /**
     * Overwrites any phone_number_source or page already present in params with account-management
     * values.
     */
    fun bindMobile(params: Bundle) {
        params.putInt(
            "phone_number_source",
            BindPhoneSource.DYA_BIND_PHONE_NUMBER_SOURCE_TYPE_ACCOUNT_MANAGEMENT_PHONE_NUMBER.value
        )
        ViewUtils.putString("page", "change_phone", params)
        ServiceLocator31.getService().bindMobile(
            activity,
            "security_checkup_page",
            params,
            true,
            null
        )
    }

    fun getProgressDialog(): LoadingDialog = loadingDialog
    /**
     * 显示加载框，并启动对应风控场景的安全环境检测任务
     */
    fun runSafeEnvCheck(
        scene: SafeEnvScene,
        onNext: () -> Unit,
        onResult: (SafeEnvData, Bundle) -> Unit
    ) {
        // The dialog is shown before the job is launched.
        val dialog = getProgressDialog()
        ViewUtils.showDialog(dialog)

        // 运行安全环境检测任务
        Coroutines.launchDefault(
            CoroutineScopeFactory.create(
                CoroutineDispatchers.background
            ), null, null, SafeEnvCheckJob(scene, this, onNext, onResult), 3
        )
    }
    /**
     * 根据验证方式跳转到修改手机号的页面
     **/
    fun modifyContact(
        type: VerificationMethodType,
        args: Bundle
    ) {
        // The phone source key is written for every type, including the email and password routes.
        args.putInt(
            "phone_number_source",
            BindPhoneSource.DYA_BIND_PHONE_NUMBER_SOURCE_TYPE_ACCOUNT_MANAGEMENT_PHONE_NUMBER.value
        )
        // Types other than these three fall through without navigating.
        when (type) {
            VerificationMethodType.MOBILE -> {
                ServiceLocator31.getService()
                    .modifyMobile(activity, "security_checkup_page", args, true, null)
            }
            VerificationMethodType.EMAIL -> {
                ServiceLocator31.getService().modifyMobileVerifyByEmail(
                    activity,
                    "security_checkup_page",
                    args,
                    true,
                    null
                )
            }
            VerificationMethodType.PASSWORD -> {
                ServiceLocator31.getService().modifyMobileVerifyByPassword(
                    activity,
                    "security_checkup_page",
                    args,
                    true,
                    null
                )
            }
            else -> {
            }
        }
    }

    /**
     * 处理二验方式变更，并传递一些参数
     *  */
    fun handleVerifyWays(params: Bundle, list: List<VerificationMethodType>, isPhone: Boolean) {
        // An empty list takes the no-verification-way branch and shows a toast instead of
        // navigating.
        val hasWays = list.isNotEmpty()
        if (isPhone) {
            // 改绑手机号
            if (hasWays) {
                // MOBILE is preferred when present; otherwise the first listed type decides the
                // route, e.g. [PASSWORD, EMAIL] goes through password.
                if (list.contains(VerificationMethodType.MOBILE)) {
                    modifyContact(VerificationMethodType.MOBILE, params)
                } else {
                    modifyContact(ListProtector.get(list, 0) as VerificationMethodType, params)
                }
            } else {
                // 展示没有二验方式的 dialog
                showDialogMessage(activity.getString(R.string.dwq))
            }
        } else {
            // 改绑邮箱
            if (hasWays) {
                // The enter_email_setting event is sent only for a verified email, but the
                // change-email call below runs either way.
                if (isEmailVerified) {
                    // 进入修改邮箱流程 ,邮箱已验证
                    val stringMap = ParamsBuilder()
                    stringMap.putSanitized(
                        "status",
                        "verified"
                    )
                    EventTracker.trackEventAll("enter_email_setting", stringMap.params)
                }
                ViewUtils.putString(
                    "enter_from",
                    "security_checkup_page",
                    params
                )
                params.putInt(
                    "email_source",
                    BindEmailSource.DYA_BIND_EMAIL_SOURCE_TYPE_ACCOUNT_MANAGEMENT_EMAIL.value
                )
                // The list is copied into a java.util.ArrayList before it is passed to the
                // service.
                ServiceLocator31
                    .getService()
                    .changeEmailWithTypes(activity, "security_checkup_page", ArrayList(list), params)
            } else {
                // 展示没有二验方式的 dialog
                showDialogMessage(activity.getString(R.string.dwk))
            }
        }
    }

    fun showDefaultErrorDialog() = showDialogMessage(activity.getString(R.string.jaf))

    fun showDialogMessage(message: String) {
        val builder = ToastBuilder(activity)
        builder.setMessage(message)
        builder.show()
    }

    companion object {

        /**
         * Returns true as soon as one entry has the matching verify_way name and isAvailable() is
         * exactly true; a null list, or a null or false availability, counts as no way.
         */
        @JvmStatic
        fun hasAvailableVerifyWay(ways: List<TwoStepVerifyWays>?, isMobile: Boolean): Boolean {
            var hasWay = false
            if (ways != null) {
                // Mobile looks for "mobile_sms_verify", and email looks for "email_verify".
                val wayName = if (isMobile) "mobile_sms_verify" else "email_verify"
                for (verifyWay in ways) {
                    if ((verifyWay.verify_way == wayName) && verifyWay.isAvailable() == true) {
                        hasWay = true
                        break
                    }
                }
            }
            return hasWay
        }

        /**
         * 上报退出解绑确认页事件
         */
        @JvmStatic
        fun reportExitUnlinkConfirm(
            isPhoneType: Boolean,
            isUnbindSuccess: Boolean,
            actionType: ActionType,
            exitMethod: ExitMethod,
        ) {
            val event = ExitUnlinkPhoneEmailConfirmPageEvent()
            event.putParam(
                (if (isPhoneType) ContactType.PHONE else ContactType.EMAIL).value, "unlink_type")
            // The yes/no flag records whether the unbind succeeded.
            event.putYesNoFlag(if (isUnbindSuccess) YesNo.YES else YesNo.NO)
            event.putDigitalFlag(DigitalFlag.DIGITAL_1)
            event.putParam(actionType.value, "action_type")
            event.putParam(exitMethod.value, "exit_method")
            event.post()
        }
    }

    /**
     * 上报退出解绑 popup 页面事件
     */
    fun reportExitUnlinkPopup(
        isPhoneType: Boolean,
        exitMethod: DismissReason3,
        status: UnlinkEligibleStatus?
    ) {
        val event = ExitUnlinkPhoneEmailPopupEvent()
        event.putParam(
            (if (isPhoneType) ContactType2.PHONE else ContactType2.EMAIL).value,
            "unlink_type"
        )
        event.putParam(exitMethod.value, "exit_method")
        // For phone unlinks is_email_verified is sent as the NULL value; for email it reflects
        // isEmailVerified as 1 or 0.
        event.putParam(
            if (isPhoneType) {
                EmailVerifiedFlag.NULL.value
            } else {
                if (isEmailVerified) EmailVerifiedFlag.DIGITAL_1.value else EmailVerifiedFlag.DIGITAL_0.value
            },
            "is_email_verified"
        )
        event.putParam("security_checkup_page", "enter_from")
        // unlink_eligible_status is left off the event when no status is given.
        if (status != null) {
            event.putParam(status.value, "unlink_eligible_status")
        }
        event.post()
    }

    /**
     * 上报解绑 popup 展示事件
     */
    fun reportShowUnlinkPopup(isPhoneType: Boolean) {
        val event = ShowUnlinkPhoneEmailPopupEvent()
        // Uses the same is_email_verified rule as reportExitUnlinkPopup, but with
        // EmailVerifiedFlag2.
        event.putParam(
            if (isPhoneType) {
                EmailVerifiedFlag2.NULL.value
            } else {
                if (isEmailVerified) EmailVerifiedFlag2.DIGITAL_1.value else EmailVerifiedFlag2.DIGITAL_0.value
            },
            "is_email_verified"
        )
        event.putParam("security_checkup_page", "enter_from")
        event.putParam(if (isPhoneType) ContactType3.PHONE.value else ContactType3.EMAIL.value, "unlink_type")
        event.post()
    }
}
