/*
 * Header nav bar action for the Sea product page. It opens the cart through SeaPdpViewModel,
 * passing the login experiment group when LoginOptGate is on, then runs a state callback on the
 * widget and reports the action handled. Extras, label and schema are all null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import kotlin.jvm.internal.AwS580S0100000_18

class SeaPdpHeadNavAction(
    @JvmField val widget: SeaPdpHeadNavBarWidget,
    @JvmField val view: View,
) : NavBarAction {

    override fun execute(param: NavActionParam?): Boolean {
        SeaPdpViewModel.`openCart$default`(
            widget.getViewModel(),
            view.context,
            if (LoginOptGate.isEnabled()) LoginOptExperiment.groupLazy.value as String else "",
            2,
        )
        // Runs only after the openCart call has returned.
        widget.withState(widget.getViewModel(), AwS580S0100000_18(widget, 733))
        // Always true, so the nav bar treats the tap as consumed.
        return true
    }

    override fun getExtras(): Map<String, Any>? {
        return null
    }

    override fun getLabel(): String? {
        return null
    }

    override fun getSchema(): String? {
        return null
    }
}
