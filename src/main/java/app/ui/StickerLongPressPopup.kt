/*
 * Shows a popup below a comment sticker offering to star or unstar it, with a single text item
 * whose label and star icon follow isStarred. The popup is built with PopupBuilder2, stored in the
 * holder's displayCallback and then shown from there, so the holder keeps a handle on the open
 * popup. Clicks go to StickerMenuClickListener with the same holder, flag and sticker, and show
 * and dismiss callbacks are also bound to the holder.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS123S0110000_10
import kotlin.jvm.internal.AwS572S0100000_10

/**
 * 贴纸长按弹出菜单 — 显示收藏/取消收藏选项
 */
class StickerLongPressPopup(
    val component: CommentMediaHolder,
    val anchorView: View,
    val isStarred: Boolean,
    val sticker: CommentStickerStruct
) {

    fun show() {
        TraceLogger.begin("CommentImageComponent@3874.onStickerLongPress\$1\$1\$1")
        PopupBuilder2(anchorView.context).apply {
            params.anchorView = anchorView
            params.position = PopupPosition4.BOTTOM

            setBackgroundColorAttr(R.attr.popupBackgroundColor)

            val p1 = TuxTextView(anchorView.context).apply {
                setText(
                    if (isStarred) anchorView.context.getString(R.string.sticker_starred_menu_text)
                    else anchorView.context.getString(R.string.sticker_unstarred_menu_text)
                )
                setTextColorRes(R.attr.popupContentColor)
                setTuxFont(102)

                // -2 is LayoutParams.WRAP_CONTENT for both width and height, and the item then
                // gets 14dp margins on all four sides.
                val itemLp = LinearLayout.LayoutParams(-2, -2)
                val m14 = DimensionUtils2.roundToInt(DpConverter2.dpToPx(14))
                val m14v = DimensionUtils2.roundToInt(DpConverter2.dpToPx(14))
                val height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(14))
                val bottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(14))
                itemLp.setMarginStart(m14)
                itemLp.setMarginEnd(m14v)
                itemLp.topMargin = height
                itemLp.bottomMargin = bottom
                ViewUtils5.applyLayoutParams(this, itemLp)

                val iconDrawable = IconDrawableBuilder().apply {
                    iconRes = if (isStarred) R.raw.icon_star_fill else R.raw.icon_star
                    color = R.attr.popupContentColor
                    iconWidthHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
                    iconHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
                }.build(anchorView.context)
                // setCompoundDrawables draws a drawable within its own bounds, so the bounds are
                // set to the icon's 20dp size first; without them the icon would not appear.
                iconDrawable.setBounds(0, 0, iconDrawable.iconWidth(), iconDrawable.iconHeight())

                // 从右到左布局时图标放在右侧
                if (!RtlUtils4.isRtl(anchorView.context)) {
                    setCompoundDrawables(iconDrawable, null, null, null)
                } else {
                    setCompoundDrawables(null, null, iconDrawable, null)
                }
                // Leaves an 8dp gap between the icon and the label on whichever side the icon
                // sits.
                setCompoundDrawablePadding(DimensionUtils2.roundToInt(DpConverter2.dpToPx(8)))
            }

            params.contentView = p1
            params.duration = -1001L
            setClickListener(true, StickerMenuClickListener(component, isStarred, sticker))
            setOnShow(AwS123S0110000_10(component, isStarred, 3))
            setOnDismiss(AwS572S0100000_10(component, 299))
            component.displayCallback = build()
        }
        component.displayCallback?.show()
        // The trace section closes only after show is requested, so it covers both building and
        // showing the popup.
        TraceLogger.end("CommentImageComponent@3874.onStickerLongPress\$1\$1\$1")
    }
}
