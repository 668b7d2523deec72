/*
 * Handles a bridge call by passing this method and its completion block to a task that runs on the
 * main thread.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import kotlin.jvm.internal.AwS419S0200000_25

class RunOnMainThreadMethod : QuickBattleStatusMethod() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, context: BridgeContext) {
        runOnMainThread(AwS419S0200000_25(this, block, 63))
    }
}
