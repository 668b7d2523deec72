package app.ui

import callbacks.AvatarLoadRunnable
import callbacks.CoverCallable
import callbacks.CoverClickListener
import callbacks.ExposureRunnable
import callbacks.ExposureTouchListener
import callbacks.HolderObserver
import callbacks.RootClickListener
import callbacks.TracedAvatarLoadRunnable
import callbacks.ViewRunnable

import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.BidiFormatter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.livesdk.livesetting.watchlive.LiveAvatarEntranceUnifySetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.RoomInfo
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.discover.model.SearchUser
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.common.viewmodel.SearchGlobalViewModel
import com.ss.android.ugc.aweme.search.lcp.SearchLcpExperiment
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.usercard.core.ui.SearchUserViewHolderLifecycleCallback
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.aweme.userservice.api.IUserService
import com.ss.android.ugc.aweme.utils.UserVerify
import com.ss.android.ugc.tiktok.lite.R

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS368S0200000_9
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS539S0100000_12
import kotlin.jvm.internal.AwS571S0100000_9
import kotlin.text.a0

import org.greenrobot.eventbus.EventBus

import compat.ViewAccessibility

class SearchUserCardHolder(
    view: View,
    val fragment: Fragment?,
    listener: ExtraParamsInjector?
) : BaseSearchViewHolder(view), View.OnClickListener, Observer<FollowStatus> {

    companion object {

        @JvmField
        val zero: Int = 0

        @JvmStatic
        fun loadAvatar(
            imageView: AvatarImageView3,
            user: User,
            size: Int,
            tag: String?,
            params: AnchorEvent?
        ) {
            imageView.bindAvatar(
                user.avatarThumb,
                ImageSizeSpecs.get(101),
                size,
                size,
                tag,
                true,
                params
            )
        }

        @JvmStatic
        fun resolveBlockText(user: User, followState: FollowState?): String {
            var text = MutualInfo.userTag(user)
            if (user.fpBlockByType == 2) {
                if (!user.isPendingUnblockRequest) {
                    return "blocked for you"
                }
                text = "pending"
            } else if (followState == FollowState.SHOW_BLOCK) {
                return "blocked"
            }
            return text
        }
    }

    // ── Base Views ─────────────────────────────────────────────────────────────
    lateinit var avatarWrapper: View
    lateinit var avatarRing: AvatarRingView
    lateinit var avatarView: AvatarView8
    lateinit var liveRingView: LiveRingView

    lateinit var dividerView: View
    lateinit var blockStatusView: BlockStatusView
    lateinit var nameView: TuxTextView
    var verifyIcon: TuxIconView? = null
    lateinit var descriptionView: TextView
    lateinit var followInfoView: TuxTextView
    lateinit var secondaryInfoView: TuxTextView
    lateinit var mutualTagView: MutualTagView

    // ── Feature stubs ──────────────────────────────────────────────────────────
    lateinit var videoPlaylistStub: ViewStub
    lateinit var productListStub: ViewStub
    var productListView: ProductListView? = null
    lateinit var portfolioStub: ViewStub
    var portfolioLayout: LinearLayout? = null

    // ── Presenter ──────────────────────────────────────────────────────────────
    var avatarPresenter: LiveAvatarPresenter? = null
    var liveRingHolder: LiveAvatarController? = null
    lateinit var rootLayout: RelativeLayout
    var cardPresenter: CardPresenter? = null
    var liveEventPresenter: LiveEventPresenter? = null

    // ── User state ────────────────────────────────────────────────────────────
    var user: User? = null
    @Volatile var searchUser: SearchUser? = null
    var statusController: StatusController? = null
    var highlighter: Highlighter? = null
    var searchParams: SearchResultParam? = null
    var sectionType: String? = null
    var itemIndex: Int = 0
    var footerView: View? = null
    @Volatile var pendingReport: Boolean = false
    var rank: Int = 0
    var lastUser: User? = null
    var lastSearchUser: SearchUser? = null
    var followState: FollowState? = null
    var bindFlag: Boolean = false
    var predictMobViewModel: SearchRefreshPredictMobCanShowVM? = null
    var isAttached: Boolean = false
    var needsReport: Boolean = true

    // ── Observers ─────────────────────────────────────────────────────────────
    val followObserver = HolderObserver(this, 134)

    val relationObserver = HolderObserver(this, 135)

    val blockObserver = HolderObserver(this, 136)

    private val relationTagObserver = HolderObserver(this, 137)

    // ── Lazy delegates ─────────────────────────────────────────────────────────
    val searchGlobalVmLazy = LazyFactory2.create(AwS536S0100000_9(this, 1454))
    val userServiceLazy = LazyFactory2.create(AFwS183S0000000_9.`get$arr$`(675))
    val awemeStateLazy = LazyFactory2.create(AwS536S0100000_9(this, 1453))
    val productStateLazy = LazyFactory2.create(AwS536S0100000_9(this, 1477))
    val productCallback = AwS536S0100000_9(this, 1479)
    val isDarkMode: Boolean = DarkModeUtils.isDarkMode(context)
    val coroutineScope = CoroutineScopeFactory.create(IoDispatcher.INSTANCE)
    val liveEventHolderLazy = LazyFactory2.create(AwS539S0100000_12(this, 1606))
    val contentDescLazy = LazyFactory2.create(AwS536S0100000_9(this, 1458))
    val attachLazy = LazyFactory2.create(AwS536S0100000_9(this, 1474))
    val lifecycleCallback = SearchUserViewHolderLifecycleCallback(this)
    val eventListenerHolder: ExtraParamsInjector? = listener

    init {
        HolderFragmentBinder.bind(fragment)
        view.importantForAccessibility = 2
        avatarWrapper = view.findViewById(R.id.hn_)
        avatarRing = view.findViewById(R.id.hsq)

        // Oval placeholder and thin border for the avatar image
        val avatar = view.findViewById<AvatarView8>(R.id.ktl)
        val avatarImageView = avatar.getAvatarImageView()
        val shape = OvalShape()
        val placeholderColor = ThemeAttrResolver2.resolveColor(R.attr.bu, avatarImageView.context) ?: 0
        val width = avatarImageView.width
        val height = avatarImageView.height
        val placeholder = ShapeDrawable()
        placeholder.shape = shape
        placeholder.paint.color = placeholderColor
        placeholder.setIntrinsicHeight(height)
        placeholder.setIntrinsicWidth(width)
        avatarImageView.setPlaceholderImage(placeholder)
        val rounding = (avatarImageView.hierarchy as AvatarHierarchy).roundingParams
        if (rounding != null) {
            rounding.setBorderWidth(DpConverter2.toPx(0.5f))
            rounding.borderColor = ThemeAttrResolver2.resolveColor(R.attr.mt, avatarImageView.context) ?: 0
        }
        avatarView = avatar

        liveRingView = view.findViewById(R.id.kne)
        dividerView = view.findViewById(R.id.wru)
        blockStatusView = view.findViewById(R.id.sel)
        nameView = view.findViewById(R.id.zpz)
        verifyIcon = view.findViewById(R.id.xed)
        descriptionView = view.findViewById(R.id.yif)
        followInfoView = view.findViewById(R.id.yq7)
        secondaryInfoView = view.findViewById(R.id.z6s)
        mutualTagView = view.findViewById(R.id.od6)
        videoPlaylistStub = view.findViewById(R.id.user_video_playlist_stub)
        productListStub = view.findViewById(R.id.user_product_list_stub)
        portfolioStub = view.findViewById(R.id.user_portfolio_stub)

        val presenter = CardPresenter(
            videoPlaylistStub, view as ViewGroup, fragment,
            AwS536S0100000_9(this, 1455)
        )
        presenter.onVideoClick = AwS536S0100000_9(this, 1457)
        cardPresenter = presenter
        liveEventPresenter = LiveEventPresenter(view.findViewById<ViewStub>(R.id.me1))

        val ring = avatarRing
        val ringParams = ring.layoutParams
        ringParams.width = DimensionUtils2.round(DpConverter2.toPx(68))
        ringParams.height = DimensionUtils2.round(DpConverter2.toPx(68))
        ViewUtils5.applyLayoutParams(ring, ringParams)
        ring.setRingStrokeWidthByAvatarSize(56)
        val wrapper = avatarWrapper
        val wrapperParams = wrapper.layoutParams
        wrapperParams.width = DimensionUtils2.round(DpConverter2.toPx(68))
        wrapperParams.height = DimensionUtils2.round(DpConverter2.toPx(68))
        ViewUtils5.applyLayoutParams(wrapper, wrapperParams)
        val avatarHolderView: View = avatarView
        val avatarParams = avatarHolderView.layoutParams
        avatarParams.width = DimensionUtils2.round(DpConverter2.toPx(56))
        avatarParams.height = DimensionUtils2.round(DpConverter2.toPx(56))
        ViewUtils5.applyLayoutParams(avatarHolderView, avatarParams)

        ViewUtils5.setClickListener(this, view)
        ViewUtils5.setOnClick(avatarView, this)
        avatarView.setAvatarRoundingPadding(0.0f)
        val layout = view.findViewById<RelativeLayout>(R.id.tit)
        ViewUtils5.setRootClickListener(layout, RootClickListener(layout, this, 18))
        rootLayout = layout

        val indent = AvatarIndentSetting.value()
        if (indent > 0) {
            val indentPx = DimensionUtils2.round(DpConverter2.toPx(indent))
            val indentParams = avatarView.layoutParams
            val startOffset = indentPx - (if (indentParams is ViewGroup.MarginLayoutParams)
                indentParams.marginStart else 0)
            if (startOffset > 0) {
                MarginUtils.offsetStart(startOffset, avatarWrapper)
            }
            MarginUtils.setMarginStart(indentPx, dividerView)
        }
        UiThreadTasks.postDelayed(0L, AwS403S0200000_9(this, view, 95))
    }

    // ── Computed values ───────────────────────────────────────────────────────
    fun getEnterFrom(): String {
        if (mobParam().isGeneralSearch) {
            return "general_search"
        }
        return "search_result"
    }

    fun enterFromPage(): String? {
        if (mobParam().enterFrom == "find_friends") {
            if (mobParam().searchSource == "now_find_friends_search") {
                return "now_find_friends_page"
            }
            return "find_friends_page"
        }
        val param = searchParams
        if (param != null) {
            return param.searchEnterFromPage
        }
        return null
    }

    fun followerCountText(): String {
        val u = user ?: return ""
        val count = CountFormatter.format(u.followerCount)
        return context.resources.getQuantityString(R.plurals.qb, u.followerCount, count)
    }

    fun isAladdinFlag(): String {
        if (mobParam().aladdinData != null) {
            return "1"
        }
        val su = searchUser
        if (su != null && su.isAladdin) {
            return "1"
        }
        return "0"
    }

    fun searchResultId(): String {
        val preset = mobParam().presetSearchResultId
        if (preset.length > 0) {
            return preset
        }
        return searchUser?.user?.uid ?: ""
    }

    fun tokenType(): String {
        if (!TextUtils.isEmpty(mobParam().presetTokenType)) {
            return mobParam().presetTokenType
        }
        val su = searchUser
        if (su != null) {
            val cards = su.awemeCards
            if (cards != null && cards.isNotEmpty() && rank == 1) {
                return "hot_user"
            }
        }
        return "person"
    }

    fun videoCountText(): String {
        val u = user ?: return ""
        val count = CountFormatter.format(u.awemeCount)
        return context.resources.getQuantityString(R.plurals.qh, u.awemeCount, count)
    }

    fun likeCountText(): String {
        val u = user ?: return ""
        val count = CountFormatter.format(u.totalFavorited)
        val quantity = if (u.totalFavorited > 2147483647L) Int.MAX_VALUE else u.totalFavorited.toInt()
        return context.resources.getQuantityString(R.plurals.q_, quantity, count)
    }

    // ── Lifecycle hooks ───────────────────────────────────────────────────────
    override fun onRecycled() {
        ((awemeStateLazy.value as AwemeStateHolder).reportedItems.value as MutableMap<*, *>).clear()
    }

    override fun onChanged(status: FollowStatus) {
        val u = user ?: return
        if (u.uid != status.userId) return
        updateFollowStatus(status)
        val svm = searchGlobalVmLazy.value as SearchGlobalViewModel?
        svm?.updateFollowStatus(status.followStatus, u.uid)
    }

    fun updatePendingUnblock(user: User) {
        val u = this.user ?: return
        if (u.uid != user.uid) return
        u.isPendingUnblockRequest = true
        updateBlockStatus()
        updateRelationText()
    }

    fun updateFollowStatus(followStatus: FollowStatus?) {
        if (SettingsProvider.get().getInt(31744, 0, "disable_relationship", true) == 1) return
        if (followStatus == null) return
        val u = user ?: return
        if (!TextUtils.equals(followStatus.userId, u.uid)) return

        if (followStatus.followStatus == 1 || followStatus.followStatus == 2 || followStatus.followStatus == 4) {
            followState = FollowState.SHOW_FOLLOW
        }
        if (followStatus.followStatus == 0) {
            followState = FollowState.EMPTY
        }

        val oldStatus = u.followStatus
        u.followStatus = followStatus.followStatus

        if (oldStatus != followStatus.followStatus) {
            updateNameText()
        }
        updateRelationText()
    }

    // ── Click handlers ────────────────────────────────────────────────────────
    override fun onClick(view: View?) {
        val node = if (view != null) TrackNodes.of(view, null) else null
        ClickTracker(node).report()
        if (ClickGuard.isFastClick(view)) return

        var hasEcomIntent = false
        if (view != null && view.id == R.id.ktl) {
            if (LiveUserChecker.isLiving(user)) {
                val liveUser = user
                if (liveUser != null) {
                    val listItemId = StringBuilderPool.release(
                        StringBuilderPool.obtain()
                            .append(LiveAvatarInfo.roomIdOf(liveUser))
                            .append("")
                    )
                    SearchEventSupport.updateCommonParams(
                        MapBuilders.mapOf(
                            "search_result_id" to user!!.uid,
                            "search_id" to mobParam().searchId,
                            "search_entrance" to (SearchContextSource.findSearchModel(itemView)
                                ?.searchCommonModel?.enterFrom ?: ""),
                            "list_item_id" to listItemId,
                            "last_from_group_id" to (SearchContextSource.findSearchModel(itemView)
                                ?.searchVideoModel?.groupId ?: "")
                        ),
                        false
                    )

                    reportClick(
                        "click_into_live", MapBuilders.mapOf(
                            "room_id" to (user?.let { LiveAvatarInfo.roomIdOf(it).toString() } ?: ""),
                            "list_result_type" to "live"
                        )
                    )

                    val roomId = LiveAvatarInfo.roomIdOf(liveUser)
                    val searchId = mobParam().searchId
                    val keyword = mobParam().keyword
                    val searchType = mobParam().searchType
                    val resultId = user!!.uid

                    val finder = PageFinder.via(avatarWrapper)
                    val bcmParams = BcmParams()
                    bcmParams.put("user_id", user?.uid ?: "")
                    bcmParams.put("search_id", mobParam().searchId ?: "")
                    bcmParams.put("search_result_id", mobParam().searchResultId ?: "")
                    val token = BtmSDK.createJumpSourceBtmToken("c7013.d37805", finder, bcmParams)

                    var enterRoomConfig = EnterRoomConfig()
                    val logData = enterRoomConfig.mLogData
                    logData.search_id = searchId
                    logData.search_keyword = keyword
                    logData.search_type = searchType
                    logData.search_result_id = resultId
                    logData.list_item_id = listItemId
                    logData.requestId = searchId
                    enterRoomConfig.mRoomsData.userId = liveUser.uid
                    enterRoomConfig.mRoomsData.isSecret = if (liveUser.secret) 1 else 0
                    val roomsData = enterRoomConfig.mRoomsData
                    roomsData.enterMethod = "others_photo"
                    roomsData.followStatus = liveUser.followStatus.toString()
                    enterRoomConfig.mSearchData.uid = liveUser.uid
                    enterRoomConfig.mLogData.sourceBtmToken = token

                    val roomData = liveUser.roomData
                    if (roomData != null) {
                        try {
                            val room = GsonProvider.get().gson.fromJson(roomData, Room::class.java) as Room?
                            if (room != null) {
                                val service = ServiceManager.get().getService(ILiveOuterService::class.java)
                                val roomConfig = service?.liveSdk()?.createEnterRoomConfig(room) ?: EnterRoomConfig()
                                enterRoomConfig = roomConfig
                                val roomLogData = roomConfig.mLogData
                                roomLogData.search_id = searchId
                                roomLogData.search_keyword = keyword
                                roomLogData.search_type = searchType
                                roomLogData.search_result_id = resultId
                                roomLogData.list_item_id = listItemId
                                roomLogData.requestId = searchId
                                enterRoomConfig.mRoomsData.userId = liveUser.uid
                                enterRoomConfig.mRoomsData.isSecret = if (!liveUser.secret) 0 else 1
                                val roomRoomsData = enterRoomConfig.mRoomsData
                                roomRoomsData.enterMethod = "others_photo"
                                roomRoomsData.followStatus = liveUser.followStatus.toString()
                            }
                        } catch (e: Exception) {
                        }
                    }

                    val roomIds = ListUtils9.arrayListOf(roomId)
                    val roomInfos = ListUtils9.arrayListOf(RoomInfo(roomId, liveUser.uid))
                    LiveEntryHelper.enterRoom(roomId, context, enterRoomConfig, getEnterFrom(), roomIds, roomInfos)

                    if (LiveClickMobSetting.isEnabled()) {
                        val cards = searchUser?.awemeCards
                        val hasVideos = cards != null && cards.isNotEmpty()
                        LiveNavigator.log(null, itemView, mobParam(), SearchClickScene.USER_LIVE, true, hasVideos)
                        return
                    }
                }
                return
            }
        }

        val su = searchUser
        if (su != null) {
            val doodleConfig = su.mGlobalDoodleConfig
            if (doodleConfig != null) {
                hasEcomIntent = doodleConfig.hasEcomIntent == true
            }
        }
        if (hasEcomIntent) {
            reportItemClick("9", null, SingleMaps.mapOf("list_result_type" to "user"), false, false)
            return
        }
        reportItemClick(null, null, SingleMaps.mapOf("list_result_type" to "user"), false, false)
    }

    // ── ViewHolder lifecycle ──────────────────────────────────────────────────
    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        EventBus.LIZLLL().LJIJJ(this)
        if (needsReport) {
            StringBuilderPool.release(StringBuilderPool.obtain().append("old mob getEnterFrom() = ").append(getEnterFrom()))
            if (FeatureFlag.isEnabled() && getEnterFrom() == "general_search") {
                if (predictMobViewModel == null) {
                    predictMobViewModel = FragmentViewModelProvider.get(FragmentFinder.find(itemView))
                }
            } else {
                ExposureHelper.runWhenVisible(itemView, ExposureRunnable(this, 159))
                val su = searchUser
                if (su != null && su.hasMedia()) {
                    val presenter = cardPresenter
                    if (presenter != null) {
                        val videoList = presenter.videoList
                        if (videoList != null) {
                            val recycler = videoList.recyclerView
                            if (recycler != null) {
                                val childCount = recycler.childCount
                                for (i in 0 until childCount) {
                                    val child = recycler.getChildAt(i) ?: continue
                                    val holder = recycler.getChildViewHolder(child) ?: continue
                                    val pos = holder.bindingAdapterPosition
                                    if (pos != -1) {
                                        val cardHolder = presenter.awemeCardHolder
                                        val awemes = cardHolder?.awemeList
                                        val aweme = if (cardHolder != null && awemes != null)
                                            ListUtils10.getOrNull(pos, awemes) as Aweme?
                                        else null
                                        val showHolder = presenter.awemeCardHolder
                                        if (showHolder != null) {
                                            showHolder.buildShowEvent(aweme, pos).post()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val presenter = cardPresenter
            if (presenter != null) {
                presenter.showcaseEntranceView?.trackVisible()
                if (presenter.hasProductEntrance()) {
                    presenter.productEntrance?.trackVisible()
                }
            }
        }
        val ringContext = liveRingView.context
        val host = if (ringContext != null) PageHosts.from(ringContext) else null
        val lifecycle = SAFHelper.lifecycleOf(v, host)
        if (lifecycle != null) {
            val presenter = avatarPresenter
            if (presenter != null && presenter.observesLifecycle) {
                lifecycle.addObserver(lifecycleCallback)
            }
        }
        val eventPresenter = liveEventPresenter
        if (eventPresenter != null && eventPresenter.isEnabled() && !eventPresenter.isRegistered && eventPresenter.hasEvent) {
            eventPresenter.isRegistered = true
            LiveEventBus.register("live_event_update_result", eventPresenter)
        }
        this.isAttached = true
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        EventBus.LIZLLL().LJJI(this)
        val ringContext = liveRingView.context
        val host = if (ringContext != null) PageHosts.from(ringContext) else null
        val lifecycle = SAFHelper.lifecycleOf(v, host)
        if (lifecycle != null) {
            val presenter = avatarPresenter
            if (presenter != null && presenter.observesLifecycle) {
                lifecycle.removeObserver(lifecycleCallback)
            }
        }
        val eventPresenter = liveEventPresenter
        if (eventPresenter != null && eventPresenter.isEnabled()) {
            eventPresenter.isRegistered = false
            LiveEventBus.unregister("live_event_update_result", eventPresenter)
        }
        this.isAttached = false
    }

    @EventSubscriber
    fun onContainerLoadingEvent(event: ContainerLoadingEvent) {
        if (event.state == 4) {
            needsReport = false
        }
    }

    // ── Core bind ─────────────────────────────────────────────────────────────
    fun bindUser(
        user: SearchUser?,
        param: SearchResultParam?,
        rank: Int
    ) {
        val accessibilityDelegate = ExposureListenerNoop.INSTANCE
        ViewAccessibility.setDelegate(itemView, accessibilityDelegate)
        val lifecycleOwner = SAFHelper.lifecycleOwnerOf(
            FragmentFinder.find(itemView),
            pageHost()
        )

        if (user == null) return
        val boundUser = user.user ?: return
        this.lastUser = boundUser
        this.searchParams = param
        this.lastSearchUser = user
        this.sectionType = MutualTagResolver.sectionType(boundUser)
        this.rank = rank

        if (user.user?.highlightInfoList != null) {
            nameView.setTuxFont(42)
            nameView.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.a0u, context) ?: 0)
            highlighter = null
        } else {
            val name = nameView
            name.setTuxFont(41)
            name.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.a0t, name.context) ?: 0)
            highlighter = Highlighter(HighlightSpanProvider(this))
        }

        val stateUser = user.user
        followState = when {
            stateUser == null -> FollowState.EMPTY
            stateUser.followStatus == 1 -> FollowState.SHOW_FOLLOW
            stateUser.followStatus == 2 || stateUser.followStatus == 4 -> FollowState.SHOW_FOLLOW
            stateUser.blockStatus == 1 || stateUser.blockStatus == 4 -> FollowState.SHOW_BLOCK
            else -> FollowState.EMPTY
        }

        searchUser = user
        this.user = user.user
        LiveUserChecker.isLiving(this.user)

        val mob = mobParam()
        mob.tokenType = tokenType()
        mob.searchResultId = searchResultId()
        mob.enterFromPage = enterFromPage()

        updateNameText()

        val userDesc = this.user?.searchUserDesc ?: ""
        var accessTag = ""
        val descUser = this.user
        if (descUser != null) {
            val showAccessTag: Boolean
            val descFollowStatus = descUser.followStatus
            if (ExpPrivateInfoPanelSettings.isEnabled()
                && descUser.isAccuratePrivateAccount
                && PrivacyLabelExperiment.isEnabled()
                && descFollowStatus != 1
                && descFollowStatus != 2
            ) {
                showAccessTag = true
                accessTag = context.getString(R.string.qfq)
            } else {
                showAccessTag = false
            }

            val bidi = BidiFormatter.getInstance()
            val dot = bidi.unicodeWrap(" \u00b7 ")
            val accessTagWrapped = bidi.unicodeWrap(accessTag)

            HandlerHook.viewPost(
                descriptionView,
                DelayedTextRunnable(this, dot, accessTagWrapped, userDesc, showAccessTag)
            )
        }

        updateRelationText()

        val avatarImage = avatarView.getAvatarImageView()
        val logTag = StringBuilderPool.release(StringBuilderPool.obtain().append("SearchUser_").append(this.user!!.uid))
        val avatarSize = UiUtils.dpToPx(56.0f, context).toInt()
        val currentUser = this.user

        if (currentUser != null) {
            if (SearchLcpExperiment.isPositionTraceEnabled()) {
                LcpTracker.instance().onBindPosition(adapterPosition)
                val builder = AnchorParamsBuilder()
                builder.position = adapterPosition
                builder.callback = AwS571S0100000_9(this, 591)
                if (AvatarLoadDelay.isEnabled()) {
                    val delay = AvatarLoadDelay.delayMillis()
                    HandlerHook.viewPostDelay(
                        avatarImage,
                        TracedAvatarLoadRunnable(builder, avatarImage, currentUser, avatarSize, logTag, 0),
                        delay
                    )
                } else {
                    loadAvatar(avatarImage, currentUser, avatarSize, logTag, builder.build())
                }
            } else if (SearchLcpExperiment.isRankTraceEnabled()) {
                val builder = AnchorParamsBuilder()
                builder.position = searchUser?.rank ?: -1
                builder.callback = AwS368S0200000_9(this, avatarImage, 135)
                if (AvatarLoadDelay.isEnabled()) {
                    val delay = AvatarLoadDelay.delayMillis()
                    HandlerHook.viewPostDelay(
                        avatarImage,
                        TracedAvatarLoadRunnable(builder, avatarImage, currentUser, avatarSize, logTag, 1),
                        delay
                    )
                } else {
                    loadAvatar(avatarImage, currentUser, avatarSize, logTag, builder.build())
                }
            } else if (AvatarLoadDelay.isEnabled()) {
                val delay = AvatarLoadDelay.delayMillis()
                HandlerHook.viewPostDelay(
                    avatarImage,
                    AvatarLoadRunnable(avatarImage, currentUser, avatarSize, logTag, 1),
                    delay
                )
            } else {
                loadAvatar(avatarImage, currentUser, avatarSize, logTag, null)
            }
        }

        val liveUser = this.user
        val animStyle = if (LiveAvatarEntranceUnifySetting.getValue()) AnimStyle.STRONG
        else AnimStyle.NORMAL
        var ringHolder = this.avatarPresenter
        if (ringHolder == null) {
            ringHolder = LiveAvatarPresenter(animStyle, avatarView, avatarView, liveRingView)
            this.avatarPresenter = ringHolder
        }

        var countText = "0"
        if (liveUser != null) {
            ringHolder.bind(liveUser, SearchUserCardHolder::class.java, null, null, null)
            val isLive = LiveUserChecker.isLiving(liveUser)
            if (isLive) {
                val params = SingleMaps.mapOf("source" to "from_search_user_avatar")
                ServiceManager.get().getService(ILiveOuterService::class.java).liveLogger()
                    .logEvent(0, "ttlive_search_avatar_lives", params)
                avatarView.setLiving(true)
                ViewUtils5.setLiveRingVisibility(liveRingView, 0)
                avatarView.contentDescription = contentDescLazy.value as String?
                avatarView.importantForAccessibility = 1
                ViewAccessibility.setDelegate(avatarView, accessibilityDelegate)

                val mobUser = this.user
                if (mobUser != null) {
                    try {
                        var liveLabel: String? = null
                        try {
                            liveLabel = ServiceManager.get().getService(ILiveOuterService::class.java).liveSdk()
                                .liveLabelProvider().liveLabel(itemView.context)
                        } catch (e: Exception) {
                        }
                        val isEnglish = if ("LIVE" == liveLabel) "1" else "0"
                        val service = ServiceManager.get().getService(ILiveOuterService::class.java)
                        val sdkVersion = service?.liveSdk()?.sdkVersion()
                        val liveEventMob = MapBuilders.mutableMapOf(
                            "is_english" to isEnglish,
                            "sdk_version" to sdkVersion,
                            "_param_live_platform" to "live"
                        )
                        val event = LiveSearchMobEvent()
                        event.put("enter_from_merge", "general_search")
                        event.put("enter_method", "others_photo")
                        event.put("room_id", LiveAvatarInfo.roomIdOf(mobUser).toString())
                        event.put("anchor_id", mobUser.uid)
                        event.put("action_type", "click")
                        event.put("search_id", mobParam().searchId)
                        event.put("search_type", mobParam().searchType)
                        event.put("search_keyword", mobParam().keyword)
                        event.putRequired("search_result_id", mobUser.uid)
                        event.put("request_id", mobUser.requestId)
                        event.setRank(mobUser.followerStatus)
                        val aladdinUser = searchUser
                        if (aladdinUser != null && aladdinUser.isAladdin) {
                            liveEventMob["list_item_id"] = LiveAvatarInfo.roomIdOf(mobUser).toString()
                        }
                        event.putAll(liveEventMob)
                        event.post()
                    } catch (e: Exception) {
                    }
                }
            } else {
                avatarView.setLiving(false)
                ViewUtils5.setLiveRingVisibility(liveRingView, 8)
                avatarView.contentDescription = null
                avatarView.importantForAccessibility = 2
                ViewAccessibility.setDelegate(avatarView, null)
            }

            val liveEntranceDot = itemView.findViewById<AvatarView3>(R.id.ma7)
            if (isLive && LiveAvatarEntranceUnifySetting.getValue()) {
                ViewUtils5.setLiveTagVisibility(liveEntranceDot, 0)
                HandlerHook.viewPost(liveEntranceDot, ViewRunnable(liveEntranceDot, 173))
                liveRingHolder = ServiceManager.get().getService(ILiveOuterService::class.java).liveEntrance()
                    .attachLiveTag(liveEntranceDot)
                avatarView.setUnifiedLiveStyle(true)
                val ring = liveRingView
                ring.setStrokeWidth(DimensionUtils2.round(DpConverter2.toPx(3)))
                ring.setInnerStrokeWidth(DimensionUtils2.round(DpConverter2.toPx(3)))
            } else {
                ViewUtils5.setLiveTagVisibility(liveEntranceDot, 8)
                avatarView.setUnifiedLiveStyle(false)
            }
        }

        val ring = avatarRing
        val ringParams = ring.layoutParams
        ringParams.width = DimensionUtils2.round(DpConverter2.toPx(68))
        ringParams.height = DimensionUtils2.round(DpConverter2.toPx(68))
        ViewUtils5.applyLayoutParams(ring, ringParams)
        ring.setRingStrokeWidthByAvatarSize(56)
        val wrapper = avatarWrapper
        val wrapperParams = wrapper.layoutParams
        wrapperParams.width = DimensionUtils2.round(DpConverter2.toPx(68))
        wrapperParams.height = DimensionUtils2.round(DpConverter2.toPx(68))
        ViewUtils5.applyLayoutParams(wrapper, wrapperParams)
        val avatarHolderView: View = avatarView
        val avatarParams = avatarHolderView.layoutParams
        avatarParams.width = DimensionUtils2.round(DpConverter2.toPx(56))
        avatarParams.height = DimensionUtils2.round(DpConverter2.toPx(56))
        ViewUtils5.applyLayoutParams(avatarHolderView, avatarParams)

        if (SearchLcpExperiment.isRankTraceEnabled()) {
            if (!TrackingFlag.isEnabled()) {
                AvatarLoadTracer.trace(
                    avatarView.getAvatarImageView(), "user_with_video_card_video",
                    AwS571S0100000_9(this, 598)
                )
            } else {
                val trace = mobParam().avatarTrace
                if (trace != null) {
                    AvatarLogger.attachTrace(avatarView.getAvatarImageView(), trace)
                } else {
                    val traceRank = searchUser?.rank ?: -1
                    AvatarLogger.traceRank(traceRank, avatarView.getAvatarImageView(), "user_with_video_card_video")
                }
            }
        }

        val cardActions = liveEventHolderLazy.value as FeedCardActions?
        cardActions?.onUserBound(this.user)

        if (this.user != null) {
            val livedata = (userServiceLazy.value as IUserService).followStatusLiveData()
            livedata.removeObserver(followObserver)
            if (lifecycleOwner != null) {
                livedata.observe(lifecycleOwner, followObserver)
            }
        }

        if (this.user != null) {
            val livedata = (userServiceLazy.value as IUserService).userLiveData()
            livedata.removeObserver(relationObserver)
            if (lifecycleOwner != null) {
                livedata.observe(lifecycleOwner, relationObserver)
            }
        }
        val relationObservable = RelationManager.get().getRelationObservable()
        relationObservable.removeObserver(relationTagObserver)
        if (lifecycleOwner != null) {
            relationObservable
                .observe(lifecycleOwner, relationTagObserver)
        }

        cardPresenter?.container?.let { ViewHelper2.gone(it) }
        productListView?.let { ViewHelper2.gone(it) }
        portfolioLayout?.let { ViewHelper2.gone(it) }

        val mediaUser = searchUser
        if (mediaUser == null || mediaUser.hasMedia()) {
            val cardUser = searchUser
            if (cardUser != null) {
                val cardMob = mobParam()
                val showcaseBuilder = ShowcaseMobInfoBuilder()
                showcaseBuilder.searchResultId = searchResultId()
                showcaseBuilder.rank = cardUser.rank
                showcaseBuilder.tokenType = tokenType()
                showcaseBuilder.keyword = mobParam().keyword
                val showcaseMob = ShowcaseMobInfo()
                showcaseMob.setSearchResultId(showcaseBuilder.searchResultId)
                showcaseMob.setAladdin(true)
                showcaseMob.setRank(showcaseBuilder.rank)
                showcaseMob.setTokenType(showcaseBuilder.tokenType)
                showcaseMob.setSearchKeyWord(showcaseBuilder.keyword)
                showcaseMob.setUser(null)

                if (cardPresenter != null) {
                    AwS536S0100000_9(this, 1476)
                }
                cardPresenter?.scrollListener = VideoCardScrollListener(this)

                val awemeCards = cardUser.awemeCards
                if (awemeCards != null && awemeCards.isNotEmpty() && this.rank > 1 &&
                    (PortfolioExperiment.config.value as Number).toInt() == 1
                ) {
                    if (portfolioLayout == null) {
                        if (portfolioStub.parent != null) {
                            portfolioStub.layoutResource = R.layout.f8m
                            val inflated = portfolioStub.inflate()
                            portfolioLayout = inflated as? LinearLayout
                        }
                    }

                    val root = portfolioLayout
                    if (root != null) {
                        val first = root.findViewById<SmartImageView>(R.id.jxz)
                        if (EventParams7.isRtl(first.context)) {
                            RadiusHelper.setCorners(first, null, null, DpConverter2.toPx(10), null, DpConverter2.toPx(10))
                        } else {
                            RadiusHelper.setCorners(first, null, DpConverter2.toPx(10), null, DpConverter2.toPx(10), null)
                        }
                        ViewUtils5.setCoverClickListener(first, CoverClickListener(this, 77))
                        val second = root.findViewById<SmartImageView>(R.id.jy0)
                        ViewUtils5.setCoverClickListener(second, CoverClickListener(this, 78))
                        val third = root.findViewById<SmartImageView>(R.id.jy1)
                        ViewUtils5.setCoverClickListener(third, CoverClickListener(this, 80))
                        val fourth = root.findViewById<SmartImageView>(R.id.jy2)
                        if (EventParams7.isRtl(fourth.context)) {
                            RadiusHelper.setCorners(fourth, null, DpConverter2.toPx(10), null, DpConverter2.toPx(10), null)
                        } else {
                            RadiusHelper.setCorners(fourth, null, null, DpConverter2.toPx(10), null, DpConverter2.toPx(10))
                        }
                        ViewUtils5.setCoverClickListener(fourth, CoverClickListener(this, 81))
                        val scrim = root.findViewById<View>(R.id.p_y)
                        if (EventParams7.isRtl(scrim.context)) {
                            RadiusHelper.setCorners(scrim, null, DpConverter2.toPx(10), null, DpConverter2.toPx(10), null)
                        } else {
                            RadiusHelper.setCorners(scrim, null, null, DpConverter2.toPx(10), null, DpConverter2.toPx(10))
                        }
                        val countView = root.findViewById<TextView>(R.id.o1_)

                        val awemeCount = cardUser.user.awemeCount
                        if (awemeCount < 4) {
                            ViewHelper2.gone(root)
                        } else {
                            ViewHelper2.visible(root)

                            val photos = ListUtils9.listOf(first, second, third, fourth)
                            val coverCards = cardUser.awemeCards
                            val covers = ArrayList<UrlModel>(CollectionUtils.sizeOrDefault(coverCards, 10))
                            for (aweme in coverCards) {
                                covers.add(aweme.video.cover)
                            }

                            val size = photos.size
                            for (index in 0 until size) {
                                Task6.submit(CoverCallable(this, index, 6))
                                val request = CoverLoader.load(
                                    UrlModels.toImageUrl(ListProtector.get(covers, index) as UrlModel?)
                                )
                                request.target = ListProtector.get(photos, index) as CoverTarget?
                                ViewUtils5.submitImageRequest(request)
                            }

                            if (awemeCount == 4) {
                                ViewUtils5.applyVisibility(8, scrim)
                                ViewUtils5.setTextViewVisibility(countView, 8)
                            } else {
                                ViewUtils5.applyVisibility(0, scrim)
                                ViewUtils5.setTextViewVisibility(countView, 0)

                                val countUser = this.user
                                if (countUser != null) {
                                    val remaining = (countUser.awemeCount - 4).toLong()
                                    if (remaining >= 0L) {
                                        countText = when {
                                            remaining < 1000L -> remaining.toString()
                                            remaining < 1000000L -> CountAbbreviator.abbreviate(remaining, 1000L, "K")
                                            remaining < 1000000000L -> CountAbbreviator.abbreviate(remaining, 1000000L, "M")
                                            else -> CountAbbreviator.abbreviate(remaining, 1000000000L, "B")
                                        }
                                    }
                                    countView.text = if (EventParams7.isRtl(context))
                                        StringBuilderPool.release(
                                            StringBuilderPool.obtain().append(SearchResourceArrays.getString(R.string.ixj))
                                                .append(' ').append(countText)
                                        )
                                    else
                                        StringBuilderPool.release(
                                            StringBuilderPool.obtain().append(countText).append(' ')
                                                .append(SearchResourceArrays.getString(R.string.ixj))
                                        )
                                }
                            }
                        }
                    }
                }

                val videoCards = cardUser.awemeCards
                val productGroup = cardUser.productGroup
                val products = productGroup?.productList
                if (videoCards != null && videoCards.isNotEmpty() &&
                    products != null && products.isNotEmpty() &&
                    cardUser.productGroup?.showEntrance == true
                ) {
                    val presenter = cardPresenter
                    if (presenter != null) {
                        presenter.showcaseMob = showcaseMob
                        presenter.searchParam = cardMob
                        presenter.bindUser(cardUser, this.rank)
                        presenter.container?.let { ViewHelper2.visible(it) }
                        presenter.bindShowcase(cardUser)
                        presenter.show()
                    }
                } else if (cardUser.awemeCards != null && cardUser.awemeCards.isNotEmpty()) {
                    val presenter = cardPresenter
                    if (presenter != null) {
                        presenter.showcaseMob = showcaseMob
                        presenter.searchParam = cardMob
                        presenter.bindUser(cardUser, this.rank)
                        presenter.container?.let { ViewHelper2.visible(it) }
                        presenter.bindShowcase(cardUser)
                        presenter.show()
                    }
                } else {
                    val productList = cardUser.productGroup?.productList
                    if (productList != null && productList.isNotEmpty()) {
                        if (productListView == null) {
                            if (productListStub.parent != null) {
                                productListStub.layoutResource = R.layout.f8n
                                val inflated = productListStub.inflate()
                                val listView: ProductListView?
                                if (inflated is ProductListView) {
                                    listView = inflated
                                    EventParams7.applyMargins(
                                        listView, top = DimensionUtils2.round(DpConverter2.toPx(4))
                                    )
                                    listView.stateHolder = awemeStateLazy.value as AwemeStateHolder
                                    listView.productStateHolder = productStateLazy.value as ProductStateHolder
                                    listView.productCallback = productCallback
                                } else {
                                    listView = null
                                }
                                productListView = listView
                            }
                        }
                        val listView = productListView
                        if (listView != null) {
                            ViewHelper2.visible(listView)
                            listView.setData(cardUser.productGroup)
                            listView.scrollToPosition(0)
                        }
                    }
                }
            }
        }

        val eventPresenter = liveEventPresenter
        if (eventPresenter != null) {
            val eventUser = searchUser
            val eventMob = mobParam()
            val anchorInfo = eventUser?.liveAnchorInfo
            eventPresenter.searchUser = eventUser
            eventPresenter.searchParam = eventMob
            eventPresenter.liveAnchorInfo = anchorInfo
            eventPresenter.hasEvent = false
            eventPresenter.subscribed = false
            if (anchorInfo != null && eventPresenter.isEnabled()) {
                val eventId = anchorInfo.eventId
                if (eventId != null && !a0.LJJJ(eventId)) {
                    eventPresenter.hasEvent = true
                    eventPresenter.showEntrance()
                    val startTime = anchorInfo.startTime
                    if (startTime != null) {
                        val seconds = NumberParsing.toLongOrNull(startTime)
                        if (seconds != null) {
                            val date = Date(seconds * 1000)
                            val timeText = SimpleDateFormat("MM/dd hh:mm a").format(date)
                            val timeView = eventPresenter.timeView
                            if (timeView != null) {
                                val eventContext = eventPresenter.rootView?.context
                                timeView.text = eventContext?.getString(R.string.wpv, timeText)
                            }
                            eventPresenter.bindEventButton(anchorInfo, true)
                        }
                    }
                } else if (anchorInfo.hasSubscribedNextLive != 0) {
                    eventPresenter.showEntrance()
                    eventPresenter.timeView?.setText(R.string.wpz)
                    eventPresenter.bindSubscribeButton(anchorInfo, true)
                } else {
                    UiUtils.setVisibility(8, eventPresenter.rootView)
                }
                if (!eventPresenter.isRegistered && eventPresenter.hasEvent) {
                    eventPresenter.isRegistered = true
                    LiveEventBus.register("live_event_update_result", eventPresenter)
                }
            } else {
                UiUtils.setVisibility(8, eventPresenter.rootView)
            }
        }

        this.needsReport = true

        val fromSearchResult = mobParam().enterFrom == "search_result"
        exposureEnabled = mobParam().isGeneralSearch || fromSearchResult

        bindExposureTracking(rootLayout, user)
        bindExposureTracking(avatarView, user)

        TaskLauncher.launch(
            coroutineScope, IoDispatcher.INSTANCE,
            block = BindUserTask(this, lifecycleOwner, null)
        )

        ProfileNavigator.logShow(
            lastUser, "show", mobParam().enterFrom, enterFromPage(),
            null, null, null
        )

        ViewUtils5.setRootVisibility(rootLayout, 0)
        EventParams7.applyPadding(
            rootLayout,
            top = DimensionUtils2.round(DpConverter2.toPx(3)),
            bottom = DimensionUtils2.round(DpConverter2.toPx(3))
        )

        adjustLayout(avatarView, nameView, descriptionView)
    }

    // ── Helpers ────────────────────────────────────────────────────────────────
    fun bindExposureTracking(view: View, user: SearchUser?) {
        val stats: CardExposureData?
        if (exposureEnabled && user != null) {
            stats = CardExposureData(
                if (ContentChecks.hasContent(cardType)) cardType else CardType.USER.value
            )
            stats.avatarThumb = user.user?.avatarThumb
            stats.title = user.user?.searchUserName
            stats.category = CardCategories.of(stats.type)
            val extra = MapBuilders.mutableMapOf(
                "enter_from" to getEnterFrom(),
                "search_result_id" to searchResultId(),
                "token_type" to tokenType(),
                "is_aladdin" to isAladdinFlag(),
                "rank" to (if (user.rank == 0) mobParam().rank else user.rank).toString(),
                "universal_rank" to mobParam().universalRank.toString(),
                "insert_type" to (mobParam().insertType ?: ""),
                "list_result_type" to "user",
                "unique_id" to (user.user?.uniqueId ?: ""),
                "is_blocked" to if (user.user?.isBlocked == true) "1" else "0",
                "sec_user_id" to (user.user?.secUid ?: "")
            )
            if (user.isAladdin) {
                extra["aladdin_rank"] = adapterPosition.toString()
            } else if (mobParam().isGeneralSearch) {
                extra["item_rank"] = adapterPosition.toString()
            }
            stats.extra = extra
        } else {
            stats = null
        }

        bindExposureItem(
            view, rootLayout,
            stats,
            ExposureTouchListener(this, 16)
        )

        footerView?.let {
            bindExposureItem(
                it, it, stats,
                FooterExposureListener.INSTANCE
            )
        }
    }

    fun updateNameText() {
        val builder = SpannableStringBuilder()
        val userVal = user
        if (userVal != null) {
            val nameBuilder = TextBuilder3()
            nameBuilder.append(userVal.searchUserName ?: "")
            val txt = SpannableText(nameBuilder.content)
            txt.setTextFont(
                if ((HotUserStyleExperiment.config.value as Boolean) &&
                    mobParam().tabType == 3 &&
                    mobParam().tokenType == "hot_user"
                ) 33 else 42
            )
            val nameColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, context) ?: 0
            val nameSpan = ForegroundColorSpan(nameColor)
            val nameLength = txt.length
            try {
                txt.setSpan(nameSpan, 0, nameLength, 33)
            } catch (e: Throwable) {
            }
            builder.append(txt)
            highlighter?.highlight(builder, "search_user_name", 0)

            if (VerifyBadgeBinder.isVerified(
                    UserVerify(null, userVal.customVerify, userVal.enterpriseVerifyReason, -1)
                )
            ) {
                if ((VerifiedBadgeSizeExperiment.config.value as Number).toInt() == 1) {
                    verifyIcon?.setIconRes(R.raw.icon_color_verified_badge)
                    verifyIcon?.setIconHeight(DimensionUtils2.round(DpConverter2.toPx(14)))
                    verifyIcon?.setIconWidth(DimensionUtils2.round(DpConverter2.toPx(14)))
                } else {
                    verifyIcon?.setIconRes(R.raw.icon_color_verified_badge)
                    verifyIcon?.setIconHeight(DimensionUtils2.round(DpConverter2.toPx(10)))
                    verifyIcon?.setIconWidth(DimensionUtils2.round(DpConverter2.toPx(10)))
                }
                verifyIcon?.let { ViewUtils5.applyVisibility(0, it) }
            } else {
                verifyIcon?.let { ViewUtils5.applyVisibility(8, it) }
            }

            if (userVal.isPrivateAccount && PrivacyLabelExperiment.isEnabled()) {
                val status = userVal.followStatus
                if (status != 1 && status != 2 && !ExpPrivateInfoPanelSettings.isEnabled()) {
                    val accessText = context.getString(R.string.qfq)
                    val tagBuilder = TextBuilder3()
                    tagBuilder.append(accessText)
                    val suffixText = SpannableText(tagBuilder.content)
                    suffixText.setTextFont(61)
                    builder.append(" \u00b7 ")
                    builder.append(suffixText)
                    val color = ThemeAttrResolver2.resolveColor(R.attr.a0u, context) ?: 0
                    val suffixSpan = ForegroundColorSpan(color)
                    val start = builder.length - 3 - suffixText.length
                    val end = builder.length
                    try {
                        builder.setSpan(suffixSpan, start, end, 33)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
        nameView.text = builder
    }

    fun updateBlockStatus() {
        val u = user ?: return
        val params = BlockStatusParams(u)
        params.canUnblock = !SmartImageHelper.isRestricted(u)

        if (FragmentFeatureFlag.isEnabled()) {
            val fragment = FragmentFinder.find(itemView)
            if (fragment != null && fragment.activity != null) {
                if (UnblockRequestSetting.isEnabled()) {
                    params.requestFragment = fragment
                }
                if (SafFeature.isEnabled()) {
                    params.hostFragment = fragment
                }
            }
        }

        val view = blockStatusView
        if (!u.isPendingUnblockRequest) {
            if (u.fpBlockByType == 2) {
                view.showBlockStatus(BlockStatusType.EXTRA_STATUS_PARENT_BLOCKED, params.build())
                return
            }
            view.showBlockStatus(BlockStatusType.EXTRA_STATUS_NONE, params.build())
            return
        }
        val type = BlockStatusType.EXTRA_STATUS_PARENT_UNBLOCK_REQUESTING
        params.subStatus = BlockSubStatus.CUSTOM_SEARCH_CHILD_SENT_UNBLOCK_REQUEST
        view.showBlockStatus(type, params.build())
    }

    fun updateRelationText() {
        val textView = followInfoView
        val isRtl = LocaleUtils.isRtl(textView.context)
        textView.textDirection = View.TEXT_DIRECTION_ANY_RTL
        textView.gravity = if (isRtl) Gravity.RIGHT else Gravity.LEFT

        ViewUtils5.setMutualVisibility(mutualTagView, 8)
        val infoView = followInfoView
        ViewUtils5.setInfoVisibility(infoView, 0)
        infoView.setCompoundDrawables(null, null, null, null)
        infoView.compoundDrawablePadding = 0

        val secondary = secondaryInfoView
        ViewUtils5.setInfoVisibility(secondary, 8)
        var followText = ""
        secondary.text = ""
        secondary.background = null
        EventParams7.applyPadding(secondary, 0, 0, 0, 0)
        ViewHelper2.setMarginStart(0, secondary)
        secondary.setTextColorRes(R.attr.a0u)
        secondary.setTuxFont(61)

        val hasForbid = PrivacyLabelExperiment.isEnabled() &&
            searchUser?.user?.followStatus == 1

        val blocked = PrivacyLabelExperiment.isEnabled() &&
            searchUser?.user?.followStatus == 2 &&
            SmartImageHelper.isRestricted(searchUser?.user)

        val ctx = context
        val relationUser = user
        if (ctx != null && relationUser != null) {
            val statusText = DisplayHelper.followText(ctx, relationUser.followStatus)
            if (statusText.length > 0) {
                followText = statusText
            } else {
                val relationShip = relationUser.relationShip
                if (TextUtils.equals(relationShip, "suggested")) {
                    followText = ctx.resources.getString(R.string.rql)
                } else if (TextUtils.equals(relationShip, "contacts")) {
                    followText = ctx.resources.getString(R.string.j8v)
                } else if (TextUtils.equals(relationShip, "facebook")) {
                    followText = ctx.resources.getString(R.string.qsc)
                } else if (TextUtils.equals(relationShip, "follower")) {
                    followText = ctx.resources.getString(R.string.j5j)
                } else if (TextUtils.equals(relationShip, "twitter")) {
                    followText = ctx.resources.getString(R.string.y6b)
                }
            }
        }

        val priority: Boolean
        if (followState != FollowState.SHOW_BLOCK &&
            SettingsProvider.get().getInt(31744, 0, "disable_relationship", true) != 1 &&
            followText.length > 0 && !hasForbid && !blocked
        ) {
            val highlightType = RelationTagHelper.config().highlightType
            var highlighted = highlightType == 1 || highlightType == 3
            if (!RelationTagSplitExperiment.isEnabled()) {
                followInfoView.text = followText
            } else {
                ViewHelper2.visible(secondaryInfoView)
                secondaryInfoView.text = followText

                val stats = StringBuilder()
                stats.append(followerCountText())
                val statsUser = searchUser
                if (statsUser != null) {
                    // Private accounts the viewer cannot see and aladdin cards need the likes experiment
                    val lockedPrivate = PrivacyLabelExperiment.isEnabled() &&
                        statsUser.user?.isPrivateAccount == true &&
                        statsUser.user?.followStatus != 1 &&
                        statsUser.user?.followStatus != 2
                    if (!(lockedPrivate || statsUser.isAladdin) || LikesCountExperiment.isEnabled()) {
                        if (LikesCountExperiment.isEnabled() && !LikesHiddenSetting.isEnabled()) {
                            if (LikesVisibility.isVisible(user?.totalFavorited)) {
                                stats.append(" \u00b7 ")
                                stats.append(likeCountText())
                            }
                        } else {
                            stats.append(" \u00b7 ")
                            stats.append(videoCountText())
                        }
                    }
                }
                followInfoView.text = stats
                highlighted = false
            }
            priority = highlighted
        } else {
            var showStats = true
            if (followState == FollowState.EMPTY) {
                val mutualUser = user
                if (mutualUser != null && (mutualUser.followStatus == 0 || !PrivacyLabelExperiment.isEnabled())) {
                    val mutualStruct = mutualUser.mutualStruct
                    if (mutualStruct != null && mutualStruct.total > 0 && mutualStruct.isMutualTagHidden != 1) {
                        if (RelationTagSplitExperiment.isEnabled()) {
                            ViewHelper2.setMarginStart(-4, mutualTagView)
                        } else {
                            ViewUtils5.setInfoVisibility(followInfoView, 8)
                        }
                        val tag = mutualTagView
                        ViewUtils5.setMutualVisibility(tag, 0)
                        tag.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.a0u, tag.context) ?: 0)
                        tag.setTuxTextSize(61)

                        val highlightType = RelationTagHelper.config().highlightType
                        if (highlightType == 2 || highlightType == 3) {
                            if (!mutualTagView.labelDelegate.isAvatarStyle(mutualStruct)) {
                                val bg = RelationTagHelper.background(isDarkMode)
                                if (bg != null) {
                                    val horizontal = RelationTagHelper.horizontalPadding()
                                    val vertical = RelationTagHelper.verticalPadding()
                                    tag.setLabelPadding(horizontal, vertical, horizontal, vertical)
                                    tag.setRootBackground(bg)
                                }
                                val bgColor = ThemeAttrResolver2.resolveColor(R.attr.bw, tag.context) ?: 0
                                val tintColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, tag.context) ?: 0
                                val delegate = tag.labelDelegate
                                delegate.backgroundColor = bgColor
                                delegate.iconTint = tintColor
                                tag.setIconSize(
                                    (RelationTagHelper.iconWidth.value as Number).toInt(),
                                    (RelationTagHelper.iconHeight.value as Number).toInt()
                                )
                                tag.labelDelegate.highlighted = true
                                tag.setTuxTextSize(72)
                            }
                        }

                        val tagColor = RelationTagHelper.textColor(isDarkMode)
                        if (tagColor != null) {
                            tag.setTextColor(tagColor)
                        }
                        tag.setDarkMode(isDarkMode)

                        if (mobParam().enterFrom == "find_friends") {
                            tag.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.a0u, tag.context) ?: 0)
                        }

                        if ((MutualAvatarExperiment.config.value as Number).toInt() == 1) {
                            val userList = mutualStruct.userList
                            val limited = if (userList != null && userList.isNotEmpty())
                                ListUtils10.take(userList, 1) else null
                            tag.bindMutual(
                                mutualStruct.copy(
                                    mutualStruct.mutualType, mutualStruct.total, limited,
                                    mutualStruct.isMutualTagHidden
                                ), 5
                            )
                        } else {
                            tag.bindMutual(mutualStruct, 4)
                        }
                        if (!RelationTagSplitExperiment.isEnabled()) {
                            showStats = false
                        }
                    }
                }
            }

            if (showStats) {
                val stats = StringBuilder()
                stats.append(followerCountText())
                val statsUser = searchUser
                if (statsUser != null) {
                    // Private accounts the viewer cannot see and aladdin cards need the likes experiment
                    val lockedPrivate = PrivacyLabelExperiment.isEnabled() &&
                        statsUser.user?.isPrivateAccount == true &&
                        statsUser.user?.followStatus != 1 &&
                        statsUser.user?.followStatus != 2
                    if (!(lockedPrivate || statsUser.isAladdin) || LikesCountExperiment.isEnabled()) {
                        if (LikesCountExperiment.isEnabled() && !LikesHiddenSetting.isEnabled()) {
                            if (LikesVisibility.isVisible(user?.totalFavorited)) {
                                stats.append(" \u00b7 ")
                                stats.append(likeCountText())
                            }
                        } else {
                            stats.append(" \u00b7 ")
                            stats.append(videoCountText())
                        }
                    }
                }
                followInfoView.text = stats
            }
            priority = false
        }

        val styledView = followInfoView
        if (followState != FollowState.SHOW_BLOCK && priority && !hasForbid &&
            !ExpPrivateInfoPanelSettings.isEnabled()
        ) {
            val bg = RelationTagHelper.background(isDarkMode)
            if (bg != null) {
                val horizontal = RelationTagHelper.horizontalPadding()
                val vertical = RelationTagHelper.verticalPadding()
                EventParams7.applyPadding(styledView, horizontal, vertical, horizontal, vertical)
                ViewHelper2.setMarginStart(
                    DimensionUtils2.round(
                        TypedValue.applyDimension(1, 2f, Resources.getSystem().displayMetrics)
                    ),
                    styledView
                )
                styledView.background = bg
            }
            val color = RelationTagHelper.textColor(isDarkMode)
            if (color != null) {
                styledView.setTextColor(color)
            }
            styledView.setTuxFont(72)
        } else {
            EventParams7.applyPadding(styledView, 0, 0, 0, 0)
            ViewHelper2.setMarginStart(0, styledView)
            styledView.background = null
            styledView.setTextColorRes(R.attr.a0u)
            styledView.setTuxFont(61)
        }

        val userData = user
        if (userData != null && followState == FollowState.SHOW_BLOCK &&
            PrivacyLabelExperiment.isEnabled() &&
            (userData.blockStatus == 1 || userData.blockStatus == 4)
        ) {
            if (!RelationTagSplitExperiment.isEnabled()) {
                val target = followInfoView
                if (!ExpPrivateInfoPanelSettings.isEnabled()) {
                    val bg = RelationTagHelper.background(isDarkMode)
                    if (bg != null) {
                        val horizontal = RelationTagHelper.horizontalPadding()
                        val vertical = RelationTagHelper.verticalPadding()
                        EventParams7.applyPadding(target, horizontal, vertical, horizontal, vertical)
                        target.background = bg
                    }
                    val color = RelationTagHelper.textColor(isDarkMode)
                    if (color != null) {
                        target.setTextColor(color)
                    }
                    target.setTuxFont(72)
                } else {
                    target.setTextColorRes(R.attr.a0u)
                    target.setTuxFont(61)
                }
                target.text = SmartImageHelper.blockText(userData)
                return
            }
            ViewHelper2.gone(mutualTagView)
            val target = secondaryInfoView
            ViewHelper2.visible(target)
            if (!ExpPrivateInfoPanelSettings.isEnabled()) {
                val bg = RelationTagHelper.background(isDarkMode)
                if (bg != null) {
                    val horizontal = RelationTagHelper.horizontalPadding()
                    val vertical = RelationTagHelper.verticalPadding()
                    EventParams7.applyPadding(target, horizontal, vertical, horizontal, vertical)
                    target.background = bg
                }
                val color = RelationTagHelper.textColor(isDarkMode)
                if (color != null) {
                    target.setTextColor(color)
                }
                target.setTuxFont(72)
            } else {
                target.setTextColorRes(R.attr.a0u)
                target.setTuxFont(61)
            }
            target.text = SmartImageHelper.blockText(userData)
        }
    }

    fun adjustLayout(
        avatarView: AvatarView8,
        nameView: TuxTextView,
        descView: View
    ) {
        var avatar = DimensionUtils2.round(DpConverter2.toPx(56))
        var desc = DimensionUtils2.round(DpConverter2.toPx(0))
        var font = 42

        if (mobParam().tabType == 3) {
            if (tokenType() == "hot_user") {
                if (HotUserStyleExperiment.config.value as Boolean) {
                    avatar = DimensionUtils2.round(DpConverter2.toPx(64))
                    desc = DimensionUtils2.round(DpConverter2.toPx(4))
                    font = 33
                }
            } else if (tokenType() == "person" && (LargeAvatarExperiment.config.value as Boolean)) {
                avatar = DimensionUtils2.round(DpConverter2.toPx(64))
                desc = DimensionUtils2.round(DpConverter2.toPx(4))
            }
        } else if (mobParam().tabType == 0 && (LargeAvatarExperiment.config.value as Boolean)) {
            avatar = DimensionUtils2.round(DpConverter2.toPx(64))
            desc = DimensionUtils2.round(DpConverter2.toPx(4))
        }

        val lp1 = avatarView.layoutParams
        lp1.width = avatar; lp1.height = avatar
        ViewUtils5.applyLayoutParams(avatarView, lp1)

        nameView.setTuxFont(font)

        val lp2 = descView.layoutParams
        if (lp2 is ViewGroup.MarginLayoutParams) {
            lp2.topMargin = desc
            lp2.bottomMargin = desc
        }
        ViewUtils5.applyLayoutParams(descView, lp2)
    }

    fun reportItemClick(
        clickArea: String?,
        buttonType: String?,
        appendMap: Map<String, String>?,
        isSeeAll: Boolean,
        fromCardClick: Boolean
    ) {
        reportSeeAllClick(buttonType, appendMap, isSeeAll)
        val cardOwner = searchUser?.user
        val blockStatus = if (cardOwner != null) resolveBlockText(cardOwner, followState) else ""
        user.takeIf { it?.requestId.isNullOrEmpty() }?.let { user?.requestId = mobParam().searchId }

        val params = ClickEventParams()
        params.view = itemView
        params.user = user
        params.position = adapterPosition
        params.userTag = blockStatus
        params.clickArea = clickArea
        params.enterMethod = if (ClickCardSetting.isEnabled()) "click_card" else SearchCardModel2.enterMethodOf(mobParam().keyword)
        params.fromCardClick = fromCardClick
        params.enterFromPage = enterFromPage()
        params.entityType = lastSearchUser?.entityType
        params.isSeeAll = isSeeAll
        val finder = PageFinder.via(itemView)
        val bcmParams = BcmParams()
        bcmParams.put("user_id", user?.uid ?: "")
        bcmParams.put("search_id", mobParam().searchId ?: "")
        bcmParams.put("search_result_id", mobParam().searchResultId ?: "")
        params.btmToken = BtmSDK.createJumpSourceBtmToken("c7013.d0", finder, bcmParams)

        val u = user
        if (u != null) {
            ServiceManager.get().getService(IUserProfilePreload::class.java).preload(u)
        }
        eventListenerHolder?.inject(params)
        statusController?.onUserClicked()
    }

    fun reportSeeAllClick(
        label: String?,
        extra: Map<String, String>?,
        isTab: Boolean
    ) {
        SearchActionStore.of(itemView).userClickTracker().record()
        val node = SearchContextSource.findNode(itemView)
        if (node != null) {
            SourceRegistry.find(node, "source_default_key", SearchContextSource::class.java, null)?.source
        }
        val tabModel = SearchContextSource.findTabModel(itemView)
        val tabIndex = SearchTabManager.searchTypeOf(tabModel?.tabIndex ?: 0)

        SearchEventSupport.updateCommonParams(
            MapBuilders.mapOf(
                "search_result_id" to searchResultId(),
                "search_id" to (tabModel?.searchId ?: ""),
                "is_search_scene" to "1",
                "search_keyword" to (tabModel?.searchKeyword ?: ""),
                "last_from_group_id" to (SearchContextSource.findSearchModel(itemView)
                    ?.searchVideoModel?.groupId ?: ""),
                "search_type" to tabIndex,
                "search_entrance" to (SearchContextSource.findSearchModel(itemView)
                    ?.searchCommonModel?.enterFrom ?: "")
            ),
            false
        )

        var entrance = label
        if (!TextChecks.isNotEmpty(entrance)) {
            entrance = if (isTab) "click_see_all" else "click_info"
        }
        reportClick(entrance, extra)
    }

    fun getShopType(): String {
        if (searchUser?.productGroup?.shopType == 1) return "window"
        if (searchUser?.productGroup?.shopType == 2) return "shop"
        return ""
    }

    fun reportClick(
        buttonType: String?,
        extra: Map<String, String>?
    ) {
        val sp = mobParam()
        val evt = MobEventFactory.create(sp)
        val tokenType = tokenType()
        val cardOwner = searchUser?.user
        val blockTag = if (cardOwner != null) resolveBlockText(cardOwner, followState) else ""

        evt.put("token_type", tokenType)
        evt.put(
            "product_window_type",
            if (searchUser?.productGroup?.showEntrance == true) "showcase_entrance" else ""
        )
        evt.put("ecom_user_type", getShopType())
        evt.putRequired("user_tag", blockTag)
        evt.put("user_name", searchUser?.user?.uniqueId)
        evt.put("user_list", searchUser?.user?.uid)
        evt.put("is_aladdin", isAladdinFlag())
        evt.setProductFlag(if (!searchUser?.productGroup?.productList.isNullOrEmpty()) 1 else 0)
        evt.putRequired("search_result_id", searchResultId())
        evt.put(
            "relation_tag",
            (user?.let { MutualTagResolver.relationTag(it) }).toString()
        )
        evt.put("search_type", mobParam().searchType)
        val policy = EventConstants.DEFAULT_POLICY
        evt.putWithPolicy("section_type", sectionType, policy)
        evt.putWithPolicy(
            "product_volume",
            lastSearchUser?.productGroup?.productVolume?.toString() ?: "",
            policy
        )
        evt.putWithPolicy(
            "volume_type",
            if (lastSearchUser?.productGroup?.soldCount != null) "sold" else "products",
            policy
        )
        evt.putExtra(
            "usercard_tag_type",
            when {
                lastSearchUser?.productGroup?.shopIcon?.iconType == 8 -> "top_choice"
                lastSearchUser?.productGroup?.shopIcon?.iconType == 10 -> "mall"
                else -> ""
            }
        )

        if (searchUser?.isAladdin == true) {
            evt.put("aladdin_button_type", buttonType)
            if (buttonType == "click_video") {
                val cards = searchUser?.awemeCards
                evt.put(
                    "list_item_id",
                    (if (cards != null) ListProtector.get(cards, itemIndex) else null)?.aid ?: ""
                )
                evt.setRank(itemIndex)
                evt.putExtra("aladdin_words", this@SearchUserCardHolder.user?.searchUserName ?: "")
            } else {
                evt.put("list_item_id", searchUser?.user?.uid ?: "")
                evt.setRank(adapterPosition)
                evt.putExtra("aladdin_words", this@SearchUserCardHolder.user?.searchUserName ?: "")
            }
        } else {
            evt.put("button_type", buttonType)
            if (mobParam().isGeneralSearch) {
                evt.put("item_rank", adapterPosition.toString())
            }
        }

        extra?.let { evt.putAll(it) }
        val firstCards = lastSearchUser?.awemeCards
        ShowcaseCardTag.appendAweme(if (firstCards != null) ListUtils10.firstOrNull(firstCards) else null, evt)
        AwemeCardReporter.appendCommon(evt)

        if (searchUser?.isAladdin == true) {
            evt.put("aladdin_button_type", buttonType)
            if (buttonType == "click_video") {
                val cards = searchUser?.awemeCards
                evt.put(
                    "list_item_id",
                    (if (cards != null) ListProtector.get(cards, itemIndex) else null)?.aid ?: ""
                )
                evt.setRank(itemIndex)
                evt.putExtra("aladdin_words", this@SearchUserCardHolder.user?.searchUserName ?: "")
            } else {
                evt.put("list_item_id", searchUser?.user?.uid ?: "")
                evt.setRank(adapterPosition)
                evt.putExtra("aladdin_words", this@SearchUserCardHolder.user?.searchUserName ?: "")
            }
        }

        evt.putExtra("module", sp.module)
        evt.post()
    }
}
