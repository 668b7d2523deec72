/*
 * Wraps a Taco as an auto player data source.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.viewmodel.Taco
import java.util.UUID

data class SearchAutoPlayerSource(
    val taco: Taco
) : DataSource2 {
    init {
        UUID.randomUUID().toString()
    }

    /**
     * Overrides the generated string with a fixed label followed by the taco.
     */
    override fun toString(): String = "SearchResultAutoPlayerSource(taco=$taco)"
}
