/*
 * Icon tag whose pixel size follows the label size: 10, 11 or 13 dip for SMALL, MIDDLE and LARGE.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon

data class TagIconData(
    val labelSize: LabelAlignment,
    val icon: Icon
) : TagData() {
    val sizePx: Int = when (labelSize) {
        LabelAlignment.SMALL -> 10.dip.px
        LabelAlignment.MIDDLE -> 11.dip.px
        LabelAlignment.LARGE -> 13.dip.px
    }
}
