/*
 * Handles a submit tap on the form: it logs the click, checks consents and validates every field,
 * and when all pass it builds a form request and submits it through the view-model's operator.
 * Validation records the first failing index in vm.firstErrorIndex, which the fallthrough path
 * uses to move the page. The request combines clue items from vm.fieldValues and the consent
 * checks with device, app, network and contact details. The reply goes to two consumers that
 * receive the view-model, and every path that does not submit reports a failed result.
 */
package app.ui

import android.os.Build
import android.os.Looper
import com.bytedance.android.livesdk.comp.api.pcs.data.model.ClueItem
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisAdParam
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisBaParam
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisBaseParam
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisFormRequest
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.util.UUID

class SubmitFormAction(val vm: PcsFormVm) : Function1<Int, Unit> {
    /**
     * The Int argument is not read.
     */
    override fun invoke(p1: Int) {
        PcsFormUtils.reportClick(vm, "submit")
        vm.setState {
            it.copy(submitEnabled = true)
        }
        // Every required consent has to be checked, otherwise a hint is posted to the main thread
        val consentsChecked = vm.allConsentsChecked.all { vm.consentChecks[it] == true }
        if (!consentsChecked) {
            // The hint is only posted, and field validation below still runs.
            ViewUtils5.postRunnable(
                BPEAHandler(Looper.getMainLooper()),
                ShowConsentToastTask.INSTANCE
            )
        }
        val formFields = vm.formFields()
        if (formFields != null) {
            var noError = true
            // Reset before the loop so that a value from an earlier tap does not survive a form
            // that is now valid.
            vm.firstErrorIndex = -1
            // The loop does not stop at the first failure: validateField runs on every field, and
            // only the first non-null result sets firstErrorIndex. Example: failures at indexes 1
            // and 3 leave firstErrorIndex at 1.
            for ((index, item) in formFields.withIndex()) {
                vm.validateField(item.data)?.also {
                    if (noError) {
                        vm.firstErrorIndex = index
                    }
                    noError = false
                }
            }
            if (noError) {
                if (consentsChecked) {
                    vm.setState {
                        it.copy(submitBtnState = PcsFormPageState.STATE_SUBMITTING)
                    }
                    // The performance metric is sent only while submitStatus is NO_SUBMIT,
                    // compared by identity.
                    if (vm.submitStatus === PcsFormSubmitType.NO_SUBMIT) {
                        val metricFieldCount = PcsFormUtils.buildSummary(vm)

                        val values = buildMap {
                            put("field_count", metricFieldCount.total.toString())
                            put("required_field_count", metricFieldCount.requiredCount.toString())
                            put("prefilled_field_count", metricFieldCount.prefilledCount.toString())
                            put("filled_field_count", metricFieldCount.filledCount.toString())
                        }
                        val reporter = ReporterHolder2.getPrimaryReporter()

                        if (reporter != null) {
                            reporter.onMappedEvent(
                                MappedPerfEvent(
                                    vm.stepIndex,
                                    values
                                )
                            )
                        }
                    }
                    // The cast throws if the holder's operator is not a TetrisFormOperator.
                    val formOperator =
                        vm.operatorHolder.value.operator as TetrisFormOperator
                    val clueItemList = ArrayList<ClueItem>()

                    // Maps fieldId to its config so each entry in fieldValues can find its label
                    // and type. Ids with no config get an empty label and type 0.
                    val fieldDataMap =
                        vm.formFields()?.associateBy({ it.data.fieldId }, { it.data }) ?: emptyMap()
                    val fieldValueEntrySet = vm.fieldValues.entries
                    // One clue item is added per entry in fieldValues, in the map's iteration
                    // order.
                    for ((fieldId, value) in fieldValueEntrySet) {
                        // A value counts as prefilled, and is tagged "autofill", when its id is in
                        // vm.requiredFields. Otherwise it is tagged "input".
                        val prefilled = fieldId in vm.requiredFields
                        // Field types 5 and 21 map to 1, types 4 and 22 map to 2, and any other or
                        // missing type maps to 0.
                        val fieldType = when (fieldDataMap[fieldId]?.fieldType) {
                            5, 21 -> 1
                            4, 22 -> 2
                            else -> 0
                        }
                        clueItemList.add(
                            ClueItem(
                                fieldDataMap[fieldId]?.label ?: "",
                                prefilled,
                                value,
                                false,
                                if (prefilled) "autofill" else "input",
                                fieldType
                            )
                        )
                    }
                    val state = vm.state
                    val privacyPolicyItem = state.contentList.firstOrNull {
                        it is PcsFormPrivacyPolicyItem
                    } as? PcsFormPrivacyPolicyItem
                    val consent = privacyPolicyItem?.disclaimer
                    // The consent clue item is added only when the privacy-policy item has a
                    // disclaimer. It is keyed by the disclaimer's brickIndex, and its value is
                    // every consent check, formatted by ConsentValueFormatter, comma-separated
                    // inside square brackets.
                    if (consent != null) {
                        val fieldValues = vm.consentChecks.values
                            .joinToString(",", "[", "]", transform = ConsentValueFormatter())
                        clueItemList.add(
                            ClueItem(consent.brickIndex, false, fieldValues, false, "", 0)
                        )
                    }

                    // The host context may be null, and then the app name, version, device id, app
                    // id, version code and channel all fall back to empty strings.
                    val context = ServiceLocator2.getService(IHostAppContext::class.java)
                    val appContext = context?.context()

                    val currentUserId: Long = UserService.getInstance().user().getCurrentUserId()
                    val requestPage = context?.appName() ?: ""
                    val requestVersion = context?.versionName ?: ""
                    val deviceModel = Build.VERSION.RELEASE
                    val deviceBrand = Build.MODEL
                    val cookie =
                        UserService.getInstance().user().getCookie(currentUserId)
                    val userId = currentUserId.toString()
                    val deviceId = context?.serverDeviceId ?: ""
                    val appId = if (context == null) "" else context.appId().toString()
                    val intVC =
                        if (context == null) "" else context.updateVersionCode.toString()
                    val intVN = context?.channel ?: ""

                    val connectType = NetworkUtils8.getNetworkType(appContext)
                    // Network types map to a code: Wi-Fi variants give 5, 4G and 5G give 3, 3G
                    // variants give 2, plain mobile and 2G give 1, and anything else gives 6.
                    val wt = when (connectType) {
                        NetworkType.WIFI, NetworkType.WIFI_24GHZ, NetworkType.WIFI_5GHZ -> 5L
                        NetworkType.MOBILE_4G, NetworkType.MOBILE_5G -> 3L
                        NetworkType.MOBILE_3G, NetworkType.MOBILE_3G_H, NetworkType.MOBILE_3G_HP -> 2L
                        NetworkType.MOBILE, NetworkType.MOBILE_2G -> 1L
                        else -> 6L
                    }
                    // Example: app name A, version 1.0, release 14 and model M1 give "A/1.0
                    // (Android 14; M1)".
                    val userAgent = "$requestPage/$requestVersion (Android $deviceModel; $deviceBrand)"
                    val formIdText = vm.formId.toString()
                    // Joins formId and the current wall-clock milliseconds with a hyphen, and is
                    // sent as pendingId.
                    val requestKey = "${vm.formId}-${System.currentTimeMillis()}"
                    val uuid = UUID.randomUUID().toString()
                    // The value is 1 when postalCode is empty and phoneNumber is null, and 2
                    // otherwise. The same test is repeated for the request's type argument and for
                    // baSourceType.
                    val submitType = if (vm.postalCode.length <= 0 && vm.phoneNumber == null) 1 else 2
                    val baseParam = TetrisBaseParam(
                        userId,
                        appVersion = intVC,
                        lastName = vm.lastName,
                        appName = requestPage,
                        appPlatform = "android",
                        os = "android",
                        source = "form",
                        networkType = wt,
                        adId = vm.adId,
                        versionName = requestVersion,
                        appChannel = "form",
                        models = deviceBrand,
                        formId = formIdText,
                        systemVersion = deviceModel,
                        birthDate = vm.birthDate,
                        uuid = uuid,
                        postalCode = vm.postalCode,
                        appId = appId,
                        extra = "{}",
                        pendingId = requestKey,
                        pageType = "landingPage",
                        channel = intVN,
                        deviceId = deviceId,
                        cd = cookie,
                        email = vm.email,
                        userAgent = userAgent,
                        chosenInteractive = "lpForm",
                        phoneNumber = vm.phoneNumber,
                        submitType = submitType
                    )

                    // Empty strings are sent as null here, while the base parameters keep them as
                    // given.
                    val tetrisAdParam = TetrisAdParam(
                        vm.lastName.ifEmpty { null },
                        vm.postalCode.ifEmpty { null },
                        vm.email.ifEmpty { null },
                        vm.birthDate.ifEmpty { null }
                    )

                    // formSource is kept only when it equals "form_pin_card", and any other value
                    // becomes "live_detail_service_plus".
                    val segmentedState =
                        vm.formSource.takeIf { it == "form_pin_card" } ?: "live_detail_service_plus"
                    val roomId = vm.trackContext.roomId
                    // Uses vm.defaultBaType when there is no contact detail or roomId is empty,
                    // and 2 otherwise.
                    val baSourceType =
                        if ((vm.postalCode.length <= 0 && vm.phoneNumber == null) || roomId.length <= 0) {
                            vm.defaultBaType
                        } else {
                            2L
                        }

                    val anchorUserId = vm.trackContext.anchorId
                    // The submit source is serialized as a one-key JSON object, for example
                    // {"submit_source":"form_pin_card"}.
                    val jsonString = GsonProtectorUtils.toJson(
                        GsonHolder2.gsonInstance(),
                        mapOf("submit_source" to segmentedState)
                    )
                    val adParam = TetrisBaParam(
                        baSourceType,
                        anchorUserId.takeIf { it.isNotEmpty() },
                        null,
                        roomId,
                        vm.countryName,
                        "",
                        vm.submitted,
                        vm.regionName,
                        vm.emailAddress,
                        jsonString
                    )
                    val submitFormBean = TetrisFormRequest(
                        clueItemList,
                        baseParam,
                        tetrisAdParam,
                        adParam,
                        if (vm.postalCode.length <= 0 && vm.phoneNumber == null) 1 else 2,
                        true,
                        true
                    )
                    val observable =
                        formOperator.submitForm(submitFormBean)
                            .compose(IoMainSchedulerTransformer())
                    // The first consumer gets emitted results and the second gets errors. The
                    // subscription is passed to vm.disposeOnClear.
                    vm.disposeOnClear(
                        observable.subscribe(PcsFormSubmitConsumer2(vm), PcsFormSubmitConsumer(vm))
                    )
                    // Returning here skips the failed-result report below.
                    return
                }
                // Reached when all fields are valid but a consent is unchecked, so the failure is
                // reported without moving the page.
                PcsFormUtils.reportSubmitResult(vm, false)
                return
            }
        }
        // Reached when formFields() is null or a field failed validation. A non-negative
        // firstErrorIndex becomes the page index.
        val firstErrorIndex = vm.firstErrorIndex
        if (firstErrorIndex >= 0) {
            vm.setState {
                it.copy(pageIndex = firstErrorIndex)
            }
        }
        PcsFormUtils.reportSubmitResult(vm, false)
    }
}
