/*
 * Receives the result of a super fan product fetch for the join fragment and moves all UI work
 * onto the main thread. On success, one runnable gets the fragment, pay model, list, entrance,
 * join button and fetched data. On failure, another runnable gets the fragment, list and empty
 * layout.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanJoinFragment
import kotlin.jvm.internal.AwS15S0600000_17
import kotlin.jvm.internal.AwS263S0300000_17
import alrelin.api.fans.GetNonFansUserDataResponse

class SuperFanJoinCallback(
    val fragment: SuperFanJoinFragment,
    val recyclerView: View,
    val fansEntrance: View,
    val joinButton: View,
    val emptyLayout: View
) :
    SuperFanDataCallback {
    override fun onSuccess(data: FansProductFetched<GetNonFansUserDataResponse.Data>, payData: FansProductPayModel) {
        runOnMainThread(
            AwS15S0600000_17(
                fragment,
                payData,
                recyclerView,
                fansEntrance,
                joinButton,
                data,
                1
            )
        )
    }

    override fun onFailure() {
        runOnMainThread(AwS263S0300000_17(fragment, recyclerView, emptyLayout, 10))
    }
}
