/*
 * ViewState2 whose defaults give a first state before anything has loaded, with the balance shown.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.StellarTooltipDO
import com.bytedance.pipo.stellar.base.resourceloader.StellarStyle

data class StellarViewState(
    val renderTree: AsyncState<StellarRenderTree> = AsyncUninitialized,
    val style: StellarStyle? = null,
    val isRefreshing: Boolean = false,
    val navBar: StellarNavBar? = null,
    val showBalance: Boolean = true,
    val tooltipDO: StellarTooltipDO? = null,
    val verifyStatus: String? = null,
    val verifyInfo: String? = null,
) : ViewState2
