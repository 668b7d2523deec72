/*
 * Holds two keys built lazily by createLazy from arr entries.
 */
package app.ui

object ServiceKeys {

    val primaryKey by lazy { createLazy(arr(487)) }
    val secondaryKey by lazy { createLazy(arr(486)) }
}
