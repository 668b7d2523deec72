/*
 * Bridge method that shows an action sheet titled with the request's title and a single flag-icon
 * option. That option's click handler receives this method, the activity, the params and the
 * completion block. It needs a FragmentActivity from the bridge context; without one it reports
 * failure with code -1 at once.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS233S0300000_22

class ShowReportCardMethod() : ShowMorePanelBridgeMethod() {

    override fun handle(
        xBaseParamModel: XBaseParamModel,
        xCompletionBlock: CompletionBlock,
        platform: BridgePlatform
    ) {
        // The cast throws if the model is not ShowMorePanelParams.
        val params = xBaseParamModel as ShowMorePanelParams
        val bridgeContext = IBridgeSdkContext
        val context = bridgeContext?.getActivity()
        val activity = context as? FragmentActivity
        if (activity != null) {
            val actionSheet = ActionSheetBuilder2()
            actionSheet.sheet.title = params.title
            actionSheet.addOptions(
                ActionItem6().apply {
                    setIconRes(R.raw.icon_flag)
                    this.label = ResourceHelper4.getStringRes(R.string.aej)
                    setClickAction(AwS233S0300000_22(this@ShowReportCardMethod, activity, params, xCompletionBlock, 52))
                },
            )
            // The sheet is shown on the activity's fragment manager under a fixed tag.
            actionSheet.build().show(activity.supportFragmentManager, "Minis_FYF_Card_Report")
        } else {
            BridgeCallbacks.onFailure(
                xCompletionBlock,
                -1,
                "Not fragment activity",
            )
        }
    }

}
