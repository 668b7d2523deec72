/*
 * Builds a switch-style disclosure row. createItems looks up the restriction for the label's
 * descriptionText key, falls back to a built-in default item when the key is absent, and emits a
 * single toggle model only when adjustOptionEnabled accepts the selected flag. The description
 * comes from the section's selection state mapped through the registered label provider, and link
 * clicks open the label's link key.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import java.util.ArrayList

open class SwitchDisclosureSection(
    val buildContext: BuildContext2,
    labelItem: PrivacyLabelItem,
) : BaseSwitchSection(
    buildContext,
    labelItem.styleType,
    labelItem.descriptionText,
    labelItem.subtitleText,
) {
    val config = labelItem

    final override fun createItems(context: Context): List<BaseSheetItem> {
        val items = ArrayList<BaseSheetItem>()

        val restrictionMap = this.getRestrictionState().restrictionMap
        val key = this.config.descriptionText

        val map = restrictionMap as Map<*, *>
        // A missing key uses a fixed fallback restriction item instead of skipping the row.
        val item = map[key] as PrivacySettingsRestrictionItem?
            ?: PrivacySettingsRestrictionItem(2, 0, null, 0, -1, null)

        val status = ItemStatus.fromRestriction(item)
        val enabled = status.enabled

        if (this.adjustOptionEnabled(status.selected)) {
            val title = this.config.title.resolve(context)
            val desc = this.config.description?.resolve(context) ?: ""
            val description = this.getDescription()

            // Checked is passed as null and the switch is always visible, whereas
            // DisclosureSection asks its hooks for both.
            val model = BaseToggleItemModel(
                null,
                title,
                desc,
                description,
                { view -> this.onLinkClick(539, view) },
                { view -> this.onLinkClick(540, view) },
                enabled,
                true,
                false,
                false,
                false,
                { view -> this.onLinkClick(2654, view) },
                12032,
            )

            this.getDisclosureState().onClick = model.onClick
            items.add(model)
        }

        return items
    }

    final override fun getDefaultStatus(): Int? {
        return 0
    }

    final override fun getSectionName(): String {
        return "Disclosure"
    }

    override fun onLinkClick(id: Int, view: View) {
        val linkKey = this.config.linkKey
        linkKey?.let {
            TpscPrivacyRegistry
                .getInstance()
                .openLink(view, it)
        }
    }

    /**
     * Returns "" when the labels or the selected value is null, or when the provider is missing or
     * returns null.
     */
    open fun getDescription(): String {
        val labels = this.config.labels
        if (labels == null) {
            return ""
        }

        val value = this.getSelectionState().selectedValue.value

        if (value == null) {
            return ""
        }

        val result = PrivacyLinkRegistry.provider?.getArray()?.invoke(value, labels) as String?
        return result ?: ""
    }
}
