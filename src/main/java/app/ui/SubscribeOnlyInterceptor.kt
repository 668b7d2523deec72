/*
 * Blocks the co-host chain when the super-fan-only setting is enabled and the data channel is
 * flagged subscribe-only, first starting a subscribe flow in the live context if one is found.
 * Otherwise the chain proceeds.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.level.FansClubCohostForSuperFanOnlyLiveSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

class SubscribeOnlyInterceptor(
    val channel: DataChannel
) : Interceptor2 {
    override fun intercept(chain: InterceptorChain) {

        // A later successful subscribe reports true to the chain through handleResult.
        fun onSubscribeSuccess() {
            chain.handleResult(true)
        }

        if (FansClubCohostForSuperFanOnlyLiveSetting.isEnabled() && ChannelFlagChecker.isSubscribeOnly(
                channel
            )
        ) {
            (DisplayUtils.getHostContext().findLiveContext())?.let {
                ChannelSubscriber.subscribe(
                    it, { onSubscribeSuccess() }, null
                )
            }
            // Blocking happens even when no live context is found and no subscribe flow starts.
            chain.blockedAction?.invoke()
            logInfo(
                SubscribeOnlyInterceptor.TAG,
                "checkSubscribeOnly, block by LIVE subscribers only"
            )
            return
        }
        chain.proceed()
    }

    companion object {
        private const val TAG = "SubscribeOnlyInterceptor"
    }
}
