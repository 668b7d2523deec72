/*
 * Serves a pay bridge call for super fans by switching on the params' action and reporting through
 * the CompletionBlock. Every action needs the view model held by SuperFanViewModelManager, and the
 * call fails at once without it. Actions 1 and 6 record whether the fans club main page is open
 * and then go through showSubscribeDialog; 2 and 3 show fixed confirmation dialogs; 5 replies with
 * a country code; 7 prefetches join data; any other action fails. In the dialog and prefetch
 * branches, handle never calls the callback itself but passes it to the runnables or to
 * FansDataCallback.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.livesetting.level.FansClubJoinPanelUpgradeSetting
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS138S0400000_17
import kotlin.jvm.internal.AwS411S0200000_17

class SuperFanSubscribeBridge : LivePayForSuperFanMethod() {

    override fun handle(params: LivePayParams, callback: CompletionBlock<LivePayResult>, environment: BridgeEnvironment) {

        // This is null both when no reference is held and when the reference yields nothing.
        val superFanViewModel =
            SuperFanViewModelManager.viewModelRef?.get()
        if (superFanViewModel == null) {
            callback.onFailure(-100, "super fan viewmodel is not found")
            return
        }
        val action = params.getAction()
        when (action) {
            1 -> {
                // Only a value of exactly 1 records the main page as open; any other value records
                // false. This is shared state, set before the dialog path starts.
                SuperFanPageState.isFansClubMainPageOpen = params.getFansClubMainPageIsOpen() == 1
                showSubscribeDialog(params, superFanViewModel, callback)
            }

            2 -> {
                // the dialog runs the action when confirmed
                val config = DialogConfig(
                    ResourceUtils.getStringResource((R.string.xqc)),
                    ResourceUtils.getStringResource((R.string.xqb)),
                    ResourceUtils.getStringResource((R.string.xq_)),
                    ResourceUtils.getStringResource((R.string.xqa)),
                    AwS138S0400000_17(
                        superFanViewModel,
                        params,
                        callback,
                        this,
                        3
                    )
                )
                runOnMainThread(
                    AwS411S0200000_17(
                        config,
                        callback,
                        83
                    )
                )
            }

            3 -> {
                // the dialog runs the action when confirmed
                val config = DialogConfig(
                    ResourceUtils.getStringResource((R.string.xq9)),
                    ResourceUtils.getStringResource((R.string.xq7)),
                    ResourceUtils.getStringResource((R.string.xq8)),
                    ResourceUtils.getStringResource((R.string.xq6)),
                    AwS138S0400000_17(
                        superFanViewModel,
                        params,
                        callback,
                        this,
                        2
                    )
                )
                runOnMainThread(
                    AwS411S0200000_17(
                        config,
                        callback,
                        83
                    )
                )
            }

            5 -> {
                val context = bridgeSdkContext?.getContainerID()
                val result = ModelFactory.createModel(LivePayResult::class.java, context)
                // A country code is looked up only when both the subscribe service and its billing
                // service exist; otherwise an empty string is set.
                result.setCountryCode(
                    if (ServiceLocator.getService(
                            ISubscribeService::class.java
                        )?.getBillingService() != null
                    ) {
                        BillingCountryHelperLegacy.getBillingCountryCode()
                    } else {
                        ""
                    }
                )
                (result.setSuccess(true))
                // Action 5 always reports success, with an empty message.
                callback.onSuccess(result, "")
            }

            // Runs the same steps as action 1, but params.getAction() is still 6, and
            // SuperFanProductCallback reads that value to choose its pay action.
            6 -> {
                SuperFanPageState.isFansClubMainPageOpen = params.getFansClubMainPageIsOpen() == 1
                showSubscribeDialog(params, superFanViewModel, callback)
            }

            7 -> {
                superFanViewModel.requestJoinData(
                    PrefetchRequest(
                        SuperFanTrigger.PREFETCH,
                        "prefetch"
                    ),
                    FansClubJoinPanelUpgradeSetting.getValue(),
                    FansDataCallback(callback, this)
                )
            }

            else -> {
                // Unknown actions share code -100 with the other failures here, so only the
                // message tells them apart.
                callback.onFailure(-100, "unSupported action")
            }
        }

    }

    fun showSubscribeDialog(
        params: LivePayParams,
        superFanViewModel: SuperFanViewModel,
        callback: CompletionBlock<LivePayResult>
    ) {

        // The runnable is built before the branch, so the dialog's confirm button and the direct
        // call use the same instance.
        val onClickPositiveRun = AwS138S0400000_17(
            superFanViewModel, params, callback, this, 1
        )
        val dialogData = params.getDialogInfo()
        // without dialog info the positive action runs at once
        if (dialogData != null) {
            val dialog = DialogConfig(
                dialogData.getTitle(),
                dialogData.getMessage(),
                dialogData.getNegativeText(),
                dialogData.getPositiveText(),
                onClickPositiveRun
            )
            runOnMainThread(AwS411S0200000_17(dialog, callback, 83))
        } else {
            // This runs on the calling thread rather than being posted through runOnMainThread
            // like the dialog.
            onClickPositiveRun.invoke()
        }
    }


}
