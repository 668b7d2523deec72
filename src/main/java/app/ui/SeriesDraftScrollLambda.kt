/*
 * After a 100 ms delay, scrolls the fragment's scroll view to the bottom, looking the view up once
 * and caching it on the fragment.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.series.creation.activity.SeriesDraftFragment
import com.ss.android.ugc.tiktok.lite.R

class SeriesDraftScrollLambda(
    private val fragment: SeriesDraftFragment
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("SeriesDraftFragment@3496.seriesPriceOptionsDelegate\$1\$requestScrollToBottom\$1")
        DelayHelper.delay(100L)
        // Without a fragment view, the lookup yields null and nothing scrolls. That null is
        // stored, so the next call looks the view up again.
        val view = fragment.scrollViewCache ?: run {
            val v = fragment.getView()?.findViewById<CountDownTipView>(R.id.u4k)
            fragment.scrollViewCache = v
            v
        }
        view?.fullScroll(View.FOCUS_DOWN)
        TraceSection.end("SeriesDraftFragment@3496.seriesPriceOptionsDelegate\$1\$requestScrollToBottom\$1")
    }
}
