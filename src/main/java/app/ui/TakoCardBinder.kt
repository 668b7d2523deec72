/*
 * Resolves card protocols for chat messages through a container view model obtained per lifecycle
 * and CardProvider. bindFragmentCards picks a lifecycle (a SceneHost5 ancestor fragment when SAF
 * applies, otherwise the activity) and starts a one-time IO binding job. getCardProtocol and
 * bindCardsToView block on a sync task and then fill vm.protocolCache, keyed by the
 * System.identityHashCode of each message. Because the key is the identity hash, an equal but
 * distinct message object gets its own cache entry.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoCardProtocol
import com.ss.android.ugc.aweme.tako.arch.protocol.NonMatching

val videoItems = VideoItems2()

fun bindFragmentCards(fragment: Fragment, vg: CardProvider) {
    val lifecycle = if (SafConfig.isEnabled()) {
        var cardLifecycleOwner: LifecycleOwner? = null
        val activity = fragment.context?.getActivityFromContext()
        // With saf_v2, any SafActivity qualifies; otherwise the activity's enableSAF flag decides,
        // and a non-SafActivity counts as false.
        val isSafEnabledActivity =
            if (DynamicConfigs.saf_v2) activity is SafActivity else (activity as? SafActivity)?.enableSAF
                ?: false
        if (isSafEnabledActivity) {
            var f: Fragment? = fragment
            // The nearest ancestor fragment that implements SceneHost5 supplies the lifecycle;
            // when there is none, the activity lifecycle is used, and requireActivity throws if
            // the fragment is detached.
            while (f != null) {
                if (f is SceneHost5) {
                    cardLifecycleOwner = f
                    break
                }
                f = f.parentFragment
            }
        }
        cardLifecycleOwner?.lifecycle ?: fragment.requireActivity().lifecycle
    } else {
        fragment.requireActivity().lifecycle
    }
    val vm = TakoVmProvider.obtainCardContainerVM(lifecycle, vg)
    val host = AbilityScope.getHost(fragment, null)
    // Locking on vm together with the null check starts the job at most once per view model, even
    // with concurrent callers.
    synchronized(vm) {
        if (vm.job == null) {
            vm.job = CoroutineLauncher.launch(
                vm.viewModelScope,
                TakoDispatchers.IO,
                null,
                CardBindTask(host, vm, null),
                2
            )
        }
    }
}

fun getCardProtocol(
    value: MessageListState,
    vg: CardProvider,
    lifecycle: Lifecycle?
): ITakoCardProtocol<MessageListState>? {
    var protocol: ITakoCardProtocol<MessageListState>? = null
    lifecycle?.let {
        val vm = TakoVmProvider.obtainCardContainerVM(it, vg)

        // Blocks the calling thread until the sync task finishes, before protocols are read.
        CoroutineLauncher.runBlocking(CardProtocolSyncTask(vm, null))

        // With no protocols, or with a null lifecycle, the result stays null.
        if (vm.protocols.isNotEmpty()) {
            // 按对象身份缓存匹配结果
            val key = System.identityHashCode(value)
            // On a cache miss, findProtocol runs and putIfAbsent keeps whichever value was stored
            // first, so concurrent callers return the same object.
            val cachedProtocol = vm.protocolCache[key] ?: vm.findProtocol(value)
                .let { found -> vm.protocolCache.putIfAbsent(key, found) ?: found }
            protocol = cachedProtocol as ITakoCardProtocol<MessageListState>
            // NonMatching is cached as the marker for no matching protocol and is turned into null
            // for callers.
            if (protocol == NonMatching) {
                return null
            }
        }
    }
    return protocol
}

fun bindCardsToView(
    data: List<MessageListState>?,
    vg: CardProvider,
    lifecycle: Lifecycle?,
    itemView: View
) {
    // 查找 SceneHost 的 lifecycle，结果不参与后续绑定
    if (SafConfig.isEnabled()) {
        var sceneHost: SceneHost5? = itemView.context.findSafContextHolder()?.getSceneHost()
        if (sceneHost == null) {
            var isSafEnabledActivity = true
            if (itemView.context.getActivityFromContext() != null) {
                val activity = itemView.context.getActivityFromContext()
                isSafEnabledActivity =
                    if (DynamicConfigs.saf_v2) activity is SafActivity else (activity as? SafActivity)?.enableSAF
                        ?: false
            }
            if (isSafEnabledActivity) {
                val f = ViewFragmentFinder.find(itemView)
                if (f != null) {
                    val activity = f.context?.getActivityFromContext()
                    val isSafEnabledFragmentActivity =
                        if (DynamicConfigs.saf_v2) activity is SafActivity else (activity as? SafActivity)?.enableSAF
                            ?: false
                    if (isSafEnabledFragmentActivity) {
                        var fragment: Fragment? = f
                        while (fragment != null) {
                            if (fragment is SceneHost5) {
                                sceneHost = fragment
                                break
                            }
                            fragment = fragment.parentFragment
                        }
                    }
                }
            }
        }
        (sceneHost as Fragment?)?.lifecycle
    }
    // Nothing is cached when the lifecycle is null or the data is null or empty.
    if (lifecycle != null && !data.isNullOrEmpty()) {
        val vm = TakoVmProvider.obtainCardContainerVM(lifecycle, vg)

        CoroutineLauncher.runBlocking(CardListSyncTask(vm, null))

        if (vm.protocols.isNotEmpty()) {
            val protocolCache = vm.protocolCache
            // 将所有数据对应的协议缓存住
            data.forEach {
                // Unlike getCardProtocol, this overwrites any existing entry and recomputes every
                // message's protocol.
                protocolCache[System.identityHashCode(it)] = vm.findProtocol(it)
            }
        }
    }
}
