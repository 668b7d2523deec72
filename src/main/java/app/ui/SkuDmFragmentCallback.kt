/*
 * Watches fragment attach callbacks and, when the attached fragment equals the one given to the
 * constructor, registers it with the host input service from a coroutine on the assem's lifecycle
 * scope. It passes a sheet position listener built from that assem, and trace markers bracket only
 * the injection call.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.sku.PcsServiceSkuDMAssem
import com.bytedance.android.livesdkapi.host.IHostInputService
import kotlinx.coroutines.launch

/**
 * Hands the given fragment to the host input service once that fragment shows up.
 */
class SkuDmFragmentCallback(
    private val fragment: Fragment,
    private val assem: PcsServiceSkuDMAssem
) : FragmentCommand {

    override fun onFragmentAttached(fragment: Fragment) {
        // The parameter shadows the property, so this.fragment is needed to compare against the
        // stored fragment.
        if (fragment == this.fragment) {
            assem.lifecycleScope.launch {
                TraceLogger.begin("PcsServiceSkuDMAssem@4e8.injectDMPage\$1\$1")
                ServiceLocator12.getService(IHostInputService::class.java)
                    .injectDmPage(
                        fragment,
                        LiveSkuSheetPositionListener(assem)
                    )
                TraceLogger.end("PcsServiceSkuDMAssem@4e8.injectDMPage\$1\$1")
            }
        }
    }
}
