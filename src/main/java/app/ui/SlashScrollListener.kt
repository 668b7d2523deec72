/*
 * Shows or hides the dynamic bottom bar as the list scrolls onto or off a head component. attach
 * registers for scroll position events on the data source's load state. onEvent compares each
 * event's source and the previous source with bottomBarControl, the instanceId of the controlling
 * head component. onPageError updates bottomBarControl from a server-loaded request response.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamicscroll.IDynamicBottomBarShowHideAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam

// 列表滑动监听器，根据滑动位置控制底部栏显示
class SlashScrollListener(val host: AbilityHost) : PoiBaseAssem(), SlashRequestListener,
    PoiDetailShareAware {
    var prevSource: String? = null // 上一个接收到的滑动事件来源
    var bottomBarControl: String = POI_HEADINFO // 控制底部栏显示的头图组件 instanceId

    override fun detach() {
        injectDataSource = null
    }

    override fun attach(dataSource: PoiDataSource?) {
        injectDataSource = dataSource

        // Subscribes under the key "SlashScrollPositionEvent", so onEvent receives these scroll
        // events.
        dataSource?.loadState?.register("SlashScrollPositionEvent", this)
    }

    override fun onEvent(event: PoiEvent2) {
        if (event !is ScrollPositionEvent) {
            return
        }
        val postEvent = event as? ScrollPositionEvent ?: return
        // Example: previous source "poi_head_info", FINGER_UP, new source "list" shows the bar. A
        // FINGER_DOWN event moving from "list" back to "poi_head_info" hides it. Events that match
        // neither case leave the bar unchanged.
        if (postEvent.direction == ScrollDirection.FINGER_UP && prevSource == bottomBarControl && postEvent.source != prevSource) {
            // The ability may not be registered on host, in which case nothing happens.
            AbilityResolver.getAbility(host, IDynamicBottomBarShowHideAbility::class.java, null)?.setBottomBarVisible(true)
        } else if (postEvent.direction == ScrollDirection.FINGER_DOWN && prevSource != bottomBarControl && postEvent.source == bottomBarControl) {
            AbilityResolver.getAbility(host, IDynamicBottomBarShowHideAbility::class.java, null)?.setBottomBarVisible(false)
        }
        // Updated for every scroll position event, whether or not the bar changed.
        prevSource = postEvent.source
    }

    override fun onRequestStart(
        req: SlashRequestParam?,
        sceneId: String?,
    ) {
    }

    override fun onRequestError(
        error: Throwable?,
        callback: SlashCallback?,
        sceneId: String?,
    ) {
    }

    override fun onResponseReceived(
        resp: SlashApiResponse?,
        sceneId: String?,
    ) {
    }

    override fun onPageError(
        resp: PoiResponseWrapper?,
        callback: SlashCallback?,
        fromRequest: Boolean,
        sceneId: String?,
    ) {
        // Only a call with no sceneId, that comes from a REQUEST callback and carries a response
        // loaded from the server, can change the controlling component.
        if(sceneId != null) return

        if (!fromRequest) return

        if (callback != SlashCallback.REQUEST) {
            return
        }
        if (resp == null || !resp.loadedFromServer) {
            return
        }
        val poiResp = PoiHeadInfoUtils.findPoiDetailResponse(resp) ?: return
        // Further limited to POI detail responses whose poiDetailPageOpt is 1.
        if (poiResp.poiDetailPageOpt != 1) {
            return
        }
        /*
            根据头图组件控制底部栏是否显示，头图组件的instanceId作为判断时的比较基准，默认为"poi_head_info".
            这里更新bottomBarControl的值，取最后一个开关打开的头图组件作为基准。
         */
        val headInfoComponent = resp.components?.findLast {
            it.data is PoiListApi.PoiDetailResponse && (it.data as? PoiListApi.PoiDetailResponse)?.showBottomBarWhenDisappear == true
                    || it.data is PoiDetailApi.PoiDetailLynxResponse && (it.data as? PoiDetailApi.PoiDetailLynxResponse)?.showBottomBarWhenDisappear == true
        }
        // Falls back to "poi_head_info" when components is null or no component has
        // showBottomBarWhenDisappear set.
        bottomBarControl = headInfoComponent?.instanceId ?: POI_HEADINFO
    }

    override fun onPageLoaded(
        resp: PoiResponseWrapper?,
        sceneId: String?,
    ) {
    }

    override fun onResponseUpdated(
        resp: SlashApiResponse?,
        sceneId: String?,
    ) {
    }

    override fun onSuccess(sceneId: String?) {
    }

    companion object {
        // 默认的头图组件 instanceId
        private const val POI_HEADINFO = "poi_head_info"
    }
}
