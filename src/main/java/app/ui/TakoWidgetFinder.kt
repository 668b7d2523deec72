/*
 * Hands back a TakoWidget that measureSpan registered in the container's tag list and removes that
 * entry, so each registration is claimed at most once. A match needs the same span start, end and
 * key, plus the same dataType when the new-style flag is off. It returns null when the tag holds
 * no list or nothing matches.
 */
package app.ui

import android.text.Spanned
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

/**
 * Tako Widget查找
 */
internal object TakoWidgetFinder {

    fun takeCachedWidget(
        container: ViewGroup,
        spanned: Spanned,
        span: MarkdownSpan
    ): PlaceholderView? {
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        val dataType = span.dataType
        val key = span.spanKey

        val cacheList = container.getTag(R.id.ng5)

        val cachedWidgets = cacheList as? MutableList<CachedTakoWidget>

        var matchWidget: CachedTakoWidget? = null
        cachedWidgets?.let {
            // find takes the first match, so with duplicate entries only one is removed per call.
            matchWidget = it.find { itemTako ->
                if (MarkdownFlags.isFlagOn) {
                    // markdown新样式：不匹配dataType
                    itemTako.startIndex == start && itemTako.endIndex == end && itemTako.dataValue == key
                } else {
                    itemTako.startIndex == start && itemTako.endIndex == end &&
                        itemTako.dataType == dataType && itemTako.dataValue == key
                }
            }

            matchWidget?.let { cachedTaKo ->
                it.remove(cachedTaKo)
                // The list was changed in place; setting it again keeps the same object on the
                // tag.
                container.setTag(R.id.ng5, it)
            }
        }

        return matchWidget?.widget
    }
}
