/*
 * Matches an item only when its runtime class is exactly sceneClass; subclasses don't match.
 */
package app.ui

import com.bytedance.scene.Scene

class SceneClassMatcher(val sceneClass: Class<out Scene>) : ReusableItemMatcher {

    override fun matches(item: ReusableItem): Boolean {
        return item.javaClass == sceneClass
    }

}
