package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditFragment

/**
 * Applies the system layout params published by the fragment's state to the layout.
 */
internal suspend fun subscribeSystemLayoutParams(fragment: IMEditFragment, layout: FrameLayout) {
    // Suspends for the flow's lifetime, and each emission replaces the whole layoutParams object.
    fragment.stateHolder.stateRef.value.listFlow().collect { systemLayoutParams ->
        layout.layoutParams = systemLayoutParams
    }
}
