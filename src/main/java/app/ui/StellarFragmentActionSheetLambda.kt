/*
 * Collects action sheet models from the view model. For each non-null model, it builds a panel
 * with dislike, not interested, manage and cancel entries through processSafely. Each click
 * reports its event name with the model's baseInfo, cancel reports under the panel-cancel key, and
 * building the panel reports a panel-show event.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * 订阅 ActionSheet 数据并展示操作面板
 */
private suspend fun StellarFragment<*, *>.StellarFragmentActionSheetLambda() {
    viewModel.actionSheetFlow.collect { actionSheetModel ->
        hideLoadingDialog()
        // A null model still closes the loading dialog above, but no panel is built.
        if (actionSheetModel == null) return@collect

        actionSheetModel.processSafely(
            whenAction = {
                createAction(
                    name = StellarActionType.DISLIKE,
                    menuText = context?.string(R.string.q8e),
                ) { _, _, _, _, _, _ ->
                    reportAction("dislike", ActionSheetConstants.KEY_ACTION_BTN_CLICK, actionSheetModel.baseInfo)
                }

                createAction(name = StellarActionType.NOT_INTERESTED, menuText = context?.string(R.string.q8f)) { _, _, _, _, _, _ ->
                    reportAction("not_interested", ActionSheetConstants.KEY_ACTION_BTN_CLICK, actionSheetModel.baseInfo)
                }
                createAction(
                    name = StellarActionType.MANAGE,
                    menuText = context?.string(R.string.sd1),
                ) { _, _, _, _, _, _ ->
                    reportAction("manage", ActionSheetConstants.KEY_ACTION_BTN_CLICK, actionSheetModel.baseInfo)
                }
                createAction(name = StellarActionType.CANCEL) { _, _, _, _, _, _ ->
                    reportAction("cancel", ActionSheetConstants.KEY_PANEL_CANCEL, actionSheetModel.baseInfo)
                }
                reportAction("panel", ActionSheetConstants.KEY_PANEL_SHOW, actionSheetModel.baseInfo)
            },
        )
    }
}
