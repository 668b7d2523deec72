package app.ui

/**
 * 滑块数据类型
 * @param type 调整项类型
 * @param value 当前数值
 * @param valueRange 数值范围
 */
data class SliderItem(
    override val type: AdjustType,
    val value: Float,
    val valueRange: ComparableRange<Float>
) : AdjustItem()
