/*
 * Sets a sticker through the room sticker service once two gates pass. If the broadcast service
 * reports a sticker intercept, or the current scene is CO_HOST, the call fails with code 0 and a
 * message; the co-host case also posts a toast task to the main thread. Otherwise the permission
 * check's response goes back to the caller as success.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.comp.api.decoration.IRoomStickerOuterService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

class SetStickerMethod : SetStickerMethodBase() {
    override fun handle(
        param: SetStickerParam,
        callback: CompletionBlock<XBaseResultModel>,
        type: BridgeCallType
    ) {
        val broadcastService = ServiceLocator.get(IBroadcastService::class.java)
        if (broadcastService.checkStickerIntercept()) {
            BridgeCallbacks.fail(callback, 0, "have no sticker permission")
            return
        }

        if(BroadcastSceneManager.getCurrentScene() == BroadcastScene.CO_HOST) {
            MainThreadHandler.post(ShowLiveStickerToastTask.INSTANCE)
            BridgeCallbacks.fail(callback, 0, "can not set sticker when cohost")
            return
        }

        val roomStickerService = ServiceLocator.get(IRoomStickerOuterService::class.java)
        // The callback is answered only inside this response lambda, so the reply waits for the
        // service's check to finish.
        roomStickerService.checkStickerPermission(
            param.resourceId,
            param.content,
            param.scene
        ) { response  ->
            BridgeCallbacks.success(callback, response)
        }
    }
}
