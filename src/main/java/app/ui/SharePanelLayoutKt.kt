package app.ui

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage

/**
 * Returns the position of the IM row in the share panel.
 *
 * @return The position, [LayoutPriority.TOP] if none is set.
 */
fun BaseSharePackage?.getSharePanelPosition(): LayoutPriority {
    // Only an Int extra is looked up; a null package, another type or an unmapped index gives TOP.
    val index = this?.getExtraParam("im_position_in_share")
    if (index is Int) {
        ImLayoutMapping.positions[index]?.let { return it }
    }
    return LayoutPriority.TOP
}

/**
 * Returns the position of the IM row in the long press panel.
 *
 * @return The position, [LayoutPriority.BOTTOM] if none is set.
 */
fun BaseSharePackage?.getLongPressPosition(): LayoutPriority {
    val index = this?.getExtraParam("im_position_in_long_press")
    if (index is Int) {
        ImLayoutMapping.positions[index]?.let { return it }
    }
    return LayoutPriority.BOTTOM
}

/**
 * Returns the orientation of the sharing panel.
 *
 * @return The orientation of the panel
 */
fun BaseSharePackage?.getOrientation(subPanelType: String?): Orientation4 {
    if (subPanelType != null) {
        // Long press defaults to the VERTICAL ordinal, the share panel and unknown types to
        // HORIZONTAL; an index missing from the mapping also ends at HORIZONTAL.
        val index = when (subPanelType) {
            "long_press" -> this?.getExtraParam("im_orientation_in_long_press") as? Int
                ?: Orientation4.VERTICAL.ordinal
            "share_panel" -> this?.getExtraParam("im_orientation_in_share") as? Int
                ?: Orientation4.HORIZONTAL.ordinal
            else -> Orientation4.HORIZONTAL.ordinal
        }
        ImLayoutMapping.orientations[index]?.let { return it }
    }
    return Orientation4.HORIZONTAL
}

/**
 * Returns the undo style ordinal for the given sub panel type.
 *
 * @return the avatar style for long press, otherwise no undo style
 */
fun getUndoStyle(subPanelType: String?): Int {
    return if (subPanelType == "long_press") {
        ImShareUndoStyle.IM_SHARE_UNDO_STYLE_AVATAR.ordinal
    } else {
        ImShareUndoStyle.IM_SHARE_UNDO_STYLE_NONE.ordinal
    }
}

/**
 * Whether undo is available or not.
 *
 * @return true if undo is available otherwise false
 */
fun isUndoAvailable(sharePackage: SharePackage?, subPanelType: String?): Boolean {
    // Needs config support, a horizontal panel and a positive style ordinal; only "long_press"
    // picks the avatar style, yet it defaults to vertical unless its extra says otherwise.
    return ShareGlobals.shareConfig?.isSupported(sharePackage) == true &&
            sharePackage.getOrientation(subPanelType) == Orientation4.HORIZONTAL && getUndoStyle(
        subPanelType
    ) > 0
}

const val DEFAULT_INDEX = 0
