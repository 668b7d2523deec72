/*
 * Image listener group for a pov card: when an image load is cancelled, it tells the grouped
 * listeners and fades the view out.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem

class SearchPovCardBinder(
    private val assem: SearchPovCardAssem,
    mListeners: List<NimbleImageCallbacks>,
) : ImageListenerGroup(mListeners) {
    override fun onImageLoadCancel(v: View) {
        // 先分发给所有监听者，再处理卡片自身的动画
        dispatchImageLoadCancel { it.onImageLoadCancel(v) }
        // These callbacks send the fade-out start and end to the assem, and a cancelled fade to
        // dispatchFadeOutCancel.
        PovCardViewAnimator.fadeOut(
            v,
            { assem.onFadeOutStart() },
            0f,
            { assem.onFadeOutEnd() },
            false,
            { dispatchFadeOutCancel() },
        )
    }
}
