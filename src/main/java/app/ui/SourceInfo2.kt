package app.ui

import com.google.gson.n

/**
 * data defaults to a fresh n instance, but null can still be passed explicitly.
 */
data class SourceInfo(
    val data: n? = n(),
    val bizTrackingParams: ExtraParamsProvider? = null
)
