/*
 * Static entry points that check and forward feed-ad bubble events to the multi-domain service's
 * pendant queue and bubble shower. The service is looked up through pluggableSpi on each call.
 * Queue changes and showing are posted through SafeGuardRunner.postSafely instead of running
 * inline. tryShowBubble consults TaskEventBubbleManager before it enqueues anything.
 * buildTrackParams builds tracking parameters from the extras of the type-76 touch point model.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.touchpoint.api.service.IMultiDomainService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object TaskEventBubbleHelper {
    @JvmStatic
    fun tryShowBubble(model: IncentiveFeedAdsModel): Boolean {
        // The checks run in this order: a task event for the key, then a type-76 model for its
        // timer launch play id (0 if absent), then canShowBubble, then the model already being
        // queued. Only the existence of the touch point model is checked.
        val taskEvent = TouchPointManager.keys.findTaskEvent(model.taskKey) ?: return false
        val touchPointModel = TouchPointManager.keys.findModel(
            76,
            taskEvent.displayInfo?.timeInfo?.timerLaunchPlayId ?: 0,
        ) ?: return false
        if (!TaskEventBubbleManager.canShowBubble(model.taskKey ?: "")) {
            return false
        }
        val multiDomainService = pluggableSpi(IMultiDomainService::class.java)
        // A missing service or queue makes this false, so the call returns false.
        val isQueued = multiDomainService?.pendantQueue?.isQueued(model) == true
        if (!isQueued) {
            return false
        }
        // The enqueue is only posted, so true means it has been scheduled and not that it has
        // happened. The service is looked up again inside the posted block.
        SafeGuardRunner.postSafely {
            pluggableSpi(IMultiDomainService::class.java)?.pendantQueue?.enqueue(model)
        }
        return true
    }

    @JvmStatic
    fun onBubbleClosed(model: IncentiveFeedAdsModel) {
        SafeGuardRunner.postSafely {
            val multiDomainService = pluggableSpi(IMultiDomainService::class.java)
            multiDomainService?.pendantQueue?.clearShowing(model)
        }
    }

    @JvmStatic
    fun onBubbleAction(model: IncentiveFeedAdsModel) {
        SafeGuardRunner.postSafely {
            val multiDomainService = pluggableSpi(IMultiDomainService::class.java)
            multiDomainService?.pendantQueue?.markActionClicked(model)
        }
    }

    @JvmStatic
    fun showBubble(
        viewGroup: ViewGroup,
        lifecycle: LifecycleOwner,
        feedContext: AdFeedContext,
        bubbleData: IncentiveFeedAdsModel,
    ){
        SafeGuardRunner.postSafely {
            val multiDomainService = pluggableSpi(IMultiDomainService::class.java)
            multiDomainService?.bubbleShower?.show(viewGroup, lifecycle, feedContext, bubbleData)
        }
    }

    @JvmStatic
    fun buildTrackParams(model: IncentiveFeedAdsModel): Map<String, String>? {
        val params = mutableMapOf<String, String>()

        val taskEvent = TouchPointManager.keys.findTaskEvent(model.taskKey)
        val touchPointModel = TouchPointManager.keys.findModel(
            76,
            taskEvent?.displayInfo?.timeInfo?.timerLaunchPlayId ?: 0,
        )

        // With no model or no extras, the result is null rather than an empty map.
        val extras = touchPointModel?.extras ?: return null
        params.putAll(extras)

        val region = (ComponentRegistry.get(0) as RegionProvider?)?.getRegion()
        // A region already in the extras wins. The provider's region is used only when the key is
        // absent and the value is non-empty.
        if (!params.containsKey("region") && !region.isNullOrEmpty()) {
            params["region"] = region
        }

        return params
    }
}
