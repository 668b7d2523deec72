/*
 * Exposes a fixed string-to-int map that the companion builds lazily, once. Each instance's
 * lazyValue hands back that shared lazy holder, not the map itself, so callers must read its value
 * to get the entries.
 */
package app.ui

class StringIntMapHolder {
    val lazyValue = LazyFactory2.create { mapLazy }

    companion object {
        val mapLazy: Lazy2<Map<String, Int>> = LazyFactory2.create {
            mapOf(
                "CoverHeadlineEntrance" to 1,
                "isDefaultPublishSelected" to -1,
                "isLikePublishSelected" to -1,
                "nativeBackCallTcmInvoke" to 2
            )
        }
    }
}
