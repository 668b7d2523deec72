/*
 * Shows the result of saving a product. It switches the icon to the filled bookmark, then shows
 * either a bottom tooltip anchored to the view or an error built from exceptionUX. After a wait it
 * restores the ellipsis icon.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay

internal suspend fun ShowAddToFavoritesResultContinuation(
    view: View, manager: PdpSaveProductMgr, exceptionUX: ExceptionUX?
) {
    TraceSection.begin("PdpSaveProductMgr@1c09.showAddToFavoritesResult\$1")
    val context = view.context
    val string = context.getString(R.string.hp_)
    manager.setIcon(R.raw.icon_bookmark_fill, view)
    if (BookmarkHelper.isEnabled()) {
        val callback = QichatEnterMode(context)
        val params = callback.params
        params.anchor = view
        callback.text = string
        params.position = TooltipPosition.BOTTOM
        params.arrow = true
        params.dismissOnTouch = true
        params.duration = 1000L
        callback.onShow(CartTipLambda(manager, view))
        callback.build().show()
        BookmarkHelper.dismiss()
    } else {
        manager.showError(view, exceptionUX)
    }
    // This 1000 ms wait equals the tooltip duration and applies in both branches before the
    // ellipsis icon returns.
    delay(1000L)
    manager.setIcon(R.raw.icon_ellipsis_horizontal, view)
    TraceSection.end("PdpSaveProductMgr@1c09.showAddToFavoritesResult\$1")
}
