/*
 * Gives shared access to the IMStyleViewBridgeApi from MainActivityCompanion.instance().
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.views.IMStyleViewBridgeApi

object StyleViewBridgeHolder {
    private val instance = LazyFactory2.create { MainActivityCompanion.instance() }

    fun getBridgeApi(): IMStyleViewBridgeApi = instance.value
}
