/*
 * Acts as a five-argument callback that ignores its arguments and recomputes from the current send
 * state whether the send button is enabled.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.BottomActionAssem

class SendButtonStateUpdater(
    val assem: BottomActionAssem
) : (Any?, Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(
        giftStateHolder: Any?,
        recommendPanelStateHolder: Any?,
        subFilterClickHolderMap: Any?,
        fragmentVisibility: Any?,
        extraState: Any?
    ) {
        val button = assem.sendButton ?: return
        val vm = assem.vm

        val giftState = vm.getSendState()
        // A user list needs at least one selected user, RANDOM needs a template id and a
        // displayable template, and any other case needs selected users and a quota above 0, where
        // a null quota counts as 0.
        button.isEnabled = if (ViewUtils.isTrue(giftState?.isUseUserList)) {
            giftState?.selectedUsers?.isNotEmpty() == true
        } else if (vm.getSendState()?.category == GiftCategory.RANDOM) {
            giftState?.templateId != null && vm.hasDisplayableTemplate()
        } else {
            giftState?.selectedUsers?.isNotEmpty() == true && (giftState?.quota ?: 0) > 0
        }
    }
}
