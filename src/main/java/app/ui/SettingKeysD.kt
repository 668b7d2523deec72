/*
 * Holds an empty map and two keys built lazily by createLazy.
 */
package app.ui

object SettingKeysD {
    val emptyListMap = mapOf<String, List<String>>()

    val primary by lazy {
        createLazy(arr(1197))
    }

    val secondary by lazy {
        createLazy(arr(1196))
    }

}
