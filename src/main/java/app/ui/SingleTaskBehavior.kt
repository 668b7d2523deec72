/*
 * Matches a scene for SINGLE_TASK navigation by comparing targetClassName with the scene's host
 * class name, or with the fragmentClass argument when no host is found; with neither, the null
 * name never matches.
 */
package app.ui

import android.os.Bundle
import com.bytedance.scene.Scene
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.getSafHostFromScene

class SingleTaskBehavior2(val targetClassName: String) : SceneMatcher {
    override fun matches(scene: Scene, arguments: Bundle?): Boolean {
        val fromFragment = scene.getSafHostFromScene()
        val className =
            fromFragment?.javaClass?.name ?: arguments?.getString("fragmentClass")
        val message = "enter single task behavior: $scene, $arguments, ${arguments?.getString("fragmentClass")}, $className"
        ALog.e("SAFNavigator", message)
        println("SAFNavigator: $message")
        return className == targetClassName
    }

}
