/*
 * Same shape as TagContextData: a nullable dynamic bounding box and a nullable fallback flag.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.search.TagBoundBoxStruct

data class TagContextDataV2(
    var dynamicBBox: TagBoundBoxStruct? = null,
    var fallbackToStaticTagCoordField: Boolean? = null
)
