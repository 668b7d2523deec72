/*
 * Manages the search home-screen widget. It tracks whether setup has run, holds the latest widget
 * model and state, and keeps the running update job. setupWidget runs once: it registers a
 * user-change listener and an activity callback, logs launch events, and refreshes only if a
 * search widget exists. refreshWidget sends calls made before setup into setupWidget. After setup,
 * restricted mode sets state 1 and redraws. Otherwise it launches SearchWidgetUpdateTask on the IO
 * dispatcher and cancels any unfinished job first.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IAppWidgetService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.widget.core.model.SearchWidgetModel
import com.ss.android.ugc.aweme.search.widget.core.ui.SearchMiddleWidget
import Y.SearchEventConsumer

object SearchWidgetManager {
    /**
     * Volatile so a flag set on one thread is seen by others calling refreshWidget.
     */
    @Volatile
    @JvmField
    var initialized = false

    /**
     * Replaced as a whole object, so the volatile write publishes the new reference.
     */
    @Volatile
    @JvmField
    var widgetState = WidgetState<SearchWidgetModel>()

    /**
     * Holds only the most recent update job; each refresh overwrites it.
     */
    @JvmField
    var job: CoroutineSupport? = null

    /**
     * Returns an empty string until a model has been loaded.
     */
    @JvmStatic
    fun getFirstGuessWord() = if (widgetState.data == null) "" else requireNotNull(widgetState.data).firstGuessWord

    @JvmStatic
    fun updateWidgets(it: Context) {
        // If the widget service cannot be obtained, the call is skipped and no widget is redrawn.
        val appWidgetService = pluggableSpi(IAppWidgetService::class.java)
        appWidgetService?.refreshWidgets(it, listOf(SearchMiddleWidget()))
    }

    @JvmStatic
    fun refreshWidget(it: Context) {
        // setupWidget sets initialized before it calls back here, so the two methods cannot loop.
        if (!initialized) {
            setupWidget(it)
            return
        }
        if (!UserUtils.isRestrictedMode() && !ComplianceServiceProvider.complianceService().isRestricted()) {
            if (widgetState.data == null) {
                // State 3 is pushed only while no model exists yet, so the widget is redrawn
                // before the load finishes.
                widgetState.state = 3
                updateWidgets(it)
            }
            // Cancel a still running update before starting a new one.
            val currentJob = job
            if (currentJob != null && !currentJob.isCancelled) {
                requireNotNull(job).LIZ(null)
            }
            job = CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, IoDispatcher.INSTANCE, null, SearchWidgetUpdateTask(it, null), 2)
        } else {
            // Restricted users get state 1 and no update job; any job already running is left as
            // it is.
            widgetState.state = 1
            updateWidgets(it)
        }
    }

    fun setupWidget(it: Context?) {
        if (it != null) {
            // Later calls with a context return here, even when the first call found no widget.
            if (initialized) {
                return
            }
            initialized = true
            ServiceManager.get().getService(IAccountService::class.java).userService()
                .addUserChangeListener(WidgetUserUpdateListener(it))
            ActivityTracker.getInstance().addCallback(SearchEventConsumer(it, 12))
            // Encoded as 1 or 0 for the has_widget event field.
            val hasWidget = if (SearchWidgetHelper.hasSearchWidgets(it)) 1 else 0
            val infoParams = SearchLogParams.commonParams()
            val infoBuilder = EventParamsBuilder()
            infoBuilder.putInt(hasWidget, "has_widget")
            PlotUtils.appendCommonParams(infoBuilder, infoParams)
            EventLogger.logEvent("launch_widget_info", infoBuilder.params)
            // With no search widget, the guide entry key is erased and neither the refresh nor the
            // subinfo event happens.
            if (!SearchWidgetHelper.hasSearchWidgets(it)) {
                (GuideSourceResolver.guideKeva.value as Keva).erase("guide_function_entry_medium")
                return
            }
            refreshWidget(it)
            val subInfoParams = SearchLogParams.commonParams()
            val subInfoBuilder = EventParamsBuilder()
            subInfoBuilder.putString("widget_kind", "search")
            // Logged only when a widget exists, after the refresh has been started.
            subInfoBuilder.putInt(1, "widget_size")
            PlotUtils.appendCommonParams(subInfoBuilder, subInfoParams)
            EventLogger.logEvent("launch_widget_subinfo", subInfoBuilder.params)
        }
    }

}
