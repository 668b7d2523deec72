package app.ui

import Y.ACListenerS128S0100000_9
import Y.ARunnableS71S0200000_5
import Y.ARunnableS90S0100000_5
import Y.ARunnableS94S0100000_9
import Y.ATListenerS431S0100000_9

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.search.ecommerce.live.IExtendedTopLiveProductView
import com.ss.android.ugc.aweme.search.ecommerce.live.ITopLiveProductView
import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.model.dataproviders.BackFromDetailProvider
import com.ss.android.ugc.aweme.search.pages.result.common.core.model.SearchCardInfo
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveList
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.text.a0

import org.json.JSONObject

// 搜索结果中的直播卡片列表适配器。
class SearchLiveCardAdapter(
    val containerProvider: FragmentProvider3,
    val surfaceBinder: AutoPlayScheduler,
    val recyclerView: RecyclerView,
    cardIndex: Int,
    searchSource: String?,
    itemClickListener: SearchLiveItemClickListener
) : SearchCardViewHolder3(recyclerView), VerticalLiveHost {

    companion object {
        const val DEFAULT_CARD_TYPE = 0
    }

    var firstIndex = 0
    var itemLastIndex = 0
    var scrollPending: Boolean = false
    var scrollCallback: AwemeBindListener? = null
    val clickListener: LiveCardClickListener = itemClickListener

    val allAidsLazy = LazyFactory2.lazy(ArrayLookup.`get$arr$`(88))
    val lastIndexLazy = LazyFactory2.lazy(AFwS183S0000000_9.`get$arr$`(252))
    val scaleRatioLazy = LazyFactory2.lazy(AwS536S0100000_9(this, 570))
    val extraStateLazy = LazyFactory2.lazy(AwS536S0100000_9(this, 579))
    val bindHandlerLazy = LazyFactory2.lazy(AwS536S0100000_9(this, 580))
    var awemes: List<Aweme> = ArrayList()
    val extraConfigLazy = LazyFactory2.lazy(AwS536S0100000_9(this, 578))
    val cardHost: CardSurface = CardSurface(recyclerView).also { surfaceBinder.cardSurface = it }

    private val lastIndex: AtomicInteger
        get() = lastIndexLazy.value as AtomicInteger

    override fun getAwemeList(): List<Aweme> = awemes

    override fun bindCards(
        awemeList: List<Aweme>,
        cardInfo: SearchCardInfo?,
        cursor: Long?,
        hasMore: Boolean,
        alasrc: String?
    ) {
        if (hasMore) {
            cardLifecycle = null
            getAllAids().clear()
            lastIndex.set(0)
        }
        this.awemes = awemeList
        if (getAllAids().isEmpty()) {
            storeToFullMap(awemeList)
        }
        this.firstIndex = getAllAids()[ListProtector.get(awemeList, 0).aid]?.second ?: -1
        this.itemLastIndex = getAllAids()[ListProtector.get(awemeList, awemeList.size - 1).aid]?.second ?: -1
        (modelList as ArrayList<LiveWithProductModel>).clear()
        awemeList.forEach { aweme ->
            (this.modelList as ArrayList<LiveWithProductModel>).add(LiveWithProductModel(aweme))
        }
        if (cardLifecycle == null) {
            val params = searchParams
            cardLifecycle = SearchCardState(cardInfo, params, awemeList, cursor ?: 0L, alasrc)
        }
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun getAllAids(): LinkedHashMap<String, Pair<Aweme, Int>> {
        return allAidsLazy.value as LinkedHashMap<String, Pair<Aweme, Int>>
    }

    // 记录 aid 到 (Aweme, 全量序号) 的映射。
    fun storeToFullMap(items: List<Aweme>) {
        items.forEach { aweme ->
            if (aweme.aid != null && !getAllAids().containsKey(aweme.aid)) {
                getAllAids().put(aweme.aid, Pair(aweme, lastIndex.getAndIncrement()))
            }
        }
        StringBuilderUtils.logBuilder(
            StringBuilderUtils.newStringBuilder()
                .append("storeToFullMap, totalSize: ").append(getAllAids()?.size)
                .append(", lastIndex: ").append(lastIndex.get())
        )
    }

    override fun onLoadMore(awemeList: SearchLiveList, items: List<Aweme>, isFirstPage: Boolean) {
        storeToFullMap(items)
        cardLifecycle?.awemeList = getAllAids().values.map { (node, _) -> node }
        cardLifecycle?.cursor = awemeList.cursor
    }

    override fun containsAid(aid: String): Boolean {
        return getAllAids().containsKey(aid)
    }

    override fun getItemCount(): Int {
        if (awemes.size == 1) return 1
        return awemes.size
    }

    override fun getItemViewType(position: Int): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LiveCardViewHolder) return
        val aweme = ListProtector.get(awemes, position)
        val view = ListProtector.get(modelList, position)
        holder.cardCallback = itemEventListener
        val searchType1 = cardLifecycle
        val scaleRatioWidthHeight = (scaleRatioLazy.value as Number).toFloat()
        val params: SearchParams? = searchType1?.params
        if (params != null) {
            val cardInfo = searchType1?.cardInfo
            val alasrc = if (cardInfo != null && !cardInfo.alasrc.isNullOrEmpty()) {
                searchType1?.cardInfo?.alasrc ?: ""
            } else {
                "live_card"
            }
            params.alasrc = alasrc
            params.authorUserId = aweme.author?.let { UserIdUtils.getUid(it) }.toString()
        }
        val id1 = aweme.author?.roomCover?.uri
        holder.currentAweme = aweme
        holder.playerController?.searchParams = params
        holder.playerController?.setSourceKey(sourceKey)
        holder.visibleRectTracker?.entranceForm = holder.position
        holder.liveCoreHolder.bindAweme(aweme, params)
        val holderProductLayoutParams =
            holder.productContainer.layoutParams as ViewGroup.MarginLayoutParams
        val roomTitle = aweme.author?.roomTitle
        if (roomTitle == null || !a0.LJJJ(roomTitle)) {
            if (!ComplianceUtils.hasText(aweme.commerceVideoAuthInfo?.ecSearchBoBcLabelText)) {
                holderProductLayoutParams.topMargin =
                    DimenUtils3.dp2px(4.0f, holder.itemView.context).toInt()
                val tagTextView = holder.tagTextView
                val textBuilder = SpanTextBuilder()
                textBuilder.append(aweme.author?.roomTitle ?: "")
                tagTextView.text = textBuilder.content
                ViewUtils2.setVisibility(holder.tagTextView, 0)
            } else {
                ViewUtils2.setVisibility(holder.tagTextView, 8)
                holderProductLayoutParams.topMargin =
                    DimenUtils3.dp2px(8.0f, holder.itemView.context).toInt()
            }
        } else {
            ViewUtils2.setVisibility(holder.tagTextView, 8)
            holderProductLayoutParams.topMargin =
                DimenUtils3.dp2px(8.0f, holder.itemView.context).toInt()
        }
        holderProductLayoutParams.width = RoundUtils.round(DpConverter.dpToPx(20))
        holderProductLayoutParams.height = RoundUtils.round(DpConverter.dpToPx(20))
        val statusView = holder.statusView
        if (statusView != null) {
            ViewUtils2.setTuxTextVisibility(statusView, 8)
        }
        ViewUtils2.setLayoutParamsSafely(holder.productContainer, holderProductLayoutParams)
        holder.avatarView.text = aweme.author?.searchUserName
        holder.viewerCount =
            AwemeExtKt.getNewLiveRoomDataExt(aweme)?.user_count ?: 0
        val topFrameSummary = AwemeExtKt.getNewLiveRoomDataExt(aweme)?.topFrameSummary
        if (topFrameSummary != null && topFrameSummary.id != 0L) {
            holder.viewerCount = AwemeExtKt.getNewLiveRoomDataExt(aweme)?.total_user ?: 0
        }
        holder.badgeView.text = SearchSessionIds.viewerCountText(aweme)
        val personIconView = holder.giftView
        if (personIconView != null) {
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.iconRes = R.raw.icon_person_fill
            iconBuilder.tintColorAttr = R.attr.e5
            iconBuilder.width = RoundUtils.round(DpConverter.dpToPx(12))
            iconBuilder.height = RoundUtils.round(DpConverter.dpToPx(12))
            personIconView.setTuxIcon(iconBuilder)
        }
        if (aweme.geccContentSellingPoint?.type == "ec_live_user_amount") {
            val tuxTextView = holder.badgeView
            if (tuxTextView != null) {
                tuxTextView.text = aweme.geccContentSellingPoint?.text
            }
        } else if (aweme.geccContentSellingPoint?.type == "live_likes_amount") {
            val likesIconView = holder.giftView
            if (likesIconView != null) {
                val iconBuilder2 = IconDrawableBuilder()
                iconBuilder2.iconRes = R.raw.icon_thumbs_up_fill
                iconBuilder2.tintColorAttr = R.attr.e5
                iconBuilder2.width = RoundUtils.round(DpConverter.dpToPx(12))
                iconBuilder2.height = RoundUtils.round(DpConverter.dpToPx(12))
                likesIconView.setTuxIcon(iconBuilder2)
            }
            val tuxTextView2 = holder.badgeView
            if (tuxTextView2 != null) {
                tuxTextView2.text = aweme.geccContentSellingPoint?.text
            }
        }
        val currentAweme = holder.currentAweme
        if (currentAweme != null && AwemeExtKt.getNewLiveRoomDataExt(currentAweme)?.liveEventInfo != null) {
            holder.titleText.text = ServiceManager.get().getService(ILiveOuterService::class.java)
                .liveTextProvider()
                .getString(holder.itemView.context, "pm_mt_live_events_live_consumer_live_events")
        } else {
            holder.titleText.text = holder.itemView.context.resources.getString(R.string.ov7)
        }
        val provider = holder.topLiveProductProvider
        if (provider != null) {
            provider.addBagIconIfNeed(
                holder.itemView.findViewById<LinearLayout>(R.id.n9u),
                holder.currentAweme?.isLiveHasProduct,
                false
            )
        }
        val requestBuilder = holder.itemView.findViewById<SmartImageView>(R.id.kmj)
        aweme.author?.roomCover?.run {
            ImageRequestFactory.load(ImageUrlFactory.fromUrlModel(this)).also { request ->
                request.targetView = requestBuilder
                request.callerId = holder.liveCMT
                ViewUtils2.loadImage(request)
            }
        }
        holder.itemView.outlineProvider = holder.clickHandler
        val avatarRequest = ImageRequestFactory.load(
            ImageUrlFactory.fromUrlModel(aweme.author?.avatarThumb)
        )
        avatarRequest.requestSize(RandomIds.of(100))
        avatarRequest.callerTag("AbsCellViewHolder")
        if (LocalFeatureGate.isEnabled()) {
            avatarRequest.placeholder = ColorDrawable(
                ThemeAttrResolver2.resolveColor(R.attr.bu, holder.itemView.context) ?: 0
            )
        }
        avatarRequest.targetView = holder.productContainer
        avatarRequest.display()
        holder.scaleRatio = scaleRatioWidthHeight
        holder.applyCoverLayout(holder.itemView)
        if (holder.shouldShowTopProduct() && !aweme.isAd &&
            !ComplianceUtils.hasText(aweme.commerceVideoAuthInfo?.ecSearchBoBcLabelText)
        ) {
            val productsInfo = view?.aweme?.productsInfo
            if (productsInfo != null && productsInfo.size > 0) {
                val topLiveContainer = holder.topLiveContainer
                if (topLiveContainer != null) {
                    ViewUtils2.setLinearLayoutVisibility(0, topLiveContainer)
                }
                ViewUtils2.setVisibility(holder.tagTextView, 8)
                holder.setBottomBarVisible(true)
                if (LiveStatusSetting.getStyle() == 8) {
                    holder.setProductLayoutBelowCover(true)
                }
                if (holder.topLiveProductView is IExtendedTopLiveProductView) {
                    holder.topLiveProductView?.also { productView ->
                        val extendedTopLiveProductView = productView as? IExtendedTopLiveProductView
                        extendedTopLiveProductView?.setLiveProductSearchAbility(
                            LiveProductSearchAbility(view, holder, searchType1, this)
                        )
                    }
                    holder.topLiveProductView?.also { productView ->
                        val extendedTopLiveProductView = productView as? IExtendedTopLiveProductView
                        if (extendedTopLiveProductView != null) {
                            val liveCoreHolderPlayerTag = holder.liveCoreHolder.livePlayerTag
                            val callbackId = StringBuilderUtils.logBuilder(
                                StringBuilderUtils.newStringBuilder()
                                    .append("a2270.b6880.c8929.d2722_i")
                                    .append(holder.position).append("_w2405")
                            )
                            extendedTopLiveProductView.bindExtraProductData(
                                searchType1,
                                liveCoreHolderPlayerTag,
                                callbackId
                            )
                        }
                    }
                }
                holder.isAttached2 = true
            } else {
                if (LiveStatusSetting.getStyle() == 8) {
                    holder.setProductLayoutBelowCover(false)
                }
                val topLiveContainer2 = holder.topLiveContainer
                if (topLiveContainer2 != null) {
                    ViewUtils2.setLinearLayoutVisibility(8, topLiveContainer2)
                }
                ViewUtils2.setVisibility(holder.tagTextView, 0)
                holder.setBottomBarVisible(false)
                holder.avatarView.maxWidth = RoundUtils.round(
                    DpConverter.dpToPx(
                        if (MuteFeature.isEnabled()) 131 else 155
                    )
                )
                holder.isAttached2 = false
                if (holder.topLiveProductView is IExtendedTopLiveProductView) {
                    holder.topLiveProductView?.let {
                        val view2 = it as? IExtendedTopLiveProductView
                        view2?.setLiveProductSearchAbility(null)
                    }
                }
            }
            if (holder.isAttached2 && !holder.isPlaybackPaused) {
                holder.isPlaybackPaused = true
                val jSONObjectCallbackContext = JSONObject()
                jSONObjectCallbackContext.put(
                    "entrance_form",
                    LiveCardReporter.entranceForm(holder.topLiveProductProvider)
                )
                EventLogger13.onEvent(
                    "rd_ec_product_entrance_will_show",
                    jSONObjectCallbackContext
                )
            }
            holder.topLiveProductView?.bindProductData(
                view,
                ProductCallback.LIVE_AGGREGATED_CARD
            )
        }
        if (ViewPaddingUtils.isRtl(holder.itemView.context))
            holder.also { cardHolder ->
                cardHolder.subtitleView.setBackgroundResource(R.drawable.d7s)
                cardHolder.overlayContainer.setBackgroundResource(R.drawable.d7u)
            }
        else
            holder.also { cardHolder ->
                cardHolder.subtitleView.setBackgroundResource(R.drawable.d7q)
                cardHolder.overlayContainer.setBackgroundResource(R.drawable.d7t)
            }

        val cornerRadius = holder.colorValue
        if (cornerRadius != null) {
            val radiusPx = DpConverter.dpToPx(cornerRadius)
            if (ViewPaddingUtils.isRtl(holder.itemView.context)) {
                TextStyleUtils.setCornerRadii(holder.subtitleView, 0.0f, radiusPx, radiusPx, 0.0f)
                TextStyleUtils.setCornerRadii(holder.overlayContainer, radiusPx, 0.0f, 0.0f, radiusPx)
            } else {
                TextStyleUtils.setCornerRadii(holder.subtitleView, radiusPx, 0.0f, 0.0f, radiusPx)
                TextStyleUtils.setCornerRadii(holder.overlayContainer, 0.0f, radiusPx, radiusPx, 0.0f)
            }
        }
        val extra: String? = searchType1?.extra
        val productSize: Int = view?.aweme?.productsInfo?.size ?: 0
        val dropsRoomInfo = AwemeExtKt.getNewLiveRoomDataExt(aweme)?.dropsRoomInfo
        val useDefaultMode: Boolean
        val isShowProduct: Boolean
        if (!aweme.isAd && (!holder.shouldShowTopProduct() || productSize <= 0) &&
            dropsRoomInfo != null && dropsRoomInfo.showDropsTag
        ) {
            useDefaultMode = false
            isShowProduct = extra == "game_rewards"
        } else {
            useDefaultMode = true
            isShowProduct = true
        }
        holder.setBottomBarVisible(isShowProduct)
        holder.playMode = if (useDefaultMode) {
            DefaultPlayMode
        } else if (dropsRoomInfo != null) {
            DropsPlayMode(dropsRoomInfo)
        } else {
            DefaultPlayMode
        }
        holder.liveCoreHolder.dataProvider.paramsSupplier = AwS536S0100000_9(holder, 22)
        val position1: Int = holder.position
        val positionView = holder.itemView
        val position2 = holder.layoutPosition
        val entranceForm =
            if (holder.isAttached2) LiveCardReporter.entranceForm(holder.topLiveProductProvider) else ""
        val viewerCount: Int = holder.viewerCount
        val elementType: String? = LiveCardReporter.elementType(holder.itemView)
        LiveCardReporter.reportShow(
            "search_result_show",
            aweme,
            params,
            position1,
            positionView,
            position2,
            entranceForm,
            viewerCount,
            elementType,
            null,
            null,
            3072
        )
        val position3: Int = holder.position
        val positionView1 = holder.itemView
        val layoutPosition1 = holder.layoutPosition
        val entranceForm1 =
            if (holder.isAttached2) LiveCardReporter.entranceForm(holder.topLiveProductProvider) else ""
        val viewerCount1: Int = holder.viewerCount
        val elementType1: String? = LiveCardReporter.elementType(holder.itemView)
        val trackParams = LinkedHashMap<String, Any>()
        TrackParamsBuilder.appendPlayMode(trackParams, holder.playMode)
        LiveCardReporter.reportShow(
            "livesdk_live_show",
            aweme,
            params,
            position3,
            positionView1,
            layoutPosition1,
            entranceForm1,
            viewerCount1,
            elementType1,
            null,
            trackParams,
            1024
        )
        ViewUtils2.setShowCallback(
            holder.liveCoreHolder,
            CardShowCallback(holder, aweme, searchType1, this, params)
        )
        val liveCoreHolder =
            holder.liveCoreHolder
        val liveCorex =
            holder.liveCoreHolder.liveCore
        val display = AwS403S0200000_9(holder, aweme, 4)
        SearchReporter.observeLiveCore(liveCoreHolder, aweme, liveCorex, display)
        val dataSourceString = holder.buildEnterParams(aweme, searchType1)
        holder.needsRebind = true
        val touchTarget: View = holder.liveCoreHolder
        val afterTouchListener = ATListenerS431S0100000_9(holder, 0)
        val touchListener = CardTouchListener(holder, touchTarget.context)
        if (holder.needsRebind) {
            touchListener.clickCallback = CardLinkCallback(holder, dataSourceString)
        }
        touchListener.afterTouchListener = afterTouchListener
        touchTarget.setOnTouchListener(touchListener)
        val sideBar = holder.sideBarView
        if (sideBar != null) {
            TouchListenerUtils.setTouchListener(sideBar, null)
        }
        holder.searchParams = params
        holder.sideBarView?.let {
            ViewUtils2.setOnClickListenerSafely(it, ACListenerS128S0100000_9(holder, 1))
        }
        SearchReporter.prepareSideBar(holder.sideBarView)
        holder.sideBarView?.let {
            ViewUtils2.setSideBarVisibility(it, 8)
        }
        if (ComplianceUtils.hasText(aweme.commerceVideoAuthInfo?.ecSearchBoBcLabelText)) {
            val labelView = holder.boBcLabelView
            if (labelView != null) {
                ViewUtils2.setTuxTextVisibility(labelView, 0)
            }
            holder.boBcLabelView?.text = aweme.commerceVideoAuthInfo?.ecSearchBoBcLabelText
            ViewUtils2.setVisibility(holder.tagTextView, 8)
            val topLiveContainer3 = holder.topLiveContainer
            if (topLiveContainer3 != null) {
                ViewUtils2.setLinearLayoutVisibility(8, topLiveContainer3)
            }
        } else {
            val labelView = holder.boBcLabelView
            if (labelView != null) {
                ViewUtils2.setTuxTextVisibility(labelView, 8)
            }
        }
        ViewUtils2.setFrameVisibility(holder.overlayView, 8)
        val liveSearchAbility4 = holder.topLiveContainer
        if (liveSearchAbility4 != null && liveSearchAbility4.visibility == 0) {
            holder.topLiveContainer?.let {
                HandlerHook.viewPost(it, ARunnableS71S0200000_5(holder, it, 1))
            }
        } else if (holder.boBcLabelView?.visibility == 0) {
            holder.boBcLabelView?.let {
                HandlerHook.viewPost(it, ARunnableS71S0200000_5(holder, it, 2))
            }
        } else if (holder.tagTextView.visibility == 0 && !holder.tagTextView.text.isNullOrEmpty()) {
            HandlerHook.viewPost(holder.tagTextView, ARunnableS90S0100000_5(holder, 1))
        } else if (holder.productContainer.visibility == 0) {
            HandlerHook.viewPost(holder.productContainer, ARunnableS90S0100000_5(holder, 2))
        }
        holder.sideBarView?.let {
            ViewPaddingUtils.updateMarginsDefault(
                it,
                null,
                null,
                null,
                0,
                false,
                23
            )
        }
        if (!aweme.isAd) {
            ViewUtils2.setGroupVisibility(8, holder.adContainer)
        }
        if (!aweme.isAd && !AdCardUtils.needsAdBinding(aweme)) {
            holder.liveBinder = null
        } else {
            holder.liveBinder = LiveManager.register(
                LiveLifecycleCallback(holder, aweme)
            )
            if (aweme.isAd) {
                ViewUtils2.setVisibility(holder.tagTextView, 8)
                val topLiveContainer5 = holder.topLiveContainer
                if (topLiveContainer5 != null) {
                    ViewUtils2.setLinearLayoutVisibility(8, topLiveContainer5)
                }
            }
            holder.setBottomBarVisible(aweme.isAd)
            holder.liveBinder?.bind()
        }
        holder.bindHandler = bindHandlerLazy.value as AwemeBindHandler
        if (position != 0 || LiveExitLocatorSetting.isEnabled()) return
        HandlerHook.viewPost(holder.itemView, ARunnableS94S0100000_9(this, 51))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterHelper.inflate(R.layout.ey4, parent)
        if (RoundedCardSetting.isEnabled()) {
            TextStyleUtils.setCornerRadius(RoundUtils.round(DpConverter.dpToPx(4)), view)
        }
        val findViewById = view.findViewById<ViewGroup>(R.id.r_1)
        if (LiveStatusSetting.getStyle() == 3 || LiveStatusSetting.getStyle() == 8) {
            val newLayoutParams = (findViewById.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams"))
                as ViewGroup.MarginLayoutParams
            newLayoutParams.width = -1
            ViewUtils2.applyLayoutParams(findViewById, newLayoutParams)
        }
        if (findViewById != null) {
            val topLiveProductView: ITopLiveProductView? =
                EcomSearchServiceHolder.getService()?.let { service ->
                    service.getTopLiveProductViewProvider()?.getTopLiveProductView(findViewById)
                }
            if (topLiveProductView is View) {
                findViewById.addView(topLiveProductView)
            }
        }
        val holder: RecyclerView.ViewHolder = LiveCardViewHolder(
            view,
            containerProvider,
            surfaceBinder,
            this,
            parent
        )
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
        } catch (th: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.parent != null) {
                val enableHook = try { SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true) } catch (e: Exception) { true }
                if (enableHook) {
                    ErrorReporter19.report(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(LiveCardViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name).append(" viewType ").append(viewType).toString())
                    (holder.itemView.parent as? ViewGroup)?.let { ViewUtils2.removeFromParent(holder.itemView, it) }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e); ErrorLogger3.log(e)
        }
        CrashContext.lastHolderName = LiveCardViewHolder::class.java.name
        return holder
    }

    // 定位到指定 aid：若它不在当前已加载窗口内，则以它为末尾重新加载最多 10 条；
    // 随后滚动列表并回调 clickListener。
    override fun scrollToAid(aid: String) {
        if (awemes.size <= 1) return
        val pair = getAllAids().get(aid)
        if (pair == null) {
            return
        }
        val currentIndex = pair.second
        if (currentIndex > itemLastIndex || firstIndex > currentIndex) {
            val front = currentIndex - 10 + 1
            val fullIndex: Int
            val lowerBoundIdx: Int
            if (front < 0) {
                lowerBoundIdx = 0
                fullIndex = Math.min(9, getAllAids().size - 1)
            } else {
                lowerBoundIdx = front
                fullIndex = currentIndex
            }
            bindCards(
                RangeUtils.safeSubList(
                    lowerBoundIdx,
                    fullIndex + 1,
                    getAllAids().values.asSequence().map { it.first }.toList()
                ),
                null, null, false, null
            )
        }
        var index = -1
        awemes.forEachIndexed { i, item ->
            if (item.aid == aid) {
                index = i
            }
        }
        val awemeNode = awemes.firstOrNull { it.aid == aid }
        scrollCallback?.onLocate()
        (recyclerView.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
            if (LiveExitLocatorSetting.isEnabled()) {
                FragmentAbilityHost.getAbility(
                    AbilityScopeFinder.findScope(recyclerView, null),
                    BackFromDetailProvider.ISearchLiveExitLocatorAbility::class.java,
                    null
                )?.scrollToIndex(index)
            } else {
                SearchCardStateLookup.find(recyclerView)?.scroller?.scrollTo(index, null)
            }
        }
        LiveNavigator.navigate(
            awemeNode,
            recyclerView,
            searchParams,
            LiveSearchScene.SEARCH_LIVE_FEED,
            false,
            false
        )
        clickListener.onItemClick(awemeNode)
    }
}
