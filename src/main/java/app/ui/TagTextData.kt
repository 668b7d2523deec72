/*
 * Text tag with an optional color. textSize is chosen from the label size: 92 for SMALL, 82 for
 * MIDDLE and 72 for LARGE.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor

/**
 * tag data, data type of tag group
 */
data class TagTextData(
    val labelSize: LabelAlignment,
    val text: String,
    val textColor: CustomColor?
) : TagData() {
    val textSize: Int = when (labelSize) {
        LabelAlignment.SMALL -> 92
        LabelAlignment.MIDDLE -> 82
        LabelAlignment.LARGE -> 72
    }
}
