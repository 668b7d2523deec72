/*
 * Gives the shared-revenue subscription its own lifecycle, separate from any screen.
 * bindShareRevenue starts the registry, finds the shared revenue ability through the data channel
 * and subscribes ShareRevenueProperty with this object as owner. destroy moves the registry to
 * DESTROYED and should run after bind.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility
import com.bytedance.ies.sdk.datachannel.DataChannel

class ShareRevenueLifecycleOwner(val channel: DataChannel) : LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this)
    var ability: ISharedRevenueAbility? = null

    override fun getLifecycle() = lifecycleRegistry

    /**
     * 收益分成绑定
     */
    fun bindShareRevenue() {
        // The state is set first, so the owner is already STARTED when it is handed to
        // subscribeShareRevenue.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        ability =
            channel.cd0(ChannelAbilityKey::class.java)?.let {
                ScopeLinker.locateAbility(
                    it,
                    ISharedRevenueAbility::class.java
                )
            }
        ability?.getViewModel()?.subscribeShareRevenue(ShareRevenueProperty, this) {
        }

    }

    fun destroy() {
        with(lifecycleRegistry) {
            // A registry that was never created, or is already destroyed, is left untouched.
            if (currentState.isAtLeast(Lifecycle.State.CREATED) && currentState != Lifecycle.State.DESTROYED) {
                currentState = Lifecycle.State.DESTROYED
            }
        }
    }
}
