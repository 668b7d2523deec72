/*
 * Serves as the share-panel service facade: each override either builds one piece of the share UI
 * (panel views, headers, emoji bars, tip views, dialogs, bottom sheets, view models) or forwards
 * to shared singletons such as ShareSortedListManager, QuickShareManager and
 * QuickShareContactsManager. Contact data comes from ShareSortedListManager, which loads, sorts
 * and caches it and keeps the conversation store entry. QuickShareContactsManager is state shared
 * across calls: showQuickShare fills its popup, package and callbacks before loading starts, and
 * two getters hand out that same object. Many paths are gated by login state, IM availability and
 * feature settings, and do nothing or return null or false when a gate is closed.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoSwap
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.api.emoji.ShareEmojiUsageCache
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.IMDetailPageStateImpl
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.IMAwemeIdDatabaseAssem
import com.ss.android.ugc.aweme.internalshare.impl.data.loader.FetchShareSortedListRequest
import com.ss.android.ugc.aweme.internalshare.impl.emoji.ShareEmojiViewModel
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonTrigger
import com.ss.android.ugc.aweme.internalshare.impl.fragment.DownloadAndShareFragment
import com.ss.android.ugc.aweme.internalshare.impl.manager.InternalShareExpHitRequest
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreContactsContentFragment
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMorePanelBehavior
import com.ss.android.ugc.aweme.internalshare.impl.ui.LongPressShareWidget
import com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelWidget
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelImHeadViewModel
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelPreloadSortedListViewModel
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.LiveEventSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SharePanelServiceImpl : SharePanelService {
    override fun createPanelView(
        context: Context,
        layoutId: Int,
        parent: ViewGroup?
    ): View {
        // Inflation is delegated to ViewInflater with the caller's parent, which may be null; this
        // method adds nothing of its own.
        return ViewInflater.inflate(context, layoutId, parent)
    }

    override fun showLiveEventSharePanel(
        activity: Activity,
        sharePackage: LiveEventSharePackage,
        enterFrom: String?,
        eventId: Long,
        extraParams: Pair<*, *>?
    ) {
        // The dialog comes from the shared share service and may be null, so it is checked before
        // use below.
        val dialog = ShareServiceProvider.getInstance().shareService
            .createLiveEventShareDialog(activity, sharePackage, enterFrom, eventId, extraParams)
        // Only a BaseFragmentActivity supplies a fragment manager here; with any other activity,
        // or a null dialog, nothing is shown and no error is raised.
        val fragmentManager = (activity as? BaseFragmentActivity)?.supportFragmentManager
        if (fragmentManager != null && dialog != null) {
            dialog.show(fragmentManager, "liveEvent")
        }
    }

    override suspend fun loadContacts(
        sourceAction: Int,
        useDefaultStrategy: Boolean,
        userCategories: Boolean,
        recentCategory: Boolean,
        maxCount: Int,
        isShareSeen: Boolean,
        forwardPayload: Boolean,
        excludeList: List<IMContact>?,
        fromList: Boolean
    ): List<IMContact> {
        // Every argument is copied into one FilterConfig, and loadSharePanel reads all options
        // from it; a null excludeList is passed on as null.
        val filter = FilterConfig(sourceAction, useDefaultStrategy)
        filter.userCategories = userCategories
        filter.recentCategory = recentCategory
        filter.fromList = fromList
        filter.maxCount = maxCount
        filter.isShareSeen = isShareSeen
        filter.forwardPayload = forwardPayload
        filter.excludeList = excludeList
        return ShareSortedListManager.loadSharePanel(filter)
    }

    override fun preLayoutLoad(activity: BaseFragmentActivity) {
        // Passes the activity, the layout resource R.layout.dc9 and the argument 1 to
        // PreLayoutLoader.preLayoutLoad, with no checks here.
        PreLayoutLoader.preLayoutLoad(activity, R.layout.dc9, 1)
    }

    override fun createShareHeader(
        host: ShareHeaderHost,
        sharePackage: SharePackage,
        listener: ShareHeaderListener,
        darkMode: Boolean
    ): ShareHeaderController {
        return ShareHeaderController(host, sharePackage, listener, darkMode)
    }

    override fun createImHeadView(
        context: Context,
        sheetContext: ShareSheetContext,
        fragment: Fragment,
        shareCallback: ShareCallback?
    ): Pair<FrameLayout, ImHeadController> {
        // The layout is bound before it is wrapped, and the same instance is both returned and
        // held by the controller, so the caller attaches the view and drives it through the
        // controller.
        val headLayout = ImHeadFrameLayout(context, false)
        headLayout.bind(sheetContext, fragment, shareCallback)
        return Pair(headLayout, ImHeadFrameController(headLayout))
    }

    override fun createEmojiBar(
        editText: EditText,
        onEmojiClick: (String, Int, Boolean, Map<String, String>) -> Unit,
        container: ViewGroup?,
        ownerId: String?
    ): EmojiBarHolder {
        // The setting is read here to decide whether the usage cache is consulted, and read again
        // below to decide whether items are assigned to the bar.
        val enabled = ShareEmojiSetting.isEnabled()
        var emojis: List<ShareEmoji>? = null
        if (enabled) {
            val cache: ShareEmojiUsageCache? = ShareEmojiUsageCacheProvider.get()
            // A null or empty ownerId skips the cache entirely, so such callers always get the
            // default emojis.
            if (cache != null && !ownerId.isNullOrEmpty()) {
                // Recently used emojis are only reused for the same owner
                if (cache.usageInfo?.ownerId == ownerId) {
                    emojis = cache.usageInfo?.emojis
                }
            }
        }
        // Texts come from the cached emojis when a same-owner match was found, else from
        // DefaultShareEmojis; for example, a cache owned by "a" serves ownerId "a" but ownerId "b"
        // falls back to the defaults.
        val emojiTexts: List<String> = emojis?.map { it.text } ?: DefaultShareEmojis.get()
        // In the fallback, each default text is wrapped as a ShareEmoji tagged "default", so the
        // holder always receives a non-null list.
        if (emojis == null) {
            emojis = emojiTexts.map { ShareEmoji(it, "default") }
        }
        val emojiBar = EmojiBarController(editText, EmojiClickListener(onEmojiClick), container, emojiTexts)
        // Items are only pushed into the bar when the setting is on; with it off the bar is built
        // from emojiTexts alone.
        if (ShareEmojiSetting.isEnabled()) {
            emojiBar.emojiItems = emojis
        }
        // The holder gets the bar's container, its panel view, the emoji list and a lambda that
        // dismisses the bar, so callers close it without keeping the controller.
        return EmojiBarHolder(emojiBar.layout.container, emojiBar.panelView, emojis) { emojiBar.dismiss() }
    }

    override fun getPanelConfig(): AssemSpec? {
        // With quick share off there is no extra assem spec and null is returned.
        if (QuickShareFlags.isEnabled()) {
            return AssemSpecs.of(QuickShareButtonTrigger::class.java)
        }
        return null
    }

    override fun getCurrentShareItems(sharePackage: BaseSharePackage): Int {
        // The count is the sum of a base count, a per-package count and an extra count.
        return ShareItemCount.getBaseCount() + ShareItemCount.getShareItemCount(sharePackage) + ShareItemCount.getExtraCount()
    }

    override fun createShareActionHandler(params: ShareActionParams): ShareActionHandler {
        // A new handler is built on each call; params is not read.
        return ShareActionHandler()
    }

    override fun createSharePanelPresenter(
        sharePackage: SharePackage,
        headDataSource: SharePanelHeadDataSource,
        filterGroupChat: Boolean,
        filterGroupCameraPermission: Boolean,
        filterNoCameraPermission: Boolean,
        lifecycleOwner: LifecycleOwner?,
        contactFilter: ContactFilter?,
        itemClickListener: SharePanelItemClickListener?,
        isLongPress: Boolean,
        channelConfig: ChannelConfig?,
        logger: SharePanelLogger?,
        contactsObserver: ContactsLoadObserver?,
        shareScene: ShareScene?
    ): Pair<ISharePanelView, ISharePanelPresenter> {
        // Three positional filter flags are passed alongside named contactFilter and shareScene,
        // and the third argument is always an empty list.
        val viewModel = createSharePanelViewModel(
            sharePackage,
            headDataSource,
            emptyList(),
            filterGroupChat,
            filterGroupCameraPermission,
            filterNoCameraPermission,
            contactsObserver,
            lifecycleOwner,
            channelConfig,
            isLongPress,
            contactFilter = contactFilter,
            shareScene = shareScene
        )
        // The view model is returned twice in effect: the delegate wraps it with the click
        // listener and logger, and it is also the presenter half of the pair.
        val viewDelegate = SharePanelViewDelegate(viewModel, itemClickListener, logger)
        return Pair(viewDelegate, viewModel)
    }

    override fun isQuickShareAIEnabled(aweme: Aweme?): Boolean {
        // True only when the aweme and its quick-share AI info are non-null and enableShow is
        // exactly true; a null enableShow counts as false.
        if (aweme != null) {
            val quickShareAIInfo = aweme.quickShareAIInfo
            if (quickShareAIInfo != null) {
                return quickShareAIInfo.enableShow == true
            }
        }
        return false
    }

    override fun showQuickShare(
        context: Context,
        location: IntArray?,
        sharePackage: AwemeSharePackage,
        panelProvider: (() -> Unit)?,
        cancelCallback: (() -> Unit)?,
        actionListener: ((Any?) -> Unit)?,
        fragment: Fragment?
    ) {
        DurationPerfMon.recordDuration(
            PerfEventKey.SHARE_PANEL_SHOW,
            true
        )
        // A null location becomes a zero-filled two-element array, so the popup is placed at {0,
        // 0}.
        val popupLocation = location ?: IntArray(2)
        val popupShare = ToggleListener(QuickShareContactsManager)
        val popupWindow = QuickSharePopup(context, sharePackage, popupLocation, popupShare, actionListener)
        // VaultManager receives the popup and the value 2 and serves as its dismiss listener.
        popupWindow.setOnDismissListener(
            VaultManager(
                popupWindow,
                2
            )
        )
        // These fields must be set before loading starts, because the view model call below reads
        // QuickShareContactsManager.sharePackage rather than the parameter.
        QuickShareContactsManager.popup = popupWindow
        QuickShareContactsManager.sharePackage = sharePackage
        QuickShareContactsManager.panelProvider = panelProvider
        QuickShareContactsManager.cancelCallback = cancelCallback
        // Only when the user is logged in and the IM helper reports IM as not available does the
        // manager get a fresh view model with itself as head data source; refresh() starts loading
        // and the early return skips the empty-list delivery below.
        if (ShareAccountHelper.isLoggedIn() && !IMServiceProvider.getIMHelper().isIMAvailable()) {
            // A PerfTimer started with 0 is recorded with false and kept on the manager.
            val perfTimer = PerfTimer(0)
            DurationPerfMon.recordDuration(perfTimer, false)
            QuickShareContactsManager.timer = perfTimer
            createSharePanelViewModel(
                QuickShareContactsManager.sharePackage,
                QuickShareContactsManager,
                emptyList(),
                lifecycleOwner = fragment ?: FollowStatusMapper.createOwner(context)
            ).refresh()
            return
        }
        // On the other path the manager is told immediately that the contact list is empty.
        QuickShareContactsManager.onContactsLoaded(emptyList())
    }

    override fun createActivitySharePanelPresenter(
        sharePackage: SharePackage,
        headDataSource: SharePanelHeadDataSource,
        lifecycleOwner: LifecycleOwner?,
        activity: BaseFragmentActivity,
        itemProvider: SharePanelItemProvider,
        shareInterceptor: ShareInterceptor?
    ): Pair<SharePanelViewDelegate, SharePanelViewModel> {
        // Only the lifecycle owner is named here, so every other view model option keeps its
        // default.
        val viewModel = createSharePanelViewModel(
            sharePackage,
            headDataSource,
            emptyList(),
            lifecycleOwner = lifecycleOwner
        )
        // The interceptor is set after construction; a null argument leaves the delegate without
        // one.
        val viewDelegate: SharePanelViewDelegate = ActivitySharePanelViewDelegate(activity, itemProvider, viewModel)
        viewDelegate.shareInterceptor = shareInterceptor
        return Pair(viewDelegate, viewModel)
    }

    override fun showQuickShareGuide(view: View, activity: BaseFragmentActivity) {
        // The guide popup is queued through PopupManager with the flag true.
        PopupManager.addPopup(QuickShareGuidePopup(view, activity), true)
    }

    override fun createShareHeaderV2(
        host: ShareHeaderHost,
        sharePackage: SharePackage,
        listener: ShareHeaderListener,
        darkMode: Boolean,
        compact: Boolean
    ): ShareHeaderControllerV2 {
        // Same as createShareHeader with the extra compact flag.
        return ShareHeaderControllerV2(host, sharePackage, listener, darkMode, compact)
    }

    override fun bindShareCover(
        coverView: RemoteImageView?,
        iconView: TuxIconView?,
        sharePackage: SharePackage
    ): Boolean {
        // Cover binding is delegated to ShareConfirmDialog with a fixed false flag, and its result
        // is returned.
        return ShareConfirmDialog.bindCover(coverView, iconView, sharePackage, false)
    }

    override fun getShareContacts(shareType: Int?): List<SharePanelItemInfo> {
        // A null shareType falls back to the unknown source action, the same fallback
        // isSortedListFetchFailed uses, so both read the same list slot.
        val sourceAction = shareType ?: ShareScene.SOURCE_ACTION_UNKNOWN.value
        return ShareSortedListManager.loadSortedList(sourceAction)
    }

    override fun createShareTipView(
        context: Context,
        iconRes: Int?,
        text: String?,
        tipConfig: ShareTipConfig?,
        useV2: Boolean,
        darkStyle: Boolean
    ): ShareTipView {
        // Either variant is handled through the ShareTipView type from here on.
        val tipView = if (useV2) ShareTipViewV2(context) else ShareTipView(context, null)
        // A tip config takes precedence over the icon and text
        if (tipConfig != null) {
            tipView.bindConfig(tipConfig)
            return tipView
        }
        // The icon, text and style are applied only when both icon and text are present; otherwise
        // the tip view is returned without them.
        if (iconRes != null && text != null) {
            tipView.tipIvFromXml.setIconRes(iconRes)
            tipView.tipTvFromXml.text = text
            tipView.updateStyle(darkStyle)
        }
        return tipView
    }

    override fun createPresenter(
        fragment: Fragment,
        sharePackage: SharePackage,
        sortedContacts: List<IMContact>,
        shareCallback: ShareCallback?,
        iSharePanelPresenter: ISharePanelPresenter?
    ): SharePanelHeadDataSource? {
        // Only a SharePanelViewModel can back the head view model, so any other presenter, or
        // null, yields null.
        if (iSharePanelPresenter !is SharePanelViewModel) {
            return null
        }
        // The provider is scoped to the fragment, so once a SharePanelImHeadViewModel exists
        // there, later calls return it and the factory's new arguments are not used.
        val provider = ViewModelProvider(
            fragment,
            ShareImHeadViewModelFactory(
                sharePackage,
                sortedContacts,
                shareCallback,
                iSharePanelPresenter
            )
        )
        return provider[SharePanelImHeadViewModel::class.java]
    }

    override fun canRepostAweme(aweme: Aweme?): Boolean {
        // Scene 0 gives false; a non-zero scene gives true unless the AI panel must show and music
        // speed is enabled for the aweme, which gives false.
        if (ShareModeExpHit.getScene() != 0) {
            if (ShareUtil.isAiSharePanelNeedShow()) {
                if (MusicSpeedManager.speedEnable(aweme)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun getShareableItem(sharePackage: SharePackage): CreateGroupShareItem? {
        // A create-group item is offered only when the package passes the aweme check, the IM
        // helper reports IM as not available and the share config switch is on.
        if (ShareAwemeUtils.checkSharePackage(sharePackage) && !IMServiceProvider.getIMHelper()
                .isIMAvailable() && ShareSettings.getShareConfig().isSwitchOn()
        ) {
            return CreateGroupShareItem()
        }
        return null
    }

    override fun getExpHitRequest(): InternalShareExpHitRequest {
        return InternalShareExpHitRequest()
    }

    override fun requestExternalCall(
        scene: String?,
        sourceAction: Int,
        callback: SortRequestCallback?
    ) {
        // The sort request is forwarded unchanged; the callback may be null.
        ShareSortedListManager.requestSort(scene, sourceAction, callback)
    }

    override fun bindNextAwemeQuickShareData(aweme: Aweme?) {
        // A null aweme returns before anything is logged.
        if (aweme == null) {
            return
        }
        ShareLog.i(
            "QuickShareManager",
            "bindNextAwemeQuickShareData ${aweme.aid}  ${aweme.quickShareAIInfo}"
        )
        // When PitayaHelper is not ready the call is logged and dropped, not queued for later.
        if (!PitayaHelper.isReady()) {
            ShareLog.i("QuickShareManager", "bindNextAwemeQuickShareData but pitaya is not ready")
            return
        }
        // Binding runs on the background pool, so this method returns before the data is bound.
        TaskExecutor.execute(ThreadPoolType.BACKGROUND) {
            QuickShareManager.bindQuickShareData(aweme)
        }
    }

    override fun setPanelVisible(isVisible: Boolean) {
        // Nothing happens when the experiment is off; otherwise hiding and showing work on the
        // same conversationStore object and the same store from ConversationStoreFactory.
        if (ShareSortWaitSdkExpHit.isEnabled()) {
            val session = ShareSortedListManager.conversationStore
            if (!isVisible) {
                // Hiding clears the cached JSON and the loaded flag before the record is removed,
                // so a later show inserts an empty, unloaded session.
                session.jsonStr = null
                session.loaded = false
                ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                    .removeConversationRecord(session)
                return
            }
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .insertConversation(session)
        }
    }

    override fun createDownloadFragment(sharePackage: SharePackage): DownloadAndShareFragment {
        // The package is stored under the "SharePackage" key, and the fragment must read it back
        // under that key.
        val fragment = DownloadAndShareFragment()
        val bundle = Bundle()
        bundle.putValue("SharePackage", sharePackage)
        fragment.setArguments(bundle)
        return fragment
    }

    override fun getQuickShareContactsManager(): QuickShareContactsManager {
        // Returns the same shared object as getContactsPresenter.
        return QuickShareContactsManager
    }

    override fun isAwemeDownloading(aweme: Aweme?): Boolean {
        if (aweme == null) {
            return false
        }
        // Because && binds tighter than ||, the result is (aid non-null and in downloadableIds) or
        // isInPending(aid), and isInPending is consulted whenever the first part is false.
        val aid = aweme.aid
        return aid != null && QuickShareManager.downloadableIds.contains(aid) ||
            QuickShareManager.isInPending(aweme.aid)
    }

    override fun showShareConfirmDialog(
        context: Context,
        sharePackage: SharePackage,
        contacts: Array<IMContact>,
        message: String?,
        negativeCallback: ShareConfirmCallback?,
        positiveCallback: ShareConfirmCallback?
    ) {
        // Callbacks may be null, and a null message becomes an empty string below.
        val params = ShareConfirmDialogParams(context)
        params.contacts = contacts
        params.sharePackage = sharePackage
        params.positiveCallback = positiveCallback
        params.negativeCallback = negativeCallback
        ThemeResHelper.resolve(416, context)
        ThemeResHelper.resolve(335, context)
        params.message = message ?: ""
        val dialog: BaseShareDialog = ShareConfirmDialog(params)
        // After showing, the dialog is handed in turn to the tracker, the popup monitor and the
        // show reporter.
        dialog.show()
        DialogTracker.track(dialog)
        PopupMonitorServiceImpl.monitorDialog(dialog)
        DialogShowReporter.report(dialog)
    }

    override fun isQuickShareTrigger(owner: LifecycleOwner?): Boolean {
        // True only when the owner itself is a QuickShareButtonTrigger; a null owner gives false.
        return owner is QuickShareButtonTrigger
    }

    override fun getDefaultPanelConfig(): AssemSpec {
        return AssemSpecs.of(IMAwemeIdDatabaseAssem::class.java)
    }

    override fun preSendMessage(activity: BaseFragmentActivity, sharePackage: BaseSharePackage) {
        // Nothing happens unless the switch is on and the package is a full SharePackage.
        if (TTILiteSwitch.isEnabled() && sharePackage is SharePackage) {
            // Missing extras keys read as false, so a package without filter flags applies no
            // filters.
            val filterGroupChat = sharePackage.extras.getBoolean("key_filter_group_chat")
            val filterNoCameraPermission =
                sharePackage.extras.getBoolean("key_filter_no_camera_permission")
            ShareFilterHelper.applyFilters(
                sharePackage,
                filterGroupChat,
                sharePackage.extras.getBoolean("key_filter_group_camera_permission"),
                filterNoCameraPermission,
                true
            )
            // The view model is scoped to the activity, so repeated calls find the previous job
            // and tracker and can stop them.
            val viewModel = ViewModelProviders.of(activity)[SharePanelPreloadSortedListViewModel::class.java]
            // The start time is taken before the old job is cancelled, so the measured time
            // includes this setup.
            val startTime = System.currentTimeMillis()
            // A new preload replaces the running one
            viewModel.preloadJob?.cancel(null)
            // The old tracker is released and replaced before the new job starts, so each job
            // reports to its own tracker.
            viewModel.preloadTracker?.release()
            viewModel.preloadTracker = PreloadPerfTracker()
            // Launching in viewModelScope on the background dispatcher ties the preload to the
            // view model's lifetime.
            viewModel.preloadJob = viewModel.viewModelScope.launch(ShareDispatchers.BACKGROUND) {
                viewModel.preloadSortedList(startTime)
            }
        }
    }

    override fun createConfirmDialog(
        context: Activity,
        title: String?,
        msg: String?
    ): SharePanelPlugin {
        // Bit 2 of the client-style value decides the dispatch: for example 3 or 2 dispatch
        // ENTER_SHARE_PANEL, while 1 or 0 do not.
        if ((ImConfigServiceImpl.enableShareLoadFromClientStyle() and 2) == 2) {
            (IMCoreServiceHelper.proxy as ImCoreProxyImpl).dispatch(EventType.ENTER_SHARE_PANEL)
        }
        // The V2 controller is used only when the RTC config flag is on and msg is exactly
        // "share_panel"; in both branches title and msg are passed unchanged.
        return if (RtcIntConfigA.sharePanelEnabled.value && msg == "share_panel") {
            SharePanelControllerV2(
                context,
                title,
                msg
            )
        } else SharePanelController(
            context,
            title,
            msg
        )
    }

    override fun isSortedListFetchFailed(shareType: Int?): Boolean {
        val sourceAction = shareType ?: ShareScene.SOURCE_ACTION_UNKNOWN.value
        // The key joins the source action and the current user id around literal "+_" parts; for
        // source action 3 and user "u" it is "internal_share_sort_new3+_u+_fetch_failed", and a
        // missing key reads as false.
        return ShareSortedListManager.getSortPreferences().getBoolean(
            "internal_share_sort_new$sourceAction+_${ShareAccountHelper.getCurrentUserId()}+_fetch_failed",
            false
        )
    }

    override fun createLongPressShare(
        panelContext: LongPressPanelContext,
        config: LongPressShareConfig
    ): LongPressShareWidget {
        return LongPressShareWidget(panelContext, config)
    }

    override fun getContactsPresenter(): QuickShareContactsManager {
        return QuickShareContactsManager
    }

    override fun updateShareCount(count: Int, aweme: Aweme?) {
        // Only mode 1 updates counts; the count is added in place and the new total is posted, for
        // example 10 plus 1 posts 11 with the aweme's aid.
        if (ShareCountSyncExperiment.mode.value == 1) {
            if (aweme != null) {
                val statistics = aweme.statistics
                if (statistics != null) {
                    statistics.shareCount = statistics.shareCount + count
                    EventBus.post(ShareCountEvent(aweme.aid, statistics.shareCount))
                }
            }
        }
    }

    override fun getExtraParams(): Map<String, Boolean>? {
        try {
            // The cached value is returned first; on a miss the TCM value is parsed and stored in
            // the same cache.
            val map = exp_hit_cache
            if (map != null) {
                val cached = map["collaborative_collection_config.is_enable"]
                if (cached != null) {
                    return cached
                }
            }
            val param = PbParserUtil.parseBooleanTcm("collaborative_collection_config.is_enable")
            if (param != null) {
                map!!["collaborative_collection_config.is_enable"] = param
                return param
            }
        } catch (e: Exception) {
            // Any exception is logged and the method falls through to return null.
            logException(e)
        }
        return null
    }

    override fun setRecentContacts(shareTypeList: List<IMContact>) {
        // The contacts are handed to ShareSortedListManager to save as the last share items.
        ShareSortedListManager.saveLastShareItems(shareTypeList)
    }

    override fun getEasterEggAssem(): AssemSpec {
        return AssemSpecs.of(EasterEggForShareAssem::class.java)
    }

    override fun canShowRepostEntry(): Boolean {
        // Unlike canRepostAweme, this also requires that the repost entry setting is not disabled
        // and ignores music speed.
        return ShareModeExpHit.getScene() != 0 && !ShareUtil.isAiSharePanelNeedShow() && !RepostEntrySetting.isDisabled()
    }

    override fun getShareSortedListRequest(): FetchShareSortedListRequest {
        return FetchShareSortedListRequest()
    }

    override fun getShareSheetConfig(): AssemSpec {
        return AssemSpecs.of(IMDetailPageStateImpl::class.java)
    }

    override fun createSessionTarget(info: SessionInfo): SessionShareTarget {
        return SessionShareTarget(info)
    }

    override suspend fun loadRecentContacts(): List<IMContact> {
        // Loads with no filter argument, unlike loadContacts.
        return ShareSortedListManager.loadSharePanel()
    }

    override fun createSharePanelWidget(
        params: SharePanelWidgetParams,
        widgetContext: SharePanelWidgetContext
    ): SharePanelWidgetHolder {
        (IMCoreServiceHelper.proxy as ImCoreProxyImpl).dispatch(EventType.ENTER_SHARE_PANEL)
        // ENTER_SHARE_PANEL has already been dispatched at this point on every call, with no
        // config check as in createConfirmDialog.
        val holder = SharePanelWidgetHolder(params, widgetContext)
        // The context points at the holder even when no widget is created below.
        widgetContext.holder = holder
        if (ShareAccountHelper.isLoggedIn()) {
            val basePackage = params.sharePackage
            // TextUtils.equals tolerates a null extra, so only a package whose "is_friend_private"
            // extra is exactly "true" blocks the widget; a null package never does.
            if (basePackage == null || !TextUtils.equals(basePackage.extras.getString("is_friend_private"), "true")) {
                holder.widget = SharePanelWidget(params, widgetContext)
                return holder
            }
        }
        // Logged-out users and private-friend packages get a holder with no widget, and the
        // container's visibility is set with 8.
        setViewVisibility(8, params.container)
        return holder
    }

    override fun showQuickShareTextGuide(view: View, activity: BaseFragmentActivity, text: String?) {
        // Same as showQuickShareGuide with a guide text, which may be null.
        PopupManager.addPopup(QuickShareTextGuidePopup(view, activity, text), true)
    }

    override fun isQuickShareEnabled(): Boolean {
        // Forwards to QuickShareManager.
        return QuickShareManager.isEnabled()
    }

    override fun showContactChooser(
        context: Activity,
        sharePackage: SharePackage,
        contact: IMContact?,
        selectedContacts: Set<IMContact>?,
        showSearch: Boolean,
        contactSelectListener: ContactSelectListener?,
        singleSelect: Boolean,
        tipConfig: ShareTipConfig?,
        showGroupChats: Boolean,
        enableMatch: Boolean,
        allowRepeatShare: Boolean?,
        showEmoji: Boolean,
        showRecent: Boolean,
        fragment: Fragment?,
        shareCallback: ShareCallback?
    ): ShareMoreContactsPanel? {
        // A logged-out user gets the sign-up dialog further down and null instead of a panel.
        val isLogin = (AccountProxy.getUserService() as AccountService).isLogin()
        if (isLogin) {
            val type = sharePackage.extras.getInt("aweme_type")
            // Types 501 and 502 count as collaborative, and 504 joins them as special.
            val isCollaborative = type == 502 || type == 501
            val isSpecialType = isCollaborative || type == 504
            val filterGroupCameraPermission =
                sharePackage.extras.getBoolean("key_filter_group_camera_permission")
            val filterNoCameraPermission =
                sharePackage.extras.getBoolean("key_filter_no_camera_permission")
            var enable = ShareSettings.getMatchConfig().enableMatch()
            val targetContact = contact as? ShareTargetContact
            val filterGroupCamera: Boolean
            // For ordinary types the caller's enableMatch and group-camera flag are used; for
            // special types matching starts from the match config and group-camera filtering is
            // forced on, for example type 504 filters group camera regardless of extras.
            if (!isSpecialType) {
                enable = enableMatch
                filterGroupCamera = filterGroupCameraPermission
            } else {
                filterGroupCamera = true
            }
            // The no-camera filter is forced for 501 and 502 only; type 504 keeps the extras flag.
            val filterNoCamera = isCollaborative || filterNoCameraPermission
            // The ref starts empty and is filled just before the sheet is shown, so the dialog
            // controller built below sees the sheet only after that assignment.
            val sheetRef = Ref.ObjectRef<TuxSheet?>()
            // The emoji view model is scoped to the fragment and exists only with the setting on
            // and a fragment given.
            val emojiViewModel = if (ShareEmojiSetting.isEnabled() && fragment != null) {
                ViewModelProviders.of(fragment)[ShareEmojiViewModel::class.java]
            } else {
                null
            }
            val behavior = ShareMorePanelBehavior<View>()
            val enterFrom: String? = sharePackage.extras.getString("enter_from")
            val friendOnly = sharePackage.extras.getBoolean("friend_only")
            val enterMethod: String? = sharePackage.extras.getString("enter_method", "")
            val pageType: String? = sharePackage.extras.getString("ttn_filter_scene")
            // Repeat sharing is always off for 501 and 502; otherwise the caller's value is used,
            // or the share config switch when it is null.
            val allowRepatShare: Boolean =
                if (sharePackage.extras?.getInt("aweme_type") == 502 || sharePackage.extras?.getInt("aweme_type") == 501) {
                    false
                } else {
                    allowRepeatShare ?: ShareSettings.getShareConfig().isSwitchOn()
                }
            // A mutable copy of the selection is made, so the caller's set is not passed to the
            // config.
            val itemList = selectedContacts?.toMutableSet()
            val aweme = ShareServiceHolder.resolveAweme(sharePackage)
            val isImagePost = sharePackage.extras.getInt("aweme_type")
            val isInCollaborative = isImagePost == 502 || isImagePost == 501
            // For 501 and 502 screenshots need the match config and an aweme that is not a photo
            // swap; for every other type they follow enable, which is the caller's enableMatch or,
            // for 504, the match config.
            var enableScreenshot =
                ShareSettings.getMatchConfig().enableMatch() && (aweme == null || !aweme.isPhotoSwap())
            if (!isInCollaborative) {
                enableScreenshot = enable
            }
            val dialogController = SheetDialogController(sheetRef)
            // Without an emoji view model the recent emoji list is empty.
            val emojiList = emojiViewModel?.recentEmojis?.toList() ?: emptyList()
            val mobParams = ShareMobHelper.buildMobParams(sharePackage)
            val filterSelf = sharePackage.extras.getBoolean("filter_self")
            // Arguments are positional, so their order must match the ShareMoreContactsConfig
            // constructor.
            val config = ShareMoreContactsConfig(
                sharePackage,
                enterFrom,
                enterMethod,
                dialogController,
                contactSelectListener,
                shareCallback,
                tipConfig,
                singleSelect,
                targetContact,
                itemList,
                friendOnly,
                showGroupChats,
                enableScreenshot,
                showRecent,
                filterNoCamera,
                filterGroupCamera,
                mobParams,
                filterSelf,
                pageType,
                showSearch,
                allowRepatShare,
                showEmoji,
                emojiList
            )
            // The same behavior instance is given to the fragment here and to the sheet below, so
            // both share it.
            val contactsFragment = ShareMoreContactsContentFragment()
            contactsFragment.config = config
            contactsFragment.behavior = behavior
            // The builder's sheet gets the contacts fragment, full-window mode, state 1, dragging
            // down and a 16 corner radius.
            val sheetBuilder = TuxSheetBuilder(false, 0)
            val contentSheet = sheetBuilder.sheet
            contentSheet.contentFragment = contactsFragment
            contentSheet.fullWindow = true
            sheetBuilder.setSheetState(1)
            val layoutSheet = sheetBuilder.sheet
            layoutSheet.useAltSheetLayout = false
            layoutSheet.supportDraggingDown = true
            sheetBuilder.setCornerRadius(16)
            // The height is 90% of the full screen height, truncated; for example 2000 px gives
            // 1800.
            val fixedHeight = (ScreenUtils.getFullScreenHeight(context) * 0.9f).toInt()
            sheetBuilder.sheet.fixedHeight = fixedHeight
            sheetBuilder.setBackgroundStyle(0)
            val sheet = sheetBuilder.sheet
            sheet.behavior = behavior
            sheetRef.element = sheet
            val pair = Pair(sheet, contactsFragment)
            // Only a BaseFragmentActivity can show the sheet; with any other context nothing is
            // shown but the fragment is still returned.
            val fragmentManager = (context as? BaseFragmentActivity)?.supportFragmentManager
            if (fragmentManager != null) {
                PopupTracker.tag(pair.first, "more_contacts_share_sheet")
                pair.first.show(fragmentManager, "")
            }
            // The returned panel is the contacts fragment itself, not the sheet.
            return pair.second
        }
        // The sign-up dialog is tagged before it is shown.
        val signUpDialog =
            ShareServiceProvider.getInstance().shareService.createSignUpDialog(context)
        PopupTracker.tag(signUpDialog, "more_contacts_sign_up")
        showDialog(signUpDialog)
        return null
    }

    override fun sendToContacts(
        sharePackage: SharePackage,
        contacts: List<*>,
        shareText: String?,
        shareCallback: ShareCallback?
    ) {
        // Sending is delegated to ShareSender with false and two null trailing arguments.
        ShareSender.send(sharePackage, contacts, shareText, shareCallback, false, null, null)
    }
}
