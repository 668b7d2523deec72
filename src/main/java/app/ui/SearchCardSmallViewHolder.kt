/*
 * Holds a small search card view and reports each attach and detach to callbackHolder with the
 * current awemeIndex. A click forwards the root view, the index and the bound Aweme to
 * itemCallback. The binding code must set aweme and awemeIndex, because both are read only when
 * the events fire.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.tiktok.lite.R

class SearchCardSmallViewHolder(
    view: View,
    val callbackHolder: CallbackHolder,
    // rootView, index, aweme
    val itemCallback: TripleCallback<View, Int, Aweme, Unit>
) : RecyclerView.ViewHolder(view) {

    /**
     * This state is read at event time rather than captured at construction, so rebinding the
     * holder to another position changes what later callbacks report.
     */
    var aweme: Aweme? = null
    var awemeIndex: Int = 0
    var refreshPredictVM: SearchRefreshPredictMobCanShowVM? = null
    var mobShown: Boolean = false
    val rootView: View = view
    val coverView: SmartImageView = view.findViewById(R.id.cover)

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // awemeIndex is read at attach time, so a holder reused for a new position reports
                // its new index.
                callbackHolder.invoke(awemeIndex, true)
            }

            override fun onViewDetachedFromWindow(v: View) {
                callbackHolder.invoke(awemeIndex, false)
            }
        })
        // The click listener is installed through UiThreadRunner with zero delay, not directly, so
        // until that task runs the view has no click listener from this holder.
        UiThreadRunner.runDelayed(0L) {
            view.setOnClickListener {
                // A click while no Aweme is bound does nothing.
                aweme?.let {
                    itemCallback.invoke(view, awemeIndex, it)
                }
            }
        }
    }
}
