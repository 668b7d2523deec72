/*
 * Forwards every ISearchExService call to one implementation looked up through pluggableSpi, so
 * callers can use this singleton in place of the real service. No method adds logic of its own.
 * Arguments and return values pass through unchanged, and any call order, such as attachActivity
 * before use or reset afterwards, is whatever the underlying service requires.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.discover.model.SearchApiResult
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.multiapp.ISearchExService
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.filter.core.model.OptionConfigParams

object SearchExServiceProxy : ISearchExService {
    /**
     * Resolved once, when the object is first initialized. If no implementation is registered,
     * checkNotNull throws IllegalStateException with this message inside the object's
     * initialization, and then no member of the proxy can be used.
     */
    val service: ISearchExService =
        checkNotNull(pluggableSpi(ISearchExService::class.java)) {
            "no implementation ISearchExService"
        }

    override fun handleData(data: Any?) {
        service.handleData(data)
    }

    override fun onSearchResult(
        param: String?,
        result: SearchApiResult?,
        e2eStreamTask: StreamTask<BaseResponse>?,
        flag: Boolean
    ) {
        service.onSearchResult(param, result, e2eStreamTask, flag)
    }

    override fun isEnabled(): Boolean = service.isEnabled()

    override fun onSearchRequest(param: String?, request: SearchRequestContext?, count: Int) {
        service.onSearchRequest(param, request, count)
    }

    /**
     * Returns whatever task the implementation builds, including null.
     */
    override fun createTask(data: Any?, name: String?): StreamTask<*>? = service.createTask(data, name)

    override fun attachActivity(activity: HostActivity?) {
        service.attachActivity(activity)
    }

    override fun isAvailable(): Boolean = service.isAvailable()

    override fun getNames(): List<String>? = service.getNames()

    override fun onAwemeEvent(aweme: Aweme?, itemMobParam: ItemMobParam?, label: String?) {
        service.onAwemeEvent(aweme, itemMobParam, label)
    }

    override fun isOptionEnabled(): Boolean = service.isOptionEnabled()

    override fun onItemShow(itemMobParam: ItemMobParam?) {
        service.onItemShow(itemMobParam)
    }

    override fun setFlag(enabled: Boolean) {
        service.setFlag(enabled)
    }

    override fun updateSearchParam(data: SearchResultParam?) {
        service.updateSearchParam(data)
    }

    override fun updateOptionConfig(data: OptionConfigParams?) {
        service.updateOptionConfig(data)
    }

    override fun isSupported(): Boolean = service.isSupported()

    override fun onItemClick(itemMobParam: ItemMobParam?) {
        service.onItemClick(itemMobParam)
    }

    override fun reset() {
        service.reset()
    }
}
