/*
 * Builds a selection context menu as a Balloon wrapping a SubMenuView and places it next to the
 * current text selection. The constructor wraps the actions through MessageActionHelper and
 * creates the balloon. It picks the MagnifierHolder style by whether the message sender is self
 * and registers a selection listener, text observer and scroll listener that each hold this popup.
 * updatePosition then filters the actions, measures the menu and shows the balloon above the
 * selection start, near the selection end, or through a fallback call.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS581S0100000_19
import kotlin.text.a0
import kotlin.text.u

class SelectMenuPopup(
    context: Context,
    val selectableView: SelectableView?,
    val message: Message?,
    val recyclerView: RecyclerView,
    actionList: List<TakoMenuItemConfig>,
    onClick: AwS546S0100000_19,
    barClick: ScrollCallback,
) {
    val balloon: Balloon
    val menuActions: List<TakoMenuItemConfig> = MessageActionHelper.wrapWithReactions(actionList)
    val menuView: SubMenuView
    /**
     * The offset is negative, so subtracting it from a y coordinate moves the balloon 4dp lower.
     */
    val verticalOffset = DimensionUtils.toPx(DpConverter.toDp(-4))

    var positionListener: PopupPositionListener? = null
    val scrollListener: ScrollListenerBase? = barClick
    val anchorHolder: MagnifierHolder

    init {
        menuView = SubMenuView(context).apply {
            setSubMenuActionConfig(menuActions.map { it.config })
            setItemClick(AwS581S0100000_19(this@SelectMenuPopup, 1161))
        }

        balloon =
            BalloonFactory.createBalloon(
                context,
                menuView,
                false,
                0,
                AwS546S0100000_19(onClick, 2503),
                false,
                null,
                R.style.aet,
                null
            )

        anchorHolder = MagnifierHolder(
            selectableView?.getAnchorView(),
            OverlayConfig.createMenu(
                OverlayConfig(0),
                if (message?.sender?.isSelf == true) R.attr.z6 else R.attr.a13
            )
        )

        // Hook up the selection, text and scroll listeners
        val onSelectionChange = ShortMenuSelectionListener(this)
        val onTextObserver = OwnerPopupCallback(this)

        // The listener is attached only after the reset, so it does not receive that reset.
        selectableView?.resetSelection()
        selectableView?.addSelectionListener(onSelectionChange)
        selectableView?.getTextSelector()?.setTextObserver(onTextObserver)
        scrollListener?.let {
            recyclerView.addOnScrollListener(it)
        }
    }

    fun updatePosition() {
        selectableView ?: return
        val list = menuActions.toMutableList()
        val actions = list.filter {
            // SELECT_ALL can be hidden only when the selection starts at index 0.
            if (selectableView.getTextSelector()?.selectionStart == 0) {
                val selector = selectableView.getTextSelector()
                if (selector != null) {
                    val selectionEnd = selector.selectionEnd

                    // Only the two known view types supply text; any other view gives an empty
                    // string.
                    val text: String = when (selectableView) {
                        is MarkdownTextView -> selectableView.text?.toString()?.let { s -> a0.LJLIIL(s, '\u2007') } ?: ""
                        is SelectableTextView -> selectableView.text?.toString()?.let { s -> a0.LJLIIL(s, '\u2007') } ?: ""
                        else -> ""
                    }

                    var rightIndex = text.length
                    val escapedLines = listOf("\n", "\n ")

                    // For each pattern that u.LJIILLIIL matches in the text, its length is
                    // subtracted, e.g. length 10 with both matching gives 10 - 1 - 2 = 7.
                    for (line in escapedLines) {
                        if (u.LJIILLIIL(text, line, false)) {
                            rightIndex -= line.length
                        }
                    }

                    // If the subtraction leaves zero or less, the full text length is used
                    // instead.
                    val textLength = if (rightIndex > 0 && rightIndex <= text.length) rightIndex else text.length

                    // Select-all is dropped when the selection already ends at that computed
                    // length.
                    if (selectionEnd == textLength && it.config.type == ActionType.SELECT_ALL) {
                        return@filter false
                    }
                }
            }

            return@filter true
        }

        menuView.setSubMenuActionConfig(actions.map { it.config })

        val anchorRootView = selectableView.getAnchorView().rootView
        // The three slots are read below as x, selection-start y (cords[1]) and selection-end y
        // (cords[2]).
        val cords = IntArray(3)
        selectableView.getTextSelector()?.getSelectionLocation(cords)

        // measure(0, 0) passes unspecified specs, so measuredHeight is the menu's natural height
        // used in the checks.
        menuView.measure(0, 0)

        // The balloon is shown only when the selection start is above the bottom margin and the
        // end is below the top margin; otherwise this call shows nothing.
        if (cords[1] <= anchorRootView.height - BalloonFactory.bottomMargin && cords[2] >= BalloonFactory.topMargin) {
            when {
                cords[1] > (menuView.measuredHeight + verticalOffset + DimensionUtils.toPx(DpConverter.toDp(72)))
                    && cords[1] < (anchorRootView.height - BalloonFactory.bottomMargin) -> {

                    // Enough room above the selection start: show the menu above it
                    balloon.LJIILIIL(cords[0], cords[1] - verticalOffset, anchorRootView)
                }

                cords[2] < (anchorRootView.height - verticalOffset - menuView.measuredHeight - BalloonFactory.bottomMargin)
                        && cords[2] > BalloonFactory.topMargin ->
                {
                    // Otherwise place the menu relative to the selection end
                    val offset = cords[2] - DimensionUtils.toPx(DpConverter.toDp(34))
                    // If 34dp above the end would cross the top margin, the menu moves one menu
                    // height below the end, e.g. topMargin 50, height 200, end 300 and 34dp as 94
                    // give 206 < 250, so 500 is used.
                    val balloonBottomTop = if (offset < (BalloonFactory.topMargin + menuView.measuredHeight)) cords[2] + menuView.measuredHeight else offset
                    balloon.LJIILIIL(cords[0], balloonBottomTop, anchorRootView)
                }

                else -> {
                    // Used when neither the start nor the end leaves enough room.
                    Balloon.LJIILLIIL(balloon, anchorRootView)
                }
            }
        }
    }
}
