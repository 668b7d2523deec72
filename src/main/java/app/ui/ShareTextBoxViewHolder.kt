/*
 * Holds the share text box's views, looked up once by id, together with the share package, content
 * and tracking parameters, and carries out the actions the share component triggers.
 * updateInputLayout decides whether an avatar is shown and whether an emoji widget is created.
 * When it creates one, it stores the widget, its items and its view, which sendWithEmojiList later
 * reads to build the emoji payload. sendShare trims the typed text and passes it, with the content
 * and parameter maps, to the view model.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.textbox.ShareTextBoxViewModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * sharePackage is mutable because the target-selected callback replaces it, but isCommentShare is
 * computed once from the initial package and does not follow later changes.
 */
class ShareTextBoxViewHolder(
    val context: Context,
    val view: View,
    var sharePackage: SharePackage,
    val content: BaseContent?,
    val shareParams: Map<String, String>,
    val shareParamsExtra: Map<String, String>?,
    val shareParamsTrack: Map<String, String>?,
    val viewModel: ShareTextBoxViewModel,
    val lifecycleOwner: LifecycleOwner,
    val sharePanelSource: String?
) {
    /**
     * Each view is assigned to a non-null property, so an id missing from the inflated layout
     * throws during construction.
     */
    val inputContainer: RelativeLayout = view.findViewById(R.id.ue2)
    val actionContainer: LinearLayout = view.findViewById(R.id.uce)
    val bottomContainer: LinearLayout = view.findViewById(R.id.lwq)
    val divider: View = view.findViewById(R.id.m67)
    val emojiContainer: ViewGroup = view.findViewById(R.id.ucd)
    val inputEditText: EditText = view.findViewById(R.id.gby)
    val checkboxText: TuxTextView = view.findViewById(R.id.ylw)
    val sendButton: ActionButton2 = view.findViewById(R.id.zhh)
    val avatarImage: RemoteImageView = view.findViewById(R.id.kxu)
    val clearIcon: TuxIconView = view.findViewById(R.id.jpu)

    var inputReady: Boolean = true
    /**
     * These are set only by the widget branch of updateInputLayout. Before that, sendWithEmojiList
     * uses index 0 and serializes a null list.
     */
    var searchWidget: SearchWidget? = null
    var emojiList: List<ShareEmojiModel>? = null
    var emojiPanelView: View? = null
    val isCommentShare: Boolean = sharePackage.itemType == "comment"
    var pendingLayout: Boolean = false

    val emojiPanelCallback = ActionLambda(this, 10)

    fun resolveText(resId: Int): String {
        // Prefers the loader's string and falls back to the context's resources for the same id.
        return ShareStringLoader.getString(resId) ?: context.getString(resId)
    }

    fun sendWithEmojiList() {
        // The same selected index, 0 without a widget, both slices the emoji list and is sent as
        // the index. A null toJson result becomes an empty reason string.
        val selectedIndex = searchWidget?.selectedIndex ?: 0
        val selectedEmojis = emojiList?.let { list ->
            ListUtils10.safeSublist(list, selectedIndex).map { it.emojiText }
        }
        val api = ContactsApiHolder.getApi().getShareListener()
        val sp = sharePackage
        val index = searchWidget?.selectedIndex ?: 0
        val emojiJson = GsonHolder3.toJson(selectedEmojis) ?: ""
        api.sendWithParams(sp, index, null,
            mapOf("reason" to emojiJson),
            ServiceLocator5.getInstance().createCallback())
    }

    fun sendShare(sendOnly: Boolean) {
        // The text comes from a helper and is converted to a String and trimmed; if the helper
        // yields null, null is passed to the view model.
        val text = TextUtils6.getEditTextText(
            inputEditText,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzG3SDhT2DsSx9m1G5IYHvFWqNTg3AHF25Rh5qYck0uetpcfiGdxb6vYMk8fzSktOvb4CmLxw==", null)
        )?.toString()?.trim()
        viewModel.sendShare(
            text,
            content,
            shareParams,
            shareParamsExtra,
            shareParamsTrack,
            sendOnly,
            SendResultCallback(this)
        )
        // After each send, these two sources refresh the helper's contacts with the view model's
        // filtered list.
        if (sharePanelSource == "share_more_panel" ||
            sharePanelSource == "more_tiktok_contacts") {
            ContactsApiHolder.getApi().getContactsHelper()
                .updateContacts(viewModel.getFilteredContacts())
        }
    }

    fun updateInputLayout(useDefaultView: Boolean) {
        // Without a listener, or when it allows the legacy share, the more-panel uses the plain input
        val shouldUseDefault = (SharePanelRegistry.finishListener?.canShareLegacy(sharePackage) ?: true) &&
            sharePanelSource == "share_more_panel"

        // Both the default branch and the failed-bind branch hide the avatar and clear icon and
        // pass 12dp as the input's third margin argument.
        if (shouldUseDefault) {
            ViewUtils2.setVisibility(avatarImage, View.GONE)
            ViewUtils2.hideView(clearIcon, View.GONE)
            ViewPaddingUtils.setMargins(inputEditText,
                null, null, DimenUtils3.toPx(DpConverter.toDp(12)), null, false)
        } else {
            // The helper reports whether it bound the avatar and clear icon for this package.
            val bound = ContactsApiHolder.getApi().getContactsHelper()
                .bindAvatarIfSupported(avatarImage, clearIcon, sharePackage)
            if (!bound) {
                ViewUtils2.setVisibility(avatarImage, View.GONE)
                ViewUtils2.hideView(clearIcon, View.GONE)
                ViewPaddingUtils.setMargins(inputEditText,
                    null, null, DimenUtils3.toPx(DpConverter.toDp(12)), null, false)
            }
        }

        // A missing enter method becomes an empty string, which does not count as forward.
        val enterMethod = sharePackage.extras.getString("enter_method") ?: ""
        val disableEmoji = sharePackage.extras.getBoolean("key_disable_emoji_panel")

        // The emoji area is set up only when the package supports it, the share is not a forward,
        // and the extras do not disable it.
        if (sharePackage.supportsEmojiPanel() &&
            enterMethod != "forward" &&
            !disableEmoji) {
            // With the gate on for the more panel, no emoji widget is created. The input gets
            // unlimited lines and a height of 108dp when the package can be previewed, or 112dp
            // otherwise.
            if (GateBasil.lazyValue.value == true &&
                sharePanelSource == "share_more_panel") {
                inputEditText.maxLines = Int.MAX_VALUE
                val canPreview = SharePanelRegistry.finishListener
                    ?.canPreview(sharePackage)
                    ?: false
                if (canPreview && sharePanelSource == "share_more_panel") {
                    inputEditText.layoutParams.height =
                        DimenUtils3.toPx(DpConverter.toDp(108))
                } else {
                    inputEditText.layoutParams.height =
                        DimenUtils3.toPx(DpConverter.toDp(112))
                }
            } else {
                // Either extra forces the auto-send, even when the caller asked for the default
                // view.
                val forceShow = sharePackage.extras.getBoolean("comment_direct_share") ||
                    sharePackage.extras.getBoolean("show_edit_send_direct_im_share")
                searchWidget = ContactsApiHolder.getApi().getContactsHelper()
                    .createEmojiPanel(
                        inputEditText,
                        emojiPanelCallback,
                        emojiContainer,
                        sharePackage.extras.getString("share_emoji_list_storage_uid")
                    )
                emojiList = searchWidget?.items
                emojiPanelView = searchWidget?.view
                emojiContainer.addView(searchWidget?.view)
                ViewUtils2.setGroupVisibility(View.VISIBLE, emojiContainer)
                // Example: ShareComponent with no targets passes true, so only forceShow sends;
                // with targets it passes false, so the send always runs.
                if (!useDefaultView || forceShow) {
                    sendWithEmojiList()
                }
            }
        }
    }
}
