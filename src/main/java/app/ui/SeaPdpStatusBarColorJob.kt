/*
 * Checks on a coroutine whether an image is dark and sets the Sea product fragment's status bar
 * mode from it, inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ECRouterHubVoucherDelegate(private val image: Image, private val activity: SeaPdpFragment) {
    suspend fun invoke() {
        TracePathTraversal.beginSection("SeaPdpFragment@244c.initStatusBarColor\$1\$1")
        val isStatusDarkMode = ImageColorCaches.helper.isImageDark(this.image)
        // A null result leaves the status bar mode as it was.
        if (isStatusDarkMode != null) {
            ImmersionUtils.setStatusBarMode(this.activity, !isStatusDarkMode)
        }
        TracePathTraversal.endSection("SeaPdpFragment@244c.initStatusBarColor\$1\$1")
    }
}
