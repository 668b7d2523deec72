/*
 * Header row for a selector list, with label text, optional styling and tags.
 */
package app.ui

data class SelectorListIndexItem(
    val index: String,
    val uiConfig: SelectListIndexItemUIConfig? = null,
    val extMap: Map<String, String> = emptyMap(),
) : SelectorItem()
