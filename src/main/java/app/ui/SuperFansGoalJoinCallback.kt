/*
 * Passes super fan product fetch results to the goal join dialog: success posts the dialog, data
 * and pay model to the main thread, and failure changes the visibility of the dialog's layout.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.superfans.goal.SuperFansGoalJoinDialog
import kotlin.jvm.internal.AwS263S0300000_17
import alrelin.api.fans.GetNonFansUserDataResponse

class SuperFansGoalJoinCallback(
    val dialog: SuperFansGoalJoinDialog
) : SuperFanDataCallback {

    override fun onSuccess(data: FansProductFetched<GetNonFansUserDataResponse.Data>, payData: FansProductPayModel) {
        runOnMainThread(AwS263S0300000_17(dialog, data, payData, 14))
    }

    override fun onFailure() {
        // Unlike success, this runs on the calling thread, and nothing happens when layout is
        // null.
        dialog.layout?.let { view ->
            ViewUtils.setVisibility(0, view)
        }
    }
}
