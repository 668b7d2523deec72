package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ShopReachControlGetParams

/**
 * 触达控制服务查询
 */
internal suspend fun CustomDotVMV2.shopReachControlCall(params: ShopReachControlGetParams) = reachState.operator.shopReachControlGet(params)
