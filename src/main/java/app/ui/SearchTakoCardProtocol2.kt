/*
 * Card config keyed by the current search context's hash, or the text null when none is set. An
 * Aweme counts as ready only when prepared is non-null and true.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchTakoCardProtocol2 : CardConfig {

    override val identifier: String
        get() = "SearchTakoCard_${SearchContextHolder.get()?.hashCode()}"

    override val waitDataPrepare: (Aweme) -> Boolean
        get() = { it.prepared?.get() == true }
}
