/*
 * Exposes one shared share message toast helper, taken from the share loader service, through
 * `getHelper`.
 */
package app.ui

import com.ss.android.ugc.aweme.IShareMessageToastHelper

/**
 * 共享消息 Helper 持有者
 *
 * 懒加载 helper 实例。
 */
object ShareMessageToastHelperHolder {
    private val helper = LazyFactory2.create {
        IIMShareLoaderService.getShareMessageToastHelper()
    }
    fun getHelper(): IShareMessageToastHelper = helper.value
}
