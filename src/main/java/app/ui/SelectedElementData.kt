/*
 * Holds the picked element, its prompt source, optional position and animation flag.
 */
package app.ui

data class SelectedElementData(
    val element: AliveStatusData,
    val elementProvider: PromptSource,
    val elementPosition: Int?,
    val runRandomAnimation: Boolean
)
