/*
 * Handles the bridge call that lets a page pick chat targets. It reads the select params, takes
 * the top activity and launches the contact selector with a template. The template's listener
 * answers the completion block later, asynchronously. A Success result returns the selected
 * conversation ids and items under scene "selectConversation". Any other result is reported as a
 * cancel, and only the first result reaches the block.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class SelectChatTargetHandler : ImSelectConversationMethod() {
    override fun handle(
        model: XBaseParamModel,
        block: CompletionBlock,
        bridgeContext: BridgeContext,
    ) {
        // The cast throws ClassCastException if the model is not a ConversationSelectParams.
        val selectParams = model as ConversationSelectParams
        val currentActivity = ActivityStack.getTopHolder()?.activity
        // Without a foreground activity the selector cannot open, so the call fails at once with
        // code 0.
        if (currentActivity == null) {
            BridgeCallbacks.fail(block, 0, "context is null")
            return
        }
        // guards the completion block against being answered more than once
        val callbackGuard = CallbackGuard()
        val uiConfig = SelectConversationTemplate(
            activity = currentActivity,
            maxSelectCount = selectParams.maxSelectCount.toInt(),
            includeGroupChat = selectParams.includeGroupChat,
            listener = listener@{ result ->
                if (!callbackGuard.markDone()) return@listener
                val success = result is SelectConversationResult.Success
                if (success) {
                    BridgeCallbacks.success(
                        block = block,
                        params = ConversationSelectResponse(
                            conversationIds = result.conversationIds,
                            selectedItems = result.selectedItems.map {
                                SelectedConversationItem(
                                    conversationId = it.conversationId,
                                    conversationShortId = it.conversationShortId,
                                    isGroup = it.isGroup,
                                    selectedCount = it.selectedCount.toInt(),
                                )
                            },
                            scene = "selectConversation",
                        ),
                    )
                } else {
                    // Anything other than Success goes through the success callback, but with the
                    // CANCEL status code and message and null params.
                    BridgeCallbacks.success(
                        block = block,
                        params = null,
                        code = BridgeStatusCodeEnum.CANCEL.statusCode,
                        msg = BridgeStatusCodeEnum.CANCEL.statusMessage,
                    )
                }
            }
        )
        // The block is not answered here; it is answered only from the listener once the selector
        // reports a result.
        ContactSelectorLauncher.launch(
            activity = currentActivity,
            uiConfig = uiConfig,
        )
    }
}
