/*
 * Shows loading and error states for a Spark page on one reused StatusView4, and reports no
 * container. attachContext, which attach also reaches, stores the context and builds the widget
 * with layout variant 0. If that never happened, ensureStatusView builds the widget from the
 * application context and logs an event. getView and getViewWithListener forward to getStatusView
 * and getErrorView.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import spark.lynx.view.LiteLynxView

/**
 * Status provider that shows a Spark status view without a container.
 */
class StatusViewProvider2 : SparkPageBase(), ContainerViewToken {

    private var hostContext: Context? = null
    private var statusWidget: StatusView4? = null
    private var holder: OutreachDispatcher? = null

    override fun attach(context: Context, hybridContext: HybridContext) {
        attachContext(context)
    }

    override fun attachContext(context: Context) {
        hostContext = context
        statusWidget = createStatusView(context)
    }

    /**
     * Only the context is cleared. Because the widget remains, ensureStatusView will not restore
     * hostContext, and createAnimatedView returns null until the next attach.
     */
    override fun release() {
        hostContext = null
    }

    /**
     * Creates the status view with the application context if none was attached,
     * and reports that Spark did not initialize it.
     */
    fun ensureStatusView() {
        // The fallback depends only on the widget being null, so it runs at most once per
        // instance.
        if (statusWidget == null) {
            hostContext = ComponentManager.instance().appContext()
            statusWidget = createStatusView(ComponentManager.instance().appContext())
            AppLogHolder.reportEvent("hybrid_log_report", mapOf("scene" to "status_view_not_initialized_by_spark"))
        }
    }

    public override fun getStatusView(): View? {
        ensureStatusView()
        statusWidget!!.show()
        ViewUtils5.setVisibility(statusWidget, View.VISIBLE)
        // The loading state gets a transparent background, replacing any themed color set by a
        // previous error view.
        statusWidget!!.setBackgroundColor(
            ColorResolver2.resolveColor(
                statusWidget!!.context,
                android.R.color.transparent
            )
        )
        return statusWidget
    }

    public override fun getErrorView(refresher: PageRefreshable): View? {
        ensureStatusView()
        val model = StatusModel()
        EmptyStateHelper.setupNoWifiWithRetry(
            model
        ) {
            // On retry the widget's show() runs before reload, so the widget changes before the
            // refresher starts loading.
            statusWidget!!.show()
            refresher.reload()
        }
        statusWidget!!.setStatus(model)
        ViewUtils5.setVisibility(statusWidget, View.VISIBLE)
        // The background is themed from R.attr.bw only when the attribute resolves, and otherwise
        // keeps its previous color.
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
        // The two branches differ only in width ratio, -1f for right-to-left layouts and 1f
        // otherwise. A null hasAnimation counts as false.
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

    override fun getView(): View? = getStatusView()

    override fun getViewWithListener(liteView: LiteLynxView): View? = getErrorView(ViewReloadRefresherB(liteView))

    /**
     * This always returns null, so callers get no parent container from this provider.
     */
    override fun getContainer(): ViewGroup? = null

    private fun createStatusView(context: Context): StatusView4 {
        return StatusView4(context).apply {
            setLayoutVariant(0)
        }
    }
}
