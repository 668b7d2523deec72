/*
 * Holds a search ad card's context, aweme and click callback, and exposes them through the
 * SearchAdCardInfo interface.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchAdCardInfoImpl(
    override val context: Context?,
    override val aweme: Aweme?,
    private val clickCallback: TriFunction<Aweme?, String?, View?, Unit>) : SearchAdCardInfo {
    override fun getClickCallback(): TriFunction<Aweme?, String?, View?, Unit> =
        clickCallback
}
