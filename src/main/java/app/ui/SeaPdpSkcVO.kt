package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo

/**
 * SKC组视图模型
 */
data class SeaPdpSkcVO(
    val skcSalePropIndex: Int,
    val skcSaleProp: SaleProp,
    val selectedSkcId: String,
    val skcInfo: SkcInfo
)
