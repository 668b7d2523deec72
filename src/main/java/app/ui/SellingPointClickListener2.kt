/*
 * Handles taps on a selling point in the bottom nav bar by logging a selling_point event when a
 * tracker exists and then showing the message in a dialog.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.UsPdpBottomNavBarWidget

internal class SellingPointClickListener2(
    private val widget: UsPdpBottomNavBarWidget,
    private val view: View,
    private val message: String,
    private val buttonType: String?
) : BaseClickListener(700) {
    /**
     * Nothing happens for a null view; otherwise the dialog is shown whether or not an event
     * tracker exists.
     */
    override fun onThrottledClick(v: View?) {
        v?.let {
            widget.pdpViewModel.eventTracker?.let { tracker ->
                val params = HashMap<String, Any>()
                // button_type is added only when buttonType is non-null, while button_area is
                // always bottom_bar.
                buttonType?.let { type ->
                    params["button_type"] = type
                }
                params["button_area"] = "bottom_bar"
                tracker.logEvent("selling_point", params)
            }
            // The dialog uses the context of the view given at construction, not the clicked view.
            val context = view.context
            val builder = AlertDialogBuilder(context)
            builder.setMessage(message)
            builder.addActions { }
            // Marked not cancelable before the dialog is built from this builder.
            builder.cancelable = false
            CommonDialog(builder).show()
        }
    }
}
