/*
 * Mutable holder for a nullable dynamic bounding box and a nullable static-coordinate fallback
 * flag.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.search.TagBoundBoxStruct

data class TagContextData(
    var dynamicBBox: TagBoundBoxStruct? = null,
    var fallbackToStaticTagCoordField: Boolean? = null
)
