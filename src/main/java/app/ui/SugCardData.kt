/*
 * Holds one optional suggestion-word card for UI code.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.TakoSugWordCard

/**
 * The card is nullable, so readers must handle its absence.
 */
class SugCardData(
    val card: TakoSugWordCard?
)
