/*
 * Holds one required title string as a TitleModel implementation.
 */
package app.ui

internal data class SingleLineTitle(
    val title: String
) : TitleModel
