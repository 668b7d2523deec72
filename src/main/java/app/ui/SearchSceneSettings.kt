package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchSceneSettings {
    @JvmField
    val searchFlags: DeferredValue2 = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0xA1A))

    @JvmStatic
    fun isSearchFlagEnabled(): Boolean {
        return ((searchFlags.value as Number).toInt() and 1) == 1
    }

    /**
     * @param scene scene name, may be null.
     * @return true if the scene is one of the listed scenes.
     */
    @JvmStatic
    fun isSearchScene(scene: String?): Boolean {
        return scene == "others_homepage" ||
            scene == "personal_homepage" ||
            scene == "general_search" ||
            scene == "single_song"
    }
}
