/*
 * Keeps a shared mutable string-to-string map and a value delegated to LazyFactory2.
 */
package app.ui

import java.util.HashMap

object SearchTextCache {
    val cache = HashMap<String, String>()

    val lazyArray: Any by LazyFactory2.create(SearchResourceArrays.getArray(204))
}
