/*
 * Runs the new-style drama center page for a SeriesCenterFragment. It lazily builds
 * MiniDramaCenterNewStyleHierarchyData with a random client id as the session id. onCreate
 * registers that data in the fragment's ability store and marks click-enter on a SERIES_CENTER
 * performance event. createView marks create-start and inflates the layout, and onViewCreated sets
 * up the nav bar's back action and title, with no themed background.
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

class SeriesCenterNavDelegate(fragment: SeriesCenterFragment) : ComponentViewDelegate {
    val fragment: Fragment = fragment
    val clientId = UUID.randomUUID().toString()
    /**
     * Scene and category stay null, unlike SeriesCenterDelegate, which passes 0 and an empty
     * string.
     */
    val lazyValue = LazyFactory.create {
        MiniDramaCenterNewStyleHierarchyData(
            enterFrom = "",
            sessionId = clientId,
            startScene = null,
            startCategoryId = null
        )
    }

    /**
     * Sends the drama center enter report when the delegate detaches.
     */
    override fun detach() {
        MiniDramaReportHelper.reportDramaCenterEnter()
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Marks create-start on the event found by page type, so inflation time falls after the
        // mark.
        MiniDramaPagePerformanceMonitor.getEvent(MiniDramaPageType.SERIES_CENTER).markOnCreateStart()
        return ViewUtils.inflate(inflater, R.layout.f_7, parent, false)
    }

    override fun onCreate() {
        MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markOnClickEnter(MiniDramaPagePerformanceMonitor.createEvent(
            MiniDramaPageType.SERIES_CENTER))
        // Registers under the new-style data class and "source_default_key"; lookups must use this
        // class, not SeriesCenterListHierarchyData.
        abilityStoreOf(fragment, null).register(
            lazyValue.value as MiniDramaCenterNewStyleHierarchyData,
            MiniDramaCenterNewStyleHierarchyData::class.java,
            "source_default_key"
        )
        // The first two parameters keep their default values
        fragment.bind { this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this nav bar id in the layout, the bar setup is skipped.
        val bar = view.findViewById<TuxNavBar>(R.id.ntf) ?: return
        val backAction = NavIconAction()
        backAction.applyDefaults()
        backAction.iconRes = R.raw.icon_chevron_left_ltr
        backAction.autoMirrored = true
        // Finishes the host activity, and does nothing if the fragment is no longer attached to
        // one.
        backAction.setOnClick {
            fragment.activity?.finish()
        }
        bar.LIZIZ(backAction)
        bar.LJIIZILJ(false)
        val title = SheetTitle()
        // The title is read from the view's resources, so, unlike SeriesCenterDelegate, it has no
        // empty fallback.
        title.text = view.resources.getString(R.string.mfz)
        bar.LJIJJ(title)
    }

}
