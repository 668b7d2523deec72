/*
 * Holds the display state of a toggle-style option cell as an immutable CheckableOptionCellModel.
 * It adds a checked flag and a prefix icon to the usual title, subtitle, badge and separator
 * fields.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SwitcherCellPublishOptionStates(
    override val visibility: Int = 0,
    override val isEnabled: Boolean = true,
    override val showAlertBadge: Boolean = false,
    @DrawableRes override val prefixIconRes: Int?,
    override val titleString: CollabTip,
    override val titleMaxLines: Int = Int.MAX_VALUE,
    override val subtitleString: CollabTip? = null,
    override val isChecked: Boolean,
    override val withSeparator: Boolean? = null,
) : CheckableOptionCellModel {

    /**
     * Takes the title from a string resource, wrapped in CollabBadgeInfo, and wraps a free-text
     * subtitle in LabelPayload. Visibility, badge, line limit and separator keep their defaults.
     */
    constructor(
        iconRes: Int?,
        @StringRes
        titleIdRes: Int,
        subtitleString: CharSequence?,
        isChecked: Boolean,
        isEnabled: Boolean,
    ) : this(
        isEnabled = isEnabled,
        prefixIconRes = iconRes,
        titleString = CollabBadgeInfo(titleIdRes),
        subtitleString = subtitleString?.let { LabelPayload(it) },
        isChecked = isChecked
    )

    /**
     * Works like the resource form but takes a literal title, wrapped in LabelPayload like the
     * subtitle.
     */
    constructor(
        iconRes: Int?,
        titleString: String,
        subtitleString: CharSequence? = null,
        isChecked: Boolean,
        isEnabled: Boolean = true,
    ) : this(
        isEnabled = isEnabled,
        prefixIconRes = iconRes,
        titleString = LabelPayload(titleString),
        subtitleString = subtitleString?.let { LabelPayload(it) },
        isChecked = isChecked
    )

    /**
     * Takes both the title and the optional subtitle from string resources and wraps each in
     * CollabBadgeInfo; a null subtitleIdRes gives no subtitle. This is the only secondary
     * constructor that can set showAlertBadge.
     */
    constructor(
        isChecked: Boolean,
        @StringRes titleIdRes: Int,
        isEnabled: Boolean = true,
        showAlertBadge: Boolean = false,
        @DrawableRes prefixIconRes: Int?,
        @StringRes subtitleIdRes: Int? = null
    ) : this(
        isEnabled = isEnabled,
        showAlertBadge = showAlertBadge,
        prefixIconRes = prefixIconRes,
        titleString = CollabBadgeInfo(titleIdRes),
        subtitleString = subtitleIdRes?.let { CollabBadgeInfo(it) },
        isChecked = isChecked
    )
}
