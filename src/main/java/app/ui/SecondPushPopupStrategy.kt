/*
 * Ability for a second push prompt: on content_language or swipe_up with push enabled, it acts on
 * the push status, then calls flowEndCallback. Inside onShow the local pushService is the
 * permission API, while this.pushService is the journey push service.
 */
package app.ui

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.journey.INUJPushService
import com.ss.android.ugc.awemepushapi.IPushPermissionApi

/**
 * Pushpopup.
 */
class SecondPushPopupStrategy(private val filterList: List<FilterAbilityModel>) :
    AbstractAbility("second_push_popup") {

    /**
     * Fetched on first use; shadowed inside onShow by a local of the same name.
     */
    private val pushService by lazy { ServiceManager.get().getService(INUJPushService::class.java) }

    override fun getPageStrategy(): PageStrategy? {
        return PageStrategyManager.getStrategy(SecondPushPageStrategy::class.java)
    }

    override fun onShow() {
        val pushService = ServiceManager.get().getService(IPushPermissionApi::class.java)
        val hostActivity = NujCenter.getCurrentController()?.flow?.source?.context()
        val safeActivity = hostActivity?.config?.getHostActivity()
        val stepName = NujCenter.getCurrentController()?.flow?.stepName

        if (stepName in listOf("content_language", "swipe_up") && pushService.isPushEnabled(
                ApplicationProvider.provider()
            )
        ) {
            when (pushService.getPushStatus()) {
                // Status 1 shows the push when a host activity exists; result is set true even
                // when the activity is null.
                1 -> {
                    if (stepName in listOf("content_language", "swipe_up")) {
                        if (safeActivity != null) {
                            this.pushService.showPush(safeActivity)
                        }
                        result = true
                    }
                }
                // Status 2 shows only if not already shown and marks result true either way; any
                // other status changes nothing.
                2 -> {
                    if (!this.pushService.isShown()) {
                        this.pushService.show()
                    }
                    result = true
                }

                else -> {}
            }

        }
        flowEndCallback?.onEnd()
    }

    override val isPrivate: Boolean?
        get() = null

    override val filters: List<FilterAbilityModel>
        get() = filterList
}
