/*
 * Binds the anchor strip on a search ad carousel card. The anchor view is inflated lazily from a
 * stub and, when the new bottom layout setting is on, a placeholder layer is swapped for a freshly
 * inflated layout. Each bind first hides the anchor and attaches its click handler, then shows it
 * again only when the carousel's first product has an id and a usable title. Clicks read the
 * anchor's link struct to log hashtag or search-word events, then either log an anchor click or
 * fire an invalid-link event. trackProductShow is reached only through the dispatcher registration
 * made in bind, and isViewAdded carries over between binds.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.ss.android.ugc.aweme.feed.model.totalProductAnchors
import com.ss.android.ugc.tiktok.lite.R

class SearchAdAnchorComponent(bindingData: CardBindingData) : CardBinderBase<View>(bindingData) {
    /**
     * Set when the inflated layout is added to the container and cleared when the placeholder
     * layer is removed, so a later bind adds the layout again.
     */
    var isViewAdded = false

    /**
     * Kotlin's lazy runs the stub's inflate at most once and caches the result, including null
     * when viewStub is null, so later reads reuse the same view.
     */
    val anchorView: View? by lazy {
        viewStub?.inflate()
    }

    override fun getView(): View? {
        return anchorView
    }

    /**
     * Called by the click handler with extra for hashtag links and url for search-word links; the
     * entry source is always "search_inner".
     */
    private fun adClickHashTag(param: String) {
        bindingData.eventLogger.logAd(AdEventSpecs.HASHTAG_CLICK) {
            BusinessComponentLog.hashTagName(param)
            BusinessComponentLog.enterFrom("search_inner")
            BusinessComponentLog.adInfo(aweme)
        }
    }

    private fun trackProductShow(taskId: String, showTime: Long) {
        // Logs only when the show lasted more than 1500 ms and the task id matches eventTaskId;
        // for example, 1600 with a matching id logs, while 1500 does not. TextUtils.equals also
        // treats two nulls as equal.
        if ((showTime > 1500) && TextUtils.equals(taskId, eventTaskId)) {
            bindingData.eventLogger.logAd(AdEventSpecs.PRODUCT_SHOW)
        }
    }

    override fun bind() {
        // Removes the placeholder view p_n from container tfr if it is present, then inflates
        // layout exp into tfr unless it has already been added. Because removal clears
        // isViewAdded, each placeholder removal is followed by exactly one addView.
        if (SearchAdPreloadSettingProvider.getSettings().enableNewBottomLayout) {
            val container = bindingData.rootView?.findViewById<ViewGroup?>(R.id.tfr)
            container?.let { parent ->
                parent.findViewById<View?>(R.id.p_n)?.let { emptyLayer ->
                    parent.removeView(emptyLayer)
                    isViewAdded = false
                    logSearchAd { "bind SearchAdAnchorComponent remove mStubLayer." }
                }
                if (!isViewAdded) {
                    val cellView = bindingData.rootView?.context?.inflate(
                        R.layout.exp,
                        parent,
                        false,
                    )
                    parent.addView(cellView)
                    isViewAdded = true
                    logSearchAd { "bind SearchAdAnchorComponent createRootView." }
                }
            }
        }

        // Hiding first means a card rebound without a valid product never keeps a stale anchor;
        // only the title branch further down makes it visible again.
        anchorView?.let { rootView ->
            val previousVisibility = rootView.visibility
            rootView.visibility = View.GONE
            VisibilityAnimator.animate(
                previousVisibility,
                View.GONE,
                rootView,
            )
        }

        anchorView?.let { view ->
            val stubListener = View.OnClickListener {
                // Empty defaults mean that a missing link struct matches neither the hashtag type
                // nor the search-word type.
                var type = ""
                var url = ""
                var extra = ""
                val stiker = aweme?.searchAdModel?.anchorInfo
                stiker?.linkStruct?.let {
                    type = it.type
                    url = it.url
                    extra = it.extra
                }
                val isHashTag = TextUtils.equals(type, LINK_EVENT_TYPE_HASHTAG)
                val isSearchWord = TextUtils.equals(type, LINK_EVENT_TYPE_SEARCH_WORD)
                if (isHashTag) {
                    adClickHashTag(extra)
                } else if (isSearchWord) {
                    adClickHashTag(url)
                }
                // The result of converting the anchor icon chooses the path: non-null logs
                // CLICK_ANCHOR, and for hashtags it adds topic fields that use url as both id and
                // name; null fires CLICK_ANCHOR_WITH_INVALID_LINK instead.
                UrlModelConverter.convert(stiker?.icon)?.let {
                    bindingData.eventLogger.logAd(AdEventSpecs.CLICK_ANCHOR) {
                        if (isHashTag) {
                            BusinessComponentLog.enterFrom("trending_topic")
                            BusinessComponentLog.topicId(url)
                            BusinessComponentLog.topicName(url)
                        }
                    }
                } ?: let {
                    bindingData.eventDispatcher?.fire(
                        comp = DetailPageEvent.CLICK_ANCHOR_WITH_INVALID_LINK,
                    )
                }
            }
            // The outermost TrackingClickListener is what the view receives; it wraps either
            // ClickListenerWrapper(stubListener) or stubListener itself, depending on the switch.
            val wrappedListener: View.OnClickListener =
                if (ClickWrapperSwitch.enabled) ClickListenerWrapper(stubListener) else stubListener
            val trackingListener = TrackingClickListener(wrappedListener)
            // Runs only while offline, and before setOnClickListener below.
            if (OfflineModeMonitor.instance.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(view)
            }
            view.setOnClickListener(trackingListener)
        }

        // The dispatcher calls trackProductShow with a task id and a show time for each
        // TRACK_PRODUCT_SHOW event.
        bindingData.eventDispatcher?.register(
            DetailPageEvent.TRACK_PRODUCT_SHOW,
            ::trackProductShow,
        )

        val aweme = this@SearchAdAnchorComponent.aweme
        // This is a hard cast, so it throws if the inflated anchor is non-null but not a
        // StyledTitleView.
        val anchorViewStyle = anchorView as StyledTitleView?
        if (aweme != null) {
            // If awemeContext is not a SearchAdCarouselView, product is null and the anchor keeps
            // the GONE state set earlier.
            val carousel = bindingData.awemeContext as? SearchAdCarouselView
            val productAnchor = carousel?.getProductAnchor()
            val product = productAnchor?.productList?.firstOrNull()
            anchorViewStyle?.setForeground(0f)

            if (product != null && TextCheck.hasText(product.productId)) {
                val productId = product.productId
                if (productId != null && anchorViewStyle != null) {
                    val anchorProduct = productAnchor?.productList?.firstOrNull()
                    // These checks repeat on the same first product and also require at least one
                    // product anchor on the aweme; if any of them fails, the anchor is hidden
                    // explicitly.
                    if (productAnchor != null &&
                        productAnchor.productList != null &&
                        anchorProduct != null &&
                        anchorProduct.productId.isNotEmpty() &&
                        aweme.totalProductAnchors > 0
                    ) {
                        val elas = anchorProduct.elasticTitle
                        // A non-empty elastic title wins; for example, elastic "" with title
                        // "Shoes" gives "Shoes".
                        val anchorTitle = if (elas == null || elas.isEmpty()) {
                            anchorProduct.title
                        } else {
                            elas
                        }
                        // A null title hides the anchor; an empty but non-null title still shows
                        // it.
                        if (anchorTitle == null) {
                            val previousVisibility = anchorViewStyle.visibility
                            anchorViewStyle.visibility = View.GONE
                            VisibilityAnimator.animate(previousVisibility, View.GONE, anchorViewStyle)
                        } else {
                            val previousVisibility = anchorViewStyle.visibility
                            anchorViewStyle.visibility = View.VISIBLE
                            VisibilityAnimator.animate(previousVisibility, View.VISIBLE, anchorViewStyle)
                            val tvTitle: TextView? = anchorViewStyle.titleView
                            tvTitle?.text = anchorTitle
                            anchorViewStyle.setForeground(0f)
                            // Style 2 gives a 5dp radius with 8dp padding on both sides; style 1
                            // gives a 10dp radius with 8dp left and 6dp right. Both use 0 top and
                            // 8dp bottom, and any other value leaves the shape and padding
                            // untouched.
                            val adCardStyle = AdCardStyleSetting.lazyValue.value
                            if (adCardStyle == 2) {
                                anchorViewStyle.setRoundRect(5.dp())
                                anchorViewStyle.setPaddings(
                                    left = 8.dp().toInt(),
                                    right = 8.dp().toInt(),
                                    top = 0,
                                    bottom = 8.dp().toInt(),
                                )
                            } else if (adCardStyle == 1) {
                                anchorViewStyle.setRoundRect(10.dp())
                                anchorViewStyle.setPaddings(
                                    left = 8.dp().toInt(),
                                    right = 6.dp().toInt(),
                                    top = 0,
                                    bottom = 8.dp().toInt(),
                                )
                            }
                            // Style 1 also reserves 28dp of right padding on tfr and pins the
                            // bottom of bar a46 to its parent.
                            if (AdCardStyleSetting.lazyValue.value == 1) {
                                val layoutAction = bindingData.rootView?.findViewById<View?>(R.id.tfr)
                                val elasticMaskBar = bindingData.rootView?.findViewById<View?>(R.id.a46)
                                layoutAction?.setPaddings(left = 0, top = 0, right = 28.dp().toInt(), bottom = 0)
                                if (elasticMaskBar != null) {
                                    val parent = elasticMaskBar.parent as? ConstraintLayout
                                    val set = ConstraintSet()
                                    // Cloning copies the parent's current constraints, so applyTo
                                    // changes only the bottom connection added below.
                                    set.clone(parent)
                                    // Pin the bar's bottom to the parent's bottom.
                                    set.connect(
                                        R.id.a46,
                                        ConstraintSet.BOTTOM,
                                        ConstraintSet.PARENT_ID,
                                        ConstraintSet.BOTTOM,
                                    )
                                    set.applyTo(parent)
                                    elasticMaskBar.setPaddings(
                                        8.dp().toInt(),
                                        0,
                                        8.dp().toInt(),
                                        8.dp().toInt(),
                                    )
                                }
                            }
                            // Runs only after the anchor has been made visible with a title.
                            carousel?.productCallback()?.invoke(productId, aweme)
                        }
                    } else {
                        val previousVisibility = anchorViewStyle.visibility
                        anchorViewStyle.visibility = View.GONE
                        VisibilityAnimator.animate(previousVisibility, View.GONE, anchorViewStyle)
                    }
                }
            }
        }

        logSearchAd { "bind SearchAdAnchorComponent componentView = $anchorView" }
    }

    override fun shouldShow(data: CardBindingData): Boolean {
        // Only carousel cards qualify, and a carousel card is still skipped when its raw ad's
        // component relations contain the key "search_enhanced_style_anchor".
        if (aweme.isSearchAdCarouselCard) {
            val componentRelations = aweme?.awemeRawAd?.anoleModel?.componentRelations
            if (componentRelations != null && componentRelations.containsKey("search_enhanced_style_anchor")) {
                return false
            }
            return true
        }
        return false
    }
}
