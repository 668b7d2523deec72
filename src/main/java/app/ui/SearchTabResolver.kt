/*
 * Returns the photo tab name when the current search is a photo search entered from search
 * results; otherwise it returns the given name, or empty for null.
 */
package app.ui

object SearchTabResolver {

    fun resolveTabName(stringParam: String?): String {
        val commonParams = SearchTracker4.instance.currentParams(null)
        return when {
            (commonParams["search_type"] ?: "") == EcPageName.PHOTO.tabName
                    && (commonParams["enter_from"] ?: "") == "search_result" -> EcPageName.PHOTO.tabName

            else -> stringParam ?: ""
        }
    }
}
