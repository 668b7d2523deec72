/*
 * Toggles an "enigma wear" state for the current live room. It reads the room from the global data
 * channel, maps the requested status to a level, and asks IEnigmaService to check the privilege.
 * On success the bridge call gets an empty result; on failure or an unknown status, a toast with a
 * status-specific message is shown and the call is rejected with -2. If the data channel holds no
 * room, the method returns without answering the block.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.tiktok.lite.R

class RoomStatusHandler : ToggleEnigmaWearMethod() {

    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2, ) {
        (model as ToggleEnigmaWearParams).let { nModel ->
            val roomStatus = DataChannelGlobal.get(RoomSetting::class.java) as Room? ?: return
            var content = ""
            val result = ModelFactory.create(ToggleEnigmaWearResult::class.java, "")
            // Status 0 picks string v4t and any other status picks v4u. The text is only shown on
            // a failure, and it stays empty if the resource lookup returns null.
            if (nModel.status == 0) {
                DisplayUtils3.getStringResource(R.string.v4t)?.let {
                    content = it
                }
            } else {
                DisplayUtils3.getStringResource(R.string.v4u)?.let {
                    content = it
                }
            }
            // Status 0 asks for level 2 and status 1 for level 1. Any other status, such as 5,
            // shows the toast and rejects without calling the service.
            val num = if (nModel.status == 0) 2L else if (nModel.status == 1) 1L else {
                IBridgeSdkContext?.currentActivity()?.let {
                    ToastUtils.show(it.toContext(), content)
                }
                BridgeCallbacks.reject(block, -2)
                return
            }
            
            val activity: Activity? = IBridgeSdkContext?.currentActivity()
            // The data channel is taken from the current activity only when that activity is a
            // HostActivity; otherwise null is passed to the service.
            val dataChannel: DataChannel? = DataChannelFragmentFinder
                .findProvider(activity as? HostActivity)
                ?.provideDataChannel()

            ServiceLocator26.get(IEnigmaService::class.java).checkEnigmaPrivilege(
                roomStatus,
                num,
                {
                    block.onSuccess(result, "")
                },
                {
                    IBridgeSdkContext?.currentActivity()?.let { current ->
                        ToastUtils.show(current.toContext(), content)
                    }
                    BridgeCallbacks.reject(block, -2)
                },
                dataChannel
            )
        }
    }
}
