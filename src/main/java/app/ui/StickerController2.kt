/*
 * Declares the contract the sticker panel code depends on. It combines task running and panel
 * basics with access to repositories, selection, the task queue, panel state, scene data and
 * effect fetching. In the shown code, apply and cancel handling use the task queue for selection
 * events and the click event LiveData. They use the repository for categories and the effect
 * cache. The current effect and panel configuration decide what to cancel and in which order to
 * select.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import app.whitelist.WhitelistManager
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

interface StickerController2 : EffectTaskRunner, StickerPanelBase {
    val liveData: MutableLiveData<*>?

    fun getStringHolder(): StringHolder5

    fun getDefaultEffect(): Effect

    fun getLastEffect(): Effect?

    fun getWhitelistManager(): WhitelistManager

    fun getAllowlist(): WhitelistManager

    /**
     * Callers read categoryRepository for tab lookups and effectCache to skip cached child
     * effects.
     */
    fun getStickerRepository(): StickerRepository5

    /**
     * notifyBeforeSelect from this configuration decides whether the select event comes before the
     * selection update in EffectUseTask.
     */
    fun getPanelConfigure(): StickerManagerConfigure

    val downloadListener: DownloadListener

    val resourceHelper: ResourceHelper3

    fun setPanelVisible(visible: Boolean)

    fun selectedEffectIndex(): Int?

    fun getSelectedIndex(): Int

    fun resetState()

    fun refreshPanel()

    fun hasPendingFetch(): Boolean

    fun notifyStateChanged()

    fun setDownloadListener(downloadListener: EffectDownloadListener10)

    fun flushPanel()

    fun setSceneName(sceneName: String)

    fun getSceneName(): String

    fun getSceneTime(): Long

    fun setSceneFlag(flag: Boolean)

    fun isEffectAvailable(effect: Effect?): Boolean

    fun getFetchCallback(): IStickerFetchCallback

    fun setCategorizedEffect(effect: CategorizedEffect)

    fun setEffect(effect: Effect)

    fun setTabState(state: TabState?)

    fun setStartTime(startTime: Long)

    fun setRetryCount(retryCount: Long)

    fun setPanelCount(panelCount: Int)

    /**
     * Callers use the returned data source to post select events, deselect effects, read the
     * ClickStickerEvent LiveData and check multi-select.
     */
    fun getTaskQueue(): EffectDataSource2

    fun retryCount(): Long

    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    fun startTime(): Long

    fun resetAll()

    fun getIndexMap(): Map<String, List<Int>>

    /**
     * A null result means there is nothing to cancel when an exclusive effect is applied.
     */
    fun getCurrentEffect(): Effect?

    fun getPanelId(): String

    fun searchKeyword(): String

    fun setPendingCount(pendingCount: Long)

    fun setLastUpdate(lastUpdate: Long)

    fun lastUpdate(): Long

    fun pendingCount(): Long

    fun setIndex(index: Int)

    fun getPanelKey(): String

    fun panelPosition(): Int

    fun elapsedTime(): Long

    fun panelTimestamp(): Long

    fun setPageIndex(index: Int)

    fun setPanelId(panelId: String?)

    fun pageCount(): Int

    fun observable(): ObservableWrapper4

    fun clearCache()

    fun fetchWithCallbacks(effect: Effect?, function1: Function1<Effect?, Unit>, function2: Function2<Effect?, String?, Unit>)

    fun resetPanel()

    fun removeEffect(effect: Effect?)

    fun submitDownload(iDownloadSubmit: IDownloadSubmit?, function1: Function1<Effect?, Unit>?)


    fun currentCategoryKeys(): Pair<String?, String?>

    fun updateEffect(effect: Effect?, selected: Boolean)

    fun fetchEffectInfo(effect: Effect?, fetchEffectListener: IFetchEffectListener?)

    fun fetchEffectList(effectList: List<Effect>?, isFirstTime: Boolean, extraMap: Map<String, String>?, fetchEffectListListener: IFetchEffectListListener?)

    fun fetchEffect(effectId: String, extraMap: Map<String, String>?, fetchEffectListener: IFetchEffectListener?)

    fun fetchEffectWithFlags(effect: Effect?, fromUser: Boolean, isHotSearch: Boolean, isCache: Boolean, fetchEffectListener: IFetchEffectListener?)

    fun fetchEffectsByIds(ids: List<String>, extra: Map<String, String>?, listener: IFetchEffectListByIdsListener?)

    fun release()

}
