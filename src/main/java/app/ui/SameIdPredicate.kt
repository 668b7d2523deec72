/*
 * Matches regions whose mediaType equals the target region's mediaType.
 */
package app.ui

class SameIdPredicate(private val target: MixRegion) : (MixRegion) -> Boolean {
    override fun invoke(region: MixRegion): Boolean {
        return region.mediaType == target.mediaType
    }
}
