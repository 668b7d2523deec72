/*
 * Stores recent values keyed by a pair of string ids, in an LruCache7 built with 5, as a base for
 * typed caches. Both get and put derive the key through buildKey. A pair with no usable id is
 * therefore never stored and never found.
 */
package app.ui

abstract class StringPairCache<TYPE> {

    companion object {
        // Joins the usable ids (altId first) with ':'; null when neither is usable
        @JvmStatic
        fun buildKey(id: String?, altId: String?): String? {
            // Examples: buildKey("42", "7") gives "7:42", buildKey("42", "0") gives "42", and
            // swapping the two ids yields a different key.
            return listOfNotNull(
                altId?.takeIf { it.isValid() && it != "0" && it != "null" },
                id?.takeIf { it.isValid() && it != "0" && it != "null" }
            )
                .takeIf { it.isNotEmpty() }
                ?.joinToString(":")
        }
    }

    val cache: LruCache7<String, TYPE> = LruCache7(5)
    
    fun get(id: String?, altId: String?): TYPE? {
        return buildKey(id, altId)?.let {
            cache[it]
        }
    }
    
    /**
     * A pair that builds no key makes this a silent no-op.
     */
    fun put(value: TYPE, id: String?, altId: String?) {
        buildKey(id, altId)?.let {
            cache.put(it, value)
        }
    }

}
