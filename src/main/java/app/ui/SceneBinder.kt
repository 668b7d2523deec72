/*
 * Keeps one SceneConfig5 per scene host in WeakCacheHolder2.cache. It registers a lifecycle
 * observer on the host fragment when the host is first bound, and finishes a host's root scene
 * through NavigationHelper3.
 */
package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.BindConfigObserver1
import com.ss.android.ugc.aweme.BindConfigObserver2
import com.ss.android.ugc.aweme.SAFFragmentRootScene
import java.lang.ref.WeakReference

object SceneBinder {

    fun bindConfig(sceneHost: SceneHost5, sceneConfig: SceneConfig5) {
        // The flag is read on every call. When it is set, the observer gets only a WeakReference
        // to the host; otherwise it gets the host itself. In both branches the host must be a
        // Fragment, or the cast throws.
        if (SceneFlags.bindingEnabled.getValue() as Boolean) {
            val fragment = sceneHost as Fragment
            val weakHost = WeakReference(sceneHost)
            val cached = WeakCacheHolder2.cache[sceneHost]
            // An observer is added only while the cache has no entry for this host, so rebinding
            // does not stack observers.
            if (cached == null) {
                fragment.lifecycle.addObserver(BindConfigObserver1(weakHost))
            }
            // If an equal config is already cached, the method returns early and skips the write.
            if (cached == sceneConfig) return
        } else {
            val fragment = sceneHost as Fragment
            val cached = WeakCacheHolder2.cache[sceneHost]
            if (cached == null) {
                fragment.lifecycle.addObserver(BindConfigObserver2(sceneHost))
            }
            if (cached == sceneConfig) return
        }
        WeakCacheHolder2.cache[sceneHost] = sceneConfig
    }

    fun getConfig(sceneHost: SceneHost5): SceneConfig5? = WeakCacheHolder2.cache[sceneHost]

    fun finishScene(sceneHost: SceneHost5, requestCode: Int, intent: Intent?) {
        // A host with no root scene throws IllegalArgumentException before any navigation happens.
        val rootScene: SAFFragmentRootScene = sceneHost.getRootScene()
            ?: throw IllegalArgumentException("Required value was null.")
        NavigationHelper3.finishScene(rootScene, requestCode, intent)
    }
}
