/*
 * Routes user actions from the service-bio page to the content assem, host services and analytics.
 * Each callback reads the current source or view model from the assem at call time, performs its
 * action, and logs a click to ServiceBioTracker with a fixed click position. Suggestion taps and
 * course taps are told apart by the runtime type of the detail.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServicePlusSingleSkuEnableSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.ability.PcsServiceBioAbility
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting
import com.bytedance.android.livesdkapi.host.IHostAction

class ServiceBioActionHandler(private val assem: PcsServiceBioContentAssem) : ThirdPartyLinkListener {

    override fun handleAction(context: Context, detail: BioBodyDetail) {
        // The when is a statement with no else branch, so any detail type other than the two
        // handled here is ignored.
        when (detail) {
            is SuggestionItem -> {
                val schema = SchemaBuilder.buildSchema(detail.schema)
                val finalDmSchema = SchemaBuilder.buildDmSchema(
                    detail.suggestionType,
                    detail.message,
                    schema,
                )
                assem.openDirectMessage(context, finalDmSchema, useDraft = true)
                val sourceData = assem.getSource()
                // A null source makes the template produce the text "null" as the anchor id, not
                // an empty string.
                assem.reportClick(
                    "${sourceData?.secAnchorId}",
                    ServicePlusScene.DM,
                )
                // getSource() is called again here, so the logged source is whatever the assem
                // holds after the DM has opened.
                ServiceBioTracker.logAudiencePage(
                    AudiencePageLogParams(
                        actionType = "click",
                        clickPosition = "suggested_question",
                        questionId = detail.schema,
                        clickMethod = ClickMethod.FEATURE_LIST,
                        source = assem.getSource(),
                    ),
                )
            }

            is PaidCourseItem -> {
                // For courses the click is logged first, and only then is the schema handed to
                // IHostAction with an empty Bundle.
                ServiceBioTracker.logAudiencePage(
                    AudiencePageLogParams(
                        actionType = "click",
                        clickPosition = "course",
                        courseId = detail.questionId,
                        clickMethod = ClickMethod.FEATURE_LIST,
                        source = assem.getSource(),
                    ),
                )
                ServiceLocator.getService(IHostAction::class.java)
                    .handleSchema(context, detail.schema, Bundle())
            }
        }
    }

    override fun onUserCautionClick(context: Context) {
        assem.getViewModel()
        val value = LiveSubscriptionFAQSetting.value
        // The disclaimer action comes from the FAQ setting for the "service_plus_audience_page"
        // key and is passed to IActionHandlerService.
        ServiceLocator.getService(IActionHandlerService::class.java).handle(context, value.getSmbDisclaimerUseCaution(
            "service_plus_audience_page"))
        ServiceBioTracker.logAudiencePage(
            AudiencePageLogParams(
                actionType = "click",
                clickPosition = "user_caution",
                source = assem.getSource(),
            ),
        )
    }

    override fun onItemClick(item: ServiceBioItem) {
        if (item is ServiceBioItem) {
            assem.onItemClick(item, ClickMethod.FEATURE_LIST)
        }
    }

    override fun onVerifyLabelClick() {
        ServiceBioTracker.logAudiencePage(
            AudiencePageLogParams(
                actionType = "click",
                clickPosition = "verify_label",
                source = assem.getSource(),
            ),
        )

        // When the ability is null, the hideLoading call is skipped.
        val ability: PcsServiceBioAbility? = assem.abilityLazy.value
        ability?.hideLoading()
    }

    /**
     * The submitted text is reported as a "click" on the phone field.
     */
    override fun onTextSubmit(content: String) {
        assem.getViewModel().reportPhoneClick("click", content)
    }

    override fun onContactFieldClick(type: String) {
        // With the single-SKU setting on, "email" and "phone" also trigger view-model reports, and
        // any other type only logs. With the setting off, every type only logs. Both branches use
        // the view model's service info as the log source; for example, type "phone" yields
        // clickPosition "phone".
        if (LivePcsServicePlusSingleSkuEnableSetting.value) {
            val vm = assem.getViewModel()
            when (type) {
                "email" -> vm.reportEmailToast()
                "phone" -> vm.reportPhoneClick("show", "")
            }
            ServiceBioTracker.logAudiencePage(
                AudiencePageLogParams(
                    actionType = "click",
                    clickPosition = type,
                    source = vm.getServiceInfo(),
                ),
            )
        } else {
            val vm = assem.getViewModel()
                ServiceBioTracker.logAudiencePage(
                    AudiencePageLogParams(
                        actionType = "click",
                        clickPosition = type,
                        source = vm.getServiceInfo(),
                    ),
                )

        }
    }
}
