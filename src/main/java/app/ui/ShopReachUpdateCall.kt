package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotUpdateParamsV2

/**
 * 更新触达状态到服务端
 */
internal suspend fun CustomDotVMV2.shopReachUpdateCall(params: CustomDotUpdateParamsV2) = reachState.operator.shopReachUpdateV2(params)
