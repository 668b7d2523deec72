/*
 * Hierarchy data holding optional sub-cashier enter params, null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierEnterParams

data class SubCashierHierarchyData(
        val enterParams: SubCashierEnterParams? = null
) : HierarchyData
