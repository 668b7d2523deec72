/*
 * Decides whether to show a one-time tooltip under a search bar icon of the given fragment, and
 * shows it. create builds a fresh job that shares the fragment and icon with a new completion.
 * invoke runs that copy's invokeSuspend at once with Unit. The body continues only in visual
 * search mode 1 with the icon visible and the neighbouring icons in an allowed state. It shows the
 * tooltip when a force or always-show flag is set or the stored shown-flag is still false, and
 * then saves that flag as true. A MethodTracer span surrounds the body.
 */
package app.ui

import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS571S0100000_9

/**
 * Label used to open and close the trace span around invokeSuspend.
 */
private const val TRACE_NAME = "SearchResultFragmentNew@2882.showSearchBarIconGuide\$listener\$1\$onEnd\$1"

/** Shows the tooltip on the search bar icon, once unless forced. */
@Suppress("UNCHECKED_CAST")
class SearchBarIconGuideJob(
    @JvmField val value: SearchResultFragmentNew,
    @JvmField val iconView: TuxIconView?,
    completion: SuspendCallback<in SearchBarIconGuideJob>?,
) : SuspendTask(2, completion as SuspendCallback<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * The input argument is ignored; only the completion changes between copies.
     */
    override fun create(input: Any?, completion: SuspendCallback<*>): SuspendCallback<Unit> {
        return SearchBarIconGuideJob(value, iconView, completion as SuspendCallback<in SearchBarIconGuideJob>) as SuspendCallback<Unit>
    }

    override fun invoke(input: Any?, completion: Any?): Any? {
        // Returns whatever invokeSuspend returns, which is Unit on every normal path.
        return (create(input, completion as SuspendCallback<*>) as SearchBarIconGuideJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        MethodTracer.begin(TRACE_NAME)
        // A result that carries a failure is rethrown here, before any view is checked.
        ResultUtils.throwOnFailure(result)
        val model: SearchStartViewModel? = this.value.searchStartViewModel
        if (model != null) {
            val visualSearchState = model.visualSearchState
            // A missing state or any mode other than 1 ends the job without a tooltip.
            if (visualSearchState != null && visualSearchState.currentMode() == 1) {
                val view: View? = this.iconView
                // A visibility of 0 is View.VISIBLE, so a hidden or gone anchor icon shows
                // nothing.
                if (view != null && view.visibility == 0) {
                    val voiceIcon: View? = this.value.voiceIcon
                    // When the voice icon is visible, the two checks below are skipped.
                    if (voiceIcon == null || voiceIcon.visibility != 0) {
                        // Without the voice icon, both other icons must be visible.
                        val bannerCloseIcon: View? = this.value.bannerCloseIcon
                        if (bannerCloseIcon == null || bannerCloseIcon.visibility != 0) {
                            MethodTracer.end(TRACE_NAME)
                            return Unit
                        }
                        val secondaryIcon: View? = this.value.secondaryIcon
                        if (secondaryIcon == null || secondaryIcon.visibility != 0) {
                            MethodTracer.end(TRACE_NAME)
                            return Unit
                        }
                    }
                    // The force flag is captured before markChecked runs, so the decision uses its
                    // earlier value.
                    val forceShow = GuideDebugState.forceShowGuide
                    GuideDebugState.markChecked()
                    // The key defaults to false, so on a first run the tooltip is shown even
                    // without force.
                    if (forceShow || !GuideSpStore.store.getBoolean(GuideSpStore.searchBarFunctionKey.value as String, false)
                        || LazyStringHolder77.alwaysShowGuide.value as Boolean) {
                        val context = this.value.context
                        // With no context, nothing is shown and the flag stays unset, so a later
                        // run can still show it.
                        if (context != null) {
                            val anchor = this.iconView
                            val fragment = this.value
                            val builder = TooltipBuilder(context)
                            val config = builder.config
                            config.anchorView = anchor
                            config.placement = TooltipPlacement.BOTTOM
                            builder.text = context.getString(R.string.yml)
                            builder.setCancelable(true, null)
                            builder.setShowListener(AwS536S0100000_9(fragment, 1517))
                            builder.setDismissListener(AwS571S0100000_9(fragment, 622))
                            builder.config.autoDismiss = true
                            builder.build().show()
                            // This write happens only on the path that called show(). From then
                            // on, only force or always-show can bring the tooltip back.
                            GuideSpStore.store.storeBoolean(GuideSpStore.searchBarFunctionKey.value as String, true)
                        }
                    }
                }
            }
        }

        // Closes the span on every path that did not return early.
        MethodTracer.end(TRACE_NAME)
        return Unit
    }
}
