/*
 * Inflates layout gxr only when view is first read, and maps states to children. State 241 sets
 * every view in viewCache to visibility 8 (GONE), 242, 243 and 244 each call showView with one id,
 * and other values change nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

/**
 * Lazily inflated state view that shows one child per state
 */
class SecondaryStateViewHolder(
    containerView: ViewGroup,
    val callback: () -> Unit
) : ViewFinder13(), ViewSlot {

    override val view: View
        get() = viewValue.value

    val viewValue = LazyFactory2.create {
        containerView.inflate2(R.layout.gxr)
    }

    override fun setState(state: Int) {
        when (state) {
            241 -> {
                for (i in 0 until viewCache.size()) {
                    setViewVisibility(8, viewCache.valueAt(i))
                }
            }

            242 -> { showView(R.id.rii) }

            243 -> { showView(R.id.yd8) }

            244 -> { showView(R.id.yd1) }
        }
    }
}
