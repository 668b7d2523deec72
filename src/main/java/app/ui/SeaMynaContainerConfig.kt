/*
 * Immutable holder of a scope entry, a URL and global props.
 */
package app.ui

data class SeaMynaContainerConfig(
    val vScope: SearchTreeEntry,
    val url: String,
    val globalProps: Map<String, Any?>
)
