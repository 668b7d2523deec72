/*
 * Shows an inflated panel layout and toggles its visibility from observed UI state while the
 * fragment is started.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class StickerPanelFragment : BaseFragment2<TextGestureGuideStates, TextGestureGuideExtras>() {

    /**
     * The layout is inflated without attaching it to the container, and the cast throws if its
     * root is not a ViewGroup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? =
        ViewUtils5.inflate(inflater, R.layout.ffm, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only VISIBLE shows the view; every other state value hides it with GONE.
        observeState(stateHolder(), StateSelectors.uiState, Lifecycle.State.STARTED) {
            ViewUtils5.setVisibility(requireView(), if (it == VisibilityState5.VISIBLE) View.VISIBLE else View.GONE)
        }
    }
}
