/*
 * Shows loading, error and custom states for a Spark page on one reused StatusView4, and the error
 * text may come from the Spark host service. setContext keeps the SparkContext whose
 * hybridKitError message and LJJIJLIJ value are passed to that service. attachContext builds the
 * widget with layout variant 1. ensureStatusView instead uses the application context and variant
 * 0, and logs an event. getView and getViewWithListener delegate to getStatusView and
 * getErrorView.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import java.lang.ref.WeakReference
import spark.lynx.view.LiteLynxView

/**
 * Status provider whose error view can show error text supplied by the Spark host.
 */
class SparkErrorProvider : SparkPageBase(), ContainerViewToken {

    private var hostContext: Context? = null
    private var statusWidget: StatusView4? = null
    private var container: EntityItemView? = null
    /**
     * A weak reference does not keep the SparkContext reachable. Once it is collected, get()
     * returns null and the service receives a null message and an empty string.
     */
    private var sparkContextRef: WeakReference<SparkContext>? = null

    override fun setContext(context: SparkContext) {
        sparkContextRef = WeakReference(context)
    }

    override fun attachContext(context: Context) {
        hostContext = context
        // This uses variant 1, while the fallback in ensureStatusView uses 0, so the layout
        // depends on whether attachContext ran.
        statusWidget = createStatusView(context, 1)
    }

    /**
     * The widget is kept, so ensureStatusView will not reassign hostContext, and
     * createAnimatedView returns null until attachContext runs again.
     */
    override fun release() {
        hostContext = null
    }

    /**
     * Creates the status view with the application context if none was attached,
     * and reports that Spark did not initialize it.
     */
    fun ensureStatusView() {
        // Only the widget is checked, so the fallback and its log event run at most once per
        // instance.
        if (statusWidget == null) {
            hostContext = ComponentManager.instance().appContext()
            statusWidget = createStatusView(ComponentManager.instance().appContext(), 0)
            AppLogHolder.reportEvent("hybrid_log_report", mapOf("scene" to "status_view_not_initialized_by_spark"))
        }
    }

    override fun setTopMargin(fl: Float) {
        // This throws NullPointerException if no widget has been created yet, because nothing here
        // calls ensureStatusView.
        statusWidget!!.setTopMargin(fl)
    }

    override fun getViewWithListener(view: LiteLynxView): View? = getErrorView(ViewReloadRefresherC(view))

    override fun getStatusView(): View? {
        ensureStatusView()
        statusWidget!!.show()
        ViewUtils5.setVisibility(statusWidget, View.VISIBLE)
        // The loading state uses a transparent background. The error state instead uses theme
        // attribute R.attr.bw.
        statusWidget!!.setBackgroundColor(
            ColorResolver2.resolveColor(
                statusWidget!!.context,
                android.R.color.transparent
            )
        )
        return statusWidget
    }

    override fun getView(): View? = getStatusView()

    override fun getErrorView(refresher: PageRefreshable): View? {
        ensureStatusView()
        val model = StatusModel()
        EmptyStateHelper.setupNoWifiWithRetry(model) {
            refresher.reload()
        }
        // The host service is optional. Without it, errorText stays null and the text set by
        // setupNoWifiWithRetry is kept.
        val spi = pluggableSpi(ISparkHostApi::class.java)
        var errorText: CharSequence? = null
        if (spi != null) {
            errorText = spi.getErrorDescription(
                statusWidget!!,
                sparkContextRef?.get()?.hybridKitError?.message(),
                sparkContextRef?.get()?.LJJIJLIJ() ?: ""
            )
        }
        // Only non-empty text replaces the defaults, by clearing titleOverride and setting the
        // description. A null or "" result leaves the model unchanged.
        if (CharSequenceUtils.isNotEmpty(errorText)) {
            model.titleOverride = null
            errorText?.let { model.description = it }
        }
        statusWidget!!.setStatus(model)
        ViewUtils5.setVisibility(statusWidget, View.VISIBLE)
        // The background changes only when R.attr.bw resolves.
        val colorRes = ThemeAttrResolver2.resolveAttrOrNull(R.attr.bw, statusWidget!!.context)
        if (colorRes != null) {
            val resolvedColor = colorRes
            statusWidget!!.setBackgroundColor(resolvedColor)
        }
        return statusWidget
    }

    override fun createAnimatedView(
        file: File?,
        hasAnimation: Boolean?,
        fromAlpha: Float?,
        toAlpha: Float?,
        duration: Long?
    ): View? {
        val context = hostContext ?: return null
        return if (RtlUtils5.isRtl(context)) {
            StatusAnimationView(context).apply {
                ViewUtils5.setWidthRatio(this, -1f)
                setHasAnimation(hasAnimation == true)
                setFromAlpha(fromAlpha)
                setToAlpha(toAlpha)
                setDuration(duration)
                loadFile(file)
                ViewUtils5.setAnimationViewVisibility(this, View.VISIBLE)
            }
        } else {
            StatusAnimationView(context).apply {
                ViewUtils5.setWidthRatio(this, 1f)
                setHasAnimation(hasAnimation == true)
                setFromAlpha(fromAlpha)
                setToAlpha(toAlpha)
                setDuration(duration)
                loadFile(file)
                ViewUtils5.setAnimationViewVisibility(this, View.VISIBLE)
            }
        }
    }

    override fun attach(context: Context, hybridContext: HybridContext) {
        attachContext(context)
    }

    override fun getContainer(): ViewGroup? = container

    /**
     * Unlike the state methods, this method does not call ensureStatusView, so the widget must
     * already exist. The icon always uses attribute R.attr.a0z, and its resource is set only when
     * iconRes is given. A null title or description leaves the model's default.
     */
    override fun getCustomView(iconRes: Int?, title: String?, description: String?): View? {
        val model = StatusModel()
        val iconDrawable = IconDrawableBuilder()
        if (iconRes != null) {
            val nonNullIconRes = iconRes
            iconDrawable.iconResId = nonNullIconRes
        }
        iconDrawable.iconAttr = R.attr.a0z
        model.setIcon(iconDrawable)
        // The 72 dp pixel value is truncated by toInt, dropping any fraction.
        val width = DimensionConverter2.dpToPx(72f).toInt()
        val height = DimensionConverter2.dpToPx(72f).toInt()
        model.width = width
        model.height = height
        if (title != null) {
            model.title = title
        }
        if (description != null) {
            model.description = description
        }
        statusWidget!!.setStatus(model)
        ViewUtils5.setVisibility(statusWidget, View.VISIBLE)
        return statusWidget
    }

    private fun createStatusView(context: Context, layoutVariant: Int): StatusView4 {
        return StatusView4(context).apply {
            setLayoutVariant(layoutVariant)
        }
    }
}
