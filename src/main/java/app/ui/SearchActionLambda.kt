package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer
import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestBottomContainerAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestListAssemV2
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.service.service.IIMAnonymousService
import com.ss.android.ugc.aweme.im.viewmodel.IMSearchDetailVM
import com.ss.android.ugc.aweme.inbox.search.InboxSearchGenericAbility
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationConfirmBtnAssem
import com.ss.android.ugc.aweme.music.artist.viewmodel.ArtistMusicFeaturedVideoViewModel
import com.ss.android.ugc.aweme.publicgroup.data.GroupInvitation
import com.ss.android.ugc.aweme.publicgroup.data.GroupJoinCheckItemResult
import com.ss.android.ugc.aweme.story.archive2.calendar.StoryArchiveV2CalendarAssem
import com.ss.android.ugc.aweme.story.archive2.calendar.StoryArchiveV2CalendarViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS225S0300000_14
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS59S1000000_14

// Four-argument callback whose behaviour is picked by [tag]; [target] is the object it was bound to.
class SearchActionLambda private constructor(val tag: Int, var target: Any?) :
    LambdaBase(4), FourArgFunction {

    constructor(item: ConversationSearchItem, tag: Int) : this(tag, item)

    constructor(item: UserSearchItem, tag: Int) : this(tag, item)

    constructor(item: GroupSearchItem, tag: Int) : this(tag, item)

    constructor(item: UserContactItem, tag: Int) : this(tag, item)

    constructor(item: UserSearchResultItem, tag: Int) : this(tag, item)

    constructor(item: MessageSearchResultItem, tag: Int) : this(tag, item)

    constructor(item: ConversationTargetItem, tag: Int) : this(tag, item)

    constructor(params: MarkConversationReadParams, tag: Int) : this(tag, params)

    constructor(assem: EcPiPAssem, tag: Int) : this(tag, assem)

    constructor(assem: MessageRequestBottomContainerAssem, tag: Int) : this(tag, assem)

    constructor(assem: MessageRequestListAssemV2, tag: Int) : this(tag, assem)

    constructor(assem: SingleTitleBarCenterAssem, tag: Int) : this(tag, assem)

    constructor(assem: GroupInvitationConfirmBtnAssem, tag: Int) : this(tag, assem)

    constructor(viewModel: ArtistMusicFeaturedVideoViewModel, tag: Int) : this(tag, viewModel)

    constructor(assem: StoryArchiveV2CalendarAssem, tag: Int) : this(tag, assem)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (tag) {
            0 -> {
                val messageItems = p2 as Collection<*>?
                val contactItems = p3 as Iterable<*>?
                val messages = messageItems ?: EmptyItemList.INSTANCE
                val items = CollectionHelper.plus(contactItems ?: EmptyItemList.INSTANCE, messages)
                val assem = target as MessageRequestBottomContainerAssem
                var selectedCount = 0
                if (p4 == ManageListState.MULTI_SELECT) {
                    val array = ArrayList<Any?>()
                    val iterator: Iterator<*> = items.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((next as MessageItem2).isChecked() == true) {
                            array.add(next)
                        }
                    }
                    selectedCount = array.size
                }
                if (SearchFilterHelper.isNewStyleEnabled()) {
                    if (p4 == ManageListState.MULTI_SELECT) {
                        UxKitViewExpose.show(assem.multiSelectPanel.value)
                        UxKitViewExpose.hide(assem.defaultPanel.value)
                        if (selectedCount != 0 && selectedCount != items.size) {
                            assem.getActionView().setText(ViewHelper3.getString(R.string.g09))
                            assem.getSelectAllView().setText(ViewHelper3.getString(R.string.a6r))
                        } else {
                            assem.getActionView().setText(ViewHelper3.getString(R.string.g0_))
                            assem.getSelectAllView().setText(ViewHelper3.getString(R.string.a6o))
                        }
                        if (selectedCount > 0) {
                            TuxTextViewHelper.setAlpha(assem.actionButton.value, 1.0f)
                        } else {
                            TuxTextViewHelper.setAlpha(assem.actionButton.value, 0.5f)
                        }
                    } else {
                        UxKitViewExpose.show(assem.defaultPanel.value)
                        UxKitViewExpose.hide(assem.multiSelectPanel.value)
                    }
                } else if (p4 == ManageListState.MULTI_SELECT && selectedCount > 0) {
                    UxKitViewExpose.show(assem.multiSelectPanel.value)
                    if (selectedCount == items.size) {
                        assem.getSelectAllView().setText(ViewHelper3.getString(R.string.a6o))
                        assem.getActionView().setText(ViewHelper3.getString(R.string.a6p))
                    } else {
                        assem.getSelectAllView().setText(ViewHelper3.getString(R.string.a6r))
                        assem.getActionView().setText(ViewHelper3.getString(R.string.a6s))
                    }
                } else {
                    UxKitViewExpose.hide(assem.multiSelectPanel.value)
                }
                Unit
            }
            1 -> {
                val listItem = p3 as ChatListBaseItem
                val isSelected = p4 as Boolean
                (target as SingleTitleBarCenterAssem).updateTitle(listItem, isSelected)
                Unit
            }
            2 -> {
                val detailPageState = p1 as String
                val detailTitleState = p2 as Boolean
                val clearSelection = p3 as Boolean
                if (detailTitleState) {
                    (target as ArtistMusicFeaturedVideoViewModel).setState(AFwS240S0000000_14.`get$arr$`(229))
                } else {
                    val vm = target as ArtistMusicFeaturedVideoViewModel
                    if (clearSelection) {
                        vm.setState(AwS59S1000000_14("", 6))
                        vm.selectedMusicId = ""
                    } else {
                        vm.setState(AwS59S1000000_14(detailPageState, 6))
                        vm.selectedMusicId = detailPageState
                    }
                    for (item in (target as ArtistMusicFeaturedVideoViewModel).itemList) {
                        if (item is ArtistMusicItem) {
                            val artistMusicItem = item as ArtistMusicItem

                            if (artistMusicItem.musicId != (target as ArtistMusicFeaturedVideoViewModel).selectedMusicId && artistMusicItem.isSelected) {
                                val updated = ArtistMusicItem.copyWithSelected(artistMusicItem, false)
                                (target as ArtistMusicFeaturedVideoViewModel).listSetItem(updated)
                                val indexOf = (target as ArtistMusicFeaturedVideoViewModel).itemList.indexOf(item)
                                ListProtector.set((target as ArtistMusicFeaturedVideoViewModel).itemList, indexOf, updated)
                            }
                            if (artistMusicItem.musicId == (target as ArtistMusicFeaturedVideoViewModel).selectedMusicId && !artistMusicItem.isSelected) {
                                val updated2 = ArtistMusicItem.copyWithSelected(artistMusicItem, true)
                                (target as ArtistMusicFeaturedVideoViewModel).listSetItem(updated2)
                                val indexOf2 = (target as ArtistMusicFeaturedVideoViewModel).itemList.indexOf(item)
                                ListProtector.set((target as ArtistMusicFeaturedVideoViewModel).itemList, indexOf2, updated2)
                            }
                        }
                    }
                }
                Unit
            }
            3 -> {
                val intValue = (p2 as Number).toInt()
                val assem = target as GroupInvitationConfirmBtnAssem
                val joinStatus = JoinStatus.fromValue(intValue)
                val checkResults: List<GroupJoinCheckItemResult> =
                    (assem.invitationViewModel().state as GroupInvitationState).joinCheckResult.items
                val allCriteriaMet = checkResults.all { it.meetCriteria }
                val tuxButton = assem.confirmButton.value
                var invitedByManager = false
                val invitation = assem.groupInvitation
                if (invitation.value != null) {
                    val value1 = invitation.value as GroupInvitation?
                    if (value1 != null && value1.inviteChannel == GroupInvitationChannel.GROUP_INVITE_CHANNEL_INVITE_PEOPLE.value) {
                        val value2 = invitation.value as GroupInvitation?
                        if (value2 == null || value2.inviterRole != MemberRole2.ADMIN.value) {
                            val value3 = invitation.value as GroupInvitation?
                            invitedByManager = value3 != null && value3.inviterRole == MemberRole2.OWNER.value
                        } else {
                            invitedByManager = true
                        }
                    }
                }
                when (joinStatus) {
                    JoinStatus.IN_GROUP -> {
                        tuxButton.setEnabled(true)
                        tuxButton.setText(tuxButton.getContext().getString(R.string.h_z))
                    }
                    JoinStatus.REQUEST_PENDING_APPROVAL -> {
                        tuxButton.setEnabled(false)
                        tuxButton.setText(tuxButton.getContext().getString(R.string.grt))
                    }
                    JoinStatus.FULL -> {
                        tuxButton.setEnabled(false)
                        tuxButton.setText(tuxButton.getContext().getString(R.string.gro))
                    }
                    JoinStatus.NOT_QUALIFIED -> {
                        tuxButton.setEnabled(false)
                        if ((assem.invitationViewModel().state as GroupInvitationState).groupInfo.needApproval && !invitedByManager) {
                            tuxButton.setText(tuxButton.getContext().getString(R.string.grs))
                        } else {
                            tuxButton.setText(tuxButton.getContext().getString(R.string.grp))
                        }
                    }
                    JoinStatus.CAN_JOIN -> {
                        tuxButton.setEnabled(allCriteriaMet)
                        if ((assem.invitationViewModel().state as GroupInvitationState).groupInfo.needApproval && !invitedByManager) {
                            tuxButton.setText(tuxButton.getContext().getString(R.string.grs))
                        } else {
                            tuxButton.setText(tuxButton.getContext().getString(R.string.grp))
                        }
                    }
                    else -> {
                        tuxButton.setEnabled(allCriteriaMet)
                        tuxButton.setText(tuxButton.getContext().getString(R.string.grp))
                    }
                }
                Unit
            }
            4 -> {
                val isFullScreen = p2 as Boolean
                val isSetSurface = p3 as Boolean
                val isPipMode = p4 as Boolean
                if (!isFullScreen && isSetSurface && isPipMode) {
                    val surfaceView = (target as EcPiPAssem).surfaceView
                    if (surfaceView != null) {
                        val holder = surfaceView.getHolder()
                        if (holder != null) {
                            val surface = holder.getSurface()
                            if (surface != null) {
                                val im = (target as EcPiPAssem).pipViewModel()
                                val windowReference: WeakReference<EcPiPWindow>? = EcPiPWindow.currentWindow
                                val player = PlayerManager.getPlayer()
                                if (player != null) {
                                    player.setSurface(surface)
                                    val isPlaying = (im.state as ChatFlagState).shouldPause && player.isPlaying
                                    if (isPlaying) {
                                        player.pause()
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
            5 -> {
                val anonymousService = pluggableSpi(IIMAnonymousService::class.java)
                if (anonymousService != null) {
                    val conversationId = ((target as MessageSearchResultItem).conversation?.getConversationId() ?: "")
                    val secUserId = (target as MessageSearchResultItem).user.getUid() ?: ""
                    if (anonymousService.isAnonymousConversation(conversationId, secUserId, true)) {
                        val topActivity = ActivityStack.getTracker()?.getTopActivity()
                        if (topActivity != null) {
                            val rootActivity = ActivityResolver.resolve(topActivity)
                            if (rootActivity != null) {
                                val anonymousService2 = pluggableSpi(IIMAnonymousService::class.java)
                                if (anonymousService2 != null) {
                                    anonymousService2.openAnonymousChat(
                                        rootActivity,
                                        "search_cell",
                                        (target as MessageSearchResultItem).conversation?.getConversationId() ?: "",
                                        (target as MessageSearchResultItem).user.getUid() ?: ""
                                    )
                                }
                            }
                        }
                    } else {
                        SearchRouterUtils.INSTANCE.openProfile(
                            (target as MessageSearchResultItem).user,
                            SearchItemType.MESSAGE,
                            (target as MessageSearchResultItem).enterFrom
                        )
                    }
                } else {
                    SearchRouterUtils.INSTANCE.openProfile(
                        (target as MessageSearchResultItem).user,
                        SearchItemType.MESSAGE,
                        (target as MessageSearchResultItem).enterFrom
                    )
                }
                Unit
            }
            6 -> {
                val view2 = p1 as View
                val inboxSearchReportDelegate = p3 as InboxSearchReportDelegate?
                val inboxSearchGenericAbility = p4 as InboxSearchGenericAbility?
                SearchRouterUtils.INSTANCE.openGroupChat(
                    view2,
                    (target as ConversationSearchItem).conversation,
                    null,
                    null,
                    "",
                    SearchItemType.USER_CELL,
                    (target as ConversationSearchItem).enterFrom,
                    false
                )
                inboxSearchReportDelegate?.report(
                    null,
                    SearchAnalyticsUtils.INSTANCE.buildEnterParams(
                        SearchEnterType.ENTER_CHAT,
                        (target as ConversationSearchItem).logExtra
                    )
                )
                inboxSearchGenericAbility?.onResultClick(
                    InboxSearchItemType.GROUP,
                    (target as ConversationSearchItem).conversation.getConversationId()
                )
                Unit
            }
            7 -> {
                val view3 = p1 as View
                val inboxSearchReportDelegate2 = p3 as InboxSearchReportDelegate?
                val inboxSearchGenericAbility2 = p4 as InboxSearchGenericAbility?
                SearchRouterUtils.INSTANCE.openGroupChat(
                    view3,
                    (target as ConversationSearchItem).conversation,
                    null,
                    null,
                    "",
                    SearchItemType.USER_CELL,
                    (target as ConversationSearchItem).enterFrom,
                    false
                )
                inboxSearchReportDelegate2?.report(
                    null,
                    SearchAnalyticsUtils.INSTANCE.buildEnterParams(
                        SearchEnterType.ENTER_CHAT,
                        (target as ConversationSearchItem).logExtra
                    )
                )
                inboxSearchGenericAbility2?.onResultClick(
                    InboxSearchItemType.GROUP,
                    (target as ConversationSearchItem).conversation.getConversationId()
                )
                Unit
            }
            8 -> {
                val obj = p1 as View
                CoroutineScope4.launch(
                    CoroutineScopeFactory.create(Dispatchers2.MAIN),
                    null,
                    null,
                    CellClickCoroutine(target as MessageSearchResultItem, obj, null),
                    3
                )
                Unit
            }
            9 -> {
                val anonymousService3 = pluggableSpi(IIMAnonymousService::class.java)
                if (anonymousService3 != null) {
                    val conversationId2 = ((target as UserSearchItem).conversation?.getConversationId() ?: "")
                    val secUserId2 = (target as UserSearchItem).user.getUid() ?: ""
                    if (anonymousService3.isAnonymousConversation(conversationId2, secUserId2, true)) {
                        val topActivity2 = ActivityStack.getTracker()?.getTopActivity()
                        if (topActivity2 != null) {
                            val rootActivity2 = ActivityResolver.resolve(topActivity2)
                            if (rootActivity2 != null) {
                                val anonymousService4 = pluggableSpi(IIMAnonymousService::class.java)
                                if (anonymousService4 != null) {
                                    anonymousService4.openAnonymousChat(
                                        rootActivity2,
                                        "search_cell",
                                        (target as UserSearchItem).conversation?.getConversationId() ?: "",
                                        (target as UserSearchItem).user.getUid() ?: ""
                                    )
                                }
                            }
                        }
                        return Unit
                    }
                }
                SearchRouterUtils.INSTANCE.openProfile(
                    (target as UserSearchItem).user,
                    SearchItemType.MESSAGE,
                    (target as UserSearchItem).enterFrom
                )
                SearchAnalyticsUtils.INSTANCE.reportEnter(
                    SearchEnterType.ENTER_PROFILE,
                    (target as UserSearchItem).logExtra,
                    AccountServiceHolder.INSTANCE.getCurrentUser()
                )
                val uid = (target as UserSearchItem).user.getUid()
                if (uid != null) {
                    AdvertiserGate.INSTANCE.recordProfileVisit(System.currentTimeMillis(), uid)
                }
                Unit
            }
            10 -> {
                val report = p3 as InboxSearchReportDelegate?
                val ability = p4 as InboxSearchGenericAbility?
                SearchRouterUtils.INSTANCE.openProfile(
                    (target as UserSearchResultItem).user,
                    SearchItemType.MESSAGE,
                    (target as UserSearchResultItem).enterFrom
                )
                report?.report(
                    null,
                    SearchAnalyticsUtils.INSTANCE.buildEnterParams(
                        SearchEnterType.ENTER_PROFILE,
                        (target as UserSearchResultItem).logExtra
                    )
                )
                ability?.onResultClick(
                    InboxSearchItemType.USER,
                    (target as UserSearchResultItem).user.getUid()
                )
                Unit
            }
            11 -> {
                val obj = p1 as View
                CoroutineScope4.launch(
                    CoroutineScopeFactory.create(Dispatchers2.MAIN),
                    null,
                    null,
                    MessageDetailClickContinuation(target as UserSearchItem, obj, null),
                    3
                )
                Unit
            }
            12 -> {
                val view5 = p1 as View
                val imSearchDetailVM = p2 as IMSearchDetailVM
                val report2 = p3 as InboxSearchReportDelegate?
                val ability2 = p4 as InboxSearchGenericAbility?
                val list = (target as UserSearchResultItem).messageResult.messages
                val enterType: SearchEnterType
                if (list.size > 1) {
                    imSearchDetailVM.showMessageDetail(
                        (target as UserSearchResultItem).user.getNickName(),
                        (target as UserSearchResultItem).enterFrom,
                        (target as UserSearchResultItem).keyword,
                        (target as UserSearchResultItem).user,
                        list
                    )
                    SearchRouterUtils.INSTANCE.openSearchDetail(view5.getContext())
                    enterType = SearchEnterType.ENTER_AGGREGATE_MESSAGE
                } else {
                    CoroutineScope4.launch(
                        CoroutineScopeFactory.create(Dispatchers2.MAIN),
                        null,
                        null,
                        MessageUserClickContinuation(target as UserSearchResultItem, view5, null),
                        3
                    )
                    enterType = SearchEnterType.ENTER_CHAT
                }
                report2?.report(
                    null,
                    SearchAnalyticsUtils.INSTANCE.buildEnterParams(
                        enterType,
                        (target as UserSearchResultItem).logExtra
                    )
                )
                ability2?.onResultClick(InboxSearchItemType.NORMAL, null)
                Unit
            }
            13 -> {
                val view6 = p1 as View
                val report3 = p3 as InboxSearchReportDelegate?
                val ability3 = p4 as InboxSearchGenericAbility?
                SearchRouterUtils.INSTANCE.openGroupChat(
                    view6,
                    (target as GroupSearchItem).conversation,
                    null,
                    null,
                    "",
                    SearchItemType.MESSAGE,
                    (target as GroupSearchItem).enterFrom,
                    false
                )
                report3?.report(
                    null,
                    SearchAnalyticsUtils.INSTANCE.buildEnterParams(
                        SearchEnterType.ENTER_CHAT,
                        (target as GroupSearchItem).logExtra
                    )
                )
                ability3?.onResultClick(
                    InboxSearchItemType.GROUP,
                    (target as GroupSearchItem).conversation.getConversationId()
                )
                Unit
            }
            14 -> {
                val report4 = p3 as InboxSearchReportDelegate?
                val ability4 = p4 as InboxSearchGenericAbility?
                SearchRouterUtils.INSTANCE.openProfile(
                    (target as UserContactItem).user,
                    SearchItemType.USER_CELL,
                    (target as UserContactItem).enterFrom
                )
                report4?.report(
                    null,
                    SearchAnalyticsUtils.INSTANCE.buildEnterParams(
                        SearchEnterType.ENTER_PROFILE,
                        (target as UserContactItem).logExtra
                    )
                )
                ability4?.onResultClick(
                    InboxSearchItemType.USER,
                    (target as UserContactItem).user.getUid() ?: ""
                )
                Unit
            }
            15 -> {
                val view7 = p1 as View
                val imSearchDetailVM2 = p2 as IMSearchDetailVM
                val report5 = p3 as InboxSearchReportDelegate?
                val ability5 = p4 as InboxSearchGenericAbility?
                val enterType = if ((target as GroupSearchItem).messageResult.messages.size > 1) {
                    SearchEnterType.ENTER_AGGREGATE_MESSAGE
                } else {
                    SearchEnterType.ENTER_CHAT
                }
                if (enterType == SearchEnterType.ENTER_AGGREGATE_MESSAGE) {
                    imSearchDetailVM2.showMessageDetail((target as GroupSearchItem).conversation.getCoreInfo()?.getName(), (target as GroupSearchItem).enterFrom, (target as GroupSearchItem).keyword, null, (target as GroupSearchItem).messageResult.messages)
                    SearchRouterUtils.INSTANCE.openSearchDetail(view7.getContext())
                } else {
                    CoroutineScope4.launch(CoroutineScopeFactory.create(Dispatchers2.MAIN), null, null, MessageGroupClickContinuation(target as GroupSearchItem, view7, null), 3)
                }
                report5?.report(null, SearchAnalyticsUtils.INSTANCE.buildEnterParams(enterType, (target as GroupSearchItem).logExtra))
                ability5?.onResultClick(InboxSearchItemType.NORMAL, null)
                Unit
            }
            16 -> {
                val obj2 = p1 as View
                val report6 = p3 as InboxSearchReportDelegate?
                val ability6 = p4 as InboxSearchGenericAbility?
                SearchRouterUtils.INSTANCE.openUserChat(
                    obj2,
                    (target as UserContactItem).user,
                    (target as UserContactItem).chatInfo,
                    null,
                    null,
                    "",
                    SearchItemType.USER_CELL,
                    (target as UserContactItem).enterFrom,
                    false
                )
                report6?.report(
                    null,
                    SearchAnalyticsUtils.INSTANCE.buildEnterParams(
                        SearchEnterType.ENTER_CHAT,
                        (target as UserContactItem).logExtra
                    )
                )
                ability6?.onResultClick(
                    InboxSearchItemType.USER,
                    (target as UserContactItem).user.getUid()
                )
                Unit
            }
            17 -> {
                val calendarState = p2 as StoryArchiveState?
                val first = p3 as Boolean
                val monthItems = p4 as Map<*, *>?
                if (first) {
                    val calendarViewModel = (target as StoryArchiveV2CalendarAssem).calendarVM.value as StoryArchiveV2CalendarViewModel
                    val reducer = AwS225S0300000_14(calendarViewModel, calendarState, monthItems, 35)
                    calendarViewModel.withState(AwS373S0200000_14(calendarViewModel, reducer, 146))
                }
                Unit
            }
            18 -> {
                val requestKey = p1 as String
                val connectionManager = p3 as PigeonConnectionManager
                val block = p4 as CompletionBlock
                connectionManager.connection.pigeonIMClient.conversationService
                    .getConversation((target as ConversationTargetItem).getConversationId())
                    .subscribe(BridgeResultCallback(block, requestKey, 1))
                Unit
            }
            19 -> {
                val requestKey = p1 as String
                val container = p2 as PigeonConversationDetailContainer
                val connectionManager = p3 as PigeonConnectionManager
                val block = p4 as CompletionBlock
                CoroutineScope4.launch(
                    container.coroutineScope,
                    DispatcherHolder2.IO,
                    null,
                    MarkConversationReadCoroutine2(target as MarkConversationReadParams, connectionManager, block, requestKey, container, null),
                    2
                )
                Unit
            }
            20 -> {
                val list = p2 as List<*>?
                val manageState = p3 as ManageListState?
                val scene = p4 as MessageRequestScene?
                val feedState: RequestFeedState = if (list == null) {
                    RequestFeedLoadingState.INSTANCE
                } else if (list.isEmpty()) {
                    RequestFeedEmptyState.INSTANCE
                } else {
                    RequestFeedContentState.INSTANCE
                }
                (target as MessageRequestListAssemV2).updateFeedState(feedState, scene)
                val assem = target as MessageRequestListAssemV2
                val items = list ?: EmptyItemList.INSTANCE
                val tab = assem.selectedTab.value
                if (tab != null) {
                    val category = tab.category
                    if (category != null) {
                        val emptyMap = (assem.listViewModel.value.state as MessageRequestListState).emptyCategoryMap
                        val mutableMap = LinkedHashMap(emptyMap)
                        mutableMap.put(category, items.isEmpty())
                        val viewModel = assem.listViewModel.value
                        viewModel.setState(AwS373S0200000_14(manageState, mutableMap, 88))
                    }
                }
                Unit
            }
            else -> null
        }
    }
}
