/*
 * Groups an optional icon, background and text, each a CommonData; DEFAULT_STYLE is zero.
 */
package app.ui

data class TagVO(
    val icon: CommonData?,
    val background: CommonData?,
    val tagVOText: CommonData?
) {
    companion object {
        const val DEFAULT_STYLE = 0
    }
}
