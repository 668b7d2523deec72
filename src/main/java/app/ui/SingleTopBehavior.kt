/*
 * Used for SINGLE_TOP navigation, matching a scene when its host's class name, or failing that the
 * fragmentClass argument written by buildArguments, equals targetClassName; each check is logged.
 */
package app.ui

import android.os.Bundle
import com.bytedance.scene.Scene
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.getSafHostFromScene

class SingleTopBehavior2(val targetClassName: String) : SceneMatcher {
    override fun matches(scene: Scene, arguments: Bundle?): Boolean {
        val fromFragment = scene.getSafHostFromScene()
        val className =
            fromFragment?.javaClass?.name ?: arguments?.getString("fragmentClass")
        val message = "enter single Top behavior: $scene, $arguments, ${arguments?.getString("fragmentClass")}, $className"
        ALog.e("SAFNavigator", message)
        println("SAFNavigator: $message")
        return className == targetClassName
    }
}
