/*
 * Shows a loading-dots view for one pros-and-cons search tab and ties it to the page's refresh
 * states. Construction positions the view vertically from the screen width. A loading refresh
 * launches a loading coroutine in the fragment, and an error or a load cancels it, stops the
 * animation and hides the view.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.SearchProsConsTabFragment
import com.ss.android.ugc.tiktok.lite.R

class SearchProsConsTabHolder(view: View, val fragment: SearchProsConsTabFragment) : PageStateDispatcher() {
    var job: LaunchedJob? = null

    val tabView: LoadingDotsView = view.findViewById(R.id.fya)

    init {
        val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
        var spacing = ScreenMetrics7.getScreenWidth() * 0.75
        // Three quarters of the screen size, less a fixed 54 and another 64 when the fragment has tags
        spacing = (spacing - ((if (fragment.tabItem().tags.isEmpty()) 0 else 64) + 54).toDouble()) / 2.0
        // Worked example: for a screen width of 1080 and no tags, 810 less 54 is 756, halved to
        // 378, less 18 gives 360 before the conversions.
        layoutParams.topMargin = DimenUtils3.dpToPx(DpConverter.toDp(spacing - 18))
        ViewUtils2.setLayoutParams(tabView, layoutParams)
    }

    override fun onRefreshLoading() {
        // Cancels any earlier loading job first, so at most one loading coroutine from this holder
        // runs at a time.
        job?.cancel(null)
        job = LifecycleUtils2.launchInFragment(fragment, ProsConsTabLoadingCoroutine(this, null))
    }

    override fun onRefreshError(exception: Exception) {
        job?.cancel(null)
        tabView.stopAnimation()
        ViewUtils2.setVisibility(tabView, View.GONE)
    }

    /**
     * The loaded flag is ignored; success and failure both end the loading display the same way.
     */
    override fun onRefreshLoaded(loaded: Boolean) {
        job?.cancel(null)
        tabView.stopAnimation()
        ViewUtils2.setVisibility(tabView, View.GONE)
    }
}
