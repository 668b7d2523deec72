/*
 * Drives one SparkView, created at construction, through three load paths. render copies the data,
 * maps it on the IO scheduler and hands the result to SearchRenderLambda on the main thread,
 * unless the patch matches the last one. renderFirstScreen loads TemplateData directly.
 * renderWithBulletSchema checks that the host is alive, resolves the schema and may reuse a
 * preloaded view from PreloadRegistry.
 */
package app.ui

import Y.SearchRenderLambda
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.ecommerce.search.lynx.core.viewmodel.BulletUtils

class SearchSparkContainer(fragment: Fragment, context: Context, lifecycleOwner: LifecycleOwner) : BaseSearchContainer(lifecycleOwner) {

    private val kitContainer: SparkView
    var fragment: Fragment
    private var isForeground: Boolean = false
    private val pendingQueue = ParamsHolder()
    private val renderCallback = SparkContainerListener(this, 11)
    /**
     * This is passed to the loader only when the first-screen setting is 1.
     */
    private val loadCallback : LynxViewEventClient = LynxViewEventClient(this, 0)
    private var sparkPresenter: LambdaBase? = null

    init {
        kitContainer =
            SparkLauncher(context, SparkContext()).create(false)
        this.fragment = fragment
        baseFragment = fragment
    }

    override fun getSparkView(): SparkView = kitContainer

    override fun render(patch: DynamicPatch, data: Map<String, Any>?, updateSize: Boolean) {
        // A repeated patch skips mapping and loading entirely. The existing view is only told it
        // re-entered the foreground, and nothing happens if the kit view is not a LynxView.
        if (patch == lastPatch) {
            (kitContainer.kitView as? LynxView)?.onEnterForeground()
            return
        }
        prepareRender()

        val map = ParamMap<String, Any>()
        data?.let { map.putAll(it) }
        applyParams(map)
        // The resulting subscription is kept in requestQueue.
        requestQueue.add(
            RxStream.just(map)
                .map(SearchMapper.mapper)
                .subscribeOn(IoSchedulers.scheduler)
                .observeOn(MainScheduler.scheduler())
                .subscribe(SearchRenderLambda(this, updateSize, patch, 0))
        )

    }



    fun renderFirstScreen(patch: DynamicPatch, templateData: TemplateData) {
        SettingsManager.LIZLLL()
        // A missing setting defaults to 0. Only exactly 1 takes the branch that also passes
        // loadCallback, so a value of 2 behaves like 0.
        val lynxPreload = SettingsManager.LJ("ec_photo_search_first_screen_enable", 0)
       if (lynxPreload == 1){
           val renderCallback = this.renderCallback ?: return
           DynamicViewLoader.instance.load(
                container = kitContainer,
                schema = patch.schema,
                data = templateData,
                updateSize = false,
                listener = renderCallback,
               lynxViewEvent = loadCallback
            )
       } else{
           val renderCallback = this.renderCallback ?: return
           DynamicViewLoader.instance.load(
                container = kitContainer,
                schema = patch.schema,
                data = templateData,
                updateSize = false,
                listener = renderCallback
            )
       }


    }

    fun renderWithBulletSchema(patch: DynamicPatch, templateData: TemplateData) {
        val renderCallback = this.renderCallback ?: return
        val container: SparkView? = kitContainer
        if (container == null) {
            val builder = ErrorReporter()
            builder.addTag("type", "spark_container_destroyed")
            builder.addTag("schema", patch.schema)
            builder.report()
            return
        }
        // This gives the same report and early return as a missing container when the view's
        // context is a destroyed or finishing Activity, or a LifecycleOwner that is already
        // DESTROYED.
        val act = container.context
        if (act is Activity && (act.isDestroyed || act.isFinishing) ||
            act is LifecycleOwner && act.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            val builder = ErrorReporter()
            builder.addTag("type", "spark_container_destroyed")
            builder.addTag("schema", patch.schema)
            builder.report()
            return
        }
        // bulletSchema wins over schema and is written back into patch, so both the loader and
        // BulletRenderCallback see the resolved value.
        var bulletSchema = patch.bulletSchema ?: patch.schema
        if (TextUtils.isEmpty(bulletSchema)) {
            bulletSchema = ""
        }
        patch.schema = bulletSchema
        val schema = patch.schema

        val holder: ValueBox<SparkView> = ValueBox()
        val listener =
            BulletRenderCallback(holder, this, renderCallback, patch, templateData)
        // Using remove hands each preloaded view to at most one render. The bullet cache is
        // checked before the spark cache.
        var context: SparkView? = PreloadRegistry.bulletPreloadCache.remove(schema)
        context = context ?: PreloadRegistry.sparkPreloadCache.remove(schema)
        // Because && binds tighter than ||, enable_pre_load alone is enough, while the screenshot
        // check counts only for intermediate schemas.
        if (ScreenshotEnabledCheck.isEnabled() && BulletUtils.instance.isSearchIntermediate(schema) || PreloadConfigHolder.instance.config.enable_pre_load) {
            // The listener is registered only when LoadingFlag.LOADING is null and a preloaded
            // view was found.
            if (LoadingFlag.LOADING == null && context != null) {
                PreloadRegistry.destroyListeners.put(context as SparkView, listener)
            }
        }
        holder.element = context

        DynamicViewLoader.instance.load(
            container = container,
            schema = patch.schema,
            data = templateData,
            updateSize = false,
            listener = listener
        )
    }

}
