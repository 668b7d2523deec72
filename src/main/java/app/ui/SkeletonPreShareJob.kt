/*
 * Runs the pre-share step for a skeleton share panel's channel click. When the product state has a
 * share handler, it suspends on shareSuspend, and the trace section is closed even if that call
 * throws.
 */
package app.ui

import android.content.Context

suspend fun skeletonPreShareJob(productState: ProductListState2, channel: PanelItem, context: Context) {
    TraceLogger.begin("SkeletonShareManager@3a5b.initShareChannelListener\$channelListener\$1\$onChannelRealClicked\$1\$preShareJob\$1")
    try {
        val shareHandler = productState.shareHandler
        if (shareHandler != null) {
            shareHandler.shareSuspend(context, productState.sharePackage, channel)
        }
    } finally {
        TraceLogger.end("SkeletonShareManager@3a5b.initShareChannelListener\$channelListener\$1\$onChannelRealClicked\$1\$preShareJob\$1")
    }
}
