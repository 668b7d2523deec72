/*
 * Contract for a search ad that hosts a carousel. It exposes its carousel views, callbacks, entry
 * source and product anchor, and can show, hide or reset the carousel.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor

interface SearchAdCarouselView : AdData, FeedHostProvider {
    /**
     * CarouselAdBinder passes the a46 view here, which may be null.
     */
    fun setContainer(container: ViewGroup?)
    fun getLeftContainer(): ViewGroup?
    fun getRightContainer(): ViewGroup?
    fun getDotView(): View?
    fun getCarouselContainer(): FixedRatioFrameLayout?
    fun getBindingCallback(): (() -> Unit)?
    fun getAdCallback(): (() -> Unit)?
    fun showCarousel()
    fun hideCarousel()
    fun resetCarousel()
    fun getEnterFrom(): String
    fun getProductAnchor(): ProductAnchor?
}
