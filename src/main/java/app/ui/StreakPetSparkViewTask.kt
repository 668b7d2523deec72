/*
 * Builds the client data for one pet and starts two event-handling jobs. When the widget has no
 * view yet, it also creates, attaches and loads a spark view for it. The JSON args are used only
 * on the view-creation path, while the request counter advances and both jobs launch on every run.
 * The view is stored on the widget before loading, so later runs skip creation.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.ss.android.ugc.aweme.im.streak.impl.pet.fe.event.StreakJsEventHandler
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

class StreakPetSparkViewTask(
    private val widget: StreakPetWidget,
    private val streakData: StreakData,
    private val petData: StreakPetData,
    private val petIndex: Int
) {
    suspend fun run() {
        TraceSection.begin("StreakPetWidget@92f0.tryCreateWidgetSparkView\$1")
        // getAndIncrement passes the current count and then bumps it, so each run sends a
        // different number: a counter at 0 sends 0 and is left at 1.
        val widargs = ViewUtils5.toJsonString(JSONObject().also { args ->
            args.put("client_data", StreakLynxDataUtils.buildStreakLynxDataWithIntegers(
                widget.sceneId,
                streakData,
                petData,
                ChatSourceType.CHAT,
                "",
                "",
                petIndex,
                widget.streakKey,
                widget.fallbackShown,
                null,
                StreakSourceKey.WIDGET.value,
                widget.requestCounter.getAndIncrement()
            ))
        })
        val sparkHandler: StreakJsEventHandler = widget.sparkDispatcher.value
        // Neither launch is awaited; run continues while the handler tasks proceed in the
        // manager's scope.
        StreakJsEventManager.instance.scope.launch { StreakJsEventTask(sparkHandler).run() }
        val widgetHandler: StreakJsEventHandler = widget.widgetDispatcher.value
        StreakJsEventManager.instance.scope.launch { StreakJsEventTask(widgetHandler).run() }
        if (widget.widgetView == null) {
            StreakPetLogger.logDebug("SPWidget obtainSparkView")
            val sparkContext = SparkContext()
            sparkContext.LJJLIIIJL(
                buildString {
                    // The schema already holds a query, so the debug-label flag is appended with
                    // an ampersand.
                    append(StreakPetSettingsHolder.widgetConfig.widgetSchema)
                    append("&hide_debug_label=1")
                }
            )
            sparkContext.LJJJJLI(InitialDataInjector(widargs, 6))
            sparkContext.LJJJJLL(LynxLoadListener(widget, 2))
            sparkContext.LJJLIIIJJI(EmptyStatusProvider())
            PetListenerDispatcher.INSTANCE.onPetRemoved(widget.petIndex)
            val factory = SparkLauncher2(widget.context, sparkContext)
            val sparkView = factory.create(false)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The view fills the container and is recorded as widgetView before loadUrl starts
            // loading.
            widget.container.addView(sparkView, layoutParams)
            widget.widgetView = sparkView
            sparkView.loadUrl()
        }
        TraceSection.end("StreakPetWidget@92f0.tryCreateWidgetSparkView\$1")
    }
}
