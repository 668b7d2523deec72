/*
 * Fixed config naming three search API parameters; lazyParams returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.ECSearchApiParamsConfig

object SearchApiParamsHolder {

    val apiParamsConfig = ECSearchApiParamsConfig(
        listOf(
            "gs_data",
            "filter_origin_search_id",
            "pre_keyword"
        )
    )

    val lazyParams by lazy { apiParamsConfig }
}
