/*
 * Updates the price with animation after DelayHelper.delay(200L). It binds the product into the
 * host's price and alternate price layouts, starts the animator, then rotates the layout
 * references, all within one trace section.
 */
package app.ui

import android.animation.Animator
import com.ss.android.ugc.aweme.search.ecom.data.Product

class SetPriceWithAnimAction(
    private val host: JobHost,
    private val product: Product,
    private val animator: Animator,
) {
    suspend fun execute() {
        TraceSection.begin(TAG)
        DelayHelper.delay(200L)
        val priceLayout = host.priceLayout
        // Each early return closes the trace section so that begin and end stay paired.
        if (priceLayout == null) {
            TraceSection.end(TAG)
            return
        }
        val altPriceLayout = host.altPriceLayout
        if (altPriceLayout == null) {
            TraceSection.end(TAG)
            return
        }
        host.bindPriceLayouts(product, priceLayout, altPriceLayout)
        animator.start()
        // Two swaps follow: the spare and alternate price layouts trade places, then the third and
        // price layouts trade places.
        val spare = host.spareLayout
        host.spareLayout = host.altPriceLayout
        host.altPriceLayout = spare
        val third = host.thirdLayout
        host.thirdLayout = host.priceLayout
        host.priceLayout = third
        TraceSection.end(TAG)
    }

    private companion object {
        const val TAG = "TopLiveProductViewNew@8093.setPriceWithAnim\$1"
    }
}
