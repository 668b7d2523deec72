/*
 * Builds and loads a lightweight Lynx view for a search entity card, run as a Runnable. run wraps
 * populateSparkContext in trace markers and rethrows only failures that ExceptionFilter does not
 * treat as ignorable. populateSparkContext fills a SparkContext with its lifecycle, services,
 * resource flags and URL, then takes hybrid params from it and applies mask, whitelist, preload
 * and SSR settings. It then creates the view through LynxViewFactory, loads it, and posts a swap
 * of the old kitView for the new view to the main thread. Load callbacks are registered on the
 * hybrid params only after the view is created.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import spark.lynx.view.LiteLynxView

class SparkLiteLoadTask(
    val view: EntityItemView,
    val url: String,
    val params: Map<String, Any>?,
    val ssrInfo: SearchLynxSSRInfo?,
    val patch: DynamicPatch,
    val handler: AbsKitHandler,
    val loadDelegate: LoadDelegate?,
    val kitView: KitView
) : Runnable {
    override fun run() {
        TraceLogger.begin("SparkLoader@74bf.loadBySparkLitePure\$runnable\$1")
     // An ignorable throwable is swallowed, so the end marker still runs; any other throwable
     // propagates and the end marker is skipped.
     try {
      populateSparkContext()
     } catch (ignored: Throwable) {
      if (!ExceptionFilter.isIgnorable(ignored)) {
       throw ignored
      }
     }
        TraceLogger.end("SparkLoader@74bf.loadBySparkLitePure\$runnable\$1")
    }

    fun populateSparkContext() {
        val sparkContext = SparkContext()
        // Lifecycle owner and coroutine scope come from the owning fragment only when the found
        // fragment passes the host check against the view's activity; otherwise they are not set
        // here.
        if (FragmentHostChecker.isFragmentHost(
                FragmentFinder.findFragment(
                    view
                ), view.context?.let { TuxDialogHelper.resolveActivity(it) })
        ) {
            sparkContext.lifecycleOwner = ViewTagHelper.findOwnerFragment(view)
            sparkContext.coroutineScope =
                ViewTagHelper.findOwnerFragment(view)?.lifecycleScope
        }

        // A pre-layout fetcher registered for this exact URL is exposed as the ResourceGroup
        // service, but only while the pre-layout switch is on.
        if (SearchPreLayoutSwitch.isEnabled() && SearchPreLayoutManager.getFetcher(url) != null) {
            sparkContext.putService(
                ResourceGroup::class.java,
                SearchPreLayoutManager.getFetcher(url)
            )
        }

        sparkContext.url = url

        // The flags are built in full before initSparkWithFlags receives them together with the
        // context.
        val flags = ResourceFlags().apply {
            enableMemory = false
            enableDiff = false
            enableAsync = true
            enableLazy = true
            cachePolicy = ResourceFlagsDefaults.get()
            enableCache = true
            skipVerify = true
        }

        SparkInitializer.initSparkWithFlags(sparkContext, flags)
        SearchLynxHelper.addDebugTracker(sparkContext)
        // The error provider uses this card view as its container.
        sparkContext.putService(
            ContainerViewToken::class.java,
            SparkErrorProvider().apply {
                container = view
            })
        sparkContext.putService(
            ISearchContextAbility::class.java,
            fromView(view)
        )
        SearchImageLynxHelper.attachContext(sparkContext, "general_search")

        if (BlurHashSwitch.isEnabled()) {
            BlurHashInitializer.initBlurHash()
        }

        // Everything below needs HybridBundleParams; any other params type ends the load here,
        // with no view created or swapped in.
        val hybridParams = sparkContext.hybridParams
        if (hybridParams !is HybridBundleParams) {
            return
        }

        if (!url.contains("search-result-mask")) {
            SearchLynxUtils.initContext(
                hybridParams,
                view.context
            )
            SearchLynxUtils.setMask(hybridParams, url)
        }

        // A missing async_create_view parameter is skipped by the null check, and a
        // NullPointerException from the lookup or the parse is caught and ignored.
        try {
            val i = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(url),
                "async_create_view"
            )
            if (i != null) {
                CastIntegerProtector.parseInt(i)
            }
        } catch (unused: NullPointerException) {
        }

        // Whitelisted URLs turn on extra info on the params and, when present, on the schema
        // param.
        if (LynxAwemeToFEByNeededOptHolder.isWhiteListed(url)) {
            hybridParams.extraInfoEnabled = true
            hybridParams.schemaParam?.setEnableExtraInfo(1)
        }

        // The trailing lambda applies the patch params for this URL; SearchLynxUtils.load decides
        // when it runs.
        SearchLynxUtils.load(hybridParams, sparkContext, this.params) {
            SearchLynxUtils.applyPatchParams(hybridParams, url, patch, sparkContext)
        }

        if (LynxPreloadSwitch.isEnabled()) {
            hybridParams.preloadEnabled = true
        }

        // A null ssrInfo sets the SSR config to null.
        hybridParams.lynxSSRConfig = ssrInfo?.lynxSSRConfig
        // Each time it fires, onLoadMore loads island event data for the same ssrInfo and url.
        hybridParams.onLoadMore = { EntityCardRenderer.loadByIslandEventData(ssrInfo, url) }

        // Without a schema param, nothing is created, loaded or swapped in, and no callbacks are
        // added.
        val schemaParam = hybridParams.schemaParam ?: return
        EcProductLogger.log(
            patch,
            "SparkLoader loadBySparkLitePure kitView.load()",
            true
        )
        val lynxView = LynxViewFactory.createView(
            schemaParam,
            sparkContext,
            view.context,
            handler
        )

        if (lynxView != null) {
            // toString is called on the nullable result, so a missing params map or rank entry
            // becomes the string "null".
            val rank = params?.get("rank").toString()
            val templateProps = mapOf("rank" to rank)
            (lynxView as? LynxView)?.let { lynxView ->
                lynxView.lynxContext?.templateProps?.putAll(templateProps)
            }
            // The view is bound to the hybrid params before its load starts.
            EntityCardRenderer.bindView(hybridParams, lynxView)
            // The load start time is stored as epoch milliseconds in string form.
            loadDelegate?.getPatchBinder?.loadTime =
                System.currentTimeMillis().toString()
            (lynxView as LiteLynxView).load()
        }

        val globalProps = patch.globalProps
        // Global props are pushed as an increment only after load, and only when the patch
        // supplies any.
        if (globalProps.isNotEmpty() && lynxView != null) {
            (lynxView as LiteLynxView).updateGlobalPropsByIncrement(globalProps)
        }

        // The swap is posted even when view creation returned null.
        MainThreadExecutor.post(Runnable { view.swapKitView(kitView, lynxView) })

        // The schema callback reads lynxView through the lambda.
        hybridParams.addCallback(EntityCardRenderer.bindSchema(patch.schema, { lynxView }, false))

        // With a load delegate, its patch binder records the created view and a load-state
        // callback is registered for it.
        if (loadDelegate != null) {
            loadDelegate.getPatchBinder.loadedView = lynxView
            hybridParams.addCallback(LynxLoadStateCallback(lynxView, sparkContext, loadDelegate))
        }
    }
}
