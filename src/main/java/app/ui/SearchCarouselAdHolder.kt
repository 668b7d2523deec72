/*
 * Runs a search carousel ad card. The first bind that has a context inflates a sliding card view
 * into the sub-card host's container and a dot indicator into its card container. Every bind
 * refreshes the product list, refills the adapter, resets the dots and auto-scroll, and replaces
 * the ad presenter. Attach and detach log show, hide, image exposure and stay time, while onPause
 * and onResume drive auto-scroll and the player. attachAdListener should supply subCardHost before
 * the first bind, since views are built only while cardSlideView is null.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.search.SearchCarouselAdsProductInfo
import com.ss.android.ugc.tiktok.lite.R

class SearchCarouselAdHolder(gz: AdContext) : AdViewModel(gz), PlayableCard {
    /**
     * The same object as the constructor argument, typed as AdData; adData returns it.
     */
    val dataSource: AdData = gz

    val eventLogger: SearchAdEventLogger = SearchAdEventLogger(*gz.logParams)
    /**
     * Reset on every bind; it is null when the ad has no product carousel.
     */
    var productList: List<SearchCarouselAdsProductInfo>? = null
    override val cardViews: MutableList<View> = mutableListOf()
    var subCardHost: AdSubCardHost? = null
    var cardSlideView: CardSlideView? = null
    var dotIndicator: DotIndicatorView? = null
    var cardAdapter: CardAdapter? = null
    /**
     * Created on first use; detach releases its player but keeps the controller.
     */
    val playerController: PlayerController by lazy { PlayerController() }

    /**
     * True until onResume prepares the player; detach sets it back, so the next resume prepares
     * again instead of resuming a released player.
     */
    private var firstBind = true
    /**
     * Stops rebinds from adding the page listener again, because the slide view persists.
     */
    private var pageListenerAdded = false
    override val adData: Any
        get() = dataSource

    var playing: Boolean = false

    override var adPresenter: AnoleContainer? = null

    var attachTimeMillis = 0L

    override fun bind() {
        super.bind()
        val aweme = dataSource.aweme
        productList = aweme?.awemeRawAd?.searchAdInfo?.productCarousel?.productList
        if (cardSlideView == null) {
            val adCardContainer: ViewGroup? = (this.subCardHost?.container)
            val adCardTagContainer: ViewGroup? = this.subCardHost?.cardContainer
            // Without a context nothing is built, and the next bind retries because cardSlideView
            // stays null.
            dataSource.context?.let { context ->
                cardAdapter = CardAdapter(context)
                // Inflated without attaching; it is added by hand after the container's old
                // children are removed.
                cardSlideView =
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.exi, adCardContainer, false)
                        .findViewById<CardSlideView>(
                            R.id.pt9
                        )
                adCardContainer?.let {
                    ViewUtils.removeAllChildren(it)
                    it.addView(cardSlideView)
                    ViewUtils.setVisibility(0, adCardContainer)
                }
                dotIndicator = DotIndicatorView(context, null, 6)
                // -2 is WRAP_CONTENT, so the indicator sizes itself in both directions.
                val params = LinearLayout.LayoutParams(-2, -2)
                dotIndicator?.let { view ->
                    ViewLayoutHelper.prepare(view)
                    view.layoutParams = params
                }
                adCardTagContainer?.let {
                    ViewUtils.removeAllChildren(it)
                    adCardTagContainer.addView(dotIndicator)
                }
            }
        }
        val boundAweme = dataSource.aweme
        cardAdapter?.let { adapter ->
            val imageList = if (hasNoProductCarousel()) {
                boundAweme?.let { PhotoModeAdUtils.getPhotoModeImages(it) }
            } else {
                boundAweme?.let { SearchAdProductUtils.getProductCarouselItems(it) }
            }
            val adCardListener = CarouselAdClickListener(this, boundAweme)
            adapter.bindData(boundAweme, imageList, clickListener = adCardListener)
        }
        cardSlideView?.apply {
            adapter = cardAdapter
            setSupportSlide(true)
            setAutoScrollConfig(
                AutoScrollConfig(
                    800L, 1700L, AdUtils.getAutoScrollTimes(boundAweme)
                )
            )
        }
        if (!pageListenerAdded && cardSlideView != null) {
            cardSlideView?.addPageListener(AdPageChangeListener(this))
            pageListenerAdded = true
        }
        // The count falls back to 0 without an adapter, and every bind selects the first dot
        // again.
        dotIndicator?.setDotCount(cardAdapter?.count ?: 0)
        dotIndicator?.selectDot(0)

        cardAdapter?.let {
            // Dots show only for two or more cards, so a count of 1 hides them; VisibilityMonitor
            // gets the old and new visibility.
            if (it.count > 1) {
                dotIndicator?.let { view ->
                    val visibility = view.visibility
                    view.visibility = View.VISIBLE
                    VisibilityMonitor.onVisibilityChanged(visibility, View.VISIBLE, view)
                }
            } else {
                dotIndicator?.let { view ->
                    val visibility = view.visibility
                    view.visibility = View.GONE
                    VisibilityMonitor.onVisibilityChanged(visibility, View.GONE, view)
                }
            }
        }
        // The old presenter is destroyed before its replacement is made, so rebinding keeps one
        // live presenter. Without a cache store, adPresenter becomes null.
        adPresenter?.onDestroy()
        val cacheStore = GlobalSearchAdModuleProxy.getAdCacheStore()
        adPresenter = cacheStore?.createContainer(dataSource.aweme, null, false, false)
        adPresenter?.let { presenter ->
            val taskAweme = dataSource.aweme
            val taskContext = dataSource.context
            val listenerAweme = dataSource.aweme
            presenter.configure(
                AdAwemeEventTask(
                    taskAweme,
                    taskContext,
                    SearchShopAdListener(null, SearchAdEventLogger(listenerAweme), listenerAweme),
                    SearchAdTopPhotoFeedBackHelper(this)
                )
            )
        }
        adPresenter?.bind()
    }

    override fun <T : AdComponent> attachAdListener(m: T) {
        // Only an AdSubCardHost is kept; other components are ignored, and a later host replaces
        // an earlier one.
        if (m is AdSubCardHost) {
            subCardHost = m
        }
    }

    override fun setMute(muted: Boolean) {
        playerController.setMute(muted)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        eventLogger.logAd(EoyCelebrationPackage.AD_SHOW)
        adPresenter?.onViewAttachedToWindow()
        // Uses the slide view's current photo index, or 0 without a slide view; the attach time is
        // stored afterwards.
        logProductExposure(cardSlideView?.currentPhotoIndex ?: 0)
        attachTimeMillis = System.currentTimeMillis()
    }


    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()

        adPresenter?.onViewDetachedFromWindow()
        playerController.getPlayer().release()
        firstBind = true

        eventLogger.logAd(EoyCelebrationPackage.AD_HIDE)
        // send stuck_time event
        if (AdUtils.isImageType(dataSource.aweme)) {
            eventLogger.logAd(EoyCelebrationPackage.STAY_TIME) {
                // For example, attached at 10000 ms and hidden at 13500 ms gives 3500 / 1000 = 3,
                // sent as "3"; the Long division drops the fraction.
                put("stuck_time_second", ((System.currentTimeMillis() - attachTimeMillis) / 1000).toString())
            }
        }
    }

    override fun onPause() {
        cardSlideView?.stopAutoScroll()
        playing = false
        playerController.getPlayer().pause()
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    override fun onResume() {
        cardSlideView?.startAutoScroll()
        if(firstBind) {
            // The first resume after a detach prepares playback for the aweme; later resumes
            // continue the paused player.
            playerController.prepare(dataSource.aweme)
            firstBind = false
        } else {
            playerController.getPlayer().resume()
        }
        playing = true
        // Muted by default when no sub-card host is attached.
        playerController.setMute(subCardHost?.isMute ?: true)
    }

    override fun onDestroy() {
        adPresenter?.onDestroy()
    }

    /**
     * Logs the exposure of the product image at [position].
     */
    fun logProductExposure(position: Int) {
        val imageUri = productList?.let { ListUtils.getOrNull(position, it) }?.uri.toString()
        // Mode is the string "1" or "0" from the slide direction, while a click log puts the Int
        // 1.
        val isRight = if (cardSlideView?.isRightSlide == true) "1" else "0"
        eventLogger.logAd(EoyCelebrationPackage.IMAGE_SHOW) {
            put("image_number", position.toString())
            put("mode", isRight)
            put("image_uri", imageUri)
            put("image_type", 1)
        }
    }

    fun hasNoProductCarousel(): Boolean {
        // True if any step is null: no aweme, raw ad, search ad info or product carousel.
        return dataSource?.aweme?.awemeRawAd?.searchAdInfo?.productCarousel == null
    }
}
