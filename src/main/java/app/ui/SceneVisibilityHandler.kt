/*
 * Turns activity and scene state changes into visibility results: an activity whose local class
 * name maps to a scene name reports true with that name, while other hosts report false with no
 * name. SAAActivity and CreativeToolContainerScene instead get the child scene tracker attached on
 * creation and detached on destruction.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import observers.ObserverAdapter

class SceneVisibilityHandler(
    val sceneNameMap: SceneNameMap,
    val callbacks: ChildSceneTracker,
    val onResult: (Boolean, String?) -> Unit
) : StateChangeListener {

    override fun onStateChange(event: SceneStateChange) {
        val host = event.host
        if (host is ActivityHost) {
            val activity = host.activity
            val sceneName =
                if (sceneNameMap.names.containsKey(activity.localClassName)) sceneNameMap.names[activity.localClassName] else "unknown"
            // An activity missing from the map, or mapped to the name "unknown", is handled as
            // unmapped.
            if (sceneName != "unknown") {
                // results are reported on creation and on states 3 and 5
                if (event.isCreated() || event.state.toInt() == 3 || event.state.toInt() == 5) {
                    onResult(true, sceneName)
                }
            } else if (activity is SAAActivity) {
                if (event.isCreated()) {
                    activity.stateLiveData.observe(
                        activity as LifecycleOwner,
                        ObserverAdapter(this.callbacks, 0)
                    )
                } else if (event.isDestroyed()) {
                    activity.navigationScene?.unregisterChildSceneLifecycleCallbacks(this.callbacks)
                }
            } else {
                if (event.isCreated() || event.state.toInt() == 3 || event.state.toInt() == 5) {
                    onResult(false, null)
                }
            }
        } else if (host is SceneInstance) {
            val scene = host.scene
            if (scene is CreativeToolContainerScene) {
                if (event.isCreated()) {
                    // The tracker is added through componentFlags on creation but removed from
                    // aiLabel on destruction.
                    scene.componentFlags.register(scene, ObserverAdapter(this.callbacks, 1))
                } else if (event.isDestroyed()) {
                    scene.aiLabel?.unregisterChildSceneLifecycleCallbacks(this.callbacks)
                }
            } else {
                if (event.isCreated() || event.state.toInt() == 3 || event.state.toInt() == 5) {
                    onResult(false, null)
                }
            }
        } else {
            if (event.isCreated() || event.state.toInt() == 3 || event.state.toInt() == 5) {
                onResult(false, null)
            }
        }
    }

}
