/*
 * Binds a Scene to ResultCallback41 and forwards each result to a plain function.
 */
package app.ui

import com.bytedance.scene.Scene

class ScopedSceneResultCallback(
    scene: Scene,
    @JvmField val callback: (Any?) -> Unit,
) : ResultCallback41(scene) {
    override fun onResult(result: Any?) = callback(result)
}
