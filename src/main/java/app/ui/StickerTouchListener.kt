/*
 * Handles touches on one sticker so that only one sticker per holder can be pressed at a time. The
 * first down claims holder.selectedView and shrinks the view, and a cancel releases the claim. An
 * up from the claiming view marks it selected, reports the release, and flies it toward the
 * container's center before reporting the chosen sticker and position.
 */
package app.ui

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.im.common.model.SetSticker

class StickerTouchListener(
    private val holder: StickerItemView,
    private val sticker: SetSticker,
    private val position: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down on any view while a claim is held, including another sticker, is ignored.
                if (holder.selectedView != null) return true
                holder.selectedView = v
                holder.clickListener?.onPress()
                createScaleAnimator(v).start()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                holder.selectedView = null
                return true
            }
            MotionEvent.ACTION_UP -> {
                // An up from a view that does not hold the claim, such as one pressed after a
                // cancel, does nothing.
                if (holder.selectedView != v) return true
                (v as? LifecycleImageView)?.setSelect(true)
                holder.selectedLiveData.postValue(true)

                val containerLocationOnScreen = IntArray(2)
                holder.containerView.getLocationOnScreen(containerLocationOnScreen)
                val inputBoxCenterX = containerLocationOnScreen[0] + holder.containerView.width / 2
                val inputBoxCenterY = containerLocationOnScreen[1] + holder.containerView.height / 2
                holder.clickListener?.onRelease()
                startPopAnimation(
                    view = v,
                    to = PointF(inputBoxCenterX.toFloat(), inputBoxCenterY.toFloat()),
                    flyPoint = StoryIMServiceDelegate.instance.getStoryTouchPoint()
                        ?: PointF(0f, 0f),
                ) { holder.clickListener?.onStickerSelected(sticker, position) }

                // The claim is cleared right away, before the flight animation ends and before the
                // selection callback runs.
                holder.selectedView = null
                return true
            }
            else -> return true
        }
    }
}
