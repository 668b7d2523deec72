/*
 * Runs the series center page for a SeriesCenterFragment. It lazily builds
 * SeriesCenterListHierarchyData, with the session id set to a random client id. onCreate registers
 * that data in the fragment's ability store and marks a click-enter performance event. createView
 * marks create-start on the same page type's event and inflates the layout. onViewCreated then
 * sets up the nav bar with a back action, a title and a themed background.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.series.feed.seriescenter.SeriesCenterFragment
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID

open class SeriesCenterDelegate(fragment: SeriesCenterFragment) : ComponentViewDelegate {
    val fragment: Fragment = fragment
    val clientId = UUID.randomUUID().toString()
    /**
     * Built on first access of value, in practice during onCreate, with empty enterFrom and
     * category and start scene 0.
     */
    val lazyValue = LazyFactory.create {
        SeriesCenterListHierarchyData(enterFrom = "", startScene = 0, sessionId = clientId, startCategoryId = "")
    }

    /**
     * The enter report is sent when the delegate detaches; final, so subclasses cannot replace it.
     */
    final override fun detach() {
        MiniDramaReportHelper.reportDramaCenterEnter()
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Looks up the SERIES_CENTER event by page type and marks create-start before inflating,
        // so the timing covers inflation.
        MiniDramaPagePerformanceMonitor.getEvent(MiniDramaPageType.SERIES_CENTER).markOnCreateStart()
        return ViewUtils.inflate(inflater, R.layout.f_5, parent, false)
    }
    override fun onCreate() {
        // Creates a fresh SERIES_CENTER event and marks click-enter on it; the createView lookup
        // uses the same page type.
        MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markOnClickEnter(MiniDramaPagePerformanceMonitor.createEvent(
            MiniDramaPageType.SERIES_CENTER))
        val fragmentRef = fragment;
        // Stores the hierarchy data under its class and "source_default_key", so lookups with that
        // pair get this instance; the cast holds because the factory builds that type.
        abilityStoreOf(fragmentRef, null).register(
            lazyValue.value as SeriesCenterListHierarchyData,
            SeriesCenterListHierarchyData::class.java,
            "source_default_key"
        )
        // The first two parameters keep their default values
        fragmentRef.bind { this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the layout has no nav bar with this id, no back action, title or background is set.
        val bar = view.findViewById<TuxNavBar>(R.id.u4a) ?: return
        val backAction = NavIconAction()
        backAction.applyDefaults()
        backAction.iconRes = R.raw.icon_chevron_left_ltr
        backAction.autoMirrored = true
        // Finishes the host activity; if the fragment has no activity at that moment, the tap does
        // nothing.
        backAction.setOnClick {
            fragment.activity?.finish()
        }
        bar.LIZIZ(backAction)
        bar.LJIIZILJ(false)
        val title = SheetTitle()
        val context = bar.context
        // Falls back to an empty title when the bar has no context.
        title.text = context?.getString(R.string.kgn) ?: ""
        bar.LJIJJ(title)
        val themedContext = bar.context
        if (themedContext != null) {
            // The background comes from a theme attribute; if it does not resolve, the bar keeps
            // its current background.
            val background = getData(R.attr.bw, themedContext)
            if (background != null) {
                bar.setNavBackground(background)
            }
        }
    }

}
