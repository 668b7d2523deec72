/*
 * Content item for a text tag whose text and background colors are theme attributes.
 */
package app.ui

import androidx.annotation.AttrRes
import com.ss.android.ugc.tiktok.lite.R

data class Tag(
        val content: String,
        @AttrRes val textColorTuxIdentifier: Int = R.attr.a0r,
        @AttrRes val backgroundTuxColorIdentifier: Int = R.attr.zc
) : ContentItem
