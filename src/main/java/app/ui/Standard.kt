package app.ui

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

import com.bytedance.tux.drawable.TuxIconDrawable

/**
 * # 标准图片组件样式定义
 *
 * @property imageSource          图片来源
 * @property imageShape           图片形状, 默认为方形
 * @property imageDisplayType     图片填充类型, 默认为 [ImageDisplayType.SCALE_FILL]
 * @property backgroundColor      背景颜色
 * @property failureImage         加载异常时展示的图片
 * @property paddingDp            填充 DP
 * @property hasDefaultBorder     是否具有默认描边, 默认为 true
 * @property borderColor          描边图片颜色
 * @property size                 图片大小
 */
data class Standard(
    val imageSource: ImageSource,
    val imageShape: FrameStyleType = FrameStyleType.SQUARE,
    val imageDisplayType: ImageDisplayType = ImageDisplayType.SCALE_FILL,
    @ColorInt val backgroundColor: Int? = null,
    val failureImage: TuxIconDrawable? = null,
    @Dimension(unit = Dimension.DP) val paddingDp: Int? = null,
    val hasDefaultBorder: Boolean = true,
    @ColorInt val borderColor: Int? = null,
    override val size: DisplaySize = DisplaySize.NORMAL,
) : SizeProvider
