/*
 * Holds the sticker search state as LiveData and a state holder, and exposes them through the
 * StickerSearchStore getters. Reads come straight from the stored values, while writes take two
 * paths: setPendingEffect and setIndexedEffect assign LiveData.value directly, which Android
 * allows only on the main thread, and setSelectedIndex, setSort, postEffect, postPrompt,
 * dispatchEffect and postIndexedEffect hand their update to MainThreadRunner.run. currentEffect is
 * a plain field read by getCurrentEffect and isChildEffect.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.sticker.bean.TemplateStickerState
import com.ss.android.ugc.aweme.utils.UniqueLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS146S0201000_21
import kotlin.jvm.internal.AwS395S0200000_1
import kotlin.jvm.internal.AwS396S0200000_2
import kotlin.jvm.internal.AwS415S0200000_21

class StickerSearchViewModel2 : StickerSearchStore {
    /**
     * Plain mutable field with no LiveData behind it; observers are not told when it changes.
     */
    @JvmField
    var currentEffect: Effect? = null

    @JvmField
    val effectLiveData = MutableLiveData<Effect>()

    @JvmField
    val panelStateLiveData = MutableLiveData<PanelState>()

    @JvmField
    val searchStateLiveData = MutableLiveData<SearchState>()

    @JvmField
    val searchActionLiveData = MutableLiveData<SearchAction>()

    @JvmField
    val promptLiveData = MutableLiveData<StickerPrompt>()

    /**
     * Starts at EffectStateInitializer.INITIAL; getStateEffect and observeEffectState both read
     * this holder.
     */
    @JvmField
    val effectStateFlow = StateHolders.create(EffectStateInitializer.INITIAL)

    @JvmField
    val selectedEffectLiveData = MutableLiveData<Effect>()

    @JvmField
    val indexedEffectLiveData: MutableLiveData<Pair<Effect?, Int>>

    @JvmField
    val effectMapLiveData: MutableLiveData<Map<String, Effect>>

    @JvmField
    val pendingEffectLiveData: MutableLiveData<Effect?>

    @JvmField
    val selectedIndexLiveData: UniqueLiveData<PositionEvent>

    @JvmField
    val sortLiveData: MutableLiveData<SortState>

    // Same instance as indexedEffectLiveData, exposed without its type arguments.
    @JvmField
    val indexedEffectEvents: MutableLiveData<*>

    init {
        MutableLiveData<Any?>()
        indexedEffectLiveData = MutableLiveData()
        effectMapLiveData = MutableLiveData()
        MutableLiveData<Any?>()
        pendingEffectLiveData = MutableLiveData()
        selectedIndexLiveData = UniqueLiveData()
        sortLiveData = MutableLiveData()
        indexedEffectEvents = indexedEffectLiveData
        TemplateStickerState(MutableLiveData<Pair<String, View>>(), MutableLiveData<String>())
    }

    override fun getSearchStateLiveData(): MutableLiveData<*> {
        return searchStateLiveData
    }

    override fun getSearchActionLiveData(): MutableLiveData<*> {
        return searchActionLiveData
    }

    override fun getPromptLiveData(): MutableLiveData<*> {
        return promptLiveData
    }

    /**
     * Yields an effect only while the held state is an EffectSelectedState; any other state gives
     * null.
     */
    override fun getStateEffect(): Effect? {
        val value = effectStateFlow.value
        var effect: Effect? = null
        if (value is EffectSelectedState) {
            effect = value.effect
        }
        return effect
    }

    /**
     * False before any search state is set, and also false when a state has a result but also an
     * error.
     */
    override fun hasSearchResult(): Boolean {
        val value = searchStateLiveData.value
        return value != null && value.result != null && value.error == null
    }

    override fun getSelectedEffectLiveData(): MutableLiveData<*> {
        return selectedEffectLiveData
    }

    override fun getIndexedEffectEvents(): MutableLiveData<*> {
        return indexedEffectEvents
    }

    override fun getSortLiveData(): MutableLiveData<*> {
        return sortLiveData
    }

    override fun getSelectedIndexLiveData(): UniqueLiveData<*> {
        return selectedIndexLiveData
    }

    override fun getCurrentEffect(): Effect? {
        return currentEffect
    }

    override fun getPendingEffectLiveData(): MutableLiveData<*> {
        return pendingEffectLiveData
    }

    override fun getEffectMapLiveData(): MutableLiveData<*> {
        return effectMapLiveData
    }

    override fun getPanelStateLiveData(): MutableLiveData<*> {
        return panelStateLiveData
    }

    override fun getEffectLiveData(): MutableLiveData<*> {
        return effectLiveData
    }

    /**
     * Each call wraps the same effectStateFlow in a new StateCollectBlock and BlockFlow; the
     * second StateCollectBlock argument is null.
     */
    override fun observeEffectState(): BlockFlow<*> {
        val holder = effectStateFlow
        val block = StateCollectBlock(holder, null)
        return BlockFlow(block)
    }

    override fun setSelectedIndex(index: Int) {
        // Negative indexes are dropped without any update, so -1 never reaches
        // selectedIndexLiveData.
        if (index < 0) {
            return
        }
        val data = selectedIndexLiveData
        // Wrapped in a new PositionEvent per call and handed to MainThreadRunner.run with the same
        // AwS396S0200000_2 form that setSort uses.
        val event = PositionEvent(index)
        MainThreadRunner.run(AwS396S0200000_2(data, event, 63))
    }

    /**
     * Null is stored as is, letting callers clear the pending effect.
     */
    override fun setPendingEffect(effect: Effect?) {
        pendingEffectLiveData.value = effect
    }

    override fun postEffect(effect: Effect?) {
        MainThreadRunner.run(AwS395S0200000_1(this, effect, 44))
    }

    override fun postPrompt(prompt: StickerPrompt?) {
        MainThreadRunner.run(AwS415S0200000_21(this, prompt, 132))
    }

    // True when the effect is listed among the children of the current effect.
    override fun isChildEffect(effect: Effect?): Boolean {
        // For example a current effect whose children list holds ids A and B returns true for an
        // effect with id A; a null current effect, null children or null argument all return
        // false.
        val parent = currentEffect
        if (parent != null) {
            val children = parent.children
            if (children != null && effect != null) {
                return children.contains(effect.effectId)
            }
        }
        return false
    }

    override fun dispatchEffect(effect: Effect?) {
        MainThreadRunner.run(AwS415S0200000_21(this, effect, 133))
    }

    /**
     * A null sort is passed on unchanged to MainThreadRunner.run.
     */
    override fun setSort(sort: SortState?) {
        val data = sortLiveData
        MainThreadRunner.run(AwS396S0200000_2(data, sort, 63))
    }

    override fun setIndexedEffect(index: Int, effect: Effect?) {
        // Effect comes first in the Pair and index second, the reverse of the parameter order.
        indexedEffectLiveData.value = Pair(effect, index)
    }

    override fun postIndexedEffect(index: Int, effect: Effect?) {
        // Same index and effect as setIndexedEffect, but the update goes through
        // MainThreadRunner.run instead of assigning directly.
        MainThreadRunner.run(AwS146S0201000_21(this, index, effect, 6))
    }
}
