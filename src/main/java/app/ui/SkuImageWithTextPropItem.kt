/*
 * Represents one SKU sale property shown as image-with-text tiles in a diffable list, keyed by
 * property name, with tiles derived from every value that has an image.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp

internal class SkuImageWithTextPropItem(
    val key: Int,
    val saleProp: SaleProp,
    val selectIdList: List<String>,
    val itemInfoList: List<SkuValueItem>,
    val sizeGuide: SizeGuide?
) : ItemIdentifiable {
    override val itemId: String = saleProp.propName

    /**
     * Unlike the image-only item, block status is ignored here; a value is dropped only when its
     * image is null, so three values with one missing image give two tiles.
     */
    val imageItems: List<ImageSpecItem> = itemInfoList
        .mapNotNull {
            val image = it.image ?: return@mapNotNull null
            ImageSpecItem(image, it.id, it.extra, it.label, it.value, it.enabled)
        }

    /**
     * Contents match only for the same instance, since equals is the reference equality inherited
     * from Any.
     */
    override fun areContentsTheSame(other: DiffableItem): Boolean = this == other

    override fun getChangePayload(other: DiffableItem): Any? {
        if (other !is SkuImageWithTextPropItem) {
            return null
        }
        return other == this
    }

    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * All instances share one hash code, consistent with identity equality.
     */
    override fun hashCode(): Int = SkuImageWithTextPropItem::class.java.hashCode()

    override fun toString(): String =
        "SkuImageWithTextPropItem(key=$key, saleProp=$saleProp, selectIdList=$selectIdList, " +
            "itemInfoList=$itemInfoList, sizeGuide=$sizeGuide)"
}
