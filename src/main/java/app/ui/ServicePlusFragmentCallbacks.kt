/*
 * Fragment lifecycle callbacks whose behaviour depends on tag. For tag 0, it waits for a sheet
 * host fragment hosting PcsOnboardingHostFragment to detach, then unregisters itself and resumes
 * the widget. For tag 1, it finishes the activity when any fragment stops while pageType is
 * "subscribe_info_list".
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.design.view.sheet.LiveSheetHostFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus.PreviewServicePlusWidget
import com.ss.android.ugc.aweme.live.LiveContainerActivity

// tag 0 serves a PreviewServicePlusWidget, tag 1 a LiveContainerActivity
class ServicePlusFragmentCallbacks(
    owner: Any,
    private val tag: Int,
) : FragmentManager.FragmentLifecycleCallbacks() {
    private val owner: Any = owner

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        if (tag != 0) {
            super.onFragmentDetached(fm, f)
            return
        }
        if (f is LiveSheetHostFragment) {
            val bundle = f.arguments
            // A missing arguments bundle or key yields null, which never matches the class name,
            // so such fragments are ignored.
            if (bundle?.getString("com.bytedance.android.live.design.view.sheet.FRAGMENT_CLASS") == "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingHostFragment") {
                // Unregistering before onResume makes this a one-shot callback: later detaches are
                // not seen.
                fm.unregisterFragmentLifecycleCallbacks(this)
                (owner as PreviewServicePlusWidget).onResume()
            }
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (tag != 1) {
            super.onFragmentStopped(fm, f)
            return
        }
        // The superclass call runs before the page type is checked, and again for every stopped
        // fragment.
        super.onFragmentStopped(fm, f)
        if ((owner as LiveContainerActivity).pageType == "subscribe_info_list") {
            (owner as LiveContainerActivity).finish()
        }
    }
}
