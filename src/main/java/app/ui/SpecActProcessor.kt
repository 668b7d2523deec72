/*
 * Shows a special-activity popup when an activity resumes and tracks a weak popup context per
 * activity. A created activity that does not host popups itself gets a WeakSceneProvider, stored
 * under its hashCode. On resume, the popup is either the activity itself or that stored entry, and
 * it is passed to ISpecActService with a page tag. Destroy clears the ref and drops the entry.
 * Create and resume both return early when tryHandleBack has handled a back action.
 */
package app.ui

import android.os.Bundle
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class SpecActProcessor : ActivityRefHolder() {

    /**
     * Keyed by the activity's hashCode. Values wrap the activity in a WeakReference, so entries do
     * not keep the activity reachable.
     */
    val popups = ConcurrentHashMap<Int, PopupContext3>()

    override fun onActivityResumed(activity: BaseActivity) {
        if (tryHandleBack(activity)) return
        val popup: PopupContext3? = when {
            activity is PopupContext3 -> activity
            popups.containsKey(activity.hashCode()) -> popups[activity.hashCode()]
            else -> null
        }
        val pageName = PageRecordManager.findPageRecord(activity.hashCode().toString())?.pageName().orEmpty()
        // The tag is the page name without its first character; with no page record, it falls back
        // to the activity's class name.
        val tag = pageName.let { if (it.isEmpty()) activity.javaClass.name else it.substring(1) }
        if (popup != null) {
            // When no popup is found, or the service is unavailable, nothing is shown.
            pluggableSpi(ISpecActService::class.java)?.tryShowPopup(popup, tag, 1000, false)
        }
    }

    override fun onActivityDestroyed(activity: BaseActivity) {
        // The held reference is cleared before the map entry is removed.
        ref = null
        if (popups.containsKey(activity.hashCode())) {
            popups.remove(activity.hashCode())
        }
    }

    override fun onActivityCreated(activity: BaseActivity, bundle: Bundle?) {
        super.onActivityCreated(activity, bundle)
        if (tryHandleBack(activity)) return
        // ConcurrentHashMap.contains looks at the values, not the keys
        if (activity is PopupHost5 || popups.contains(activity.hashCode())) return
        // The stored provider keeps the activity only weakly.
        popups[activity.hashCode()] = WeakSceneProvider(WeakReference(activity))
    }

    companion object {

        /**
         * Returns true after calling handleBack on the activity itself, or on the owner looked up
         * from a SafActivity. When SafConfig is enabled, any SafActivity is looked up; otherwise
         * only one whose enableSAF is true.
         */
        fun tryHandleBack(activity: BaseActivity): Boolean {
            if (activity is BackHandlerActivity) {
                activity.handleBack()
                return true
            }
            val owner = if (SafConfig.isSafEnabled()) {
                if (activity is SafActivity) FragmentOwnerLookup.lookup(activity) else null
            } else {
                if (activity is SafActivity && activity.enableSAF) FragmentOwnerLookup.lookup(activity) else null
            }
            if (owner is BackHandlerActivity) {
                owner.handleBack()
                return true
            }
            return false
        }
    }
}
