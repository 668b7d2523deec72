/*
 * A FrameLayout that shows a row of IM contact avatars inside a share panel, with tip views below
 * the row. setUp must run first. It stores the share package and host fragment, builds a panel
 * view model and gets a SharePanelImHeadViewModel around it from the fragment, then picks a
 * vertical or horizontal adapter and layout, and may start contact preload and activity-status
 * tracking. onAttachedToWindow registers observeLiveData on that view model: its handlers apply
 * contact changes, dispatch diffs to the adapter and call updateTipLayout to rebind the tip. On
 * ON_DESTROY it resets selection, releases listeners held by bound rows, removes itself from its
 * parent and drops its fragment and callbacks.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.affinity.service.ISocialAffinityService
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.impl.ui.`SharePanelImHeadLayout$getLayoutManager$1`
import com.ss.android.ugc.aweme.internalshare.impl.ui.`SharePanelImHeadLayout$setUp$3`
import com.ss.android.ugc.aweme.internalshare.impl.ui.`SharePanelImHeadLayout$setUp$4`
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelImHeadViewModel
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelPreloadSortedListViewModel
import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * The constructor inflates the layout at once, so the cached-view getters work before setUp. As a
 * LifecycleEventObserver it reacts only to ON_DESTROY.
 */
open class SharePanelImHeadView(
    context: ThemedContext
) : FrameLayout(context, null, 0), ActualLifecycleHost, ActivityStatusParamsProvider,
    LifecycleEventObserver {

    /**
     * Cached view from the inflated layout; null until its getter first runs, or after its setter
     * is given null.
     */
    private var rvSharePanelAvatar: PanelRecyclerView? = null
    private var floatingButtonContainer: FrameLayout? = null
    private var sharePanelImTipLayout: ShareTipView? = null
    private var sharePanelImTipLayoutUnified: ShareUnifiedTipView? = null
    private var tipLineDivider: View? = null
    var preloadViewModel: SharePanelPreloadSortedListViewModel? = null
    /**
     * lateinit and assigned in setUp. observeLiveData, updateTipLayout, onAttachedToWindow and
     * onStateChanged read it, so calling them before setUp throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SharePanelImHeadViewModel
    var adapter: ShareContactAdapter? = null
    var limitTipModel: ShareLimitTipModel? = null
    /**
     * lateinit and assigned in setUp; appendContactParams, openMoreContacts and
     * getActivityStatusParams also read it.
     */
    lateinit var sharePackage: SharePackage
    var items: List<IListItem>? = null
    /**
     * Set through setShareUIDynamicConfig. setUp reads it once when it sizes the list and picks
     * spacing, so it must be set before setUp to have any effect.
     */
    private var shareUiConfig: ShareLayoutConfig? = null
    /**
     * Set true once updateTipLayout has bound a tip; setUp resets it to false.
     */
    var tipShown: Boolean = false
    var hostFragment: Fragment? = null
    /**
     * The fragment that the current live-data observers are bound to. onAttachedToWindow compares
     * it with hostFragment to decide whether to register again.
     */
    private var observedFragment: Fragment? = null
    var reportCallback: ShareCallback? = null
    var hostPanelPanelCallback: ShareViewActions? = null
    var hasEditSendDirectIm: Boolean = false
    var initialOffset: Int = 0
    var isInitialized: Boolean = false
    var defaultEditText: String? = null
    /**
     * Tracker created in setUp only while this is null and the config is on, so a second setUp
     * keeps the first tracker.
     */
    var shareApi: AccuracyClient? = null
    var activeStatus: ActiveStatusProvider? = null
    var tipLayout: ShareTipView? = null
    /**
     * Loaded from the top activity in setUp; stays null when that activity is not a
     * FragmentActivity.
     */
    var callbackViewModel: AssemViewModel<UpvoteFragmentState>? = null
    var showEditSendDirectIm: Boolean = false

    /**
     * Resolved on first read of affinityService. appendContactParams uses it for the affinity
     * score.
     */
    private val affinityServiceLazy: LazyValue<ISocialAffinityService?> = LazyFactory.create {
        ServiceProvider.getService(ISocialAffinityService::class.java)
    }

    /**
     * Fallback lifecycle owned by this view, created only when lifecycle is read while
     * hostFragment is null. No events are sent to it here, so it stays in its initial state.
     */
    private val emptyLifecycleLazy: LazyValue<Lifecycle> = LazyFactory.create {
        LifecycleRegistry(this)
    }

    private val affinityService: ISocialAffinityService?
        get() = affinityServiceLazy.value

    /**
     * True only when all three checks pass: the IM service reports not logged in, group entry is
     * enabled, and the package is group-shareable.
     */
    private val canShowGroupEntry: Boolean
        get() = !IMServiceProvider.getIMService().isLoggedIn && ServiceRegistry.getService().isGroupEntryEnabled()
                && ShareAwemeUtils.isGroupShareable(sharePackage)

    private val emptyLifecycle: Lifecycle
        get() = emptyLifecycleLazy.value

    // Follows the host fragment, or an empty lifecycle while detached from one.
    private val internalShareLifecycle: Lifecycle
        get() = hostFragment?.lifecycle ?: emptyLifecycle

    /**
     * Observers that setUp adds through this property attach to the host fragment's lifecycle,
     * because hostFragment is already set when they are added.
     */
    override val lifecycle: Lifecycle
        get() = internalShareLifecycle

    /**
     * Returns 0 until setUp creates an adapter.
     */
    val itemCount: Int
        get() = adapter?.itemCount ?: 0

    init {
        inflateLayout(context)
    }

    /**
     * Adds analytics fields for one contact. user_type is "user" for IMUser, "group" for
     * IMConversation, and the runtime class name otherwise. to_user_id is the uid or the
     * conversation id, and an empty string when that is null or the type is neither. Example: an
     * IMUser with followTime 1700 writes follow_time 1700; a conversation writes -1 and a null
     * follow_status.
     */
    fun appendContactParams(params: EventMapBuilder, contact: IMContact) {
        var userType = contact.javaClass.name
        val isUser = contact is IMUser
        if (isUser) {
            userType = "user"
        } else if (contact is IMConversation) {
            userType = "group"
        }
        params.putString("user_type", userType)
        val toUserId = if (isUser) {
            contact.uid ?: ""
        } else if (contact is IMConversation) {
            contact.conversationId ?: ""
        } else {
            ""
        }
        params.putString("to_user_id", toUserId)
        // putLong and putObject take the value first and the key second, the reverse of putString.
        params.putLong(if (isUser) (contact as IMUser).followTime else -1L, "follow_time")
        // Looks up the contact's uid in the "share_more" affinity items. The result is null if the
        // service, the map or the entry is missing, and that null is still passed to putObject.
        val affinityScore = affinityService?.getAffinityItems("share_more")?.get(contact.uid)?.score
        params.putObject(affinityScore, "affinity_score")
        var followStatus: Int? = null
        if (isUser) {
            followStatus = (contact as IMUser).followStatus
        }
        params.putObject(followStatus, "follow_status")
    }

    /**
     * Registers every handler with hostFragment as owner, so the handlers stop with that
     * fragment's lifecycle. Without a fragment it registers nothing. Each handler that changes
     * contacts applies the update first, then computes a diff from the panel's diff callback and
     * dispatches it to the adapter, so only changed rows rebind.
     */
    open fun observeLiveData() {
        val fragment = hostFragment ?: return
        // Local copy, so the lambdas keep this view model even if a later setUp replaces the
        // field.
        val viewModel = viewModel
        viewModel.ctaVisibleLiveData.observe(fragment) { updateTipLayout() }
        viewModel.singleContactLiveData.observe(fragment) { contactUpdate ->
            contactUpdate.onSingleContactUpdate()
            adapter?.let {
                // The update above must run before calculateDiff, or the diff would not include
                // it.
                val difference = viewModel.panelViewModel.getContactDiffCallback().calculateDiff()
                difference.dispatchUpdatesTo(it)
            }
        }
        viewModel.refreshLiveData.observe(fragment) {
            adapter?.notifyDataSetChanged()
        }
        // The alias stream is observed only for the package type tested here; other packages get
        // no tip refresh from it.
        if (ShareAwemeUtils.isAwemeShare(viewModel.sharePackage)) {
            viewModel.shareCompleteAliasLiveData.observe(fragment) { updateTipLayout() }
        }
        viewModel.contactsBatchLiveData.observe(fragment) { contactsBatch ->
            contactsBatch.onContactsBatchUpdate()
            val difference = viewModel.panelViewModel.getContactDiffCallback().calculateDiff()
            adapter?.let { difference.dispatchUpdatesTo(it) }
        }
        viewModel.selectionResetLiveData.observe(fragment) {
            // A selection reset also returns the list to its first item.
            getRvSharePanelAvatarFromXml().scrollToPosition(0)
        }
        viewModel.contactClickLiveData.observe(fragment) { contactClick ->
            contactClick.onContactClick()
            val difference = viewModel.panelViewModel.getContactDiffCallback().calculateDiff()
            adapter?.let { difference.dispatchUpdatesTo(it) }
        }
        viewModel.contactsReportLiveData.observe(fragment) { contactsReport ->
            val contacts = contactsReport.onContactsReport()
            // This handler forwards only the reported contacts and the share package to
            // reportCallback; it does not dispatch anything to the adapter.
            viewModel.panelViewModel.getContactDiffCallback().calculateDiff()
            reportCallback?.onContactsReported(sharePackage, contacts)
        }
        viewModel.contextContactLiveData.observe(fragment) { updateTipLayout() }
        viewModel.contextLiveData.observe(fragment) { contextState ->
            val pos = contextState.position
            // Negative positions are ignored. The holder is null when the row is off screen, so
            // the animation and selection are skipped, but the tip still refreshes when the state
            // is not selected.
            if (pos >= 0) {
                val holder = getRvSharePanelAvatarFromXml().findViewHolderForAdapterPosition(pos)
                if (holder is ContactStatusOwner) {
                    if (contextState.isShowContextAnim) {
                        holder.showContextAnim()
                    } else {
                        holder.hideContextAnim()
                    }
                }
                holder?.itemView?.isSelected = contextState.isSelected
                if (!contextState.isSelected) {
                    updateTipLayout()
                }
            }
        }
        viewModel.shareCompleteLiveData.observe(fragment) { updateTipLayout() }
        viewModel.tipRefreshLiveData.observe(fragment) { updateTipLayout() }
        // Registered last, and it also returns without a fragment. Subclasses can override it.
        observeChatMerge()
    }

    /**
     * Opens the full contact picker with the current selection and an optional search text. It
     * reports the click, hides the soft keyboard, and writes enter_method "more" into the package
     * extras. When the more-panel config is on, the internal share service shows a contact sheet
     * with a ShareActionDelegate. Otherwise a contact-sheet dialog is built with a
     * ShareCallbackForwarder, tagged and shown.
     */
    fun openMoreContacts(queryText: String?) {
        ShareClickReporter.reportClickSearch()
        ShareServiceProvider.get().shareService.updateTimestamp(System.currentTimeMillis(), "more")

        reportCallback?.onContactsPicked(sharePackage, "chat_merge")

        val activity = ActivityUtils.findActivity(context)
        if (activity != null) {
            (UiUtils.getSystemService(activity, "input_method") as InputMethodManager)
                .hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }

        // These writes change sharePackage.extras in place, so later readers of this package see
        // enter_method "more", and the query text when one was given.
        val extras = sharePackage.extras
        UiUtils.putString("enter_method", "more", extras)
        if (queryText != null && StringUtils.isNotEmpty(queryText)) {
            UiUtils.putString("default_edit_text_msg", queryText, extras)
        }

        val selectedList = viewModel.panelViewModel.getSelectedSet()
        // Returns without showing anything if no activity is found. The report, the keyboard hide
        // and the extras changes above have already happened.
        val hostActivity = ActivityUtils.findActivity(context) ?: return

        if (ShareMorePanelOptConfig.isEnabled()) {
            val callback = ShareActionDelegate(this)
            val internalShareService = InternalShareApiProvider.get().getInternalShareService()
            // Group chats are offered unless the package sets key_filter_group_chat.
            val showGroupChat = !sharePackage.extras.getBoolean("key_filter_group_chat")
            internalShareService.showContactSheet(
                hostActivity, sharePackage, null, selectedList, false, callback,
                viewModel.panelViewModel.shareContext, limitTipModel, false, showGroupChat, null,
                viewModel.panelViewModel.panelExtras, true, hostFragment, null
            )
            return
        }

        val callback = ShareCallbackForwarder(this)
        val shareService = ShareServiceProvider.get().shareService
        val showGroupChat = !sharePackage.extras.getBoolean("key_filter_group_chat")
        val contactSheet = shareService.createContactSheet(
            hostActivity, sharePackage, null, selectedList, false, callback,
            viewModel.panelViewModel.shareContext, limitTipModel, false, showGroupChat, false, false, null,
            viewModel.panelViewModel.panelExtras, false, false, null
        )
        DialogTagger.tag(contactSheet, "more_contacts_share_sheet")
        UiUtils.showDialog(contactSheet)
    }

    /**
     * Binds the panel's current contact to the tip views. It returns with nothing changed when
     * there is no current item, when the panel package has extras but canReportClick rejects the
     * contact, or when is_from_new_lpp is set. Otherwise it sets the tip's bottom margin, shows
     * the unified tip if undo is available, then turns on and binds the regular tip and sets
     * tipShown.
     */
    open fun updateTipLayout() {
        val vm = viewModel.panelViewModel
        val contact = vm.getCurrentItem() ?: return
        val panelPackage = vm.sharePackage
        if (panelPackage != null && panelPackage.extras != null) {
            if (!vm.canReportClick(contact)) return
            // The contact becomes limitTipModel. setUp passes it to the vertical adapter and
            // openMoreContacts passes it to the contact sheet.
            this.limitTipModel = contact
        }
        if (sharePackage.extras.getBoolean("is_from_new_lpp")) {
            return
        }
        // Resolved once; later calls reuse the same tip view.
        if (tipLayout == null) {
            tipLayout = getSharePanelImTipLayoutFromXml()
        }
        val excludedItemTypes = listOf("comment", "aigc_avatar", "social_avatar")
        // Example: an itemType outside the list, with uiOpt on, gets a 15dp bottom margin;
        // "comment" gets 0 whatever the config says.
        if (!excludedItemTypes.contains(sharePackage.itemType) && ShareTextPanelConfig.textPanelOpt.value.uiOpt) {
            tipLayout?.applyMargins(bottom = PixelUtils.round(DimenUtils.dpToPx(15)))
        } else {
            tipLayout?.applyMargins(bottom = 0)
        }

        // Returns before binding either tip when the panel package or its extras are null.
        val extras2 = vm.sharePackage?.extras ?: return
        val enterMethod = extras2.getString("enter_method")
        // The unified tip is toggled off, bound and made visible. VisibilityAnimator gets both the
        // old and the new visibility, so it can animate from the previous state.
        if (ShareEnterHelper.isUndoAvailable(vm.sharePackage, enterMethod)) {
            getSharePanelImTipLayoutUnifiedFromXml().onToggle(false)
            getSharePanelImTipLayoutUnifiedFromXml().bindTip(contact)
            val unifiedTipLayout: View = getSharePanelImTipLayoutUnifiedFromXml()
            val old = unifiedTipLayout.visibility
            unifiedTipLayout.visibility = View.VISIBLE
            VisibilityAnimator.animate(old, View.VISIBLE, unifiedTipLayout)
        }
        val isLinearParams = tipLayout?.layoutParams is LinearLayout.LayoutParams
        tipLayout?.onToggle(true)
        tipLayout?.bindTip(contact)
        tipShown = true
    }

    /**
     * Inflates with this view as parent. Because init calls it, a subclass override runs before
     * the subclass's own fields are initialized.
     */
    open fun inflateLayout(context: Context) {
        ViewInflater.inflate(context, R.layout.cuw, this)
    }

    /**
     * Each chat-merge event opens the picker with the event's text as the default query.
     */
    open fun observeChatMerge() {
        val fragment = hostFragment ?: return
        viewModel.chatMergeLiveData.observe(fragment) { text -> openMoreContacts(text) }
    }

    /**
     * Binds the view to one share package and host fragment, and must run before attach. It resets
     * the per-session flags, then builds the panel view model. SharePanelImHeadViewModel comes
     * from the fragment's ViewModelProvider, so the factory runs only when the fragment does not
     * hold one yet. Later steps size the list for the given orientation, set the adapter, and,
     * when the top activity is a FragmentActivity, start preload, tracking and first-show
     * reporting.
     */
    open fun setUp(
        sharePackage: SharePackage,
        items: List<IListItem>,
        fragment: Fragment,
        orientation: ShareDisplayContext,
        reportCallback: SharePanelView,
        hostPanelCallback: ShareViewActions,
        defaultEditText: String?
    ) {
        tipShown = false
        hasEditSendDirectIm = false
        initialOffset = 0
        isInitialized = false

        this.sharePackage = sharePackage
        this.items = items
        this.hostFragment = fragment
        this.reportCallback = reportCallback
        this.hostPanelPanelCallback = hostPanelCallback

        // Three extras flags choose which contacts are filtered out: group chats, group camera
        // permission and no camera permission.
        val vm = SharePanelViewModelFactory.createSharePanelViewModel(
            sharePackage, ShareCallbackForwarderHolder(this), EmptyContacts,
            sharePackage.extras.getBoolean("key_filter_group_chat"),
            sharePackage.extras.getBoolean("key_filter_group_camera_permission"),
            sharePackage.extras.getBoolean("key_filter_no_camera_permission"),
            this, fragment, shareUiConfig, isInHeadLayout = true
        )
        vm.hostFragment = fragment
        vm.hostPanelCallback = hostPanelCallback
        vm.defaultSelectId = sharePackage.extras.getString("key_default_select_id")
        vm.screenshotImagePath = sharePackage.extras.getString("screenshot_image_path")

        this.viewModel = ViewModelProvider(fragment, ShareImHeadViewModelFactory(sharePackage, items, reportCallback, vm))
            .get(SharePanelImHeadViewModel::class.java)
        val viewModel = viewModel
        // Cancels work left on the view model's scope by an earlier bind, then clears its
        // selection.
        CoroutineScopeFactory.cancel(viewModel.coroutineScope, null)
        viewModel.resetSelection()

        // Runs before any adapter exists, so it binds the tip from the view model's current item
        // only.
        updateTipLayout()

        // Packages outside the share-panel scene get the long-press provider.
        activeStatus = if (!SharePanelScene.isSharePanel(this.sharePackage)) {
            ActiveStatusApiProvider.get().getActiveStatusProvider(ActiveStatusPanel.LONG_PRESS_PANEL, false)
        } else {
            ActiveStatusApiProvider.get().getActiveStatusProvider(ActiveStatusPanel.SHARE_PANEL, false)
        }

        // Vertical layout: the container and the list use height -1 (MATCH_PARENT), the list gets
        // 8dp side margins, 4dp vertical padding and a background, and a vertical contact adapter.
        // The layout manager is built with 1 here and with 0 in the horizontal branch.
        val isVertical = orientation === ShareDisplayContext.VERTICAL
        if (isVertical) {
            val containerLp = getFloatingButtonContainerFromXml().layoutParams
            val floatingButtonContainer = getFloatingButtonContainerFromXml()
            containerLp.height = -1
            UiUtils.setLayoutParams(floatingButtonContainer, containerLp)
            // Requires FrameLayout.LayoutParams; the cast throws ClassCastException for any other
            // type.
            val rvLp = getRvSharePanelAvatarFromXml().layoutParams as FrameLayout.LayoutParams
            rvLp.height = -1
            rvLp.leftMargin = PixelUtils.round(DimenUtils.dpToPx(8))
            rvLp.rightMargin = PixelUtils.round(DimenUtils.dpToPx(8))
            val avatarRecyclerView = getRvSharePanelAvatarFromXml()
            LayoutParamsMonitor.beforeSetLayoutParams(avatarRecyclerView)
            avatarRecyclerView.layoutParams = rvLp
            getRvSharePanelAvatarFromXml().setBackgroundResource(R.drawable.ccp)
            getRvSharePanelAvatarFromXml().applyPaddings(
                0, PixelUtils.round(DimenUtils.dpToPx(4)), 0, PixelUtils.round(DimenUtils.dpToPx(4))
            )
            adapter = VerticalContactAdapter(viewModel.panelViewModel, limitTipModel, this.reportCallback, activeStatus, false)
            getRvSharePanelAvatarFromXml().layoutManager = `SharePanelImHeadLayout$getLayoutManager$1`(1, this, context)
        } else {
            // With a config, a missing avatarSize or itemSpacing falls back to 86dp or 12dp.
            if (shareUiConfig != null) {
                val mcLp = getRvSharePanelAvatarFromXml().layoutParams
                if (mcLp is FrameLayout.LayoutParams) {
                    mcLp.height = shareUiConfig?.avatarSize ?: PixelUtils.round(DimenUtils.dpToPx(86))
                    mcLp.bottomMargin = shareUiConfig?.itemSpacing ?: PixelUtils.round(DimenUtils.dpToPx(12))
                }
            } else {
                // Without a config, only RecyclerView.LayoutParams are resized and set back on the
                // list.
                val mcLp = getRvSharePanelAvatarFromXml().layoutParams
                if (mcLp is RecyclerView.LayoutParams) {
                    mcLp.height = PixelUtils.round(DimenUtils.dpToPx(86))
                    val avatarRecyclerView = getRvSharePanelAvatarFromXml()
                    LayoutParamsMonitor.beforeSetLayoutParams(avatarRecyclerView)
                    avatarRecyclerView.layoutParams = mcLp
                }
            }
            val config = shareUiConfig
            // Without a config the decoration is 9dp at the start, 4dp between items and 9dp at
            // the end.
            getRvSharePanelAvatarFromXml().addItemDecoration(
                if (config != null) SpacingItemDecoration(config.decorationStart, config.decorationSpacing, config.decorationEnd)
                else SpacingItemDecoration(
                    PixelUtils.round(DimenUtils.dpToPx(9)),
                    PixelUtils.round(DimenUtils.dpToPx(4)),
                    PixelUtils.round(DimenUtils.dpToPx(9))
                )
            )
            // The slide adapter gets the head view model as well as the panel view model, is set
            // to embedded style and reports through reportCallback.
            val recyclerViewAdapter = SlideShareAdapter(viewModel.panelViewModel, activeStatus, viewModel)
            adapter = recyclerViewAdapter
            recyclerViewAdapter.embeddedStyle = true
            recyclerViewAdapter.panelCallback = this.reportCallback
            getRvSharePanelAvatarFromXml().layoutManager = `SharePanelImHeadLayout$getLayoutManager$1`(0, this, context)
            getRvSharePanelAvatarFromXml().isNestedScrollingEnabled = false
            val recyclerViewTracker = RecyclerViewTracker(this, 17)
            getRvSharePanelAvatarFromXml().addOnScrollListener(recyclerViewTracker)
            // On screens denser than 1.0 the height becomes 88dp and replaces the earlier value.
            // Example: at density 2.0 this gives 176px.
            if (DensityUtils.density() > 1.0f) {
                getRvSharePanelAvatarFromXml().layoutParams.height = PixelUtils.round(DimenUtils.dpToPx(88))
            }
        }
        // With the flag on, diff updates apply without item animations.
        if (ShareFlags.isEnabled()) {
            getRvSharePanelAvatarFromXml().itemAnimator = null
        }
        getRvSharePanelAvatarFromXml().adapter = adapter
        PerfTimerStarter.start("share_panel_im", false).attach(getRvSharePanelAvatarFromXml())

        // The adapter is bound to the vm built in this call.
        adapter?.bindViewModel(vm)

        // Everything below runs only when the top activity resolves to a FragmentActivity.
        // Otherwise there is no preload, tracking, default edit text, lifecycle observers or
        // first-show handling.
        val topActivity = ActivityStack.top()?.activity?.let { ActivityUtils.findActivity(it) }
        if (topActivity is FragmentActivity) {
            @Suppress("UNCHECKED_CAST")
            callbackViewModel = AssemViewModelLoader.load(topActivity, ViewModelThread.MAIN) { topActivity }
                    as AssemViewModel<UpvoteFragmentState>
            val preloadTask = { viewModel.panelViewModel.preloadContacts(sharePackage) }
            // The preload runs on the main dispatcher in a newly created scope, not in the view
            // model's scope cancelled above.
            CoroutineScopeFactory.create(AppDispatchers.main).launchSafely { preloadTask() }
            this.defaultEditText = defaultEditText
            if (shareApi == null && ActiveStatusConfig.isEnabled()) {
                ActiveStatusApiProvider.get().startSync()
                shareApi = ActiveStatusTrackerFactory.create(
                    if (!SharePanelScene.isSharePanel(sharePackage)) ActiveStatusSource.LONG_PRESS_PANEL else ActiveStatusSource.SHARE_PANEL,
                    getRvSharePanelAvatarFromXml(), fragment, context, fragment.view
                )
                // Added through lifecycle, which at this point is the host fragment's lifecycle.
                lifecycle.addObserver(`SharePanelImHeadLayout$setUp$3`(this))
            }
            if (if (sharePackage.extras != null) !sharePackage.extras.getBoolean("comment_direct_share") else true)
                showEditSendDirectIm = sharePackage.extras != null && sharePackage.extras.getBoolean("show_edit_send_direct_im_share")
            else
                showEditSendDirectIm = sharePackage.extras != null && sharePackage.extras.getBoolean("show_edit_send_direct_im_share")
            if (ShareAwemeUtils.isAwemeShare(sharePackage)) {
                lifecycle.addObserver(`SharePanelImHeadLayout$setUp$4`(sharePackage))
            }

            // Handles the first show of a skeleton share panel in the V2 style. It marks the
            // search button in the extras, reports it, records a "more" entry with rank_index -1,
            // and once the host panel is ready opens the picker with no query.
            if (viewModel.panelViewModel.isFirstShow && ShareMorePanelOptConfig.isOptStyleV2() &&
                hostFragment is SkeletonSharePanelFragment && SharePanelScene.isSharePanel(this.sharePackage)) {
                val pkg = this.sharePackage
                UiUtils.putString("button_type", "search_button", pkg.extras)
                ShareEventReporter.reportFromNavBar(pkg, "from_nav_bar")

                val record = hashMapOf(
                    "to_user_id" to "more",
                    "rank_index" to "-1",
                    "icon_type" to "search_icon",
                    "share_relation_type" to "",
                    "panel_source" to "share_panel",
                    "share_follow_status" to "",
                )
                this.reportCallback?.onRecentRecordsChanged(record)
                hostPanelPanelCallback?.runOnReady {
                    openMoreContacts(null)
                }
            }
        }
    }

    /**
     * Source and scene both follow the share-panel check: long-press values outside the scene,
     * share-panel values inside it. enterFrom carries defaultEditText, or an empty string.
     */
    override fun getActivityStatusParams(): ActivityStatusParams {
        val activeStatusSource = if (!SharePanelScene.isSharePanel(sharePackage)) ActiveStatusSource.LONG_PRESS_PANEL else ActiveStatusSource.SHARE_PANEL
        val scene = if (!SharePanelScene.isSharePanel(sharePackage)) "long_press_panel" else "share_panel"
        val params = ActivityStatusParams(this)
        params.setSource(activeStatusSource)
        params.enterFrom = defaultEditText ?: ""
        params.scene = scene
        return params
    }

    /**
     * The view acts as its own lifecycle owner, its own holder and the receiver for subscriptions.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): PagingMarker = this

    override fun getActualReceiverHolder(): ReceiverHolder<PagingMarker> = this

    // Views from the inflated layout are looked up once and cached.
    fun getFloatingButtonContainerFromXml(): FrameLayout {
        // Finds the view by id only on the first call. The cast throws if the view is missing or
        // has another type.
        var view: View? = floatingButtonContainer
        if (view == null) {
            view = findViewById(R.id.hyt)
            floatingButtonContainer = view as FrameLayout
        }
        return view as FrameLayout
    }

    /**
     * No host owner is given; getOwnLifecycleOwner returns this view instead.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    open fun getImHeadLayout(): View = this

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        getActualLifecycleOwner()
        return this
    }

    override fun getReceiverForHostVM(): PagingMarker? = null

    /**
     * Same lookup-and-cast rule as the container getter; the tip getters below follow it too.
     */
    fun getRvSharePanelAvatarFromXml(): PanelRecyclerView {
        var view: View? = rvSharePanelAvatar
        if (view == null) {
            view = findViewById(R.id.t8k)
            rvSharePanelAvatar = view as PanelRecyclerView
        }
        return view as PanelRecyclerView
    }

    fun getSharePanelImTipLayoutFromXml(): ShareTipView {
        var view: View? = sharePanelImTipLayout
        if (view == null) {
            view = findViewById(R.id.ud6)
            sharePanelImTipLayout = view as ShareTipView
        }
        return view as ShareTipView
    }

    fun getSharePanelImTipLayoutUnifiedFromXml(): ShareUnifiedTipView {
        var view: View? = sharePanelImTipLayoutUnified
        if (view == null) {
            view = findViewById(R.id.ud7)
            sharePanelImTipLayoutUnified = view as ShareUnifiedTipView
        }
        return view as ShareUnifiedTipView
    }

    /**
     * Stores the found view without a typed cast, so any View type is accepted.
     */
    fun getTipLineDividerFromXml(): View {
        var view: View? = tipLineDivider
        if (view == null) {
            view = findViewById(R.id.x9o)
            tipLineDivider = view
        }
        return view as View
    }

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * With a null hostFragment, observeLiveData is still called but returns at once. With the perf
     * tracer on and a skeleton panel fragment, contacts come from the preload view model and
     * refresh is skipped; in every other case the panel view model refreshes. Each attach adds a
     * show event to the click list.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers are bound to the host fragment, so they are added once per fragment.
        if (hostFragment == null || hostFragment !== observedFragment) {
            // Recorded before observing, so a reattach under the same fragment does not register
            // its handlers twice.
            observedFragment = hostFragment
            observeLiveData()
        }

        if (PerfTracerImpl.isEnabled()) {
            val fragment = hostFragment
            if (fragment != null && fragment is SkeletonSharePanelFragment) {
                val activity = fragment.activity
                if (activity != null) {
                    // Scoped to the activity, so all fragments of that activity share the same
                    // preload view model.
                    preloadViewModel = ViewModelProviders.of(activity).get(SharePanelPreloadSortedListViewModel::class.java)
                    val panelSource = sharePackage.extras.getString("panel_source") ?: ""
                    preloadViewModel?.loadContacts(panelSource) { sortedList ->
                        viewModel.panelViewModel.applyPreloadedList(sortedList)
                    }
                }
            }
        }
        val viewModel = viewModel
        val fragment = hostFragment
        if (!PerfTracerImpl.isEnabled() || fragment !is SkeletonSharePanelFragment) {
            viewModel.panelViewModel.refresh()
        }
        ShareClickReporter.clickList?.add(ShareClickType.SHOW_INTERNAL_SHARE.value)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Clears selection and scroll first, then releases the bound rows. It then leaves the
            // parent and drops its references so the destroyed fragment and callbacks are no
            // longer held.
            Lifecycle.Event.ON_DESTROY -> {
                viewModel.resetSelection()
                getRvSharePanelAvatarFromXml().scrollToPosition(0)
                setRecyclerViewNestedScrollingEnabled(true)
                // Release the contact listeners held by the bound holders.
                for (index in 0 until (adapter?.itemCount ?: 0)) {
                    // Returns null for rows that are not bound; those rows are skipped.
                    val holder = getRvSharePanelAvatarFromXml().findViewHolderForAdapterPosition(index)
                    if (holder is ContactStatusOwner) {
                        val contact = holder.contact
                        if (contact != null) {
                            holder.contactPresenter.onContactRemoved(contact)
                        }
                    } else if (holder is SlideShareItem) {
                        val contact = holder.contact
                        if (contact != null) {
                            holder.contactSource.onContactRemoved(contact)
                        }
                    }
                }
                val viewParent = parent
                if (viewParent is ViewGroup) {
                    UiUtils.removeView(this, viewParent)
                }
                // From here on, lifecycle falls back to the empty lifecycle; a new setUp is needed
                // before the view is used again.
                hostFragment = null
                reportCallback = null
                hostPanelPanelCallback = null
            }
            else -> {}
        }
    }

    /**
     * Each overload passes this view as receiver to SubscribeHelper; they differ only in how many
     * state selectors are combined into the tuple.
     */
    final override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        executor: SubscribeCallback<Tuple1<A>>,
        onError: Function1<Throwable, Unit>,
        onNewValue: Function2<PagingMarker, A, Unit>
    ): Subscription = SubscribeHelper.selectSubscribe1(this, viewModel, prop1, executor, onError, onNewValue)

    /**
     * This helper takes the view model before the receiver, and the selectors last.
     */
    final override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        executor: SubscribeCallback<Tuple2<A, B>>,
        onError: Function1<Throwable, Unit>,
        onNewValue: ThreeArgCallback<in PagingMarker, in A, in B, Unit>
    ): Subscription = SubscribeHelper.selectSubscribe2(viewModel, this, executor, onError, onNewValue, prop1, prop2)

    final override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        executor: SubscribeCallback<Tuple3<A, B, C>>,
        onError: Function1<Throwable, Unit>,
        onNewValue: FourArgCallback<in PagingMarker, in A, in B, in C, Unit>
    ): Subscription = SubscribeHelper.selectSubscribe3(this, viewModel, prop1, prop2, prop3, executor, onError, onNewValue)

    final override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        executor: SubscribeCallback<Tuple4<A, B, C, D>>,
        onError: Function1<Throwable, Unit>,
        onNewValue: FiveArgCallback<in PagingMarker, in A, in B, in C, in D, Unit>
    ): Subscription = SubscribeHelper.selectSubscribe4(this, viewModel, prop1, prop2, prop3, prop4, executor, onError, onNewValue)

    final override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        executor: SubscribeCallback<Tuple5<A, B, C, D, E>>,
        onError: Function1<Throwable, Unit>,
        onNewValue: SixArgCallback<in PagingMarker, in A, in B, in C, in D, in E, Unit>
    ): Subscription = SubscribeHelper.selectSubscribe5(this, viewModel, prop1, prop2, prop3, prop4, prop5, executor, onError, onNewValue)

    /**
     * Same as the one-selector subscribe, but routed through the async helper.
     */
    final override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        executor: SubscribeCallback<Tuple1<A>>,
        onError: Function1<Throwable, Unit>,
        onNewValue: Function2<PagingMarker, A, Unit>
    ): Subscription = SubscribeHelper.selectSubscribeOnAsync(this, viewModel, prop1, executor, onError, onNewValue)

    /**
     * Replaces the cached view. Passing null makes the next getter look the view up again.
     */
    fun setFloatingButtonContainerFromXml(view: FrameLayout?) {
        floatingButtonContainer = view
    }

    fun setRecyclerViewNestedScrollingEnabled(enabled: Boolean) {
        getRvSharePanelAvatarFromXml().isNestedScrollingEnabled = enabled
    }

    fun setRvSharePanelAvatarFromXml(view: PanelRecyclerView?) {
        rvSharePanelAvatar = view
    }

    fun setSharePanelImTipLayoutFromXml(view: ShareTipView?) {
        sharePanelImTipLayout = view
    }

    fun setSharePanelImTipLayoutUnifiedFromXml(view: ShareUnifiedTipView?) {
        sharePanelImTipLayoutUnified = view
    }

    /**
     * Only setUp reads this value, so it must be set before setUp.
     */
    fun setShareUIDynamicConfig(config: ShareLayoutConfig?) {
        shareUiConfig = config
    }

    fun setTipLineDividerFromXml(view: View?) {
        tipLineDivider = view
    }

    /**
     * Subscribes to the whole state rather than to selected fields.
     */
    final override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        executor: SubscribeCallback<S>,
        onError: Function1<Throwable, Unit>,
        onNewValue: Function2<PagingMarker, S, Unit>
    ): Subscription = SubscribeHelper.selectSubscribeState(this, viewModel, executor, onError, onNewValue)

}
