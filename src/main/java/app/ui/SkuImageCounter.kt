/*
 * Derives an image count for the current selection from the product pack's base images and its
 * sale prop values. A null result marks a selection that the count cannot be tied to.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct

/**
 * SKU 图片计数器 — 计算选中 SKU 的图片数量
 *
 * 逻辑：
 * - 如果 ss 为空 → 返回 null
 * - 如果是 SKU 业务类型：选中的属性值能解析出 SKU 时返回商品主图数，否则返回 0
 * - 否则找到有图片的属性，按顺序统计到选中值为止的属性图片数
 *   计算公式：商品主图数 + 已统计的属性图片数 - 1；没有选中值时返回 null
 */
object SkuImageCounter {

    const val DEFAULT_IMAGE_COUNT = 0

    fun countImages(
        struct: ProductPackStruct,
        ss: Array<String>?
    ): Int? {
        if (ss.isNullOrEmpty()) return null

        if (struct.isSkuBizType(struct.bizType)) {
            var defaultSkuId = false
            struct.saleProps?.forEach { saleProp ->
                val values = saleProp.salePropValueList
                // Only props with more than one value are checked for a selected value id.
                if (values != null && values.size > 1) {
                    values.forEach { v ->
                        val idx = ss.indexOf(v.propValueId)
                        if (idx >= 0) defaultSkuId = true
                    }
                }
            }
            if (defaultSkuId) {
                val selectedProps: List<String?> = ss.toList()
                val sku = SkuUtils.resolveSku(selectedProps, includeDeleted = false, saleProps = struct.saleProps, skus = struct.skus)
                if (sku != null) {
                    // With no base images, the count is 0 even for a resolved SKU.
                    return struct.baseInfo?.images?.size ?: 0
                }
            }
            return 0
        }

        val specProps = struct.saleProps
        if (specProps == null) return null

        // Only the first prop flagged hasImage is used.
        val specWithImage = specProps.find { it.hasImage == true }
        if (specWithImage == null) return null

        val values = specWithImage.salePropValueList
        if (values == null || values.size <= 1) return null

        var cumulativeImageCount = 0
        for (v in values) {
            // A value's image is counted before the match test, so the selected value's own image
            // is included.
            if (v.image != null) cumulativeImageCount++
            val idx = ss.indexOf(v.propValueId)
            if (idx >= 0) {
                val baseImageCount = struct.baseInfo?.images?.size ?: 0
                // Example: 5 base images and values A (image), B (none), C (image) with C selected
                // give 5 + 2 - 1 = 6; selecting A gives 5.
                return baseImageCount + cumulativeImageCount - 1
            }
        }
        // Reached when no value of that prop was selected.
        return null
    }
}
