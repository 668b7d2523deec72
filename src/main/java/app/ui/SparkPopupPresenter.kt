/*
 * Builds and launches a Spark popup each time new component data arrives. onDataUpdate checks the
 * data, records timestamps, binds monitoring, configures a SparkContext with the URL, parameters,
 * fragment, event handler, render callback and listeners, then launches it and binds the data to
 * the lifecycle holder. channel, bundle, isGeckoChannel, ready and the realtime pair are read
 * later by SparkPopupCallback.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.slash.component.popup.spark.SparkPopupModel

class SparkPopupPresenter(
    val context: Context?,
    pageId: String,
    bc: SlashPageHost
) : BaseSlashPopup(bc, pageId) {
    /**
     * Read by SparkPopupCallback to decide whether a successful render is shown.
     */
    var ready = false

    var channel: String? = null
    var bundle: String? = null
    var isGeckoChannel: Boolean? = null
    var startRealtime = 0L
    var endRealtime = 0L
    var url: String? = null

    // timing
    val timingInfo = NativeTimingInfo()

    override fun onDataUpdate(cu: ShownAwareComponentData?, lifecycleOwner: SlashPageHost, ad: PopupStateMachine?) {
        // Without a context the popup cannot be launched, so nothing is recorded or tracked.
        if (context == null) {
            return
        }
        if (cu is SparkPopupModel) {
            val componentUrlData: SparkPopupModel? = cu
            if (componentUrlData != null) {
                // Only a SparkPopupModel with a non-empty URL goes on; other data types and empty
                // URLs leave all state unchanged.
                if (componentUrlData.getUrl().isNullOrEmpty()) {
                    return
                }
                this.timingInfo.dataUpdateTs = System.currentTimeMillis()
                this.url = componentUrlData.getUrl()

                MonitorUtils.bindTracker(this, lifecycleOwner.getStateHolder().sceneName + "_" + popupKey, popupKey, false)
                MonitorUtils.track(this) { it.onPopupCreated(lifecycleOwner) }

                // startRealtime and endRealtime bracket the SparkContext setup in elapsed-realtime
                // milliseconds, e.g. 1000 and 1012 give 12 ms; the wall-clock timingInfo fields
                // mark the same points.
                startRealtime = SystemClock.elapsedRealtime()
                this.timingInfo.prepareCreateSparkViewTs = System.currentTimeMillis()
                lifecycleOwner.getLifecycleHolder()?.notifyState("update", cu)

                val sparkContext = SparkContext()
                sparkContext.LJJLIIIJL(componentUrlData.getUrl())

                // channel and bundle stay null when no launch config is returned.
                val launchConfig = sparkContext.LJJIZ(-1)
                channel = launchConfig?.channel
                bundle = launchConfig?.bundle
                val currentChannel = channel
                // isGeckoChannel is only recomputed for a non-empty channel, so otherwise it keeps
                // any value from an earlier update.
                if (isNotEmpty(currentChannel) && currentChannel != null) {
                    isGeckoChannel = ChannelParser.isGeckoChannel(currentChannel)
                }
                sparkContext.lifecycleOwner = lifecycleOwner

                // endRealtime is only set further down, so these params carry the previous value,
                // 0 on the first update.
                val params = lifecycleOwner.getLifecycleHolder()?.buildParams(popupKey, PopupLoadInfo(
                    channel, bundle, isGeckoChannel, componentUrlData.getUrl(), startRealtime, endRealtime))
                        ?: emptyMap()
                sparkContext.LJJLI(params)

                sparkContext.LJIL(Fragment::class.java,
                    lifecycleOwner.getFragment())
                sparkContext.LJJJJLI(PopupEventHandler(this, 5))
                sparkContext.LJJJJLL(
                    SparkPopupCallback(
                        this,
                        lifecycleOwner,
                        componentUrlData
                    )
                )

                val businessData = componentUrlData.getBusinessData()
                sparkContext.LJJJJLI(LynxTemplateDataSetter(businessData))
                sparkContext.LJJLIIIJ(PopupLifecycleListener(this))


                // Taken before the state listener is attached and the launcher runs, so launch
                // time is not counted.
                endRealtime = SystemClock.elapsedRealtime()
                this.timingInfo.prepareLoadUrlTs = System.currentTimeMillis()
                sparkContext.LJJLIIIJ(PopupStateListener(ad, 2))
                SparkPopupLauncher(
                    context,
                    sparkContext
                ).launch()
                // bindData gets the final realtime pair, unlike the params built earlier.
                lifecycleOwner.getLifecycleHolder()?.bindData(cu, PopupLoadInfo(
                    channel, bundle, isGeckoChannel, componentUrlData.getUrl(), startRealtime, endRealtime))
            }
        }
    }

    override fun onClose() {
    }

}
