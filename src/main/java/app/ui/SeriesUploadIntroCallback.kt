/*
 * Runs when a composition result arrives and turns the hosting fragment into a series upload
 * intro. It loads the composition into the presenter and builds a sheet with the animation as
 * header, a title, three items and a finish button. It then swaps that sheet into the activity's
 * container and switches the fragment's status view off and its content view on. Finally it loops
 * the animation and logs a show event.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.series.manage.fragment.SeriesCreationIntroFragment
import com.ss.android.ugc.tiktok.lite.R

class SeriesUploadIntroCallback<T>(
    private val presenter: BackgroundDrawable2,
    private val context: Context,
    private val seriesItems: List<SeriesItem2>,
    private val fragment: SeriesCreationIntroFragment
) : ResultCallback61 {
    override fun onResult(it: Any?) {
        // The result must be a LottieComposition2; any other type makes this cast throw.
        presenter.setComposition(it as LottieComposition2)
        val introSheetBuilder = IntroSheetBuilder().apply {
            headerAction = {
                ImageView(fragment.requireContext()).apply { setImageDrawable(presenter) }
            }
            style = 0
            title = context.resources.getString(R.string.rxm)
            // Takes the first three series items in order, each giving a title from name and a
            // description from description(). The builder's item list is then cast to ArrayList
            // and refilled, so the sheet shows exactly these entries.
            val items =
                listOf(
                    LabelEntry(
                        itemLabel = 0,
                        itemTitle = ListProtector
                            .get(seriesItems, 0).name,
                        itemDescription = ListProtector
                            .get(seriesItems, 0).description()
                    ),
                    LabelEntry(
                        itemLabel = 0,
                        itemTitle = ListProtector
                            .get(seriesItems, 1).name,
                        itemDescription = ListProtector
                            .get(seriesItems, 1).description()
                    ),
                    LabelEntry(
                        itemLabel = 0,
                        itemTitle = ListProtector
                            .get(seriesItems, 2).name,
                        itemDescription = ListProtector
                            .get(seriesItems, 2).description()
                    )
                )
            (this.items as ArrayList<Any>).clear()
            (this.items as ArrayList<Any>).addAll(items)
            draggable = false
            // Tapping the primary button finishes the whole activity, not just the sheet.
            primaryButton(context.resources.getString(R.string.rxl)) {
                fragment.activity?.finish()
            }
        }
        val introFragment = introSheetBuilder.createIntroFragment()
        // If the fragment has no activity, the transaction is skipped; commit schedules the
        // replacement rather than running it at once.
        fragment.activity?.supportFragmentManager?.beginTransaction()?.let {
            it.replace(R.id.u4d, introFragment, null)
            it.commit()
        }
        fragment.statusView?.let { statusView ->
            ViewUtils5.setVisibility(statusView, View.GONE)
        }
        fragment.contentView?.let { contentView ->
            ViewUtils5.setVisibilityOf(View.VISIBLE, contentView)
        }
        // Restart mode with infinite repeats makes the animation loop from its first frame until
        // stopped.
        presenter.animator.run {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        presenter.playAnimation()
        // enterFromLazy's value must be a String or this cast throws.
        val enterFrom = fragment.enterFromLazy.value as String
        val params = EventMapBuilder()
        params.appendParam("enter_from", enterFrom)
        EventTracker43.trackEventAll("show_series_mobile_upload_intro", params.map)
    }
}
