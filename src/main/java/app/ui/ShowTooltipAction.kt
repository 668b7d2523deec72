package app.ui

import com.bytedance.pipo.stellar.base.model.StellarTooltipDO

/**
 * 打开一个tooltip
 */
data class ShowTooltipAction(
    val tooltipContent: StellarTooltipDO
) : BaseSheetState()
