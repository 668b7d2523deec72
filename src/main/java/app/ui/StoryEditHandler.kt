/*
 * Handles a bridge call about a story, branching on storyData.storyStatus. Status 0 starts story
 * editing through the host IHostAction service, passing the live event data and the story's owner
 * ID, status and item ID. Status 2 opens the story detail page for an item and its owner. Each
 * path reports success with an empty StoryResult, or reports failure code -1 with a message when
 * its inputs or the host service are missing.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

public class StoryEditHandler : StoryBaseHandler() {
    public override fun handle(
        model: XBaseParamModel,
        callbackContext: CompletionBlock,
        context: BridgeContext2,
    ) {
        val params: StoryParams = model as StoryParams
        val storyData: StoryModel? = params.storyData
        // A null storyData makes storyStatus null, which matches neither 0 nor 2.
        val storyStatus: Number? = storyData?.storyStatus
        if (storyStatus == 0) {
            val creativeToolService: IHostAction? =
                ServiceLocator12.getService(IHostAction::class.java)
            if (creativeToolService != null) {
                // The story fields are read again through safe calls, so any of them may reach the
                // host as null.
                creativeToolService.startStoryEditFromLiveEvent(
                    IBridgeSdkContext?.getContext(),
                    params.liveEventData,
                    params.storyData?.storyOwnerID,
                    params.storyData?.storyStatus,
                    params.storyData?.storyItemID
                )
                val result: XBaseResultModel = ModelFactory.create(
                    StoryResult::class.java,
                    null
                ) as XBaseResultModel
                callbackContext.onSuccess(result, "")
            } else {
                BridgeCallbacks.onFailure(
                    callbackContext,
                    -1,
                    "IHostCreativeTool is null",
                    null,
                    4
                )
            }
        } else if (storyStatus == 2) {
            val storyItemId: String? = params.storyData?.storyItemID
            val storyOwnerId: String? = params.storyData?.storyOwnerID
            // Both IDs must be non-null and non-empty before the host is called, and an empty
            // string fails the same way as null.
            if (storyItemId.isNullOrEmpty() || storyOwnerId.isNullOrEmpty()) {
                BridgeCallbacks.onFailure(
                    callbackContext,
                    -1,
                    "storyItemID or storyOwnerID is null",
                    null,
                    4
                )
            } else {
                val creativeToolService: IHostAction =
                    ServiceLocator12.getService(IHostAction::class.java) ?: run {
                        BridgeCallbacks.onFailure(
                            callbackContext,
                            -1,
                            "IHostCreativeTool is null",
                            null,
                            4
                        )
                        return
                    }
                // The last two arguments are always passed as empty strings.
                creativeToolService.openStoryDetail(
                    IBridgeSdkContext?.getContext(),
                    storyItemId,
                    storyOwnerId,
                    "",
                    ""
                )
                val result: XBaseResultModel = ModelFactory.create(
                    StoryResult::class.java,
                    null
                ) as XBaseResultModel
                callbackContext.onSuccess(result, "")
            }
        }
    }
}
