/*
 * Presents a shared-comment sticker with a SharedCommentStickerView2 that is both the shown view
 * and the one measured. The SharedCommentStickerModel is held in an observable state;
 * onStickerChanged replaces it and forwards its base model to updateSticker, and bindSticker swaps
 * only its base part. When detached, the view is given the comment, measured within the layout,
 * and the sticker is moved relative to the layout's center. setAlpha updates only the base state.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel

class SharedCommentStickerView(
    context: Context,
    private val layout: FrameLayout,
    model: SharedCommentStickerModel,
    private val host: IStickerHostViewModel,
    private val lifecycleOwner: LifecycleOwner,
    environment: IStickerEnvironment,
) : BaseStickerPresenter2(context, model.baseStickerModel, host, lifecycleOwner, environment) {
    companion object {
        private const val DEFAULT_INDEX = 0
        private val defaultWidth = 250.dp
    }

    private val measureView by lazy {
        SharedCommentStickerView2(context)
    }
    private val innerView by lazy {
        measureView as View
    }
    private val modelState by lazy {
        ObservableState2(model)
    }

    override val lifecycleOwner3: LifecycleOwner
        get() = lifecycleOwner
    override val stickerViewModel: IStickerHostViewModel
        get() = host

    /**
     * Moves the sticker so its center sits at a point near the layout's upper-left. With left and
     * top 0, width 1000, height 2000, a measured width of 400, and 16.dp at 48 px: the target x is
     * 150 − 48 + 200 = 302 and the target y is 400. The anchor is (500, 1000), so translateX =
     * −198 and translateY = −600.
     */
    override fun onDetached() {
        val stickerModel =
            modelState.state
        val anchorPoint = PointF((layout.left + layout.right) / 2F, (layout.top + layout.bottom) / 2F)
        val innerView = measureView
        val measureSize = Pair(layout.width, layout.height)
        // The copy passes userId and userName as the first two arguments and null as the third,
        // and keeps the other fields. If there is no comment, a placeholder of empty strings and
        // zeros is used so the view can still be measured.
        innerView.setCommentModel(
            commentModel = stickerModel.commentModel?.let { it.copy(it.userId, it.userName, null) }
                ?: CommentVideoModel("", "", null, "", "", "", "", "", "", 0, "", 0, 0,
                    CommentVideoModel.Type.COMMENT, "", ""),
            shouldApplyContentAlignment = false
        )
        // AT_MOST lets the content size itself up to the layout's current width and height.
        innerView.measure(
            View.MeasureSpec.makeMeasureSpec(measureSize.first, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(measureSize.second, View.MeasureSpec.AT_MOST)
        )
        val size = Pair(innerView.measuredWidth,innerView.measuredHeight)
        val (width, height) = size
        val downLeft = PointF(0.15F* layout.width - 16.dp.toFloat() + width/2F, 0.2F * layout.height)
        // Only the translation changes. The original commentModel is kept in the model; the copy
        // changed above goes only to the view.
        onStickerChanged(
            stickerModel.copy(
                baseStickerModel = stickerModel.baseStickerModel.copy(
                    translateX = downLeft.x - anchorPoint.x,
                    translateY = downLeft.y - anchorPoint.y,
                ), commentModel = stickerModel.commentModel
            )
        )
    }

    /**
     * The same instance measured in onDetached, so its measured size stays on the view that is
     * shown.
     */
    override val stickerView: View
        get() = measureView
    override val stickerModel: StickerModel
        get() {
            val stickerModel =
                modelState.state
            return stickerModel
        }

    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        if (model !is SharedCommentStickerModel) return
        modelState.setState({
            model
        }, true)
        updateSticker(model.baseStickerModel)
    }

    override fun bindSticker(model: BaseStickerModel) {
        modelState.setState({
            this.copy(baseStickerModel = model)
        }, true)
    }

    /**
     * The stored SharedCommentStickerModel's base part does not get the new alpha here.
     */
    override fun setAlpha(alpha: Float) {
        baseModelState.setState({
            copy(alpha = alpha)
        }, true)
    }
}
