/*
 * Passes impressionParams to reachState.operator.shopTabRecImpression and returns whatever that
 * call returns.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2

internal suspend fun CustomDotVMV2.shopTabRecImpressionCall(impressionParams: n) = reachState.operator.shopTabRecImpression(impressionParams)
