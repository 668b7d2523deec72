/*
 * Sends click update params through reachState.operator.shopReachUpdateV2, the same call
 * shopReachUpdateCall makes.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotUpdateParamsV2

internal suspend fun CustomDotVMV2.shopTabClickUpdateCall(params: CustomDotUpdateParamsV2) = reachState.operator.shopReachUpdateV2(params)
