/*
 * Predicate matching items whose shortLink equals the key exactly.
 */
package app.ui

class ShortLinkKeyMatcher(val shortLink: String) : (ShortLinkCacheItem) -> Boolean {
    override fun invoke(item: ShortLinkCacheItem): Boolean {
        return item.shortLink == shortLink
    }
}
