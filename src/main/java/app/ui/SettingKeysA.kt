/*
 * Holds two keys built lazily by createLazy, plus an empty map.
 */
package app.ui

object SettingKeysA {

    val primary by lazy {
        createLazy(arr(1193))
    }

    val secondary by lazy {
        createLazy(arr(1192))
    }

    val emptyListMap = mapOf<String, List<String>>()
}
