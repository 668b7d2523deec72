/*
 * Click listener that resolves the host to an activity, throwing if it cannot, then requests
 * partial media access with a cert built from certName.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.cert.token.TokenCert

class SelectPhotosClickListener(
    val host: HostActivity,
    val request: SelectRequest,
    val certName: String?,
    val callback: (() -> Unit)?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val c = requireNotNull(ActivityResolver.resolve(host))
        PhotoSelectService.requestPartialMediaAccess(c, request, TokenCert(certName), {
            callback?.invoke()
        })
    }
}
