/*
 * Builds the selectable items for one sale property row of a SKU picker. The selection arrays are
 * indexed by property position. For each value, buildSaleItems builds a what-if selection that
 * swaps that value into its own row. It uses that selection to find the item's stock, price and
 * discount through findSkuPrice and the SKU helpers. It also resolves an image from SKC color
 * blocks, the SKU list through buildColorBlockImage, or the value itself, and can append an expand
 * item. copySaleItem and findSkc serve callers that need a duplicate item or the SKC for the
 * current selection.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.Skc
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

object SaleItemFactory {

    /**
     * Passes the image and extra references through unchanged rather than duplicating them.
     */
    fun copySaleItem(from: SalePropItem): SalePropItem {
        return SalePropItem(
            from.id,
            from.name,
            from.price,
            from.image,
            from.isSkc,
            from.tag,
            from.richText
        ).apply {
            isSelected = from.isSelected
            hasStock = from.hasStock
            isEnabled = from.isEnabled
            expandState = from.expandState
            containDisplayPrice = from.containDisplayPrice
            realPrice = from.realPrice
            discount = from.discount
            promotionText = from.promotionText
            isHighlighted = from.isHighlighted
            subTitle = from.subTitle
            extra = from.extra
        }
    }

    /**
     * Turns the selected ids into SKU ids and returns the price of the matching SKU. It returns
     * null for a missing or empty list or when no SKU matches.
     */
    fun findSkuPrice(
        skuList: List<SkuItem>?,
        selectIds: Array<String?>?,
    ): SkuPrice? {
        if (skuList.isNullOrEmpty()) return null
        val skuIds = SkuPropUtils.toSkuIds(selectIds)
        return SkuFinder.findSku(skuIds, skuList)?.price
    }

    /**
     * Finds the property whose propId equals skcPropertyId and matches the id selected at that
     * position against skcList. The first match is returned, and the result is null if skcInfo is
     * missing or nothing matches.
     */
    fun findSkc(
        saleProps: List<SaleProp>?,
        selectIds: Array<String?>?,
        skcInfo: SkcInfo?,
    ): Skc? {
        skcInfo ?: return null
        saleProps?.forEachIndexed { index, item ->
            if (item.propId == skcInfo.skcPropertyId) {
                skcInfo.skcList?.find { skc ->
                    selectIds?.getOrNull(index) == skc.skcId
                }?.let { return it }
            }
        }
        return null
    }

    /**
     * Swaps valueId into one position of a copy of the selection. For example, ["red","M"] with
     * index 0 and "blue" becomes ["blue","M"]. The copy is then used to look up a SKU image.
     */
    fun buildColorBlockImage(
        index: Int,
        valueId: String?,
        skuList: List<SkuItem>?,
        selectIdList: Array<String?>,
    ): Image? {
        val ids: Array<String?>
        if (selectIdList.isNotEmpty()) {
            ids = selectIdList.copyOf()
            ids[index] = valueId
        } else {
            ids = arrayOf<String?>("")
            ids[index] = valueId
        }
        val skuIds = ids.toList()
        return SkuUtils.findSkuImage(skuIds, true, null, skuList)
    }

    fun buildSaleItems(
        selectIdIndex: Int,
        item: SaleProp,
        selectIds: Array<String?>?,
        skuList: List<SkuItem>?,
        skcInfo: SkcInfo?,
        isExpend: Boolean?,
        imageDisplayFlag: Int?,
    ): List<SalePropItem> {
        val list = mutableListOf<SalePropItem>()

        // Both variables outlive the loop. The expand item uses the last isSkc value and the first
        // image found.
        var isSkc = false
        var image: Image? = null

        var containDisplayPrice = false

        val salePropValueList = item.salePropValueList
        // When this guard fails, the result holds only the expand item, or nothing if isExpend is
        // null.
        if (!salePropValueList.isNullOrEmpty() && selectIds != null && selectIds.size > selectIdIndex) {
            salePropValueList.forEachIndexed { propValueIndex, propValue ->
                if (propValue.propValueId != null && propValue.propValue != null) {
                    //是否是颜色图
                    isSkc = skcInfo?.skcPropertyId == item.propId

                    //颜色图数据获取
                    val itemImage = if (isSkc) {
                        // SKC images are taken by position in skcList, not by id.
                        skcInfo?.skcList?.getOrNull(propValueIndex)?.colorBlockImage
                    } else {
                        // Only the first row (index 0) derives images from the SKUs, and only if
                        // the first SKU has an original image and display is enabled. Otherwise
                        // the value's own image is used when the property has images.
                        if (skuList != null && skuList.isNotEmpty() && ListProtector.get(skuList, 0).originalImage != null && SkuImageDisplayUtil.isImageDisplayEnabled(
                                imageDisplayFlag
                            ) && selectIdIndex == 0
                        ) {
                            buildColorBlockImage(
                                selectIdIndex,
                                propValue.propValueId,
                                skuList,
                                selectIds
                            )
                        } else if (item.hasImage == true) {
                            // The chosen image is copied before SkuUtils.prepareImage, so the
                            // prepared object is a separate one.
                            propValue.image
                        } else null
                    }?.run { copy() }?.also { scaleData ->
                        SkuUtils.prepareImage(scaleData)
                    }

                    val saleItem = SalePropItem(
                        id = propValue.propValueId ?: "",
                        name = propValue.propValue ?: "",
                        price = propValue.propValueDisplayPrice,
                        image = itemImage,
                        isSkc = isSkc,
                        tag = propValue.salePropTag
                    )
                    // 记录第一个属性值的图片，用于展开按钮
                    if (image == null) {
                        // Keeps the first non-null image, which may come from a later value than
                        // the first.
                        image = itemImage
                    }

                    //calculate stock
                    var selectCopies =
                        if (!selectIds.isNullOrEmpty()) selectIds.copyOf() else arrayOf<String?>("")
                    // The copy keeps the caller's array intact. For example, ["red","L"] at row 1
                    // with value "M" queries ["red","M"].
                    selectCopies[selectIdIndex] = propValue.propValueId

                    // For SKC rows, a missing SKC or null stock counts as 0, which means out of
                    // stock.
                    if (isSkc) {
                        saleItem.hasStock = skcInfo?.skcList?.firstOrNull {
                            it.skcId == propValue.propValueId
                        }?.skcStock ?: 0 > 0
                    } else {
                        saleItem.hasStock = SkuFinder.getStock(skuList, selectCopies) > 0
                    }

                    //check price
                    val price = findSkuPrice(skuList, selectCopies)
                    val discount: String?
                    if (NonEmptyStrings.isNonEmpty(propValue.propValueDisplayPrice)) {
                        discount = price?.let {
                            saleItem.realPrice = it.realPrice?.priceVal?.let { priceVal -> NumberParser.parseFloat(priceVal) }
                            it.discount
                        }
                    } else {
                        discount = price?.discount
                    }
                    saleItem.discount = discount

                    // Set when any value has a non-null display price, even an empty one.
                    if (propValue.propValueDisplayPrice != null) {
                        containDisplayPrice = true
                    }
                    //check select target
                    saleItem.isSelected =
                        selectIds.getOrNull(selectIdIndex) == propValue.propValueId

                    // Values lacking an id or name are skipped, so list positions can differ from
                    // propValueIndex.
                    list.add(saleItem)
                }
            }
        }

        //添加展开按钮
        isExpend?.let {
            // The expand item uses the fixed id "sku_view_all". A false isExpend gives LESS and a
            // true one gives MORE.
            list.add(
                SalePropItem(
                    "sku_view_all",
                    "",
                    null,
                    image,
                    isSkc,
                    null
                ).apply {
                    expandState = if (!it) ExpandState.LESS else ExpandState.MORE
                    this.containDisplayPrice = containDisplayPrice
                }
            )
        }
        return list
    }
}
