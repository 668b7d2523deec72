/*
 * Checks on a coroutine whether an image is dark and sets the Sea nav bar widget's status icon
 * mode from that result, inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class SeaPdpHeadNavBarStatusIconsJob(private val imageUrl: Image, private val headNavBarWidget: SeaPdpHeadNavBarWidget) {
    suspend fun invoke() {
        TracePathTraversal.beginSection("SeaPdpHeadNavBarWidget@d989.updateStatusIconsOnScroll\$1\$1")
        val isStatusDarkMode = ImageColorCaches.helper.isImageDark(this.imageUrl)
        // A null darkness result skips the call and the icons keep their mode.
        if (isStatusDarkMode != null) {
            ImmersionUtils.setStatusBarMode(this.headNavBarWidget.statusIconsView, !isStatusDarkMode)
        }
        TracePathTraversal.endSection("SeaPdpHeadNavBarWidget@d989.updateStatusIconsOnScroll\$1\$1")
    }
}
