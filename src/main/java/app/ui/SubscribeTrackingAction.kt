/*
 * Runs when the subscribe panel's callback fires. It turns the panel's toggles into category
 * labels, logs click events, and then launches the subscription update on the activity's scope
 * with the shared status ref. Tracking follows the panel's overall state: true logs one
 * channel-level event, false logs nothing, and null logs one event per checked category.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.notice.repo.list.bean.SubscribeCategoryLabels
import com.ss.android.ugc.aweme.notice.repo.list.bean.SubscribeInfoResponse
import com.ss.android.ugc.aweme.notification.SubscribePanelFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscribeTrackingAction(
    private val subscribePanelFragment: SubscribePanelFragment,
    private val enterFrom: String?,
    private val response: SubscribeInfoResponse?,
    private val activity: HostActivity,
    private val statusCode: Ref.IntRef,
    private val channelId: Int,
    private val supportFragmentManager: FragmentManager,
) : ()-> Unit {
    override fun invoke() {
        // Items with a negative label, such as the -1 fallback, are left out; checked maps to 1
        // and unchecked to 0, so a checked label 3 becomes (3, 1).
        val selectedCategories = subscribePanelFragment.categoryItems
            .filter { it.label >= 0 }
            .map {
                SubscribeCategoryLabels(it.label, if (it.checked) 1 else 0)
            }
        val subscribedState = subscribePanelFragment.subscribedState()
        if (subscribedState != null) {
            if (subscribedState) {
                val params = mutableMapOf("enter_from" to enterFrom, "type" to "subscribed")
                // Channel tracking extras are copied over the base params and can overwrite
                // enter_from or type.
                response?.channelInfo?.eventTrackingExtra?.forEach { params[it.key] = it.value }
                trackEventAll("message_manage_click", params)
            }
        } else {
            selectedCategories.forEach { category ->
                if (category.isSubscribe == 1) {
                    val params = mutableMapOf("enter_from" to enterFrom, "type" to "subscribed")
                    response?.let {
                        it.channelInfo?.eventTrackingExtra?.forEach { holder -> params[holder.key] = holder.value }
                        // Category extras are applied after channel extras, so on a shared key the
                        // category value wins.
                        it.categories?.find { it.label == category.label }
                            ?.eventTrackingExtra?.forEach { holder -> params[holder.key] = holder.value }
                    }
                    trackEventAll("message_manage_click", params)
                }
            }
        }

        // Launched in the activity's lifecycle scope, so the update is cancelled if the activity
        // is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            updateSubscription(
                statusCode,
                channelId,
                activity,
                supportFragmentManager,
                subscribePanelFragment,
                selectedCategories,
            )
        }
    }
}
