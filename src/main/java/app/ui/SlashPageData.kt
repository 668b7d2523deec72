/*
 * Holds the page's node tree and the component lists of each container; getBody returns the body
 * list or null.
 */
package app.ui

data class SlashPageData (
    val treeMap: Map<String,SlashNode>,
    val containerComponentMap: Map<String,List<ComponentItem>>,
    val attachedData: Map<String, ComponentItem> = mutableMapOf(),
) {
    fun getBody():List<ComponentItem>? =containerComponentMap["body"]
}
