/*
 * Renders the same tooltip banner parts as a row of image, text and arrow, but draws the image
 * with rounded corners. setContent shows each part only when TooltipConfig provides it, applies
 * the dark tint for the white-background style, and pads banners that have only text.
 */
package app.ui

import android.content.Context
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class RoundedBannerItemView(context: Context?) :
    LinearLayout(context, null, 0), ContentBindable {


    /**
     * Declared before the view properties so that inflation finishes before their findViewById
     * lookups run in declaration order.
     */
    init {
        ViewUtils.inflate(
            R.layout.aym,
            ViewUtils.getLayoutInflater(getContext()),
            this
        )
    }

    val imageView = findViewById<TuxIconView?>(R.id.uku)

    val textView = findViewById<TuxTextView?>(R.id.ukv)

    val arrowView: TuxIconView? = findViewById<TuxIconView?>(R.id.ukt)


    /**
     * Nothing here hides a view, so parts absent from content keep their earlier visibility.
     * Content with neither a bitmap nor text leaves the text view unchanged.
     */
    override fun setContent(content: TooltipConfig) {
        if (content.bitmap != null) {
            // The bitmap is wrapped so its corners get a 4 dp radius before it is set on the icon
            // view.
            val drawable: RoundedDrawable = RoundedCornerBitmapDrawable(
                getContext().getResources(), content.bitmap
            )
            drawable.setCornerRadius(DpConverter.dp(4))
            if (imageView != null) {
                imageView!!.setImageDrawable(drawable)
            }
            if (imageView != null) {
                ViewUtils.setIconVisibility(imageView, 0)
            }
        }
        if (content.text != null) {
            if (textView != null) {
                textView!!.setText(content.text)
            }
            if (textView != null) {
                ViewUtils.setTextVisibility(textView, 0)
            }
            if (content.shopTabBubbleStyle == ColorScheme.WHITE_BG_DARK_CONTENT) {
                if (textView != null) {
                    textView!!.setTextColorRes(R.attr.d0)
                }
            }
        }
        // Only an explicit true shows the arrow; null or false leaves it untouched.
        if (content.showArrow == true) {
            if (arrowView != null) {
                ViewUtils.setIconVisibility(arrowView, 0)
            }
            if (content.shopTabBubbleStyle == ColorScheme.WHITE_BG_DARK_CONTENT) {
                if (arrowView != null) {
                    arrowView!!.setTintColorRes(R.attr.d0)
                }
            }
        }
        if (content.bitmap == null && content.text != null) {
            if (textView != null) {
                RtlUtils.applyPadding(
                    textView,
                    DimensionUtils.px(DpConverter.dp(12)),
                    DimensionUtils.px(DpConverter.dp(15)),
                    DimensionUtils.px(DpConverter.dp(0)),
                    DimensionUtils.px(DpConverter.dp(15))
                )
            }
        }
    }
}
