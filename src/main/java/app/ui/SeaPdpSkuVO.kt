package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo

/**
 * SKU面板视图模型
 */
data class SeaPdpSkuVO(
    val props: List<SaleProp>,
    val selectIdList: Array<String>?,
    val skcInfo: SkcInfo?
)
