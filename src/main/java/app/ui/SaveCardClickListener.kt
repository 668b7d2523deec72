/*
 * Handles a click on the save-card option. It works out the toggled state, records a tracking
 * event, and then takes one of three paths: an exception confirm dialog, a retain popup, or
 * applying the new state to all checkboxes and the view model. Only the last path changes the
 * checkboxes; the other two leave them as they were. The steps run in a fixed order, and the
 * exception path returns early, so the retain and update steps are skipped.
 */
package app.ui

import android.view.View

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPiBindingGrowthConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.SaveNewCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CardBindPromotionPopUpInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.RetainInfo

/**
 * Save card click listener.
 *
 * Toggles the save-card checkboxes, or shows the exception confirm or the
 * add-card retain popup instead.
 */
class SaveCardClickListener(
    val isThirdElegantVisible: Boolean,
    val viewHolder: SaveNewCardViewHolder,
    val cardItem: SaveNewCardItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 1. Toggled checkbox state
        val isSelected = if (isThirdElegantVisible) {
            // The new state is the opposite of whichever checkbox is visible; the other checkbox
            // is not consulted.
            !viewHolder.checkBox.isChecked
        } else {
            !viewHolder.secondaryCheckBox.isChecked
        }

        // 2. 埋点: save (button_type = save/cancel)
        val trackParams = HashMap<String, String>()
        trackParams["page_name"] = "ccdc_card_info"
        trackParams["button_type"] = if (isSelected) "save" else "cancel"
        trackParams["pay_bind_status"] = "0"
        // button_status is the reverse of the new state: "0" when saving, "1" when cancelling.
        trackParams["button_status"] = if (isSelected) "0" else "1"
        PEATracker.track("save", trackParams)

        // 3. Show the exception confirm when saving with a pending exception
        val useShowConfirm = SettingsManager.getInstanceBoolValue("ecom_piclip_switch", true)
        // When the setting is missing, this switch defaults to on.
        if (useShowConfirm) {
            val exceptionUX: ExceptionUX? = cardItem.exceptionUx
            // This only runs when save is being turned on and an exception is pending; the confirm
            // callback calls onExceptionConfirmed, and the cancel callback does nothing.
            if (exceptionUX != null && isSelected) {
                ShowConfirmHandler.showExceptionUX(
                    v,
                    exceptionUX,
                    {},
                    { cardItem.onExceptionConfirmed() },
                    null,
                    null,
                )
                val daEvent = exceptionUX.dialogContent?.daInfo
                // The event params are null when the dialog content or its da info is missing.
                val daEventParams = if (daEvent != null) daEvent.toMap() else null
                EcommerceEventTracker.trackEvent(
                    "",
                    actionType = null,
                    page = null,
                    daEventParams = daEventParams,
                )
                // The early return leaves the checkboxes and the saveCard state unchanged.
                return
            }
        }

        // 4. Show the add-card retain popup, or apply the new save state
        val defaultGrowthConfig = EcomPiBindingGrowthConfigSettings.DEFAULT
        val model = SettingsManager.getInstance().getValue(
            "ecom_pi_binding_growth_config",
            EcomPiBindingGrowthConfigSettings.EcomPiBindingGrowthConfigModel::class.java,
            defaultGrowthConfig,
        ) as EcomPiBindingGrowthConfigSettings.EcomPiBindingGrowthConfigModel?

        val showRetain = if ((model ?: defaultGrowthConfig).enableAddCardRetainStyleV2) {
            val retainPolicy = viewHolder.viewModel.retainPolicy
            val enterParams: EnterParams? = viewHolder.viewModel.enterParams
            val retainInfos: List<RetainInfo>? = enterParams?.paymentData?.retainInfos
            // The retain popup is used only when the V2 flag is on, the policy accepts the retain
            // infos, and the user is unticking.
            retainPolicy.isRetainApplicable(retainInfos) && !isSelected
        } else {
            false
        }

        val localRetentionCount = PaymentLocalStore.prefs.getInt("ccdc_local_retention_count", 0)
        val maxLocalRetention = CardRetentionSettings.maxLocalRetentionCount

        // && binds tighter than ||, so this reads (local limit check && unticking) || showRetain.
        // With a maximum of 3 and a count of 1, unticking shows the popup; with a count of 3 it
        // falls through unless showRetain is true. A maximum of 0 turns off the local part.
        if (maxLocalRetention != 0 && localRetentionCount < maxLocalRetention && !isSelected || showRetain) {
            val viewModel: CCDCAddCardViewModel = viewHolder.viewModel
            // After the popup, retainAction rebinds the view holder; the state is set with a null
            // popup info, and the checkboxes are not touched.
            viewModel.retainAction = { viewHolder.bindViewModel() }
            val popUpInfo: CardBindPromotionPopUpInfo? = null
            viewModel.setState { copy(retainPopUpInfo = popUpInfo) }
        } else {
            // Update all checkboxes and the save state
            viewHolder.secondaryCheckBox.isChecked = isSelected
            viewHolder.primaryCheckBox.isChecked = isSelected
            viewHolder.checkBox.isChecked = isSelected

            viewHolder.viewModel.setState { copy(saveCard = isSelected) }
        }
    }
}
