/*
 * Runs the bottom operation area of a share panel: the message input, a cover or comment preview,
 * the mini emoji row and the send button. bind() has to run first, because it stores the share
 * package, fragment and callback, starts emoji loading and styles the views. onAttachedToWindow
 * then gets the head view model from the fragment and observes it, so selection and sending
 * changes call updateOperationLayout and updateSendButton. A send goes through sendShare, which
 * checks permission, text length, panel mode and receiver count, and then through sendToContacts,
 * which splits the contacts between the bulletin board, tako and regular IM paths.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.internalshare.impl.emoji.ShareEmojiViewModel
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelImHeadViewModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment
import com.ss.android.ugc.aweme.share.improve.pkg.CommentSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.roundToInt

/**
 * isCompact chooses which of two layouts the init block inflates. Every lazy view lookup below
 * depends on that inflation.
 */
class SharePanelOperationLayout(context: Context, isCompact: Boolean) : FrameLayout(context, null, 0), ToggleListener {
    var sharePackage: SharePackage? = null
    /**
     * Channel list that onAttachedToWindow passes into the head view model factory.
     */
    var item: List<ShareChannel3>? = null
    /**
     * Set only by bind. Reading it before bind throws UninitializedPropertyAccessException.
     */
    lateinit var productListState2: ProductListState2

    /**
     * Assigned in onAttachedToWindow. Until then, every method that reads it through a safe call
     * skips its view model work.
     */
    var imHeadViewModel: SharePanelImHeadViewModel? = null
    /**
     * Assigned in bind, and only while emoji config is enabled. It stays null when the fragment
     * cannot supply the view model.
     */
    var emojiViewModel: ShareEmojiViewModel? = null

    /**
     * Converted from dp once, on first use by applyLayoutMargins.
     */
    private val margin8: Int by lazy { 8.dp.roundToInt() }
    private val margin16: Int by lazy { 16.dp.roundToInt() }

    /**
     * Read only by updateOperationLayout to report which items are visible. When it is null, that
     * report is skipped.
     */
    var linearLayoutItemCalculator: ItemLayoutCalculator? = null
    /**
     * Each lazy lookup runs once, on first access, against the views that init has already
     * inflated into this layout.
     */
    val checkbox: CheckBoxView by lazy { findViewById<CheckBoxView>(R.id.checkbox) }

    val checkboxTv: TuxTextView by lazy { findViewById<TuxTextView>(R.id.checkbox_tv) }

    private val divider: View by lazy { findViewById<View>(R.id.multi_share_divider) }

    val createGroupButtonV2: ActionButton2 by lazy { findViewById<ActionButton2>(R.id.cgb_v2_create_group) }
    val groupChatHint: LinearLayout by lazy { findViewById<LinearLayout>(R.id.group_chat_hint) }

