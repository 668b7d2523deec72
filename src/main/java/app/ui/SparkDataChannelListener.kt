/*
 * Tracks Spark hybrid containers over their lifetime. It registers each context by container id,
 * keeps sheet and dialog counts in CastStatsReporter.dialogManager, and posts the open state on
 * the global SparkOpenChannel. A container counts as a sheet when its popup schema allows
 * pull-down close or gesture drag, or resolves to bottom gravity. Anything else, including a null
 * context or a container that is not a popup, counts as a dialog.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.SparkOpenChannel
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.lang.ref.WeakReference

class SparkDataChannelListener : KitLinkedNode() {

    companion object {
        @JvmStatic
        fun hasDismissGesture(context: SparkContext?): Boolean {
            // Containers that are not a SparkPopup yield false.
            val popup = context?.getContainer() as? SparkPopup
            return popup?.schemaParam?.run {
                enablePullDownClose || dragByGesture || getRealGravity(popup.context) == "bottom"
            } ?: false
        }
    }

    override fun onContextCreate(context: SparkContext?) {
        context?.run {
            // A WeakReference is stored, so the registry does not keep the context alive.
            SparkContextRegistry2.contexts[containerId] = WeakReference(this)
        }
        if (hasDismissGesture(context)) {
            CastStatsReporter.dialogManager.sheetCount++
            CastStatsReporter.dialogManager.notifySheetState()
        } else {
            CastStatsReporter.dialogManager.dialogCount++
            CastStatsReporter.dialogManager.notifyDialogState()
        }

        DataChannelGlobal.instance.post(SparkOpenChannel::class.java, true)
    }

    override fun onContextDestroy(context: SparkContext?) {
        context?.run {
            SparkContextRegistry2.contexts.remove(containerId)
        }
        // On destroy, false is posted before the counters change, whereas create posts true after
        // them.
        DataChannelGlobal.instance.post(SparkOpenChannel::class.java, false)
        if (hasDismissGesture(context)) {
            CastStatsReporter.dialogManager.sheetCount--
            CastStatsReporter.dialogManager.notifySheetState()
        } else {
            CastStatsReporter.dialogManager.dialogCount--
            CastStatsReporter.dialogManager.notifyDialogState()
        }
    }
}
