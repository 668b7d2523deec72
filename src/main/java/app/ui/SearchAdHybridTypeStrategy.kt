/*
 * Pairs an AdDataProvider with an optional builder that maps Any to SearchAdData.
 */
package app.ui

data class SearchAdHybridTypeStrategy(
    val strategy: AdDataProvider,
    val paramBuilder: ((Any) -> SearchAdData)? = null
)
