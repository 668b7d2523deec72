/*
 * Supplies highlight ranges from the bottom bar's aweme and, for the search_desc key, a color span
 * plus a font span to style them.
 */
package app.ui

import android.text.style.ForegroundColorSpan
import com.ss.android.ugc.aweme.search.HighlightInfo
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardBottomBarAssem
import com.ss.android.ugc.tiktok.lite.R

class SearchDescHighlightProvider(
    private val bottomBarAssem: SearchCardBottomBarAssem
) : HighlightProvider {
    override fun getHighlightInfos(): List<HighlightInfo>? {
        val aweme = bottomBarAssem.aweme
        // Null when the assem has no aweme.
        return aweme?.getHighlightInfoList()
    }

    override fun getSpans(key: String): List<Any?>? {
        // Any other key, or a missing context, yields null and so no styling.
        if (key == "search_desc") {
            val context = bottomBarAssem.context
            if (context != null) {
                val color = resolveColor(R.attr.a0r, context)
                return listOf(
                    ForegroundColorSpan(color ?: 0),
                    FontAttrSpan(62, highlight = true)
                )
            }
        }
        return null
    }
}
