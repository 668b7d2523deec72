/*
 * Pairs an Int op with a TakoApi that may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TakoApi

data class TakoDynamicHostApi(
    val op: Int,
    val api: TakoApi?,
)
