/*
 * Keeps the collected custom and info stickers for one providerKey in a database DAO and mirrors
 * them into two LiveData lists. Writes in addEffect and insertSticker go to the DAO and then call
 * refreshLiveData. That call reposts the list for the item's kind: a non-empty customStickerId
 * selects the custom list, otherwise a non-empty effectId selects the info list. Exceptions are
 * caught and returned as ClosedPanelState, while success returns OpenPanelState.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 贴纸数据仓库
 */
class StickerRepository3(val providerKey: String) {

    /**
     * The DAO is opened on first use under a lock, so concurrent first calls share one DAO.
     */
    val recordDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StickerDatabase.get().recordDao() }

    var listener: PanelActionListener2? = null

    val customStickersLiveData = MutableLiveData<List<CollectItem>>()

    val infoStickersLiveData = MutableLiveData<List<CollectItem>>()

    /**
     * providerEffect -> Effect 缓存
     */
    val effectCache = ConcurrentHashMap<ProviderEffect, Effect>()

    companion object {
        @Volatile
        private var instance: StickerRepository3? = null
    }

    fun addEffect(
        key: String,
        value: String?
    ): PanelState12 {

        // A non-null value cancels any pending listener action before the lookup.
        value?.let {
            listener?.onCancel()
        }

        // The method goes on only when a matching record already exists; with none, the panel is
        // reported closed and nothing is written.
        val record = recordDao.queryRecords(providerKey, key, value).getOrNull(0)
            ?: return ClosedPanelState()

        return try {
            recordDao.insertRecord(providerKey, key, value)
            refreshLiveData(record)
            OpenPanelState
        } catch (e: Exception) {
            e.message
            ClosedPanelState()
        }
    }

    /**
     * Returns the provider's records with the newest id first, followed by the owner list. If the
     * first list is empty, the owner list is not read and the result is empty.
     */
    fun getCustomStickers(): List<CollectItem> {

        val local =
            recordDao.listByType(providerKey)
                .sortedByDescending { it.id }
        if (local.isEmpty()) {
            return emptyList()
        }

        return local + recordDao.listByOwner(providerKey)
    }

    suspend fun insertSticker(collect: CollectItem): PanelState12 {
        return try {
            // A match on provider, effect and custom sticker id means the item is already stored.
            // That record is deleted, with the copy keeping its original createTime, and the lists
            // are refreshed.
            val count = recordDao.queryRecords(collect.providerKey, collect.effectId, collect.customStickerId)
                .getOrNull(0)
            if (count != null) {
                val newData = collect.copy(createTime = count.createTime)
                try {
                    recordDao.deleteRecord(newData)
                    refreshLiveData(newData)
                    OpenPanelState
                } catch (e: Exception) {
                    e.message
                    ClosedPanelState()
                }
            } else {
                // Custom stickers are capped: when the stored count already reaches the type's
                // maxCount, nothing is saved and the panel is closed.
                if (StringUtils.isNotEmpty(collect.customStickerId)) {
                    val maxCount =
                        StickerType3.CUSTOM_STICKER.maxCount
                    val local =
                        recordDao.listByType(providerKey)
                            .sortedByDescending { it.id }

                    if (local.size >= maxCount) {
                        return ClosedPanelState()
                    }
                } else if (StringUtils.isNotEmpty(collect.effectId)) {
                    // Info stickers are never refused; instead the oldest are pruned so that at
                    // most maxCount remain after saving.
                    val maxCount = StickerType3.NON_GIPHY_INFO_STICKER.maxCount
                    val local = recordDao.listInfoStickers(providerKey)
                        .sortedByDescending { it.id }
                    // Sorted newest first, so indices from maxCount - 1 onward are the oldest.
                    // With maxCount 10 and 12 stored, the 3 oldest (indices 9 to 11) are
                    // deleted. With exactly 9 stored, the sublist is empty.
                    if (local.size >= maxCount - 1 /* 为即将插入的元素空出一个位置 */) {

                        local
                            .subList(maxCount - 1, local.size)
                            .forEach {
                                recordDao.deleteRecord(it)
                            }
                    }
                }

                recordDao.saveRecord(
                    collect
                )

                //刷新
                refreshLiveData(collect)
                OpenPanelState
            }
        } catch (e: Exception) {
            e.message
            ClosedPanelState()
        }
    }


    /**
     * An item with neither id set refreshes nothing.
     */
    fun refreshLiveData(collect: CollectItem) {
        if (StringUtils.isNotEmpty(collect.customStickerId)) {
            customStickersLiveData.postValue(getCustomStickers())
        } else {
            if (StringUtils.isNotEmpty(collect.effectId)) {
                val effects = recordDao.listInfoStickers(providerKey)
                infoStickersLiveData.postValue(effects)
            }
        }
    }


    fun getStickersLiveData(type: StickerType3): MutableLiveData<List<CollectItem>> {
        when (type) {
            StickerType3.CUSTOM_STICKER -> {
                // Each call starts a new Main-dispatched coroutine to repost fresh data and
                // returns the LiveData at once, so the reload arrives after the return.
                CoroutineScope(SupervisorJob() + Dispatchers.Main)
                    .launch {
                        customStickersLiveData.postValue(getCustomStickers())
                    }
                return customStickersLiveData
            }

            StickerType3.NON_GIPHY_INFO_STICKER -> {
                CoroutineScope(SupervisorJob() + Dispatchers.Main)
                    .launch {
                        infoStickersLiveData.postValue(recordDao.listInfoStickers(providerKey))
                    }
                return infoStickersLiveData
            }

            else -> {}
        }
        // Any other type gets a new, empty LiveData that nothing here ever updates.
        return MutableLiveData()
    }
}
