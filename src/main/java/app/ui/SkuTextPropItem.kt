/*
 * Represents one SKU sale property rendered as text specs in a diffable list, keyed by property
 * name. Each value item maps, in order, to either an expandable spec or a plain text spec.
 * Comparison uses object identity, as in the other SKU property items.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp

internal class SkuTextPropItem(
    val key: Int,
    val saleProp: SaleProp,
    val expand: Boolean,
    val selectIdList: List<String>,
    val itemInfoList: List<SkuValueItem>,
    val sizeGuide: SizeGuide?
) : ItemIdentifiable {
    override val itemId: String = saleProp.propName

    /**
     * Maps one-to-one, so this list always has as many entries as itemInfoList.
     */
    val expandItems: List<SpecItem> = itemInfoList.map {
        val expandableType = it.expandState
        // Any expand state other than NOT_EXPANDABLE produces an expandable spec.
        if (expandableType != ViewMoreType.NOT_EXPANDABLE) {
            // Here enabled comes from extra being non-null or from hasPrice, not from the value's
            // own enabled flag; for example, a value with no extra but with a price is enabled.
            ExpandableSpecVO(
                id = it.id,
                expandableType = it.expandState,
                specSize = when {
                    // Block is checked before large, so a value that is both gets SpecSize.BLOCK,
                    // and one that is neither gets SMALL.
                    it.isBlock -> SpecSize.BLOCK
                    it.isLarge() -> SpecSize.LARGE
                    else -> SpecSize.SMALL
                },
                imageRatio = it.image?.radio,
                enabled = it.extra != null || it.hasPrice
            )
        } else {
            // 其他普通类型
            TextOnlySpecItem(
                id = it.id,
                extra = it.extra,
                label = it.label,
                value = it.value,
                enabled = it.enabled,
                divider = it.divider,
                abTestTitle = it.title
            )
        }
    }

    /**
     * Equality is by instance, so a rebuilt item for the same property always reports changed
     * contents.
     */
    override fun areContentsTheSame(other: DiffableItem): Boolean = this == other

    override fun getChangePayload(other: DiffableItem): Any? {
        // Comparisons with other item types give no payload.
        if (other !is SkuTextPropItem) {
            return null
        }
        return other == this
    }

    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * One hash code per class keeps hashing consistent with identity equality.
     */
    override fun hashCode(): Int = SkuTextPropItem::class.java.hashCode()

    override fun toString(): String =
        "SkuTextPropItem(key=$key, saleProp=$saleProp, expand=$expand, selectIdList=$selectIdList, " +
            "itemInfoList=$itemInfoList, sizeGuide=$sizeGuide)"
}
