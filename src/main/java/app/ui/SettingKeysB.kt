/*
 * Holds one key built lazily by createLazy, plus an empty map.
 */
package app.ui

object SettingKeysB {

    val primary by lazy {
        createLazy(arr(1194))
    }

    val emptyListMap = mapOf<String, List<String>>()
}
