/*
 * Shows a tooltip popup above a sticker view and keeps at most one open through the popup field.
 * show dismisses the previous popup, builds a tooltip with themed text, hides the soft keyboard
 * and picks a parent container. It then builds the popup through DefaultPopupBuilder. On dismissal
 * the given function is called with the view, and the cancelable callback calls onStickerClick
 * with the view and the item.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.tiktok.lite.R

internal class StickerPopupController(
    val onStickerClick: (View?, StickerItem?) -> Unit,
) {
    private var popup: Popup<*>? = null

    fun show(view: View, item: StickerItem, function: (View?) -> Unit) {
        popup?.dismiss()
        val tooltipView = TuxTooltipView(view.context).apply {
            // A missing string resource falls back to an empty message instead of throwing.
            val text: CharSequence = try {
                resources.getText(R.string.h84)
            } catch (e: Exception) {
                ""
            }
            // An unresolved theme color falls back to black here, and the popup style below falls
            // back to white.
            textColor = ThemeAttrResolver.resolveColor(R.attr.tl, context) ?: Color.BLACK
            setMessage(text, null)
            setTooltipSize(TooltipSize.SMALL)
            setIconType(0)
            setCustomImage(null)
            // The tooltip takes focus so that it receives key events, which
            // DismissPopupOnBackListener handles.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(DismissPopupOnBackListener(this@StickerPopupController))
        }

        // The keyboard is hidden so that it does not sit over the tooltip.
        val inputMethodManager = view.context.getSystemService("input_method") as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)

        var container: ViewGroup? = null

        // Scene hosts attach the popup to their host view, and other views use the window's root
        // view. A view that is not a ViewGroup leaves container null.
        if (ViewHostUtils.getHost(view) is SceneHost) {
            val hostView = ViewHelper.getHostView(view)
            if (hostView is ViewGroup) {
                container = hostView
            }
        } else {
            val rootView: View = view.rootView
            if (rootView is ViewGroup) {
                container = rootView
            }
        }

        val builder: PopupBuilder = DefaultPopupBuilder(view.context)
        builder.params.anchor = view
        builder.params.position = TooltipPosition.TOP
        builder.params.dismissId = -1001L
        builder.style =
            ThemeAttrResolver.resolveColor(R.attr.yy, view.context) ?: Color.WHITE
        builder.params.contentView = tooltipView
        builder.setOnDismiss {
            function(view)
        }
        builder.setCancelable(true) {
            onStickerClick(view, item)
        }
        builder.params.apply {
            parent = container
            // covered 与 focusable 同时为 true，使 tooltip 表现为模态弹窗，不响应外部点击
            covered = true
            focusable = true
        }
        val newPopup = builder.build()
        newPopup.show()
        // The popup is kept so that the next show call can dismiss it.
        popup = newPopup
    }
}
