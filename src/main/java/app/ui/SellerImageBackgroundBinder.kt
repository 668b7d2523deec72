/*
 * Paints a seller card's background from a product image, driven by a color looked up for that
 * image; when no color is found, nothing is bound. When a color exists, the image URL is reported,
 * and the image is loaded center-cropped with rounded corners into the card's image view. A
 * translucent color is then set on the mask view, and a gradient from the looked-up color to
 * transparent is set on the gradient view. Each view is found by id only while its field on the
 * view holder is null and is then stored there, so later binds reuse it.
 */
package app.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

internal class SellerImageBackgroundBinder(
    private val image: Image,
    private val vh: USSESSellerModuleV3VH
) {

    /**
     * 根据图片颜色计算背景渐变，并加载图片与遮罩效果。
     */
    suspend fun CoroutineScope2.bind() {
        val traceName = "USSESSellerModuleV3VH@d9a0.bindImageBackground\$1\$1"
        TraceLogger.track(traceName)
        val overlayColor = ImageColorCaches.helper.colorFor(image, ColorCallback.V3)
        if (overlayColor != null) {
            val radius = DimensionUtils2.toPixels(DpConverter2.fromDp(5)).toFloat()
            // Takes the first URL from the thumbnail-first model, falling back to an empty string
            // when the list is null.
            val url = image.toThumbFirstImageUrlModel().urlList
                ?.let { ListUtils10.firstUrl(it) }
                .orEmpty()
            ImageLoadReporter.report(
                url,
                ImageScene.PDP_SHOP_CARD_BACKGROUND,
                null,
                null,
                false,
                false,
                null,
                null
            )
            val request = ImageLoader11.load(url)
            request.scaleType = ScaleType2.CENTER_CROP
            request.tracker("USSESSellerModuleVH")
            request.processor = CircleOptions2(CircleOptionsBuilder().apply {
                this.sizeSpec = CornerRadii3(radius, radius, radius, radius)
            })
            request.targetView = vh.unusedImageView
                ?: (vh.itemView?.findViewById<View>(R.id.bf6) as SmartImageView?).also { vh.unusedImageView = it }
            request.display()

            (vh.maskView ?: vh.itemView?.findViewById<View>(R.id.bf7).also { vh.maskView = it })
                ?.setBackgroundColor(0x56000000)

            // When no gradient view can be found, the trace is ended before the early return, so
            // this exit also closes it.
            val gradientView = vh.gradientView
                ?: vh.itemView?.findViewById<View>(R.id.bf8).also { vh.gradientView = it }
                ?: run {
                    TraceLogger.end(traceName)
                    return
                }
            val positions = floatArrayOf(0f, 1f)
            // The second color keeps the RGB of overlayColor with alpha cleared, so the gradient
            // fades to fully transparent, e.g. 0xFF336699 to 0x00336699.
            val colors =
                intArrayOf(overlayColor, overlayColor and 0xFFFFFF)
            // From API 29, GradientDrawable.setColors accepts explicit positions and draws bottom
            // to top with its own corner radius; older versions instead build a horizontal
            // LinearGradient spanning the view's current width and round the view through
            // applyOutline.
            val background: Drawable = if (Build.VERSION.SDK_INT >= 29) {
                GradientDrawable().apply {
                    this.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                    this.setColors(colors, positions)
                    this.cornerRadius = radius
                }
            } else {
                val linearGradient = LinearGradient(
                    0f,
                    0f,
                    gradientView.width.toFloat(),
                    1.toFloat(),
                    colors,
                    positions,
                    Shader.TileMode.CLAMP
                )
                val rectShape = RectShape()
                gradientView.applyOutline(
                    cornerRadius = radius,
                )
                ShapeDrawable(rectShape).apply {
                    this.paint.shader = linearGradient
                }
            }
            gradientView.background = background
        }
        TraceLogger.end(traceName)
    }
}
