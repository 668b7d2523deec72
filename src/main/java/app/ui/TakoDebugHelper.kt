/*
 * Gives access to the pluggable Tako debug service and opens its main page. The page opens
 * directly when no debug-options service is found, or when that service reports the Tako debug
 * implementation as enabled. Otherwise a dialog offering to enable it is shown on the top
 * activity's UI thread.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.debug.IDebugOptService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tako.debug.ITakoDebugService

object TakoDebugHelper {

    private const val TAKO_DEBUG_SERVICE =
        "com.ss.android.ugc.aweme.offline.tako.debug.service.TakoDebugServiceImpl"

    /**
     * Resolved once; a null result is cached too, so later calls do not look the service up again.
     */
    private val debugServiceLazy = lazy {
        pluggableSpi(ITakoDebugService::class.java, false, false)
    }

    fun getDebugService(): ITakoDebugService? = debugServiceLazy.value

    fun isDebugOpen(): Boolean {
        // isOpen() 的结果不参与返回，始终为 false
        getDebugService()?.isOpen()
        return false
    }

    fun openDebugPage(context: Context) {
        val openPageAction: () -> Unit = { debugServiceLazy.value?.openDebugMainPage(context) }

        // With no debug-options service there is no switch to check, so the page opens at once and
        // the method returns.
        val debugService: IDebugOptService = pluggableSpi(IDebugOptService::class.java, false, false) ?: run {
            openPageAction.invoke()
            return
        }

        debugService.run {
            if (this.isSpiEnable(TAKO_DEBUG_SERVICE)) {
                //跳转到debug页面
                openPageAction.invoke()
            } else {
                //展示开启弹窗
                ActivityUtils.findActivity(ActivityStack.getTopHolder()?.activity)?.run {
                    runOnUiThread { showOpenAlertDialog(TAKO_DEBUG_SERVICE, debugService) }
                }
            }
        }
    }
}
