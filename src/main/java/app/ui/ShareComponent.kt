/*
 * Sets up a share text box and keeps it in step with the panel's targets. On construction it shows
 * or hides the root from the initial targets and fills the labels, hint, input filter and
 * listeners on the holder's views. Comment shares that are not forced into cover style get a text
 * preview of the comment; every other share lets the holder lay out its input row. It subscribes
 * holder-bound observers to the view model's LiveData and, when a registered listener can preview
 * the package on the more panel, adjusts paddings, margins, backgrounds and heights. After that,
 * the ShareTargetsListener callbacks change visibility, feed the view model and swap the share
 * package.
 */
package app.ui

import observers.ShareTextBoxObserverA
import observers.ShareTextBoxObserverB
import android.graphics.BitmapFactory
import android.text.InputFilter
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.textbox.ShareTextBoxViewModel
import com.ss.android.ugc.aweme.share.improve.pkg.CommentSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * rootView is shown or hidden as a whole. currentTargets is read only during construction, and
 * isBlockingAlertShown only reaches the send-button click listener and the pending-items observer.
 */
class ShareComponent(
    val rootView: View,
    val viewModel: ShareTextBoxViewModel,
    currentTargets: Set<IMContact>?,
    isBlockingAlertShown: Boolean,
    val viewHolder: ShareTextBoxViewHolder
) : ShareTargetsListener {

    companion object {
        /**
         * Serves as the no-override value for the checkbox-text extra, the default media type,
         * zero margins and padding, and the fallback background colour.
         */
        const val DEFAULT_FLAG = 0
    }

    init {
        // Null and empty target sets are treated the same: the root goes GONE, and isHidden is
        // passed to updateInputLayout as useDefaultView.
        val isHidden = currentTargets == null || currentTargets.isEmpty()
        if (isHidden) {
            ViewUtils2.setVisibilityOf(View.GONE, rootView)
        } else {
            ViewUtils2.setVisibilityOf(View.VISIBLE, rootView)
        }

        // A zero result, equal to DEFAULT_FLAG, means no override and falls back to the loaded
        // string; any other value is treated as a string resource id.
        val checkboxTextRes = viewHolder.sharePackage.extras.getInt("key_share_checkbox_direct_show_text")
        if (checkboxTextRes != DEFAULT_FLAG) {
            viewHolder.checkboxText.text = viewHolder.resolveText(checkboxTextRes)
        } else {
            // If the loader returns null, the checkbox keeps the text it already has; the hint and
            // send-button loads below follow the same rule.
            ShareStringLoader.getString(R.string.jij)?.let {
                viewHolder.checkboxText.text = it
            }
        }

        // Keyboard visibility changes on the input are reported to a listener bound to the holder,
        // watched under the holder's lifecycle owner.
        KeyBoardMonitor(viewHolder.lifecycleOwner).watch(
            viewHolder.inputEditText,
            KeyboardVisibilityListener(viewHolder)
        )

        ShareStringLoader.getString(R.string.k7y)?.let {
            viewHolder.inputEditText.hint = it
        }

        // Assigning a new array replaces any filters already on the EditText, leaving only the
        // max-length filter.
        viewHolder.inputEditText.filters = arrayOf<InputFilter>(
            MaxLengthInputFilter(viewHolder.inputEditText)
        )

        // Only the more-panel source gets a touch listener bound to the holder; all other sources
        // get a no-op listener.
        if (viewHolder.sharePanelSource == "share_more_panel") {
            viewHolder.inputEditText.setOnTouchListener(
                ShareListTouchListener(viewHolder)
            )
        } else {
            viewHolder.inputEditText.setOnTouchListener(NoOpTouchListener.NO_OP)
        }

        PanelWindowHelper.attachWindow(viewHolder.context, viewHolder.inputEditText)

        ShareStringLoader.getString(R.string.rwx)?.let {
            viewHolder.sendButton.text = it
        }

        ViewUtils2.setClickListener(
            viewHolder.sendButton,
            MultiGuestLiveClickListener(viewHolder, isBlockingAlertShown)
        )

        // The holder's root view receives a no-op touch listener and is then disabled.
        ViewUtils2.setTouchListener(ShareNoOpListeners.NO_OP, viewHolder.view)
        viewHolder.view.isEnabled = false

        // A null extras object and a missing key both yield false, so the comment preview is used
        // unless cover style is explicitly forced.
        val useCoverStyle = viewHolder.sharePackage.extras?.getBoolean("key_force_cover_style", false) ?: false
        val isCommentShare = viewHolder.isCommentShare

        // Comment shares replace the avatar and clear icon with a rounded text view showing the
        // comment.
        if (isCommentShare && !useCoverStyle) {
            ViewUtils2.setVisibility(viewHolder.avatarImage, View.GONE)
            ViewUtils2.hideView(viewHolder.clearIcon, View.GONE)

            val commentView = viewHolder.view.findViewById<TuxTextView>(R.id.dzp)
            ViewUtils2.showView(commentView, View.VISIBLE)

            val bg = BackgroundBuilder()
            bg.cornerRadius = DpConverter.toDp(4)
            bg.colorAttr = R.attr.c6
            commentView.background = bg.build(commentView.context)

            // Precondition: an itemType of "comment" must come with a CommentSharePackage,
            // otherwise this cast throws ClassCastException.
            val sharePackage = viewHolder.sharePackage as CommentSharePackage
            // The values are kept in Ref cells so the same mutable objects can be given to the
            // bitmap callback below, together with commentView.
            val authorName = ObjectRef<String>().apply { element = "" }
            val replyToName = ObjectRef<String>().apply { element = "" }
            val commentText = ObjectRef<String>().apply { element = "" }
            var avatarUrl: UrlModel? = null
            val mediaType = IntRef().apply { element = DEFAULT_FLAG }

            // The package's own comment wins. The holder's content is used only when that comment
            // is null, and only if it is a CommentContent. Otherwise the names and text stay
            // empty, avatarUrl stays null and mediaType stays DEFAULT_FLAG.
            val commentData = sharePackage.comment
            if (commentData != null) {
                authorName.element = commentData.user?.nickname ?: ""
                commentText.element = commentData.text ?: ""
                replyToName.element = commentData.replyToUserName ?: ""
                avatarUrl = commentData.user?.avatarThumb
                mediaType.element = sharePackage.comment?.commentMediaType ?: DEFAULT_FLAG
            } else {
                val content = viewHolder.content
                if (content is CommentContent) {
                    val contentData = content as CommentContent
                    authorName.element = contentData.authorName ?: ""
                    commentText.element = contentData.comment ?: ""
                    replyToName.element = contentData.replyUserName ?: ""
                    avatarUrl = contentData.avatarUrl
                    mediaType.element = contentData.commentMediaType
                }
            }

            // This drawable is decoded and passed to buildShareText with the media type and a 16dp
            // size converted to pixels.
            val mediaBitmap = BitmapFactory.decodeResource(
                viewHolder.context.resources,
                R.drawable.cdd
            )
            commentView.text = CommentSharePackage.buildShareText(
                viewHolder.context,
                authorName.element,
                commentText.element,
                mediaBitmap,
                DimenUtils3.toPx(DpConverter.toDp(16)),
                mediaType.element
            )

            // The request is built even when avatarUrl is null. Its prefetch listener receives the
            // four value cells and commentView.
            val request = ImageUrlFactory.toImageUrlModel(avatarUrl)
                .let { ImageRequestFactory.createRequest(it) }
                .apply {
                    context = viewHolder.context
                    setTag("CommentShare")
                }
            request.prefetchWithListener(
                CommentShareBitmapCallback(viewHolder, authorName, replyToName, commentText, mediaType, commentView)
            )
        } else {
            // When isHidden is true (no targets), updateInputLayout auto-sends the emoji list only
            // if an extra forces it.
            viewHolder.updateInputLayout(isHidden)
        }

        val lifecycleOwner = viewHolder.lifecycleOwner
        // Every observer is registered with the holder's lifecycle owner, so LiveData delivers
        // updates only while that owner is active and removes the observers when it is destroyed.
        viewHolder.viewModel.panelStateLiveData.observe(
            lifecycleOwner,
            ShareTextBoxObserverA(viewHolder, 90)
        )
        viewHolder.viewModel.inputStateLiveData.observe(
            lifecycleOwner,
            ShareTextBoxObserverA(viewHolder, 91)
        )
        viewHolder.viewModel.sendStateLiveData.observe(
            lifecycleOwner,
            ShareTextBoxObserverA(viewHolder, 92)
        )
        viewHolder.viewModel.selectionLiveData.observe(
            lifecycleOwner,
            ShareTextBoxObserverB(viewHolder, 148)
        )
        viewHolder.viewModel.contactsLiveData.observe(
            lifecycleOwner,
            ShareTextBoxObserverB(viewHolder, 149)
        )
        // Pending items use their own observer, which also receives the blocking-alert flag.
        viewHolder.viewModel.pendingItemsLiveData.observe(
            lifecycleOwner,
            PendingItemsObserver(viewHolder, isBlockingAlertShown)
        )
        viewHolder.viewModel.hintLiveData.observe(
            lifecycleOwner,
            ShareTextBoxObserverA(viewHolder, 93)
        )
        viewHolder.viewModel.itemsLiveData.observe(
            lifecycleOwner,
            ShareTextBoxObserverA(viewHolder, 94)
        )

        // The restyle below runs only when a finish listener is registered, it can preview this
        // package, and the source is the more panel.
        val previewListener = SharePanelRegistry.finishListener
        if (previewListener != null && previewListener.canPreview(viewHolder.sharePackage)) {
            if (viewHolder.sharePanelSource == "share_more_panel") {
                viewHolder.inputContainer?.let { container ->
                    ViewPaddingUtils.setPadding(
                        container,
                        DimenUtils3.toPx(DpConverter.toDp(16)),
                        DimenUtils3.toPx(DpConverter.toDp(8)),
                        DimenUtils3.toPx(DpConverter.toDp(16)),
                        DimenUtils3.toPx(DpConverter.toDp(16))
                    )
                    // A null resolved colour falls back to 0, which is a fully transparent ARGB
                    // colour.
                    val bgColor = ThemeAttrResolver2.resolve(R.attr.a0l, container.context)
                    container.setBackgroundColor(bgColor ?: DEFAULT_FLAG)
                }

                viewHolder.divider?.let { ViewVisibilityUtils.hide(it) }

                viewHolder.actionContainer?.let { container ->
                    val bg = BackgroundBuilder()
                    bg.colorAttr = R.attr.zc
                    bg.cornerRadius = DpConverter.toDp(12)
                    container.background = bg.build(container.context)

                    ViewPaddingUtils.setPadding(
                        container,
                        DimenUtils3.toPx(DpConverter.toDp(16)),
                        DimenUtils3.toPx(DpConverter.toDp(16)),
                        DimenUtils3.toPx(DpConverter.toDp(16)),
                        DimenUtils3.toPx(DpConverter.toDp(6))
                    )
                    ViewPaddingUtils.setMargins(
                        container,
                        DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG,
                        DimenUtils3.toPx(DpConverter.toDp(16)),
                        false
                    )
                }

                // The input's margins are zeroed, and its height is changed only when its params
                // are RelativeLayout.LayoutParams.
                viewHolder.inputEditText?.let { editText ->
                    ViewPaddingUtils.setMargins(editText, DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG, false)
                    val params = editText.layoutParams
                    if (params is RelativeLayout.LayoutParams) {
                        val relParams = params as RelativeLayout.LayoutParams
                        // Inside this branch the source is already the more panel, so the gate
                        // alone chooses 108dp over 62dp.
                        relParams.height = if (GateBasil.lazyValue.value == true &&
                            viewHolder.sharePanelSource == "share_more_panel"
                        ) {
                            DimenUtils3.toPx(DpConverter.toDp(108))
                        } else {
                            DimenUtils3.toPx(DpConverter.toDp(62))
                        }
                        ViewUtils2.setLayoutParams(editText, relParams)
                    }
                }

                viewHolder.emojiPanelView?.let { panel ->
                    panel.findViewById<View>(R.id.glu)?.let {
                        ViewPaddingUtils.setPadding(it, DEFAULT_FLAG, null, DEFAULT_FLAG, null)
                    }
                }

                // The avatar is shown only when a listener exists and it rejects the legacy share
                val showAvatar = SharePanelRegistry.finishListener
                    ?.let { !it.canShareLegacy(viewHolder.sharePackage) }
                    ?: false
                // A visible avatar also gets all four margins set to zero.
                if (!showAvatar) {
                    ViewUtils2.setVisibility(viewHolder.avatarImage, View.GONE)
                } else {
                    ViewUtils2.setVisibility(viewHolder.avatarImage, View.VISIBLE)
                    ViewPaddingUtils.setMargins(
                        viewHolder.avatarImage,
                        DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG,
                        false
                    )
                }

                ViewPaddingUtils.setMargins(
                    viewHolder.emojiContainer,
                    DEFAULT_FLAG,
                    DimenUtils3.toPx(DpConverter.toDp(4)),
                    DEFAULT_FLAG, DEFAULT_FLAG,
                    false
                )

                viewHolder.bottomContainer?.let {
                    ViewPaddingUtils.setPadding(it, DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG)
                }

                // This mutates the send button's existing layout params in place.
                viewHolder.sendButton.layoutParams.height = DimenUtils3.toPx(DpConverter.toDp(48))
            }
        }
    }

    /**
     * The caret is moved to the end of the new text; for example, setting "hi" places the
     * selection at 2.
     */
    override fun setInputText(text: String) {
        viewHolder.inputEditText.setText(text)
        viewHolder.inputEditText.setSelection(text.length)
    }

    /**
     * There are two independent checks. Hiding the create-group row needs both isVisible and the
     * extras flag. The emoji-list send needs isVisible while the root is still GONE.
     */
    fun updateCreateGroupHint(isVisible: Boolean) {
        if (isVisible &&
            viewHolder.sharePackage.extras.getBoolean("key_hide_create_group_chat_hint")
        ) {
            ViewUtils2.setLinearVisibility(
                View.GONE,
                viewHolder.view.findViewById<LinearLayout>(R.id.irk)
            )
        }
        if (rootView.visibility == View.GONE && isVisible) {
            viewHolder.sendWithEmojiList()
        }
    }

    /**
     * The view model is updated first. For a non-empty list, updateCreateGroupHint(true) runs
     * before the root becomes VISIBLE, so a root that was GONE triggers sendWithEmojiList once; a
     * root that was already visible does not.
     */
    override fun onContactsLoaded(contacts: List<IMContact>) {
        viewModel.onContactsChanged(contacts)
        if (contacts.isEmpty()) {
            updateCreateGroupHint(false)
            ViewUtils2.setVisibilityOf(View.GONE, rootView)
        } else {
            updateCreateGroupHint(true)
            ViewUtils2.setVisibilityOf(View.VISIBLE, rootView)
        }
    }

    /**
     * Items are stored in the view model only while the root is hidden; while it is visible the
     * call does nothing.
     */
    override fun onItemsLoaded(items: List<ShareEmojiModel>) {
        if (rootView.visibility == View.GONE) {
            viewModel.itemsLiveData.value = items
        }
    }

    /**
     * The holder's package is replaced so later sends and layout use it. updateInputLayout is then
     * rerun with useDefaultView true, so it auto-sends the emoji list only when an extra forces
     * it.
     */
    override fun onTargetSelected(sharePackage: SharePackage) {
        viewHolder.sharePackage = sharePackage
        ViewUtils2.setVisibility(viewHolder.avatarImage, View.VISIBLE)
        viewHolder.updateInputLayout(true)
    }
}
