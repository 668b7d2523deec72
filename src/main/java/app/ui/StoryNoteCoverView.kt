/*
 * A rounded frame that stacks a center-cropped image under a gradient view, fills them from a
 * background load, and shows only the layers that received data.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS467S0200000_12

class StoryNoteCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedFrameLayout(context, attrs, defStyleAttr) {

    private val coverImage = ImageView(context).apply {
        this.scaleType = ImageView.ScaleType.CENTER_CROP
    }.apply {
        // -1 is MATCH_PARENT; because it is added first, the image sits beneath the gradient view.
        addView(this, -1, -1)
    }

    private val gradientView = GradientView(context).apply {
        addView(
            this,
            -1, -1
        )
    }

    var onFetchSwitchColorListener: (Int.() -> Unit)? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun loadBackground(user: User?, background: BackgroundModel?, function: () -> Unit) {
        BackgroundImageLoader.loadBackground(
            user = user,
            background = background,
            callback = AwS467S0200000_12(this, function, DEFAULT_FLAG)
        )
    }

    /**
     * Each layer is toggled on its own: a gradient with no bitmap shows the gradient and hides the
     * image, and two nulls hide both layers.
     */
    fun applyBackground(gradientData: GradientData?, bitmap: Bitmap?) {
        if (gradientData == null) {
            // 8 and 0 are View.GONE and View.VISIBLE.
            ViewUtils5.setVisibility(8, gradientView)
        } else {
            gradientView.setGradientData(gradientData)
            ViewUtils5.setVisibility(0, gradientView)
        }
        if (bitmap == null) {
            ViewUtils5.setVisibility(8, coverImage)
            return
        }
        coverImage.setImageBitmap(bitmap)
        ViewUtils5.setVisibility(0, coverImage)
    }
}
