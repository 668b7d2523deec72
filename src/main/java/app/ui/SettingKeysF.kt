/*
 * Holds an empty map and one key built lazily by createLazy.
 */
package app.ui

object SettingKeysF {
    val emptyListMap = mapOf<String, List<String>>()

    val primary by lazy {
        createLazy(arr(1199))
    }

}
