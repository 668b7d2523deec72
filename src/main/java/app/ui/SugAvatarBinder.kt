/*
 * Fills an avatar stack and an optional label from source entities, and wires a view's click to
 * open a reference sheet. bindAvatars builds the avatar items through SugItemRouter and hands them
 * to applyAvatars with no text view. applyAvatars sizes the stack from the display and total
 * counts before loading images. bindSheetClick sends clicks through SugItemRouter.openItem.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntities

object SugAvatarBinder {

    fun bindAvatars(view: AvatarStackView?, entities: SourceFromEntities) {
        val items = SugItemRouter.buildAvatarItems(entities)

        applyAvatars(
            null,
            view,
            entities.wording ?: "",
            entities.totalAvatarNum,
            entities.displayAvatarNum,
            items,
            ShowFeedTaskSwitch.isOn()
        )
    }

    fun applyAvatars(
        tv: TuxTextView?,
        iv: AvatarStackView?,
        wording: String,
        totalAvatarNum: Int,
        displayAvatarNum: Int,
        items: List<AvatarItem>,
        isSpehn: Boolean
    ) {
        tv?.text = wording
        iv?.let {
            // Show one more avatar when that covers the whole total.
            val max =
                displayAvatarNum.plus(1).takeIf { totalAvatarNum == displayAvatarNum.plus(1) }
                    ?: displayAvatarNum
            // Both counts are floored at 1. Example: display 3 and total 4 give max 4; display 3
            // and total 9 keep max 3; display 0 and total 0 still allow one slot.
            it.setMaxImageNum(max.takeIf { it >= 1 } ?: 1)
            it.setTotalCount(totalAvatarNum.takeIf { it >= 1 } ?: 1)
            // Only the first max items load, each at its own slot index. A failed load builds the
            // item's fallback icon drawable instead.
            items.take(max).forEachIndexed { index, item ->
                it.loadImage(
                    index, ImageUrlModel(listOf(item.avatarUrl)), "",
                    iconDrawable = null,
                    listener = ImageLoadListener(1),
                    isSpehn = isSpehn,
                    onLoadFailed = { item.iconDrawableBuilder?.build(it.context) }
                )
            }
            // Visibility follows the display count alone, so the stack hides when it is 0 even if
            // items were loaded.
            it.isVisible = displayAvatarNum > 0
        }
    }

    /**
     * With sheet params, a click opens a web-link item built from the params' URL and reference
     * string. Without them, the gate decides between an empty click handler and making the view
     * unclickable.
     */
    fun bindSheetClick(view: View, sheetParams: SheetParams?, goFetch: () -> Unit) {
        if (sheetParams != null) {
            view.onClick {
                SugItemRouter.openItem(
                    WebLinkReferenceItem(
                        sheetParams.referenceItemParams?.takeIf { it.isNotEmpty() } ?: "",
                        0,
                        0,
                        "",
                        "",
                        sheetParams.url ?: "",
                        ""
                    ), view.context, sheetParams
                )
                // goFetch runs on every click, after the open call returns.
                goFetch()
            }
            return
        }
        if (ClickWithoutSheetSetting.gate.value) {
            view.onClick {

            }
        } else {
            view.isClickable = false
        }

    }

}
