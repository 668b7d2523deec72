/*
 * Gathers the helpers behind the ad-free subscription flow. Subscription state is read from the
 * subscription inside AdPersonalityHolder's settings, and updateSubscriptionStatus writes an
 * expired status back by saving a rebuilt ComplianceSetting through the compliance settings
 * service. The survey and subscription card pages open in a SparkContext-configured container
 * through SparkLauncher2. Product details are queried through the PaymentService held in
 * paymentServiceLazy. startSubscription either routes a logged-out user to the login view, passing
 * every argument to LoginResultHandler, or calls the view model's subscribe API and then updates
 * its subscribe state.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.iap.IapProductDetail
import com.bytedance.android.livesdk.iap.IapSubscriptionProduct
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.ProductInfo
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.AdFreeSubscriptionSettingsSettings
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionAdPageActivity
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.feedcard.TTPlusCardData
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale

object SubscriptionUtils2 {

    /**
     * A WeakReference does not keep the activity from being collected, so any reader must handle
     * both a null field and a cleared reference.
     */
    var activityRef: WeakReference<SubscriptionAdPageActivity>? = null
    /**
     * The factory looks PaymentService up through ServiceManager; fetchProductDetails reads it
     * with getValue and casts the result to PaymentService.
     */
    val paymentServiceLazy = LazyFactory2.createLazy {
        ServiceManager.get().getService(PaymentService::class.java)
    }

    /**
     * True when the mode is not 0 and the status is 1 or 0. For example, mode 1 with status 0
     * gives true, and mode 1 with status 2 gives false. With no settings the mode test sees null,
     * which is not 0, but both status tests fail, so the result is false.
     */
    fun isSubscribed(): Boolean {
        val subscription = AdPersonalityHolder.getSettings()?.subscription
        if (subscription?.subscriptionMode != 0 && (subscription?.subscriptionStatus == 1 || subscription?.subscriptionStatus == 0)) {
            return true
        }
        return false
    }

    /**
     * Status 2 is the expired state, and it is disjoint from the statuses isSubscribed accepts, so
     * the two checks are never both true for the same settings snapshot.
     */
    fun isSubscriptionExpired(): Boolean {
        val subscription = AdPersonalityHolder.getSettings()?.subscription
        if (subscription?.subscriptionMode != 0 && subscription?.subscriptionStatus == 2) {
            return true
        }
        return false
    }

    fun updateSubscriptionStatus() {
        val complianceSettingsService = ComplianceServiceProvider.getComplianceSettingsService()
        var adPersonalitySettings: AdPersonalitySettings? = null
        val subscription = AdPersonalityHolder.getSettings()?.subscription
        // This sets the status on the subscription object held by the current settings, and the
        // copy below carries that same object, so isSubscriptionExpired reports true as soon as
        // this line runs, when the mode is nonzero.
        subscription?.subscriptionStatus = 2

        val oldAdPersonalitySettings = AdPersonalityHolder.getSettings()
        // With no current settings, adPersonalitySettings stays null and the saved compliance
        // setting gets null for that field.
        if (oldAdPersonalitySettings != null) {
            adPersonalitySettings = oldAdPersonalitySettings.copy(
                mode = oldAdPersonalitySettings.mode,
                needPopUp = oldAdPersonalitySettings.needPopUp,
                isFollowSystemConfig = oldAdPersonalitySettings.isFollowSystemConfig,
                description = oldAdPersonalitySettings.description,
                title = oldAdPersonalitySettings.title,
                copyWriting = oldAdPersonalitySettings.copyWriting,
                isShowSettings = oldAdPersonalitySettings.isShowSettings,
                showInterestLabel = oldAdPersonalitySettings.showInterestLabel,
                showInterestItemType = oldAdPersonalitySettings.showInterestItemType,
                lat = oldAdPersonalitySettings.lat,
                promptStyle = oldAdPersonalitySettings.promptStyle,
                isNpUser = oldAdPersonalitySettings.isNpUser,
                unifiedMode = oldAdPersonalitySettings.unifiedMode,
                isTeenagerMode = oldAdPersonalitySettings.isTeenagerMode,
                isNewUser = oldAdPersonalitySettings.isNewUser,
                PARevisingSwitch = oldAdPersonalitySettings.PARevisingSwitch,
                unifiedModeTextData = oldAdPersonalitySettings.unifiedModeTextData,
                isShowResetEntry = oldAdPersonalitySettings.isShowResetEntry,
                reset = oldAdPersonalitySettings.reset,
                isUseBalancePrompt = oldAdPersonalitySettings.isUseBalancePrompt,
                isShowAdvertiserSettings = oldAdPersonalitySettings.isShowAdvertiserSettings,
                popUpStyle = oldAdPersonalitySettings.popUpStyle,
                contentType = oldAdPersonalitySettings.contentType,
                abCopyWriting = oldAdPersonalitySettings.abCopyWriting,
                subscription = subscription,
                enableToggleDecoupling = oldAdPersonalitySettings.enableToggleDecoupling,
                hitDisconnectAdvExperiment = oldAdPersonalitySettings.hitDisconnectAdvExperiment
            )
        }

        val oldComplianceSetting = complianceSettingsService.getComplianceSetting()
        // Every field is passed through unchanged except adPersonalitySettings. When there is no
        // stored setting, the elvis branch builds a fresh ComplianceSetting with default values
        // around the new ad personality settings.
        val complianceSetting = oldComplianceSetting?.copy(
            blackSetting = oldComplianceSetting.blackSetting,
            enableImpressum = oldComplianceSetting.enableImpressum,
            impressumUrl = oldComplianceSetting.impressumUrl,
            privacyPolicyUrl = oldComplianceSetting.privacyPolicyUrl,
            adPersonalitySettings = adPersonalitySettings,
            notifyPrivateAccount = oldComplianceSetting.notifyPrivateAccount,
            forcePrivateAccount = oldComplianceSetting.forcePrivateAccount,
            addTermsConsentForRegister = oldComplianceSetting.addTermsConsentForRegister,
            enableTermsConsentPopup = oldComplianceSetting.enableTermsConsentPopup,
            termsConsentInfo = oldComplianceSetting.termsConsentInfo,
            termConsentInfoNewUsers = oldComplianceSetting.termConsentInfoNewUsers,
            complianceEncrypt = oldComplianceSetting.complianceEncrypt,
            ageGateInfo = oldComplianceSetting.ageGateInfo,
            logPb = oldComplianceSetting.logPb,
            legalEntityChangeInfo = oldComplianceSetting.legalEntityChangeInfo,
            afSharingBlock = oldComplianceSetting.afSharingBlock,
            interfaceControlSettingsString = oldComplianceSetting.interfaceControlSettingsString,
            deviceLimitRegisterExpiredTime = oldComplianceSetting.deviceLimitRegisterExpiredTime,
            privacyHighlightsForTeensLink = oldComplianceSetting.privacyHighlightsForTeensLink,
            privacyHighlightsType = oldComplianceSetting.privacyHighlightsType,
            privateAccountPrompt = oldComplianceSetting.privateAccountPrompt,
            privateAccountPromptType = oldComplianceSetting.privateAccountPromptType,
            isMixedAge = oldComplianceSetting.isMixedAge,
            preferenceSettings = oldComplianceSetting.preferenceSettings,
            ageVerificationAction = oldComplianceSetting.ageVerificationAction,
            notifyParentsWithEmail = oldComplianceSetting.notifyParentsWithEmail,
            ageGraduationScenes = oldComplianceSetting.ageGraduationScenes,
            stopAutoPlayTimesThreshold = oldComplianceSetting.stopAutoPlayTimesThreshold
        ) ?: ComplianceSetting(
            null, 0, null, null, adPersonalitySettings, 0, false, false, false, null, null,
            null, null, null, null, false, null, 0L, "", 0, 0, 0, 0, null, false, false,
            linkedMapOf(), 0
        )
        // Saving is the step that makes the expired status persist beyond the in-memory object
        // changed above.
        complianceSettingsService.saveComplianceSetting(complianceSetting)
    }

    /**
     * The theme attribute lookup wins; ColorResolver2 is consulted only when it returns null.
     */
    fun resolveColor(attr: Int, context: Context): Int {
        val resolvedTheme = ThemeAttrResolver2.resolveAttr(attr, context)
        if (resolvedTheme != null) return resolvedTheme
        return ColorResolver2.resolve(context, attr)
    }

    fun openSurveyPage(c: HostActivity?, s: String?) {
        // The event is sent before the empty check, so a null or empty URL is still tracked, as
        // survey_type 1. Type 0 is used only for the one exact URL compared here.
        EventTracker43.trackEventAll(
            "ttplus_show_survey",
            ParamsBuilder().apply {
                val i = if ("https://survey.example/survey/webview/7348282530421997570" == s) 0 else 1
                putInt(i, "survey_type")
            }.params
        )
        val b = TextUtils.isEmpty(s)
        if (b) return
        val locale = Locale.getDefault()
        val adPersonalitySettings = AdPersonalityHolder.getSettings()
        val subscription = adPersonalitySettings?.subscription
        val vid = subscription?.vid

        val sb = StringBuilderUtils.newBuilder()
        val accountUserService = ServiceLocator31.getUserService() as AccountUserServiceImpl
        val hybridUrl = StringBuilderUtils.build(
            sb.append(s).append('/').append(locale).append("?subscription_mode=")
                .append(subscription?.subscriptionMode).append("&experiment_tag=")
                .append(subscription?.experimentTag).append("&user_id=")
                .append(accountUserService.getCurUserId()).append("&store_region=")
                .append(DeviceInfo6.getStoreRegion())
        )

        // In the query, %25 is the percent-encoded '%' sign, so the height parameter reads as 70%.
        var schemaUrl =
            UriProtector.parse("aweme://webview_popup/?use_spark=1&bypass_presentation_hook=0&height=70%25")
                .buildUpon().toString()
        // With no activity nothing is launched, although the tracking event has already gone out.
        if (c != null) {
            val sparkContext = SparkContext().apply {
                putParam("gravity", "bottom")
                putParam("transition_animation", "bottom")
                putParam("enable_pull_down_close", "1")
                putParam("radius", "8")
                putParam("show_mask", "0")
                setScheme(schemaUrl)
                putParam("url", hybridUrl)
                // Kotlin's toString on a null vid yields the text "null", so the parameter is
                // always present.
                putParam("vid", vid.toString())
                putParam("show_loading", "1")
                putParam("container_bg_color", "00000000")
                putParam("loading_bg_color", "00000000")
                putParam("sec_link_scene", "deeplink")
            }
            SparkLauncher2(c, sparkContext).launch()
        }
    }

    fun showErrorToast(activity: Activity, i: Int, integer: Int?) {
        // The code is appended only when the settings flag is on and a code was given; for
        // example, a message "Payment failed" with code 402 shows as "Payment failed(402)", with
        // no space.
        var str = activity.getString(i)
        if (AdFreeSubscriptionSettingsSettings.get().showErrorCodeInToast && integer != null) {
            val sb = StringBuilderUtils.newBuilder()
            str = StringBuilderUtils.build(sb.append(str).append('(').append(integer).append(')'))
        }
        val option = ToastBuilder6(activity).apply {
            setMessage(str)
        }
        option.show()
    }

    fun fetchProductDetails(
        s: String?, info: ProductInfo?,
        data: MutableLiveData<Boolean>?,
        integer: Int?
    ) {
        // Does nothing when the identifier (logged as merchantId) is null, or when info or its
        // skuId is null.
        if (s == null) return
        if (info != null && info.skuId != null) {
            // The query asks for exactly one SKU, with product type "subs". The result goes to
            // ProductDetailCallback, which receives the integer, the LiveData and the product
            // info.
            val productQuery = ProductQuery2(
                s,
                Collections.singletonList(info.skuId),
                "subs"
            )
            val sb = StringBuilderUtils.newBuilder()
            CommentLogger.logDebug(
                "SubscriptionUtils",
                StringBuilderUtils.build(
                    sb.append("getProductDetails merchantId: ").append(s).append(", productId: ")
                        .append(info.skuId)
                )
            )
            (paymentServiceLazy.getValue() as PaymentService).onState(
                productQuery,
                ProductDetailCallback(integer, data, info)
            )
        }
    }

    fun showConfirmDialog(context: Activity, integer: Int?, integer1: Int?, s: String?) {
        // The title and message come from string resources. The sheet can be cancelled without
        // running the action, and the action passes all three arguments to
        // SubscriptionDialogActions.onConfirm. The sheet is shown wrapped in a CoinTaskDialog.
        val r = TextSheetBuilder(context).apply {
            setTitle2(context.getString(R.string.y3q))
            setMessage(context.getString(R.string.y3n))
            DialogHelper.setAction(this) {
                SubscriptionDialogActions.onConfirm(context, integer, integer1, s)
            }
            cancelable = true
        }
        CoinTaskDialog(r).show()
    }


    fun openSubscriptionCardPage(
        context: Context?,
        detail: IapProductDetail,
        vm: SubscriptionVM,
        data: TTPlusCardData? = null,
        aweme: Aweme? = null,
        s: String? = null,
        s1: String? = null,
    ) {
        // The page opens only with a context and either card data or both s and s1. Card data
        // takes precedence for the URL and page info, and `new` becomes 1 for the card source and
        // 0 otherwise.
        if (context != null && (data != null || s1 != null && s != null)) {
            val i = ElapsedTime()
            val elapsedTime = ElapsedTime()
            val midPageUrl = data?.midPageUrl ?: s
            val new = (if (data != null) 1 else 0)
            var sr = BooleanHolder()
            sr.element = true
            val str = if (ThemeUtils.isDarkMode(context)) "true" else "false"
            // isDarkMode is joined with '&', so midPageUrl must already carry a query string.
            val pageUrl = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(midPageUrl).append("&isDarkMode=").append(str)
            )
            val sparkContext = SparkContext().apply {
                runtimeInfo = ExtraRuntimeInfo().apply {
                    // ttPlusPageInfo falls back from the card's midPageInfo to s1 and then to an
                    // empty string.
                    put("ttPlusPageInfo", data?.midPageInfo ?: s1 ?: "")
                }
                putDependency(IapProductDetail::class.java, detail)
                putDependency(TTPlusStyle::class.java, TTPlusStyle(new, data?.cardStyleId))
                setScheme(pageUrl)
                putDependency(HeaderContract::class.java, SimpleNavBarPage())
                // The listener receives both ElapsedTime instances, the flag holder already set to
                // true, the view model, `new`, the card, the aweme and the context.
                addLifecycleListener(TTPlusPageListener(elapsedTime, sr, vm, i, new, data, aweme, context))
            }
            SparkLauncher2(context, sparkContext).launch()
        }
    }

    fun startSubscription(
        integer: Int?, context: Context?,
        info: ProductInfo?,
        detail: IapProductDetail?, s: String?,
        vm: SubscriptionVM?,
        b: Boolean?, rho: SimpleResultCallback?,
        rzx: FreeTrialCallback?,
        data: MutableLiveData<Boolean>?,
        z: MutableValueHolder<Boolean>?
    ) {
        val aduserservice = ServiceManager.get().getService(IAccountService::class.java)
        val ui = aduserservice.userService()
        // A logged-out user gets the login view with a handler that holds every argument, and both
        // loading holders are set to false. The method returns even when no activity is found, so
        // the subscribe state is never updated on this path.
        if (!ui.isLogin()) {
            val activity = ActivityResolver2.findActivity(context)
            if (activity != null) {
                val rz = LoginResultHandler(integer, context, info, detail, s, vm, b, rho, rzx, data, z, activity)
                val loginService = ServiceLocator31.getLoginService()
                val loginRequestBuilder = LoginRequestBuilder()
                loginRequestBuilder.activity = activity
                loginRequestBuilder.enterMethod = "cold_launch"
                loginRequestBuilder.enterFrom = "SubscriptionPage"
                loginRequestBuilder.listener = NewUserComplianceListener(rzx, rz)
                loginService.showLoginAndRegisterView(LoginRequest2(loginRequestBuilder))
                if (data != null)
                    data.value = false
                if (z != null)
                    z.value = false
            }
            return
        }
        val activity = ActivityResolver2.findActivity(context)
        val productId = info?.productId

        // When activity, productId or detail is missing, no subscribe call is made, but with a
        // non-null vm the subscribe state is still updated below.
        if (activity != null && productId != null && detail != null) {
            if (vm == null) {
                return
            }

            val s1 = detail.subscriptionOffer
            // Only the first subscription offer is used, and its token stays null when there are
            // no offers.
            val first =
                s1?.let { ListUtils17.getItem(0, it) as IapSubscriptionProduct? }
            val offerToken = first?.offerToken
            val rcy = SubscribeResultHandler(integer, b, rho, activity, vm)
            try {
                // The API receives the integer plus one; for example, 0 becomes 1, and a null
                // integer passes null.
                val number = integer?.let {
                    Integer.valueOf(it.toInt() + 1)
                }
                vm.subscriptionApi.subscribe(productId, number, offerToken, s)
                    .enqueue(CallbackDispatcher2(rcy, 15))
            } catch (rt: Exception) {
                rcy.onFail()
            }
        } else if (vm == null) {
            return
        }

        // This runs right after the call is enqueued, without waiting for its result, and always
        // passes the state "2".
        vm.updateSubscribeState(integer, "2")
    }

}
