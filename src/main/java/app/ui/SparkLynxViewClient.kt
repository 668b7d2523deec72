/*
 * Implements a Lynx view client callback. After calling LynxViewCleaner.cleanUp, it finds the kit
 * view of the page behind the Spark context and registers it under the given path when it is a
 * LynxView.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.hybrid.spark.page.SparkPopup
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewClient

internal class SparkLynxViewClient(
    private val sparkContext: SparkContext,
    private val path: String
) : LynxViewClient() {

    /**
     * Calls cleanUp both before and after the lookup; registration happens last.
     */
    override fun LJIILJJIL() {
        LynxViewCleaner.cleanUp()
        val container = sparkContext.LJJIJIL()
        // Resolves the kit view from whichever container hosts the page.
        val kitView: KitView? =
            try {
                if (container is SparkFragmentHost) {
                    (container as SparkFragmentHost).getSparkFragment()?.getKitView()
                } else if (container is SparkPopup) {
                    val childFragmentManager = (container as SparkPopup).childFragmentManager
                    // In a popup, the page lives in a child fragment tagged "popup"; any other
                    // fragment type gives null.
                    val fragment: Fragment? = childFragmentManager.findFragmentByTag("popup")
                    if (fragment is SparkFragment) {
                        fragment.getKitView()
                    } else {
                        null
                    }
                } else if (container is SparkFragment) {
                    (container as SparkFragment).getKitView()
                } else {
                    sparkContext.LJIJI()
                }
            } catch (e: Exception) {
                // Any lookup failure leaves kitView null, so nothing is registered.
                null
            }
        LynxViewCleaner.cleanUp()
        // Kit views of any other type are ignored.
        if (kitView is LynxView) {
            LynxViewRegistry.register(kitView, path)
        }
    }
}
