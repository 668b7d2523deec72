/*
 * Supplies sound-effect categories to a board from three sources: the local database, an in-memory
 * list, and the server for one room. localEffects is the shared in-memory copy. Database loads and
 * successful fetches replace it when they are non-empty, reordering sorts it, and
 * persistSoundEffects writes it back. Each load wraps its items in a single sound_effect category.
 */
package app.ui

import android.os.Handler
import android.os.Looper

import com.bytedance.android.live.effect.api.EffectRelatedApi
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.bytedance.android.live.effect.api.soundeffect.SoundEffectDatabase

import kotlin.coroutines.suspendCoroutine

import alrelin.api.anchor.PinSoundEffectRequest

class SoundEffectRepository(val roomId: Long) : BoardSource<EffectCategory2<SoundEffect>> {
    var currentEffect: SoundEffect? = null
    val localEffects = LazyFactory2.lazy { mutableListOf<SoundEffect>() }
    val weakCallback = WeakMessageCallback(this)
    val uiHandler = LazyFactory2.lazy { Handler(Looper.getMainLooper(), weakCallback) }

    override fun loadLocalSoundEffects(): List<EffectCategory2<SoundEffect>> {
        val localData = SoundEffectDatabase.soundEffectDao().getAll()
        // An empty database result keeps the previous in-memory list but still returns an empty
        // category.
        if (localData.isNotEmpty()) {
            localEffects().clear()
            localEffects().addAll(localData)
        }
        return listOf(EffectCategory2("sound_effect", localData, "sound_effect"))
    }

    /**
     * Queries nothing and returns whatever the in-memory list holds, which may be empty.
     */
    override suspend fun loadCachedEffects(): List<EffectCategory2<SoundEffect>>? {
        return listOf(EffectCategory2("sound_effect", localEffects(), "sound_effect"))
    }

    /**
     * Bridges the Rx call to a coroutine. A failure resumes with null instead of throwing, and an
     * empty response returns an empty category without touching localEffects.
     */
    override suspend fun fetchSoundEffects(): List<EffectCategory2<SoundEffect>>? = suspendCoroutine { continuation ->
        (ServiceLocator13.get(EffectRelatedApi::class.java) as EffectRelatedApi)
            .fetchSoundEffect(roomId)
            .observeOn(MainScheduler.get())
            .subscribe(
                { response ->
                    if (response.sound_effects.isNotEmpty()) {
                        localEffects().clear()
                        localEffects().addAll(response.sound_effects)
                    }
                    continuation.resumeWith(Result.success(listOf(EffectCategory2("sound_effect", response.sound_effects, "sound_effect"))))
                },
                {
                    continuation.resumeWith(Result.success(null))
                }
            )
    }

    @Suppress("UNCHECKED_CAST")
    fun localEffects(): MutableList<SoundEffect> = localEffects.getValue() as MutableList<SoundEffect>

    /**
     * Reorders the local list first, then uploads the new order. On success the list is persisted;
     * on failure a message carrying oldPosition and idList is posted.
     */
    override fun uploadSoundEffectOrder(oldPosition: Int, idList: List<String?>) {
        if (idList.isEmpty()) return
        localEffects().apply {
            if (size > 1) {
                // Sorts by each id's position in idList. Ids missing from idList get index -1 and
                // move to the front, keeping their relative order because sortWith is stable.
                sortWith(compareBy { idList.indexOf(it.id) })
            }
        }
        // 100 is the pending upload message handled by weakCallback
        uiHandler.getValue().removeMessages(100)
        (ServiceLocator13.get(EffectRelatedApi::class.java) as EffectRelatedApi)
            .uploadSoundEffectOrder(PinSoundEffectRequest().also {
                it.soundEffectIdList.addAll(idList)
            })
            .observeOn(MainScheduler.get())
            .subscribe(
                { persistSoundEffects() },
                { uiHandler.getValue().obtainMessage(100, oldPosition, 0, idList).sendToTarget() }
            )
    }

    override fun persistSoundEffects() {
        // Skipped when the list is empty, so an empty in-memory list never wipes the stored
        // effects. Otherwise the table contents are replaced wholesale.
        if (localEffects().isNotEmpty()) {
            SoundEffectDatabase.soundEffectDao().apply {
                deleteAll()
                insertAll(localEffects())
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
