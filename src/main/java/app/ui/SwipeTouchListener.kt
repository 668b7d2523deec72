package app.ui

import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.AFwS205S0000000_26

class SwipeTouchListener(
    val holder: ViewerWishQueueOrderViewHolder,
    val adapter: ViewerWishesAdapter,
    val order: ViewerWishesQueueOrder): View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (event == null) return false
        val currentItem = adapter.items.find { it.orderId == order.orderId } ?: return false
        val action = if (holder.isRecyclable) event.actionMasked else MotionEvent.ACTION_CANCEL
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                holder.swipeOffset = event.rawX
                holder.isSwiping = false
                holder.swipeStartX = holder.orderView.translationX

                val orderId = order.orderId
                if (adapter.swipedOrderId == null || orderId != adapter.swipedOrderId) {
                    adapter.resetSwipedItem()
                }
                GuideManager.showGuide(GuideType4.GUIDE_VIEWER_WISHES_QUEUE)

                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetX: Float = event.rawX - holder.swipeOffset
                if (!holder.isSwiping && kotlin.math.abs(offsetX) > ViewerWishesAdapter.touchSlop) {
                    holder.isSwiping = true
                    holder.itemView.parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (!holder.isSwiping) return false
                var translation = holder.swipeStartX + offsetX
                if (!DisplayUtils3.isRtl()) {
                    translation = MathUtils4.clamp(translation, adapter.minOffset, 0f)
                } else {
                    translation = MathUtils4.clamp(translation, 0f, adapter.minOffset)
                }
                if (holder.orderView.translationX != translation) {
                    ViewTranslationHelper.setTranslationX(holder.orderView, translation)
                    ViewTranslationHelper.setTranslationX(holder.menuView, translation)
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val isSwiping = holder.isSwiping
                holder.isSwiping = false
                holder.itemView.parent?.requestDisallowInterceptTouchEvent(false)

                if (!isSwiping) {
                    return false
                }

                val openItem: Boolean = kotlin.math.abs(
                    holder.orderView.translationX
                ) >= ViewerWishesAdapter.menuWidth / 2
                // A holder that can't be recycled keeps the item's current swipe state.
                val newState = if (holder.isRecyclable) openItem else currentItem.isSwiped
                adapter.updateSwipeState(holder, newState, AFwS205S0000000_26.`get$arr$`(291))
                currentItem.isSwiped = newState
                adapter.swipedOrderId = if (newState) order.orderId else null
                return false
            }
        }
        return false
    }
}
