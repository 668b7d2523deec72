/*
 * Builds one selected value id per sale property of a product, as the default selection for SKC
 * products.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct

object SkcDefaultSelector {
    /**
     * Returns null when the pack or its sale props are missing or empty. Each slot tries, in
     * order: an id from currentIds that belongs to that property, where the last matching id wins;
     * the value flagged isDefaultSelected; the only value when there is exactly one; and, for the
     * SKC property, the first SKC id. A slot that none of these fill stays empty.
     */
    fun getSkcDefaultSelectedIds(productPack: ProductPackStruct?, currentIds: Array<String>?): Array<String>? {
        LogUtils.logInvoke("SeaPdpRefreshFeature", "getSkcDefaultSelectedIds")
        val saleProps = productPack?.saleProps ?: return null
        if (saleProps.isEmpty()) {
            return null
        }
        val saleIds = Array(saleProps.size) { "" }

        for (i in saleProps.indices) {
            val saleProp = ListUtils.getAt(i, saleProps)

            currentIds?.forEach { id ->
                if (saleProp?.salePropValueList?.any { it.propValueId == id } == true) {
                    saleIds[i] = id
                }
            }

            if (saleIds[i] == "" && saleProp != null) {
                saleProp.salePropValueList?.firstOrNull { it.isDefaultSelected == true }?.propValueId?.let { saleIds[i] = it }
            }

            if (saleIds[i] == "" && saleProp != null && saleProp.salePropValueList?.size == 1) {
                saleIds[i] = ListUtils.firstOrNull(saleProp.salePropValueList)?.propValueId ?: ""
            }

            if (saleIds[i] == "" && saleProp?.propId == (productPack.skcInfo?.skcPropertyId ?: "")) {
                saleIds[i] = productPack.skcInfo?.skcList?.let { ListUtils.firstOrNull(it) }?.skcId ?: ""
            }
        }

        return saleIds
    }
}
