/*
 * Wraps a function as an ActivityResultCallback2 and forwards each result unchanged.
 */
package app.ui

class SceneResultCallback2(@JvmField val callback: (Any?) -> Unit) : ActivityResultCallback2 {
    override fun onResult(result: Any?) {
        callback(result)
    }
}
