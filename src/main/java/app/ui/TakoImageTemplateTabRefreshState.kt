/*
 * View state carrying an optional one-shot LoadState20, with equality, hashing and text using that
 * field alone; a null field hashes to 0.
 */
package app.ui

internal class TakoImageTemplateTabRefreshState(
    val fetchTemplateTabState: OneShot<LoadState20>? = null
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoImageTemplateTabRefreshState) return false

        // Two states whose fields are both null compare equal.
        if (fetchTemplateTabState != other.fetchTemplateTabState) return false

        return true
    }

    override fun hashCode(): Int {
        return fetchTemplateTabState?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TakoImageTemplateTabRefreshState(fetchTemplateTabState=$fetchTemplateTabState)"
    }


}