    val send: ActionButton2 by lazy { findViewById<ActionButton2>(R.id.send) }
    private val sendContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.send_container) }

    val multiShareCommentContent: TuxTextView by lazy { findViewById<TuxTextView>(R.id.tv_multi_share_comment_content) }

    private val multiShareCover: RemoteImageView by lazy { findViewById<RemoteImageView>(R.id.multi_share_cover) }
    val multiShareEt: AltEditText by lazy { findViewById<AltEditText>(R.id.multi_share_et) }
    private val multiShareIcon: TuxIconView by lazy { findViewById<TuxIconView>(R.id.multi_share_icon) }

    val shareMiniEmojiContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.share_mini_emoji_container) }
    private val editLayout: View by lazy { findViewById<View>(R.id.edit_layout) }
    private val llImOperationRoot: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_im_operation_root) }
    private val etAvatarLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.et_avatar_layout) }
    private val etContainer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.et_container) }

    /**
     * Its mode flags choose the branch in sendShare and the send label in updateSendButton.
     * setSendLoading(false) clears its loading flag.
     */
    var expandPanelHolder: ExpandPanelHolder? = null
    /**
     * withItem decides whether sendToContacts uses shareToContacts or shareDirectly, and whether
     * passOnlyShareWithTextContent sends plain text.
     */
    var editState: EditState6? = null
    var shareCallback: ShareCallback7? = null

    /**
     * Set by bind. dismissKeyboard, updateOperationLayout and onAttachedToWindow read it, so bind
     * must come before those calls.
     */
    lateinit var fragment: Fragment

    /**
     * Computed in bind from two extras flags. When true, the operation layout and send button stay
     * shown even with no contact selected.
     */
    var directImShare: Boolean = false

    var contentView: View? = null

    // Input text, read through the checked text accessor.
    private val etContent: Editable?
        get() = EditTextHook.getText(
            multiShareEt,
            AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmd5rc0jMHFXdoZ37v3DmEameZduQfaiBUijQRkh9M1UW/N8riSTM3RMZIftQU", null)
        )

    /**
     * Inflates the layout into this view and then styles it. sharePackage is still null at this
     * point, so applyLayoutMargins finds no extras flags, and it uses the default background
     * unless the theme check makes it return early.
     */
    init {
        val layoutId = if (isCompact) R.layout.cuz else R.layout.cuy
        ViewInflater.inflate(context, layoutId, this)
        multiShareCover.setCornerRadius(4.dp)
        applyLayoutMargins(false)
        // The listener returns false, so the touch is not consumed and the edit text still handles
        // focus and cursor itself.
        multiShareEt.setOnTouchListener { _, _ -> false }
    }

    /**
     * Turns on search in the panel model, then starts a send through sendShare.
     */
    override fun setExpanded(expanded: Boolean) {
        imHeadViewModel?.panelViewModel?.searchEnabled = true
        sendShare()
    }

    /**
     * Stores the create-group flag in the panel model and pushes a refresh. It tells the fragment
     * only if the fragment implements PanelCallback2, then recomputes the send button.
     */
    override fun setExpandedFlag(isChecked: Boolean) {
        this.imHeadViewModel?.let {
            it.panelViewModel?.createGroupChecked = isChecked
            it.refreshEvent.setValue(true)
        }

        val panelCallback = fragment as? PanelCallback2
        panelCallback?.onCreateGroupChanged()

        updateSendButton()
    }

    /**
     * Asks the callback to refresh its items, but only when the callback is a ShareCallbackBase.
     */
    override fun setItemEnabled(position: Int, enabled: Boolean) {
        (shareCallback as? ShareCallbackBase)?.notifyItemChanged()
    }

    override fun setLoading2(isLoading: Boolean) {
    }

    /**
     * Forwarded only when the fragment implements PanelCallback2. Otherwise the call has no
     * effect.
     */
    override fun setSelectable(selectable: Boolean) {
        val panelCallback = fragment as? PanelCallback2
        panelCallback?.onSelectableChanged(selectable)
    }

    /**
     * Checks run in this order, and each one can stop the send: callback permission, text length,
     * expand-holder mode, receiver limit. Only when all pass does the work go to sendToContacts.
     */
    fun sendShare() {
        ShareClickReporter.reportClickSearch()

        sharePackage?.let {
            // A null callback also blocks the send, because null is not equal to true. When
            // sharePackage is null, this check is skipped entirely.
            if (shareCallback?.isShareAllowed(it) != true) return
        }
        // Snapshot of the selection. It is an empty list when there is no head or panel view
        // model.
        val contacts: List<IMContact> = imHeadViewModel?.panelViewModel?.selectedSet?.toList() ?: arrayListOf()
        // Positions of the selected contacts within the shown list
        val s = imHeadViewModel?.panelViewModel?.let { model ->
            model.getShownContacts().mapIndexedNotNull { index, item ->
                if (model.selectedSet.contains(item)) {
                    index.toString()
                } else {
                    null
                }
            }.joinToString(",")
        }.orEmpty()

        // Text longer than 6000 characters shows a toast and aborts the send. Null text counts as
        // length 0.
        if ((etContent?.length ?: 0) > 6000) {
            context?.let {
                TuxDialogHelper.findActivity(it)?.let { activity ->
                    ToastBuilder3(activity).apply {
                        setTextRes(R.string.jv0)
                    }.show()
                }
            }
            return
        }

        expandPanelHolder?.let { holder ->
            when {
                // Group bubble entry creates a group with a fresh random id. It dismisses the
                // panel before the call, and it returns even when sharePackage is null, so no
                // other branch runs.
                holder.isGroupBubbleEntryMode -> {
                    val groupId = UUID.randomUUID().toString()
                    sharePackage?.let { sharePackage ->
                        shareCallback?.dismissPanel()
                        sharePackage.extras.putBoolean("is_create_group_and_share", true)
                        // Records the number of selected contacts along with the index string
                        // built above, so the group-creation share carries both.
                        sharePackage.extras.putInt("rank_length_when_creating_new_group", contacts.size)
                        ViewUtils5.putString("rank_num_when_creating_new_group", s, sharePackage.extras)
                        SharePanelConfig2.getApi().shareService.createGroupAndShare(
                            contacts,
                            etContent?.toString(),
                            sharePackage,
                            null,
                            null,
                            groupId,
                            null,
                            shareCallback
                        )
                    }
                    return
                }

                // Once this is reached, the group entry case has already returned. checkShare gets
                // a callback that clears loading, and loading is switched on only when checkShare
                // returns true.
                holder.isBubMode || holder.isGroupBubbleEntryMode -> {
                    val canShare = holder.checkShare { setSendLoading(false) }
                    if (canShare) setSendLoading(true)
                    return
                }

                holder.isBubMode || holder.isGroupBubbleEntryMode -> {
                    sendToContacts(contacts)
                    return
                }
            }
        }

        // Without a head view model, nothing is sent past this point.
        val headViewModel = imHeadViewModel ?: return
        // panelViewModel must be non-null here, or !! throws. Example: with a maximum of 20, a
        // selection of 21 shows the plural toast and stops, while 20 goes on to send.
        if (headViewModel.panelViewModel!!.selectedSet.size > headViewModel.getMaxReceiverCount()) {
            // The count fills both the plural choice and the format argument. 15 is used only if
            // the view model reads as null.
            val toastString = context.resources.getQuantityString(
                R.plurals.g4,
                imHeadViewModel?.getMaxReceiverCount() ?: 15,
                imHeadViewModel?.getMaxReceiverCount() ?: 15
            )
            TuxDialogHelper.findActivity(context)?.let {
                ToastBuilder3(it).apply {
                    setText(toastString)
                }.show()
            }
            return
        }
        sendToContacts(contacts)
    }

    /**
     * Hides the keyboard when a SkeletonSharePanelFragment reports it shown, or when the fragment
     * is a PanelCallback2. Any other fragment leaves it alone.
     */
    fun dismissKeyboard() {
        val current = fragment
        if (current is SkeletonSharePanelFragment && current.keyboardShown) {
            KeyboardUtils.hideKeyboard(multiShareEt)
            return
        }
        if (current is PanelCallback2) {
            KeyboardUtils.hideKeyboard(multiShareEt)
        }
    }

    /**
     * Only the first tako contact and the first bulletin board contact are used. Every other
     * contact goes to the regular IM path. isShowToast starts true. The bulletin path, a trailing
     * tako contact and a sent screenshot each clear it, and the result controls the toast flags.
     */
    fun sendToContacts(contacts: List<IMContact>) {
        val takoContact = contacts.firstOrNull { it is TakoContact }
        val bulletinContact = contacts.firstOrNull { it is BulletinBoardContact } as? BulletinBoardContact
        val clickedContacts = contacts.filter { it !is TakoContact && it !is BulletinBoardContact }
        // Contacts shared to through the regular IM flow
        val postContacts = ArrayList(clickedContacts)
        val enterFrom = sharePackage?.extras?.getString("enter_from")
        var isShowToast = true
        bulletinContact?.let { contact ->
            val shareSize = contacts.size
            val sharedPackage = sharePackage
            val clientContentString = etContent?.toString()
            val activityId = contact.bbDetailInfo?.activityId ?: return@let
            val activityName = contact.bbDetailInfo?.activityName ?: return@let
            if (sharedPackage == null) return@let
            // When the bulletin contact is the only selection, the live toast is cancelled and the
            // callback is told about the live share.
            if (shareSize == 1) {
                ViewUtils5.putString("cancel_live_toast", "1", sharedPackage.extras)
                shareCallback?.notifyLiveShare(sharedPackage)
            }
            // An extras value of "1" marks the anchor. A missing key defaults to "0", which
            // selects the user event name.
            val event = sharedPackage.extras.getString(
                "live_event_is_anchor",
                "0"
            ) == "1"
            val eventName = if (event) {
                "livesdk_live_event_anchor_share_confirm"
            } else {
                "livesdk_live_event_user_share_confirm"
            }
            // The live event report is sent only for the live_event item type.
            if ("live_event" == sharedPackage.itemType) {
                val currentTime = System.currentTimeMillis()
                val account = ServiceLocator5.accountService.current()
                ShareEventReporter2.reportLiveEventShare(
                    eventName,
                    sharedPackage,
                    contact,
                    false,
                    currentTime,
                    account
                )
            }
            val bubType = contact.displayPosition
            SharePanelHolder.shareToBulletinBoard(
                fragment,
                activityId,
                activityName,
                sharedPackage,
                shareSize,
                true,
                clientContentString,
                bubType,
                enterFrom,
                { shareCallback?.dismissPanel() },
                null
            )
            isShowToast = false
        }
        // Clears the toast whenever a bulletin contact exists, even if the block above exited
        // early.
        bulletinContact?.let { isShowToast = false }
        // The tako share runs only when the service reports tako as enabled for this context.
        if (takoContact != null && ServiceManager.get().getService(ITakoService::class.java).isTakoEnabled(context)) {
            // The toast is suppressed only when the tako contact is the last one in the selection.
            // The tako message receives the inverse of the toast flag as it stands here.
            if (contacts.lastOrNull() == takoContact) {
                isShowToast = false
            }
            val tako = ServiceManager.get().getService(ITakoService::class.java)
            val aweme = AppContextHolder8.getAweme(sharePackage)
            tako.shareToTako(
                ShareMessageData(
                    aweme,
                    etContent?.toString(),
                    sharePackage,
                    !isShowToast,
                    contacts.size,
                    context,
                    enterFrom.orEmpty(),
                    PanelSource.NORMAL_SHARE
                )
            )
        }
        // If only tako or bulletin contacts were selected, the panel closes here, after those
        // paths have run. Example: a selection of just the tako contact shares to tako and then
        // dismisses.
        if (postContacts.isEmpty()) {
            shareCallback?.dismissPanel()
            return
        }
        dismissKeyboard()
        sharePackage?.let { sharedPackage ->
            if (!isShowToast) {
                sharedPackage.extras?.let { extras ->
                    ViewUtils5.putString("cancel_toast", "true", extras)
                }
            }
            // Send the screenshot as an album message to every contact
            imHeadViewModel?.panelViewModel?.let { panelViewModel ->
                val onScreenshotSent = { isShowToast = false }
                // For a non-empty screenshot path, posts one album message per regular contact.
                // Each message uses a new MediaModel with the same file, and the session id falls
                // back to an empty string.
                val screenshotPath = panelViewModel.screenshotPath
                if (!screenshotPath.isNullOrEmpty()) {
                    postContacts.forEach { contact ->
                        val sessionId = ContactShareHelper.getConversationId(contact).orEmpty()
                        val image = MediaModel("")
                        image.setFilePath(panelViewModel.screenshotPath)
                        image.type = 1
                        EventBus3.post(
                            IMMediaPublishEvent.DMAlbumMediaPublishEvent(
                                sessionId,
                                listOf(image),
                                mapOf(
                                    "enter_from" to panelViewModel.getEnterFrom(),
                                    "enter_method" to "screenshot_share_panel"
                                ),
                                null,
                                QuoteMode.None,
                                null,
                                null
                            )
                        )
                    }
                    // Runs once after every post, so the regular share below passes showToast as
                    // false.
                    onScreenshotSent()
                }
            }

            // Counts only regular IM recipients. Tako and bulletin contacts are left out.
            val toUsers = postContacts.size
            val account = ServiceLocator5.accountService.current()
            AiAvatarEvents.logShareSend(sharedPackage, null, toUsers, account)

            val editText = etContent?.toString()
            val currentEditState = editState
            // shareToContacts is used when there is no edit state, when the edit state includes
            // the item, or when text was typed. Example: withItem false with empty text falls
            // through to shareDirectly instead.
            if (currentEditState == null || currentEditState.withItem || !editText.isNullOrEmpty()) {
                val text = etContent?.toString()
                val shareCallback = shareCallback
                val showToast = isShowToast
                // This counts every selected contact. Example: three selections including tako
                // give selectedCount 3 but only two postContacts.
                val selectedCount = contacts.size
                // When withItem is false, this call also writes an extras flag and sends the text
                // content before shareToContacts runs.
                val textContent = passOnlyShareWithTextContent(sharedPackage, etContent?.toString())
                ShareCallback7Helper.shareToContacts(
                    sharedPackage,
                    postContacts,
                    text,
                    shareCallback,
                    showToast,
                    selectedCount,
                    textContent
                )
                return
            }
            // Reached only when editState is non-null, withItem is false and the text is empty.
            // The panel is dismissed after the direct share.
            val shareService = SharePanelConfig2.getApi().shareService
            val inputText = etContent?.toString().orEmpty()
            shareService.shareDirectly(shareCallback, sharedPackage, inputText, postContacts)
            shareCallback?.dismissPanel()
        }
    }

    /**
     * Returns a TextContent only when editState exists and withItem is false. In that case it also
     * marks the extras and sends the content through the share service. A null editState returns
     * null with no side effects.
     */
    private fun passOnlyShareWithTextContent(
        sharePackage: SharePackage,
        content: String?
    ): TextContent? {
        if (editState?.withItem == false) {
            sharePackage.extras.putBoolean("key_only_share_with_text_content", true)
            return TextContent.obtain(
                content,
                null,
                null,
                null,
                null,
                null,
            ).also { textContent ->
                SharePanelConfig2.getApi().shareService.sendTextContent(
                    textContent,
                    textContent,
                    sharePackage)
            }
        }
        return null
    }

    /**
     * Uses the loader's string when it has one, and falls back to the app resources otherwise.
     */
    fun getLocalizedString(resId: Int): String {
        return (AppStringLoader.findString(resId) ?: context.getString(resId)).toString()
    }

    /**
     * Mirrors the sending state into the panel model and the button. updateSendButton returns
     * early while isSending is true, so it runs only on the false path, once loading is cleared.
     */
    fun setSendLoading(loading: Boolean) {
        imHeadViewModel?.apply {
            panelViewModel?.isSending = loading
            refreshEvent.setValue(true)
        }
        send.setLoading(loading)
        // The background is reset on every call, whether loading is being turned on or off.
        send.setBackgroundResource(R.drawable.cby)
        if (!loading) {
            expandPanelHolder?.loading = false
            editState?.loading = false
            updateSendButton()
        }
    }

    /**
     * Fields are assigned before anything else, because updateOperationLayout below reads fragment
     * and directImShare. The sharePackage cast throws when the state holds another type.
     */
    fun bind(productListState2: ProductListState2, fragment: Fragment, shareCallback: ShareCallback7?) {
        this.productListState2 = productListState2
        val boundPackage = productListState2.sharePackage as SharePackage
        sharePackage = boundPackage
        item = productListState2.channels
        this.fragment = fragment
        this.shareCallback = shareCallback

        // Either extras flag enables direct IM share.
        directImShare = boundPackage.extras?.getBoolean("comment_direct_share") == true
                || sharePackage?.extras?.getBoolean("show_edit_send_direct_im_share") == true

        this.sharePackage?.let { sp ->
            if (ShareEmojiConfigHolder.isEnabled()) {
                // runCatching turns a failure to get the view model into null. Emoji loading is
                // then skipped.
                val vm = runCatching {
                    ViewModelProviders.of(fragment).get(ShareEmojiViewModel::class.java)
                }.getOrNull()
                emojiViewModel = vm
                vm?.let {
                    // Emoji loading runs on the IO dispatcher inside the view model's own scope.
                    it.viewModelScope.launch(context = Dispatchers.IO) {
                        it.loadEmojis(sp)
                    }
                }
            }
        }

        // With direct share, the layout is shown at once for an empty selection.
        // updateOperationLayout then takes its show branch and leaves send disabled.
        if (directImShare) {
            updateOperationLayout(linkedSetOf())
        }

        val forceCoverStyle = sharePackage?.extras?.getBoolean("key_force_cover_style") ?: false
        when (sharePackage?.itemType) {
            "comment" -> {
                // Comment items replace the cover with the comment text unless the extras force
                // cover style.
                if (!forceCoverStyle) {
                    // Show the comment content in place of the cover
                    ViewUtils5.setImageVisibility(multiShareCover, View.GONE)
                    ViewUtils5.setTextVisibility(multiShareCommentContent, View.VISIBLE)
                    multiShareCommentContent.apply {
                        this.background = BackgroundBuilder().apply {
                            radius = 4.dp
                            color = R.attr.c6
                        }.background(multiShareCommentContent.context)
                    }
                    // This cast throws if the item type is "comment" but the package is not a
                    // CommentSharePackage.
                    val commentPackage = sharePackage as CommentSharePackage
                    val creatorName = commentPackage.comment?.user?.nickname.orEmpty()
                    val comment = commentPackage.comment?.text.orEmpty()
                    val replyName = commentPackage.comment?.replyToUserName.orEmpty()
                    val avatarThumb = commentPackage.comment?.user?.avatarThumb
                    val commentMediaType = commentPackage.comment?.commentMediaType ?: 0
                    // Missing data is only logged. The text and avatar request below still run
                    // with empty values.
                    if (creatorName.isEmpty() || comment.isEmpty() || avatarThumb == null) {
                        val cid = commentPackage.comment?.cid.orEmpty()
                        val message =
                            "Share data error, [$cid] creatorName:$creatorName comment:$comment avatarIsNull:${avatarThumb == null}"
                        if (SLogger.enabled) {
                            SLogger.println(6, QuickShareLogger.formatTag("SharePanelOperationLayout"), message)
                        }
                    }

                    // The badge bitmap is decoded on each bind and drawn at 16dp inside the built
                    // text.
                    val thumbBadge = BitmapFactory.decodeResource(context.resources, R.drawable.cdd)
                    val thumbSize = 16.dp.roundToInt()
                    multiShareCommentContent.text = CommentSharePackage.buildShareText(
                        context,
                        creatorName,
                        comment,
                        thumbBadge,
                        thumbSize,
                        commentMediaType
                    )

                    // Load comment avatar
                    val request = ImageRequestFactory.load(ImageUrlFactory.toImageUrl(avatarThumb))
                    request.context = context
                    request.setSceneTag("CommentShare")
                    // The listener gets this layout and the same name, reply name, text and media
                    // type used above.
                    request.fetch(
                        CommentAvatarLoadListener(
                            this,
                            creatorName,
                            replyName,
                            comment,
                            commentMediaType
                        )
                    )
                }
            }
            "aigc_avatar" -> {
                // Avatar item types add top and bottom margins on top of the side margins.
                applyLayoutMargins(true)
            }
            "social_avatar" -> {
                applyLayoutMargins(true)
            }
        }

        // A theme config that is not a share theme gets flat backgrounds and optional decorations.
        // No config, or a share theme, gets the operationStyle restyling in the else branch.
        val themeConfig = SharePanelRegistry.themeConfig
        val isLogShow = true
        if (themeConfig != null && !themeConfig.isShareTheme(sharePackage) && isLogShow) {
            // Background priority: the flat-background flag first, then the panel's drawable
            // option, then the default theme color.
            if (sharePackage?.extras?.getBoolean("key_force_ui_sheet_flat_background") == true) {
                llImOperationRoot.background = BackgroundBuilder().apply {
                    color = R.attr.a0l
                }.background(llImOperationRoot.context)
            } else if (productListState2.panelConfig?.useDrawableBackground == true) {
                llImOperationRoot.setBackgroundResource(R.drawable.ccq)
            } else {
                llImOperationRoot.background = BackgroundBuilder().apply {
                    color = R.attr.a0p
                }.background(llImOperationRoot.context)
            }

            // Adds a 0.5dp divider view at the top of this FrameLayout when the extras ask for it.
            if (sharePackage?.extras?.getBoolean("key_force_operation_layout_divider") == true) {
                View(context).apply {
                    // An unresolved color falls back to 0.
                    setBackgroundColor(ThemeAttrResolver2.resolveColor(R.attr.mt, context) ?: 0)
                }.let {
                    addView(
                        it,
                        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0.5.dp.roundToInt(), Gravity.TOP)
                    )
                }
            }

            if (sharePackage?.extras?.getBoolean("key_force_operation_layout_background") == true) {
                setBackgroundColor(ThemeAttrResolver2.resolveColor(R.attr.c2, context) ?: 0)
            }
        } else {
            val currentThemeConfig = SharePanelRegistry.themeConfig
            if (currentThemeConfig == null || currentThemeConfig.isShareTheme(sharePackage)) {
                val operationStyle = this.productListState2.operationStyle
                llImOperationRoot.let { root ->
                    val params = root.layoutParams as? FrameLayout.LayoutParams
                    params?.gravity = Gravity.BOTTOM
                    ViewUtils5.applyLayoutParams(params, root)
                    val horizontalPadding = operationStyle?.horizontalPadding
                    root.padding(start = horizontalPadding, top = 0, end = horizontalPadding, bottom = horizontalPadding)
                    root.margin(start = 0, top = 0, end = 0, bottom = 0)
                    root.setBackgroundColor(
                        ThemeAttrResolver2.resolveColor(operationStyle?.backgroundColorAttr ?: 0, root.context) ?: 0
                    )
                }

                // The edit box takes its background from operationStyle, gets an optional 1-width
                // stroke, and uses a fixed 128dp height with asymmetric padding.
                editLayout.let { layout ->
                    val drawable = BackgroundBuilder().apply {
                        color = operationStyle?.editBackgroundColorAttr
                        radius = operationStyle?.editCornerRadius
                    }.background(layout.context)
                    if (operationStyle != null && operationStyle.showEditStroke) {
                        val stroke = StrokeBuilder()
                        stroke.setWidth(1)
                        drawable.applyStroke(stroke.build(layout.context))
                    }
                    layout.background = drawable
                    layout.layoutParams.height = 128.dp.roundToInt()
                    layout.padding(
                        start = 16.dp.roundToInt(),
                        top = 16.dp.roundToInt(),
                        end = 16.dp.roundToInt(),
                        bottom = 6.dp.roundToInt()
                    )
                    layout.margin(start = 0, top = 0, end = 0, bottom = 10.5.dp.roundToInt())
                }

                etAvatarLayout.let { layout ->
                    val params = layout.layoutParams as? LinearLayout.LayoutParams
                    params?.apply {
                        height = 0
                        weight = 1f
                    }
                    ViewUtils5.applyLayoutParams(params, layout)
                }
                etContainer.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                multiShareEt.margin(start = 0, top = 0, end = 0, bottom = 0)
                multiShareEt.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                val coverThemeConfig = SharePanelRegistry.themeConfig
                // The cover shows only when a config exists and does not hide it. A null config
                // hides it.
                if (coverThemeConfig != null && !coverThemeConfig.shouldHideCover(sharePackage)) {
                    ViewUtils5.setImageVisibility(multiShareCover, View.VISIBLE)
                    multiShareCover.margin(start = 12.dp.roundToInt(), top = 0, end = 0, bottom = 0)
                } else {
                    ViewUtils5.setImageVisibility(multiShareCover, View.GONE)
                }
                shareMiniEmojiContainer.margin(start = 0, top = 4.dp.roundToInt(), end = 0, bottom = 0)
                groupChatHint.margin(start = 4.dp.roundToInt(), top = 0, end = 0, bottom = 0)
                sendContainer.padding(top = 0)
                send.margin(start = 0, top = 5.5.dp.roundToInt(), end = 0, bottom = 0)
                val sendParams = send.layoutParams
                sendParams.height = 48.dp.roundToInt()
                ViewUtils5.setButtonLayoutParams(send, sendParams)
                createGroupButtonV2.margin(start = 0, top = 8.dp.roundToInt(), end = 0, bottom = 0)
            }
        }

        SharePanelRegistry.coverBinder?.let {
            // Without a package, the content type defaults to 0 and customCover defaults to false.
            val contentType = sharePackage?.getContentType() ?: 0
            val customCover = sharePackage?.hasCustomCover() ?: false
            it.bindCover(contentType, multiShareCover, multiShareEt, customCover)
        }

        // The send button is recomputed through HandlerHook.viewPost on this view, not inline.
        HandlerHook.viewPost(this) {
            updateSendButton()
        }
    }

    /**
     * An empty selection without direct share hides the operation layout and brings back the share
     * list. Otherwise the layout is shown and filled in. The emoji container's visibility works as
     * the shown/hidden marker, because the hide branch sets it GONE and the show branch sets it
     * VISIBLE last.
     */
    fun updateOperationLayout(selectedSet: Set<IMContact>) {
        val sheet = fragment as? SkeletonSharePanelFragment
        val panel = fragment as? PanelCallback2
        if (selectedSet.isEmpty() && !directImShare) {
            imHeadViewModel?.operationVisible?.setValue(false)
            ViewUtils5.setFrameVisibility(View.GONE, shareMiniEmojiContainer)
            if (sheet != null) {
                sheet.setOperationLayoutVisibility(View.GONE)
            } else {
                panel?.setOperationLayoutShown(false)
            }
            dismissKeyboard()
            (fragment as? SkeletonSharePanelFragment)?.setShareListVisibility(View.VISIBLE)
        } else {
            (fragment as? SkeletonSharePanelFragment)?.setShareListVisibility(View.GONE)
            // The step is recorded only on the change from hidden to shown, not on each selection
            // change.
            if (shareMiniEmojiContainer.visibility == View.GONE) {
                ShareClickReporter.operationSteps?.add(SlideShareType.SHOW_OPERATION_LAYOUT.value)
            }
            if (sheet != null) {
                sheet.setOperationLayoutVisibility(View.VISIBLE)
            } else {
                panel?.setOperationLayoutShown(true)
            }
            ViewUtils5.setViewVisibility(View.VISIBLE, editLayout)
            ViewUtils5.setButtonVisibility(send, View.VISIBLE)
            // With direct share and no selection, the button is visible but disabled.
            send.isEnabled = selectedSet.size != 0

            // Report which items were visible when the layout was first shown
            if (shareMiniEmojiContainer.visibility == View.GONE) {
                // Example: item keys [a, b, c, d] with visibleCount 2 report ["a","b"] as JSON
                // under "reason".
                linearLayoutItemCalculator?.let { calculator ->
                    val productNum = calculator.visibleCount
                    val idList = calculator.getItems().map { it.key }
                    val showedIds = idList.take(productNum)
                    val jsonStr = GsonHelper2.toJson(showedIds).orEmpty()
                    val extraParams = mapOf("reason" to jsonStr)
                    val account = ServiceLocator5.accountService.current()
                    AiAvatarEvents.logPanelShow(sharePackage, productNum, null, extraParams, account)
                }
            }
            val themeConfig = SharePanelRegistry.themeConfig
            // With the cover hidden, the input gets a 12dp end margin only outside a share theme.
            // Otherwise the cover and icon are loaded.
            if (themeConfig != null && themeConfig.shouldHideCover(sharePackage)) {
                multiShareCover.gone()
                val currentThemeConfig = SharePanelRegistry.themeConfig
                if (currentThemeConfig == null || !currentThemeConfig.isShareTheme(sharePackage)) {
                    multiShareEt.margin(end = 12.dp.roundToInt())
                }
            } else {
                ImageLoader4.loadCover(
                    multiShareCover,
                    multiShareIcon,
                    sharePackage,
                    false
                )
            }
            sharePackage?.let {
                ShareStyleHelper.applyStyle(editLayout, it)
            }
            ViewUtils5.setFrameVisibility(View.VISIBLE, shareMiniEmojiContainer)
            imHeadViewModel?.operationVisible?.setValue(true)
        }
    }

    /**
     * Does nothing without a panel model or while sending. It hides the button for an empty
     * selection unless direct share is on. The label priority is group bubble entry, then a single
     * selection, then multi-select with or without the group check.
     */
    fun updateSendButton() {
        imHeadViewModel?.panelViewModel?.let {
            if (it.isSending) {
                return
            }
            if (it.selectedSet.isEmpty() && !directImShare) {
                ViewUtils5.setButtonVisibility(send, View.GONE)
                return
            }
            ViewUtils5.setButtonVisibility(send, View.VISIBLE)
            send.isEnabled = it.selectedSet.isNotEmpty()
            if (expandPanelHolder?.isGroupBubbleEntryMode == true) {
                send.text = getLocalizedString(
                    R.string.jl5
                )
            } else if (it.selectedSet.size <= 1) {
                // Zero or one selected contact gets the same label. Example: one contact shows
                // rwx, while three contacts with the holder checked show jim.
                send.text = getLocalizedString(
                    R.string.rwx
                )
            } else {
                if (expandPanelHolder?.isChecked() == true) {
                    send.text = getLocalizedString(
                        R.string.jim
                    )
                } else {
                    send.text = getLocalizedString(
                        R.string.h7o
                    )
                }
            }

            // Direct IM share uses its own background, and the text color depends on whether the
            // button is enabled.
            if (sharePackage?.extras?.getBoolean("show_edit_send_direct_im_share") == true) {
                send.setBackgroundResource(R.drawable.cbx)
                if (send.isEnabled) {
                    send.setTextColorRes(R.attr.e6)
                } else {
                    send.setTextColorRes(R.attr.a0z)
                }
            }
        }
    }

    /**
     * Applies the background and horizontal margins of the operation layout.
     */
    fun applyLayoutMargins(isAvatarStyle: Boolean) {
        // Returns without changes when a theme config exists and is not a share theme.
        val themeConfig = SharePanelRegistry.themeConfig
        if (themeConfig != null && !themeConfig.isShareTheme(sharePackage)) {
            return
        }
        // The flat-background flag picks a different color attribute. If the color does not
        // resolve, the current background is kept.
        if (sharePackage?.extras?.getBoolean("key_force_ui_sheet_flat_background") == true) {
            ThemeAttrResolver2.resolveColor(R.attr.a0l, context)?.let {
                llImOperationRoot.setBackgroundColor(it)
            }
        } else {
            ThemeAttrResolver2.resolveColor(R.attr.c2, context)?.let {
                llImOperationRoot.setBackgroundColor(it)
            }
        }

        (llImOperationRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = margin8
            marginEnd = margin8
            // Without avatar style, the top and bottom margins keep whatever values the layout
            // already had.
            if (isAvatarStyle) {
                topMargin = margin8
                bottomMargin = margin16
            }
            ViewUtils5.applyLayoutParams(this, llImOperationRoot)
        }

        // The emoji container gets the same 8dp side margins, so it lines up with the operation
        // root.
        val emojiParams = shareMiniEmojiContainer.layoutParams as ViewGroup.MarginLayoutParams
        emojiParams.marginStart = margin8
        emojiParams.marginEnd = margin8
        ViewUtils5.applyMarginParams(shareMiniEmojiContainer, emojiParams)
    }

    /**
     * Does nothing until bind has set sharePackage and shareCallback. The view model comes from
     * the fragment's store, so the factory arguments apply only when no instance exists yet for
     * that fragment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val sp = sharePackage ?: return
        val callback = shareCallback ?: return
        val model = ViewModelProvider(
            fragment,
            ImHeadViewModelFactory(sp, item, callback, null)
        ).get(SharePanelImHeadViewModel::class.java)
        imHeadViewModel = model
        imHeadViewModel?.let {
            // Cancels the model's earlier share scope before refreshing.
            it.shareScope.cancel(null)
            it.refresh()
        }
        // The panel width passed on is 0 by default, -1 when there is no custom cover, or the
        // measured width of that view when there is a custom cover and the view is found.
        var width = 0
        val emojiDisabled = sharePackage?.extras?.getBoolean("key_disable_emoji_panel") == true
                || ShareEmojiSettings.disableEmojiPanel
        // With emoji turned off by package support or by either disable flag, no mini panel is
        // loaded. Only outside a share theme does the input get a 107dp height.
        if (sharePackage?.supportsEmoji() == false || emojiDisabled) {
            val themeConfig = SharePanelRegistry.themeConfig
            if (themeConfig != null && !themeConfig.isShareTheme(sharePackage)) {
                multiShareEt.layoutParams.height = 107.dp.roundToInt()
            }
        } else {
            if (sharePackage?.hasCustomCover() == true) {
                fragment.view?.findViewById<View>(R.id.my7)?.let {
                    width = it.width
                }
            } else {
                width = -1
            }
            val panelWidth = width
            // The mini panel loads on the IO dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                emojiViewModel?.loadMiniPanel(panelWidth)
            }
        }
        imHeadViewModel?.let { headViewModel ->
            headViewModel.selectedContactsData.observe(fragment) { updateOperationLayout(it) }
            headViewModel.sendStateData.observe(fragment) { updateSendButton() }
            headViewModel.selectionChangedData.observe(fragment) { updateSendButton() }
            headViewModel.groupStateData.observe(fragment) { updateSendButton() }
        }
        // Each emoji data change requests a new layout pass.
        emojiViewModel?.emojiData?.observe(fragment) { requestLayout() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
