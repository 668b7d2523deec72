package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS399S0200000_5
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS532S0100000_5

class StickerItemViewHolder(
    hostActivity: HostActivity,
    val view: View,
) : RecyclerView.ViewHolder(view) {
    private val context: Context = hostActivity
    private val titleView: TuxTextView = itemView.findViewById(R.id.yva)
    private val iconContainer: FrameLayout = itemView.findViewById(R.id.kn4)
    private val imageView: SmartImageView = itemView.findViewById(R.id.l28)
    private val viewDot: View = itemView.findViewById(R.id.view_dot)
    private val iconSizeLazy: DeferredValue2<Int> =
        LazyFactory2.createLazy(AwS532S0100000_5(this, 633))
    private val leadingIcon: TuxIconView = itemView.findViewById(R.id.cc5)
    private val trailingIcon: TuxIconView = itemView.findViewById(R.id.kv7)
    private val titlePaint: TextPaint = TextPaint()
    private val dotView: View = itemView.findViewById(R.id.l29)
    private val paddingLazy: DeferredValue2<Any?> =
        LazyFactory2.createLazy(AwS528S0100000_1(this, 258))
    private val screenWidthLazy: DeferredValue2<Int> =
        LazyFactory2.createLazy(AwS532S0100000_5(this, 634))
    private val placeholderLazy: DeferredValue2<Any?> =
        LazyFactory2.createLazy(AFwS179S0000000_5.`get$arr$`(204))
    private val extraLazy: DeferredValue2<Any?> =
        LazyFactory2.createLazy(AFwS179S0000000_5.`get$arr$`(205))
    private val hintHolder: EmptyStubTwo = EmptyStubTwo()
    var updateTask: AwS399S0200000_5? = null

    fun isBottomBarStyleEnabled(): Boolean {
        return SettingsManager3.get(SettingKey.ENABLE_CHANGE_BTM_BAR_STYLE, false) as Boolean
    }

    fun getIconSizePx(): Int {
        return iconSizeLazy.value as Int
    }

    fun bindImage(item: BottomBarItem): Boolean {
        if (item.drawable == null) {
            val function = item.drawableFactory
            item.drawable = function?.invoke() as Drawable?
        }
        val existing = item.extras["IMAGE_URI"]
        val uri: Uri? = if (existing is String) {
            val parsed = UriProtector.parse(existing)
            if (parsed.scheme == "content") {
                parsed
            } else {
                Uri.fromFile(LocalFile(existing))
            }
        } else {
            null
        }
        if (uri != null) {
            val request = ImageRequestFactory4.fromUri(uri)
            request.processor = placeholderLazy.value as CircleOptions2
            request.target = imageView
            ViewUtils5.loadImage(request)
            ViewUtils5.setVisibility(0, imageView)
            return true
        } else {
            val iconRes = item.iconRes
            if (iconRes != null) {
                imageView.setImageResource(iconRes)
                ViewUtils5.setVisibility(0, imageView)
                return true
            } else {
                val drawable = item.drawable
                if (drawable != null) {
                    imageView.setImageDrawable(drawable)
                    ViewUtils5.setVisibility(0, imageView)
                    return true
                } else {
                    ViewUtils5.setVisibility(8, imageView)
                    return false
                }
            }
        }
    }

    fun bindLayout(item: BottomBarItem) {
        val hintIconSize = BottomBarSizes.getHintIconSize()
        val iconSize = hintIconSize ?: 28
        if (isBottomBarStyleEnabled()) {
            val layoutParams = iconContainer.layoutParams
            var marginLp: ViewGroup.MarginLayoutParams? = null
            val isMarginLp = layoutParams is ViewGroup.MarginLayoutParams
            if (isMarginLp) {
                marginLp = layoutParams as ViewGroup.MarginLayoutParams
            }
            if (marginLp != null) {
                marginLp.width = DensityUtils5.dpToPx(iconSize.toFloat())
                marginLp.height = DensityUtils5.dpToPx(iconSize.toFloat())
                val topMargin = BottomBarSizes.getTopMargin(getScreenWidth())
                marginLp.topMargin = DensityUtils5.dpToPx(topMargin ?: 0)
                ViewUtils5.setLayoutParams(iconContainer, marginLp)
            }
        }
        val imageLp = imageView.layoutParams
        if (item.extras.containsKey("IMAGE_URI")) {
            if (isBottomBarStyleEnabled()) {
                val imageSize = iconSize - 4
                imageLp.width = DimensionUtils2.toPx(DpConverter2.dpToFloat(imageSize))
                imageLp.height = DimensionUtils2.toPx(DpConverter2.dpToFloat(imageSize))
            } else {
                imageLp.width = DensityUtils5.dpToPx(24f)
                imageLp.height = DensityUtils5.dpToPx(24f)
            }
        } else {
            imageLp.width = DensityUtils5.dpToPx(iconSize.toFloat())
            imageLp.height = DensityUtils5.dpToPx(iconSize.toFloat())
        }
    }

    fun getScreenWidth(): Int {
        return screenWidthLazy.value as Int
    }
}
