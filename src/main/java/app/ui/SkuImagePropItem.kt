/*
 * Represents one SKU sale property shown as image tiles in a diffable list. Its identity is the
 * property name, its image tiles are derived once at construction from the value items, and
 * content comparison relies on object identity.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp

internal class SkuImagePropItem(
    val key: Int,
    val saleProp: SaleProp,
    val selectIdList: List<String>,
    val itemInfoList: List<SkuValueItem>,
    val sizeGuide: SizeGuide?
) : ItemIdentifiable {
    /**
     * Items with the same property name count as the same item across list updates.
     */
    override val itemId: String = saleProp.propName

    /**
     * Keeps only block values that have an image, in their original order; for example, a
     * non-block value, a block value without an image and a block value with an image yield one
     * tile.
     */
    val imageItems: List<ImageVerticalSpecItem> = itemInfoList
        .mapNotNull {
            if (!it.isBlock) {
                return@mapNotNull null
            }
            val image = it.image ?: return@mapNotNull null
            ImageVerticalSpecItem(
                image,
                it.extra,
                it.label,
                it.value,
                it.enabled,
                false,
                it.id
            )
        }

    /**
     * equals below is reference equality from Any, so contents match only when other is this same
     * instance.
     */
    override fun areContentsTheSame(other: DiffableItem): Boolean = this == other

    /**
     * Returns null for another item type, otherwise a Boolean saying whether other is this
     * instance.
     */
    override fun getChangePayload(other: DiffableItem): Any? {
        if (other !is SkuImagePropItem) {
            return null
        }
        return other == this
    }

    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Every instance shares one hash code, which stays consistent with the identity-based equals.
     */
    override fun hashCode(): Int = SkuImagePropItem::class.java.hashCode()

    override fun toString(): String =
        "SkuImagePropItem(key=$key, saleProp=$saleProp, selectIdList=$selectIdList, " +
            "itemInfoList=$itemInfoList, sizeGuide=$sizeGuide)"
}
