/*
 * A suspending restart routine for a showcase tab fragment. It builds a SparkContext for the
 * fragment's fallbackTag. Depending on a preload setting, it either waits for visibility or
 * launches a recommend fetch. It then creates the Spark view and adds it to the fragment's root.
 * On the current profile tab it pads that view for the bottom bar, and it attaches a layout
 * listener. Early returns from the labelled block skip only the view setup. The monitor payload,
 * the showcase log, the preload interception and the loaded flag after it still run, all inside
 * the trace section.
 */
package app.ui

import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.dependency.apm.ApmDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.tab.TabDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.apm.IApmDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.tab.ITabDependencyService
import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabShowcaseFragment
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IEcommerceStoreTechLogService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal suspend fun CoroutineScope.TabShowcaseRestartLambda(fragment: TabShowcaseFragment) {
    TraceSection.begin("TabShowcaseFragment@8f9e.onRestart\$5")
    // return@showcase leaves only this block, so the reporting and TraceSection.end below are
    // still reached.
    run showcase@{
        val recommendContext = fragment.listSourceContentId
        val sparkContext = SparkContext().apply { setUrl(fragment.fallbackTag) }
        SparkContextUtils.applyParams(sparkContext, SparkContextUtils.buildParams(
            "recommend_context" to recommendContext,
            "profile_tab_product_list" to null,
        ))
        // Later steps read the context back from the fragment, and the preload branch registers a
        // service on it.
        fragment.sparkContext = sparkContext

        // Preloading is skipped when the setting closes it; then the page waits for the user to see the tab.
        if (SettingsManager.getPrimaryProvider().getBoolean(31744, "close_profile_showcase_preload", true, false)) {
            fragment.awaitVisible()
            Log.i("TabShowcase", "wait user visible hint finish")
        } else {
            // The same fresh session id is appended to fallbackTag as recommend_session_id and
            // passed to the fetch block, so the URL and the fetch carry one id.
            val newSessionId: String = CcdcOcrUtils.newSessionId()
            fragment.fallbackTag = VideoCaptureParams.appendTrackParam(
                newSessionId,
                fragment.fallbackTag,
                "recommend_session_id",
            )
            // The fetch runs as a child coroutine of this scope and is not awaited. Its Job goes
            // to a LynxTemplateDataUpdater registered on the context under KitAbsNode.
            val recommendFetchJob = launch(block = RecommendFetchBlock(true, fragment, newSessionId, recommendContext))
            fragment.sparkContext?.registerService(
                KitAbsNode::class.java,
                LynxTemplateDataUpdater(null, recommendFetchJob)
            )
        }
        // A null context here ends the setup but not the reporting.
        val sparkContext2 = fragment.sparkContext ?: return@showcase

        // A group id that is absent or blank is not put into the params.
        fragment.groupId?.let { groupId ->
            if (!groupId.isBlank()) {
                sparkContext2.putParam("group_id", groupId)
            }
        }
        // Binding needs a ViewGroup root; any other root is skipped and setup goes on.
        fragment.view?.let { rootView ->
            if (rootView is ViewGroup) {
                PageSourceProvider.bindRootView(rootView, sparkContext2)
            }
        }
        // Without a root view there is nowhere to add the Spark view, so setup stops.
        fragment.view ?: return@showcase
        // Tab type 12 gets neither trackParams in the params nor the lifecycle binding; every
        // other type gets both.
        if (fragment.user.tabType != 12) {
            sparkContext2.putParam("trackParams", JsonMapUtils6.toJson(fragment.listSourceParams))
            LifecycleBinder(sparkContext2, LifecycleOwners.of(fragment).lifecycleScope)
        }

        // The Spark view is created only after this wait in both branches; in the setting-closed
        // branch, this is a second call to awaitVisible.
        fragment.awaitVisible()

        // A boost is requested only when the context preloads and the gate mode is 3; the
        // arguments are passed through unchanged.
        if (sparkContext2.usePreload && AddressFeatureGate.getMode() == 3) {
            ServiceManager.get().getService(IOptimizerHelperService::class.java).requestBoost(3000L, 2, 8, 4, 1)
        }

        fragment.enterType = if (fragment.isSlideEnter) "slide" else "click"
        val requireContext = fragment.requireContext()
        // trackParams is passed again here among the extra arguments, for every tab type, together
        // with the entry time.
        val createSparkView = ReleaseSparkContext.createSparkView(
            sparkContext2,
            requireContext,
            arrayOf(
                "_ec_start_time" to fragment.enterTime,
                "trackParams" to JsonMapUtils6.toJson(fragment.listSourceParams),
            )
        )
        // The cast below requires the root view to be a ViewGroup; kitHost becomes its child.
        fragment.kitHost = createSparkView
        (fragment.view as ViewGroup).addView(fragment.kitHost)

        // The service comes from the plugin when the SaaS switch is on, otherwise from the locator.
        val iTabDependencyService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.ensureInitialized()
            val startTime = SystemClock.elapsedRealtime()
            val service = TabDependencyService.createITabDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(
                startTime, 1, ITabDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
            service
        } else {
            ServiceLocator.ensureInitialized()
            ServiceLocator.locator.getService(ITabDependencyService::class.java)
        }
        val isCurrentProfileTab: Boolean =
            (iTabDependencyService as ITabDependencyService).isCurrentProfileTab(fragment.activity)

        // The same lookup is repeated to read the bottom-bar height, so in the plugin branch the
        // service is created and reported a second time.
        val tabDependencyService2: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.ensureInitialized()
            val startTime = SystemClock.elapsedRealtime()
            val service = TabDependencyService.createITabDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(
                startTime, 1, ITabDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
            service
        } else {
            ServiceLocator.ensureInitialized()
            ServiceLocator.locator.getService(ITabDependencyService::class.java)
        }
        val bottomBarAdaptationHeightDp: Int =
            (tabDependencyService2 as ITabDependencyService).bottomBarAdaptationHeightDp
        // Padding applies only on the current profile tab. For example, a height of 56 dp becomes
        // dpToPx(56), converted to an int, as bottom padding.
        if (isCurrentProfileTab) {
            fragment.kitHost?.setPadding(0, 0, 0, DimensionUtils2.floatToInt(DpConverter2.dpToPx(bottomBarAdaptationHeightDp)))
        }

        // A null kitView or observer skips the listener, but containerStarted is still set.
        fragment.kitView?.let { kitView ->
            val viewTreeObserver: ViewTreeObserver? = kitView.viewTreeObserver
            viewTreeObserver?.let { observer: ViewTreeObserver ->
                val layoutListener = ProfileAppearListener(fragment, isCurrentProfileTab, bottomBarAdaptationHeightDp)
                observer.addOnGlobalLayoutListener(layoutListener)
                // The listener is attached to the observer and also recorded with
                // ViewTreeObserverRegistry under its listener interface.
                ViewTreeObserverRegistry.registerObserver(
                    observer,
                    layoutListener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }
        // This is set only when setup runs to the end; early returns leave it unchanged.
        fragment.containerStarted = true
    }
    // Everything from here runs whether or not the setup block returned early.
    val booleanValue: Boolean = fragment.isMySelf
    // shop_tab_url takes fallbackTag as it stands now, including any session id appended above.
    JSONObject()
        .put("is_my_profile", booleanValue)
        .put("sec_user_id", fragment.user.secId)
        .put("enter_from", fragment.enterFrom)
        .put("author_id", fragment.user.id)
        .put("shop_tab_url", fragment.fallbackTag).also { monitorParam: JSONObject ->
            val apmService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                val service = ApmDependencyService.createIApmDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.report(
                    startTime, 1, IApmDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
                service
            } else {
                ServiceLocator.ensureInitialized()
                ServiceLocator.locator.getService(IApmDependencyService::class.java)
            }
            (apmService as IApmDependencyService).monitorStatusRate("shop_tab_fragment_url", 0, monitorParam)
            // The tech log is sent only when the pluggable service is available.
            pluggableSpi(IEcommerceStoreTechLogService::class.java)?.let { techLog: IEcommerceStoreTechLogService ->
                techLog.reportShowcase(
                    fragment.user.id,
                    fragment.enterFrom,
                    "profile_tab_showcase",
                    HashMap(),
                    fragment.isMySelf
                )
            }
            // Interception needs a preloading context and a URL that matches the rules; a null
            // sparkContext does not equal true, so it skips interception.
            if (fragment.sparkContext?.usePreload == true && PreloadRules.matchInterceptRules(fragment.fallbackTag)) {
                PreloadRules.intercept(fragment.fallbackTag)
            }
            // loaded is set after the reports, even when setup ended early.
            fragment.loaded = true
        }
    TraceSection.end("TabShowcaseFragment@8f9e.onRestart\$5")
}
