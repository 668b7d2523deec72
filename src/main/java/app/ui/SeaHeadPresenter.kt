/*
 * Runs a selling-points carousel pendant in the product detail header, starting and stopping its
 * auto-scroll as lifecycle, page visibility and scroll position change. Playback is gated by two
 * flags: onScreen, which tracks whether the header is within the scroll range, and isActive, which
 * holds the last visibility callback. The start paths also require that the list helper is absent
 * or reports no more items. bindValue does one-time setup, attaching the click listener and
 * registering with the container helper; recycling or detaching removes that callback and releases
 * the carousel.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.container.ISeaHeadContainerHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.sellingpoint.SeaHeadSellingPointPendantVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder
import kotlin.jvm.internal.AwS377S0200000_18

class SeaHeadPresenter(
    parent: PendantContainerView,
    scope: SearchTreeEntry,
) : BasePendantHolder(SellingPointsCarouselView(parent.context), scope),
    ISeaVisibilityCallback,
    ISeaScrollCallback,
    ISeaWatchFaceCallback,
    ISeaLifecycleCallback {

    /**
     * updateHeadPosition subtracts this from the target top; while it is null, no margin is set.
     */
    var cachedOffset: Int? = null

    /**
     * Marked volatile so that a write from one thread is visible to reads on other threads.
     */
    @Volatile
    var isActive: Boolean = true
    var onScreen: Boolean = false
    /**
     * Guards the one-time setup in bindValue; it is cleared on recycle, so the next bind registers
     * the callback again.
     */
    var sellingPointsBound: Boolean = false

    override fun createLayoutParams(): FrameLayout.LayoutParams? {
        val ctx = pageStateContext.value as PageStateContext?
        val isHalfScreen = (if (ctx != null) PageStateContext.getState(ctx, "page_show_type") else null) == 2
        return null
    }

    /**
     * Resumes auto-scroll only when the header is on screen and active, and the list has no more
     * items pending.
     */
    override fun onResume() {
        if (onScreen && isActive) {
            val helper = getListHelper()
            if (helper == null || !helper.hasMoreItems()) {
                (view as SellingPointsCarouselView).start()
                return
            }
        }
    }

    override fun onStart() {}

    override fun onStop() {
        (view as SellingPointsCarouselView).stop()
    }

    override fun onPause() {
        (view as SellingPointsCarouselView).stop()
    }

    /**
     * Page hide passes true to stop, unlike onStop and onPause.
     */
    override fun onPageHide() {
        (view as SellingPointsCarouselView).stop(true)
    }

    override fun resumeMediaForce() {
        (view as SellingPointsCarouselView).start()
    }

    override fun onPageShow() {
        if (onScreen && isActive) {
            val helper = getListHelper()
            if (helper == null || !helper.hasMoreItems()) {
                (view as SellingPointsCarouselView).start()
                return
            }
        }
    }

    /**
     * Visibility is recorded even while off screen, so a later in-range onScrollRange can start
     * the carousel.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        isActive = visible
        if (onScreen) {
            if (visible) {
                val helper = getListHelper()
                if (helper == null || !helper.hasMoreItems()) {
                    (view as SellingPointsCarouselView).start()
                }
            } else {
                (view as SellingPointsCarouselView).stop(true)
            }
        }
    }

    override fun onScrolled(ratio: Float) {
        // A ratio of 0.6 or more is treated as half screen; on phones, a ratio of 0.5 picks
        // guideOffsetBottom.
        updateHeadPosition(ratio >= 0.6f)
    }

    override fun onScrollRange(range: Int, offset: Int) {
        // A negative sum means the header is out of range; for example, range 100 and offset -150
        // give -50, which stops the carousel once.
        if (range + offset < 0) {
            if (onScreen) {
                onScreen = false
                (view as SellingPointsCarouselView).stop()
            }
        } else {
            val wasOff = !onScreen
            onScreen = true
            val helper = getListHelper()
            if (helper == null || !helper.hasMoreItems()) {
                // Starts only on the transition from off to on screen, so repeated in-range events
                // don't restart it.
                if (wasOff && isActive) {
                    (view as SellingPointsCarouselView).start()
                }
            }
        }
    }

    override fun onDismiss() = Unit

    override fun onRefresh() = Unit

    override fun onViewRecycled() {
        val helper = containerHelper.value as ISeaHeadContainerHelper?
        helper?.removeCallback(this)
        (view as SellingPointsCarouselView).release()
        // onDetached also releases the carousel but leaves this flag set.
        sellingPointsBound = false
    }

    override fun onDetached() {
        val helper = containerHelper.value as ISeaHeadContainerHelper?
        helper?.removeCallback(this)
        (view as SellingPointsCarouselView).release()
    }

    override fun pauseMediaForce() {
        (view as SellingPointsCarouselView).stop()
    }

    override fun bindValue(data: Any?): Boolean {
        val viewData = data as SeaHeadSellingPointPendantVO
        var consumed = false
        // Returns false when the feature is off, selling points are null, or the filtered list is
        // empty; the one-time setup still runs when selling points are non-null but the list is
        // empty.
        if (FeatureFlags.isFeatureAvailable) {
            val vo = viewData.sellingPoints
            if (vo != null) {
                if (!sellingPointsBound) {
                    (view as SellingPointsCarouselView).listener = SellingPointItemClickListener(this)
                    onScreen = true
                    (containerHelper.value as ISeaHeadContainerHelper?)?.setCallback(this)
                    sellingPointsBound = true
                }
                val items = vo.sellingPoints
                if (items != null) {
                    val list = ListUtils.filterNotNull(items)
                    if (list != null && !list.isEmpty()) {
                        val ctx = pageStateContext.value as PageStateContext?
                        val pageType = if (ctx != null) PageStateContext.getState(ctx, "page_show_type") else null
                        val helper = getListHelper()
                        // Auto-play only while the list is idle and the page is visible.
                        val autoPlay = (helper == null || !helper.hasMoreItems()) && isActive
                        (view as SellingPointsCarouselView).bind(
                            vo,
                            autoPlay,
                            AwS377S0200000_18(this, pageType, 162),
                        )
                        consumed = true
                    }
                }
            }
        }
        return consumed
    }

    fun updateHeadPosition(isHalfScreen: Boolean) {
        if (!FeatureFlags.isFeatureAvailable) return
        val offset = cachedOffset ?: return
        // Tablets always use guideOffsetTop, whatever the scroll ratio.
        val targetTop = if (DeviceUtils.isTabletDevice()) {
            SeaPdpHeadViewHolder.guideOffsetTop
        } else {
            if (isHalfScreen) SeaPdpHeadViewHolder.guideOffsetTop else SeaPdpHeadViewHolder.guideOffsetBottom
        }
        // For example, a guide offset of 120 and a cachedOffset of 40 give a top margin of 80.
        DimensionUtils.setTopMargin(targetTop - offset, view)
    }
}
