/*
 * Shows a lock toast over the feed and then, after a half-second pause, an info popup whose
 * showings are counted in Keva under swipe_up_lock_hint. Both messages use a duration of 3000.
 */
package app.ui

import X.DelayHelper2
import X.KevaStore7
import X.PopupConfig3
import X.TabletToastPopup
import X.ThresholdHolder
import X.ToastBuilder6
import X.TraceLogger
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.keva.Keva
import com.ss.android.ugc.tiktok.lite.R

suspend fun showSwipeDownHint(fragment: Fragment, context: Context, view: View) {
  TraceLogger.begin("TabletFeedImpl@4dcc.showSwipeDownHint\$1")
  val creatorFactory = ToastBuilder6(fragment)
  creatorFactory.setTextRes(R.string.ste)
  creatorFactory.setIconRes(R.raw.icon_lock_fill)
  creatorFactory.setIconTintAttr(R.attr.a0r)
  creatorFactory.setDuration(3000L)
  creatorFactory.show()
  val store = KevaStore7.kevaLazy.value as Keva
  // The second hint is shown only until it has been seen the configured number of times
  val shownCount = store.getInt("swipe_up_lock_hint", 0)
  // For a threshold of 2, counts 0 and 1 show the popup and store 1 and 2, after which the popup
  // is skipped.
  if (shownCount < (ThresholdHolder.threshold.value as Number).toInt()) {
    DelayHelper2.delay(500L)
    val config = PopupConfig3(null, false, 7)
    val text = context.getResources().getString(R.string.tbc)
    val args = config.bundle
    args.message = text
    args.duration = 3000L
    TabletToastPopup(context, view, config,
        R.raw.icon_info_circle_fill, null, false, true, 32).showAndTrack()
    // The count is written only after the popup is shown, so an exception before this line leaves
    // it unchanged.
    store.storeInt("swipe_up_lock_hint", shownCount + 1)
  }
  TraceLogger.end("TabletFeedImpl@4dcc.showSwipeDownHint\$1")
}
