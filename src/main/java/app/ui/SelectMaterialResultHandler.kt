/*
 * Forwards any activity result to the host's top component scene when that scene is a
 * SelectMaterialScene, posting the call to the main thread; request and result codes are not
 * checked, and the other callbacks do nothing.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene

class SelectMaterialResultHandler(private val host: HostActivity) : ActivityCallbacks {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val componentScene = ComponentScene.get(host)
        val currentScene = componentScene?.getTopScene() ?: return
        if (currentScene !is SelectMaterialScene) return

        postOnMain {
            currentScene.handleResult(host, data)
        }
    }

    override fun onBackPressed() {
    }

    override fun setResultCallback(callback: Function1<in Any, Unit>) {
    }
}
