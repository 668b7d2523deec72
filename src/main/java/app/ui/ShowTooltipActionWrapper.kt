package app.ui

import android.view.View
import com.bytedance.pipo.stellar.base.model.StellarTooltipDO

/**
 * 打开一个tooltip，wrapper一下是为了传递View
 */
data class ShowTooltipActionWrapper(
    val tooltipContent: StellarTooltipDO,
    val anchorView: View?
)
