/*
 * Tracks the sticker tag view model's current tab key. On each change, a DeferredAction2 queries
 * that tab's category effects once the host reports a refresh and FeatureFlags119 is AVAILABLE.
 * observeTabKey starts the tracking, and any later call does nothing. The action reads tabKey only
 * when it runs, so it fetches the latest key rather than the key current when it was deferred.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel

class TabKeyTracker(val host: StickerPanelView9) {

    var tabKey = ""
    var isObserving = false

    val deferredAction = LazyFactory2.lazyOf {
        DeferredAction2(
            canRun = { isTabRefreshed() },
            action = { queryCategoryEffects(tabKey, false) }
        )
    }

    fun queryCategoryEffects(categoryKey: String, needCollect: Boolean): LiveData<FetchResult7<CategoryEffectModel>> {
        return host.stickerModule()
            .effectSource()
            .repository()
            .fetchCategoryEffects(categoryKey, null, needCollect, false)
    }

    fun observeTabKey() {
        if (isObserving) return
        isObserving = true
        val onChanged = Observer<StickerTagChangeData> {
            deferredAction.value.runIfAllowed()
        }
        host.tagViewModel()?.let { vm ->
            val obs = vm.tagChangeData()
            obs?.let {
                // Seeding tabKey from the current value means only a key that differs from it
                // triggers a query.
                val value = it.value as StickerTagChangeData?
                tabKey = value?.tabKey ?: ""
                it.observe(host.lifecycleOwner, Observer<StickerTagChangeData> { data ->
                    val newKey = data?.tabKey ?: ""
                    if (tabKey != newKey) {
                        tabKey = newKey
                        onChanged.onChanged(data)
                    }
                })
            }
        }
    }

    fun isTabRefreshed(): Boolean {
        return host.observeRefresh().currentValue() == true
    }
}
