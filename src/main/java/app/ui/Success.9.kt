/*
 * Successful load result that pairs the fragment class with its dynamic parent scene.
 */
package app.ui

data class Success(val fragmentClass: Class<out DynamicFragment>, val dynamicParentScene: DynamicScene) : SceneLoadResult()
